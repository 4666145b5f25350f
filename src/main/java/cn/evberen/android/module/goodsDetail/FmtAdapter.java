package cn.evberen.android.module.goodsDetail;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The goods detail's picture pages, one fragment each.
 */
public class FmtAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is held by reference, not copied. After changing it, call notifyDataSetChanged on
     * this adapter.
     */
    private List<Fragment> fragments;

    public FmtAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own fragment instance for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
