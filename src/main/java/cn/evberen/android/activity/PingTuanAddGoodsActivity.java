/*
 * Shows a store's goods in a pull-to-refresh grid, lets the user select at most one item, and
 * opens PingTuanEditActivity with that item. onCreate binds the views, wires the listeners, then
 * requests page 1. Paged loads and keyword searches both POST a JSON body with the store id, and
 * their replies go to one MyListener. That listener tells them apart by the request id: 2 for
 * paging, 1 for search. The shared list backs the grid adapter, while page, ischeck, positi and
 * issearch carry paging position, selection and mode between callbacks.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.PingdanGridListenr;
import cn.evberen.android.adapter.PingdanAddGridAdapter;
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

/**
 * 拼单商品添加
 *
 */

public class PingTuanAddGoodsActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.searchtext)
    EditText searchtext;
    @BindView(R.id.close_search)
    ImageView closeSearch;
    @BindView(R.id.searchview)
    AutoRelativeLayout searchview;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.nogoods)
    AutoRelativeLayout nogoods;
    @BindView(R.id.tip_layout)
    AutoRelativeLayout tipLayout;
    @BindView(R.id.grid_views)
    GridView gridViews;
    @BindView(R.id.swipe_refresh)
    SwipyRefreshLayout swipeRefresh;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.queding_view)
    AutoLinearLayout quedingView;
    @BindView(R.id.v)
    AutoRelativeLayout v;
    @BindView(R.id.Add)
    TextView Add;
    /**
     * Created once in initSwipeFresh and handed to the adapter, so it is only ever changed in
     * place; swapping the instance would leave the grid showing the old list.
     */
    private List<PingtuanListData> list;
    private PingdanAddGridAdapter pingTuanGoodsListAdapter;
    private View back;
    private TextView bianji,title;
    private View searchbtn;
    private PingtuanGoodsListBean pingtuanGoodsListBean;
    /**
     * One-based page sent as pageIndex. onLoad increments it, a refresh or closing the search
     * resets it to 1, and a failed request rolls it back.
     */
    private int page = 1;
    /**
     * True only while an item is selected; the OK button checks it before opening the edit screen.
     */
    private boolean ischeck = false;
    private PingdanGridListenr pingdanGridListenr ;
    /**
     * Index into list of the item last toggled, set by checkdata; it is read only when ischeck is
     * true.
     */
    private int positi = 0;
    /**
     * Set by searchPingTuanList and cleared by getPingTuanList, so load-more is blocked only while
     * search results are shown.
     */
    private boolean issearch = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pingtuan_addgoods);
        ButterKnife.bind(this);
        // The dialog is dismissed in onFinish or onFailed once the first request ends.
        ToastUtil.showLodingDialog(getActivity(), "加载数据...");
        initView();
        initBar(1);
        initSwipeFresh();
        // Must run after initSwipeFresh, because the list and adapter used by onSucceed are
        // created there.
        getPingTuanList();
        
    }

    private void initSwipeFresh() {
        swipeRefresh.setFirstIndex(0);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.green_new));
        swipeRefresh.setOnRefreshListener(this);
        // The list is created before the adapter so that the adapter and the selection callback
        // share the same instance.
        list = new ArrayList<>();
         pingdanGridListenr = new PingdanGridListenr() {
            @Override
            public void checkdata(boolean check ,int position) {

                // Clearing every flag first keeps at most one item selected. For example, tapping
                // item 3 after item 1 leaves only item 3 marked.
                for (int i = 0 ; i<list.size() ; i++){
                    list.get(i).setIsselect(false);
                }
                positi = position ;
                list.get(position).setIsselect(check);
                // Unchecking leaves positi on the item but sets ischeck false, so OK then shows
                // the prompt instead of opening the editor.
                ischeck = check ;
                if (check){
                    btnOk.setBackgroundColor(getResources().getColor(R.color.green_new));
                }else {
                    btnOk.setBackgroundColor(getResources().getColor(R.color.common_gray0));
                }
                pingTuanGoodsListAdapter.notifyDataSetChanged();
            }
        };

         pingTuanGoodsListAdapter = new PingdanAddGridAdapter(getActivity() , list ,pingdanGridListenr );
        gridViews.setAdapter(pingTuanGoodsListAdapter);
    }

    private void initView() {
       closeSearch.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              // Hiding the search bar resets to page 1 and reloads the unfiltered list, which also
              // clears issearch.
              searchview.setVisibility(View.GONE);
               page = 1 ;
               getPingTuanList();
           }
       });
        searchtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and empty text is ignored.
                // Returning false leaves the default editor handling in place.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    if (!TextUtils.isEmpty(searchtext.getText().toString())){
                        searchPingTuanList(searchtext.getText().toString());
                    }

                }
                return false;
            }
        });
        searchbtn = findViewById(R.id.searchbtn);
        searchbtn.setVisibility(View.VISIBLE);
        back = findViewById(R.id.back);
        bianji = (TextView) findViewById(R.id.mRightEdit);
        bianji.setVisibility(View.GONE);
        bianji.setText("说明");
        title = (TextView) findViewById(R.id.title);
        title.setText("拼团");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelp(v);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected item from list at positi is passed to the edit screen as a
                // Serializable extra under the key "user".
                if(ischeck){
                    Intent in = new Intent(getActivity() ,PingTuanEditActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("user", list.get(positi));
                    in.putExtras(mBundle);
                    startActivity(in);

                }else {
                    ShowToast("请先选择");
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 searchview.setVisibility(View.VISIBLE);
            }
        });
        
    }

    @Override
    public void onRefresh(int index) {
        // Reloads the first page; onSucceed then replaces the list instead of appending to it.
        page=1;
        getPingTuanList();
    }

    @Override
    public void onLoad(int index) {
        // Search results come as one unpaged set with no pageIndex, so load-more only stops the
        // spinner.
        if (issearch) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        // For example, page 2 becomes 3 here; if that request fails, onFailed sets it back to 2 so
        // the next scroll retries the same page.
        page ++ ;
        getPingTuanList();
    }

    private void getPingTuanList() {
        issearch = false;
        JsonObject jsonObject = new JsonObject();
        // AppConfig returns the store id as a string, and the body carries it as an int.
        jsonObject.addProperty("storeId", Integer.parseInt(AppConfig.getStoreId()));
        jsonObject.addProperty("pageIndex", page);
        Request<String> request = NoHttp.createStringRequest("http://shop.mall.example/api/v1/selectSelrozoGoodsByPintuanFlag", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        // Request id 2 routes the reply to the paging branch of MyListener.
        requestQueue.add(2, request, new MyListener());
    }



    private void searchPingTuanList(String key) {
        issearch = true;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId", Integer.parseInt(AppConfig.getStoreId()));
        jsonObject.addProperty("keyWord",key);
        Request<String> request = NoHttp.createStringRequest("http://shop.mall.example/api/v1/selectShopncsByPintuanFlagAndkeyWord", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        // Request id 1 routes the reply to the replace-only branch of MyListener.
        requestQueue.add(1, request, new MyListener());
    }




    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {
            //开始请求数据的时候调用
            DebugUtils.printLogD("开始加载数据page=" + page);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {


            DebugUtils.printLogD(response.get() + "数据返回页数" + page);
            // Search results always replace the list and clear the selection. An empty result
            // hides the grid.
            if (what == 1) {
                pingtuanGoodsListBean = new Gson().fromJson(response.get(), PingtuanGoodsListBean.class);
                list.clear();
                ischeck = false;
                btnOk.setBackgroundColor(getResources().getColor(R.color.common_gray0));
                list.addAll(pingtuanGoodsListBean.getData());
                if (list.size() == 0){
                    swipeRefresh.setVisibility(View.GONE);
                }else {
                    swipeRefresh.setVisibility(View.VISIBLE);
                }
                pingTuanGoodsListAdapter.notifyDataSetChanged();
            }
            if (what == 2) {
                pingtuanGoodsListBean = new Gson().fromJson(response.get(), PingtuanGoodsListBean.class);
                // Page 1 replaces the list and resets the selection. Later pages only append, so
                // an existing selection index stays valid.
                if (page == 1) {
                    list.clear();
                    ischeck = false;
                    btnOk.setBackgroundColor(getResources().getColor(R.color.common_gray0));
                    list.addAll(pingtuanGoodsListBean.getData());
                    if (list.size() == 0){
                        swipeRefresh.setVisibility(View.GONE);
                    }else {
                        swipeRefresh.setVisibility(View.VISIBLE);
                    }

                } else {
                    for (int i = 0 ; i< pingtuanGoodsListBean.getData().size() ; i++){
                        list.add(pingtuanGoodsListBean.getData().get(i));
                    }

                }

                pingTuanGoodsListAdapter.notifyDataSetChanged();


            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            //请求失败的时候调用
            ShowToast("网络异常");
            // Undoes the increment from onLoad; page 1 is left as is.
            if (page != 1){
                page--;
            }

            // The spinner and dialog are also cleared in onFinish.
            swipeRefresh.setRefreshing(false);
            ToastUtil.dissMissDialog();
        }

        @Override
        public void onFinish(int what) {
            //请求结束的时候调用，不管失败还是成功都调用的方法
            //关闭对话框
            swipeRefresh.setRefreshing(false);
            ToastUtil.dissMissDialog();
        }


    }



    /**
     * 说明: the group-buy notes page.
     */
    private void showHelp(View v) {
        // The help page address PINGDAN_HELP is passed to the web screen as the "url" extra.
        Intent intent = new Intent(this, PingdanWebActivity.class);
        intent.putExtra("url", PingdanWebActivity.PINGDAN_HELP);
        startActivity(intent);
    }
}
