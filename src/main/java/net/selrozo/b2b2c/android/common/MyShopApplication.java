package net.selrozo.b2b2c.android.common;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.util.Log;

import cn.evberen.android.module.loadCallBack.EmptyBusinessCallback;
import cn.evberen.android.module.loadCallBack.EmptyCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.loadCallBack.LoadingGifCallback;
import cn.evberen.android.module.loadCallBack.LocationErrorCallback;
import cn.evberen.android.module.loadCallBack.NoBuyCallback;
import cn.evberen.android.module.loadCallBack.NoNetworkCallback;
import cn.evberen.android.module.loadCallBack.NoOrderCallback;
import cn.evberen.android.module.loadCallBack.TimeoutCallback;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.manager.ServerConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.soloader.SoLoader;
import com.kingja.loadsir.core.LoadSir;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.pgyersdk.crash.PgyCrashManager;
import com.squareup.okhttp.OkHttpClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.RequestQueue;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * The application: starts what the screens use without starting it themselves (settings, NoHttp
 * and its shared queue, routing, the LoadSir pages, the image loaders, the host SDKs) and keeps
 * the few values the screens share.
 */
public class MyShopApplication extends Application {

    /**
     * Null until onCreate runs; getInstance before that returns null.
     */
    private static MyShopApplication instance;

    private static RequestQueue nohttpQueue;

    /** Time of the last accepted click, for the double-click guard. */
    public static long currentClickTime;

    /**
     * The search state is only held in memory and is lost when the process ends. The setter may
     * replace the list with null.
     */
    private ArrayList<String> searchKeyList = new ArrayList<>();
    private String searchHotName;
    private String searchHotValue;
    private String imgPath;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code started further down can reach the application.
        instance = this;
        // The settings are ready before anything reads them, such as getLoginKey.
        SpUtils.init(this);
        NoHttp.initialize(this);
        // NoHttp must be initialized before its queue is made. The screens share this one queue
        // through getNohttps.
        nohttpQueue = NoHttp.newRequestQueue();
        ARouter.init(this);
        // Every page state a screen shows must be registered here. Pages start in LoadingCallback
        // until a screen switches them.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new LoadingGifCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new NoNetworkCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new EmptyBusinessCallback())
                .addCallback(new NoOrderCallback())
                .addCallback(new NoBuyCallback())
                .addCallback(new LocationErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        // the image loaders fetch server images through the one server setting
        OkHttpClient client = ApiManager.getInstance().getOkHttpClient();
        // Glide's server images go through the same OkHttp client as the API calls.
        Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        // The URL is rewritten on every download, so a changed server setting
                        // applies to every image loaded after the change.
                        return super.getStreamFromNetwork(ServerConfig.rewrite(imageUri), extra);
                    }
                }).build());
        if (getApplicationInfo().nativeLibraryDir == null) {
            // A host without a native library folder (the JVM) cannot load Fresco's native code.
            SoLoader.setInTestMode();
        }
        // This must come after the SoLoader choice above, because Fresco loads its native code
        // when it is initialized.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setNetworkFetcher(new HttpUrlConnectionNetworkFetcher() {
                    @Override
                    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
                        return new FetchState(consumer, context) {
                            @Override
                            public Uri getUri() {
                                // Each fetch rewrites its URL at fetch time, as the download in
                                // ImageLoader does.
                                return Uri.parse(ServerConfig.rewrite(super.getUri().toString()));
                            }
                        };
                    }
                }).build());
        JPushInterface.init(this);
        RongIM.init(this);
        PgyCrashManager.register(this);
        // Kept last, so the handler chains to whatever default handler was set while the steps
        // above ran.
        Thread.setDefaultUncaughtExceptionHandler(MyExceptionHandler.getInstance());
    }

    public static MyShopApplication getInstance() {
        return instance;
    }

    /**
     * The NoHttp queue the screens share.
     */
    public static RequestQueue getNohttps() {
        return nohttpQueue;
    }

    /**
     * Connects the chat (RongCloud) with the token the login gave.
     */
    public void connect(String token) {
        // The callbacks only log. A bad token is neither retried nor reported to the screens.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e("MyShopApplication", "chat token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                Log.d("MyShopApplication", "chat connected as " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("MyShopApplication", "chat connect error " + errorCode);
            }
        });
    }

    /**
     * The ShopNC member key of the logged-in user (kept in the settings as loginKey).
     */
    public String getLoginKey() {
        // getLoginKey and setLoginKey must use the same settings key.
        return SpUtils.getSpString(this, "loginKey");
    }

    public void setLoginKey(String loginKey) {
        SpUtils.writeSp(this, "loginKey", loginKey);
    }

    public void setSearchKeyList(ArrayList<String> searchKeyList) {
        this.searchKeyList = searchKeyList;
    }

    public void setSearchHotName(String searchHotName) {
        this.searchHotName = searchHotName;
    }

    public void setSearchHotValue(String searchHotValue) {
        this.searchHotValue = searchHotValue;
    }

    /**
     * Shares a store page (url) to the platform.
     */
    public void shareStore(Activity activity, SHARE_MEDIA media, String url, String title, UMImage image) {
        new ShareAction(activity)
                .setPlatform(media)
                .withTitle(title)
                .withText(title)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
    }

    /**
     * Shares a group-buy page (url) to the platform: the goods, its store and both prices.
     */
    public void shareStorecantuan(Activity activity, SHARE_MEDIA media, String url, String storeName, UMImage image,
                                  String price, String pintuanPrice, String goodsName) {
        new ShareAction(activity)
                .setPlatform(media)
                .withTitle("【" + storeName + "】" + goodsName)
                .withText("拼团价¥" + pintuanPrice + "，原价¥" + price)
                .withTargetUrl(url)
                .withMedia(image)
                .share();
    }

    /**
     * Where the last photo taken for an upload was saved.
     */
    public String getImgPath() {
        // Null until a photo is taken through PhotoBottomDialog; it is also lost when the process
        // ends.
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
