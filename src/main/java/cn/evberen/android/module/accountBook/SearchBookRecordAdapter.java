/*
 * Search result adapter that mixes footer rows and record rows, with each delegate claiming its
 * items through isForViewType.
 */
package cn.evberen.android.module.accountBook;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class SearchBookRecordAdapter extends MultiItemTypeAdapter {

    public SearchBookRecordAdapter(Context context, List in) {
        super(context, in);
        addItemViewDelegate(new BookListFooterDelegate());
        addItemViewDelegate(new SearchItemDelegate());
    }
}
