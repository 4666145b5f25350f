/*
 * Shows a fixed section header layout for String items equal to "0". convert binds nothing, so the
 * header's content comes from the layout alone.
 */
package cn.evberen.android.module.accountBook;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SectionHeaderDelegate implements ItemViewDelegate<String> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.section_header_layout;
    }

    @Override
    public boolean isForViewType(String item, int position) {
        return item.equals("0");
    }

    @Override
    public void convert(ViewHolder holder, String item, int position) {

    }
}
