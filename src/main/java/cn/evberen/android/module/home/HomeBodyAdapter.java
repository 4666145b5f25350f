/*
 * Shows one data list through two item delegates, and the MultiItemTypeAdapter library picks a
 * delegate per item. flag goes to HuoDongDelegate and isShowHotTile to HotStoreDelegate.
 */
package cn.evberen.android.module.home;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class HomeBodyAdapter extends MultiItemTypeAdapter {

    public HomeBodyAdapter(Context context, List datas, int flag, boolean isShowHotTile) {
        super(context, datas);
        addItemViewDelegate(new HotStoreDelegate(context, isShowHotTile));
        addItemViewDelegate(new HuoDongDelegate(context, flag));
    }

    /**
     * Same as above, with isShowHotTile fixed to true.
     */
    public HomeBodyAdapter(Context context, List datas, int flag) {
        super(context, datas);
        addItemViewDelegate(new HotStoreDelegate(context, true));
        addItemViewDelegate(new HuoDongDelegate(context, flag));
    }
}
