/*
 * Claims list items whose type is 5 and shows them with the hot-store title layout.
 */
package cn.evberen.android.module.home;

import cn.evberen.android.bean.HomeItemInfo;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HotStoreTitleDelegate implements ItemViewDelegate<HomeItemInfo> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.hot_store_title_layout;
    }

    @Override
    public boolean isForViewType(HomeItemInfo item, int position) {
        return item.type == 5;
    }

    /**
     * Binds nothing, so the title comes entirely from the layout.
     */
    @Override
    public void convert(ViewHolder holder, HomeItemInfo itemInfo, int position) {

    }
}
