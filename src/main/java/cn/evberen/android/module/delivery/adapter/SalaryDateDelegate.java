/*
 * Draws each String item of the salary list as a date heading, reusing the rest-day row layout
 * with its divider hidden; getSalaryInfo places these Strings ahead of each day's reward records.
 */
package cn.evberen.android.module.delivery.adapter;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SalaryDateDelegate implements ItemViewDelegate<Object> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.courier_rest_day_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof String;
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        holder.setVisible(R.id.divider, false);
        holder.setText(R.id.rest_time, (String) item);
    }
}
