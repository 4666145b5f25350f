/*
 * LoadSir page for an empty coupon list whose description text opens an instructions screen.
 * onAttach attaches the listener, and reloads from the page itself are swallowed.
 */
package cn.evberen.android.module.loadCallBack;

import android.content.Context;
import android.view.View;

import cn.evberen.android.activity.ExpressRewardActivity;

import com.kingja.loadsir.callback.Callback;
import com.drarilin.android.Constant;
import com.xgkp.android.R;

/**
 * 描述：优惠券为空时加载的布局，可查看优惠券使用说明
 */
public class EmptyCouponCallback extends Callback implements View.OnClickListener {
    @Override
    protected int onCreateView() {
        return R.layout.empty_coupon;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        view.findViewById(R.id.tv_coupon_descript).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Opens ExpressRewardActivity with a fixed title and the Constant.COUPON_INSTRUCTION
        // address, with no double-click guard.
        ExpressRewardActivity.comeHere(v.getContext(), "优惠券使用说明", Constant.COUPON_INSTRUCTION);
    }
}
