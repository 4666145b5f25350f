/*
 * Grid item click handler that opens GoodsDetailsActivity for the tapped item. The click position
 * indexes the given list of XiaoGuiData.Item, and that item's goods id is passed on as an extra.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.XiaoGuiData;
import net.selrozo.b2b2c.android.ui.type.GoodsDetailsActivity;

class HomeFragmentClosure26 implements AdapterView.OnItemClickListener {
    private final HomeFragment homeFragment;
    private final ArrayList xiaoguiItem;

    HomeFragmentClosure26(HomeFragment homeFragment, ArrayList xiaoguiItem) {
        this.homeFragment = homeFragment;
        this.xiaoguiItem = xiaoguiItem;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(homeFragment.getActivity(), GoodsDetailsActivity.class);
        // Appending "" turns the id into a String whatever its type. The position must fall within
        // the list, which holds when the grid's adapter shows this same list.
        intent.putExtra("goods_id", ((XiaoGuiData.Item) xiaoguiItem.get(position)).getGoods_id() + "");
        homeFragment.startActivity(intent);
    }
}
