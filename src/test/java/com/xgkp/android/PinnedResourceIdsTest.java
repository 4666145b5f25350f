package com.xgkp.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Numbers the code uses as resource ids (PlayerMusicService's raw sounds, the Fresco default avatar,
 * the stored R classes of the scanner and LabelView) must name the resources they meant.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourceIdsTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * Type and entry name are compared together, so an id that now names a same-named resource of
     * another type still fails.
     */
    private void assertNames(int id, String type, String name) {
        assertEquals(type + "/" + name, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
    }

    @Test
    public void playerMusicServiceSoundsAndFrescoAvatarResolve() throws Exception {
        // android.resource://com.xgkp.android/<id> in PlayerMusicService.startPlayMusic
        String[] sounds = {"allot_order_handle", "auto_hand", "have_paid", "offline_order", "empty", "urge"};
        // Parallel to sounds: ids[i] must be raw/sounds[i], so both arrays keep the same order and
        // length.
        int[] ids = {2131230720, 2131230723, 2131230725, 2131230726, 2131230727, 2131230728};
        for (int i = 0; i < ids.length; i++) {
            assertNames(ids[i], "raw", sounds[i]);
            // Reading one byte shows the raw file is packaged with content; read() gives -1 on an
            // empty file.
            try (InputStream in = res.openRawResource(ids[i])) {
                assertTrue(in.read() >= 0);
            }
        }
        // res:///2130903077 in CourierShopOrderAdapter, CourierCommonRouterOrderAdapter, GoodDetailAdapter
        assertNames(2130903077, "mipmap", "ic_default_profile");
    }

    @Test
    public void storedScannerAndLabelViewIdsResolve() throws Exception {
        assertNames(com.syridor.scanner.R.layout.page_scaner, "layout", "page_scaner");
        // Every public field of the stored R.id class is checked, so an id added there must exist
        // in the app's resources under the same name.
        for (Field f : com.syridor.scanner.R.id.class.getFields()) {
            assertNames(f.getInt(null), "id", f.getName());
        }
        for (Field f : me.drakeet.labelview.R.attr.class.getFields()) {
            assertNames(f.getInt(null), "attr", f.getName());
        }
    }
}
