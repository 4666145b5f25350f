package cn.evberen.android.module.integralMall;

import android.view.View;
import android.widget.TextView;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xgkp.android.R;

/**
 * 优惠券兑换成功：extra couponDescribe = 换到的券；可继续兑换（龟米商城）或去使用（我的优惠券）。
 */
@Route(path = "/integral/exchangeSuccessAct")
public class ExchangeSuccessActivity extends BaseAct implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("优惠券兑换", "", null);
        ((TextView) findViewById(R.id.txt_coupon_describe)).setText(getIntent().getStringExtra("couponDescribe"));
        findViewById(R.id.txt_continue_exchange).setOnClickListener(this);
        findViewById(R.id.txt_go_use).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_continue_exchange) {//继续兑换
            ARouter.getInstance().build("/integral/HomePageAct").navigation();
        } else if (v.getId() == R.id.txt_go_use) {//我的优惠券
            ARouter.getInstance().build("/coupon/couponList").withInt("showType", 1).navigation();
        }
        // The screen closes after either button, so back does not return to it.
        finish();
    }
}
