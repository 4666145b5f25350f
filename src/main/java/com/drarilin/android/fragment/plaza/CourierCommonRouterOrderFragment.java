/*
 * Shows a pull-to-refresh, paged list of ExpressPO items for one order id and lets rows submit the
 * order. startOrderFragment puts the id under KEY_ID, and initView reads it back. The adapter
 * receives this fragment so it can call submitOrder. loadData refuses to start while a previous
 * load is unfinished, and onDestroyView cancels both the list task and the submit task.
 */
package com.drarilin.android.fragment.plaza;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.adapter.CourierCommonRouterOrderAdapter;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.PageListPO;
import com.drarilin.android.util.HttpTask;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CourierCommonRouterOrderFragment extends BaseContentFragment {

    public static final String TAG = "CourierCommonRouterOrderFragment";
    public static final String KEY_ID = "key_id";
    String orderId;
    CourierCommonRouterOrderAdapter adapter;
    PageListPO<ExpressPO> list;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private HttpTask<PageListPO<ExpressPO>> listTask;
    private HttpTask<Void> submitTask;

    @Override
    public int getLayoutId() {
        return R.layout.fm_swipe_rv;
    }

    @Override
    public void initView() {
        showBackBtn();
        setTitle(R.string.title_common_router);

        // Without arguments, orderId stays null, and the load task receives no id.
        if (getArguments() != null) orderId = getArguments().getString(KEY_ID);

        if (adapter == null) adapter = new CourierCommonRouterOrderAdapter(getContext());

        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getCLBaseActivity())
                .sizeResId(R.dimen.activity_horizontal_margin)
                .colorResId(R.color.cl_common_bg)
                .build()
        );

        // The adapter is given this fragment so that its rows can reach submitOrder.
        adapter.setFragment(this);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        swipeTarget.getViewTreeObserver().addOnGlobalLayoutListener(new OrderLayoutListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new OrderRefreshListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listTask != null) listTask.cancel();
        if (submitTask != null) submitTask.cancel();
    }

    final void loadData() {
        // only start a new load when no earlier one is still running
        if (listTask == null || listTask.getStatus().equals(CLTask.Status.FINISHED)) {
            // Load-more is turned off and the spinner is shown before the task starts. For
            // example, a refresh while a load is running finds status not FINISHED and starts
            // nothing.
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
            mSwipeToLoadLayout.setRefreshing(true);
            listTask = new OrderLoadTask(this, getContext());
            listTask.execute();
        }
    }

    /**
     * This method has no running check, unlike loadData. Each call replaces submitTask, and only
     * the latest one is cancelled in onDestroyView. A progress dialog is shown during submission.
     */
    public void submitOrder(String deliveryType) {
        submitTask = new OrderSubmitTask(this, getContext(), deliveryType);
        submitTask.setShowProgressDialog(true);
        submitTask.setShowErrorDialog(true);
        submitTask.execute();
    }

    public static void startOrderFragment(CLBaseActivity activity, String id) {
        Bundle data = new Bundle();
        data.putString(KEY_ID, id);
        activity.startCommonFragmentActivity(CourierCommonRouterOrderFragment.class, data, false);
    }
}
