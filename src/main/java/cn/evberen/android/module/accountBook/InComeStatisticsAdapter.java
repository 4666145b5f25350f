/*
 * Adapter for the mixed income list. For each element it uses IncomeDateDelegate or
 * IncomeDetailDelegate, whichever one's type check matches.
 */
package cn.evberen.android.module.accountBook;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class InComeStatisticsAdapter extends MultiItemTypeAdapter {

    public InComeStatisticsAdapter(Context context, List datas) {
        super(context, datas);
        addItemViewDelegate(new IncomeDateDelegate());
        addItemViewDelegate(new IncomeDetailDelegate());
    }
}
