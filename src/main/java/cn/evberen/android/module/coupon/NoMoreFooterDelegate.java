/*
 * Renders the "no more" footer for items whose packetId is -1; convert binds nothing, so the row
 * shows only its layout.
 */
package cn.evberen.android.module.coupon;

import cn.evberen.android.bean.MineCouponInfo;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NoMoreFooterDelegate implements ItemViewDelegate<MineCouponInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.no_more_footer_layout;
    }

    @Override
    public boolean isForViewType(MineCouponInfo item, int position) {
        // -1 marks this footer, while -2 marks the instructions footer in CouponFooterDelegate.
        return item != null && item.packetId == -1;
    }

    @Override
    public void convert(ViewHolder holder, MineCouponInfo couponInfo, int position) {

    }
}
