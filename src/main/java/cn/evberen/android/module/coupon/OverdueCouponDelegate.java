/*
 * Renders an unusable coupon with the same five text fields as the available-coupon row, on its
 * own layout, with no click handling or selection state.
 */
package cn.evberen.android.module.coupon;

import cn.evberen.android.bean.MineCouponInfo;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 无效的优惠卷
 */


public class OverdueCouponDelegate implements ItemViewDelegate<MineCouponInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.overdue_coupon_item_layout;
    }

    @Override
    public boolean isForViewType(MineCouponInfo item, int position) {
        // This is the exact complement of NoOverdueCouponDelegate's ifAvailable test, so each
        // coupon with a positive packetId matches one of the two.
        return item != null && item.packetId > 0 && !item.ifAvailable;
    }

    @Override
    public void convert(ViewHolder holder, MineCouponInfo couponInfo, int position) {
        holder.setText(R.id.tv_deadline,couponInfo.timeContext);
        holder.setText(R.id.tv_coupon_name,couponInfo.targetName);
        holder.setText(R.id.tv_coupon_money,couponInfo.discountStr+"");
        holder.setText(R.id.tv_precondition,couponInfo.priceContext+"");
        holder.setText(R.id.tv_coupon_remark,couponInfo.context+"");
    }
}
