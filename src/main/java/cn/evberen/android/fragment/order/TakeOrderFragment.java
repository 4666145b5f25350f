package cn.evberen.android.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.google.gson.Gson;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接单页: the paid orders waiting for the seller (state "receiving"), page by page, with accept
 * (马上接单) and refuse (拒绝接单) on each row; a row goes once it is answered.
 */
public class TakeOrderFragment extends BaseFragment {
    private ListView mToBePaidListView;
    private SwipyRefreshLayout mSwipeToLoadLayout;
    private AutoRelativeLayout NoneOrder;
    private ToBePaidAdapter adapter;
    private List<OrderList> mDataList = new ArrayList<OrderList>();
    private CountNum countNum = new CountNum();
    private int curpage = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tobe_paid, null);
        mToBePaidListView = (ListView) view.findViewById(R.id.mToBePaidListView);
        mSwipeToLoadLayout = (SwipyRefreshLayout) view.findViewById(R.id.mSwipeToLoadLayout);
        NoneOrder = (AutoRelativeLayout) view.findViewById(R.id.NoneOrder);
        adapter = new ToBePaidAdapter(getActivity(), mDataList);
        adapter.setState("receiving");
        mToBePaidListView.setAdapter(adapter);
        mSwipeToLoadLayout.setFirstIndex(0);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
        dialog = new Dialog() {
            @Override
            public void function(int position, String flag) {
                if (position >= mDataList.size()) {
                    ToastUtil.showToast(MyShopApplication.getInstance(), "请刷新列表再试");
                } else {
                    answer(position, !"L".equals(flag));
                }
            }
        };
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int index) {
                curpage = 1;
                getOrders();
            }

            @Override
            public void onLoad(int index) {
                curpage++;
                getOrders();
            }
        });
        getOrders();
        return view;
    }

    /** The tab of this page is 1 (StoreOrderListFragment): reload when it is shown. */
    public void onEvent(OrderMsgBean event) {
        if (event.getMsg() == 1) {
            curpage = 1;
            getOrders();
        }
    }

    private void getOrders() {
        Request<String> request = NoHttp.createStringRequest(
                "https://www.shop.example/new/mobile/index.php?act=seller_order&op=order_list2&page=10&curpage=" + curpage,
                RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("state_type", "receiving");
        MyShopApplication.getNohttps().add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.get());
                    if (json.getInt("code") == 200) {
                        StoreOrderState state = new Gson().fromJson(json.getString("datas"), StoreOrderState.class);
                        if (curpage == 1) {
                            mDataList.clear();
                        }
                        mDataList.addAll(state.getOrder_list());
                        countNum = state.getCount_num();
                        EventBus.getDefault().post(countNum);
                        showOrders();
                    } else {
                        if (curpage > 1) curpage--;
                        ToastUtils.showToast(getActivity(), json.getJSONObject("datas").getString("error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (curpage > 1) curpage--;
                mSwipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinish(int what) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    private void showOrders() {
        adapter.setData(mDataList);
        adapter.notifyDataSetChanged();
        adapter.setOnItemRightClick(new ToBePaidAdapter.OnItemRightClick() {
            @Override
            public void onClick(int position, String text) {
                if (!ClickUtils.isFastDoubleClick()) {
                    dialog("是否确认接单?", position, "R");
                }
            }
        });
        adapter.setOnItemLeftClick(new ToBePaidAdapter.OnItemLeftClick() {
            @Override
            public void onClick(int position, String text) {
                if (!ClickUtils.isFastDoubleClick()) {
                    dialog("是否拒绝接单?", position, "L");
                }
            }
        });
        NoneOrder.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Accepts (true) or refuses the order of the row. */
    private void answer(final int position, final boolean accept) {
        final String orderId = mDataList.get(position).getOrder_id();
        RequestTask<Void> task = new RequestTask<Void>(getActivity()) {
            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return accept ? ApiManager.getInstance().receivedOrder(createRequestBuilder(), AppConfig.getStoreKey(), orderId)
                        : ApiManager.getInstance().refuseOrder(createRequestBuilder(), AppConfig.getStoreKey(), orderId);
            }

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (position < mDataList.size() && orderId.equals(mDataList.get(position).getOrder_id())) {
                    mDataList.remove(position);
                }
                countNum.setReceiving(countNum.getReceiving() - 1);
                EventBus.getDefault().post(countNum);
                showOrders();
                ToastUtils.showToast(getActivity(), accept ? "接单成功" : "已拒绝接单");
            }
        };
        task.setShowErrorDialog(true);
        task.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
