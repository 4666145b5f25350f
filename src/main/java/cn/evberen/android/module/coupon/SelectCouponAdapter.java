/*
 * Multi-type adapter for the coupon picker. It registers a disabled-coupon delegate, the footer
 * delegate and a NoOverdueCouponDelegate tied to the listener. That last delegate is kept so the
 * screen can set or clear the selected row, and both setters redraw the whole list.
 */
package cn.evberen.android.module.coupon;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class SelectCouponAdapter extends MultiItemTypeAdapter {

    private NoOverdueCouponDelegate couponDelegate;
    public SelectCouponAdapter(Context context, List datas, SelectCouponListener selectListener) {
        super(context, datas);

        addItemViewDelegate(new DisableCouponDelegate());
        addItemViewDelegate(new SelectCouponFooterDelegate());
        couponDelegate = new NoOverdueCouponDelegate(selectListener);
        addItemViewDelegate(couponDelegate);

    }


    public void clearSelected() {
        couponDelegate.clearSelected();
        notifyDataSetChanged();
    }
    public void setSelected(int position) {
        couponDelegate.setSelected(position);
        notifyDataSetChanged();
    }


}
