/*
 * Exposes navigation methods to JavaScript running in a WebView, each annotated so the page can
 * call it. Each method turns its arguments into a screen launch: a goods detail page, a store
 * page, one of two activity web pages keyed by an advert or theme id, or a general URL page. Every
 * call relies on the context given at construction.
 */
package cn.evberen.android.ListenerUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.activity.HomeGoodsWebViewActivity;
import cn.evberen.android.activity.HomeStoreWebViewActivity;
import cn.evberen.android.activity.WebViewActivity;

import net.selrozo.b2b2c.android.common.ShopHelper;

/**
 *
 * H5网页和java交互 声明一个JavaScript对象,没声明之前Java的内部方法在android客户端无法调用
 */

public class JavaScriptinterface {
    Context context;

    public JavaScriptinterface(Context c) {
        context = c;
    }

    /**商品详情页跳转
     * @param goodsId
     * @param conmmonId
     * @param title
     * @param imgpath
     */
    @JavascriptInterface
    public void toGoodsDetail(int goodsId, int conmmonId, String title,String imgpath) {
        // toGoodsDetail casts the stored context to Activity, so a non-Activity context makes this
        // call throw ClassCastException.
        GoodsDetailActivity.startActivity((Activity) context, null,
                goodsId, title, conmmonId,imgpath);
    }

    /**活动页跳转
     * @param advId
     * @param title
     */
    @JavascriptInterface
    public void getStoreAdvId(int advId,String title){
        Intent intent = new Intent();
        intent.setClass(context, HomeStoreWebViewActivity.class);
        // Store pages get the id under advId here and under themeId in getStoreThemeId, so each
        // launch sets exactly one of the two id extras.
        intent.putExtra("advId", advId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**活动页跳转
     * @param advId
     * @param title
     */
    @JavascriptInterface
    public void getGoodsAdvId(int advId,String title){
        Intent intent = new Intent();
        intent.setClass(context, HomeGoodsWebViewActivity.class);
        intent.putExtra("advId", advId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**活动页跳转
     * @param themeId
     * @param title
     */
    @JavascriptInterface
    public void getStoreThemeId(int themeId,String title){
        Intent intent = new Intent();
        intent.setClass(context, HomeStoreWebViewActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**活动页跳转
     * @param themeId
     * @param title
     */
    @JavascriptInterface
    public void goods_theme(int themeId,String title){
        // JavaScript sees the method under its own name, so the page must call goods_theme rather
        // than a get-prefixed name.
        Intent intent = new Intent();
        intent.setClass(context, HomeGoodsWebViewActivity.class);
        intent.putExtra("themeId", themeId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**店铺详情页跳转
     * @param storeId
     */
    @JavascriptInterface
    public void toStore(String storeId) {
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric storeId
        // such as "12a"; "12" opens store 12.
        ShopHelper.toStorePage(context, Integer.parseInt(storeId));
    }

    /**url页跳转
     * @param url
     * @param title
     */
    @JavascriptInterface
    public void getUrl(String url, String title) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        // Uses the same extras pattern as the advert pages, but the key is url and the target is
        // the general web page.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
