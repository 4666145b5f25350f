package cn.evberen.android.module.personalInfo;

import static com.drarilin.android.fragment.express.ExpressTestSupport.dialog;
import static com.drarilin.android.fragment.express.ExpressTestSupport.logInFromMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.openMine;
import static com.drarilin.android.fragment.express.ExpressTestSupport.photo;
import static com.drarilin.android.fragment.express.ExpressTestSupport.started;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.evberen.android.module.mine.MineFmt;
import cn.evberen.android.util.AgreementDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.syridor.photogallery.activity.PhotoGalleryActivity;
import com.drarilin.android.fragment.express.ExpressTestSupport;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.User;

/**
 * A user who is no courier taps 接单 on the Mine tab, is sent to the real-name verification,
 * picks the three ID card photos, types name and ID number, accepts the courier agreement and
 * sends it: the server holds the verification (pending) with the uploaded photos; once approved,
 * 接单 offers the deposit.
 */
@RunWith(RobolectricTestRunner.class)
public class BecomeCourierTest {

    private static final String PHONE = "13900000048";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void verificationIsSentAndApprovedThenTheDepositIsOffered() throws Exception {
        MineFmt mine = openMine();
        User user = logInFromMine(server.get(), mine, R.id.txt_receiving, PHONE);
        UserVerifyAct verify = openVerification(mine);

        ((EditText) verify.findViewById(R.id.mETxtWeightKg)).setText("张三");
        ((EditText) verify.findViewById(R.id.mETxtIdCard)).setText("110101199001011234");
        pickPhoto(verify, R.id.mTxtTipIdCardFront, "front");
        pickPhoto(verify, R.id.mTxtTipIdCardBack, "back");
        pickPhoto(verify, R.id.mTxtTipIdCardHand, "hand");
        verify.findViewById(R.id.mTxtCommit).performClick();

        AgreementDialog agreement = (AgreementDialog) dialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        agreement.findViewById(R.id.select).performClick();
        agreement.findViewById(R.id.mSubmit).performClick();
        await(verify::isFinishing);

        JsonObject autonym = server.get().courier.autonym(user);
        assertEquals("pending", autonym.get("validateStatus").getAsString());
        assertEquals("张三", autonym.get("realname").getAsString());
        assertEquals(1, autonym.get("protocolState").getAsInt());
        for (String image : new String[]{"idCardFront", "idCardBack", "idCardHand"}) {
            String url = autonym.get(image).getAsString();
            assertTrue(url, url.startsWith("http://cdn.example/files/"));
        }

        server.get().courier.review(user, "approved", "", "person");
        ExpressTestSupport.tap(mine.getView().findViewById(R.id.txt_receiving));
        await(() -> dialog() instanceof MaterialDialog);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        started(CourierDepositAct.class);
    }

    @Test
    public void nothingIsSentWithoutThePhotos() throws Exception {
        MineFmt mine = openMine();
        User user = logInFromMine(server.get(), mine, R.id.txt_receiving, PHONE);
        UserVerifyAct verify = openVerification(mine);

        ((EditText) verify.findViewById(R.id.mETxtWeightKg)).setText("张三");
        ((EditText) verify.findViewById(R.id.mETxtIdCard)).setText("110101199001011234");
        verify.findViewById(R.id.mTxtCommit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog() instanceof AgreementDialog);
        assertFalse(verify.isFinishing());
        assertNull(server.get().courier.autonym(user));
    }

    /** 接单 with no verification: the server has none, the app offers to verify; agreed. */
    private static UserVerifyAct openVerification(MineFmt mine) throws InterruptedException {
        ExpressTestSupport.tap(mine.getView().findViewById(R.id.txt_receiving));
        await(() -> dialog() instanceof MaterialDialog);
        ((MaterialDialog) dialog()).getActionButton(DialogAction.POSITIVE).performClick();
        UserVerifyAct verify = started(UserVerifyAct.class);
        await(() -> verify.findViewById(R.id.mTxtCommit) != null);
        return verify;
    }

    /** Taps a photo's tip; the gallery opened for it gives back a picked photo. */
    private static void pickPhoto(Activity screen, int tipId, String name) throws Exception {
        screen.findViewById(tipId).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoGalleryActivity.class.getName(), request.intent.getComponent().getClassName());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo(name)));
    }
}
