/*
 * Shows a dialog with a transparent window, a vertical list of coupon rows spaced by a decoration
 * of 20, and a close image that dismisses it. The list holds six identical "22" strings, and
 * convert binds nothing, so each row shows only the static content of coupon_item_home.
 */
package cn.evberen.android.module.coupon;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.adapter.VSpacesItemDecoration;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeCouponListDialog extends DialogFragment implements View.OnClickListener {
    private List<String> couponList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.home_coupon_list_layout, container, false);
        v.findViewById(R.id.close_img).setOnClickListener(this);
        // couponList is a field appended to on each onCreateView, so a second call adds six more
        // entries.
        couponList.add("22");
        couponList.add("22");
        couponList.add("22");
        couponList.add("22");
        couponList.add("22");
        couponList.add("22");
        RecyclerView couponListRv = (RecyclerView) v.findViewById(R.id.coupon_list_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        couponListRv.setLayoutManager(manager);
        couponListRv.addItemDecoration(new VSpacesItemDecoration(20));
        couponListRv.setAdapter(new CommonAdapter<String>(getActivity(), R.layout.coupon_item_home, couponList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
            }
        });
        return v;
    }

    /**
     * close_img is the only view given this listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }
}
