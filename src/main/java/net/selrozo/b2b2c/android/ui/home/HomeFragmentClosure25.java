/*
 * Click handler that opens GoodsListFragmentManager with gc_name set to the title of the
 * XiaoGuiData it was built with. Each instance holds its own bean, so one listener per bean sends
 * that bean's title.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.view.View;

import net.selrozo.b2b2c.android.bean.XiaoGuiData;
import net.selrozo.b2b2c.android.ui.type.GoodsListFragmentManager;

class HomeFragmentClosure25 implements View.OnClickListener {
    private final HomeFragment homeFragment;
    private final XiaoGuiData bean;

    HomeFragmentClosure25(HomeFragment homeFragment, XiaoGuiData bean) {
        this.homeFragment = homeFragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent2 = new Intent(homeFragment.getActivity(), GoodsListFragmentManager.class);
        intent2.putExtra("gc_name", bean.getTitle());
        homeFragment.startActivity(intent2);
    }
}
