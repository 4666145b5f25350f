/*
 * Shows the store's orders awaiting payment as a paged list with pull-to-refresh and load-more,
 * and lets the seller cancel an order from its row. Resuming the fragment, pulling down or loading
 * more sets curpage and calls goPay. goPay tags its request START_PAY and cancelOrder tags its
 * request CANCEL_ORDER, and one MyListener routes each reply by that tag. Requests and replies
 * share the fields curpage, pos and countNum. pos marks the row being cancelled. countNum holds
 * the pending-payment count, which is posted on EventBus after each load and lowered by one after
 * each successful cancel.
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
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ToBePaidFragment extends BaseFragment {
    /**
     * These views are filled by ButterKnife.bind in onCreateView and are null until then.
     */
    @BindView(R.id.mToBePaidListView)
    ListView mToBePaidListView;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    @BindView(R.id.NoneOrder)
    AutoRelativeLayout NoneOrder;
    /**
     * The adapter is built on this same list, so changes to it show up after notifyDataSetChanged.
     * Page 1 replaces its contents and later pages append to it.
     */
    private List<OrderList> mDataList;
    private ToBePaidAdapter adapter;
    private StoreOrderState mData;
    /**
     * Request tags passed to the NoHttp queue and switched on in MyListener.onSucceed to tell list
     * replies from cancel replies.
     */
    private static final int START_PAY = 0x000;
    private static final int CANCEL_ORDER = 0x001;
    private int startIndex = 0;
    /**
     * Page number sent to the server. onSucceed reads this field, not the request, to choose
     * between replace and append, so it must hold the requested page when goPay is called.
     */
    private int curpage = 1;
    /**
     * Row index of the order being cancelled. It is set when the confirm dialog fires and used
     * when the CANCEL_ORDER reply succeeds.
     */
    private int pos = 0;
    /**
     * Replaced by the server's counts on every successful list load.
     */
    private CountNum countNum = new CountNum();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar(1);
        // Registered here and unregistered in onDestroy, so onEvent receives posts for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tobe_paid, null);
        // Binding must come before initView and initListener, which both use the bound views.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1 and drops any appended pages.
        curpage = 1;
        goPay(curpage);
    }

    private void initView() {
        mDataList = new ArrayList<>();
        adapter = new ToBePaidAdapter(getActivity(), mDataList);
        mToBePaidListView.setAdapter(adapter);
        // 设置下啦显示开始索引
        mSwipeToLoadLayout.setFirstIndex(startIndex);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }

    private void initListener() {
        // Callback for the confirm dialog. Only type "R" acts, which is the tag the row's
        // right-click handler passes. It records the row in pos and then cancels that row's order.
        dialog = new Dialog() {
            @Override
            public void function(int position, String type) {
                if ("R".equals(type)) {
                    pos = position;
                    cancelOrder(mDataList.get(position).getOrder_id());
                }
            }
        };

        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int index) {
                curpage = 1;
                goPay(curpage);
            }

            @Override
            public void onLoad(int index) {
                // The page is raised before the request, so onSucceed sees the new page number and
                // appends.
                curpage++;
                goPay(curpage);
            }
        });
    }

    public void onEvent(OrderMsgBean bean) {
        if (bean.getMsg() == START_PAY) {
        }
    }

    /**
     * 待付款订单列表
     */
    private void goPay(int curpage) {
        // The swipe spinner is hidden at once and the loading dialog shown instead. onFinish
        // closes both when the request ends.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        ToastUtil.showLodingDialog(getActivity(), getActivity().getString(R.string.please_wait));
        Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_order&op=order_list2&page=10&curpage=" + curpage, RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("state_type", "start_pay");
        // Tagged START_PAY so MyListener parses the reply as an order list.
        MyShopApplication.getNohttps().add(START_PAY, request, new MyListener());
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String order_id) {
        ToastUtil.showLodingDialog(getActivity(), "");
        Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_order&op=order_cancel", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("order_id", order_id);
        // Tagged CANCEL_ORDER so the reply removes row pos.
        MyShopApplication.getNohttps().add(CANCEL_ORDER, request, new MyListener());
    }

    /**
     * 获取信息
     */
    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {
        }

        /**
         * Both branches parse the body as JSON with an int "code". On 200 they use "datas";
         * otherwise they show datas.error as a toast. A JSONException only prints a stack trace.
         * The empty-state view is then updated for every reply.
         */
        @Override
        public void onSucceed(int what, Response<String> response) {
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            switch (what) {
                case START_PAY:
                    try {
                        JSONObject json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        // Turns the int into text and compares, which matches only when code is
                        // 200.
                        if ("200".equals("" + code)) {
                            String jsonData = json.getString("datas");
                            Type type = new TypeToken<StoreOrderState>() {
                            }.getType();
                            Gson gson = new Gson();
                            StoreOrderState list = gson.fromJson(jsonData, type);
                            mData = list;

                            // Uses the curpage field. After a refresh the list holds only page 1's
                            // orders. Load-more then raises curpage to 2, and that reply's orders
                            // are added after them.
                            if (curpage == 1) {
                                mDataList.clear();
                                mDataList.addAll(mData.getOrder_list());
                            } else {
                                for (int i = 0; i < mData.getOrder_list().size(); i++) {
                                    mDataList.add(mData.getOrder_list().get(i));
                                }
                            }

                            adapter.setState("start_pay");
                            // The same list is passed back, so the adapter keeps sharing
                            // mDataList.
                            adapter.setData(mDataList);
                            adapter.notifyDataSetChanged();
                            countNum = list.getCount_num();

                            // Posted for any EventBus subscriber to CountNum.
                            EventBus.getDefault().post(countNum);

                            // Reattached on each load. A click opens the confirm dialog tagged "R"
                            // unless ClickUtils reports a fast double click.
                            adapter.setOnItemRightClick(new ToBePaidAdapter.OnItemRightClick() {
                                @Override
                                public void onClick(int position, String text) {
                                    if (!ClickUtils.isFastDoubleClick()) {
                                        dialog("是否确认取消订单?", position, "R");
                                    }
                                }
                            });
                        } else {
                            JSONObject jsonObject = new JSONObject(response.get());
                            jsonObject = jsonObject.getJSONObject("datas");
                            String error = jsonObject.getString("error");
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
                        if ("200".equals("" + code)) {
                            String jsonData = json.getString("datas");

                            // Removes the row whose position was stored when the cancel was
                            // confirmed.
                            mDataList.remove(pos);
                            adapter.setData(mDataList);
                            adapter.notifyDataSetChanged();
                            // start_pay is the server's count from the last load, less the
                            // cancelled order.
                            countNum.setStart_pay(countNum.getStart_pay() - 1);
                            EventBus.getDefault().post(countNum);

                            // On success, "datas" is read as a string and shown as the message.
                            ToastUtils.showToast(getActivity(), jsonData);


                        } else {
                            JSONObject jsonObject = new JSONObject(response.get());
                            jsonObject = jsonObject.getJSONObject("datas");
                            String error = jsonObject.getString("error");
                            ToastUtils.showToast(getActivity(), error);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Shows the "no orders" layout whenever the adapter is empty after a reply, including
            // replies that failed to parse.
            if (adapter == null || adapter.getCount() == 0) {
                NoneOrder.setVisibility(View.VISIBLE);
            } else {
                NoneOrder.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the indicators are closed, so the list and curpage keep their values.
            ToastUtil.dissMissDialog();
            mSwipeToLoadLayout.setRefreshing(false);
        }

        @Override
        public void onFinish(int what) {
            mSwipeToLoadLayout.setRefreshing(false);
            ToastUtil.dissMissDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
