/*
 * Shows a seller's orders in the "start_cargo" state as a paged, pull-to-refresh list and lets the
 * seller cancel an order or open its delivery info. Pull-down and load-more both go through goPay,
 * which queues a request tagged START_CARGO; MyListener parses the reply, then replaces (page 1)
 * or extends mDataList and posts the order counts over EventBus. A cancel passes through dialog
 * with flag "L", stores the row index in pos and queues a CANCEL_ORDER request; on success that
 * row is removed and the start_cargo count is lowered by one. An OrderMsgBean with msg 3 reloads
 * page one.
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
import cn.evberen.android.view.DeliveryInfoDialog;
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

public class StartCargoFragment extends BaseFragment {
    @BindView(R.id.mToBePaidListView)
    ListView mToBePaidListView;

    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.NoneOrder)
    AutoRelativeLayout NoneOrder;

    private ToBePaidAdapter adapter;

    private List<OrderList> mDataList;          //表格的详细数据
    private DeliveryInfoDialog delieveInfoDialog;
    /**
     * Request tags passed to the queue and handed back as `what`, which lets the single MyListener
     * class tell list replies from cancel replies.
     */
    private static final int START_CARGO = 0;
    private static final int CANCEL_ORDER = 1;

    private int startIndex = 0;
    private StoreOrderState mData = new StoreOrderState();
    /**
     * Current page, where 1 means the reply replaces the list and higher values append to it.
     * onSucceed reads this field rather than the argument goPay received.
     */
    private int curpage = 1;
    /**
     * Latest counts from the server; a successful cancel decrements its start_cargo value locally
     * before reposting it.
     */
    private CountNum countNum = new CountNum();
    /**
     * Row index of the order being cancelled, saved before the request is sent and read when the
     * cancel reply arrives.
     */
    private int pos = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar(1);
        // Paired with unregister in onDestroy so that onEvent receives OrderMsgBean posts.
        EventBus.getDefault().register(this);
        delieveInfoDialog = new DeliveryInfoDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tobe_paid, null);
        // Binding must happen before initSwipeFresh and initListener, because both use the bound
        // views.
        ButterKnife.bind(this, view);

        initSwipeFresh();
        initListener();

        return view;
    }

    /**
     * mDataList is created once and handed to the adapter, and later setData calls pass the same
     * list object back.
     */
    private void initSwipeFresh() {
        mDataList = new ArrayList<>();
        adapter = new ToBePaidAdapter(getActivity(), mDataList);
        mToBePaidListView.setAdapter(adapter);
        mSwipeToLoadLayout.setFirstIndex(startIndex);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }

    /**
     * Relies on adapter already existing, which is why it runs after initSwipeFresh.
     */
    private void initListener() {
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int index) {
                // A pull-down always restarts at page 1, while onLoad raises the page before
                // requesting it; for example, after pages 1 and 2 are shown, the next load asks
                // for page 3.
                curpage = 1;
                goPay(curpage);
            }

            @Override
            public void onLoad(int index) {
                curpage++;
                goPay(curpage);
            }
        });
        adapter.setOnItemLeftClick(new ToBePaidAdapter.OnItemLeftClick() {
            @Override
            public void onClick(int position, String text) {
                // Taps that ClickUtils reports as fast repeats are ignored, so one tap opens one
                // confirmation.
                if (!ClickUtils.isFastDoubleClick()) {
                    dialog("是否确认取消订单?", position, "L");
                }
            }
        });
        // The callback receives the row and flag given to dialog(...) above. Only "L" triggers a
        // cancel, and pos is stored first so the reply handler knows which row to drop.
        dialog = new Dialog() {
            @Override
            public void function(int position, String flag) {
                if ("L".equals(flag)) {
                    pos = position;
                    cancelOrder(mDataList.get(position).getOrder_id());

                }
            }
        };

        adapter.setOnItemRightClick(new ToBePaidAdapter.OnItemRightClick() {
            @Override
            public void onClick(int position, String text) {
                // Opens the delivery info dialog for the tapped row's order id; no request is made
                // here.
                delieveInfoDialog.showDialog(mDataList.get(position).getOrder_id());
            }
        });

    }

    /**
     * EventBus calls this for each posted OrderMsgBean; only msg 3 reloads page one, and every
     * other value is ignored.
     */
    public void onEvent(OrderMsgBean event) {
        if (event.getMsg() == 3) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logs when the fragment is visible; no data is requested from here.
        if (getUserVisibleHint()) {
            DebugUtils.printLogD("可见请求3");
        }
    }

    private void refresh() {
        curpage = 1;
        goPay(curpage);
    }

    /**
     * Stops any running spinner, then sends curpage in the query string and the store key and
     * state type as POST fields. The reply arrives in MyListener tagged START_CARGO.
     */
    private void goPay(int curpage) {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        com.yolanda.nohttp.rest.Request<String> request = NoHttp.createStringRequest(
                "https://www.shop.example/new/mobile/index.php?act=seller_order&op=order_list2&page=10&curpage="
                        + curpage, RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("state_type", "start_cargo");

        MyShopApplication.getNohttps().add(START_CARGO, request, new MyListener());

    }

    /**
     * The loading dialog shown here is closed in onFinish or onFailed.
     */
    private void cancelOrder(String order_id) {
        ToastUtil.showLodingDialog(getActivity(), "");
        com.yolanda.nohttp.rest.Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_order&op=order_cancel", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("order_id", order_id);

        MyShopApplication.getNohttps().add(CANCEL_ORDER, request, new MyListener());

    }

    /**
     * A new instance is made for each request, and it branches on `what` to decide how to read the
     * reply.
     */
    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (what == START_CARGO) {
                DebugUtils.printLogD(response.get());
                JSONObject json = null;
                try {
                    json = new JSONObject(response.get());
                    int code = json.getInt("code");
                    // Compares the code as text, so only a numeric code of 200 counts as success.
                    if ("200".equals("" + code)) {
                        String obj = json.getString("datas");
                        // Parses the "datas" JSON string as one StoreOrderState object holding
                        // both the order list and the counts.
                        Type listType = new TypeToken<StoreOrderState>() {
                        }.getType();
                        Gson gson = new Gson();
                        StoreOrderState list = gson.fromJson(obj, listType);
                        mData = list;
                        // For example, with 10 rows shown, page 1 returning 8 rows leaves 8, while
                        // page 2 returning 8 rows gives 18.
                        if (curpage == 1) {
                            mDataList.clear();
                            mDataList.addAll(mData.getOrder_list());
                        } else {
                            for (int i = 0; i < mData.getOrder_list().size(); i++) {
                                mDataList.add(mData.getOrder_list().get(i));
                            }
                        }
                        // Replaces the stored counts with the server's values and broadcasts them
                        // to other subscribers.
                        countNum = list.getCount_num();
                        EventBus.getDefault().post(countNum);
                        adapter.setData(mDataList);
                        adapter.setState("start_cargo");
                        adapter.notifyDataSetChanged();
                    } else {
                        // List errors read "error" from the top level. If that key is missing, the
                        // JSONException below is caught and no toast appears.
                        JSONObject obj = new JSONObject(response.get());
                        ToastUtils.showToast(getActivity(),obj.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (what == CANCEL_ORDER) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.get());
                    int code = json.getInt("code");
                    if ("200".equals("" + code)) {
                        // On success "datas" is read as plain text and shown as the toast message.
                        String obj = json.getString("datas");
                        // Removes the row at the stored pos, then lowers the server's start_cargo
                        // count from the last load by one, e.g. 12 before cancel gives 11.
                        mDataList.remove(pos);
                        adapter.setData(mDataList);
                        adapter.notifyDataSetChanged();
                        countNum.setStart_cargo(countNum.getStart_cargo() - 1);
                        EventBus.getDefault().post(countNum);
                        ToastUtils.showToast(getActivity(), obj);
                    } else {
                        // Cancel errors read "error" from inside "datas", unlike the list request
                        // above.
                        JSONObject jsonObject = new JSONObject(response.get()).getJSONObject("datas");
                        ToastUtils.showToast(getActivity(),jsonObject.getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

//            如果用户没有订单
            if (adapter != null && adapter.getCount() != 0) {
                NoneOrder.setVisibility(View.GONE);
            } else {
                // Runs after either kind of reply, so cancelling the only remaining row brings the
                // empty placeholder back.
                NoneOrder.setVisibility(View.VISIBLE);
            }
        }

        //异常了  可能要报个错误的
        @Override
        public void onFailed(int what, Response<String> response) {
            // Clears the spinner and loading dialog but shows no message to the user.
            mSwipeToLoadLayout.setRefreshing(false);
            ToastUtil.dissMissDialog();
        }

        @Override
        public void onFinish(int what) {
            // Closes the loading dialog and spinner at the end of both list and cancel requests.
            ToastUtil.dissMissDialog();
            mSwipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
