/*
 * Item delegate for the footer row of the record list. It claims items whose type is 2 and
 * inflates the footer layout, which needs no binding, so convert leaves the view as inflated.
 */
package cn.evberen.android.module.accountBook;

import cn.evberen.android.bean.BookRecordItemInfo;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BookListFooterDelegate implements ItemViewDelegate<BookRecordItemInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.book_list_footer_layout;
    }

    @Override
    public boolean isForViewType(BookRecordItemInfo item, int position) {
        return item.type == 2;
    }


    @Override
    public void convert(ViewHolder holder, final BookRecordItemInfo item, final int position) {

    }
}
