package cn.evberen.android.module.integralMall;

import android.widget.TextView;

import cn.evberen.android.base.BaseAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xgkp.android.R;

/**
 * 龟米赠送：extra viewPoint = 用户现有的龟米。
 */
@Route(path = "/integral/integralGivingAct")
public class IntegralGivingActivity extends BaseAct {

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_giving;
    }

    /**
     * If the viewPoint extra is absent, getStringExtra returns null, and the label reads
     * "我的龟米：null".
     */
    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("龟米赠送", "", null);
        ((TextView) findViewById(R.id.txt_giving_point)).setText("我的龟米：" + getIntent().getStringExtra("viewPoint"));
    }
}
