package cn.evberen.android.module.accountBook;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The time rows of the mixed income list (InComeStatisticsAdapter): each BalanceItemList row is
 * preceded by its time, a String.
 */
public class IncomeDateDelegate implements ItemViewDelegate<Object> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.income_date_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // Any String in the list is a time row, and rows of other types go to the other delegates.
        return item instanceof String;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The cast holds because isForViewType accepts only Strings.
        holder.setText(R.id.txt_time, (String) o);
    }
}
