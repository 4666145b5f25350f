/*
 * Renders the footer row of the coupon list, chosen for an item whose packetId is -2. Its two
 * links open the coupon usage instructions page and route to the coupon list with showType 2.
 */
package cn.evberen.android.module.coupon;

import android.view.View;

import cn.evberen.android.activity.ExpressRewardActivity;
import cn.evberen.android.bean.MineCouponInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.Constant;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CouponFooterDelegate implements ItemViewDelegate<MineCouponInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.coupon_footer_layout;
    }

    @Override
    public boolean isForViewType(MineCouponInfo item, int position) {
        // -2 marks this footer; NoMoreFooterDelegate matches -1 and DisableCouponDelegate matches
        // positive ids.
        return item != null && item.packetId == -2;
    }

    @Override
    public void convert(final ViewHolder holder, MineCouponInfo couponInfo, int position) {
        holder.setOnClickListener(R.id.tv_instructions, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is taken from the row view, since the delegate holds none of its
                // own.
                ExpressRewardActivity.comeHere(holder.getConvertView().getContext(), "优惠券使用说明", Constant.PROTOCL_URL);
            }
        });
        holder.setOnClickListener(R.id.tv_overdue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/coupon/couponList")
                        .withInt("showType", 2)
                        .navigation();
            }
        });
    }
}
