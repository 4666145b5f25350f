package cn.evberen.android.module.personalInfo;

import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.tap;
import static cn.evberen.android.module.mine.MineTab.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.module.mine.MineTab;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.UserProfilePO;
import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.User;

/**
 * The user renames himself and picks a new avatar photo in the personal info; the server keeps
 * both (the photo as an upload), and the Mine tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void nicknameAndAvatarAreSaved() throws Exception {
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), "13500000001");
        PersonalInfoAct info = Robolectric.buildActivity(PersonalInfoAct.class, mine.tap(R.id.img_avatar)).setup().get();
        TextView name = info.findViewById(R.id.name);
        waitFor(() -> "135****0001".equals(name.getText().toString()));

        tap(info, R.id.relativeLayout2);
        android.app.Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.fenleiname)).setText("");
        tap(nameDialog.findViewById(R.id.ok));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals("13500000001", user.data.get("nickname").getAsString());
        ((EditText) nameDialog.findViewById(R.id.fenleiname)).setText("小龟买家");
        tap(nameDialog.findViewById(R.id.ok));
        waitFor(() -> "小龟买家".equals(name.getText().toString()));
        assertEquals("小龟买家", user.data.get("nickname").getAsString());

        tap(info, R.id.imgCamera);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mAlbum));
        Intent album = nextStarted();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        UserProfilePO held = ApiManager.getInstance().getLocalUserProfilePO();
        waitFor(() -> user.data.has("avatar") && user.data.get("avatar").getAsString().equals(held.getAvatar()));
        assertTrue(held.getAvatar().startsWith("http://images.example/files/"));

        // back on the Mine tab: the new name, and the new avatar in place of the member icon
        ImageView avatar = mine.main.get().findViewById(R.id.img_avatar);
        assertEquals(R.drawable.nc_icon_member, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        info.finish();
        mine.main.pause().resume();
        TextView mineName = mine.main.get().findViewById(R.id.txt_user_name);
        waitFor(() -> "小龟买家".equals(mineName.getText().toString()));
        assertTrue(avatar.getDrawable() == null || shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.nc_icon_member);
    }

    @Test
    public void aNewAvatarKeepsAPhoneNickname() throws Exception {
        MineTab mine = new MineTab();
        User user = mine.logIn(server.get(), "13500000002");
        PersonalInfoAct info = Robolectric.buildActivity(PersonalInfoAct.class, mine.tap(R.id.img_avatar)).setup().get();
        TextView name = info.findViewById(R.id.name);
        waitFor(() -> "135****0002".equals(name.getText().toString()));

        tap(info, R.id.imgCamera);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mAlbum));
        Intent album = nextStarted();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> user.data.has("avatar") && user.data.get("avatar").getAsString().startsWith("http://images.example/files/"));
        assertEquals("13500000002", user.data.get("nickname").getAsString());
    }
}
