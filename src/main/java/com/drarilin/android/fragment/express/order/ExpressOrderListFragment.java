/*
 * Shows one page-by-page list of the user's express orders, filtered by the status type passed in
 * the arguments, with pull-to-refresh and load-more. The first load happens from a global layout
 * listener once the fragment is visible and the list is empty; refresh, resume and a finished
 * sign-off request reload page 1, while load-more asks for the next page. requestOrderListTask
 * runs at most one list request at a time: page 1 replaces the cached list and other pages are
 * appended to it before it is handed to the adapter. The list and the adapter are kept in fields
 * so a rebuilt view shows the cached data again.
 */
package com.drarilin.android.fragment.express.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.drarilin.android.R;
import com.drarilin.android.adapter.ExpressOrderListAdapter;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.util.RequestTask;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.List;

/**
 * 快递订单列表界面
 */
public class ExpressOrderListFragment extends TemplateFragment {
  public static final String TAG = "ExpressOrderListFragment";

  /** 订单状态全部标志 */
  public static final String TYPE_ALL = "all";

  /** intent传参关键词，订单状态 */
  public static final String KEY_ORDER_TYPE = "key_order_type";

  /**
   * 快递订单列表任务
   */
  private RequestTask<List<ExpressPO>> mRequestOrderListTask;
  /**
   * 确认订单完成任务
   */
  private RequestTask<Void> mRequestSign4UserExpressOrderTask;
  /**
   * 校验订单任务
   */
  private RequestTask<Void> mRequestVerifyExpressOrderTask;

  @BindView(R.id.mSwipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;

  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;

  /**
   * 快递订单列表适配器
   */
  private ExpressOrderListAdapter mOrderListAdapter;

  /**
   * 使用intent传递过来的订单状态
   * 全部-all
   * 进行中-ing
   * 已完成-complete
   */
  private String mType;

  /**
   * 列表当前加载页
   */
  private int page = 1;
  /**
   * 分页数据页
   */
  private List<ExpressPO> mPageListPO;

  public ExpressOrderListFragment() {
  }

  @Override
  protected boolean isInflaterHeader(Bundle savedInstanceState) {
    return false;
  }

  @Override
  public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView,
      Bundle savedInstanceState) {
    mLayerContextView.setLayoutResource(R.layout.fm_swipe_rv);
    mLayerContextView.inflate();
    ButterKnife.bind(this, parentView);
    AutoLayoutConifg.getInstance().init(getActivity());
    setupData();
    setupListener();
  }

  /**
   * 全部资源初始化，设置视图关联的数据
   */
  private void setupData() {
    if (getArguments() != null) {
      // If the key is absent the type falls back to "all"; without any arguments mType stays null.
      mType = getArguments().getString(KEY_ORDER_TYPE, TYPE_ALL);
    }
    swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
    // Adapter and cached rows outlive the view, so when the view is recreated the old data is
    // shown again at once.
    if (mOrderListAdapter == null) {
      mOrderListAdapter = new ExpressOrderListAdapter(getCLBaseActivity());
    }
    if (mPageListPO != null)
      mOrderListAdapter.setData(mPageListPO);
    swipeTarget.setAdapter(mOrderListAdapter);
  }

  /**
   * 视图按钮事件注册
   */
  private void setupListener() {
    mSwipeToLoadLayout.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            // Fires only after a layout pass while the tab is visible and the list has no rows,
            // and removes itself after that first load, so later layouts do not trigger more
            // requests.
            if (getUserVisibleHint() && mOrderListAdapter.getCellCount() == 0) {
              page = 1;
              requestOrderListTask(false);
              mSwipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
          }
        });
    mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        requestOrderListTask(false);
      }
    });
    mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        page++;
        requestOrderListTask(true);
      }
    });
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    if (isVisibleToUser && mSwipeToLoadLayout != null) {
      // Forcing a layout when the tab becomes visible makes the global layout listener run again,
      // which starts the first load for a tab that was built while hidden.
      mSwipeToLoadLayout.requestLayout();
    }
    super.setUserVisibleHint(isVisibleToUser);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only reloads a list that was loaded before, so the very first load is left to the layout
    // listener.
    if (getUserVisibleHint() && mPageListPO != null) {
      page = 1;
      requestOrderListTask(false);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the running tasks when the view is torn down, since their callbacks touch the swipe
    // layout and adapter.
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

  /**
   * 进行0.~N.页数据选定任务，调用{@link ApiManager#obtainMyExpressOrders(RequestBuilder, String,
   * int)}方法开始网络任务
   */
  private void requestOrderListTask(final boolean isLoadMore) {
    // A request is skipped while one is still running, so a refresh or load-more made during it is
    // dropped; page has already been changed by the caller, so a dropped load-more steps it back.
    if (mRequestOrderListTask == null || mRequestOrderListTask.getStatus()
        .equals(CLTask.Status.FINISHED)) {
      // The page is fixed for this request, so a later change of page does not change which page
      // it asks for or where its rows go.
      final int requestPage = page;
      mRequestOrderListTask = new RequestTask<List<ExpressPO>>(getContext()) {

        @Override protected void onPreExecute() {
          // A user pull has already shown the refresh indicator; a load started from code turns it
          // on here.
          if (!isLoadMore && !mSwipeToLoadLayout.isRefreshing())
            mSwipeToLoadLayout.setRefreshing(true);
        }

        @Override
        public void onRequestEnd(AppPO<List<ExpressPO>> po) {
          page = requestPage;
          // Page 1 replaces the cache; any later page appends to it, e.g. a page-2 response of 10
          // rows added to 10 cached rows leaves 20.
          if (requestPage == 1) {
            mPageListPO = po.getData();
          } else {
            for (int i = 0; i < po.getData().size(); i++) {
              mPageListPO.add(po.getData().get(i));
            }
          }
          mOrderListAdapter.setData(mPageListPO);
        }

        @Override
        public AppPO<List<ExpressPO>> doInBackground(Object... params) throws Exception {
          return ApiManager.getInstance().obtainMyExpressOrders(
              createRequestBuilder(), mType, requestPage
          );
        }

        @Override protected void onFinish() {
          // Both indicators are cleared whether the request succeeded or not; the null check
          // covers a view whose bindings are gone.
          if (mSwipeToLoadLayout != null) {
            if (mSwipeToLoadLayout.isLoadingMore()) {
              mSwipeToLoadLayout.setLoadingMore(false);
            }
            if (mSwipeToLoadLayout.isRefreshing())
              mSwipeToLoadLayout.setRefreshing(false);
          }
        }
      };
      mRequestOrderListTask.setShowErrorDialog(true);
      mRequestOrderListTask.setCancelable(false);
      mRequestOrderListTask.execute();
    } else if (isLoadMore) {
      page--;
    }
  }

  /**
   * 订单完成，请求
   * 调用{@link ApiManager#sign4UserExpressOrder(RequestBuilder, String)}方法开始网络任务
   */
  public void requestSign4UserExpressOrderTask(final String orderId) {
    mRequestSign4UserExpressOrderTask = new RequestTask<Void>(getContext()) {
      @Override
      public void onRequestEnd(AppPO<Void> po) {
        // After an order is marked complete the list is fetched again at the current page value.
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
