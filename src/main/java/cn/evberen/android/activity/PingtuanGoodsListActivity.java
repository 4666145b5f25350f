/*
 * Shows a paged list of group-buy goods for the current store and keeps it in step with the
 * server. onResume and pull-to-refresh reset page to 1 before calling getPingTuanList, while
 * load-more first increments page. Each call posts storeId and pageIndex as JSON. MyListener then
 * clears and refills the shared list for page 1, or appends for later pages, and notifies the
 * adapter. The delete callback edits that same list. ButterKnife binding must precede initView,
 * and initView must precede initSwipeFresh, because the adapter is built with the listener that
 * initView creates.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.DeletePingdanListener;
import cn.evberen.android.adapter.PingTuanGoodsListAdapter;
import cn.evberen.android.bean.PingtuanGoodsListBean;
import cn.evberen.android.bean.PingtuanListData;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class PingtuanGoodsListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.Add)
    TextView Add;
    @BindView(R.id.nogoods)
    AutoRelativeLayout nogoods;
    @BindView(R.id.swipe_refresh)
    SwipyRefreshLayout swipeRefresh;
    @BindView(R.id.queding_view)
    AutoLinearLayout quedingView;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.v)
    AutoRelativeLayout v;
    @BindView(R.id.listview)
    ListView listview;
    private DeletePingdanListener deletePingdanListener;
    private View back;//返回键
    private PingtuanGoodsListBean pingtuanGoodsListBean;
    /**
     * 1-based page index sent as pageIndex; onFailed steps it back so that a failed load-more is
     * retried with the same number.
     */
    private int page = 1;
    private PingTuanGoodsListAdapter pingTuanGoodsListAdapter;
    /**
     * Created in initSwipeFresh and given to the adapter; MyListener and the delete callback
     * change it in place and then call notifyDataSetChanged.
     */
    private List<PingtuanListData> list;
    private TextView title;
    private TextView bianji;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pingtuan_goodslist);
        // Must run before initView, which attaches click listeners to the bound Add and btnOk
        // views.
        ButterKnife.bind(this);
        initView();
        initBar(1);
        // Runs after initView so that deletePingdanListener is already non-null when the adapter
        // is constructed here.
        initSwipeFresh();//下拉刷新
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, restarts from page 1, so the
        // response replaces the list instead of appending to it.
        page = 1;
        getPingTuanList();
    }

    private void initView() {
        back = findViewById(R.id.back);
        bianji = (TextView) findViewById(R.id.mRightEdit);
        bianji.setText("说明");
        // The help button is hidden, so showHelp can only be reached if this visibility is
        // changed.
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.title);
        title.setText("拼团");
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        bianji.setOnClickListener( new View.OnClickListener() {
            public void onClick(View view) {
                showHelp(view);
            }
        });
        Add.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {
                setIntent(PingTuanAddGoodsActivity.class);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntent(PingTuanAddGoodsActivity.class);
            }
        });

        // Receives a row index, removes that entry from the shared list and refreshes the adapter;
        // the index must be within the list's current size.
        deletePingdanListener = new DeletePingdanListener() {
            @Override
            public void deleteData(int position) {
                list.remove(position);
                pingTuanGoodsListAdapter.notifyDataSetChanged();
            }
        };
    }

    private void initSwipeFresh() {
        swipeRefresh.setFirstIndex(0);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.green_new));
        swipeRefresh.setOnRefreshListener(this);
        list = new ArrayList<>();
        pingTuanGoodsListAdapter = new PingTuanGoodsListAdapter(getActivity(), list,v,deletePingdanListener);
        listview.setAdapter(pingTuanGoodsListAdapter);

    }

    @Override
    public void onRefresh(int index) {
        // Pull-to-refresh restarts from the first page, which makes MyListener clear the list
        // before adding rows.
        page = 1;
        getPingTuanList();
    }

    @Override
    public void onLoad(int index) {
        // Advances before requesting, e.g. with pages 1 and 2 shown, page becomes 3 and its rows
        // are appended after the existing ones.
        page++;
        getPingTuanList();
    }

    /*拼团信息*/
    private void getPingTuanList() {
        JsonObject jsonObject = new JsonObject();
        // Integer.parseInt throws NumberFormatException if the stored store id is not a decimal
        // integer, and in that case no request is queued.
        jsonObject.addProperty("storeId", Integer.parseInt(AppConfig.getStoreId()));
        jsonObject.addProperty("pageIndex", page);
        Request<String> request = NoHttp.createStringRequest("http://shop.mall.example/api/v1/selectSelrozoGoodsByNotPintuanFlag", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        // The what code 2 is the one onSucceed checks before parsing; a response carrying any
        // other code is ignored there.
        requestQueue.add(2, request, new MyListener());
    }

    public class MyListener implements OnResponseListener<String> {
        @Override
        public void onStart(int what) {
            DebugUtils.printLogD("开始加载数据page=" + page);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            DebugUtils.printLogD(response.get() + "数据返回页数" + page);
            if (what == 2) {
                pingtuanGoodsListBean = new Gson().fromJson(response.get(), PingtuanGoodsListBean.class);
                // Page 1 replaces the contents, and rows are added only when the response reports
                // success and carries a non-null data list.
                if (page == 1) {
                    list.clear();
                    if (pingtuanGoodsListBean.isSuccess()) {
                        if(pingtuanGoodsListBean.getData()!=null){
                            list.addAll(pingtuanGoodsListBean.getData());
                        }
                    }
                    if (list.size() == 0) {
                    }
                    // An empty first page hides the refreshable list and btnOk; any rows make both
                    // visible again.
                    if (list.size() == 0) {
                        swipeRefresh.setVisibility(View.GONE);
                        btnOk.setVisibility(View.GONE);
                    } else {
                        swipeRefresh.setVisibility(View.VISIBLE);
                        btnOk.setVisibility(View.VISIBLE);
                    }
                } else if (pingtuanGoodsListBean.getData() != null) {
                    for (int i = 0; i < pingtuanGoodsListBean.getData().size(); i++) {
                        list.add(pingtuanGoodsListBean.getData().get(i));
                    }
                }
                pingTuanGoodsListAdapter.notifyDataSetChanged();
            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {
            ShowToast("网络异常");
            // A failed load-more steps page back so that the next onLoad asks for the same page
            // again, e.g. page 3 fails, page returns to 2, and the next load requests 3. Page 1 is
            // never decremented.
            if (page != 1) {
                page--;
            }
            swipeRefresh.setRefreshing(false);
        }
        @Override
        public void onFinish(int what) {
            // Stops the refresh spinner and dismisses the shared progress dialog once the request
            // ends.
            swipeRefresh.setRefreshing(false);
            ToastUtil.dissMissDialog();
        }
    }


    /**
     * 说明: the group-buy notes page.
     */
    private void showHelp(View v) {
        Intent intent = new Intent(this, PingdanWebActivity.class);
        intent.putExtra("url", PingdanWebActivity.PINGDAN_HELP);
        startActivity(intent);
    }
}
