/*
 * Draws a daily summary row for type-1 book records, showing the record count and two money totals
 * from the item's dayStatistics.
 */
package cn.evberen.android.module.accountBook;

import cn.evberen.android.bean.BookRecordItemInfo;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class StatisticsOfDayDelegate implements ItemViewDelegate<BookRecordItemInfo> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.statistics_day_layout;
    }

    @Override
    public boolean isForViewType(BookRecordItemInfo item, int position) {
        // Type 1 here, while SearchItemDelegate takes type 0.
        return item.type == 1;
    }

    @Override
    public void convert(ViewHolder holder, BookRecordItemInfo element, int position) {
        // Reads dayStatistics without a check, so type-1 items must carry it, and both money
        // totals get a "¥ " prefix.
        holder.setText(R.id.tv_sum_number, "" + element.dayStatistics.countNumber);
        holder.setText(R.id.tv_sum_order_money, "¥ " + element.dayStatistics.sumTotalMoney);
        holder.setText(R.id.tv_sum_pay_money, "¥ " + element.dayStatistics.sumIncomeMoney);
    }
}
