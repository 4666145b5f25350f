/*
 * Shows a pull-to-refresh list of CommonRouterPO entries with a right-hand title action. initView
 * sets up the toolbar, the adapter, a vertical layout, a divider, and refresh without load-more.
 * initListener registers a global-layout listener, a refresh listener, the right-text click and an
 * activity-result listener on the host activity, each built with this fragment. loadData runs
 * CommonRouterLoadTask, and onDestroyView cancels the most recent task.
 */
package com.drarilin.android.fragment.plaza;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;
import com.drarilin.android.adapter.CourierCommonRouterListAdapter;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.CommonRouterPO;
import com.drarilin.android.util.HttpTask;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class CourierCommonRouterListFragment extends BaseContentFragment {

    public static final String TAG = "CourierCommonRouterListFragment";
    CourierCommonRouterListAdapter adapter;
    private HttpTask<List<CommonRouterPO>> task;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Override
    public int getLayoutId() {
        return R.layout.fm_swipe_rv;
    }

    @Override
    public void initView() {
        showBackBtn();
        setTitle(R.string.title_common_router);
        setRightTxt(R.string.tip_add_new_common_router);
        showRightTxt();

        // The adapter field is not cleared in onDestroyView, so a recreated view reuses the same
        // adapter instance.
        if (adapter == null) adapter = new CourierCommonRouterListAdapter(getContext());

        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .colorResId(R.color.cl_common_bg)
                .sizeResId(R.dimen.activity_vertical_margin).build()
        );
        swipeTarget.setAdapter(adapter);

        // Only pull-to-refresh is enabled. The list is loaded whole, not in pages.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        mSwipeToLoadLayout.setRefreshEnabled(true);
    }


    @Override
    public void initListener() {
        mSwipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new RefreshListener(this));
        setRightTxtOnClick(new RightTxtClickListener(this));

        // This listener is set on the hosting activity, not on the fragment, so it lasts as long
        // as the activity keeps it.
        getCLBaseActivity().setActivityResultListener(new ActivityResultListener(this));
    }

    /**
     * Each call replaces task without cancelling the earlier one. Only the latest task is held,
     * and only it is cancelled in onDestroyView. Loading shows no progress dialog, but failures
     * show an error dialog.
     */
    final void loadData() {
        task = new CommonRouterLoadTask(this, getContext());
        task.setShowProgressDialog(false);
        task.setShowErrorDialog(true);
        task.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // task stays null if loadData never ran.
        if (task != null) task.cancel();
    }
}
