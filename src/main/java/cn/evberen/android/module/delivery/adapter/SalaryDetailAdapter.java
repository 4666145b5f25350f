/*
 * Multi-type list adapter for the salary screen: String items become date headings through
 * SalaryDateDelegate, and RewardDetail items become record rows through SalaryDetailDelegate.
 */
package cn.evberen.android.module.delivery.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class SalaryDetailAdapter extends MultiItemTypeAdapter {
    public SalaryDetailAdapter(Context context, List datas) {
        super(context, datas);
        addItemViewDelegate(new SalaryDateDelegate());
        addItemViewDelegate(new SalaryDetailDelegate());
    }
}
