/*
 * An object exposed to a WebView's JavaScript. A string sent from the page is saved under the
 * "html" key with SpUtils, printed, and posted as an HtmlEven on the default EventBus.
 */
package cn.evberen.android.util;

import android.webkit.JavascriptInterface;

import cn.evberen.android.bean.HtmlEven;

import de.greenrobot.event.EventBus;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class JsToJava {//js调用java的方法

    @JavascriptInterface
    public void jsMethod(String paramFromJS){
        SpUtils.writeSp(MyShopApplication.getInstance().getApplicationContext(),"html",paramFromJS);
        System.out.println("js返回结果:"+paramFromJS);
        EventBus.getDefault().post(new HtmlEven(paramFromJS));
    }
    public void jsMethod(int id){
        SpUtils.writeSp(MyShopApplication.getInstance().getApplicationContext(),"html",id);
        System.out.println("js返回结果:"+id);
    }
}
