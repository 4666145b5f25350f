/*
 * Shows a points gift's detail page in a WebView titled with the gift name. On submit it opens the
 * gift address screen with the same four values it received.
 */
package cn.evberen.android.module.integralMall;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.manager.ServerConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xgkp.android.R;

@Route(path = "/integral/giftDetailAct")
public class GiftDetailActivity extends BaseAct {

    @BindView(R.id.webView)
    WebView webView;
    private WebSettings settings;
    @Autowired
    float point;
    @Autowired
    String goodsName;
    @Autowired
    long id;
    @Autowired
    String viewPoint;

    @Override
    protected int getLayout() {
        return R.layout.activity_gift_detail;
    }

    @Override
    protected void initView() {
        // Injection runs before goodsName and id are read for the title and the page address.
        ARouter.getInstance().inject(this);
        initStatusBar(3);
        initToolBar(goodsName, "", null);
        settings = webView.getSettings();
        // LOAD_NO_CACHE makes the page load from the network rather than from a cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The gift id is appended to the page path before ServerConfig.rewrite is applied.
        webView.loadUrl(ServerConfig.rewrite("https://new.mall.example/index/point_goods/index/id/" + id));
    }

    @OnClick({R.id.txt_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit: {
                // These extra keys match the ones the address screen's injector reads, so renaming
                // any of them breaks that screen.
                ARouter.getInstance().build("/integral/GiftAddressAct")
                        .withFloat("point", point)
                        .withLong("id", id)
                        .withString("viewPoint", viewPoint)
                        .withString("goodsName", goodsName)
                        .navigation();
            }
            break;
        }
    }

}
