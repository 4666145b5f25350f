/*
 * Shows a paged list of themes and stores with a collapsible grid of labels as its header, fetched
 * by a POST request built from the saved location, the area code and the label id passed in the
 * arguments. Loads start from dataOption or getData_HotStore, triggered by pull-to-refresh,
 * load-more, the scroll listener, visibility changes and EventBus events, and every response
 * returns through MyListener. MyListener rebuilds the label lists on page 1 and appends stores to
 * storehomeList. The shared page counter is advanced before a next-page request and rolled back
 * when that page fails or brings no stores. The refresh flag blocks scroll-triggered loads until
 * onFinish or onFailed clears it, and the saved HomeState value decides whether the header and
 * store adapter are attached and which activity a label click opens.
 */
package cn.evberen.android.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.HomeLabelStoreActivity;
import cn.evberen.android.activity.LabelIsSelectActivity;
import cn.evberen.android.adapter.HomeStoreRecycleAdapter;
import cn.evberen.android.adapter.HomelabelAdapter;
import cn.evberen.android.bean.CityChangeEven;
import cn.evberen.android.bean.HOTData;
import cn.evberen.android.bean.HomeGoodsStoreChange_Even;
import cn.evberen.android.bean.HomeHotBean;
import cn.evberen.android.bean.HomePingDanData;
import cn.evberen.android.bean.HomeStoreListThemeBean;
import cn.evberen.android.bean.LabelChangeEvens;
import cn.evberen.android.bean.LabelClasses;
import cn.evberen.android.bean.LabelData_Goods;
import cn.evberen.android.bean.Store_HomeData;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.config.AutoLayoutConifg;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 首页商家fragmnt
 */
@SuppressLint("ParcelCreator")
public class HomeGoodsThemeFragment extends BaseFragment {
    protected LayoutInflater inflater;
    private ViewGroup container;
    private HomelabelAdapter homelabelAdapter;
    /**
     * Labels now shown in the grid: the whole cache, or its first eight entries with the toggle in
     * slot 7, or at most seven labels with no toggle.
     */
    private List<LabelClasses> labelList;
    /**
     * Every label from the last page-1 response followed by labelAdd as the final entry; the grid
     * copies from here when expanding or collapsing.
     */
    private List<LabelClasses> labelListCache;
    private GridView labelGridView;
    private View headView;
    private LayoutInflater inflater3;
    private Context context;
    private List<HOTData> data;
    private HomeHotBean homeHotBean;
    private HomePingDanData homePingtuan;
    private View view;
    private LabelData_Goods labelData;
    @BindView(R.id.recyclerView)
    XRecyclerView girdGoodslayout;
    private int startIndex = 0;
    /**
     * Option codes for dataOption: 1 reloads from page 1 and 2 fetches the next page; any other
     * value does nothing.
     */
    private final int TOP_REFRESH = 0x01;
    private final int BOTTOM_REFRESH = 0x02;
    private String tag;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter data: on page 1 the theme items go in first, then each page's stores are appended
     * after them.
     */
    private List<Store_HomeData> storehomeList;
    /**
     * Last parsed response; null means nothing has loaded yet, which setUserVisibleHint checks
     * before fetching.
     */
    private HomeStoreListThemeBean home_Store_Bean;
    private int page = 1;//商品页数
    private HomeStoreRecycleAdapter homeStoreRecycleAdapter;
    /**
     * Sent as gcId with every request.
     */
    private  int  lableId=0;//标签id
    /**
     * Set by onScrolled: true when the last scroll step had a negative dy.
     */
    private boolean up = false;
    private LabelClasses labelAdd;
    /**
     * True while a request is in flight, so the scroll listener does not start another one.
     */
    private boolean refresh = false;
    /**
     * Guards against adding headView to the list twice, since both initListview and changePage can
     * add it.
     */
    private boolean headAdded = false;
    /**
     * Whether the label grid is expanded; kept across page-1 reloads so a refresh does not
     * collapse it.
     */
    private  boolean openAllLabel=false;
    /**
     * Labels from the latest response that carried a label list; a response without one leaves the
     * previous labels here.
     */
    private  List<LabelClasses> labelClasseslist=new ArrayList<>();
    public HomeGoodsThemeFragment() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for AutoLayout setup and for inflating the header in
        // initOther.
        context = getActivity().getApplicationContext();
        AutoLayoutConifg.getInstance().init(context);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        homeHotBean = new HomeHotBean();
        labelData = new LabelData_Goods();
        data = new ArrayList<>();
        labelList = new ArrayList<>();
        storehomeList = new ArrayList<>();
        labelListCache = new ArrayList<>();
        homelabelAdapter = new HomelabelAdapter(getActivity(), labelList);
        // The fragment must be created with arguments; tag is matched against LabelChangeEvens and
        // the id filters every request.
        tag = getArguments().getString("key");
        lableId=getArguments().getInt("id");
        // Registered for the fragment's whole lifetime and unregistered in onDestroy, so the
        // onEvent methods below receive events even while the fragment is hidden.
        EventBus.getDefault().register(this);
        // 标签列表末尾"查看全部/收起"切换项
        labelAdd = new LabelClasses();
        labelAdd.setLabelName("查看全部");
        labelAdd.setGoodClassId(-1);
        labelAdd.setId(-2);
        labelAdd.setLabel_logo("com");
        page = 1;
        // The header view and store adapter must exist before onCreateView, because initListview
        // reads headView and attaches the adapter.
        initOther();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflater = inflater;
        this.container = container;
        // The inflated view is cached, so binding and listener setup run only once even if
        // onCreateView is called again.
        if (view == null) {
            view = inflater.inflate(R.layout.hot_page_tab, container, false);
            ButterKnife.bind(this, view);
            initListview();
            initSwipeFresh();
            addScrollListenr();
        }
        girdGoodslayout.setNestedScrollingEnabled(false);
        // template_color must be present, because length() on a missing value throws; only 4- or
        // 7-character values reach Color.parseColor.
        if (getArguments().getString("template_color").length() == 4 || getArguments().getString("template_color").length() == 7) {
            girdGoodslayout.setBackgroundColor(Color.parseColor(getArguments().getString("template_color")));
        }
            // 1 equals TOP_REFRESH, so each view creation reloads from page 1.
            dataOption(1);//首页热门界面数据请求

        return view;
    }

    private void addScrollListenr() {
        girdGoodslayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is resumed on both idle and dragging, and the near-end check runs
                // only when no request is already pending.
                if (newState == recyclerView.SCROLL_STATE_IDLE || newState == recyclerView.SCROLL_STATE_DRAGGING) {
                    ImageLoader.getInstance().resume();
                    Glide.with(MyShopApplication.getInstance()).resumeRequests();
                    if (!refresh) {
                        int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                        int totalItemCount = linearLayoutManager.getItemCount();

                        // Loads ahead of the end; with 30 items, last visible position 20 meets 20
                        // >= 30 - 10 and fetches the next page.
                        if (lastVisibleItem >= totalItemCount - 10) {

                            dataOption(BOTTOM_REFRESH);
                        }
                    }

                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    up = true;
                } else {
                    up = false;
                }
            }

        });
    }
    /**
     * The header is inflated without a parent, so it shows only after addHeaderView attaches it.
     */
    private void initOther() {
        inflater3 = LayoutInflater.from(context);
        headView= inflater3.inflate(R.layout.label_layout, null);
        homeStoreRecycleAdapter = new HomeStoreRecycleAdapter(getActivity(), storehomeList);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when visible and nothing has loaded yet, so swiping back to an
        // already-loaded tab does not refetch.
        if (isVisibleToUser) {
            if(home_Store_Bean==null) {
                page = 1;
                getData_HotStore(page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
            }
        }
    }
    private void dataOption(int option) {
        // Set before the request; onFinish and onFailed set it back to false.
        refresh = true;
        switch (option) {
            case TOP_REFRESH:
                page = 1;
                // Coordinates come from saved strings and must parse as numbers, or
                // Double.parseDouble throws before any request is sent.
                getData_HotStore(page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
                break;
            case BOTTOM_REFRESH:
                // Advanced before the request; from page 2 this asks for page 3, and MyListener
                // steps back to 2 if page 3 fails or has no stores.
                page++;
                getData_HotStore(page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
                break;
            default:
                break;
        }
    }
    public void onEvent(CityChangeEven lableEvent) {
        DebugUtils.printLogD("定位调用地址改变");
            // Clearing the bean makes the next setUserVisibleHint(true) fetch, so hidden tabs
            // reload when shown and the visible tab reloads now.
            home_Store_Bean =null;
            page=1;
        if(getUserVisibleHint()) {
            dataOption(1);
        }

    }
    private void changePage(){

        try {
            // In state "0" only the refresh styles are set; any other state attaches the header
            // once, the layout manager and the store adapter.
            if (getSp("HomeState").equals("0")) {
                girdGoodslayout.setRefreshProgressStyle(22);  //设置下拉刷新样式
                girdGoodslayout.setLoadingMoreProgressStyle(22); //设置加载更多样式
                girdGoodslayout.setArrowImageView(R.drawable.arrow);
            } else {
                if (!headAdded) {
                    girdGoodslayout.addHeaderView(headView);
                    headAdded = true;
                }
                girdGoodslayout.setLayoutManager(linearLayoutManager);
                girdGoodslayout.setRefreshProgressStyle(22);  //设置下拉刷新样式
                girdGoodslayout.setLoadingMoreProgressStyle(22); //设置加载更多样式
                girdGoodslayout.setAdapter(homeStoreRecycleAdapter);
                girdGoodslayout.setArrowImageView(R.drawable.arrow);
            }
        } catch (NullPointerException e) {
           DebugUtils.printLogD("空指针");
        }
        dataOption(1);

    }
    public void onEvent(LabelChangeEvens lableEvent) {
        // Only the fragment whose "key" argument matches the event's tag reloads page 1.
        if (lableEvent.getTags().equals(tag)) {
            page=1;
            getData_HotStore(page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));

        }

    }

    private void initSwipeFresh() {
        // Pull-to-refresh reloads page 1, and load-more asks for the next page through the same
        // path as the scroll listener.
        girdGoodslayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                dataOption(TOP_REFRESH);

            }

            @Override
            public void onLoadMore() {
                dataOption(BOTTOM_REFRESH);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    private void initListview() {

        // Any state other than "0" gets the header, layout manager and store adapter at creation;
        // state "0" leaves the list without them.
        if (!getSp("HomeState").equals("0")) {
            girdGoodslayout.addHeaderView(headView);
            headAdded = true;
            girdGoodslayout.setLayoutManager(linearLayoutManager);
            girdGoodslayout.setRefreshProgressStyle(22);  //设置下拉刷新样式
            girdGoodslayout.setLoadingMoreProgressStyle(22); //设置加载更多样式
            girdGoodslayout.setAdapter(homeStoreRecycleAdapter);
            girdGoodslayout.setArrowImageView(R.drawable.arrow);
        }
        labelGridView = (GridView) headView.findViewById(R.id.gird_label);
        labelGridView.setAdapter(homelabelAdapter);
        labelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Expands only from the collapsed state: the grid takes the whole cache, whose
                // last entry is labelAdd renamed to "收起".
                if (labelList.get(position).getLabelName().equals("查看全部")&&!openAllLabel) {
                    openAllLabel=true;
                    labelList.clear();
                    // The last cache entry is the labelAdd object itself, so renaming it also
                    // renames the toggle used when collapsing.
                    labelListCache.get(labelListCache.size()-1).setLabelName("收起");
                    labelList.addAll(labelListCache);
                    homelabelAdapter.notifyDataSetChanged();
                    setGridViewHeight(labelGridView);
                }
                else if (labelList.get(position).getLabelName().equals("收起")&&openAllLabel) {
                    openAllLabel=false;
                    labelAdd.setLabelName("查看全部");

                    labelList.clear();
                 // At least eight entries are in the cache whenever the toggle is shown; with 10
                 // labels the cache holds 11, and collapsing shows labels 0 to 6 plus the toggle
                 // in slot 7.
                 labelList.addAll(labelListCache.subList(0,8));
                    labelList.set(7,labelAdd);
                    homelabelAdapter.notifyDataSetChanged();
                    setGridViewHeight(labelGridView);
                }
                else {
                    homelabelAdapter.notifyDataSetChanged();
                    if (getSp("HomeState").equals("0")) {
                        Intent intents = new Intent(getActivity(), LabelIsSelectActivity.class);
                        intents.putExtra("labelname", labelList.get(position).getLabelName());
                        intents.putExtra("id", labelList.get(position).getId());
                        startActivity(intents);
                    } else {
                        Intent intents = new Intent(getActivity(), HomeLabelStoreActivity.class);
                        intents.putExtra("labelname", labelList.get(position).getLabelName());
                        intents.putExtra("id", labelList.get(position).getId());
                        startActivity(intents);
                    }
                    homelabelAdapter.notifyDataSetChanged();

                }
            }
        });

    }

    /**
     * Posts one page of stores for the location, area code and label id; the request is queued
     * with what = 3, the only case MyListener handles.
     */
    private void getData_HotStore(int page, Double longitude, Double latitude) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("pageIndex", page);
        jsonObject.addProperty("areaCode", getSp("ADCODE"));
        jsonObject.addProperty("gcId",lableId);
        DebugUtils.printLogD(jsonObject.toString());
        Request<String> request = NoHttp.createStringRequest("https://shop.example/api/v1/getStoreByCommend", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        MyShopApplication.getNohttps().add(3, request, new MyListener());

    }

    public class MyListener implements OnResponseListener<String> {
        @Override
        public void onStart(int what) {
            // The loading dialog appears only for page-1 loads; onFinish and onFailed dismiss it.
            if(page==1){
                ToastUtil.showLodingDialog(getActivity(), "加载中...");
            }
            DebugUtils.printLogD("开始加载数据page=" + page+"获取的数据标记"+getSp("HomeState"));
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            DebugUtils.printLogD(response.get()+what+"数据返回页数热门"+page);
            switch (what) {
                case 3:
                    if (response.get() != null) {
                        home_Store_Bean = JSON.parseObject(response.get(), HomeStoreListThemeBean.class);
                        // The label list is refreshed only when the response carries one;
                        // otherwise the previous labels are reused below.
                        if(home_Store_Bean.getData() != null && home_Store_Bean.getData().getLabelList()!=null) {
                            labelClasseslist.clear();
                            labelClasseslist.addAll(home_Store_Bean.getData().getLabelList());
                        }
                        if (page == 1) {
                            storehomeList.clear();
                            if (home_Store_Bean.getData() != null &&home_Store_Bean.getData().getLabelList()!=null) {
                                labelList.clear();
                            }
                            // The cache is rebuilt as labels plus the toggle; with 12 labels it
                            // holds 13 entries, and when collapsed the grid shows the first seven
                            // labels and "查看全部" in slot 7.
                            labelListCache.clear();
                       labelListCache.addAll(labelClasseslist);
                            labelAdd.setLabelName("收起");
                            labelListCache.add(labelAdd);
                            if (labelClasseslist.size() > 7&&!openAllLabel) {
                                labelAdd.setLabelName("查看全部");
                                labelList.clear();
                                labelList.addAll(labelListCache.subList(0,8));
                                labelList.set(7,labelAdd);

                            } else if (labelClasseslist.size() > 7&&openAllLabel) {
                                labelList.clear();
                                labelList.addAll(labelListCache);
                            } else if (labelClasseslist.size() <=7) {
                                labelList.addAll(labelClasseslist);
                            }
                            homelabelAdapter.notifyDataSetChanged();
                            setGridViewHeight(labelGridView);
                            // Theme items are added only on page 1, ahead of that page's stores.
                            if (home_Store_Bean.getData() != null && home_Store_Bean.getData().getThemeList() != null) {
                                storehomeList.addAll(home_Store_Bean.getData().getThemeList());
                            }
                        }
                        if (home_Store_Bean.getData() != null && home_Store_Bean.getData().getStoreList() != null
                                && !home_Store_Bean.getData().getStoreList().isEmpty()) {
                            if (page == 1) {
                                // The first store of page 1 is tagged "Store" before it is
                                // appended.
                                home_Store_Bean.getData().getStoreList().get(0).setTag("Store");

                            }
                            storehomeList.addAll(home_Store_Bean.getData().getStoreList());

                        } else if (page != 1) {
                            page--;
                        }
                        // Notified even when nothing was added, so the list redraws after a page-1
                        // clear.
                        homeStoreRecycleAdapter.notifyDataSetChanged();

                    }
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            ShowToast("网络异常");
            // A failed later page is rolled back so it can be retried; on page 1 the counter stays
            // at 1.
            if(page!=1){
                page--;
            }
            if (girdGoodslayout != null) {
                girdGoodslayout.refreshComplete();
                girdGoodslayout.loadMoreComplete();
                refresh = false;
            }
            ToastUtil.dissMissDialog();
        }

        @Override
        public void onFinish(int what) {
            // Runs after success or failure; it clears the dialog, ends both refresh indicators
            // and allows the scroll listener to load again.
            ToastUtil.dissMissDialog();
            if (girdGoodslayout != null) {
                girdGoodslayout.refreshComplete();
                girdGoodslayout.loadMoreComplete();
                refresh = false;
            }
        }
    }
    /**
     * Reapplies the list setup for the current HomeState and reloads page 1.
     */
    public void onEvent(HomeGoodsStoreChange_Even HomeGoodsStoreChange_Even) {
        changePage();
    }
}
