/*
 * Shows the courier's orders of one type in a swipe layout with pull to refresh and load more,
 * fetching pages in the background and passing them to CourierExpressOrderListAdapter. View setup
 * reads the type from the arguments, reuses the adapter and any list already loaded, and then
 * installs the listeners. Loading starts once the fragment is visible with an empty list, runs
 * again on refresh or resume, and fetches the next page on load more. These paths and the request
 * callbacks share the page counter and the loaded list. Confirming a delivery reloads the list
 * from page 1.
 */
package cn.evberen.android.module.courierOrder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.CourierBridge;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.config.AutoLayoutConifg;

import de.greenrobot.event.EventBus;

import java.util.List;

public class CourierExpressOrderListFragment extends TemplateFragment {
    public static final String TAG = "ExpressOrderListFragment";

    public static final String TYPE_ALL = "all";
    public static final String KEY_ORDER_TYPE = "key_order_type";

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private CourierExpressOrderListAdapter mOrderListAdapter;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private String mType;
    private RequestTask<List<ExpressPO>> mRequestOrderListTask;
    private RequestTask<Void> mRequestSign4UserExpressOrderTask;
    private RequestTask<Void> mRequestVerifyExpressOrderTask;

    /**
     * Holds the rows from every page fetched so far. It stays null until the first request
     * returns, and it outlives view recreation so that setupData can show it again.
     */
    private List<ExpressPO> mPageListPO;
    /**
     * One-based number of the page whose result was stored last.
     */
    private int page=1;

    @Override
    protected boolean isInflaterHeader(Bundle savedInstanceState) {
        return false;
    }

    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        mLayerContextView.setLayoutResource(R.layout.fm_swipe_rv);
        mLayerContextView.inflate();
        // Binding comes after the stub is inflated because the bound views live in the inflated
        // layout.
        ButterKnife.bind(this, parentView);
        AutoLayoutConifg.getInstance().init(getActivity());

        setupData();
        setupListener();
    }

    private void setupData() {
        if (getArguments() != null) {
            // Without arguments, mType keeps its current value, which is null on the first setup.
            mType = getArguments().getString(KEY_ORDER_TYPE, TYPE_ALL);
        }
        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built once and reused when the view is recreated, so its type is fixed at
        // that first setup.
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new CourierExpressOrderListAdapter(getCLBaseActivity(),mType);
        }
        if (mPageListPO != null) {
            mOrderListAdapter.setData(mPageListPO);
        }
        swipeTarget.setAdapter(mOrderListAdapter);
    }

    private void setupListener() {
        mSwipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first load waits until the page is visible and empty. The listener removes
                // itself only after starting that load, so it checks again on every layout pass
                // until then.
                if (getUserVisibleHint() && mOrderListAdapter.getCellCount() == 0) {
                    page=1;
                    requestOrderListTask(false);
                    mSwipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                requestOrderListTask(false);
            }
        });
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the first page again while none was loaded.
                page=mPageListPO==null?1:page+1;
                requestOrderListTask(true);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (mSwipeToLoadLayout != null) {
                // Requesting a layout makes the global layout listener run again, and that starts
                // the first load when a hidden page becomes visible.
                mSwipeToLoadLayout.requestLayout();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload on resume happens only after a list has been loaded once; the very first load
        // is left to the layout listener.
        if (getUserVisibleHint() && mPageListPO!=null) {
            page=1;
            requestOrderListTask(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequestOrderListTask != null) {
            mRequestOrderListTask.cancel();
        }
        if (mRequestSign4UserExpressOrderTask != null) {
            mRequestSign4UserExpressOrderTask.cancel();
        }
        if (mRequestVerifyExpressOrderTask != null) {
            mRequestVerifyExpressOrderTask.cancel();
        }
    }

    private void requestOrderListTask(boolean isLoadMore) {
        // A call made while a list request is still running is dropped, so at most one list
        // request runs at a time.
        if (mRequestOrderListTask == null || mRequestOrderListTask.getStatus().equals(CLTask.Status.FINISHED)) {
            // The page is copied so the request and its result keep the number they started with,
            // even if page changes meanwhile.
            final int requestPage = page;
            mRequestOrderListTask = new RequestTask<List<ExpressPO>>(getContext()) {
                @Override
                protected void onPreExecute() {
                    // Load more has its own indicator in the swipe layout, so the refresh spinner
                    // is shown only for non-load-more requests.
                    if (!isLoadMore) {
                        if (!mSwipeToLoadLayout.isRefreshing()) {
                            mSwipeToLoadLayout.setRefreshing(true);
                        }
                    }

                }

                @Override
                public void onRequestEnd(AppPO<List<ExpressPO>> po) {
                    // Page 1 replaces the list; later pages are appended to the same list.
                    page=requestPage;
                    if (requestPage==1) {
                        mPageListPO = po.getData();
                    }else {
                        // Appending needs the list created by an earlier page; load more asks for
                        // page 1 while that list is still null.
                        for (int i = 0; i < po.getData().size() ; i++) {
                            mPageListPO.add(po.getData().get(i));
                        }
                    }
                    mOrderListAdapter.setData(mPageListPO);

                    if ("ing".equals(mType)) {
                        // For the "ing" type, the total row count is posted on the EventBus as a
                        // CourierBridge. For example, it posts 10 after a first page of 10 rows
                        // and 20 after a second page of 10.
                        EventBus.getDefault().post(new CourierBridge(mPageListPO.size()));
                    }
                }

                @Override
                public AppPO<List<ExpressPO>> doInBackground(Object... params) throws Exception {
                    return ApiManager.getInstance().obtainCourierExpressOrders(createRequestBuilder(),mType,requestPage);
                }

                @Override
                protected void onFinish() {
                    // Both indicators are cleared, whichever kind of load ran.
                    if (mSwipeToLoadLayout != null) {
                        if (mSwipeToLoadLayout.isLoadingMore()) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                        }
                        if (mSwipeToLoadLayout.isRefreshing()) {
                            mSwipeToLoadLayout.setRefreshing(false);
                        }
                    }
                }
            };
            mRequestOrderListTask.setShowErrorDialog(true);
            mRequestOrderListTask.setCancelable(false);
            mRequestOrderListTask.execute();
        }
    }

    /**
     * 确认配送完成
     */
    public void requestSign4UserExpressOrderTask(final String orderId) {
        // Only the latest confirm task is stored, and that is the one onDestroyView cancels.
        mRequestSign4UserExpressOrderTask = new RequestTask<Void>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // Reloads the list from the first page.
                page=1;
                requestOrderListTask(false);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().sign4UserExpressOrder(createRequestBuilder(), orderId);
            }
        };

        mRequestSign4UserExpressOrderTask.setShowErrorDialog(true);
        mRequestSign4UserExpressOrderTask.setShowProgressDialog(true);
        mRequestSign4UserExpressOrderTask.execute();
    }
}
