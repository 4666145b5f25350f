/*
 * Shows one store's goods in a paged XRecyclerView list. With no keyword it asks for the store's
 * hot goods; with a keyword it runs a search that also sends the saved coordinates. Both requests
 * use what 1 and are answered by MyListener, which reads the shared page field to decide between
 * replacing and appending the list. The adapter wraps goodsLists, so each change to that list is
 * followed by notifyDataSetChanged. EventBus search and cart events are received between the
 * registration in onCreate and the unregistration in onDestroy.
 */
package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.evberen.android.adapter.SpacesItemDecoration;
import cn.evberen.android.adapter.StoreGoodsGridAdapter;
import cn.evberen.android.bean.CartAddDeleteEvent;
import cn.evberen.android.bean.CartList;
import cn.evberen.android.bean.NewGoodsDetail;
import cn.evberen.android.bean.SearchEven;
import cn.evberen.android.bean.Search_ShopGoodsBean;
import cn.evberen.android.bean.StoreDetailHundred;
import cn.evberen.android.util.JUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class NewGoodsGridFragment extends BaseFragment implements XRecyclerView.LoadingListener, TextView.OnEditorActionListener {
    @BindView(R.id.recyclev)
    XRecyclerView recyclev;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.searchImg)
    ImageView searchImg;
    Unbinder unbinder;
    private StoreGoodsGridAdapter adapter;
    private View view;
    /**
     * Store id sent in every request; it stays 3 until setmStoreDetail is called.
     */
    private int storeid=3;
    /**
     * Search keyword. An empty or null value makes refresh and load fetch the hot goods list
     * instead of searching.
     */
    private String keys="";
    /**
     * Page to request, starting at 1. It is shared with MyListener, which reads it when the
     * response arrives, not when the request was made.
     */
    private int page = 1;
    private LinearLayoutManager layoutManager;
    private ArrayList<NewGoodsDetail> goodsLists;
    private Search_ShopGoodsBean search_ShopGoodsBean;
    private JsonObject jsonObject;
    /**
     * Creates the list, adapter and layout manager before any view exists, so they outlive a
     * recreated view. It also registers for EventBus events.
     */
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutManager = new LinearLayoutManager(getActivity());
        EventBus.getDefault().register(this);
        goodsLists=new ArrayList<>();
        adapter=new StoreGoodsGridAdapter(getActivity(),goodsLists);
    }
    /**
     * Reads the store id from the store info. It must be called before the first request to query
     * any store other than 3.
     */
    public void setmStoreDetail(StoreDetailHundred mStoreDetail) {
        this.storeid=mStoreDetail.selrozoStoreInfo.getStore_id();
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated view is cached, so inflation, binding and list setup happen only on the
        // first call. Later calls reuse the view and only reassign the listeners below.
        if (view==null) {
           view = inflater.inflate(R.layout.store_goodsgrid, container, false);
            ButterKnife.bind(this, view);
            initSwipeFresh();
            recyclev.setLayoutManager(layoutManager);
            recyclev.setAdapter(adapter);
            recyclev.addItemDecoration(new SpacesItemDecoration(1));
            recyclev.setLoadingListener(this);
        }
        // Casts the host activity to NewStoreMoreHundredActivity, so the back button works only
        // inside that activity.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NewStoreMoreHundredActivity) getActivity()).backtoStore();
            }
        });
        editSearch.setOnEditorActionListener(this);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box does nothing here, while the keyboard search action shows a toast
                // instead.
                if (!TextUtils.isEmpty(editSearch.getText().toString())){
                    keys=editSearch.getText().toString();
                    onRefresh(0);
                   }
            }
        });
        return view;
    }
    /**
     * Returns the page to its starting state: the text and keyword are cleared, page goes back to
     * 1, the list is emptied and the search image is shown again. Because keys becomes null, the
     * next refresh fetches the hot goods list.
     */
    public void resumedata(){
        editSearch.setText(null);
        keys=null;
        page=1;
        goodsLists.clear();
        adapter.notifyDataSetChanged();
        searchImg.setImageDrawable(getResources().getDrawable(R.mipmap.search_star));
        searchImg.setVisibility(View.VISIBLE);
        }
    /**
     * Copies the "searchkey" saved in preferences into keys. The saved longitude and latitude must
     * parse as doubles, or Double.parseDouble throws.
     */
    public void onEvent(SearchEven s) {
        // Goes back to the first page, so the response replaces the list rather than being
        // appended to it.
        page=1;
        keys=getSp("searchkey");
        if (!TextUtils.isEmpty(keys)) {
            mallSearch(keys,storeid, Double.parseDouble(getSp("longitude")),Double.parseDouble(getSp("latitude")) ,page);
        } else {
            mallGoodsMall(storeid,page);
        }
    }

    /**
     * Updates cart counts in the shown goods after a cart change, then refreshes the adapter. Flag
     * 3 sets the count at the given list position. Flags 1 and 2 set it on every item with the
     * event's goods id. Flag 4 sets all counts to 0, and flag 8 recomputes the count from the
     * activity's cart. Other flags change nothing but still refresh the adapter.
     */
    public void onEvent(CartAddDeleteEvent cart) {
        // 购物车的事件分发
        switch (cart.getFlag()) {
            case 3:
                // 在购物车中输入数量
                int position = cart.getPositionInList();
                if (position != -1 &&  goodsLists!=null&& goodsLists.size()!=0) {
                    goodsLists.get(position).setCartNum(cart.getCount());
                }
                break;

            case 1:
            case 2:
                for (NewGoodsDetail infoData : goodsLists) {
                    if (infoData.getGoods_id() == (cart.getGoodsid())) {
                        infoData.setCartNum(cart.getCount());
                    }
                }
                break;
            case 4:
                // 购物车清空
                for (NewGoodsDetail detail: goodsLists) {
                    detail.setCartNum(0);
                }
                break;
            default:
                break;
            case 8:
                //上一列表中的加入购物车按钮 上 加减
                int positions = cart.getPositionInList();
                // Flag 8 acts only when no position is given. It sums goods_num over every cart
                // entry with the same goods id, so entries of 2 and 3 give 5, and writes that
                // total to each matching item.
                if (positions == -1) {
                    int count=0;
                    for (CartList c : ((NewStoreMoreHundredActivity)getActivity()).cartdata.getCartList()) {
                        if (c.getGoods_id()==cart.getGoodsid()){
                            count+=c.getGoods_num();
                        }
                    }
                    for (NewGoodsDetail  infoData : goodsLists) {
                        if (infoData.getGoods_id() == (cart.getGoodsid())) {
                            infoData.setCartNum(count);
                        }
                    }
                }
                break;
        }
        // 更新适配器
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Sets the refresh and load-more indicators and the arrow image, and turns off nested
     * scrolling for the list.
     */
    private void initSwipeFresh(){

        recyclev.setRefreshProgressStyle(22);
        recyclev.setLoadingMoreProgressStyle(22);
        recyclev.setArrowImageView(R.drawable.arrow);
        recyclev.setHasFixedSize(true);
        recyclev.setNestedScrollingEnabled(false);
    }

    /**
     * The int argument is ignored. Page returns to 1, so MyListener clears the list before adding
     * the response. The search branch parses the saved coordinates in the same way as onEvent.
     */
    public void onRefresh(int i) {
        page = 1;
        if (!TextUtils.isEmpty(keys)) {
            mallSearch(keys, storeid, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")), page);
        } else {
        mallGoodsMall(storeid, page);
        }
    }
    /**
     * Page is raised before the request is sent. If the request fails, onFailed lowers it again,
     * so a failed load from page 2 to 3 leaves page at 2 and the next load asks for 3 again.
     */
    public void onLoad(int i) {
        page++;
        if (!TextUtils.isEmpty(keys)) {
            mallSearch(keys,storeid, Double.parseDouble(getSp("longitude")),Double.parseDouble(getSp("latitude")) ,page);
        } else {
            mallGoodsMall(storeid, page);
        }
    }
    /**
     * Builds a JSON body holding the member id from preferences, the store id and the page index.
     * It posts the body with the androidApi header and queues it with what 1, the only value
     * MyListener acts on.
     */
    private void mallGoodsMall(int storeid, int page1) {
        jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", SpUtils.getSpString(getActivity(), "JPUSH_KEY"));
        jsonObject.addProperty("storeId", storeid);
        jsonObject.addProperty("pageIndex", page1);
        Request<String> request = NoHttp.createStringRequest("http://shop.example/api/v1/getHotGoodsByStoreId", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        MyShopApplication.getNohttps().add(1, request, new MyListener());
    }
    public class MyListener implements OnResponseListener<String> {
        @Override
        public void onStart(int what) {
            // The loading dialog is shown only for the first page, so load-more requests show no
            // dialog.
            DebugUtils.printLogD("接口代码i:" + what);
            if (page == 1) {
                ToastUtil.showLodingDialog(getActivity(), "加载中...");
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            DebugUtils.printLogD("返回:" + response.get());
            // Only IllegalArgumentException is caught; any other exception from parsing or from
            // updating the views is not handled here.
            try {
                if (what == 1) {
                    search_ShopGoodsBean = new Gson().fromJson(response.get(), Search_ShopGoodsBean.class);
                    // On the first page the old items are dropped. The search image then shows the
                    // no-result picture if nothing came back, and is hidden otherwise.
                    if (page == 1) {
                        goodsLists.clear();
                        if (search_ShopGoodsBean == null || search_ShopGoodsBean.data == null || search_ShopGoodsBean.data.size() == 0) {
                            searchImg.setImageDrawable(getResources().getDrawable(R.mipmap.search_none));
                            searchImg.setVisibility(View.VISIBLE);
                        } else {
                            searchImg.setVisibility(View.GONE);
                        }
                    }
                    // Results are appended; an empty page adds nothing and leaves the list as it
                    // was.
                    if (search_ShopGoodsBean != null && search_ShopGoodsBean.data != null && search_ShopGoodsBean.data.size() != 0) {
                        goodsLists.addAll(search_ShopGoodsBean.data);
                    }
                    adapter.notifyDataSetChanged();
                       // Both completion calls are made, so the list leaves whichever of the
                       // refresh or load-more states started the request.
                       recyclev.loadMoreComplete();
                       recyclev.refreshComplete();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the increment from onLoad so a failed page can be asked for again; page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
            recyclev.loadMoreComplete();
            recyclev.refreshComplete();
            ToastUtil.dissMissDialog();
        }

        @Override
        public void onFinish(int what) {
            // Runs after success or failure, closing the dialog and the soft keyboard.
            recyclev.loadMoreComplete();
            ToastUtil.dissMissDialog();
            JUtils.closeInputMethod(getActivity());
        }
    }
    /**
     * Sends the same body as mallGoodsMall plus coordinates and keyword to the keyword search
     * endpoint, handled by the same MyListener.
     */
    private void mallSearch(String keyword, int storeid, Double longitude, Double latitude, int page) {
        jsonObject = new JsonObject();
        jsonObject.addProperty("memberId", SpUtils.getSpString(getActivity(), "JPUSH_KEY"));
        jsonObject.addProperty("storeId", storeid);
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("keyword", keyword);
        jsonObject.addProperty("pageIndex", page);
        Request<String> request = NoHttp.createStringRequest("http://shop.example/api/v1/getGoodsByKeyWordAndStoreId", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        DebugUtils.printLogD("请求参数:" + jsonObject);
        MyShopApplication.getNohttps().add(1, request, new MyListener());
    }
    /**
     * XRecyclerView's pull-to-refresh and load-more callbacks forward to the page-based methods.
     */
    @Override
    public void onRefresh() {
        onRefresh(0);
    }
    @Override
    public void onLoadMore() {
        onLoad(0);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
         }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    ToastUtil.showToast(getActivity(), "请输入搜索内容");
                }else {
                    keys = editSearch.getText().toString();
                    onRefresh(0);
                }
                consumed = true;
                break;
        }
        return consumed; //是否处理事件

    }
    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching the registration in onCreate, so events stop after
        // the fragment is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
      }
   }
