/*
 * Renders the footer row that SelectCouponAct appends, matched by packetId -3. Its instructions
 * text opens ExpressRewardActivity with a title and Constant.PROTOCL_URL, and it reads nothing
 * else from the item.
 */
package cn.evberen.android.module.coupon;

import android.view.View;

import cn.evberen.android.activity.ExpressRewardActivity;
import cn.evberen.android.bean.MineCouponInfo;

import com.drarilin.android.Constant;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SelectCouponFooterDelegate implements ItemViewDelegate<MineCouponInfo> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.select_coupon_footer_layout;
    }

    @Override
    public boolean isForViewType(MineCouponInfo item, int position) {
        return item != null && item.packetId == -3;
    }

    @Override
    public void convert(final ViewHolder holder, MineCouponInfo couponInfo, int position) {



        // holder is final so this listener can reach the row's context; a new listener is set each
        // time the row is bound.
        holder.setOnClickListener(R.id.tv_instructions, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpressRewardActivity.comeHere(holder.getConvertView().getContext(),
                        "优惠券使用说明", Constant.PROTOCL_URL);
            }
        });
    }
}
