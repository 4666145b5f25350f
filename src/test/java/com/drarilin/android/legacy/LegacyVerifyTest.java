package com.drarilin.android.legacy;

import static com.drarilin.android.legacy.LegacyLogin.open;
import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.drarilin.android.R;
import com.drarilin.android.activity.MainActivity;
import com.google.gson.JsonObject;
import com.syridor.template.activity.CLCommonFragmentActivity;
import com.xgkp.android.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import standin.User;

/**
 * The older courier app's verification: the home's 未认证 tip opens the choice of
 * verification; 企业认证 with the name, a valid ID number and the three photos picked from the
 * gallery uploads the photos and sends the verification, which then waits for the review.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyVerifyTest {

    private static final String PHONE = "13800000005";

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void aCompanyVerificationIsSent() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        home.findViewById(R.id.mImgMenu).performClick();
        User user = LegacyLogin.logIn(server.get(), PHONE);
        controller.pause().resume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.mTxtTipApprove).getVisibility());

        home.findViewById(R.id.mTxtTipApprove).performClick();
        CLCommonFragmentActivity choice = open(CLCommonFragmentActivity.class);
        await(() -> choice.findViewById(R.id.mTxtCompanyVerify) != null);
        choice.findViewById(R.id.mTxtCompanyVerify).performClick();
        CLCommonFragmentActivity form = open(CLCommonFragmentActivity.class);
        await(() -> form.findViewById(R.id.mTxtCommit) != null);

        ((EditText) form.findViewById(R.id.mETxtWeightKg)).setText("王小二");
        ((EditText) form.findViewById(R.id.mETxtIdCard)).setText("11010519491231002X");
        pick(form, R.id.mTxtTipIdCardFront, photo("front"));
        pick(form, R.id.mTxtTipIdCardBack, photo("back"));
        pick(form, R.id.mTxtBusinessLicence, photo("licence"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.mImgIdCardFront).getVisibility());
        form.findViewById(R.id.mTxtCommit).performClick();

        await(() -> server.get().courier.autonym(user) != null);
        JsonObject autonym = server.get().courier.autonym(user);
        assertEquals("company", autonym.get("autonymType").getAsString());
        assertEquals("王小二", autonym.get("realname").getAsString());
        assertEquals("11010519491231002X", autonym.get("idCardNo").getAsString());
        assertEquals("pending", autonym.get("validateStatus").getAsString());
        assertTrue(autonym.get("idCardHand").getAsString().startsWith("http://cdn.example/"));
        await(form::isFinishing);
    }

    /** Taps the view that opens the gallery and answers with the photo, as the gallery does. */
    private static void pick(Activity screen, int viewId, File photo) {
        screen.findViewById(viewId).performClick();
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
