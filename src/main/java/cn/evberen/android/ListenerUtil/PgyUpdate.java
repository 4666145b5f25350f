/*
 * Listens for update checks from the update SDK. When an update is available, it parses the SDK's
 * string into an AppBean and saves the download URL and the release note in shared preferences.
 * When no update is available, it does nothing.
 */
package cn.evberen.android.ListenerUtil;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.UpdateManagerListener;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 *
 * 自动更新
 */

public class PgyUpdate extends UpdateManagerListener {

    @Override
    public void onUpdateAvailable(String s) {
        AppBean appBean = getAppBeanFromString(s) ;  //保存在sharedpreferences中，方便后面使用。
        SpUtils.writeSp(MyShopApplication.getInstance(), "update_download_url", appBean.getDownloadURL());
        SpUtils.writeSp(MyShopApplication.getInstance(), "test", appBean.getReleaseNote());
    }

    @Override
    public void onNoUpdateAvailable() {
    }
}
