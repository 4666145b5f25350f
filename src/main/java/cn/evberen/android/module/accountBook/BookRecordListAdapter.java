/*
 * Record-list adapter that registers three item delegates. For each item, MultiItemTypeAdapter
 * picks the delegate whose isForViewType accepts it, such as type 2 for the footer and type 0 for
 * a record.
 */
package cn.evberen.android.module.accountBook;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class BookRecordListAdapter extends MultiItemTypeAdapter {
    public BookRecordListAdapter(Context context, List datas) {
        super(context, datas);
        // footer
        addItemViewDelegate(new BookListFooterDelegate());
        // item
        addItemViewDelegate(new BookRecordItemDelegate());
        // 顶部统计
        addItemViewDelegate(new StatisticsOfDayDelegate());

    }
}
