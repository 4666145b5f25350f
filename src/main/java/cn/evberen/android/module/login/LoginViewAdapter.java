package cn.evberen.android.module.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over views made beforehand: page i is the list's view i (the login screen's
 * password and code pages, the deal list's two lists).
 */
public class LoginViewAdapter extends PagerAdapter {
    /**
     * The list is held by reference. Its size is the page count, and an empty list gives zero
     * pages.
     */
    private List<View> mListView;

    public LoginViewAdapter(List<View> mListView) {
        this.mListView = mListView;
    }

    @Override
    public int getCount() {
        return mListView.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mListView.get(position);
        // addView throws if the view already has a parent. destroyItem detaches it, so the same
        // view can be added again later.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
