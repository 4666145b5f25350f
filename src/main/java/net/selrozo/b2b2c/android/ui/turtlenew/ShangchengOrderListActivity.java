/*
 * Shows a seller's order list in pages of 10, filtered by a state tab and an optional search key,
 * and fetched from a remote endpoint. Every reload path sets the shared fields pageno, stateType
 * and orderKey before calling loadingListData, because the request is built from them at call
 * time. Those paths are tab clicks, search, onResume, pull-to-refresh, load-more, the action "7"
 * broadcast and the adapter's refresh callback. The response callback replaces the list when
 * pageno is 1 and appends to it otherwise. The receiver is registered in onResume and unregistered
 * in onDestroy.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.xgkp.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import net.selrozo.b2b2c.android.adapter.ShangjiaOrderGroupListViewAdapter;
import net.selrozo.b2b2c.android.bean.OrderGroupList;
import net.selrozo.b2b2c.android.common.MyExceptionHandler;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.XListView;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements XListView.IXListViewListener so the list view calls onRefresh on a pull-down and
 * onLoadMore on a pull-up.
 */
public class ShangchengOrderListActivity extends net.selrozo.b2b2c.android.BaseActivity implements XListView.IXListViewListener {
    private Handler mXLHandler;
    ShangjiaOrderGroupListViewAdapter adapter;
    XListView listViewID;
    ArrayList<OrderGroupList> orderLists;
    private EditText etOrderSearch;
    private Button btnOrderAll;
    private Button btnOrderNew;
    private Button btnOrderSend;
    private Button btnOrderNotakes;
    private Button btnOrderNoeval;
    private String stateType;
    private String orderKey;
    private MyShopApplication myApplication;
    /**
     * The 1-based page number sent as curpage; 1 means the response replaces the list, and any
     * higher value means it is appended.
     */
    int pageno = 1;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On action "7" the list is reloaded from page 1 with pull-load re-enabled, so it is
            // rebuilt from scratch.
            if (intent.getAction().equals("7")) {
                pageno = 1;
                listViewID.setPullLoadEnable(true);
                loadingListData();
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_view1);
        MyExceptionHandler.getInstance().setContext(this);
        myApplication = (MyShopApplication) getApplicationContext();
        etOrderSearch = (EditText) findViewById(R.id.etOrderSearch);
        listViewID = (XListView) findViewById(R.id.listViewID);
        orderLists = new ArrayList<OrderGroupList>();
        // The adapter's refresh callback shows a loading dialog, which dataLoaded later dismisses,
        // then reloads with the current pageno, stateType and orderKey.
        adapter = new ShangjiaOrderGroupListViewAdapter(this, new ShangjiaOrderGroupListViewAdapter.OnRefreshListening() {
            @Override
            public void refresh() {
                ToastUtil.showLodingDialog(ShangchengOrderListActivity.this, "请稍后...");
                loadingListData();
            }
        });
        mXLHandler = new Handler();
        listViewID.setAdapter(adapter);
        listViewID.setXListViewListener(this);
        initStateTabButton();
        setCommonHeader("");
        setCombinButton();
        setListEmpty(R.drawable.nc_icon_order, "还没有相关订单", "");
        // The initial filter comes from the "state_type" intent extra; a missing extra gives null,
        // which activates the All tab and starts the first load.
        setOrderStateType(this.getIntent().getStringExtra("state_type"));
    }

    /**
     * Marks the physical-order button active; the virtual button opens ShangjiaVirtualListActivity
     * and finishes this one, so the two lists replace each other rather than stacking.
     */
    private void setCombinButton() {
        Button btnOrder = (Button) findViewById(R.id.btnOrder);
        btnOrder.setActivated(true);
        Button btnVirtualOrder = (Button) findViewById(R.id.btnVirtualOrder);
        btnVirtualOrder.setActivated(false);
        btnVirtualOrder.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShangchengOrderListActivity.this, ShangjiaVirtualListActivity.class));
                finish();
            }
        });
    }

    /**
     * Each tab passes the state value that setOrderStateType compares against: "", "state_new",
     * "state_send", "20" or "state_noeval".
     */
    private void initStateTabButton() {
        this.btnOrderAll = (Button) this.findViewById(R.id.btnOrderAll);
        this.btnOrderAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrderStateType("");
            }
        });
        this.btnOrderNew = (Button) this.findViewById(R.id.btnOrderNew);
        this.btnOrderNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrderStateType("state_new");
            }
        });
        this.btnOrderSend = (Button) this.findViewById(R.id.btnOrderSend);
        this.btnOrderSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrderStateType("state_send");
            }
        });
        this.btnOrderNotakes = (Button) this.findViewById(R.id.btnOrderNotakes);
        this.btnOrderNotakes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrderStateType("20");
            }
        });
        this.btnOrderNoeval = (Button) this.findViewById(R.id.btnOrderNoeval);
        this.btnOrderNoeval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrderStateType("state_noeval");
            }
        });
    }

    /**
     * Resets to page 1, clears every tab's activated state, then activates only the tab matching
     * the value. An unmatched value leaves no tab active but still loads. orderKey is left
     * untouched, so a search stays applied across tab changes.
     */
    final void setOrderStateType(String statetype) {
        this.stateType = statetype;
        this.pageno = 1;
        this.stateType = statetype;
        this.btnOrderAll.setActivated(false);
        this.btnOrderNew.setActivated(false);
        this.btnOrderSend.setActivated(false);
        this.btnOrderNotakes.setActivated(false);
        this.btnOrderNoeval.setActivated(false);
        if (this.stateType == null || this.stateType.equals("")) {
            this.btnOrderAll.setActivated(true);
        } else if (this.stateType.equals("state_new")) {
            this.btnOrderNew.setActivated(true);
        } else if (this.stateType.equals("state_send")) {
            this.btnOrderSend.setActivated(true);
        } else if (this.stateType.equals("20")) {
            this.btnOrderNotakes.setActivated(true);
        } else if (this.stateType.equals("state_noeval")) {
            this.btnOrderNoeval.setActivated(true);
        }
        this.loadingListData();
    }

    /**
     * Submitting empty text clears the search, because loadingListData omits order_key when
     * orderKey is empty.
     */
    public void btnOrderSearchClick(View v) {
        this.pageno = 1;
        this.orderKey = etOrderSearch.getText().toString();

        this.loadingListData();
    }

    public void loadingListData() {
        // The page number is taken at call time; for example, pageno 3 yields
        // "&curpage=3&page=10".
        String url = "http://mall.example/mobile/index.php?act=seller_order&op=order_list2" + "&curpage=" + this.pageno + "&page=10";
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("key", SpUtils.getSpString(this, "store_merchants_key"));
        // The state_type value is always sent, even when empty or null, while order_key is added
        // only when non-empty.
        data.put("state_type", this.stateType);
        if (this.orderKey != null && !this.orderKey.equals("")) {
            data.put("order_key", this.orderKey);
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String refreshTime = formatter.format(curDate);
        // The refresh label shows the time the request was sent, not the time the response
        // arrived.
        listViewID.setRefreshTime(refreshTime);
        RemoteDataHandler.asyncLoginPostDataString(url, data, myApplication, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                // The dialog and both list indicators are stopped on every response, including
                // failures, so none of them stays spinning.
                ToastUtil.dissMissDialog();
                listViewID.stopLoadMore();
                listViewID.stopRefresh();

                String json = data.getJson();
                if (data.getCode() == 200) {
                    // The server's has-more flag decides whether pull-up loading stays available
                    // after this page.
                    if (!data.isHasMore()) {
                        listViewID.setPullLoadEnable(false);
                    } else {
                        listViewID.setPullLoadEnable(true);
                    }
                    // Clearing only on page 1 means a refresh replaces the list, while later pages
                    // add to it; two full pages give 20 items.
                    if (pageno == 1) {
                        orderLists.clear();
                        hideListEmpty();
                    }
                    try {
                        JSONObject jsonobj = new JSONObject(json);
                        ArrayList<OrderGroupList> item = OrderGroupList.newInstanceList(jsonobj.getString("order_group_list"));
                        // An empty page shows the empty placeholder instead of updating the
                        // adapter.
                        if (item.size() > 0) {
                            orderLists.addAll(item);
                            adapter.setOrderLists(orderLists);
                            adapter.notifyDataSetChanged();
                        } else {
                            showListEmpty();
                        }
                    } catch (JSONException e) {
                        // A JSON parse failure is only logged; on page 1 the list has already been
                        // cleared by this point.
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 code passes the raw response body to ShopHelper.showApiError for
                    // display.
                    ShopHelper.showApiError(ShangchengOrderListActivity.this, json);
                }
            }
        });
    }

    /**
     * Each return to the foreground re-registers the receiver and reloads from page 1, so changes
     * made on other screens show up.
     */
    protected void onResume() {
        super.onResume();
        registerBoradcastReceiver();
        pageno = 1;
        loadingListData();
    }

    public void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.mBroadcastReceiver);
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("7");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onRefresh() {
        // The reload runs after 1000 ms on the main-thread handler, which resets to page 1 and
        // re-enables pull-load first.
        mXLHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageno = 1;
                listViewID.setPullLoadEnable(true);
                loadingListData();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        mXLHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Incrementing before loading makes the callback treat the response as a later
                // page and append it.
                pageno = pageno + 1;
                // loading next page data;
                loadingListData();
            }
        }, 1000);
    }

}
