package com.drarilin.android.fragment;

import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A courier fragment that fills its content stub with a layout the subclass names, binds it,
 * then runs the set-up hooks: initView, the listener hook, initData, and onLazyLoad once the
 * fragment is both set up and shown. Subclasses name the layout through getLayoutId,
 * getLayoutRes or getLayout and use the listener hook of their choice (initListener,
 * bindListeners or setListeners); the others stay empty.
 */
public abstract class BaseContentFragment extends BaseFragment {

    private boolean mViewReady;
    private boolean mLazyLoaded;

    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat contextView, Bundle savedInstanceState) {
        // The first non-zero of getLayoutId, getLayoutRes and getLayout names the layout.
        int layoutId = getLayoutId();
        if (layoutId == 0) {
            layoutId = getLayoutRes();
        }
        if (layoutId == 0) {
            layoutId = getLayout();
        }
        contextView.setLayoutResource(layoutId);
        contextView.inflate();
        // Binding follows the inflate so the stub's views exist to be found.
        ButterKnife.bind(this, rootView);
        initView();
        // All three listener hooks run in this order; subclasses fill the one they use.
        initListener();
        bindListeners();
        setListeners();
        initData();
        // Marked ready only after initData, so onLazyLoad sees views and data set up.
        mViewReady = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. lazyLoad then waits until setupContextView
        // marks it ready.
        lazyLoad();
    }

    private void lazyLoad() {
        if (mViewReady && !mLazyLoaded && getUserVisibleHint()) {
            // Set before the call so a re-entrant lazyLoad does not run it twice. It runs at most
            // once per fragment instance.
            mLazyLoaded = true;
            onLazyLoad();
        }
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutRes() {
        return 0;
    }

    public int getLayout() {
        return 0;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void bindListeners() {
    }

    public void setListeners() {
    }

    public void initData() {
    }

    public void onLazyLoad() {
    }
}
