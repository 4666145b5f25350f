/*
 * Runs the courier's order plaza: a pull-to-refresh list of orders waiting to be taken, a sort
 * selector and actions to grab an order, accept or cancel a dispatch, and toggle auto-accept.
 * Every reload goes through requestData, which syncs the sort view with the current tab. On tab 0
 * it then calls requestExpressOrderListTask. That task fetches orders near the courier's position
 * and filters them in the background, then hands the result to the adapter. Tab changes, sort
 * changes, pull-to-refresh, load-more, onResume and a successful dispatch cancel all trigger that
 * reload. The shared state is the chosen sort rule, the adapter and the single running list task.
 */
package com.drarilin.android.fragment.plaza;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.courierOrder.CourierOrderTabActivity;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.drarilin.android.R;
import com.drarilin.android.activity.HeatMapAct;
import com.drarilin.android.adapter.CourierExpressTakeOrderAdapter;
import com.drarilin.android.component.ClassicLoadMoreFooterView;
import com.drarilin.android.component.SortView;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.OrderSortBy;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.ActionItem;
import com.drarilin.android.util.RequestTask;
import com.drarilin.android.util.TitlePopup;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.config.AutoLayoutConifg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * 说明：骑手订单广场fragment
 */
public class CourierPlazaFragment extends TemplateFragment {
    public static final String TAG = "CourierPlazaFragment";
    public static final String KEY_LOCATION = "key_location";
    /**
     * Position sent with the last order-list request, taken from AppConfig or from saved
     * preferences.
     */
    private double lat, lng;
    @BindView(R.id.mTxtFilterName)
    TextView mTxtFilterName;
    @BindView(R.id.mImgFilterArrow)
    ImageView mImgFilterArrow;
    @BindView(R.id.mLayerFilter)
    AutoLinearLayout mLayerFilter;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.mSortView)
    SortView mSortView;
    @BindView(R.id.swipe_load_more_footer)
    ClassicLoadMoreFooterView swipe_load_more_footer;
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRightImageView)
    ImageView mTitleRightImageView;
    @BindView(R.id.txt_order_list)
    TextView txtOrderList;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    private List<ExpressPO> mPageListPO;
    private CourierExpressTakeOrderAdapter mCourierExpressOrderAdapter;
    /**
     * Null until the sort view first reports a choice; its name() string is sent to the server as
     * the sort key, or null while unset.
     */
    private OrderSortBy mOrderSortBy; //排序规则
    private RequestTask<List<ExpressPO>> mRequestExpressOrderListTask;
    private RequestTask<Void> mRequestGrabExpressOrderTask;
    private RequestTask<Void> mRequestAutoAllot;
    private RequestTask<Void> mRequestAllotCancel;
    private RequestTask<Void> mRequestAllotReceiver;
    private RequestTask<Void> mRequestHandleOrderTask;
    /**
     * Last sort-view visibility seen by the pre-draw listener; a change in this value is what
     * triggers the arrow animation and the sort check.
     */
    private int mLastVisibility;
    private TitlePopup titlePopup;

    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        mLayerContextView.setLayoutResource(R.layout.fm_courier_plaza);
        mLayerContextView.inflate();
        // Binding must follow inflate so the ids in fm_courier_plaza are present in parentView.
        ButterKnife.bind(this, parentView);
        AutoLayoutConifg.getInstance().init(getCLBaseActivity());//注册视屏自适应
        mCommonHeaderView.getSegmentTabLayout().setVisibility(View.GONE);
        mCommonHeaderView.getTxtTitle().setVisibility(View.VISIBLE);
        // The segment tab layout is hidden but still gets its tab data, because requestData reads
        // its current tab to decide what to load.
        mCommonHeaderView.getSegmentTabLayout().setTabData(getResources().getStringArray(R.array.courier_plaza_tab));
        setupData();
        setupListener();
    }


    private void setupData() {
        hideHead();
        mTitleName.setCompoundDrawablePadding(20);
        Drawable drawableRight = getCLBaseActivity().getResources().getDrawable(R.mipmap.home_down_white);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to its
        // size first or the arrow would not appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        mTitleName.setCompoundDrawables(null, null, drawableRight, null);
        mTitleRight.setText("热力图");
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getCLBaseActivity(), HeatMapAct.class);
                getCLBaseActivity().startActivity(intent);
            }
        });

        mSortView.setProductType(false);
        // The adapter survives view recreation and is created only once; setCourierOrderFragment
        // then passes the current fragment to it.
        if (mCourierExpressOrderAdapter == null) {
            mCourierExpressOrderAdapter = new CourierExpressTakeOrderAdapter(getCLBaseActivity());
        }
        mCourierExpressOrderAdapter.setCourierOrderFragment(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        titlePopup = new TitlePopup(getCLBaseActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titlePopup.addAction(new ActionItem("配送奖励"));
        titlePopup.addAction(new ActionItem("自动接单说明"));
    }

    private void setupListener() {

        txtOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CourierPlazaFragment.this.getCLBaseActivity(), CourierOrderTabActivity.class);
                startActivity(i);
            }
        });
        /**
         * 返回按钮监听
         */
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCLBaseActivity().finish();
            }
        });
        /**
         * Tab切换监听
         */
        mCommonHeaderView.getSegmentTabLayout().setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.d(TAG, "onTabSelect>>" + position);
                requestData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        /**
         * SortView选择监听
         */
        mSortView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Runs before every frame, but the body only acts when the sort view's visibility has
            // changed since the last frame, e.g. VISIBLE (0) to INVISIBLE (4).
            @Override
            public boolean onPreDraw() {
                if (mLastVisibility != mSortView.getVisibility()) {
                    mLastVisibility = mSortView.getVisibility();
                    if (mSortView.getVisibility() == View.VISIBLE) {
                        // The filter arrow points up (180 degrees) while the sort list is open and
                        // back to 0 when it closes.
                        ViewAnimator.animate(mImgFilterArrow).rotation(180).start();
                    } else {
                        ViewAnimator.animate(mImgFilterArrow).rotation(0).start();
                    }
                    boolean mNeedChange = false;
                    // The first reported choice always counts as a change and forces a reload;
                    // later ones reload only when they differ from the stored rule.
                    if (mOrderSortBy == null) {
                        mNeedChange = true;
                        mOrderSortBy = mSortView.getOrderSortBy();

                    } else if (!mOrderSortBy.equals(mSortView.getOrderSortBy())) {
                        mNeedChange = true;
                    }
                    if (mNeedChange) {
                        //重新设置排序规则,这里要对数据进行刷新
                        requestData();
                    }
                    mOrderSortBy = mSortView.getOrderSortBy();
                    mTitleName.setText(mSortView.getOrderSortBy().getTitle());
                }
                // Returning true lets the frame draw normally.
                return true;
            }
        });
        /**
         * 下来监听
         */
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
        /**
         * 加载更多监听
         */
        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more sends the same unpaged request as a refresh, and the adapter receives
                // the whole list again.
                requestData();
            }
        });
        /**
         * 顶部过滤排序监听
         */
        mTitleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between VISIBLE and INVISIBLE only; a GONE sort view becomes INVISIBLE.
                // The pre-draw listener reacts to the change.
                if (mSortView.getVisibility() == View.INVISIBLE) {
                    mSortView.setVisibility(View.VISIBLE);
                } else {
                    mSortView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequestHandleOrderTask != null) {
            mRequestHandleOrderTask.cancel();
            mRequestHandleOrderTask = null;
        }
        // Stops a pending order-list request when the view goes away.
        if (mRequestExpressOrderListTask != null) {
            mRequestExpressOrderListTask.cancel();
        }
    }

    private void requestData() {

        if (mSortView != null) {
            // Tab 0 switches the sort view to its order-type options; postInvalidate schedules a
            // redraw that is safe to request from any thread.
            mSortView.setOrderType(mCommonHeaderView.getSegmentTabLayout().getCurrentTab() == 0 ? true : false);
            mSortView.postInvalidate();
            // If the stored sort rule is not one of the options offered for this tab, the sort
            // view resets to its default, which also becomes the stored rule and the title.
            if (!mSortView.isContainOrderSortBy(mOrderSortBy)) {
                mSortView.resetOrderSortBy();
                mOrderSortBy = mSortView.getOrderSortBy();
                mTitleName.setText(mSortView.getOrderSortBy().getTitle());
            }
        }

        // Only tab 0 attaches the adapter and loads; any other tab leaves the list as it is.
        if (mCommonHeaderView.getSegmentTabLayout().getCurrentTab() == 0) {
            swipeTarget.setAdapter(mCourierExpressOrderAdapter);
            requestExpressOrderListTask();
        }

    }

    /**
     * 获取快递员待抢单列表
     */
    public void requestExpressOrderListTask() {
        // When the configured delivery latitude is 0, the position comes from the saved latitude
        // and longitude strings, which must parse as doubles.
        if (AppConfig.delivery_lat == 0 && AppConfig.delivery_lat == 0) {
            lat = Double.parseDouble(SpUtils.getSpString(MyShopApplication.getInstance(), "latitude"));
            lng = Double.parseDouble(SpUtils.getSpString(MyShopApplication.getInstance(), "longitude"));
        } else {
            lat = AppConfig.delivery_lat;
            lng = AppConfig.delivery_lon;
        }
        // A new request starts only when none exists or the previous one has FINISHED; a call made
        // while one is running is ignored rather than queued.
        if (mRequestExpressOrderListTask == null || mRequestExpressOrderListTask.getStatus().equals(CLTask.Status.FINISHED)) {
            mRequestExpressOrderListTask = new RequestTask<List<ExpressPO>>(getContext()) {

                @Override
                public void onRequestEnd(AppPO<List<ExpressPO>> po) {
                    // Replaces the adapter's data with the filtered list built in doInBackground.
                    mPageListPO = po.getData();
                    mCourierExpressOrderAdapter.setData(mPageListPO);
                }

                @Override
                public AppPO<List<ExpressPO>> doInBackground(Object... params) throws Exception {
                    // The API takes longitude before latitude.
                    AppPO<List<ExpressPO>> result = ApiManager.getInstance().obtainAwaitExpressOrderList(
                            createRequestBuilder(),
                            lng,
                            lat,
                            mOrderSortBy != null ? mOrderSortBy.name() : null);
                    if (result != null && result.getData() != null) {
                        List<ExpressPO> expressPOs = result.getData();
                        List<ExpressPO> newExpressList = new ArrayList<>();
                        long currentTime = new Date().getTime();//当前时间
                        // With no local profile the id stays null, and TextUtils.equals then
                        // treats orders with a null owner id as the user's own and drops them.
                        UserProfilePO localUserProfilePO = ApiManager.getInstance().getLocalUserProfilePO();
                        String localUserProfileId = null;
                        if (localUserProfilePO != null) {
                            localUserProfileId = localUserProfilePO.getId();
                        }
                        //过滤掉自己发布的订单和已超过结束时间的调度订单
                        if (expressPOs != null && expressPOs.size() > 0) {
                            for (int i = 0; i < expressPOs.size(); i++) {
                                ExpressPO expressPO = expressPOs.get(i);
                                // 快递员查看广场订单不显示自己发布的快递单：当前用户id=快递单ownerid，不显示
                                if (!TextUtils.equals(localUserProfileId, expressPO.getOwnerId())) {
                                    // An allot state that is neither empty nor the literal text
                                    // "null" marks a dispatched order, which is kept only until
                                    // its end time.
                                    if (!TextUtils.isEmpty(expressPO.getAllotState()) && !"null".equals(expressPO.getAllotState()) && expressPO.getAllotState() != null) {

                                        //调度状态订单超过结束时间不显示
                                        if (expressPO.getEndDealAt() > currentTime) {
                                            newExpressList.add(expressPO);
                                        }
                                    } else {
                                        newExpressList.add(expressPO);
                                    }
                                }
                            }
                            // The filtered list replaces the data only when the server returned a
                            // non-empty list; otherwise the result passes through unchanged.
                            result.setData(newExpressList);
                        }
                    }
                    return result;
                }

                @Override
                protected void onFinish() {
                    // Clears whichever spinner, refresh or load-more, started this request; the
                    // null check covers a view that has already been unbound.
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

            mRequestExpressOrderListTask.setShowErrorDialog(true);
            mRequestExpressOrderListTask.execute();
        }

    }

    /**
     * 快递员抢单
     *
     * @param mOrderId orderId
     */
    public void requestGrabExpressOrder(final String mOrderId) {
        // Each call builds a new task, so repeated taps can send more than one grab request.
        mRequestGrabExpressOrderTask = new RequestTask<Void>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // After a successful grab, opens the order's detail screen and closes the plaza's
                // activity.
                CourierExpressFragment.gotoFragment(getCLBaseActivity(), mOrderId);
                getCLBaseActivity().finish();

            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().grabExpressOrder(createRequestBuilder(), mOrderId);
            }

        };
        mRequestGrabExpressOrderTask.setShowProgressDialog(true);
        mRequestGrabExpressOrderTask.setShowErrorDialog(true);
        mRequestGrabExpressOrderTask.execute();
    }

    /**
     * 一键设置自动接单
     *
     * @param autoAllot autoAllot
     */
    public void requestSetAutoAllot(int autoAllot) {
        // No progress or error dialog is enabled here; success is reported only by the toast.
        mRequestAutoAllot = new RequestTask<Void>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                Toast.makeText(getCLBaseActivity(), "设置成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().setAutoAllot(createRequestBuilder(), autoAllot);
            }
        };
        mRequestAutoAllot.execute();

    }


    /**
     * 取消调度
     */
    public void requestAllotCancel(String allotId) {

        // The loading dialog is shown before the request starts and is dismissed in onFinish.
        LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
        mRequestAllotCancel = new RequestTask<Void>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // Reloads the plaza so the list reflects the cancelled dispatch.
                requestData();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().allotCancel(createRequestBuilder(), allotId);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();
            }
        };
        mRequestAllotCancel.setShowErrorDialog(true);
        mRequestAllotCancel.execute();
    }

    /**
     * 同意接受调度
     */
    public void requestAllotReceiver(String allotId, final String mOrderId) {

        LoadingDialog.Builder.getBuilder().setMessage("").show(getActivity());
        mRequestAllotReceiver = new RequestTask<Void>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // Accepting a dispatch leads to the same detail screen and activity exit as a
                // successful grab.
                CourierExpressFragment.gotoFragment(getCLBaseActivity(), mOrderId);
                getCLBaseActivity().finish();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().allotReceiver(createRequestBuilder(), allotId);
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();


            }
        };
        mRequestAllotReceiver.setShowErrorDialog(true);
        mRequestAllotReceiver.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, including the first time it appears and returns
        // from the heat map or order list.
        requestData();
    }
}
