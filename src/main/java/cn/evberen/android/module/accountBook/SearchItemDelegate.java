/*
 * Draws a type-0 book record row in search results and opens that record's detail screen on tap.
 * convert fills the texts and stores the item as the row's tag, and the shared click listener
 * reads that tag to get the record id and navigates through ARouter.
 */
package cn.evberen.android.module.accountBook;

import android.view.View;

import cn.evberen.android.bean.BookRecordItemInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SearchItemDelegate implements ItemViewDelegate<BookRecordItemInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.search_book_item_layout;
    }

    @Override
    public boolean isForViewType(BookRecordItemInfo item, int position) {
        // Only type 0. Type 1 records go to StatisticsOfDayDelegate.
        return item.type == 0;
    }
    @Override
    public void convert(ViewHolder holder, BookRecordItemInfo item, int position) {
        holder.setText(R.id.tv_num, "#" + item.seq);
        holder.setText(R.id.tv_time, item.time);
        holder.setText(R.id.tv_day, item.subDate);
        // Concatenating with "" turns the numeric amounts into text.
        holder.setText(R.id.tv_order_money, "" + item.totalMoney);
        holder.setText(R.id.tv_pay_money, "" + item.incomeMoney);
        // The listener below casts this tag back to BookRecordItemInfo, so it must be set on the
        // same view the listener is attached to.
        holder.setTag(R.id.search_item_view, item);
        // The status label shows only when realTimeIncome is exactly 0, and both branches set it
        // because rows are reused.
        if (item.realTimeIncome == 0) {
            holder.setVisible(R.id.tv_status, true);
        } else {
            holder.setVisible(R.id.tv_status, false);
        }

        holder.setOnClickListener(R.id.search_item_view, listener);

    }
    /**
     * One listener serves every row and keeps no row state, relying on each clicked view's tag.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BookRecordItemInfo item = (BookRecordItemInfo) v.getTag();
            ARouter.getInstance().build("/accountBook/RecordDetailAct").withInt("id", item.id).navigation();
        }
    };
}
