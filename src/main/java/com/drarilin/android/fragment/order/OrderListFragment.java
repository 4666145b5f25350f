/*
 * Shows a swipe-refreshable, load-more list of orders. setupContextView inflates the layout, binds
 * views, configures the RecyclerView and then installs the swipe listeners. The adapter and last
 * loaded page live in fields, so a recreated view is refilled without a new request. A status
 * filter list comes from the arguments, or stays null when there are none. loadOrders is the
 * single path to a LoadOrdersTask, and it runs at most one load at a time.
 */
package com.drarilin.android.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.drarilin.android.R;
import com.drarilin.android.adapter.OrderListAdapter;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.util.HttpTask;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment {

    public static final String TAG = "OrderListFragment";

    public static final String KEY_ORDER_STATUS = "key_order_status";

    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    LoadMorePO<OrderPO> loadedPage;
    OrderListAdapter adapter;
    ArrayList<String> statusList;
    private HttpTask<LoadMorePO<OrderPO>> task;

    @Override
    protected boolean isInflaterHeader(Bundle savedInstanceState) {
        return false;
    }

    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat contextStub, Bundle savedInstanceState) {
        contextStub.setLayoutResource(R.layout.fm_order_list);
        contextStub.inflate();
        ButterKnife.bind(this, rootView);
        initList();
        initSwipeListeners();
    }

    private void initList() {
        statusList = null;
        if (getArguments() != null) {
            statusList = getArguments().getStringArrayList(KEY_ORDER_STATUS);
        }
        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is kept across view recreation, so it is created only the first time.
        if (adapter == null) {
            adapter = new OrderListAdapter(getCLBaseActivity());
        }
        // loadedPage is null until a page is stored, and then nothing is restored.
        if (loadedPage != null) {
            adapter.setOrders(loadedPage.getRows());
        }
        swipeTarget.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.activity_horizontal_margin).colorResId(R.color.cl_common_bg).build());
        swipeTarget.setAdapter(adapter);
    }

    private void initSwipeListeners() {
        mSwipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SwipeLayoutGlobalListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new OrderRefreshListener(this));
        mSwipeToLoadLayout.setOnLoadMoreListener(new OrderLoadMoreListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Orders are reloaded without refresh mode only when rows are already shown. An empty list
        // is not loaded here.
        if (adapter.getDataItemCount() != 0) {
            loadOrders(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The task is null if no load was ever started.
        if (task != null) {
            task.cancel();
        }
    }

    final void loadOrders(final boolean isRefresh) {
        // A new load starts only when none exists or the previous one is FINISHED. For example, a
        // refresh during a running load is ignored rather than queued.
        if (task == null || task.getStatus().equals(CLTask.Status.FINISHED)) {
            task = new LoadOrdersTask(this, getContext(), isRefresh);
            task.execute();
        }
    }
}
