/*
 * Coupon list adapter that picks each row's layout by asking its four registered delegates, which
 * decide from the item's fields which one renders it.
 */
package cn.evberen.android.module.coupon;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class CouponListAdapter extends MultiItemTypeAdapter {
    public CouponListAdapter(Context context, List datas) {
        super(context, datas);
        addItemViewDelegate(new CouponFooterDelegate());
        addItemViewDelegate(new NoMoreFooterDelegate());
        addItemViewDelegate(new OverdueCouponDelegate());
        addItemViewDelegate(new NoOverdueCouponDelegate(null));
    }
}
