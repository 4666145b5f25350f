/*
 * Shows a paged, pull-to-refresh list of stores, loaded from one of three sources chosen by the
 * intent extras. initView reads the extras and adds an optional image header. It then sets up the
 * XRecyclerView and a LoadSir wrapper, and loads page 1 through getData. getData sends the request
 * to the presenter or to one of two RequestTask calls. All three success paths share the page
 * counter and mData: on page 1 they clear the list, otherwise they append, and then they increment
 * page. Refresh and reload reset page to 1, while load more reuses the current value.
 */
package cn.evberen.android.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.adapter.VSpacesItemDecoration;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.HomeInfo;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.module.home.HomeContract;
import cn.evberen.android.module.home.HomePresenter;
import cn.evberen.android.module.home.HomeRvAdapter;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.util.JUtils;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

//热点内容
public class HomeStoreWebViewActivity extends BaseAct implements
        XRecyclerView.LoadingListener, HomeContract.View {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    /**
     * Wraps recyclerView to switch between loading, error and content states; its reload listener
     * restarts from page 1.
     */
    private LoadService loadService;
    private HomePresenter presenter;
    /**
     * Next page to request, 1-based; set to 1 by initView, refresh and reload, and incremented
     * only after a successful load, so a failed load more asks for the same page again.
     */
    private int page = 1;
    private String title;
    private String img;
    private HomeRvAdapter recyclerAdapter;
    /**
     * The list the adapter shows, shared by all three loading paths, which clear it on page 1 and
     * append to it otherwise.
     */
    private List<Store_HomeData> mData = new ArrayList<>();
    private int targetId;
    private int apiType;
    private int advId;
    /**
     * Holds only the latest request; each advert or theme load replaces it.
     */
    private RequestTask<List<Store_HomeData>> mRequestHomeHot;


    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        initStatusBar(GREEN_BAR);
        // Defaults to -1 when the extra is missing. Only 1 goes to the presenter; an advId (campaign
        // pages) is fetched by advert; any other value is fetched by theme id (targetId or themeId).
        apiType = getIntent().getIntExtra("apiType", -1);
        advId = getIntent().getIntExtra("advId", -1);
        // targetId falls back to the themeId extra, then to -1.
        targetId = getIntent().getIntExtra("targetId", getIntent().getIntExtra("themeId", -1));
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");

        presenter = new HomePresenter();
        presenter.attach(this, this);

        mTitleName.setText(title);
        // The banner header is added only when an image URL is given; its height uses integer
        // steps, e.g. a 1080 px wide screen gives 1080 / 15 = 72, then 72 * 8 = 576 px.
        if (!TextUtils.isEmpty(img)) {
            ImageView banner = new ImageView(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    JUtils.getScreenWidth() / 15 * 8);
            banner.setLayoutParams(params);
            Glide.with(this).load(img).centerCrop().into(banner);
            recyclerView.addHeaderView(banner);
        }

        recyclerAdapter = new HomeRvAdapter(getContext(), mData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.addItemDecoration(new VSpacesItemDecoration(JUtils.dip2px(10)));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.arrow);

        // register wraps recyclerView so LoadSir can lay its state views over it; onReload shows
        // the loading state and fetches page 1 again.
        loadService = LoadSir.
                getDefault().
                register(recyclerView, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadService.showCallback(LoadingCallback.class);
                        page = 1;
                        getData(apiType);
                    }
                });
        initListener();
        // The first load goes through the same getData dispatch that refresh and load more use.
        page = 1;
        getData(apiType);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the superclass handling is skipped; any other
        // key falls through to it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setIntent(MainFragmentActivity.class);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 初始化监听
     */
    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit as the back key in onKeyDown.
                setIntent(MainFragmentActivity.class);
                finish();
            }
        });
    }

    /**
     * 广告相关的门店
     */
    public void selectSelrozoStoreByAdvId(final int advId, final int pageIndex, final double longitude, final double latitude) {
        // Each call builds a new task that captures the given advId, pageIndex and coordinates.
        mRequestHomeHot = new RequestTask<List<Store_HomeData>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<Store_HomeData>> response) {
                loadService.showSuccess();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // Page 1 replaces the list and later pages append; e.g. after page 1 loads, page
                // becomes 2 and the next load more appends the second page's stores.
                if (page == 1) mData.clear();
                mData.addAll(response.getData());
                page++;
                recyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(AppPO<List<Store_HomeData>> response) {
                super.onError(response);
                // The full-screen error view appears only when the first page fails; a failed load
                // more keeps the current list and just stops the spinners.
                if (page == 1) loadService.showCallback(ErrorCallback.class);
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }

            @Override
            public AppPO<List<Store_HomeData>> doInBackground(Object... voids) throws Exception {
                return ApiManager.getInstance().selectSelrozoStoreByAdvId(createEmptyRequestBuilder(), advId, pageIndex, longitude, latitude);
            }
        };
        mRequestHomeHot.execute();
    }

    /***
     * 热点内容
     */
    public void selectSelrozoStoreByThemeId(final int themeId,  final int pageIndex, final double longitude,
                                           final double latitude) {
        // Same success and error handling as the advert request; only the background query
        // differs.
        mRequestHomeHot = new RequestTask<List<Store_HomeData>>(this) {
            @Override
            public void onRequestEnd(AppPO<List<Store_HomeData>> response) {
                loadService.showSuccess();
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                if (page == 1) mData.clear();
                mData.addAll(response.getData());
                page++;
                recyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(AppPO<List<Store_HomeData>> response) {
                super.onError(response);
                if (page == 1) loadService.showCallback(ErrorCallback.class);
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }

            @Override
            public AppPO<List<Store_HomeData>> doInBackground(Object... voids) throws Exception {
                // The area code is read from shared preferences on the background thread and sent
                // along with the theme query.
                String areaCode = SpUtils.getSpString(MyShopApplication.getInstance(),"ADCODE");
                return ApiManager.getInstance().selectSelrozoStoreByThemeId(createEmptyRequestBuilder(), themeId, pageIndex, longitude, latitude,areaCode);
            }
        };
        mRequestHomeHot.execute();
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the success handler clear the list before adding the new
        // results.
        page = 1;
        getData(apiType);
    }

    @Override
    public void onLoadMore() {
        // page is left as the last success set it, so this asks for the next unseen page.
        getData(apiType);

    }

    private void getData(int apiType) {
        // apiType 1 takes precedence over advId; the presenter answers through
        // getHotStoreDataSuccess or getHotStoreDataFailure.
        if (apiType == 1) {
            presenter.getHotStoreData(2, targetId, page);
        } else if (advId != -1) {
            // Coordinates come from stored string values and are parsed as doubles on every
            // request.
            selectSelrozoStoreByAdvId(advId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        } else {
            //通过专题获取
            selectSelrozoStoreByThemeId(targetId,  page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        }
    }

    @Override
    public void getHeadDataSuccess(AppPO<HomeInfo> HomeInfo) {

    }

    @Override
    public void getHeadDataFailure(AppPO<HomeInfo> HomeInfo) {

    }

    @Override
    public void getHotStoreDataSuccess(AppPO<HomeInfo> HomeInfo) {
        loadService.showSuccess();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (page == 1) mData.clear();
        // Takes storeList from the returned HomeInfo, then follows the same clear, append and
        // increment steps as the RequestTask paths.
        mData.addAll(HomeInfo.getData().storeList);
        page++;
        recyclerAdapter.notifyDataSetChanged();

    }

    /**
     * Like the theme error path, this ends the refresh and load-more spinners.
     */
    @Override
    public void getHotStoreDataFailure(AppPO<HomeInfo> HomeInfo) {
        if (page == 1) loadService.showCallback(ErrorCallback.class);
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

    }

}
