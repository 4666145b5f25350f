/*
 * Binds one record row (items of type 0) in the record list: the sequence number with a leading
 * "#", the time, the order and paid amounts, a status label, and a tap that opens the record's
 * detail screen by id.
 */
package cn.evberen.android.module.accountBook;

import android.view.View;

import cn.evberen.android.bean.BookRecordItemInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BookRecordItemDelegate implements ItemViewDelegate<BookRecordItemInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.book_item_layout;
    }

    @Override
    public boolean isForViewType(BookRecordItemInfo item, int position) {
        return item.type == 0;
    }

    @Override
    public void convert(ViewHolder holder, final BookRecordItemInfo item, final int position) {
        holder.setText(R.id.tv_num, "#" + item.seq);
        holder.setText(R.id.tv_time, item.time);

        // The status label shows only when realTimeIncome is 0; any other value, e.g. 1, hides it.
        if (item.realTimeIncome == 0) {
            holder.setVisible(R.id.tv_status, true);
        } else {
            holder.setVisible(R.id.tv_status, false);
        }

        // Concatenating with "" turns the numeric amounts into their default string form before
        // they are set as text.
        holder.setText(R.id.tv_order_money, "" + item.totalMoney);
        holder.setText(R.id.tv_pay_money, "" + item.incomeMoney);

        holder.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/accountBook/RecordDetailAct")
                        .withInt("id", item.id)
                        .navigation();

            }
        });
    }
}
