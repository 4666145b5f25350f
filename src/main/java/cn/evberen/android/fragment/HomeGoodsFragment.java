/*
 * Shows one home tab as a pull-to-refresh, paged list that runs in one of two modes chosen by the
 * "HomeState" value: "0" loads goods into a two-column staggered grid, and any other value loads
 * stores into a vertical list. Both modes share a header GridView of labels that collapses to
 * seven labels plus a "查看全部" cell and expands to every label plus a "收起" cell. Loads start when
 * the tab becomes visible, on pull-down, on load-more, on a near-bottom scroll check, and on
 * EventBus events. Each load goes through dataOption, which sets page, then getdata, which picks
 * the request by mode. MyListener parses each reply by request code (1 for stores, 2 for goods),
 * refills the shared lists and notifies the adapters.
 */
package cn.evberen.android.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.HomeLabelStoreActivity;
import cn.evberen.android.activity.LabelIsSelectActivity;
import cn.evberen.android.adapter.HomeGoodsRecycleAdapter;
import cn.evberen.android.adapter.HomeStoreRecycleAdapter;
import cn.evberen.android.adapter.HomelabelAdapter;
import cn.evberen.android.bean.CityChangeEven;
import cn.evberen.android.bean.HOTData;
import cn.evberen.android.bean.HomeGoodsStoreChange_Even;
import cn.evberen.android.bean.Home_Store_Bean;
import cn.evberen.android.bean.LabelChangeEvens;
import cn.evberen.android.bean.LabelClasses;
import cn.evberen.android.bean.LabelData_Goods;
import cn.evberen.android.bean.LabelTopRoot;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so its onEvent methods receive
 * events between those two calls.
 */
@SuppressLint("ParcelCreator")
public class HomeGoodsFragment extends BaseFragment implements SwipyRefreshLayout.OnRefreshListener {


    protected LayoutInflater inflater;
    private ViewGroup container;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private View view;

    private int startIndex = 0;
    private HomeGoodsRecycleAdapter recyclerAdapter;
    /**
     * Option codes for dataOption: TOP_REFRESH resets to the first page, and BOTTOM_REFRESH
     * advances one page.
     */
    private final int TOP_REFRESH = 1;
    private final int BOTTOM_REFRESH = 2;
    private StaggeredGridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private LayoutInflater inflater3;
    private View headView;
    private GridView labelstoreGrid;
    private HomeStoreRecycleAdapter homeStoreRecycleAdapter;
    private GridView labelGridView;
    private HomelabelAdapter homelabelAdapter;
    /**
     * A 1-based page index sent as pageIndex. It is raised before a load-more request and lowered
     * again when that request fails or, in store mode, returns no stores, so the next load-more
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * Read from the "key" argument; LabelChangeEvens events apply only when their tags equal this
     * value.
     */
    private String tag;
    private int checkId = 0;
    /**
     * Created with the no-arg constructor, so it posts to the looper of the thread that constructs
     * the fragment. LOAD_DATA is posted with zero delay, so getdata runs after the current message
     * finishes.
     */
    private Handler handler = new Handler();
    private boolean isCreateView = false;
    private List<HOTData> data;
    private Context context;
    /**
     * This field and home_Store_Bean hold the last parsed reply for goods and store mode.
     * setUserVisibleHint treats null as not loaded yet, and only then does it show the loading
     * dialog and fetch.
     */
    private LabelTopRoot labelTopRoot;
    /**
     * Holds the latest goods page; its data is replaced only when the reply reports success.
     */
    private LabelData_Goods labelData;
    /**
     * labelList backs the header grid adapter and holds the cells shown. labelListCache holds
     * every label from the last first-page reply, followed by labelAdd, and is the source for
     * expanding and collapsing.
     */
    private List<LabelClasses> labelList;
    private List<LabelClasses> labelListCache;
    private List<Store_HomeData> storehomeList;
    private Runnable LOAD_DATA = new Runnable() {
        @Override
        public void run() {
            getdata();
        }
    };
    private Home_Store_Bean home_Store_Bean;
    /**
     * The label or class id sent with each request. It is seeded from the "id" argument and
     * replaced by LabelChangeEvens.
     */
    private int lableId;
    /**
     * A single toggle cell object placed in both labelList and labelListCache. Renaming it between
     * "查看全部" and "收起" therefore changes the cell in both lists at once.
     */
    private LabelClasses labelAdd;
    /**
     * Whether the grid shows the expanded list. First-page replies respect it, so a refresh keeps
     * the current expanded or collapsed state.
     */
    private boolean openAllLabel = false;

    /**
     * A scratch list for store-mode labels, cleared and refilled on each store reply.
     */
    private List<LabelClasses> labelClasseslist = new ArrayList<>();
    private View foot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept and later used in initOther, so headView and foot are
        // inflated against it rather than against the activity.
        context = getActivity().getApplicationContext();
        AutoLayoutConifg.getInstance().init(context);
        labelData = new LabelData_Goods();
        // getArguments() must be non-null and should carry "key" and "id"; a missing "id" gives 0
        // from getInt.
        tag = getArguments().getString("key");
        lableId = getArguments().getInt("id");
        gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Registration here is paired with unregister in onDestroy; the onEvent methods below are
        // found by EventBus through their name and parameter type.
        EventBus.getDefault().register(this);
        // The toggle cell starts named "查看全部" with ids -1 and -2, and its name is switched later
        // as the grid expands and collapses.
        labelAdd = new LabelClasses();
        labelAdd.setLabelName("查看全部");
        labelAdd.setGoodClassId(-1);
        labelAdd.setId(-2);
        labelAdd.setLabel_logo("http://baidu.com");

        data = new ArrayList<>();
        storehomeList = new ArrayList<>();
        labelList = new ArrayList<>();
        labelListCache = new ArrayList<>();
        // The adapters wrap the same list objects that MyListener later clears and refills, so
        // notifyDataSetChanged is enough to refresh them. initOther must run after
        // homelabelAdapter exists because it attaches that adapter to the grid.
        recyclerAdapter = new HomeGoodsRecycleAdapter(getActivity(), data);
        homelabelAdapter = new HomelabelAdapter(getActivity(), labelList);
        initOther();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflater = inflater;
        this.container = container;
        // The inflated view is kept in a field and returned on later calls, so inflation, header
        // setup and listener setup happen once per fragment instance. page resets to 1 only on
        // that first inflate.
        if (view == null) {
            view = inflater.inflate(R.layout.hot_page_tab, container, false);
            AutoLayoutConifg.getInstance().init(getActivity());
            ButterKnife.bind(this, view);
            initListview();
            initSwipeFresh();
            isCreateView = true;
            page = 1;
        }
        // Binding runs again on every call, so recyclerView points into the cached view even when
        // the view is reused.
        ButterKnife.bind(this, view);
        // "template_color" must be a color string that Color.parseColor accepts, otherwise it
        // throws IllegalArgumentException.
        recyclerView.setBackgroundColor(Color.parseColor(getArguments().getString("template_color")));
        return view;
    }

    private void initOther() {
        inflater3 = LayoutInflater.from(context);
        headView = inflater3.inflate(R.layout.label_layout, null);
        foot = inflater3.inflate(R.layout.layout_classic_footer, null);
        foot.setVisibility(View.GONE);
        // Both fields look up the same id in headView, so they refer to the same GridView.
        labelstoreGrid = (GridView) headView.findViewById(R.id.gird_label);
        labelGridView = (GridView) headView.findViewById(R.id.gird_label);
        labelGridView.setAdapter(homelabelAdapter);
        page = 1;

        //标签点击
        labelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click is dispatched on the cell's name. "查看全部" while collapsed expands the
                // grid, "收起" while expanded collapses it, and any other cell opens a detail
                // screen. With 10 labels, the cache holds 11 entries, and expanding shows all 11,
                // the last being labelAdd renamed "收起".
                if (labelList.get(position).getLabelName().equals("查看全部") && !openAllLabel) {
                    openAllLabel = true;
                    labelList.clear();
                    labelListCache.get(labelListCache.size() - 1).setLabelName("收起");
                    labelList.addAll(labelListCache);
                    homelabelAdapter.notifyDataSetChanged();
                    setGridViewHeight(labelGridView);
                    setGridViewHeight(labelstoreGrid);
                } else if (labelList.get(position).getLabelName().equals("收起") && openAllLabel) {
                    openAllLabel = false;
                    labelAdd.setLabelName("查看全部");
                    labelList.clear();
                    // Rebuilds the collapsed grid from cache entries 0 to 6 and then labelAdd at
                    // index 7, giving eight cells. The "收起" cell only appears after more than
                    // seven labels were loaded, so indexes 0 to 6 exist.
                    for (int i = 0; i < 8; i++) {
                        if (i != 7) {
                            labelList.add(labelListCache.get(i));
                        } else {
                            labelList.add(7, labelAdd);
                        }

                    }
                    homelabelAdapter.notifyDataSetChanged();
                    setGridViewHeight(labelGridView);
                    setGridViewHeight(labelstoreGrid);
                } else {
                    homelabelAdapter.notifyDataSetChanged();
                    // The mode decides the target screen: goods mode opens LabelIsSelectActivity
                    // and store mode opens HomeLabelStoreActivity, and both receive the label's
                    // name and id.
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

                }
            }
        });

        homeStoreRecycleAdapter = new HomeStoreRecycleAdapter(getActivity(), storehomeList);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab becomes visible, it fetches only if no reply for the current mode has been
        // parsed yet, so returning to a loaded tab does not reload. A NullPointerException from
        // showing the dialog is ignored, so the fetch is still posted.
        if (isVisibleToUser) {
            DebugUtils.printLogD("碎片可见");
            if (getSp("HomeState").equals("0")) {
                if (labelTopRoot == null) {
                    try {
                        if (getActivity() != null) {
                            ToastUtil.showLodingDialog(getActivity(), "加载中,请稍后...");
                        }
                    } catch (NullPointerException e) {

                    }

                    handler.postDelayed(LOAD_DATA, 0);
                }
            } else {
                if (home_Store_Bean == null) {
                    try {
                        if (getActivity() != null) {
                            ToastUtil.showLodingDialog(getActivity(), "加载中,请稍后...");
                        }
                    } catch (NullPointerException e) {

                    }


                    handler.postDelayed(LOAD_DATA, 0);
                }
            }

        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {

        }
    }

    /**
     * These are SwipyRefreshLayout callbacks. index is ignored, and both map onto dataOption.
     */
    @Override
    public void onRefresh(int index) {
        dataOption(TOP_REFRESH);
    }

    @Override
    public void onLoad(int index) {
        dataOption(BOTTOM_REFRESH);
    }


    /**
     * The mode decides the request. Both send lableId, page and the coordinates parsed from the
     * "longitude" and "latitude" values, and Double.parseDouble throws if either value is not a
     * number.
     */
    private void getdata() {
        if (getSp("HomeState").equals("0")) {
            getLableBy(lableId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));

        } else
            getStore(lableId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));

    }

    /**
     * page must change before getdata because getdata reads it as pageIndex. For example, on page
     * 2 a load-more sets page to 3 and requests page 3; if that fails, onFailed sets page back to
     * 2.
     */
    private void dataOption(int option) {

        switch (option) {
            case TOP_REFRESH:
                page = 1;
                getdata();
                break;
            case BOTTOM_REFRESH:
                page++;
                getdata();
                break;
            default:
                break;

        }
    }


    /**
     * A city change reloads from page 1 with the current lableId, whether or not the tab is
     * visible.
     */
    public void onEvent(CityChangeEven lableEvent) {

        dataOption(TOP_REFRESH);

    }

    /**
     * Fired when the home mode changes; changePage rebuilds the list for the new mode.
     */
    public void onEvent(HomeGoodsStoreChange_Even HomeGoodsStoreChange_Even) {
        changePage();
    }

    /**
     * Shows the loading dialog, swaps the layout manager and adapter, then reloads page 1 only if
     * this tab is visible to the user.
     */
    private void changePage() {
        ToastUtil.showLodingDialog(getActivity(), "加载中,请稍后...");
        try {
            if (getSp("HomeState").equals("0")) {
                // Switching mode keeps the header added at first inflate, and sets the layout
                // manager and adapter to match the new HomeState value.
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(recyclerAdapter);
                recyclerView.setRefreshProgressStyle(22);
                recyclerView.setLoadingMoreProgressStyle(22);
                recyclerView.setArrowImageView(R.drawable.arrow);
            } else {
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(homeStoreRecycleAdapter);
                recyclerView.setRefreshProgressStyle(22);
                recyclerView.setLoadingMoreProgressStyle(22);
                recyclerView.setArrowImageView(R.drawable.arrow);
            }
        } catch (NullPointerException e) {
            // A NullPointerException here, for example when recyclerView is not bound yet, is
            // logged, and the visibility check below still runs.
            DebugUtils.printLogD("空指针1");
        }


        if (getUserVisibleHint()) {
            //加载数据
            dataOption(TOP_REFRESH);
        }
    }

    /**
     * Only events whose tags equal this tab's tag apply. They reset to page 1, record checkId,
     * switch lableId, and fetch at once only when the tab is visible.
     */
    public void onEvent(LabelChangeEvens lableEvent) {

        if (lableEvent.getTags().equals(tag)) {
            page = 1;
            checkId = lableEvent.getCheckID();
            lableId = lableEvent.getLabelid();
            if (getUserVisibleHint()) {
                handler.postDelayed(LOAD_DATA, 0);
            }

        }

    }


    /**
     * XRecyclerView's own pull-down and load-more gestures go through the same dataOption path as
     * the SwipyRefreshLayout callbacks.
     */
    private void initSwipeFresh() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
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
        // Unregistering stops event delivery to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化组件并设置监听
     */
    private void initListview() {


        // Sets up whichever mode is current at first inflate. Both branches add the same header
        // and differ only in layout manager and adapter.
        if (getSp("HomeState").equals("0")) {
            recyclerView.addHeaderView(headView);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(recyclerAdapter);
            recyclerView.setRefreshProgressStyle(22);
            recyclerView.setLoadingMoreProgressStyle(22);
            recyclerView.setArrowImageView(R.drawable.arrow);
        } else {
            recyclerView.addHeaderView(headView);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(homeStoreRecycleAdapter);
            recyclerView.setRefreshProgressStyle(22);
            recyclerView.setLoadingMoreProgressStyle(22);
            recyclerView.setArrowImageView(R.drawable.arrow);
        }


        //添加滑动监听
        addScrollListener();
        //item点击的监听
        homeStoreRecycleAdapter.setOnRecycleViewListener(new HomeStoreRecycleAdapter.onRecycleViewListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Fast repeated taps are filtered by ClickUtils. The clicked position is mapped
                // into storehomeList by subtracting two, so position 2 opens the first store.
                if (!ClickUtils.isFastDoubleClick()) {
                    NewStoreMoreHundredActivity.startActivity(getActivity(), null, storehomeList.get(position - 2).getStore_id());
                }
            }
        });
    }


    //网络请求部分
    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {

        }


        /**
         * Both request codes share this listener. page, tag and the mode-dependent lists are read
         * when the reply arrives, not when the request was sent.
         */
        @Override
        public void onSucceed(int what, Response<String> response) {
            DebugUtils.printLogD(response.get() + "数据返回页数商品" + page + tag);
            if (what == 1) {
                if (response.get() != null) {
                    // Store reply: labels are copied into labelClasseslist and, on page 1 only,
                    // used to rebuild the header grid.
                    home_Store_Bean = new Gson().fromJson(response.get(), Home_Store_Bean.class);
                    labelClasseslist.clear();
                    if (home_Store_Bean.getData() != null) {
                        if (home_Store_Bean.getData().getLabelList() != null)
                            labelClasseslist.addAll(home_Store_Bean.getData().getLabelList());
                    }
                    // With 10 labels, the cache becomes those 10 plus labelAdd. Collapsed,
                    // labelList is labels 0 to 6 plus labelAdd named "查看全部", giving 8 cells;
                    // expanded, it is all 11. With seven or fewer labels, labelList holds just the
                    // labels and no toggle cell appears.
                    if (page == 1) {
                        labelList.clear();
                        labelListCache.clear();
                        int i = 0;
                        for (i = 0; i < labelClasseslist.size(); i++) {
                            labelListCache.add(i, labelClasseslist.get(i));
                            labelList.add(labelClasseslist.get(i));
                        }
                        labelAdd.setLabelName("收起");
                        labelListCache.add(labelAdd);
                        if (labelClasseslist.size() > 7 && !openAllLabel) {
                            labelAdd.setLabelName("查看全部");
                            labelList.clear();
                            for (i = 0; i < 7; i++) {
                                if (i != 7) {
                                    labelList.add(i, labelListCache.get(i));
                                }
                            }
                            labelList.add(7, labelAdd);
                        } else if (labelClasseslist.size() > 7 && openAllLabel) {
                            labelList.clear();
                            labelList.addAll(labelListCache);
                        }
                        homelabelAdapter.notifyDataSetChanged();
                        setGridViewHeight(labelGridView);
                    }
                    // Page 1 replaces the store list and later pages append to it. An empty or
                    // missing later page shows foot and steps page back by one.
                    if (page == 1) {
                        storehomeList.clear();
                        if (home_Store_Bean.getData() != null && home_Store_Bean.getData().getStoreList() != null)
                            storehomeList.addAll(home_Store_Bean.getData().getStoreList());
                    } else {
                        if (home_Store_Bean.getData() != null && home_Store_Bean.getData().getStoreList() != null
                                && !home_Store_Bean.getData().getStoreList().isEmpty()) {
                            storehomeList.addAll(home_Store_Bean.getData().getStoreList());
                        } else {
                            foot.setVisibility(View.VISIBLE);
                            page -= 1;
                        }
                    }
                    homeStoreRecycleAdapter.notifyDataSetChanged();

                }

            }

            // Goods reply: on page 1 the goods list and header labels are replaced using the same
            // collapse rule as the store branch. Later pages append, and an empty later page shows
            // foot but leaves page unchanged. Any exception here ends handling silently, skipping
            // the adapter notify if it comes first.
            try {
                if (what == 2) {
                    if (response.get() != null) {

                        labelTopRoot = new Gson().fromJson(response.get(), LabelTopRoot.class);
                        if (labelTopRoot.getData() != null) {
                            if (labelTopRoot.getData().getGoodsList() != null) {
                                if (labelTopRoot.getSucceeded())
                                    labelData.setData(labelTopRoot.getData().getGoodsList());
                                if (page == 1) {
                                    data.clear();
                                    data.addAll(labelData.getData());
                                    labelList.clear();
                                    labelListCache.clear();
                                    labelListCache.addAll(labelTopRoot.getData().getLabelClasses());
                                    labelList.addAll(labelTopRoot.getData().getLabelClasses());
                                    labelAdd.setLabelName("收起");
                                    labelListCache.add(labelAdd);
                                    if (labelTopRoot.getData().getLabelClasses().size() > 7 && !openAllLabel) {
                                        labelAdd.setLabelName("查看全部");
                                        labelList.clear();
                                        for (int i = 0; i < 7; i++) {
                                            if (i != 7) {
                                                labelList.add(i, labelListCache.get(i));
                                            }
                                        }
                                        labelList.add(7, labelAdd);
                                    } else if (labelTopRoot.getData().getLabelClasses().size() > 7 && openAllLabel) {
                                        labelList.clear();
                                        labelList.addAll(labelListCache);
                                    }
                                    homelabelAdapter.notifyDataSetChanged();
                                    setGridViewHeight(labelGridView);
                                    setGridViewHeight(labelstoreGrid);

                                } else {
                                    if (labelData.getData().size() == 0) {
                                        foot.setVisibility(View.VISIBLE);
                                    }
                                    data.addAll(labelData.getData());
                                }
                            }

                        }
                        recyclerAdapter.notifyDataSetChanged();

                    }
                }
            } catch (Exception e) {

            }

        }

        /**
         * Shows a network error toast and undoes the page increment of a failed load-more. Page 1
         * is never lowered, so page cannot drop below 1. Both indicators are stopped when the view
         * is bound.
         */
        @Override
        public void onFailed(int what, Response<String> response) {
            ShowToast("网络异常");
            if (page != 1)
                page -= 1;
            if (recyclerView != null) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        }

        @Override
        public void onFinish(int what) {
            // Closes the loading dialog and ends both the refresh and load-more indicators. The
            // null check covers replies that arrive while recyclerView is not bound.
            ToastUtil.dissMissDialog();
            if (recyclerView != null) {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        }
    }

    //加载数据 Type1是店铺展示
    private void getStore(int gcId, int pageIndex, Double longitude, Double latitude) {
        // Builds the store-mode POST body from gcId, the coordinates, pageIndex and the "ADCODE"
        // value as areaCode. It queues the request with code 1, so onSucceed takes the store
        // branch.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gcId", gcId);
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("areaCode", getSp("ADCODE"));
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/api/v1/selectSelrozoStoreAndLabelByGcId", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        MyShopApplication.getNohttps().add(1, request, new MyListener());
    }

    //加载商品这是HomeGoodsTab
    private void getLableBy(int gcdId, int pageIndex, Double longitude, Double latitude) {
        // The goods-mode counterpart of getStore: the body is the same except that the id key is
        // "gdId", and the request is queued with code 2.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gdId", gcdId);
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("pageIndex", pageIndex);
        jsonObject.addProperty("areaCode", getSp("ADCODE"));
        Request<String> request = NoHttp.createStringRequest("https://api.shop.example/api/v1/getLabelListByGdId2", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        MyShopApplication.getNohttps().add(2, request, new MyListener());
    }

    //加载更多
    private void addScrollListener() {
        // Image loading in both ImageLoader and Glide is resumed when the list is idle or being
        // dragged, and paused in any other scroll state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImageLoader.getInstance().resume(); //可重新加载图片
                    Glide.with(MyShopApplication.getInstance()).resumeRequests();
                    // The last attached child view marks the end of the visible area, and its
                    // adapter position is compared with the layout manager's item count.
                    View mLastChildView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);

                    int lastChildViewBottom = 0;
                    String lastString = mLastChildView.getBottom() + "";

                    if (lastString != null && !lastString.equals(""))
                        lastChildViewBottom = mLastChildView.getBottom();

                    // For example, a height of 1000 with bottom padding 20 gives recyclerBottom
                    // 980. A last item ending at 1250 gives 950, which is within range, so the
                    // next page is requested. One ending at 1300 gives 1000, so no request is
                    // made.
                    int recyclerBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                    int lastPosition = recyclerView.getChildAdapterPosition(mLastChildView);

                    // A bottom load triggers only when the last adapter item is shown and its
                    // bottom is within 300 of the visible bottom edge.
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1
                            && (lastChildViewBottom - 300) <= recyclerBottom) //小于300距离时预加载
                    {
                        dataOption(BOTTOM_REFRESH);
                    }
                } else {
                    ImageLoader.getInstance().pause(); // 暂停加载
                    Glide.with(MyShopApplication.getInstance()).pauseRequests();
                }
            }
        });
    }


}
