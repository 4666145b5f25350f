/*
 * Shows a buyer's orders for one status tab in a paged pull-to-refresh list and runs the actions
 * each order's state allows. getInstance stores the tab key, and onCreateView reads it and loads
 * page 1. Refresh, load-more, reload, EventBus events and activity results all go through
 * getOrderList, which appends pages into mData, the list BuyerOrderAdapter also holds. Button
 * clicks branch on the order's state_desc text to pay, call, share, urge, evaluate, buy again or
 * ask for confirmation through dialog. The confirmation handler then cancels, confirms receipt or
 * opens refund(), a popup that loads refund or return reasons into MyAdapter and submits the one
 * picked.
 */
package cn.evberen.android.module.buyerOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.PayStyleActivity;
import cn.evberen.android.base.ErrorMessageDialog;
import cn.evberen.android.bean.BuyerOrder;
import cn.evberen.android.bean.BuyerOrderList;
import cn.evberen.android.bean.NewExtendOrderGoods;
import cn.evberen.android.bean.NewOrderTwoDatas;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.RefundReason;
import cn.evberen.android.bean.SuborderList;
import cn.evberen.android.fragment.BaseFragment;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.loadCallBack.NoBuyCallback;
import cn.evberen.android.util.Dialogs;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.util.ReminderDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * Implements XRecyclerView.LoadingListener so the list's pull-down and scroll-to-end gestures call
 * onRefresh and onLoadMore.
 */
public class NewAllOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    private BuyerOrderAdapter adapter;
    /**
     * Wraps mRecyclerView so it can switch between the loading, empty, error and content views;
     * created in initView.
     */
    private LoadService loadService;
    /**
     * Holds the reason popup built by the latest refund() call; the reason requests show it, and
     * the refund and return tasks dismiss it when they finish.
     */
    private PopupWindowHelper popupWindowHelper;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Each of these task fields keeps only the latest task of its kind; every new call overwrites
     * the reference.
     */
    private RequestTask<BuyerOrder> mRequestOrderList;
    private RequestTask<List<RefundReason>> mRequestReason;
    private RequestTask<Void> mRequestOrder;
    /**
     * Tab key taken from the arguments in onCreateView, sent with every list request and compared
     * in onEvent.
     */
    private String state_type = null;
    /**
     * The same list object is handed to the adapter in initView, so clearing or appending here
     * changes what the adapter holds.
     */
    private List<BuyerOrderList> mData = new ArrayList<>();
    /**
     * Next page to request: reset to 1 before a reload and raised by one after each page that
     * returns orders.
     */
    private int curpage = 1;
    private MyAdapter refundAdapter;
    /**
     * Reasons for the open popup; replaced by each reason response and indexed by the popup's
     * check handler.
     */
    private List<RefundReason> mReasonData = new ArrayList<>();
    /**
     * Filled by the reason popup: reason_id and reason_info when a reason is ticked, buyer_message
     * from the text box on submit.
     */
    private String buyer_message;
    private String reason_id;
    private String reason_info;

    /**
     * Creates a fragment for one tab, passing the status through the arguments bundle so
     * onCreateView can read it as state_type.
     */
    public static NewAllOrderFragment getInstance(String status) {
        NewAllOrderFragment fragment = new NewAllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("state_type", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar(1);
        // Registration lets onEvent receive OrderMsgBean posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_order, null);
        // Binding must come first, since initView uses mRecyclerView.
        ButterKnife.bind(this, view);
        state_type = getArguments().getString("state_type");
        // initView creates the adapter that initListener attaches click handlers to, so this order
        // is required.
        initView();
        initListener();
        // Every new view starts again from page 1.
        curpage = 1;
        getOrderList(curpage);
        return view;
    }

    private void initView() {
        // LoadSir's retry view reloads from page 1, showing the loading view while it waits.
        loadService = LoadSir.getDefault().register(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                curpage = 1;
                getOrderList(curpage);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.arrow);
        // The adapter gets mData itself, not a copy, so later appends in getOrderList reach it
        // through the shared list.
        adapter = new BuyerOrderAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLoadingListener(this);
        // The loading view stays until the first list response replaces it with content, empty or
        // error.
        loadService.showCallback(LoadingCallback.class);
    }

    @Override
    public void onRefresh() {
        // A pull-down discards the loaded pages and asks for page 1 again.
        curpage = 1;
        getOrderList(curpage);
    }

    @Override
    public void onLoadMore() {
        // curpage was already advanced past the last page that returned orders, so this asks for
        // the next one: after page 1 arrives with orders, curpage is 2.
        getOrderList(curpage);
    }

    private void initListener() {
        adapter.setOnClick(new BuyerOrderAdapter.OnClick() {
            @Override
            public void onLeftClick(int position) {
                // Rapid repeat taps are ignored so one press does not start two dialogs or
                // requests.
                if (!ClickUtils.isFastDoubleClick()) {
                    // The left button's action depends on the order's state text; the same text
                    // decides what the right button and the confirmation handler do.
                    String stateDesc = mData.get(position).getState_desc();
                    if ("待付款".equals(stateDesc)) {
                        // The "L" flag tells the confirmation handler this came from the left
                        // button.
                        dialog("是否确认取消订单?", position, "L");
                    } else if ("待接单".equals(stateDesc) || "待发货".equals(stateDesc) || "待自提".equals(stateDesc) || "拣货中".equals(stateDesc)) {
                        dialog("是否确认申请退款?", position, "L");
                    } else if ("待收货".equals(stateDesc)) {
                        dialog("是否确认申请退货?", position, "L");
                    } else if ("已完成".equals(stateDesc)) {
                        // The store id is passed as text; buyAgain parses it back to an int when
                        // it opens the store page.
                        buyAgain(mData.get(position).getOrder_id(), mData.get(position).getStore_id() + "");
                    } else if ("退款中".equals(stateDesc) || "仲裁中".equals(stateDesc) || "退货中".equals(stateDesc)) {
                        // Orders in a dispute state call the store's own phone; a failed refund
                        // calls a fixed number instead.
                        AppUtil.call(getActivity(), mData.get(position).getStore_phone());
                    } else if ("退款失败".equals(stateDesc)) {
                        AppUtil.call(getActivity(), "400-000-0000");
                    } else if ("待拼团".equals(stateDesc)) {
                        UMImage image = new UMImage(getActivity(), mData.get(position).getExtend_order_goods().get(0).getGoods_image());
                        // The share dialog gets the number of members still missing from the group
                        // order, for example 5 required minus 3 joined gives 2.
                        Dialogs.share(getActivity(),mData.get(position).getExtend_pintuan().getPintuanOrderNum()-mData.get(position).getExtend_pintuan().getNowMemberNum());
                        // Dialogs.onClick is a static field, so each share replaces the previous
                        // handler; it reads position from this click.
                        Dialogs.onClick = new Dialogs.OnClick() {
                            @Override
                            public void onClick(int flag) {
                                SHARE_MEDIA share_media= null;
                              // Flags 0 to 3 pick the share target; any other flag leaves
                              // share_media null.
                              switch (flag){
                                  case 0:
                                      share_media=SHARE_MEDIA.WEIXIN;
                                      break;
                                  case 1:
                                      share_media=SHARE_MEDIA.WEIXIN_CIRCLE;
                                      break;
                                  case 2:
                                      share_media=SHARE_MEDIA.SINA;
                                      break;
                                  case 3:
                                      share_media=SHARE_MEDIA.QQ;
                                      break;
                              }
                                // The shared link carries the first item's goods id and the
                                // order's group number, with the store name, image, item price and
                                // group price as share content.
                                MyShopApplication.getInstance().shareStorecantuan(getActivity(), share_media, "http://www.shop.example/new/new_shop/merge.html?goodsId="+mData.get(position).getExtend_order_goods().get(0).getGoods_id()+"&pintuan_num="+mData.get(position).getPintuanInfoNum(),
                                        mData.get(position).getStore_name(),image,mData.get(position).getExtend_order_goods().get(0).getGoods_price()+"", mData.get(position).getExtend_pintuan().getPintuanPrice()+"",
                                        mData.get(position).getExtend_order_goods().get(0).getGoods_name());
                            }
                        };
                    }
                }
            }

            @Override
            public void onRightClick(int position) {
                if (!ClickUtils.isFastDoubleClick()) {
                    // The right button acts on the same state texts as the left one, but usually
                    // with a different action.
                    BuyerOrderList order=mData.get(position);
                    String stateDesc = mData.get(position).getState_desc();
                    if ("待付款".equals(stateDesc)) {
                        // A pending payment is wrapped as a one-suborder payment bundle so the
                        // payment screen can treat it like a new order.
                        SuborderList suborderList = new SuborderList();
                        suborderList.setOrder_id(order.getOrder_id());
                        suborderList.setStore_id(order.getStore_id());
                        suborderList.setStore_name(order.getStore_name());
                        suborderList.setSince_hand(order.getSince_hand());
                        List<SuborderList> list = new ArrayList<>();
                        list.add(suborderList);
                        NewOrderTwoDatas orderTwoDatas = new NewOrderTwoDatas();
                        orderTwoDatas.setPay_sn(order.getPay_sn());
                        orderTwoDatas.setSuborder_list(list);
                        orderTwoDatas.setSurplusTime(order.getSurplusTime());
                        Intent is = new Intent(getActivity(), PayStyleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", orderTwoDatas);
                        is.putExtra("total_price", order.getOrder_amount());
                        is.putExtra("pay_type", "shop_nc");
                        is.putExtras(bundle);
                        // Request code 10001 makes onActivityResult reload page 1 when the payment
                        // screen returns data.
                        startActivityForResult(is, 10001);
                    } else if ("待接单".equals(stateDesc) || "待自提".equals(stateDesc) || "拣货中".equals(stateDesc)) {
                        AppUtil.call(getActivity(), order.getStore_phone());
                    } else if ("待发货".equals(stateDesc)) {
                        // Shows the urge prompt; only its confirm button sends the request.
                        reminding(order.getOrder_id()+"");
                    } else if ("待收货".equals(stateDesc)) {
                        // orderStatus splits the awaiting-receipt state: below 3 offers a refund,
                        // 3 or more offers confirming receipt, so status 2 leads to refund and
                        // status 3 to orderConfirm.
                        if (order.getOrderStatus() < 3) {
                            dialog("是否确认申请退款?", position, "R");
                        } else {
                            dialog("是否确认收货?", position, "R");
                        }
                    } else if ("已完成".equals(stateDesc)) {
                        // Only orders not yet rated open the evaluation screen; request code 10000
                        // reloads the list when it returns data.
                        if ("未评价".equals(order.getEvaluation_state())) {
                            Intent intent = new Intent(getActivity(), NewEvaluateOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("list", order);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 10000);
                        }
                    } else if ("退款中".equals(stateDesc) || "仲裁中".equals(stateDesc) || "退货中".equals(stateDesc)) {
                        AppUtil.call(getActivity(), "400-000-0000");
                    } else if ("已取消".equals(stateDesc) || "已退款".equals(stateDesc) || "已退货".equals(stateDesc)) {
                        buyAgain(order.getOrder_id(), order.getStore_id() + "");
                    }else if ("待拼团".equals(stateDesc)) {
                        // This passes the "L" flag even from the right button, so the handler
                        // cancels the group order.
                        dialog("是否确认取消订单?", position, "L");
                    }else if("待验货".equals(stateDesc)){
                        dialog("是否确认申请退款?", position, "R");
                    }
                }
            }
        });
        // Confirmation handler; it gets the position and the "L" or "R" flag that the click
        // handlers passed to dialog and looks the order up again in mData.
        dialog = new Dialog() {
            @Override
            public void function(int position, String flag) {
                BuyerOrderList order=mData.get(position);
                String stateDesc= order.getState_desc();
                switch (flag) {
                    case "L":
                        // Unpaid and group-waiting orders are cancelled outright; those already
                        // paid go through the reason popup instead.
                        if ("待付款".equals(stateDesc)||"待拼团".equals(stateDesc)) {
                            orderCancel(mData.get(position).getOrder_id());
                        }  else if( "待收货".equals(stateDesc) || "待接单".equals(stateDesc) || "待发货".equals(stateDesc) || "待自提".equals(stateDesc) || "拣货中".equals(stateDesc) ) {
                            refund(position);
                        }
                        break;
                    case "R":
                        // Applies the same orderStatus split as the right button, so the confirmed
                        // action matches the question shown.
                        if ("待收货".equals(stateDesc)) {
                            if (order.getOrderStatus() < 3) {
                                refund(position);
                            } else {
                                orderConfirm(mData.get(position).getOrder_id());
                            }
                        }else if("待验货".equals(stateDesc)){
                            refund(position);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads page 1 for the 10086 code on every tab; codes 0, 1 and 2 reload only the tab whose
     * key is "all", "start_cargo" or "after_sale".
     */
    public void onEvent(OrderMsgBean event) {
        if (event.getMsg() == 10086) {
            curpage = 1;
            getOrderList(curpage);
        } else if (event.getMsg() == 0 && state_type.equals("all")) {
            curpage = 1;
            getOrderList(curpage);
        } else if (event.getMsg() == 1 && state_type.equals("start_cargo")) {
            curpage = 1;
            getOrderList(curpage);
        } else if (event.getMsg() == 2 && state_type.equals("after_sale")) {
            curpage = 1;
            getOrderList(curpage);
        }
    }


    /**
     * 获取订单信息
     */
    private void getOrderList(int cur) {
        // cur only decides whether this response resets the list and the view state; the request
        // itself sends the curpage field, page size 10 and the tab key.
        mRequestOrderList = new RequestTask<BuyerOrder>(this.getActivity()) {
            @Override
            public void onRequestEnd(AppPO<BuyerOrder> po) {
                // Both spinners are stopped on every response, since either gesture could have
                // started this load.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.refreshComplete();
                // A response with no data posts no count and reaches the empty-state branch below.
                if (po.getData() != null) {
                    EventBus.getDefault().post(po.getData().getCount_num());
                }
                // Only a page-1 response clears mData and picks between the empty view and the
                // content view; later pages just append.
                if (cur == 1) {
                    mData.clear();
                    if (po.getData() == null || po.getData().getOrder_list().size() == 0) {
                        loadService.showCallback(NoBuyCallback.class);
                    }else{
                        loadService.showSuccess();
                    }
                }
                // curpage grows only when orders arrive, so an empty page leaves it unchanged and
                // the next load-more asks for the same page again.
                if (po.getData() != null && po.getData().getOrder_list() != null && po.getData().getOrder_list().size() > 0) {
                    curpage += 1;
                    mData.addAll(po.getData().getOrder_list());
                    adapter.setData(mData);
                }
            }

            @Override
            public void onError(AppPO<BuyerOrder> po) {
                super.onError(po);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.refreshComplete();
                if (cur == 1) {
                    loadService.showCallback(ErrorCallback.class);
                }
            }


            @Override
            public AppPO<BuyerOrder> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getBuyerOrder(createRequestBuilder(), curpage, 10, state_type);
            }
        };
        mRequestOrderList.execute();
    }

    /**
     * 取消订单
     */
    private void orderCancel(final int order_id) {
        // A loading dialog covers the request and is dismissed in onFinish; a successful cancel
        // reloads page 1 so the order shows its new state.
        ToastUtil.showLodingDialog(this.getActivity(), "");
        mRequestOrder = new RequestTask<Void>(this.getActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                curpage = 1;
                getOrderList(curpage);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().buyerOrderCancel(createRequestBuilder(), order_id);

            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ToastUtil.dissMissDialog();
            }
        };
        mRequestOrder.execute();
    }

    /**
     * 申请退款
     */
    private void orderRefund(final int order_id, String reason, String message) {
        // Sends the reason text and message as a refund; on finish it hides the loading dialog and
        // the reason popup, and on success reloads page 1.
        ToastUtil.showLodingDialog(getActivity(), "");
        mRequestOrder = new RequestTask<Void>(this.getActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                curpage = 1;
                getOrderList(curpage);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderRefund(createRequestBuilder(), order_id, reason, message);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ToastUtil.dissMissDialog();
                if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
                    popupWindowHelper.dismiss();
                }
            }
        };
        mRequestOrder.execute();
        // Error dialogs are turned on for refund failures.
        mRequestOrder.setShowErrorDialog(true);

    }

    /**
     * 申请退货
     */
    private void orderReturns(final int order_id, String reason_id, String reason_info, String buyer_msg) {
        // Unlike orderRefund, a return also sends the picked reason_id; finishing and reloading
        // work the same way.
        ToastUtil.showLodingDialog(getActivity(), "");
        mRequestOrder = new RequestTask<Void>(this.getActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                curpage = 1;
                getOrderList(curpage);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderReturns(createRequestBuilder(), order_id, reason_id, reason_info, buyer_msg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ToastUtil.dissMissDialog();
                if (popupWindowHelper != null && popupWindowHelper.isShowing()) {
                    popupWindowHelper.dismiss();
                }
            }
        };
        mRequestOrder.execute();
        mRequestOrder.setShowErrorDialog(true);
    }

    /**
     * 获取申请退货原因
     */
    private void orderReturnsReason() {
        // Return reasons replace mReasonData and the popup is only shown once they arrive, so it
        // never opens with the previous list.
        mRequestReason = new RequestTask<List<RefundReason>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<RefundReason>> po) {
                mReasonData = po.getData();
                refundAdapter.setData(mReasonData);
                popupWindowHelper.showFromBottom(mRecyclerView);
            }

            @Override
            public AppPO<List<RefundReason>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderReturnsReason(createRequestBuilder());
            }
        };
        mRequestReason.execute();
    }

    /**
     * 获取申请退款原因
     */
    private void orderRefundReason() {
        // Same as orderReturnsReason but loads the refund reasons.
        mRequestReason = new RequestTask<List<RefundReason>>(getActivity()) {
            @Override
            public void onRequestEnd(final AppPO<List<RefundReason>> po) {
                mReasonData = po.getData();
                refundAdapter.setData(mReasonData);
                popupWindowHelper.showFromBottom(mRecyclerView);
            }

            @Override
            public AppPO<List<RefundReason>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderRefundReason(createRequestBuilder());
            }
        };
        mRequestReason.execute();
    }

    /**
     * 确认收货
     */
    private void orderConfirm(int order_id) {
        // After a successful confirmation a message dialog is shown and page 1 reloads.
        ToastUtil.showLodingDialog(getActivity(), "");
        mRequestOrder = new RequestTask<Void>(this.getActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ErrorMessageDialog.Builder.newBuilder()
                        .setMessage("确认成功")
                        .setBtn("确定")
                        .show(NewAllOrderFragment.this.getActivity());
                curpage = 1;
                getOrderList(curpage);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderConfirm(createRequestBuilder(), order_id);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ToastUtil.dissMissDialog();
            }
        };
        mRequestOrder.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the evaluation and payment screens trigger a reload only when they return a data
        // intent.
        if (requestCode == 10000 && data != null) {
            curpage = 1;
            getOrderList(curpage);
        } else if (requestCode == 10001 && data != null) {
            curpage = 1;
            getOrderList(curpage);
        }
    }

    /**
     * Sends the urge request for one order behind a loading dialog and shows a toast when it
     * succeeds.
     */
    public void orderUrge(String orderId) {
        ToastUtil.showLodingDialog(getActivity(), "正催促");
        RequestTask<Void> mRequestStore = new RequestTask<Void>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.showToast(NewAllOrderFragment.this.getActivity(), "已经帮你催促商家发货");
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().doUrgeOrder(createRequestBuilder(), orderId);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
    }

    /**
     * Asks the server to reorder an order's items, then opens the store page for storeId on
     * success.
     */
    public void buyAgain(int orderId, final String storeId) {
        mRequestOrder = new RequestTask<Void>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                try {
                    NewStoreMoreHundredActivity.startActivity(NewAllOrderFragment.this.getActivity(), null, Integer.parseInt(storeId));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().buyAgain(createRequestBuilder(), orderId);
            }
        };
        mRequestOrder.setShowErrorDialog(true);
        mRequestOrder.execute();
    }

    /**
     * Asks for confirmation before urging the store to ship; choosing "是" calls orderUrge with the
     * same id.
     */
    public void reminding( final String id) {
        ReminderDialog.Builder.newBuilder()
                .setTitle("提示").setMessage("您确定催促商家发货？")
                .setTxtLeft("否", null)
                .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        orderUrge(id);
                    }
                }).createDialog(getActivity()).show();
    }

    /**
     * Builds a new reason popup each time, picks refund or return reasons from the order state,
     * and submits the reason the user ticks.
     */
    private void refund(final int position) {
        final BuyerOrderList order=mData.get(position);
        final String stateDesc = order.getState_desc();
        // Clearing both fields stops a reason picked in an earlier popup from counting here.
        reason_id = null;
        reason_info = null;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_reason, null);
        popupWindowHelper = new PopupWindowHelper(view);
        final ListView listView = (ListView) view.findViewById(R.id.mRefundListView);
        final Button submit = (Button) view.findViewById(R.id.submit);
        final EditText text = (EditText) view.findViewById(R.id.edittext);
        TextView title = (TextView) view.findViewById(R.id.title);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        final String s;
        // States outside this list get return reasons, as does an awaiting-receipt order with
        // orderStatus above 2; all others get refund reasons. For example, status 3 gives the
        // return title and status 2 the refund title.
        if (!("待接单".equals(stateDesc) || "待发货".equals(stateDesc) || "待收货".equals(stateDesc)|| "待验货".equals(stateDesc)|| "待自提".equals(stateDesc) || "拣货中".equals(stateDesc))) {
            orderReturnsReason();
            title.setText(s = "申请退货原因");
        } else if ("待收货".equals(stateDesc) && order.getOrderStatus() > 2) {
            orderReturnsReason();
            title.setText(s = "申请退货原因");
        } else {
            orderRefundReason();
            title.setText(s = "申请退款原因");
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    buyer_message = text.getText().toString();
                    // reason_info and reason_id are fragment fields cleared each time this popup
                    // opens, so only a reason picked here counts as chosen.
                    if (!TextUtils.isEmpty(reason_info)) {
                        // Submit splits 待收货 by getOrderStatus as the title does, so a 待收货
                        // order whose popup was titled as a return goes through orderReturns.
                        // reason_id is sent only for returns.
                        if ("待接单".equals(stateDesc) || "待发货".equals(stateDesc) || ("待收货".equals(stateDesc) && order.getOrderStatus() <= 2) ||"待验货".equals(stateDesc)|| "待自提".equals(stateDesc) || "拣货中".equals(stateDesc)) {
                            orderRefund(mData.get(position).getOrder_id(), reason_info, buyer_message);
                        } else {
                            orderReturns(mData.get(position).getOrder_id(), reason_id, reason_info, buyer_message);
                        }
                    } else {
                        // With no reason ticked, the toast names the popup's own title as the
                        // thing to choose.
                        ShowToast("请选择" + s);
                    }
                }
            }
        });
        // A new adapter is made for each popup over the current mReasonData; the reason response
        // then replaces its list.
        refundAdapter = new MyAdapter(getActivity(), mReasonData);
        listView.setAdapter(refundAdapter);
        refundAdapter.setOnCheck(new MyAdapter.OnCheck() {
            @Override
            public void onCheck(int pos) {
                // Unchecking every reason before checking the one picked keeps at most one reason
                // selected.
                for (RefundReason reason : mReasonData) {
                    reason.setChecked(false);
                }
                mReasonData.get(pos).setChecked(true);
                refundAdapter.notifyDataSetChanged();
                reason_id = mReasonData.get(pos).getReason_id();
                reason_info = mReasonData.get(pos).getReason_info();
            }
        });
    }

    /**
     * List adapter for the reason popup: one row per reason with a checkbox whose clicks go to
     * OnCheck.
     */
    public static class MyAdapter extends BaseAdapter {
        private List<RefundReason> mData;
        private Context mContext;
        private OnCheck onCheck;

        public MyAdapter(Context context, List<RefundReason> data) {
            mContext = context;
            mData = data;
        }

        public void setData(List<RefundReason> data) {
            // An empty list is swapped for a new empty list, so the adapter then no longer shares
            // the caller's list object.
            mData = data.isEmpty() ? new ArrayList<RefundReason>() : data;
            notifyDataSetChanged();
        }

        public void setOnCheck(OnCheck onCheck) {
            this.onCheck = onCheck;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are reached by position through mData, so item and id lookups are not used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reused rows keep their views in the ViewHolder tag, so only new rows are inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_refund_reason, null);
                holder.text = (TextView) convertView.findViewById(R.id.text);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(mData.get(position).getReason_info());
            // The checkbox is set from the model on every bind, so a reused row never keeps a
            // stale tick.
            if (mData.get(position).isChecked()) {
                holder.check.setChecked(true);
            } else {
                holder.check.setChecked(false);
            }
            // The listener is rebound on each bind so it reports this row's current position;
            // onCheck must be set before any row is clicked.
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheck.onCheck(position);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView text;
            CheckBox check;
        }

        public interface OnCheck {
            void onCheck(int position);
        }
    }
}
