/*
 * Shows the stores for one goods class. The screen is started with the chosen class and the full
 * class list as extras, reads the saved coordinates and posts a paged store request. Page 1 builds
 * a header (banner, up to five label images and a horizontal class row) plus a vertical store list
 * inside an XRecyclerView, and later pages append to that list. A shared refresh flag allows only
 * one page request at a time, and requestPage moves forward after each page that returns data. A
 * scroll listener pins a second copy of the class row (moreviews) under the top bar once the
 * header row reaches it, tints the bar, and slides the back-to-top button in and out.
 */
package cn.evberen.android.module.home;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.Service.LocationService;
import cn.evberen.android.activity.CityPickerActivity;
import cn.evberen.android.activity.HomeLabelStoreActivity;
import cn.evberen.android.activity.SearchActivity;
import cn.evberen.android.activity.SearchStoreComplexActivity;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.GoCartEvent;
import cn.evberen.android.bean.GoodsClass;
import cn.evberen.android.bean.HomeListData;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.util.GlideRoundTransforms;
import cn.evberen.android.util.JUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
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
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@Route(path = "/com/storeListAct")
public class StoreListAct extends BaseAct implements View.OnClickListener,XRecyclerView.LoadingListener {


    /**
     * Puts the selected class and the full class list into the intent as serializable extras,
     * under the same keys initView reads back, then starts this screen. goodsClass must not be
     * null, because initView reads its gc_id and gc_name straight away.
     */
    public static void goStoreListAct(Activity activity,GoodsClass goodsClass,ArrayList<GoodsClass> allGoddsClass){
        Intent intent = new Intent(activity,StoreListAct.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("allGoodsClass",allGoddsClass);
        mBundle.putSerializable("goodsClass",goodsClass);
        intent.putExtras(mBundle);
        activity.startActivity(intent);
    }

    @Autowired
    boolean test;
    private LinearLayoutManager manager;
    /**
     * Backing list shared by both class adapters, so after it changes, one notify call on each
     * adapter refreshes both the header row and the pinned overlay row.
     */
    private ArrayList<GoodsClass> classes = new ArrayList<>();
    /**
     * This list object is handed once to HomeRvAdapter and never replaced. Page 1 clears and
     * refills it, and later pages append to it.
     */
    private List<Store_HomeData> homeListData = new ArrayList<>();
    private IndicatorAdapter adapter;
    private BannerComponent bannerComponent;
    private View headerView;
    private View topBar;
    private XRecyclerView xRecyclerView;
    private ViewPager vpBanner;
    private HomeRvAdapter bodyAdapter;
    private ImageView toTopImg;
    private ImageView moreImg,moreImg1;
    private FixedIndicatorView indicator;
    private RecyclerView goodsClassRV,overlyGcRV;
    private View more,more1;
    private View moreviews;
    private CommonAdapter classAdapter,classAdapter1;
    private LoadService loadService;
    /**
     * Holds the most recently queued request so that onDestroy can cancel it while it is still
     * running.
     */
    private Request<String> request;
    /**
     * Next page number to request. initeHomePage resets it to 1, and setUpData increments it
     * whenever a result carries data. Example: the first load sends 1 and leaves 2, so the next
     * load-more sends 2.
     */
    private int requestPage = 1;
    @Autowired
    ArrayList<GoodsClass> allGoodsClass;
    @Autowired
    GoodsClass goodsClass;
    private ImageView img0,img1,img2,img3,img4;
    /**
     * Reads the adapter position that convert stored as the item's tag. For a position inside
     * classes, it opens the complex store search with that class's gc_id under "gdld". The branch
     * where the position equals classes.size() opens the class picker with the full list.
     */
    private View.OnClickListener classListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if(classes.size()==position){
                GoodsClassAct.goGoodsClassAct(StoreListAct.this,allGoodsClass);
            }else{
                Bundle bundle = new Bundle();
                Intent intent = new Intent(StoreListAct.this, SearchStoreComplexActivity.class);
                bundle.putString("name","商品");
                bundle.putInt("gdld",classes.get(position).gc_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };
    /**
     * Running sum of the vertical scroll deltas from onScrolled. Back-to-top resets it to 0, and
     * it is otherwise only logged.
     */
    private int totalScrollY =0;
    /**
     * Also read by the idle-scroll check, so a scroll that stops near the bottom starts no second
     * request while one is pending.
     */
    private boolean refresh = false;
    /**
     * Reusable buffers for getLocationOnScreen, where index 0 is x and index 1 is y. The layout
     * listener and the scroll listener both overwrite them, so their values only hold until the
     * next call.
     */
    int[] xyTopBar = new int[2];
    int[] xy = new int[2];
    /**
     * Class id sent as gcId in every store request. It is taken from the launching goodsClass.
     */
    private int lableId = 0;
    private String titles;
    private TextView titleTxt;
    private View backs;
    private ImageView gocart;
    private ImageView gosearch;

    @Override
    protected int getLayout() {
        return R.layout.new_home_fenlei;
    }

    @Override
    protected void initView() {
        initStatusBar(TRANSPARENT_BAR);
        ARouter.getInstance().inject(this);
        // Uses the same keys goStoreListAct writes. A missing goodsClass extra makes the next line
        // throw.
        goodsClass = (GoodsClass)getIntent().getSerializableExtra("goodsClass");
        allGoodsClass = (ArrayList<GoodsClass>) getIntent().getSerializableExtra("allGoodsClass");
        lableId = goodsClass.gc_id;
        titles = goodsClass.gc_name;
        topBar = findViewById(R.id.top_bar);
        toTopImg = (ImageView) findViewById(R.id.imgToTop);
        gocart = (ImageView) findViewById(R.id.gocart);
        gosearch = (ImageView) findViewById(R.id.gosearch);
        titleTxt = (TextView) findViewById(R.id.title);
        backs = findViewById(R.id.back);
        toTopImg.setOnClickListener(this);
        xRecyclerView = (XRecyclerView) findViewById(R.id.home_recycleview);
        // Needs titles and the four title-bar views set above, because it writes the title text
        // and attaches their listeners.
        initonclick();
        initRev();
        // more1 and moreImg1 come from the activity layout, where the pinned overlay row lives.
        // more and moreImg use the same ids but are looked up inside the inflated header, so the
        // two copies stay separate.
        more1 = findViewById(R.id.ll_class_item);
        moreImg1 = (ImageView)  findViewById(R.id.img_class);
        moreviews = findViewById(R.id.moreViews);
        // Inflated with no parent. The header is added to the list later through addHeaderView,
        // and its ids are looked up on headerView rather than on the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_new_fenlei, null);
        more = headerView.findViewById(R.id.ll_class_item);
        moreImg = (ImageView) headerView.findViewById(R.id.img_class);
        img0= (ImageView) headerView.findViewById(R.id.img0);
        img1= (ImageView) headerView.findViewById(R.id.img1);
        img2= (ImageView) headerView.findViewById(R.id.img2);
        img3= (ImageView) headerView.findViewById(R.id.img3);
        img4= (ImageView) headerView.findViewById(R.id.img4);

        vpBanner = (ViewPager) headerView.findViewById(R.id.vp_banner);
        indicator = (FixedIndicatorView) headerView.findViewById(R.id.banner_indicator);
        // Created with no banners. initHeader fills them from activityList. Autoplay advances
        // every 5000 ms once it is started.
        adapter = new IndicatorAdapter(this,null);
        bannerComponent = new BannerComponent(indicator, vpBanner, false);
        bannerComponent.setAdapter(adapter);
        bannerComponent.setAutoPlayTime(5000);

        goodsClassRV = (RecyclerView) headerView.findViewById(R.id.rv_goods_class);
        overlyGcRV =  (RecyclerView) findViewById(R.id.overlyGcRv);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsClassRV.setLayoutManager(manager1);
        overlyGcRV.setLayoutManager(manager2);
        goodsClassRV.getLayoutManager().setAutoMeasureEnabled(false);
        overlyGcRV.getLayoutManager().setAutoMeasureEnabled(false);
        // getExtraLayoutSpace returns 2000 pixels, so the layout manager lays out rows that far
        // beyond the visible area as well as the visible ones.
        manager = new LinearLayoutManager(this){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 2000;
            }

        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(22);
        xRecyclerView.addHeaderView(headerView);
        xRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        // After each layout pass, places the overlay row at the header row's screen y, but never
        // above the top bar's y plus 66dp. The overlay gets the full screen width and a height of
        // 80dp. Example at 3x density: bar at y 0, so the threshold is 198px. A row at 120 is
        // clamped to 198, and the overlay spans 198 to 438.
        xRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                topBar.getLocationOnScreen(xyTopBar);
                goodsClassRV.getLocationOnScreen(xy);
                if(xy[1] <= xyTopBar[1]+JUtils.dip2px(66)){
                    xy[1] = xyTopBar[1] +JUtils.dip2px(66);
                }
                moreviews.layout(0,xy[1] ,JUtils.getScreenWidth(),(xy[1] + JUtils.dip2px(80)));
            }
        });
        // Both class rows need adapters before any response arrives. bodyAdapter is created later,
        // in initHeader.
        setRecyclerViewAdapter();
        ScrollStatusChange();
        initeHomePage();
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsClassAct.goGoodsClassAct(StoreListAct.this,allGoodsClass);
            }
        });
        more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsClassAct.goGoodsClassAct(StoreListAct.this,allGoodsClass);
            }
        });

        // LoadSir wraps the store list. A reload shows the loading state and reruns the first-page
        // load. setUpData switches back to success, and failures show ErrorCallback.
        loadService = LoadSir.getDefault().register( xRecyclerView, new com.kingja.loadsir.callback
                .Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                initeHomePage();
            }
        });
    }




    /**
     * Wires the title bar. The cart button posts a GoCartEvent on the default EventBus and then
     * closes this screen, so a subscriber elsewhere can switch to the cart. Search opens through
     * BaseAct's setIntent.
     */
    private void initonclick() {
        titleTxt.setText(titles);
        gosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIntent(SearchActivity.class);
            }
        });
        gocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new GoCartEvent());
                finish();
            }
        });
        backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sets the arrow image and progress styles. It also turns off nested scrolling, so the list
     * handles its own scrolling.
     */
    private void initRev() {
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(22);
        xRecyclerView.setArrowImageView(R.drawable.arrow);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setNestedScrollingEnabled(false);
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
            case R.id.imgToTop:
                xRecyclerView.scrollToPosition(0);
                totalScrollY = 0;
                moreviews.setVisibility(View.GONE);
                topBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            default:
                break;
        }


    }


    @Override
    public void onRefresh() {
        initeHomePage();
    }

    @Override
    public void onLoadMore() {
        // The refresh flag acts as a single-flight guard: it is set before the request is queued
        // and set again in onStart, and cleared once a response has been handled or on failure.
        if(!refresh){
            refresh = true;
            // Sends the current requestPage, so while refresh blocks repeats, the same page is
            // never requested twice. Coordinates come from BaseAct's getSp and are parsed as
            // doubles.
            getHomeData(requestPage,Double.parseDouble(getSp("longitude")),Double.parseDouble(getSp("latitude")));
        }
    }

    /**
     * Reads the stored coordinates, defaulting to "0". If either one parses to 0, it asks
     * LocationService for a single fix and sends no request. Otherwise it resets to page 1 and
     * loads. Example: longitude "0" with latitude "30.5" only triggers the location request.
     */
    private void initeHomePage() {
        String longitude = SpUtils.getSpString("longitude","0");
        String latitude = SpUtils.getSpString("latitude","0");
        DebugUtils.d("home_location","longitude:"+longitude+"\nlatitude:"+latitude);
        if((Double.parseDouble(longitude)==0||Double.parseDouble(latitude)==0)) {
            LocationService.singleLocation(this);
        } else{
            requestPage = 1;
            getHomeData(requestPage,Double.parseDouble(longitude),Double.parseDouble(latitude));
        }
    }

    /**
     * Two adapters with the same body fill the header row and the overlay row from the same
     * classes list. Each item stores its position as the tag on ll_class_item, which classListener
     * reads back.
     */
    private void setRecyclerViewAdapter() {
        classAdapter = new CommonAdapter<GoodsClass>(this,R.layout.class_fenlei_item,classes){
            @Override
            protected void convert(ViewHolder holder,GoodsClass classInfo, int position) {
                DebugUtils.d("goodsclass position","position  =="+position);
                Glide.with(MyShopApplication.getInstance()).load(classInfo.xin_gc_ico).crossFade().into((ImageView) holder.getView(R.id.img_class));
                holder.setText(R.id.txt_class,classInfo.gc_name);
                holder.setTag(R.id.ll_class_item,position);
                holder.setOnClickListener(R.id.ll_class_item,classListener);
            }
        };
        goodsClassRV.setAdapter(classAdapter);

        classAdapter1 = new CommonAdapter<GoodsClass>(this,R.layout.class_fenlei_item,classes){
            @Override
            protected void convert(ViewHolder holder,GoodsClass classInfo, int position) {
                DebugUtils.d("goodsclass position","position  =="+position);
                Glide.with(MyShopApplication.getInstance()).load(classInfo.xin_gc_ico).crossFade().into((ImageView) holder.getView(R.id.img_class));
                holder.setText(R.id.txt_class,classInfo.gc_name);
                holder.setTag(R.id.ll_class_item,position);
                holder.setOnClickListener(R.id.ll_class_item,classListener);
            }
        };
        overlyGcRV.setAdapter(classAdapter1);

    }

    /**
     * Registers one scroll listener that drives image loading, the back-to-top slide, prefetching
     * of the next page and the pinned overlay.
     */
    private void ScrollStatusChange() {
        xRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState){
                    // Starting a drag resumes Glide requests and slides the back-to-top button
                    // out.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(MyShopApplication.getInstance()).resumeRequestsRecursive();
                        doHiddenAnimation();
                        break;
                    // When scrolling stops, the button slides back in. If no request is pending,
                    // the next page is loaded once the last visible row is close to the end.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(MyShopApplication.getInstance()).resumeRequestsRecursive();
                        doShowAnimation();
                        if(!refresh){
                            //获取最后一个可见的ItemPosition
                            int lastVisibleItem = manager.findLastVisibleItemPosition();
                            int totalItemCount = manager.getItemCount();

                            // 距离底部不足10条时加载更多
                            if (lastVisibleItem >= (totalItemCount-10)) {
                                onLoadMore();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int x, int y) {
                super.onScrolled(recyclerView, x, y);
                totalScrollY += y;
                topBar.getLocationOnScreen(xyTopBar);
                goodsClassRV.getLocationOnScreen(xy);
                DebugUtils.printLogD(vpBanner.getHeight()+"当前高度"+totalScrollY);
                if(xy[1] > xyTopBar[1]+ JUtils.dip2px(66)){
                    topBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    moreviews.setVisibility(View.GONE);
                    toTopImg.setVisibility(View.GONE);
                } else{
                    xy[1] = xyTopBar[1] +JUtils.dip2px(66);
                    moreviews.layout(0,xy[1] ,JUtils.getScreenWidth(),(xy[1] + JUtils.dip2px(80)));
                    topBar.setBackgroundColor(getResources().getColor(R.color.green_new));
                    moreviews.setVisibility(View.VISIBLE);
                    toTopImg.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Builds a JSON body with the coordinates, the page index, the stored ADCODE area code and
     * lableId, then posts it on the application's NoHttp queue with what = 3. onStart marks a
     * request as pending. Success parses the body off the main thread and hands it to setUpData. A
     * transport failure or a parse error clears refresh, stops both indicators and shows the error
     * page.
     */
    private void getHomeData(int page,Double longitude,Double latitude) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("longitude",longitude);
        jsonObject.addProperty("latitude",latitude);
        jsonObject.addProperty("pageIndex",page);
        jsonObject.addProperty("areaCode",getSp("ADCODE"));
        jsonObject.addProperty("gcId",lableId);
        DebugUtils.printLogD(jsonObject.toString());
        request = NoHttp.createStringRequest("http://shop.example/api/v1/getStoreByCommend", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(jsonObject + "");
        MyShopApplication.getNohttps().add(3, request, new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                refresh = true;
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // Gson parsing runs on a new thread. observeOn moves the result back to the main
                // thread, because setUpData changes views and adapters.
                Observable.just(response.get()).subscribeOn(Schedulers.newThread())
                        .map(new Func1<String, AppPO<HomeListData>>() {
                            @Override
                            public AppPO<HomeListData> call(String strResponse) {
                                AppPO<HomeListData> homeListDataCommonResult;
                                Gson gson = new Gson();
                                // The TypeToken keeps the generic HomeListData argument, so Gson
                                // builds a typed data object inside AppPO.
                                Type objectType =  new TypeToken<AppPO<HomeListData>>(){}.getType();
                                homeListDataCommonResult = gson.fromJson(strResponse, objectType);
                                return homeListDataCommonResult;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<AppPO<HomeListData>>() {
                            @Override
                            public void call(AppPO<HomeListData> homeListDataCommonResult) {
                                setUpData(homeListDataCommonResult);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                refresh = false;
                                xRecyclerView.refreshComplete();
                                xRecyclerView.loadMoreComplete();
                                loadService.showCallback(ErrorCallback.class);
                            }
                        });
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                refresh = false;
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                loadService.showCallback(ErrorCallback.class);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Autoplay restarts only when more than one banner is loaded. With a single banner or
        // none, the pager stays still.
        if (bannerComponent != null && adapter.getCount() > 1) {
            bannerComponent.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        // Stops banner autoplay before the base pause runs, so the pager does not advance while
        // the screen is hidden.
        bannerComponent.stopAutoPlay();
        super.onPause();
    }

    /**
     * Shows the success page first, even for a result that reports failure. A null result changes
     * nothing after that. A NullPointerException thrown while checking success is only printed,
     * and processing continues with getData.
     */
    private void setUpData(AppPO<HomeListData> homeListDataCommonResult) {
        loadService.showSuccess();
        if (homeListDataCommonResult != null) {
            try {
                // A result that reports failure shows its message, clears refresh and stops both
                // indicators before returning, so load-more can be tried again.
                if (!homeListDataCommonResult.isSucceeded()) {
                    ToastUtil.showSystemToast(this, "" + homeListDataCommonResult.getMessage());
                    refresh = false;
                    xRecyclerView.refreshComplete();
                    xRecyclerView.loadMoreComplete();
                    return;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            HomeListData data = homeListDataCommonResult.getData();
            if(data!=null){
                // Page 1 rebuilds the whole header and list. Later pages append and report only
                // the inserted range. Example: 20 stores plus 10 new gives 30, so the insert
                // starts at 20 with a count of 10.
                if(1==requestPage){
                    initHeader(data);
                }else{
                    if(data.storeList!=null&&data.storeList.size()>0){
                        homeListData.addAll(data.storeList);
                        bodyAdapter.notifyItemRangeInserted(homeListData.size()-data.storeList.size(),data.storeList.size());
                    }
                }
                // Advances even when a later page has an empty or missing storeList, so the next
                // load-more asks for the page after it.
                requestPage++;
            }
            // Clearing the flag and stopping both indicators is what lets the next pull or
            // load-more go through.
            refresh = false;
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
        }

    }
    /**
     * Shows the banner only when activityList is non-empty. It binds label i to image i for each
     * of the first five labels present, and each click opens HomeLabelStoreActivity with that
     * label's name and id. It then rebuilds the class rows and replaces the store list.
     */
    private void initHeader(final HomeListData data) {
        if(data.activityList!=null&&data.activityList.size()>0){
            vpBanner.setVisibility(View.VISIBLE);
            adapter.setBanners(data.activityList);
            if(adapter.getCount() > 1){
                bannerComponent.startAutoPlay();
            }
        } else{
            vpBanner.setVisibility(View.GONE);
        }
        if(data.labelList!=null&&data.labelList.size()>0){
            if(data.labelList.size()>0){
                Glide.with(MyShopApplication.getInstance())
                        .load(data.labelList.get(0).getLabel_xin_logo()).fitCenter().transform( new GlideRoundTransforms(this,4)).error(R.mipmap.load_error).into(img0);
                img0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intents = new Intent(StoreListAct.this,HomeLabelStoreActivity.class);
                        intents.putExtra("labelname",data.labelList.get(0).getLabelName());
                        intents.putExtra("id",data.labelList.get(0).getId());
                        startActivity(intents);
                    }
                });
            }
            if(data.labelList.size()>1){
                Glide.with(MyShopApplication.getInstance())
                        .load(data.labelList.get(1).getLabel_xin_logo()).fitCenter().transform( new GlideRoundTransforms(this,4)).error(R.drawable.color6).into(img1);
                img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intents = new Intent(StoreListAct.this,HomeLabelStoreActivity.class);
                        intents.putExtra("labelname",data.labelList.get(1).getLabelName());
                        intents.putExtra("id",data.labelList.get(1).getId());
                        startActivity(intents);
                    }
                });
            }
            if(data.labelList.size()>2){
                Glide.with(MyShopApplication.getInstance())
                        .load(data.labelList.get(2).getLabel_xin_logo()).fitCenter().transform( new GlideRoundTransforms(this,4)).error(R.drawable.color6).into(img2);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intents = new Intent(StoreListAct.this,HomeLabelStoreActivity.class);
                        intents.putExtra("labelname",data.labelList.get(2).getLabelName());
                        intents.putExtra("id",data.labelList.get(2).getId());
                        startActivity(intents);
                    }
                });
            }
            if(data.labelList.size()>3){
                Glide.with(MyShopApplication.getInstance())
                        .load(data.labelList.get(3).getLabel_xin_logo()).fitCenter().transform( new GlideRoundTransforms(this,4)).error(R.drawable.color6).into(img3);
                img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intents = new Intent(StoreListAct.this,HomeLabelStoreActivity.class);
                        intents.putExtra("labelname",data.labelList.get(3).getLabelName());
                        intents.putExtra("id",data.labelList.get(3).getId());
                        startActivity(intents);
                    }
                });
            }
            if(data.labelList.size()>4){
                Glide.with(MyShopApplication.getInstance())
                        .load(data.labelList.get(4).getLabel_xin_logo()).fitCenter().transform( new GlideRoundTransforms(this,4)).error(R.drawable.color6).into(img4);
                img4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intents = new Intent(StoreListAct.this,HomeLabelStoreActivity.class);
                        intents.putExtra("labelname",data.labelList.get(4).getLabelName());
                        intents.putExtra("id",data.labelList.get(4).getId());
                        startActivity(intents);
                    }
                });
            }
        }
        // With five or more classes, all of them are shown and both "more" buttons appear with
        // goodsClassBtn's icon. With fewer, both buttons are hidden. An empty or missing list
        // hides only the header row.
        if(data.goodsClassList!=null&&data.goodsClassList.size()>0){
            classes.clear();
            if(data.goodsClassList.size()>=5){
                classes.addAll(data.goodsClassList);
                GoodsClass gc = new GoodsClass();
                gc.gc_id = data.goodsClassBtn.gc_id;
                gc.gc_name = data.goodsClassBtn.gc_name;
                gc.xin_gc_ico = data.goodsClassBtn.xin_gc_ico;
                more.setVisibility(View.VISIBLE);
                more1.setVisibility(View.VISIBLE);
                Glide.with(MyShopApplication.getInstance()).load(data.goodsClassBtn.xin_gc_ico).crossFade().into(moreImg);
                Glide.with(MyShopApplication.getInstance()).load(data.goodsClassBtn.xin_gc_ico).crossFade().into(moreImg1);
            }else{
                more.setVisibility(View.GONE);
                more1.setVisibility(View.GONE);
                classes.addAll(data.goodsClassList);
            }
            // Both adapters read classes, so each one must be notified for both rows to redraw.
            classAdapter.notifyDataSetChanged();
            classAdapter1.notifyDataSetChanged();
            goodsClassRV.setVisibility(View.VISIBLE);
        }else{
            goodsClassRV.setVisibility(View.GONE);
        }
        // The adapter is created and attached only on the first page-1 result. Because it holds
        // this same list, later clears and appends only need a notify call.
        homeListData.clear();
        if(bodyAdapter==null){
            bodyAdapter = new HomeRvAdapter(this,homeListData);
            xRecyclerView.setAdapter(bodyAdapter);
        }
        if(data.storeList!=null&&data.storeList.size()>0){
            homeListData.addAll(data.storeList);
        }
        xRecyclerView.setVisibility(View.VISIBLE);
        bodyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if(request!=null&&request.isStarted()){
            request.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shared by both slide animations. It is set when an animation starts and cleared when it
     * ends, so a drag or stop during a slide starts no new one.
     */
    private boolean doingAnimation = false;
    /**
     * Moves the button's right margin from 8dp down to minus 32dp (8 − 40 × scale), sliding it off
     * the right edge. It skips when an animation is running or the margin is already negative.
     * Example at 3x density: 24px becomes −96px.
     */
    private void doHiddenAnimation() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toTopImg.getLayoutParams();
        if(doingAnimation || layoutParams.rightMargin <0){
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toTopImg.getLayoutParams();
                layoutParams.rightMargin = (int)(JUtils.dip2px(8) -JUtils.dip2px(40)*scale);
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
     * Runs the same formula with scale going from 1 to 0, so the margin goes from minus 32dp back
     * to 8dp. It skips when the margin is already positive, meaning the button is fully shown.
     */
    private void doShowAnimation() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toTopImg.getLayoutParams();
        if(doingAnimation || layoutParams.rightMargin >0){
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toTopImg.getLayoutParams();
                layoutParams.rightMargin = (int)(JUtils.dip2px(8) -JUtils.dip2px(40)*scale);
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
}
