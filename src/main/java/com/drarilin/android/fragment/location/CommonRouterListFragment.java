/*
 * Lists the user's common routes in a refresh-only swipe list, with an add button and a switch per
 * row. initView sets up the adapter, giving it this fragment so rows can call updateRouterStatus,
 * and turns off load-more. bindListeners attaches a global-layout listener, the refresh listener,
 * the add-button listener and an activity-result listener, each holding this fragment so it can
 * call back into loadRouters. Each status change runs a RouterSwitchTask that carries the route
 * and its switch.
 */
package com.drarilin.android.fragment.location;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;
import com.drarilin.android.adapter.CommonRouterListAdapter;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.CommonRouterPO;
import com.drarilin.android.util.HttpTask;

import java.util.List;

/**
 * 获取常用路线列表
 */
public class CommonRouterListFragment extends BaseContentFragment {
    public static final String TAG = "CommonRouterListFragment";

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.mTxtNewAddress)
    TextView mTxtNewAddress;

    @BindView(R.id.mTxtTip)
    TextView mTxtTip;

    CommonRouterListAdapter adapter;

    private HttpTask<List<CommonRouterPO>> loadTask;
    private HttpTask<Void> switchTask;

    public static final int REQUEST_CODE = 22;


    @Override
    public int getLayoutRes() {
        return R.layout.fm_common_router_list;
    }

    @Override
    public void initView() {
        showBackBtn();
        setTitle(R.string.title_common_router_manager);
        if (adapter == null) {
            adapter = new CommonRouterListAdapter(getContext());
        }
        adapter.setFragment(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.cl_common_bg)
                .sizeResId(R.dimen.activity_vertical_margin).build());

        swipeTarget.setAdapter(adapter);


        // Only pull-to-refresh is available here; the list is not paged.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshEnabled(true);
    }

    @Override
    public void bindListeners() {
        // The layout listener is registered on the swipe layout's view tree, so it is called on
        // global layout passes of that tree.
        mSwipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new RouterListLayoutListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new RouterListRefreshListener(this));
        mTxtNewAddress.setOnClickListener(new RouterListAddClickListener(this));
        getCLBaseActivity().setActivityResultListener(new RouterListResultListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    /**
     * Runs without a progress dialog but with an error dialog; each call replaces loadTask, which
     * is the task onDestroyView cancels.
     */
    final void loadRouters() {
        loadTask = new RouterListLoadTask(this, getContext());
        loadTask.setShowProgressDialog(false);
        loadTask.setShowErrorDialog(true);
        loadTask.execute();
    }

    /**
     * 修改常用路线状态
     */
    public void updateRouterStatus(SwitchCompat mSwitchCompat, CommonRouterPO routerPO) {
        switchTask = new RouterSwitchTask(this, getContext(), routerPO, mSwitchCompat);
        switchTask.setShowProgressDialog(true);
        switchTask.setShowErrorDialog(true);
        switchTask.execute();
    }
}
