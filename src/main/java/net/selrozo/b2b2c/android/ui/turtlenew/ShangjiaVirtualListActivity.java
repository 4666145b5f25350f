/*
 * Shows a merchant's virtual orders as a paged list with pull-to-refresh, filtered by a state tab
 * and an optional search keyword. Tab clicks, searches, refreshes, load-more pulls and a matching
 * broadcast all set or advance pageno and then call loadingListData. That method posts the filters
 * with the stored merchant key and adds the parsed orders to lists, which it hands to the adapter.
 * The shared pageno decides what the response does: 1 replaces the list, any higher page appends
 * to it. A separate button switches to the mall order list screen.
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

import net.selrozo.b2b2c.android.BaseActivity;
import net.selrozo.b2b2c.android.adapter.ShangjiaVirtualOrderListViewAdapter;
import net.selrozo.b2b2c.android.bean.VirtualList;
import net.selrozo.b2b2c.android.common.MyExceptionHandler;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.XListView;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the XListView listener so that list pulls arrive at onRefresh and onLoadMore.
 */
public class ShangjiaVirtualListActivity extends BaseActivity implements XListView.IXListViewListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.virtual_shangjia_list_view);

        MyExceptionHandler.getInstance().setContext(this);

        // The application object is kept because loadingListData passes it to the request helper.
        myApplication = (MyShopApplication) getApplication();
        etOrderSearch = findViewById(R.id.etOrderSearch);
        mXLHandler = new Handler();
        listViewID = findViewById(R.id.listViewID);
        lists = new ArrayList<VirtualList>();
        adapter = new ShangjiaVirtualOrderListViewAdapter(this);
        listViewID.setAdapter(adapter);
        listViewID.setXListViewListener(this);
        // The tab buttons must be looked up before setOrderStateType runs at the end of onCreate,
        // since that method toggles their activated state.
        initStateTabButton();

        //显示标题
        setCommonHeader("");
        //显示合并支付按钮
        setCombinButton();
        //显示状态空布局
        setListEmpty(R.drawable.nc_icon_order, "您还没有相关订单", "可以去看看哪些想要买的");
        //指定当前需要显示的状态
        setOrderStateType(getIntent().getStringExtra("state_type"));
        DebugUtils.printLogD("2222222222222222");
    }


    /**
     * Marks the virtual-order button active and the other button inactive. Clicking the other
     * button opens ShangchengOrderListActivity and finishes this screen, so the two screens
     * replace each other instead of stacking.
     */
    private void setCombinButton() {
        Button btnOrderCombine = findViewById(R.id.btnOrder);
        btnOrderCombine.setActivated(false);
        btnOrderCombine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShangjiaVirtualListActivity.this, ShangchengOrderListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        Button btnVirtualOrderCombine = findViewById(R.id.btnVirtualOrder);
        btnVirtualOrderCombine.setActivated(true);
    }

    private MyShopApplication myApplication;
    ArrayList<VirtualList> lists;
    XListView listViewID;
    ShangjiaVirtualOrderListViewAdapter adapter;
    private EditText etOrderSearch;
    /**
     * Sent as curpage. A value of 1 makes the next response replace the list, and any higher value
     * appends to it.
     */
    int pageno = 1;

    //当前列表待显示的状态
    private String stateType;
    //当前搜索关键词
    private String orderKey;
    private Button btnOrderAll, btnOrderNew, btnOrderPay;


    /**
     * Wires the three tabs to the state values "" for all orders, "state_new" and "state_pay".
     */
    private void initStateTabButton() {
        btnOrderAll = findViewById(R.id.btnOrderAll);
        btnOrderAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrderStateType("");
            }
        });
        btnOrderNew = findViewById(R.id.btnOrderNew);
        btnOrderNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrderStateType("state_new");
            }
        });
        btnOrderPay = findViewById(R.id.btnOrderPay);
        btnOrderPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOrderStateType("state_pay");
            }
        });
    }

    /**
     * 选择列表类型，全部、待付款、待发货等
     *
     * @param stateType 状态类型，为空时显示全部列表
     */

    final void setOrderStateType(String stateType) {
        this.stateType = stateType;
        // Resetting to page 1 makes the reload below replace the current rows instead of appending
        // to them.
        pageno = 1;
        this.stateType = stateType;
        this.btnOrderAll.setActivated(false);
        this.btnOrderNew.setActivated(false);
        this.btnOrderPay.setActivated(false);

        // A null or empty state both highlight the all tab. Any other value leaves every tab
        // unhighlighted but still loads.
        if (this.stateType == null || this.stateType.equals("")) {
            btnOrderAll.setActivated(true);
        } else if (this.stateType.equals("state_new")) {
            this.btnOrderNew.setActivated(true);
        } else if (this.stateType.equals("state_pay")) {
            this.btnOrderPay.setActivated(true);
        }
        loadingListData();
    }

    public void btnOrderSearchClick(View view) {
        pageno = 1;
        // The keyword stays in orderKey, so later refreshes and load-more pages keep the filter.
        // Searching with an empty field drops it, because an empty key is not sent.
        orderKey = etOrderSearch.getText().toString();
        loadingListData();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is registered again on every start.
        registerBoradcastReceiver();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts carrying the action string "8" reach mBroadcastReceiver.
        intentFilter.addAction("8");//只有持有相同的action的接受者才能接收此广播
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * 定义广播接收者
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("8")) {
                // Restarts at page 1 and re-enables pull-up loading, so the broadcast triggers a
                // full reload.
                pageno = 1;
                listViewID.setPullLoadEnable(true);
                loadingListData();
            }

        }
    };

    /**
     * 加载列表数据
     */
    public void loadingListData() {
        // Requests 10 orders per page, using the page number current at call time.
        final String url = "http://shop.example/mobile/index.php?act=seller_order&op=vr_order_list2&key=" + SpUtils.getSpString(ShangjiaVirtualListActivity.this, "store_merchants_key") + "&curpage=" + pageno + "&page=10";

        final HashMap<String, String> map = new HashMap<String, String>();
        // The state_type entry is always put with the current stateType, while order_key is added
        // only for a non-empty keyword.
        map.put("state_type", stateType);
        if (orderKey != null && !orderKey.equals("")) {
            map.put("order_key", orderKey);
        }
        // The refresh label shows the moment this request starts.
        String s = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(System.currentTimeMillis()));
        listViewID.setRefreshTime(s);
        RemoteDataHandler.asyncLoginPostDataString(url, map, myApplication, new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                // Both loading indicators are stopped first, so they end whether the call succeeds
                // or not.
                listViewID.stopLoadMore();
                listViewID.stopRefresh();
                String json = data.getJson();
                if (data.getCode() == 200) {
                    // The response's has-more flag decides whether pull-up loading stays
                    // available.
                    if (!data.isHasMore()) {
                        listViewID.setPullLoadEnable(false);
                    } else {
                        listViewID.setPullLoadEnable(true);
                    }

                    // On page 1 the old rows are cleared before new ones are added. For example,
                    // after pages 1 and 2 hold 20 rows, a refresh leaves only the rows of the new
                    // first page.
                    if (pageno == 1) {
                        lists.clear();
                        hideListEmpty();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        ArrayList<VirtualList> newLists = VirtualList.newInstanceList(
                                jsonObject.getString("order_list")
                        );
                        // A page with no orders shows the empty layout and does not touch the
                        // adapter.
                        if (newLists.size() > 0) {
                            lists.addAll(newLists);
                            adapter.setVirtualLists(lists);
                            adapter.notifyDataSetChanged();
                        } else {
                            showListEmpty();
                        }
                    } catch (JSONException e) {
                        // A body that cannot be parsed, or one lacking order_list, is only logged,
                        // and the list keeps whatever it holds at that point.
                        e.printStackTrace();
                    }
                } else {
                    // Any code other than 200 passes the raw body to the shared API error display.
                    ShopHelper.showApiError(ShangjiaVirtualListActivity.this, json);
                }
            }
        });

    }

    /**
     * Created in onCreate and used to delay refresh and load-more work by one second.
     */
    private Handler mXLHandler;


    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        mXLHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one second after the pull and restarts from page 1.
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
                // The page number advances before the request. With pages 1 and 2 loaded, the next
                // pull asks for curpage=3 and appends its rows.
                pageno++;
                loadingListData();
            }
        }, 1000);
    }
}
