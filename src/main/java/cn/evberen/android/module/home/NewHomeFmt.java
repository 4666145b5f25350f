/*
 * Builds and drives the store home screen, a single XRecyclerView whose header views (banner,
 * category grid, daily picks, templates, popular stores and an in-list filter bar) are rebuilt
 * from each head-data response, with a paged hot-store list below them. The screen loads only once
 * stored coordinates are non-zero; otherwise it asks LocationService for a position and waits for
 * EventBus events to retry or show error pages. HomePresenter calls back through the
 * HomeContract.View methods. Sort type, label id and page number are shared fields that every
 * reload and load-more reads. Scroll offsets decide when the pinned toolbar and filter bar show.
 */
package cn.evberen.android.module.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.Service.LocationService;
import cn.evberen.android.activity.CityPickerActivity;
import cn.evberen.android.activity.SearchActivity;
import cn.evberen.android.adapter.SpacesItemDecoration;
import cn.evberen.android.base.ErrorMessageDialog;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.ActivityListData;
import cn.evberen.android.bean.CityChangeEven;
import cn.evberen.android.bean.GoodsClass;
import cn.evberen.android.bean.HomeInfo;
import cn.evberen.android.bean.LabelClasses;
import cn.evberen.android.bean.LocationAgainEvent;
import cn.evberen.android.bean.LocationError;
import cn.evberen.android.bean.LocationSettingEvent;
import cn.evberen.android.bean.PopularStore;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.bean.TemplateInfo;
import cn.evberen.android.bean.Themes;
import cn.evberen.android.bean.WelcomeBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.fragment.BaseFragment;
import cn.evberen.android.module.loadCallBack.EmptyBusinessCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.loadCallBack.LoadingGifCallback;
import cn.evberen.android.module.loadCallBack.LocationErrorCallback;
import cn.evberen.android.module.loadCallBack.NoNetworkCallback;
import cn.evberen.android.util.JUtils;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.WelcomeActivity;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class NewHomeFmt extends BaseFragment implements View.OnClickListener, XRecyclerView.LoadingListener,HomeContract.View {
    private View homeContainer;
    private LinearLayoutManager manager;
    private XRecyclerView xRecyclerView;
    private HomeRvAdapter bodyAdapter;
    private View bannerView;
    /**
     * Backing list for bodyAdapter; cleared on page 1 and appended on later pages, so the adapter
     * must be notified after each change.
     */
    private List<Store_HomeData> homeListData = new ArrayList<>();
    private IndicatorAdapter bannerAdapter = null;
    private View goodsClassRv;
    private View recommendDelegate;
    private View brandDelegate;
    private View bannerOvery;
    /**
     * Screen-y threshold in pixels (35dp): once the banner search bar rises to or above it, the
     * fixed toolbar and overlay become visible.
     */
    private float bannerDistance;
    private HomePresenter presenter;
    /**
     * Next page to request from the hot-store endpoint; reset to 1 by every reload and incremented
     * after each successful hot-store response.
     */
    private int requestPage;
    private RelativeLayout toolBarRl;
    private View overlayBg;
    private BannerComponent bannerComponent;
    private RecyclerView templateRv;
    private LinearLayout filterBar;
    private View filterDelegate;
    private int scrollDistance;//recycleView滚动的距离
    /**
     * Reusable buffer for getLocationOnScreen during scrolling, so no array is allocated per
     * scroll event.
     */
    private int[] xy = new int[2];
    /**
     * Screen y of the banner search bar at the first scroll callback; zero means not yet captured,
     * and later readings are measured against it to fade the banner overlay.
     */
    private int bannerSearchFirstDistance;
    private View bannerSearchBar;
    /**
     * Screen-y threshold in pixels (70dp) for the in-list filter bar; at or above it the pinned
     * filter bar replaces it.
     */
    private float filterDistance;
    private LinearLayout homeFilterToolBar;
    /**
     * Sort code sent to the presenter: 0 for comprehensive, 1 for sales, 2 for closest, as set by
     * the filter click handlers.
     */
    private int type;
    private TextView txtAddressHome;
    private android.app.Dialog dialog;
    private LoadService loadService;
    /**
     * Separate location buffer used by click handlers, kept apart from xy, which the scroll
     * listener writes while smooth scrolling runs.
     */
    private int[] xyz = new int[2];
    private LinearLayout labelClassLl;
    private RecyclerView labelClassRv;
    private CommonAdapter labelClassAdapter;
    /**
     * Label filter sent with every hot-store request; starts at 0 and changes only when a label
     * cell is tapped.
     */
    private int labelId;
    /**
     * Labels from the last page-1 hot-store response; label taps index into it by adapter
     * position.
     */
    private List<LabelClasses> labelList;
    /**
     * Adapter position of the highlighted label cell; starts at 0, so the first label is shown
     * selected until another is tapped.
     */
    private int labelSelectedPosition;
    private TextView filterName;
    private TextView homeFilterName;

    public static NewHomeFmt getInstance() {
        NewHomeFmt fmt = new NewHomeFmt();
        return fmt;
    }

    /**
     * Reuses the inflated container if the fragment already holds one, but reruns all view
     * lookups, listener wiring and presenter creation each time. The load service wraps the list,
     * starting on the GIF loading page; its reload callback shows the plain loading page and
     * restarts initeHomePage. The popup dialog opens only when the welcome config has a popup
     * value that differs from the one saved under "huodongDialog", e.g. saved "a.png" and current
     * "b.png" shows it once, after which initDialog saves "b.png".
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (homeContainer == null) {
            homeContainer = inflater.inflate(R.layout.new_home_fmt_layout, container, false);
        }
        // Registered once, when the view is first created, and unregistered only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Converted once per view creation so the scroll listener compares screen pixels against
        // pixel thresholds, not dp values.
        bannerDistance = JUtils.dip2px(35);
        filterDistance = JUtils.dip2px(70);
        labelClassLl = (LinearLayout) homeContainer.findViewById(R.id.label_class_ll);
        labelClassRv = (RecyclerView) homeContainer.findViewById(R.id.label_class_rv);
        homeContainer.findViewById(R.id.search_ll).setOnClickListener(this);
        homeContainer.findViewById(R.id.empty_view).setOnClickListener(this);
        homeFilterName = (TextView) homeContainer.findViewById(R.id.home_funnel_tv);
        homeFilterName.setOnClickListener(this);
        homeContainer.findViewById(R.id.tv_comprehensive_home).setOnClickListener(this);
        homeContainer.findViewById(R.id.tv_sales_home).setOnClickListener(this);
        homeContainer.findViewById(R.id.tv_closest_home).setOnClickListener(this);
        txtAddressHome = homeContainer.findViewById(R.id.txt_address_home);
        txtAddressHome.setOnClickListener(this);
        homeFilterToolBar = homeContainer.findViewById(R.id.filter_tool_bar);
        xRecyclerView = homeContainer.findViewById(R.id.home_recycleview);
        toolBarRl = (RelativeLayout) homeContainer.findViewById(R.id.toolBar);
        overlayBg = homeContainer.findViewById(R.id.overlay_bg);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(22);
        xRecyclerView.setArrowImageView(R.drawable.arrow);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setNestedScrollingEnabled(false);
        // Lays out an extra 2000 pixels beyond the visible area so tall header views are prepared
        // before they scroll into view.
        manager = new LinearLayoutManager(getActivity()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 2000;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(22);

        scrollStatusChangeListener();

        // The presenter must exist before initeHomePage, which calls presenter.getHeadData when
        // coordinates are known.
        presenter = new HomePresenter();
        presenter.attach(this, getActivity());

        initeHomePage();

        // Registration wraps xRecyclerView so status pages replace the list; showCallback right
        // after sets the first page while the head request is still pending.
        loadService = LoadSir.getDefault().register(xRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                initeHomePage();
            }
        });
        loadService.showCallback(LoadingGifCallback.class);

        WelcomeBean welB = AppConfig.Welcomedata;
        if (welB != null && welB.getData() != null && welB.getData().getSelrozoWelcomePageConfig() != null) {
            // An empty saved value also counts as different, so a first launch with a popup
            // configured always shows the dialog.
            if (TextUtils.isEmpty(getSp("huodongDialog"))
                    || !getSp("huodongDialog").equals(welB.getData().getSelrozoWelcomePageConfig().getPopup())) {
                initDialog();
            }
        }

        return homeContainer;
    }

    /**
     * Sort buttons come in two sets, one inside the list header (tv_comprehensive, tv_sales,
     * tv_closest) and one in the pinned bar (the *_home ids). Each tap sets type, restarts at page
     * 1, requests stores, updates both sets' styles and shows a blocking loading dialog that
     * complete() dismisses. Header-bar taps scroll so the filter bar sits 20dp below the top;
     * pinned-bar taps jump to the position equal to the header count and also hide the label
     * panel.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_address:
            case R.id.txt_address_home:
                setIntent(CityPickerActivity.class);
                break;
            case R.id.img_search:
                setIntent(SearchActivity.class);
                break;
            case R.id.search_ll:
                setIntent(SearchActivity.class);
                break;
            case R.id.empty_view:
                labelClassLl.setVisibility(View.GONE);
                break;
            case R.id.imgToTop:
                xRecyclerView.scrollToPosition(0);
                break;
            case R.id.tv_comprehensive:
                type = 0;
                requestPage = 1;
                presenter.getHotStoreData(type, labelId, requestPage);
                filterBar.getLocationOnScreen(xyz);
                // Scrolls by the bar's current screen y minus 20dp; e.g. y of 800px with 20dp at
                // 60px scrolls 740px, leaving the bar 60px from the top.
                xRecyclerView.smoothScrollBy(0, xyz[1] - JUtils.dip2px(20));
                setHomeSelectStyle(R.id.tv_comprehensive_home);
                setBannerSelectStyle(R.id.tv_comprehensive);
                LoadingDialog.Builder.getBuilder().setMessage("正在加载数据，请稍候！").show(getActivity());
                break;
            case R.id.tv_sales:
                type = 1;
                requestPage = 1;
                presenter.getHotStoreData(type, labelId, requestPage);
                labelClassLl.setVisibility(View.GONE);
                // Measures the whole filter header view rather than filterBar, unlike the
                // comprehensive case above.
                filterDelegate.getLocationOnScreen(xyz);
                xRecyclerView.smoothScrollBy(0, xyz[1] - JUtils.dip2px(20));
                setHomeSelectStyle(R.id.tv_sales_home);
                setBannerSelectStyle(R.id.tv_sales);
                LoadingDialog.Builder.getBuilder().setMessage("正在加载数据，请稍候！").show(getActivity());
                break;
            case R.id.tv_closest:
                type = 2;
                requestPage = 1;
                presenter.getHotStoreData(type, labelId, requestPage);
                filterDelegate.getLocationOnScreen(xyz);
                xRecyclerView.smoothScrollBy(0, xyz[1] - JUtils.dip2px(20));
                setBannerSelectStyle(R.id.tv_closest);
                setHomeSelectStyle(R.id.tv_closest_home);
                LoadingDialog.Builder.getBuilder().setMessage("正在加载数据，请稍候！").show(getActivity());
                break;
            case R.id.tv_comprehensive_home:
                type = 0;
                requestPage = 1;
                presenter.getHotStoreData(type, labelId, requestPage);
                labelClassLl.setVisibility(View.GONE);
                xRecyclerView.scrollToPosition(getScrollPosition());
                setHomeSelectStyle(R.id.tv_comprehensive_home);
                setBannerSelectStyle(R.id.tv_comprehensive);
                LoadingDialog.Builder.getBuilder().setMessage("正在加载数据，请稍候！").show(getActivity());
                break;
            case R.id.tv_sales_home:
                type = 1;
                requestPage = 1;
                presenter.getHotStoreData(type, labelId, requestPage);
                labelClassLl.setVisibility(View.GONE);
                xRecyclerView.scrollToPosition(getScrollPosition());
                setHomeSelectStyle(R.id.tv_sales_home);
                setBannerSelectStyle(R.id.tv_sales);
                LoadingDialog.Builder.getBuilder().setMessage("正在加载数据，请稍候！").show(getActivity());
                break;
            case R.id.tv_closest_home:
                type = 2;
                requestPage = 1;
                presenter.getHotStoreData(type, labelId, requestPage);
                labelClassLl.setVisibility(View.GONE);
                xRecyclerView.scrollToPosition(getScrollPosition());
                setHomeSelectStyle(R.id.tv_closest_home);
                setBannerSelectStyle(R.id.tv_closest);
                LoadingDialog.Builder.getBuilder().setMessage("正在加载数据，请稍候！").show(getActivity());
                break;
            // Only opens the label panel; the selection and reload happen in the label item click
            // listener.
            case R.id.home_funnel_tv:
                labelClassLl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three sort labels in the list header to the muted color and normal weight, then
     * bolds and colors the one matching selectBtnId; an unmatched id leaves all three muted.
     * filterDelegate must already be inflated by initFilter.
     */
    private void setBannerSelectStyle(int selectBtnId) {
        TextView comprehensiceTv = (TextView) filterDelegate.findViewById(R.id.tv_comprehensive);
        TextView salesTv = (TextView) filterDelegate.findViewById(R.id.tv_sales);
        TextView closestTv = (TextView) filterDelegate.findViewById(R.id.tv_closest);
        comprehensiceTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_sub));
        salesTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_sub));
        closestTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_sub));
        comprehensiceTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        salesTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        closestTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);

        switch (selectBtnId) {
            case R.id.tv_comprehensive:
                comprehensiceTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_main));
                comprehensiceTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            case R.id.tv_sales:
                salesTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_main));
                salesTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            case R.id.tv_closest:
                closestTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_main));
                closestTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            default:
                break;
        }
    }

    /**
     * Same styling as setBannerSelectStyle but for the pinned bar's labels; it also shows the
     * loading dialog itself, so callers that show it too present the same builder twice.
     */
    private void setHomeSelectStyle(int selectBtnId) {
        TextView comprehensiceTv = (TextView) homeContainer.findViewById(R.id.tv_comprehensive_home);
        TextView salesTv = (TextView) homeContainer.findViewById(R.id.tv_sales_home);
        TextView closestTv = (TextView) homeContainer.findViewById(R.id.tv_closest_home);
        comprehensiceTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_sub));
        salesTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_sub));
        closestTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_sub));
        comprehensiceTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        salesTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        closestTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        switch (selectBtnId) {
            case R.id.tv_comprehensive_home:
                comprehensiceTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_main));
                comprehensiceTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            case R.id.tv_sales_home:
                salesTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_main));
                salesTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            case R.id.tv_closest_home:
                closestTv.setTextColor(getActivity().getResources().getColor(R.color.order_detail_main));
                closestTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            default:
                break;
        }
        LoadingDialog.Builder.getBuilder().setMessage("正在加载数据，请稍候！").show(getActivity());
    }

    /**
     * Pull-to-refresh rebuilds the whole page, headers included, not only the store list.
     */
    @Override
    public void onRefresh() {
        initeHomePage();
    }

    /**
     * Asks for the page in requestPage, which the last successful hot-store response has already
     * advanced; the null check covers calls before onCreateView creates the presenter.
     */
    @Override
    public void onLoadMore() {
        if (presenter != null) {
            presenter.getHotStoreData(type, labelId, requestPage);
        }

    }

    /**
     * 首页 HeadData
     */
    private void initeHomePage() {
        // Coordinates are stored as strings with "0" as the default, so a missing value parses to
        // 0 and triggers a location request instead of a head-data call.
        String longitude = SpUtils.getSpString("longitude", "0");
        String latitude = SpUtils.getSpString("latitude", "0");
        if (Double.parseDouble(longitude) != 0 && Double.parseDouble(latitude) != 0) {
            // Reset before the head request so any hot-store response that arrives starts a fresh
            // list.
            requestPage = 1;
            presenter.getHeadData();
        } else {
            LocationService.singleLocation(getActivity());
        }

    }

    //recycleview滚动监听
    private void scrollStatusChangeListener() {
        // Pauses Glide requests while the user drags and resumes them when scrolling stops, so
        // image decoding does not compete with scroll frames; the settling state changes nothing.
        xRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(MyShopApplication.getInstance()).resumeRequestsRecursive();//移动结束，加载图片
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(MyShopApplication.getInstance()).pauseRequestsRecursive();//移动中，暂停加载图片
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Running sum of vertical deltas, used only for the debug log below.
                scrollDistance += dy;
                DebugUtils.d("rv Scroll Y", scrollDistance + "");
                if (bannerSearchBar != null) {
                    bannerSearchBar.getLocationOnScreen(xy);
                    if (bannerSearchFirstDistance == 0) {
                        bannerSearchFirstDistance = xy[1];
                    }
                    // Fraction of 30dp the search bar has risen since first seen, clamped to 0..1;
                    // e.g. start y 300px, now 255px, 30dp at 90px gives 45/90 = 0.5 overlay alpha.
                    float scale = (float) (bannerSearchFirstDistance - xy[1]) * 1 / JUtils.dip2px(30);
                    if (scale > 1) {
                        scale = 1;
                    }
                    if (scale < 0) {
                        scale = 0;
                    }
                    bannerOvery.setAlpha(scale);

                    if (xy[1] > bannerDistance) {
                        toolBarRl.setVisibility(View.GONE);
                        overlayBg.setVisibility(View.GONE);
                    } else {
                        toolBarRl.setVisibility(View.VISIBLE);
                        overlayBg.setVisibility(View.VISIBLE);
                    }
                }
                if (filterBar != null) {
                    filterBar.getLocationOnScreen(xy);
                    // A reading of zero is skipped so the pinned filter bar keeps its last state
                    // rather than toggling on that value.
                    if (xy[1] == 0) {
                        return;
                    }
                    // The pinned filter bar is shown only while the in-list bar is within 70dp of
                    // the screen top.
                    if (xy[1] > filterDistance) {
                        homeFilterToolBar.setVisibility(View.GONE);
                    } else {
                        homeFilterToolBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Auto-play restarts only when a banner exists and holds more than one page, matching the
     * start condition in initBanner.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerComponent != null && bannerAdapter.getCount() > 1) {
            bannerComponent.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerComponent != null) {
            bannerComponent.stopAutoPlay();
        }
    }

    /**
     * Unregisters before super so no EventBus event reaches the fragment after destruction;
     * detaching the presenter drops its view reference.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.deatch();
        }
        super.onDestroy();
    }

    /**
     * 切换城市
     *
     * @param lableEvent
     */
    public void onEvent(CityChangeEven lableEvent) {
        // City change reuses the normal load path: the loading page shows, then coordinates decide
        // between head data and a new location request.
        loadService.showCallback(LoadingCallback.class);
        initeHomePage();
    }

    public void onEvent(LocationError error) {
        // Only codes 12 and 4 map to status pages; any other code leaves the current page as it
        // is.
        if (error.getErrorCode() == 12) {
            loadService.showCallback(LocationErrorCallback.class);
        } else if (error.getErrorCode() == 4) {
            loadService.showCallback(NoNetworkCallback.class);
        }
    }

    public void onEvent(LocationSettingEvent lableEvent) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 10000 pairs this launch with onActivityResult, which requests a location
        // again on return.
        startActivityForResult(intent, 10000);
    }

    public void onEvent(LocationAgainEvent lableEvent) {
        // Shows the loading page first so the user sees progress while the single location request
        // runs.
        loadService.showCallback(LoadingCallback.class);
        LocationService.singleLocation(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; returning from the location settings screen by any path
        // retries location.
        if (requestCode == 10000) {
            LocationService.singleLocation(getActivity());
        }
    }

    /**
     * 首页活动弹窗Window
     */
    private void initDialog() {
        // Saves the popup value before showing so the check in onCreateView suppresses it next
        // time. The image click opens the themed activity only when the welcome config has a
        // theme, and the dialog stays open otherwise; the close button always dismisses it.
        WelcomeBean welData = AppConfig.Welcomedata;
        if (welData != null && welData.getData() != null && welData.getData().getSelrozoWelcomePageConfig() != null && !TextUtils.isEmpty(welData.getData().getSelrozoWelcomePageConfig().getPopup())) {
            SpSave("huodongDialog", AppConfig.Welcomedata.getData().getSelrozoWelcomePageConfig().getPopup());
            dialog = new android.app.Dialog(getActivity(), R.style.TransparentDialog);
            dialog.setContentView(R.layout.home_dialog);
            Glide.with(getActivity()).load(welData.getData().getSelrozoWelcomePageConfig().getPopup()).fitCenter().crossFade().into((ImageView) dialog.findViewById(R.id.themeImg));
            dialog.show();
            dialog.findViewById(R.id.closedialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.themeImg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Themes mThemes = AppConfig.Welcomedata.getData().getTheme();
                    if (mThemes != null) {
                        WelcomeActivity.goToHuoDong(getActivity(), mThemes,true);
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showErrorDialog(String msg) {
        // Error text from the presenter is shown in a modal with a single confirm button.
        ErrorMessageDialog.Builder.newBuilder().setMessage(msg).setBtn("确定").show(getActivity());
    }

    /**
     * Reads XRecyclerView's private mHeaderViews list by reflection and returns its size, used as
     * the scroll target for the first row after the headers. On a missing field or access failure
     * it prints the trace and returns 0, the top of the list.
     */
    private int getScrollPosition() {
        Class recyclerViewClass = xRecyclerView.getClass();
        try {
            Field mHeaderViewsField = recyclerViewClass.getDeclaredField("mHeaderViews");
            Field sHeaderTypesField = recyclerViewClass.getDeclaredField("sHeaderTypes");
            mHeaderViewsField.setAccessible(true);
            sHeaderTypesField.setAccessible(true);
            ArrayList<View> mHeaderViews = (ArrayList<View>) mHeaderViewsField.get(xRecyclerView);
            return mHeaderViews.size();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Starts by stopping refresh/load spinners and showing the content page, then reflectively
     * clears XRecyclerView's header views and header types and nulls every cached header field so
     * each init method below inflates and re-adds a fresh header. Headers are added in a fixed
     * order: banner, categories, recommendations, templates, popular stores, then the filter bar.
     * If reflection fails, the old headers and cached fields remain and the init methods update
     * them in place.
     */
    @Override
    public void getHeadDataSuccess(AppPO<HomeInfo> po) {
        complete();
        loadService.showSuccess();
        Class recyclerViewClass = xRecyclerView.getClass();
        try {
            Field mHeaderViewsField = recyclerViewClass.getDeclaredField("mHeaderViews");
            Field sHeaderTypesField = recyclerViewClass.getDeclaredField("sHeaderTypes");
            mHeaderViewsField.setAccessible(true);
            sHeaderTypesField.setAccessible(true);
            ArrayList<View> mHeaderViews = (ArrayList<View>) mHeaderViewsField.get(xRecyclerView);
            List<Integer> sHeaderTypes = (List<Integer>) sHeaderTypesField.get(xRecyclerView);
            mHeaderViews.clear();
            sHeaderTypes.clear();
            bannerView = null;
            goodsClassRv = null;
            recommendDelegate = null;
            brandDelegate = null;
            templateRv = null;
            filterDelegate = null;
            homeListData.clear();
            if (bodyAdapter != null) {
                bodyAdapter.notifyDataSetChanged();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // A response with null data leaves the page with the headers just cleared and no list.
        if (po.getData() != null) {
            homeListData.clear();
            // A closed service skips all headers and shows the empty-business page with the
            // visible toolbar instead.
            if (po.getData().isOpen) {
                if (po.getData().banner != null && po.getData().banner.size() > 0) {
                    initBanner(po.getData().banner);
                }
                if (po.getData().classify != null && po.getData().classify.size() > 0) {
                    initGoodsClass(po.getData().classify, po.getData().classify2);
                }
                if (po.getData().recommendationToEveryDay != null && po.getData().recommendationToEveryDay.size() > 0) {
                    initRecommend(po.getData().recommendationToEveryDay);
                }
                if (po.getData().template != null && po.getData().template.size() > 0) {
                    initTemplate(po.getData().template);
                }
                if (po.getData().popularStore != null && po.getData().popularStore.size() > 0) {
                    initBrand(po.getData().popularStore);
                }

                // Added unconditionally, so the filter bar is always the last header even when
                // every optional section is empty.
                initFilter();

                // A new adapter is set on each head-data load so the store list binds to the
                // cleared homeListData.
                bodyAdapter = new HomeRvAdapter(getActivity(), homeListData);
                xRecyclerView.setAdapter(bodyAdapter);

                // The first hot-store page is requested only after the filter header exists, since
                // its success path may refresh label and filter views.
                requestPage = 1;
                presenter.getHotStoreData(type, labelId, requestPage);
                // The toolbar starts hidden with a white overlay; the scroll listener shows them
                // once the banner search bar nears the top.
                overlayBg.setBackgroundColor(getResources().getColor(R.color.white));
                overlayBg.setVisibility(View.GONE);
                toolBarRl.setVisibility(View.GONE);
                txtAddressHome.setVisibility(View.GONE);
                txtAddressHome.setText(SpUtils.getSpString(MyShopApplication.getInstance(), "mycity"));
                loadService.showSuccess();
            } else {
                //显示关闭的服务
                showEmptyBusiness();
            }
        }
    }

    @Override
    public void getHeadDataFailure(AppPO<HomeInfo> po) {
        complete();
        if (po != null) {
            po.setLoadSir(loadService);
        }
    }

    /**
     * Page 1 replaces the list and rebuilds the label grid from labelStores; later pages append
     * and notify only the new range, e.g. 20 rows plus 10 new gives notifyItemRangeInserted(20,
     * 10). requestPage advances only when data is present, so a null payload makes the next
     * load-more ask for the same page again.
     */
    @Override
    public void getHotStoreDataSuccess(AppPO<HomeInfo> po) {
        complete();
        if (po.getData() != null) {
            if (requestPage == 1) {
                homeListData.clear();
                labelList = po.getData().labelStores;
                initLabelClass(po.getData().labelStores);
                homeListData.addAll(po.getData().storeList);
                bodyAdapter.notifyDataSetChanged();
            } else {
                homeListData.addAll(po.getData().storeList);
                bodyAdapter.notifyItemRangeInserted(homeListData.size() - po.getData().storeList.size(), po.getData().storeList.size());
            }
            requestPage++;
        }
    }

    @Override
    public void getHotStoreDataFailure(AppPO<HomeInfo> po) {
        complete();
    }

    /**
     * Shared by every presenter callback so the pull-to-refresh header, load-more footer and
     * blocking loading dialog all stop whichever request finished.
     */
    private void complete() {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        LoadingDialog.Builder.getBuilder().dismiss();
    }

    private void showEmptyBusiness() {
        // Uses the green overlay and shows the toolbar and city label so the user can still change
        // city while no business content is shown.
        overlayBg.setBackgroundColor(getResources().getColor(R.color.green_new));
        overlayBg.setVisibility(View.VISIBLE);
        toolBarRl.setVisibility(View.VISIBLE);
        txtAddressHome.setVisibility(View.VISIBLE);
        txtAddressHome.setText(SpUtils.getSpString(MyShopApplication.getInstance(), "mycity"));
        loadService.showCallback(EmptyBusinessCallback.class);
    }

    /**
     * 首页顶层Banner
     *
     * @param itemInfo
     */
    private void initBanner(List<ActivityListData> itemInfo) {
        // The banner header is inflated once and kept while bannerView is non-null; the click
        // listeners and city text are reapplied on every call.
        if (bannerView == null) {
            bannerView = LayoutInflater.from(getActivity()).inflate(R.layout.banner_delegate_layout, xRecyclerView, false);
            xRecyclerView.addHeaderView(bannerView);
        }
        bannerOvery = bannerView.findViewById(R.id.banner_overlay);
        bannerSearchBar = bannerView.findViewById(R.id.banner_search_ll);

        bannerView.findViewById(R.id.banner_txt_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CityPickerActivity.class);
                getActivity().startActivity(intent);
            }
        });

        bannerView.findViewById(R.id.banner_search_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        });

        TextView addressTv = (TextView) bannerView.findViewById(R.id.banner_txt_address);
        addressTv.setText(SpUtils.getSpString(MyShopApplication.getInstance(), "mycity"));
        ViewPager vpBanner = (ViewPager) bannerView.findViewById(R.id.vp_banner);
        // The ViewPager's tag caches the BannerComponent, so a reused banner view keeps its
        // component and adapter and only swaps in new banners; a new view builds a component with
        // a 3000 ms auto-play interval.
        if (vpBanner.getTag() == null) {
            FixedIndicatorView indicator = (FixedIndicatorView) bannerView.findViewById(R.id.banner_indicator);
            bannerAdapter = new IndicatorAdapter(vpBanner.getContext(), null);
            bannerComponent = new BannerComponent(indicator, vpBanner, false);
            bannerComponent.setAdapter(bannerAdapter);
            bannerComponent.setAutoPlayTime(3000);
            vpBanner.setTag(bannerComponent);
            // Checked right after creating the adapter with null data, before setBanners fills it;
            // onResume repeats the count check later.
            if (bannerAdapter.getCount() > 1) {
                bannerComponent.startAutoPlay();
            }
        } else {
            BannerComponent bannerComponent = (BannerComponent) vpBanner.getTag();
            bannerAdapter = (IndicatorAdapter) bannerComponent.getAdapter();
        }
        bannerAdapter.setBanners(itemInfo);
    }

    /**
     * 分类显示
     *
     * @param itemInfo
     */
    private void initGoodsClass(List<GoodsClass> itemInfo, ArrayList<GoodsClass> allGoodsClass) {
        // The five-column grid and adapter are created on first use; later calls push new data
        // into the existing adapter, and the full category list from classify2 is reset on every
        // call.
        if (goodsClassRv == null) {
            goodsClassRv = LayoutInflater.from(getActivity()).inflate(R.layout.goods_class_delegate, xRecyclerView, false);
            xRecyclerView.addHeaderView(goodsClassRv);
        }

        RecyclerView goodsClassRV = (RecyclerView) goodsClassRv.findViewById(R.id.rv_goods_class);
        GoodsClassDelegate.GcAdapter adapter;
        if (goodsClassRV.getAdapter() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(goodsClassRV.getContext(), 5);
            goodsClassRV.setLayoutManager(gridLayoutManager);
            adapter = new GoodsClassDelegate.GcAdapter(goodsClassRV.getContext(), R.layout.class_item_layout, itemInfo);
            goodsClassRV.setAdapter(adapter);
        } else {
            adapter = (GoodsClassDelegate.GcAdapter) goodsClassRV.getAdapter();
            adapter.setData(itemInfo);
        }
        adapter.setAllGoddsClass(allGoodsClass);
    }

    /**
     * 每日推荐显示
     *
     * @param itemInfo
     */
    private void initRecommend(List<Store_HomeData> itemInfo) {
        // The horizontal layout and the 10dp spacing decoration are added only when no adapter
        // exists yet, so repeated loads do not stack decorations.
        if (recommendDelegate == null) {
            recommendDelegate = LayoutInflater.from(getActivity()).inflate(R.layout.recommendation_delegate_layout, xRecyclerView, false);
            xRecyclerView.addHeaderView(recommendDelegate);
        }

        RecyclerView recommendRv = recommendDelegate.findViewById(R.id.recommend_rv);
        if (recommendRv.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(recommendRv.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendRv.setLayoutManager(manager);
            RecommendationDelegate.RecommendAdapter adapter = new RecommendationDelegate.RecommendAdapter(recommendRv.getContext(), R.layout.recommend_item,
                    itemInfo);
            recommendRv.addItemDecoration(new SpacesItemDecoration(JUtils.dip2px(10)));
            recommendRv.setAdapter(adapter);
        } else {
            RecommendationDelegate.RecommendAdapter adapter = (RecommendationDelegate.RecommendAdapter) recommendRv.getAdapter();
            adapter.setData(itemInfo);
        }
    }

    /**
     * 品牌栏显示
     *
     * @param itemInfo
     */
    private void initBrand(List<PopularStore> itemInfo) {
        // A new BrandDelegate is built each call and fills the cached header view with the popular
        // stores.
        BrandDelegate delegate = new BrandDelegate(getActivity());
        if (brandDelegate == null) {
            brandDelegate = LayoutInflater.from(getActivity()).inflate(R.layout.brand_delegate_layout, xRecyclerView, false);
            xRecyclerView.addHeaderView(brandDelegate);
        }
        delegate.getBrandView(itemInfo, brandDelegate);
    }

    /**
     * 模板显示
     *
     * @param itemInfo
     */
    private void initTemplate(List<TemplateInfo> itemInfo) {
        // The nested vertical list is inflated and added as a header once; later calls replace its
        // adapter with a new one built from the fresh templates.
        if (templateRv == null) {
            templateRv = (RecyclerView) LayoutInflater.from(getActivity()).inflate(R.layout.recycle_view_layout, xRecyclerView, false);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            templateRv.setLayoutManager(manager);
            TemplateRvAdapter templateAdapter = new TemplateRvAdapter(getActivity(), itemInfo);
            templateRv.setAdapter(templateAdapter);
            xRecyclerView.addHeaderView(templateRv);
        } else {
            TemplateRvAdapter templateAdapter = new TemplateRvAdapter(getActivity(), itemInfo);
            templateRv.setAdapter(templateAdapter);
        }
    }

    /**
     * Inflated and added once per header rebuild; it sets filterBar and filterName, which onClick,
     * the scroll listener and label clicks rely on.
     */
    private void initFilter() {
        if (filterDelegate == null) {
            filterDelegate = LayoutInflater.from(getActivity()).inflate(R.layout.hot_store_title_layout, xRecyclerView, false);
            filterBar = (LinearLayout) filterDelegate.findViewById(R.id.ll_filter_bar);
            filterDelegate.findViewById(R.id.tv_comprehensive).setOnClickListener(this);
            filterDelegate.findViewById(R.id.tv_sales).setOnClickListener(this);
            filterDelegate.findViewById(R.id.tv_closest).setOnClickListener(this);
            filterName = (TextView) filterDelegate.findViewById(R.id.filter_tv);
            filterName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses a local buffer and a 50dp offset, then forces the toolbar, overlay,
                    // pinned filter bar and label panel visible so the panel opens under a pinned
                    // bar.
                    int[] xyz = new int[2];
                    filterBar.getLocationOnScreen(xyz);
                    xRecyclerView.smoothScrollBy(0, xyz[1] - JUtils.dip2px(50));

                    toolBarRl.setVisibility(View.VISIBLE);
                    overlayBg.setVisibility(View.VISIBLE);
                    homeFilterToolBar.setVisibility(View.VISIBLE);
                    labelClassLl.setVisibility(View.VISIBLE);
                }
            });
            xRecyclerView.addHeaderView(filterDelegate);
        }
    }

    /**
     * Rebuilds a six-column label grid with a new adapter on each page-1 response; the cell at
     * labelSelectedPosition is drawn green, all others in the main text color.
     */
    private void initLabelClass(List<LabelClasses> labelSet) {
        GridLayoutManager labelManager = new GridLayoutManager(getActivity(), 6);
        labelClassRv.setLayoutManager(labelManager);
        labelClassRv.setAdapter(labelClassAdapter = new CommonAdapter<LabelClasses>(getActivity(), R.layout.label_class_item, labelSet) {
            @Override
            protected void convert(ViewHolder holder, LabelClasses labelInfo, int position) {
                holder.setText(R.id.label_name_tv, labelInfo.getName());
                if (position == labelSelectedPosition) {
                    holder.setTextColor(R.id.label_name_tv, getResources().getColor(R.color.green_new));
                } else {
                    holder.setTextColor(R.id.label_name_tv, getResources().getColor(R.color.order_detail_main));
                }
            }
        });
        labelClassAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selecting a label updates the highlight, both filter captions and labelId, then
                // restarts the store list at page 1 with the current sort type and jumps to the
                // first row after the headers.
                labelSelectedPosition = position;
                labelClassAdapter.notifyDataSetChanged();
                labelId = labelList.get(position).getLabelId();
                filterName.setText(labelList.get(position).getName());
                homeFilterName.setText(labelList.get(position).getName());
                requestPage = 1;
                presenter.getHotStoreData(type, labelId, requestPage);
                labelClassLl.setVisibility(View.GONE);
                LoadingDialog.Builder.getBuilder().setMessage("正在加载数据，请稍候！").show(getActivity());
                xRecyclerView.scrollToPosition(getScrollPosition());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
}
