package cn.evberen.android.module.home;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.PgyUpdate;
import cn.evberen.android.Service.LocationService;
import cn.evberen.android.activity.CityPickerActivity;
import cn.evberen.android.activity.SearchActivity;
import cn.evberen.android.bean.CityChangeEven;
import cn.evberen.android.bean.GoodsClass;
import cn.evberen.android.bean.HomeListData;
import cn.evberen.android.bean.LocationAgainEvent;
import cn.evberen.android.bean.LocationError;
import cn.evberen.android.bean.LocationSettingEvent;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.bean.Themes;
import cn.evberen.android.bean.WelcomeBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.fragment.BaseFragment;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.loadCallBack.LocationErrorCallback;
import cn.evberen.android.module.loadCallBack.NoNetworkCallback;
import cn.evberen.android.module.login.LoginActivity;
import cn.evberen.android.util.JUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.pgyersdk.update.PgyUpdateManager;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.yolanda.nohttp.rest.SimpleResponseListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.WelcomeActivity;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @Description 首页模块
 */
public class HomeFragme extends BaseFragment implements View.OnClickListener, XRecyclerView.LoadingListener {
    //首页main布局父视图
    private View homeContainer;
    /**
     * Drives the banner ViewPager and its indicator; auto-play is started only when the adapter
     * holds more than one banner, and it is stopped in onPause.
     */
    private BannerComponent bannerComponent;
    private ViewPager vpBanner;
    private FixedIndicatorView indicator;
    /**
     * Banner adapter, created with no banners in onCreateView and filled later by initHeader
     * through setBanners.
     */
    private IndicatorAdapter adapter;
    /**
     * goodsClassRV sits inside the list header, overlyGcRV is the floating category bar laid over
     * the list, and xRecyclerView is the main list hosting the header and the store items.
     */
    private XRecyclerView goodsClassRV, overlyGcRV, xRecyclerView;
    /**
     * Renders the shared classes list into goodsClassRV; it keeps that list itself, so initHeader
     * edits classes in place and then notifies.
     */
    private CommonAdapter classAdapter;
    /**
     * Replaced by a new HomeBodyAdapter on each first-page load; later pages append to
     * homeListData and report only the inserted range.
     */
    private MultiItemTypeAdapter bodyAdapter;
    private TextView txtAddress;
    private TextView imgSearch;
    private ImageView toTopImg;
    private LoadService loadService;
    /**
     * Header category entries; when more than eight arrive and a button entry exists it holds the
     * first nine plus one entry built from goodsClassBtn, so the last element is that button.
     */
    private ArrayList<GoodsClass> classes = new ArrayList<>();
    private LinearLayoutManager manager;
    private View headerView;
    /**
     * Backing list for bodyAdapter, holding theme entries first and then stores; cleared on page 1
     * and grown on later pages.
     */
    private List<Store_HomeData> homeListData = new ArrayList<>();
    /**
     * Next page to request: set to 1 before a fresh load and incremented by setUpData after each
     * page with data, so once page 1 has loaded it is 2 and load-more asks for page 2.
     */
    private int requestPage;
    /**
     * Last request sent, kept so onDestroy can cancel it while it is still running.
     */
    private Request<String> request;
    private android.app.Dialog dialog;

    //分类跳转事件
    private View.OnClickListener classListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the adapter position stored in convert. The category screen opens only
            // when it equals the size of classes, and it receives a copy of every entry but the
            // last.
            int position = (int) v.getTag();
            if (classes.size() == position) {
                GoodsClassAct.goGoodsClassAct(getActivity(), new ArrayList<GoodsClass>(classes.subList(0, classes.size() - 1)));
            }
        }

    };
    /**
     * Running sum of vertical scroll deltas since the last reset, compared with the header grid's
     * top plus 100dp to decide when the floating bar and back-to-top button appear.
     */
    private int totalScrollY = 0;
    /**
     * True while a home-data request is running; onLoadMore and the idle-scroll trigger check it
     * so only one page load runs at a time.
     */
    private boolean refresh = false;

    /**
     * 暴露给外部的统一获取fragment实例的入口
     */
    public static HomeFragme getInstance() {
        HomeFragme fmt = new HomeFragme();
        return fmt;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup is shown only when the welcome config has a popup value that differs from the
        // one saved under huodongDialog; initDialog saves the new value before showing, so a given
        // popup appears once until a different one arrives.
        WelcomeBean welB = AppConfig.Welcomedata;
        if (welB != null && welB.getData() != null && welB.getData().getSelrozoWelcomePageConfig() != null) { //加载过
            //没引导过或者引导过图不一致
            if (TextUtils.isEmpty(getSp("huodongDialog"))
                    || !getSp("huodongDialog").equals(welB.getData().getSelrozoWelcomePageConfig().getPopup())) {
                initDialog();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept and reused if the view is created again, but every lookup
        // and setup step below still runs each time.
        if (homeContainer == null) {
            homeContainer = inflater.inflate(R.layout.home_page_layout, container, false);
        }
        // Registered here and unregistered in onDestroy; the onEvent methods below receive the
        // location and city events.
        EventBus.getDefault().register(this);
        txtAddress = (TextView) homeContainer.findViewById(R.id.txt_address);
        imgSearch = (TextView) homeContainer.findViewById(R.id.img_search);
        toTopImg = (ImageView) homeContainer.findViewById(R.id.imgToTop);
        toTopImg.setOnClickListener(this);
        xRecyclerView = (XRecyclerView) homeContainer.findViewById(R.id.home_recycleview);
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setArrowImageView(R.drawable.arrow);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setNestedScrollingEnabled(false);
        txtAddress.setOnClickListener(this);
        homeContainer.findViewById(R.id.search_ll).setOnClickListener(this);
        // The header carrying the banner and category grid is inflated without a parent and
        // attached to the list by addHeaderView further down.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_header_layout, null);
        vpBanner = (ViewPager) headerView.findViewById(R.id.vp_banner);
        indicator = (FixedIndicatorView) headerView.findViewById(R.id.banner_indicator);
        adapter = new IndicatorAdapter(getActivity(), null);
        //初始化banner
        bannerComponent = new BannerComponent(indicator, vpBanner, false);
        //绑定适配器
        bannerComponent.setAdapter(adapter);
        //设置自动播放间隔
        bannerComponent.setAutoPlayTime(3000);
        goodsClassRV = (XRecyclerView) headerView.findViewById(R.id.rv_goods_class);
        overlyGcRV = (XRecyclerView) homeContainer.findViewById(R.id.overlyGcRv);
        // Both category grids use five columns, so nine categories plus the button fill two rows
        // of the header grid, and four categories plus the button fill the single row of the
        // floating bar.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        GridLayoutManager overlyManager = new GridLayoutManager(getActivity(), 5);
        goodsClassRV.setLayoutManager(gridLayoutManager);
        overlyGcRV.setLayoutManager(overlyManager);
        // The floating bar is a plain strip: pull-to-refresh and load-more stay off.
        overlyGcRV.setPullRefreshEnabled(false);
        overlyGcRV.setLoadingMoreEnabled(false);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // This fragment receives the pull-down refresh and load-more callbacks.
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        xRecyclerView.addHeaderView(headerView);
        xRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        // Runs after goodsClassRV is looked up, since it attaches the category adapter to it.
        setRecyclerViewAdapter();
        ScrollStatusChange();
        // The load starts before loadService is assigned below; the reply comes back through a
        // listener, and the handlers rely on loadService being set by the time they use it.
        initeHomePage();
        // LoadSir wraps the list so its placeholder views replace it. The reload action shows the
        // loading view and repeats initeHomePage's logic: missing coordinates start a new location
        // request, otherwise page 1 is fetched.
        loadService = LoadSir.getDefault().register(xRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                String longitude = SpUtils.getSpString("longitude", "0");
                String latitude = SpUtils.getSpString("latitude", "0");
                // Saved coordinates default to "0", so a device with no stored position always
                // takes the location branch; a zero in either coordinate counts as missing.
                if (Double.parseDouble(longitude) == 0 || Double.parseDouble(latitude) == 0) {
                    LocationService.singleLocation(getActivity());
                } else {
                    requestPage = 1;
                    getHomeData(requestPage, Double.parseDouble(longitude),
                            Double.parseDouble(latitude));
                }
            }
        });
        return homeContainer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_address:
                setIntent(CityPickerActivity.class);
                break;
            case R.id.img_search:
                setIntent(SearchActivity.class);
                break;
            case R.id.search_ll:
                setIntent(SearchActivity.class);
                break;
            case R.id.imgToTop:
                // The scroll sum is zeroed by hand to match the jump to the top, and the floating
                // bar is hidden directly rather than waiting for scroll callbacks.
                xRecyclerView.scrollToPosition(0);
                totalScrollY = 0;
                overlyGcRV.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // 处理下拉刷新事件
        initeHomePage();
    }

    @Override
    public void onLoadMore() {
        // 处理上拉加载
        if (!refresh) {
            // Set before sending so a second trigger from the scroll listener is ignored; the
            // request callbacks clear it. The page asked for is requestPage, which setUpData has
            // already moved past the last loaded page.
            refresh = true;
            getHomeData(requestPage, Double.parseDouble(getSp("longitude")),
                    Double.parseDouble(getSp("latitude")));
        }
    }

    /**
     * @Description 刷新首页。
     */
    private void initeHomePage() {
        // Same start logic as the LoadSir reload action: without saved coordinates it asks
        // LocationService for a fix and waits for its events; otherwise it resets to page 1 and
        // fetches.
        String longitude = SpUtils.getSpString("longitude", "0");
        String latitude = SpUtils.getSpString("latitude", "0");
        if (Double.parseDouble(longitude) == 0 || Double.parseDouble(latitude) == 0) {
            LocationService.singleLocation(getActivity());
        } else {
            requestPage = 1;
            getHomeData(requestPage, Double.parseDouble(longitude), Double.parseDouble(latitude));
        }
    }

    /**
     * @Description 分类RecyclerView。
     */
    private void setRecyclerViewAdapter() {
        // The adapter holds the classes list itself, so later clear and addAll calls on classes
        // change what it shows once notified.
        classAdapter = new CommonAdapter<GoodsClass>(getActivity(), R.layout.class_item_layout, classes) {
            @Override
            protected void convert(ViewHolder holder, GoodsClass classInfo, int position) {
                // Images load through the application context, so these requests are not tied to
                // this fragment's lifecycle.
                Glide.with(MyShopApplication.getInstance()).load(classInfo.xin_gc_ico).crossFade().into((ImageView) holder.getView(R.id.img_class));
                holder.setText(R.id.txt_class, classInfo.gc_name);
                // The position stored as the tag is what classListener reads back on click.
                holder.setTag(R.id.ll_class_item, position);
                holder.setOnClickListener(R.id.ll_class_item, classListener);
            }
        };
        goodsClassRV.setAdapter(classAdapter);

    }

    /**
     * @Description 监听RecyclerView的状态变化
     */
    private void ScrollStatusChange() {
        xRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // 当界面停止
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Image loading paused during a drag resumes when the list settles, and
                        // the back-to-top button slides back in.
                        Glide.with(MyShopApplication.getInstance()).resumeRequestsRecursive();
                        doShowAnimation();
                        if (!refresh) {
                            // Loads the next page once the last visible position is within eight
                            // of the item count; for example with 30 items, a last visible
                            // position of 22 or more triggers load-more.
                            int lastVisibleItem = manager.findLastVisibleItemPosition();
                            int totalItemCount = manager.getItemCount();
                            if (lastVisibleItem >= totalItemCount - 8) {
                                onLoadMore();
                            }
                        }
                        break;
                    // 当开始滑动
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Pauses image requests while the user drags and slides the back-to-top
                        // button mostly off screen.
                        Glide.with(MyShopApplication.getInstance()).pauseRequestsRecursive();
                        doHiddenAnimation();
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive while moving further down the list, so the sum grows with depth
                // and shrinks on the way back.
                totalScrollY += dy;
                // Past the header grid's top plus 100dp both the floating bar and the back-to-top
                // button are shown; above it both are gone.
                if (totalScrollY >= goodsClassRV.getTop() + JUtils.dip2px(100)) {
                    overlyGcRV.setVisibility(View.VISIBLE);
                    toTopImg.setVisibility(View.VISIBLE);
                } else {
                    overlyGcRV.setVisibility(View.GONE);
                    toTopImg.setVisibility(View.GONE);
                }
                //向上滑显示悬浮，向下滑隐藏悬浮
                if (manager.findLastVisibleItemPosition() < 10) {
                    // A last visible position under 10 means the list is near its top; there, only
                    // a move back toward the top (dy below zero) hides the bar.
                    if (dy < 0) {
                        hiddenGCAnimation();
                    }
                } else {
                    // Further down, moving deeper hides the bar, while moving back up or a zero
                    // delta slides it in.
                    if (dy > 0) {
                        hiddenGCAnimation();
                    } else {
                        showGCAnimation();
                    }
                }
            }
        });
    }

    /**
     * 首页主页数据
     */
    private void getHomeData(int page, Double longitude, Double latitude) {
        // The JSON body carries the coordinates, the page index and the area code saved under
        // ADCODE.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("pageIndex", page);
        jsonObject.addProperty("areaCode", getSp("ADCODE"));
        // POST request whose body is the JSON text, with an androidApi header added.
        request = NoHttp.createStringRequest("http://shop.example/api/v1/selectSelrozoStoreByCommendVersion2", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        // Queued under the what code 3, which the listener methods receive but do not use.
        MyShopApplication.getNohttps().add(3, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                // Marks a load as running as soon as the queue starts it.
                refresh = true;
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Parsing runs on a new thread and the result is delivered back on the main thread
                // before any view is touched.
                Observable.just(response.get())
                        .subscribeOn(Schedulers.newThread())
                        .map(new Func1<String, AppPO<HomeListData>>() {
                            @Override
                            public AppPO<HomeListData> call(String strResponse) {
                                Gson gson = new Gson();
                                // TypeToken keeps the generic type AppPO<HomeListData> so Gson
                                // builds the nested data object instead of a raw map.
                                Type objectType = new TypeToken<AppPO<HomeListData>>() {
                                }.getType();
                                AppPO<HomeListData> homeListDataCommonResult = gson.fromJson(strResponse, objectType);
                                return homeListDataCommonResult;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<AppPO<HomeListData>>() {
                            @Override
                            public void call(AppPO<HomeListData> dataAppPO) {
                                // Both the pull-refresh and load-more indicators are stopped
                                // whatever the outcome, since the same request serves both.
                                refresh = false;
                                xRecyclerView.refreshComplete();
                                xRecyclerView.loadMoreComplete();
                                // Checked in order: a failed result with code "401" logs out and
                                // opens the login screen; a success goes to setUpData; code
                                // "0xff0000" starts the update check and shows the error view;
                                // anything else shows the error view on page 1 or a toast on later
                                // pages.
                                if (dataAppPO != null && !dataAppPO.isSucceeded() && dataAppPO.getError().getCode().equals("401")) {
                                    ApiManager.getInstance().logout();
                                    LoginActivity.comeHereTokenError(getActivity());
                                } else if (null != dataAppPO && dataAppPO.isSucceeded()) {
                                    setUpData(dataAppPO);
                                } else if (dataAppPO.getError().getCode().equals("0xff0000")) {
                                    updateApp();
                                    loadService.showCallback(ErrorCallback.class);
                                } else {
                                    if (1 == requestPage) {
                                        loadService.showCallback(ErrorCallback.class);
                                    } else {
                                        ToastUtil.showSystemToast(getActivity(), "服务器繁忙，请稍候再试");
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // A parse or handling exception is treated like a server error:
                                // error view on page 1, toast on later pages.
                                refresh = false;
                                xRecyclerView.refreshComplete();
                                xRecyclerView.loadMoreComplete();
                                if (1 == requestPage) {
                                    loadService.showCallback(ErrorCallback.class);
                                } else {
                                    ToastUtil.showSystemToast(getActivity(), "服务器繁忙，请稍候再试");
                                }
                            }
                        });
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A failure whose exception message contains the no-network text shows the
                // no-network view on page 1 and a toast on later pages; any other failure shows
                // the error view regardless of page.
                refresh = false;
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                Exception mException = response.getException();
                if (mException.getMessage().contains("The network is not available")) {
                    if (1 == requestPage) {
                        loadService.showCallback(NoNetworkCallback.class);
                    } else {
                        ToastUtil.showSystemToast(getActivity(), "网络不可用，请稍候再试！");
                    }
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play resumes only with more than one banner, and the city label is re-read from
        // preferences each time the fragment comes back to the foreground.
        if (bannerComponent != null && adapter.getCount() > 1) {
            bannerComponent.startAutoPlay();
        }
        txtAddress.setText(getSp("mycity"));
    }

    @Override
    public void onPause() {
        // Auto-play stops before the base pause runs.
        bannerComponent.stopAutoPlay();
        super.onPause();
    }

    /**
     * @param homeListDataCommonResult 返回的数据
     */
    private void setUpData(AppPO<HomeListData> homeListDataCommonResult) {
        // A success whose data is null changes nothing here: no page advance and no view update.
        if (homeListDataCommonResult.isSucceeded()) {
            HomeListData data = homeListDataCommonResult.getData();
            if (data != null) {
                // Page 1 replaces the header and list; later pages append stores and notify only
                // the new range, e.g. with 20 items held and 10 new stores, 10 items are reported
                // from index 20.
                if (1 == requestPage) {
                    loadService.showSuccess();
                    initHeader(data);
                } else {
                    if (data.storeList != null && data.storeList.size() > 0) {
                        homeListData.addAll(data.storeList);
                        bodyAdapter.notifyItemRangeInserted(homeListData.size() - data.storeList.size(), data.storeList.size());
                    }
                }
                // Advanced for any non-null data, even a page with no stores, so load-more never
                // asks twice for a page that answered with data.
                requestPage++;
                refresh = false;
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
            }
        } else {
            ToastUtil.showSystemToast(getActivity(), "" + homeListDataCommonResult.getMessage());
        }
    }

    /**
     * 初始化RecycleView
     *
     * @param data 返回的数据
     */
    private void initHeader(HomeListData data) {
        //设置开启自动播放
        if (data.activityList != null && data.activityList.size() > 0) {
            // The banner view is shown and filled only for a non-empty activity list; auto-play
            // starts only when there are two or more banners.
            vpBanner.setVisibility(View.VISIBLE);
            adapter.setBanners(data.activityList);
            if (adapter.getCount() > 1) {
                bannerComponent.startAutoPlay();
            }
        } else {
            vpBanner.setVisibility(View.GONE);
        }
        //分类数据
        if (data.goodsClassList != null && data.goodsClassList.size() > 0) {
            classes.clear();
            // More than eight categories: the first nine are kept and, when goodsClassBtn exists,
            // a tenth entry copied from it is appended and the floating bar is built; with eight
            // or fewer, all are shown and no button or floating bar is added. E.g. twelve
            // categories give nine plus the button.
            if (data.goodsClassList.size() > 8) {
                classes.addAll(data.goodsClassList.subList(0, 9));
                if (data.goodsClassBtn != null) {
                    GoodsClass gc = new GoodsClass();
                    gc.gc_id = data.goodsClassBtn.gc_id;
                    gc.gc_name = data.goodsClassBtn.gc_name;
                    gc.xin_gc_ico = data.goodsClassBtn.xin_gc_ico;
                    classes.add(gc);
                    initOverlyGC(data);
                }
            } else {
                classes.addAll(data.goodsClassList);
            }
            classAdapter.notifyDataSetChanged();
            goodsClassRV.setVisibility(View.VISIBLE);
        } else {
            goodsClassRV.setVisibility(View.GONE);
        }
        //主体数据
        homeListData.clear();
        // A new body adapter is set on every first-page load over the freshly cleared list; themes
        // are added before stores, so the list shows themes then stores.
        xRecyclerView.setAdapter(bodyAdapter = new HomeBodyAdapter(getActivity(), homeListData, 0));
        if (data.themeList != null && data.themeList.size() > 0) {
            // The scroll sum is reset only when themes are present.
            totalScrollY = 0;
            homeListData.addAll(data.themeList);
        }
        if (data.storeList != null && data.storeList.size() > 0) {
            homeListData.addAll(data.storeList);
        } else {
            // The toast appears when page 1 returns no stores, while any themes are still shown.
            ShowToast("暂无热门店铺");
        }
        xRecyclerView.setVisibility(View.VISIBLE);
        bodyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and cancels the last request if it is still running, so the
        // load stops once the fragment is gone.
        EventBus.getDefault().unregister(this);
        if (request != null && request.isStarted()) {
            request.cancel();
        }
        super.onDestroy();
    }

    public void onEvent(CityChangeEven lableEvent) {
        // After a city change the label is refreshed and the page reloads from whatever
        // coordinates are now saved, or relocates if none are.
        txtAddress.setText(getSp("mycity"));
        initeHomePage();
    }

    public void onEvent(LocationError error) {
        // Error codes 12 and 4 map to the location-error and no-network views; any other code
        // leaves the current view as it is.
        if (error.getErrorCode() == 12) {
            loadService.showCallback(LocationErrorCallback.class);
        } else if (error.getErrorCode() == 4) {
            loadService.showCallback(NoNetworkCallback.class);
        }
    }

    public void onEvent(LocationSettingEvent lableEvent) {
        // Opens the system location settings; the result returns to onActivityResult under request
        // code 10000, which starts a new location request.
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 10000);
    }

    public void onEvent(LocationAgainEvent lableEvent) {
        // Shows the loading view and asks for a new location; the result arrives through the
        // events above.
        loadService.showCallback(LoadingCallback.class);
        LocationService.singleLocation(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 10000 triggers a new location request, whether or not
        // location was switched on.
        if (requestCode == 10000) {
            LocationService.singleLocation(getActivity());
        }
    }

    /**
     * 初始化悬浮部分
     */
    private void initOverlyGC(HomeListData data) {
        // The floating bar shows the first four header categories plus a fresh copy of the button
        // entry, five items for its five-column grid; it is built only after classes holds at
        // least nine entries.
        List<GoodsClass> overlyGC = new ArrayList<>();
        overlyGC.addAll(classes.subList(0, 4));
        GoodsClass gc = new GoodsClass();
        gc.gc_id = data.goodsClassBtn.gc_id;
        gc.gc_name = data.goodsClassBtn.gc_name;
        gc.xin_gc_ico = data.goodsClassBtn.xin_gc_ico;
        overlyGC.add(gc);
        overlyGcRV.setAdapter(new CommonAdapter<GoodsClass>(getActivity(), R.layout.class_item_layout, overlyGC) {
            @Override
            protected void convert(ViewHolder holder, GoodsClass classInfo, int position) {
                // Unlike the header grid, images here load through the activity.
                Glide.with(getActivity()).load(classInfo.xin_gc_ico).crossFade().into((ImageView) holder.getView(R.id.img_class));
                holder.setText(R.id.txt_class, classInfo.gc_name);
                holder.setTag(R.id.ll_class_item, position);
                holder.setOnClickListener(R.id.ll_class_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mDatas is this adapter's own five-item list; the category screen opens
                        // only when the tag equals its size, and it receives the header classes
                        // without their last entry.
                        int position = (int) v.getTag();
                        if (mDatas.size() == position) {
                            GoodsClassAct.goGoodsClassAct(getActivity(), new ArrayList<GoodsClass>(classes.subList(0, classes.size() - 1)));
                        }
                    }
                });
            }
        });
    }

    /**
     * 动画处理
     */
    private boolean doingAnimation = false;

    /**
     * Slides the back-to-top button right by animating its right margin from 8dp down to -32dp, so
     * most of it moves off screen. It does nothing while another button animation runs or once the
     * margin is already negative; doingAnimation is set when the animation starts and cleared only
     * when it ends normally.
     */
    private void doHiddenAnimation() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toTopImg.getLayoutParams();
        if (doingAnimation || layoutParams.rightMargin < 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toTopImg.getLayoutParams();
                // Margin is 8dp minus 40dp times scale: 8dp at 0, -12dp at 0.5, -32dp at 1.
                layoutParams.rightMargin = (int) (JUtils.dip2px(8) - JUtils.dip2px(40) * scale);
                toTopImg.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                doingAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                doingAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Reverse of the hide: the scale runs from 1 to 0, so the right margin goes from -32dp back to
     * 8dp. Skipped while a button animation runs or when the margin is already positive.
     */
    private void doShowAnimation() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toTopImg.getLayoutParams();
        if (doingAnimation || layoutParams.rightMargin > 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toTopImg.getLayoutParams();
                layoutParams.rightMargin = (int) (JUtils.dip2px(8) - JUtils.dip2px(40) * scale);
                toTopImg.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                doingAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                doingAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    private boolean overlyGCAnimation = false;

    /**
     * Slides the floating category bar up by animating its top margin from 0 to -100dp. Skipped
     * while a bar animation runs or once the margin is negative; it uses its own flag, so it can
     * run alongside the button animation.
     */
    private void hiddenGCAnimation() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) overlyGcRV.getLayoutParams();

        if (overlyGCAnimation || layoutParams.topMargin < 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) overlyGcRV.getLayoutParams();
                // Top margin is -100dp times scale, e.g. -50dp at 0.5.
                layoutParams.topMargin = (int) (-JUtils.dip2px(100) * scale);
                overlyGcRV.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                overlyGCAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                overlyGCAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Brings the bar back by animating its top margin from -100dp to 0; skipped during a bar
     * animation or when the margin is already exactly 0.
     */
    private void showGCAnimation() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) overlyGcRV.getLayoutParams();
        if (overlyGCAnimation || layoutParams.topMargin == 0) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) overlyGcRV.getLayoutParams();
                layoutParams.topMargin = (int) (-JUtils.dip2px(100) * scale);
                overlyGcRV.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                overlyGCAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                overlyGCAnimation = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Shows the popup only when the welcome config has a non-empty popup value; that value is
     * saved under huodongDialog first, which is what onCreate compares against on later launches.
     */
    private void initDialog() {
        WelcomeBean welData = AppConfig.Welcomedata;
        if (welData != null && welData.getData() != null && welData.getData().getSelrozoWelcomePageConfig() != null
                && !TextUtils.isEmpty(welData.getData().getSelrozoWelcomePageConfig().getPopup())) {
            SpSave("huodongDialog", AppConfig.Welcomedata.getData().getSelrozoWelcomePageConfig().getPopup());

            // Transparent dialog whose image view shows the popup loaded with fitCenter.
            dialog = new android.app.Dialog(getActivity(), R.style.TransparentDialog);
            dialog.setContentView(R.layout.home_dialog);
            Glide.with(getActivity()).load(welData.getData().getSelrozoWelcomePageConfig().getPopup()).fitCenter().crossFade().into((ImageView) dialog.findViewById(R.id.themeImg));
            dialog.show();
            // The close button only dismisses the dialog.
            dialog.findViewById(R.id.closedialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.themeImg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image opens the theme from the welcome data and dismisses; with
                    // no theme the tap does nothing and the dialog stays open.
                    Themes mThemes = AppConfig.Welcomedata.getData().getTheme();
                    if (mThemes != null) {
                        WelcomeActivity.goToHuoDong(getActivity(), mThemes, true);
                        dialog.dismiss();
                    }
                }
            });
        }

    }

    /**
     * The server failed on its side: asks Pgyer whether a newer version of the app is out (the
     * update's link is kept for the settings screen).
     */
    private void updateApp() {
        // Registers a new PgyUpdate callback each time the server answers with the "0xff0000"
        // code.
        PgyUpdateManager.register(getActivity(), new PgyUpdate());
    }
}
