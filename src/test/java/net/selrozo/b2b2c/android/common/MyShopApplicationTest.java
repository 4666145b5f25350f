package net.selrozo.b2b2c.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import cn.evberen.android.module.loadCallBack.ErrorCallback;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyShopApplicationTest {

    @Test
    public void theManifestsApplicationStartsWhatTheScreensUse() {
        // The cast holds only while the manifest names MyShopApplication as the application.
        MyShopApplication app = (MyShopApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyShopApplication.getInstance());
        assertNotNull(MyShopApplication.getNohttps());

        // settings written through a context are read back by the calls without one
        SpUtils.writeSp(app, "JPUSH_KEY", 12);
        SpUtils.writeSp(app, "isFirstLogout", true);
        assertEquals("12", SpUtils.getSpString("JPUSH_KEY", ""));
        // A key never written reads as "".
        assertEquals("", SpUtils.getSpString(app, "ADCODE"));
        assertTrue(SpUtils.getSpBoolean(app, "isFirstLogout"));
        app.setLoginKey("k1");
        // setLoginKey stores the key under "loginKey".
        assertEquals("k1", SpUtils.getSpString("loginKey", ""));

        // the default LoadSir: a wrapped list first shows the loading page, then the pages asked for
        FrameLayout parent = new FrameLayout(app);
        View list = new View(app);
        parent.addView(list);
        // register wraps the view in a frame, which takes the view's place in the parent at index
        // 0.
        LoadService service = LoadSir.getDefault().register(list, null);
        FrameLayout frame = (FrameLayout) parent.getChildAt(0);
        assertNotNull(frame.findViewById(R.id.core_loading_text));
        service.showCallback(ErrorCallback.class);
        service.showSuccess();
        // After the error page and then success, the list itself is again the frame's first child.
        assertSame(list, frame.getChildAt(0));
    }
}
