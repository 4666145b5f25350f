/*
 * Checked-change listener for the button tied to the xiaogui item group keyed "2". When the button
 * becomes checked, it parses that group from the stored JSON into an item list, binds a new
 * HomeActivityXiaoguiAdapter to the grid, and sets the grid's item click listener for that same
 * list. Unchecking does nothing, so the grid keeps the last checked group.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.widget.CompoundButton;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.adapter.HomeActivityXiaoguiAdapter;
import net.selrozo.b2b2c.android.bean.XiaoGuiData;
import net.selrozo.b2b2c.android.custom.MyGridView;

class HomeFragmentClosure24 implements CompoundButton.OnCheckedChangeListener {
    private final HomeFragment homeFragment;
    private final String xiaoguiJson;
    private final MyGridView gridView;

    HomeFragmentClosure24(HomeFragment homeFragment, String xiaoguiJson, MyGridView gridView) {
        this.homeFragment = homeFragment;
        this.xiaoguiJson = xiaoguiJson;
        this.gridView = gridView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ArrayList<XiaoGuiData.Item> xiaoguiItem2 = XiaoGuiData.Item.newInstanceList(
                    XiaoGuiData.newInstanceDetelis(xiaoguiJson, "2").getItem()
            );
            HomeActivityXiaoguiAdapter xiaoguiItemAdapter2 = new HomeActivityXiaoguiAdapter(homeFragment.getContext(), xiaoguiItem2);
            gridView.setFocusable(false);
            gridView.setAdapter(xiaoguiItemAdapter2);
            xiaoguiItemAdapter2.notifyDataSetChanged();
            // The click listener gets the same list the adapter shows, so a tapped grid position
            // maps to the item displayed there.
            homeFragment.setGridViewListener(gridView, xiaoguiItem2);
        }
    }
}
