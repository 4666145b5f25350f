/*
 * Lists a store's orders in the start_send state page by page and lets the seller ship or cancel
 * each one. goPay, dosends and cancelOrder each queue a POST carrying the store key on the
 * application's NoHttp queue, tagged with a what code, and one MyListener class routes each reply
 * by that code. A list reply replaces or extends mDataList, and a ship or cancel reply removes the
 * row at pos. After each successful change the CountNum object is posted on EventBus, and the
 * empty-state view is toggled after each successful reply.
 */
package cn.evberen.android.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.adapter.ToBePaidAdapter;
import cn.evberen.android.bean.CountNum;
import cn.evberen.android.bean.OrderList;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.StoreOrderState;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.fragment.BaseFragment;
import cn.evberen.android.util.ToastUtils;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发货页.
 */

public class StartSendFragment extends BaseFragment {
    @BindView(R.id.mToBePaidListView) ListView mToBePaidListView;
    @BindView(R.id.mSwipeToLoadLayout) SwipyRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.NoneOrder) AutoRelativeLayout NoneOrder;
    private ToBePaidAdapter adapter;
    /**
     * Backing list shared with the adapter; rows are added by list replies and removed by ship or
     * cancel replies.
     */
    private List<OrderList> mDataList;
    private int startIndex = 0;
    /**
     * Holds the last parsed list reply; only its order list and count are read.
     */
    private StoreOrderState mData = new StoreOrderState();
    /**
     * Page to request next: 1 after a refresh, then raised by one on each load-more.
     */
    private int curpage = 1;
    /**
     * Row chosen in the dialog callback, read later by the ship or cancel reply to know which row
     * to remove.
     */
    private int pos = 0;
    /**
     * The what codes tag each queued request so that onSucceed can pick the matching parse branch.
     */
    private static final int START_SEND = 0;
    private static final int DOSENDS = 1;
    private static final int CANCEL_ORDER = 2;
    /**
     * Per-state order counts from the last list reply, decremented locally after each ship or
     * cancel.
     */
    private CountNum countNum = new CountNum();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar(1);
        // Registration lets onEvent receive OrderMsgBean posts; it is undone in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tobe_paid, null);
        ButterKnife.bind(this, view);
        // The views must be bound first, because both calls use the bound fields.
        initListener();
        initSwipeFresh();
        return view;
    }

    private void initSwipeFresh() {
        mDataList = new ArrayList<OrderList>();
        adapter = new ToBePaidAdapter(getActivity(), mDataList);
        mToBePaidListView.setAdapter(adapter);
        mSwipeToLoadLayout.setFirstIndex(startIndex);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }

    private void initListener() {
        dialog = new Dialog() {
            @Override public void function(int position, String flag) {
                // The list may have shrunk since the item was shown, so a stale position is turned
                // into a toast instead of an index error.
                if (position >= mDataList.size()) {
                    ToastUtil.showToast(MyShopApplication.getInstance(), "请刷新列表再试");
                } else {
                    // "L" cancels the order and any other flag ships it; the left and right item
                    // clicks below pass "L" and "R" to dialog().
                    if (("L").equals(flag)) {
                        pos = position;
                        cancelOrder(mDataList.get(position).getOrder_id());
                    } else {
                        pos = position;
                        dosends(mDataList.get(position).getOrder_id());
                    }
                }
            }
        };
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh(int curpage) {
                // The parameter shadows the field, so the field is set explicitly; a refresh
                // always restarts at page 1.
                StartSendFragment.this.curpage = 1;
                goPay(StartSendFragment.this.curpage);
            }

            @Override public void onLoad(int direction) {
                // Example: after a refresh curpage is 1, and two load-mores request pages 2 and 3,
                // whose rows are appended.
                curpage++;
                goPay(curpage);
            }
        });
    }

    private void goPay(int curpage) {
        // Stops the pull spinner before sending; onFinish also clears it once the reply arrives.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }

        Request<String> request = NoHttp.createStringRequest(
                "https://www.shop.example/new/mobile/index.php?act=seller_order&op=order_list2&page=10&curpage="
                        + curpage, RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("state_type", "start_send");
        // Tagged START_SEND, so onSucceed parses the reply as an order page.
        MyShopApplication.getNohttps().add(START_SEND, request, new MyListener());
    }

    /**
     * Delivered by EventBus for each posted OrderMsgBean; only message 2 reloads the list from
     * page 1.
     */
    public void onEvent(OrderMsgBean event) {
        if (event.getMsg() == 2) {
            refresh();
        }
    }

    @Override public void onResume() {
        super.onResume();

        // Only logs when the fragment is visible; no request is sent here.
        if (getUserVisibleHint()) {
            DebugUtils.printLogD("可见请求2");

        }
    }

    private void refresh() {
        curpage = 1;
        goPay(curpage);
    }

    /**
     * 发货
     */
    private void dosends(String order_id) {
        // The loading dialog opened here is closed in onFinish or onFailed.
        ToastUtil.showLodingDialog(getActivity(), "");
        Request<String> request = NoHttp.createStringRequest(
                "https://www.shop.example/new/mobile/index.php?act=seller_order&op=dosends", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("order_id", order_id);
        // Tagged DOSENDS, so the reply removes the row at pos and lowers the start_send count.
        MyShopApplication.getNohttps().add(DOSENDS, request, new MyListener());
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String order_id) {
        ToastUtil.showLodingDialog(getActivity(), "");

        Request<String> request = NoHttp.createStringRequest(
                "https://www.shop.example/new/mobile/index.php?act=seller_order&op=order_cancel", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("order_id", order_id);
        // Tagged CANCEL_ORDER; the reply is handled like a ship reply, but the adapter state is
        // not set again.
        MyShopApplication.getNohttps().add(CANCEL_ORDER, request, new MyListener());
    }

    /**
     * One instance is created per request; the what argument tells the callbacks which request
     * replied.
     */
    public class MyListener implements OnResponseListener<String> {
        @Override public void onStart(int what) {

        }

        @Override public void onSucceed(int what, Response<String> response) {
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            switch (what) {
                case START_SEND:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        // The integer code is turned into a string and compared with "200"; any
                        // other code goes to the error branch.
                        String code = json.getInt("code") + "";
                        if ("200".equals(code)) {
                            String datas = json.getString("datas");
                            Type listType = new TypeToken<StoreOrderState>() {}.getType();
                            Gson gson = new Gson();
                            StoreOrderState list = gson.fromJson(datas, listType);
                            mData = list;
                            // Reads the field, not the requested page: page 1 replaces the list,
                            // and a later page appends its orders after the existing rows.
                            if (curpage == 1) {
                                mDataList.clear();
                                mDataList.addAll(mData.getOrder_list());
                            } else {
                                for (int i = 0; i < mData.getOrder_list().size(); i++) {
                                    mDataList.add(mData.getOrder_list().get(i));
                                }
                            }
                            countNum = list.getCount_num();
                            // Shares the server's per-state counts with other subscribers.
                            EventBus.getDefault().post(countNum);
                            adapter.setState("start_send");
                            adapter.setData(mDataList);
                            adapter.notifyDataSetChanged();
                            // Both click handlers are set again after each successful page load;
                            // each one asks for confirmation via dialog() with its flag.
                            adapter.setOnItemRightClick(new ToBePaidAdapter.OnItemRightClick() {
                                @Override public void onClick(int position, String text) {
                                    if (!ClickUtils.isFastDoubleClick()) {
                                        dialog("是否确认发货?", position, "R");
                                    }
                                }
                            });
                            adapter.setOnItemLeftClick(new ToBePaidAdapter.OnItemLeftClick() {
                                @Override public void onClick(int position, String text) {
                                    if (!ClickUtils.isFastDoubleClick()) {
                                        dialog("是否确认取消订单?", position, "L");
                                    }
                                }
                            });
                        } else {
                            // On an error code, datas is parsed as an object and its error text is
                            // toasted; a reply of another shape raises JSONException, which is
                            // only printed.
                            JSONObject json1 = new JSONObject(response.get());
                            JSONObject datas1 = json1.getJSONObject("datas");
                            String error = datas1.getString("error");
                            ToastUtils.showToast(getActivity(), error);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case DOSENDS:
                    try {
                        JSONObject json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        if ("200".equals(code + "")) {
                            String datas = json.getString("datas");
                            // Removes the row whose action was confirmed, then redraws the list
                            // with the same adapter state.
                            mDataList.remove(pos);
                            adapter.setState("start_send");
                            adapter.setData(mDataList);
                            adapter.notifyDataSetChanged();
                            // start_send is the server's count from the last load, less this order.
                            countNum.setStart_send(countNum.getStart_send() - 1);
                            EventBus.getDefault().post(countNum);
                            ToastUtils.showToast(getActivity(), datas);
                        } else {
                            JSONObject json1 = new JSONObject(response.get());
                            JSONObject datas1 = json1.getJSONObject("datas");
                            String error = datas1.getString("error");
                            ToastUtils.showToast(getActivity(), error);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case CANCEL_ORDER:
                    try {
                        JSONObject json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        if ("200".equals(code + "")) {
                            String datas = json.getString("datas");
                            mDataList.remove(pos);
                            adapter.setData(mDataList);
                            adapter.notifyDataSetChanged();
                            // Cancelling also takes the order out of the start_send count, the
                            // same as shipping.
                            countNum.setStart_send(countNum.getStart_send() - 1);
                            EventBus.getDefault().post(countNum);
                            ToastUtils.showToast(getActivity(), datas);
                        } else {
                            JSONObject json1 = new JSONObject(response.get());
                            JSONObject datas1 = json1.getJSONObject("datas");
                            String error = datas1.getString("error");
                            ToastUtils.showToast(getActivity(), error);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
            // Shows the empty-order view whenever the adapter has no rows after the reply is
            // handled.
            if (adapter == null || adapter.getCount() == 0) {
                NoneOrder.setVisibility(View.VISIBLE);
            } else {
                NoneOrder.setVisibility(View.GONE);
            }
        }

        /**
         * On failure the spinner and the loading dialog are cleared and the list is left as it
         * was.
         */
        @Override public void onFailed(int what, Response<String> response) {
            mSwipeToLoadLayout.setRefreshing(false);
            ToastUtil.dissMissDialog();
        }

        /**
         * Runs after success or failure, so the loading dialog from ship or cancel is closed in
         * both cases.
         */
        @Override public void onFinish(int what) {
            mSwipeToLoadLayout.setRefreshing(false);
            ToastUtil.dissMissDialog();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
