/*
 * Shows a two-column grid of goods for either an advertisement or a theme, with pull-to-refresh
 * and load-more; the launching intent's ids decide which. onCreate reads the ids, the title and
 * the header image URL, builds the list, then requests page 1. Pull-down calls onRefreshs and
 * reaching the end calls onLoad, and both reuse the same two request methods. The fields page and
 * refresh are shared: page decides whether a response replaces or extends mData, and refresh is
 * raised while a request is pending and lowered when it ends.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.adapter.HomeGoodsRecycleAdapter;
import cn.evberen.android.bean.HOTData;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 首页的web跳转
 */
public class HomeGoodsWebViewActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    /**
     * Both default to -1 when the extra is absent. A query runs only when exactly one of them is
     * set; with both set or neither set, no request is made.
     */
    private int advId, themeId;
    private String title;

    private HomeGoodsRecycleAdapter recyclerAdapter;
    private List<HOTData> mData = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    /**
     * Holds only the latest request task, because each query overwrites it.
     */
    private RequestTask<List<HOTData>> mRequestHomeHot;
    /**
     * One-based page number sent to the server: 1 means replace the list, and higher values mean
     * append.
     */
    private int page = 1;
    /**
     * True from the moment a refresh or load-more is asked for until a response arrives; the
     * scroll listener checks it.
     */
    private boolean refresh = false;

    /**
     * Header inflated without a parent and added above the goods; bg inside it shows the URL
     * passed as the img extra.
     */
    private View vs;
    private ImageView bg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        //获取广告跳转过来的id
        advId = getIntent().getIntExtra("advId", -1);
        themeId = getIntent().getIntExtra("themeId", -1);
        title = getIntent().getStringExtra("title");
        vs = LayoutInflater.from(this).inflate(R.layout.head_image, null);
        bg = (ImageView) vs.findViewById(R.id.bg);
        Glide.with(getActivity()).load(getIntent().getStringExtra("img")).crossFade().into(bg);
        initView();
        initListener();
        page = 1;
        //获取广告或者主题功能下面的商品
        if (themeId == -1 && advId != -1) {
            // Both coordinates are stored strings, and Double.parseDouble throws unless each one
            // is a valid number.
            selectSelrozoGoodsByAdvId(advId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        }
        if (advId == -1 && themeId != -1) {
            selectSelrozoGoodsByThemeId(themeId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));

        }
    }

    private void initView() {
        // Pull-down goes to onRefreshs and reaching the end goes to onLoad.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                onRefreshs();
            }

            @Override
            public void onLoadMore() {
                onLoad(0);
            }
        });

        mTitleName.setText(title);

        //初始化recyclerview
        recyclerAdapter = new HomeGoodsRecycleAdapter(getActivity(), mData);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addHeaderView(vs);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        //根据滑动状态暂停或恢复图片加载
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //StateChanged = 0 这意味着停止了
                if (newState == 0) {
                    //停止时开始加载图片
                    Glide.with(MyShopApplication.getInstance()).resumeRequests();
                    if (!refresh) {
                            gridLayoutManager.findLastVisibleItemPosition();
                            gridLayoutManager.getItemCount();
                    }
                } else {
                    Glide.with(MyShopApplication.getInstance()).pauseRequests();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;
        // Back is consumed by returning true and is not passed to super, so the screen leaves
        // through the same setIntent-then-finish path as the title arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setIntent(MainFragmentActivity.class);
            finish();
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(MainFragmentActivity.class);
                finish();
            }
        });
    }

    /**
     * 刷新数据
     */
    public void onRefreshs() {
        // Resetting to 1 makes the request show the loading dialog and makes its response replace
        // mData instead of appending to it.
        page = 1;
        refresh = true;
        //获取广告或者主题功能下面的商品
        if (themeId == -1 && advId != -1) {
            selectSelrozoGoodsByAdvId(advId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        }
        if (advId == -1 && themeId != -1) {
            selectSelrozoGoodsByThemeId(themeId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));

        }
    }

    /**
     * 加载更多的数据
     */
    public void onLoad(int type) {
        // Advances before the request. From the first page this asks for page 2 and appends the
        // response. If that page is empty, the all-loaded toast shows and page stays at 2.
        page++;
        refresh = true;
        //获取广告或者主题功能下面的商品
        if (themeId == -1 && advId != -1) {
            selectSelrozoGoodsByAdvId(advId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
        }
        if (advId == -1 && themeId != -1) {
            selectSelrozoGoodsByThemeId(themeId, page, Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));

        }
    }

    /**
     * 查询广告下面的商品列表
     *
     * @param advId 广告id
     */
    public void selectSelrozoGoodsByAdvId(final int advId, final int pageIndex, final double longitude, final double latitude) {
        // Reads the field page rather than pageIndex; the two match for every caller in this
        // class. The dialog appears only for a first page, but the response handler dismisses it
        // after every response.
        if (page == 1) {

            ToastUtil.showLodingDialog(getActivity(), "请稍候...");
        }
        mRequestHomeHot = new RequestTask<List<HOTData>>(this) {
            @Override
            public AppPO<List<HOTData>> doInBackground(Object... params) throws Exception {
                // The final parameters are captured, so the task uses this call's values even if
                // page changes before it runs.
                return ApiManager.getInstance().selectGoodsByAdvId(createEmptyRequestBuilder(), advId, pageIndex, longitude, latitude);
            }

            @Override
            public void onRequestEnd(AppPO<List<HOTData>> po) {
                // Clears the pending flag and stops both the refresh and the load-more spinners,
                // whichever one started the request.
                refresh = false;
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // Branches on page as it stands when the response arrives. Example: after one
                // load-more, page is 2. A result of three goods then grows mData by three, while
                // an empty or null result leaves mData unchanged and shows the all-loaded toast.
                if (page == 1) {
                    mData.clear();
                    mData.addAll(po.getData());
                } else if (po.getData() != null && po.getData().size() > 0) {
                    for (int i = 0; i < po.getData().size(); i++) {
                        mData.add(po.getData().get(i));
                    }
                } else {
                    ShowToast("已加载全部");
                }
                // Redraws the grid after every response, including the empty-page case. The
                // dismissal runs even when no dialog was shown.
                recyclerAdapter.notifyDataSetChanged();
                ToastUtil.dissMissDialog();
            }
        };
        mRequestHomeHot.execute();

    }

    /**
     * 查询主题下面的商品列表
     *
     * @param themeId 主题id
     */
    public void selectSelrozoGoodsByThemeId(final int themeId, final int pageIndex, final double longitude, final double latitude) {
        // The same paging rules apply as in selectSelrozoGoodsByAdvId.
        if (page == 1) {

            ToastUtil.showLodingDialog(getActivity(), "请稍候...");
        }
        // Same task shape as the advertisement query, differing only in the ApiManager call; the
        // shared mRequestHomeHot ends up holding whichever query ran last.
        mRequestHomeHot = new RequestTask<List<HOTData>>(this) {
            @Override
            public AppPO<List<HOTData>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().selectSelrozoGoodsByThemeId(createEmptyRequestBuilder(), themeId, pageIndex, longitude, latitude);
            }

            @Override
            public void onRequestEnd(AppPO<List<HOTData>> po) {
                refresh = false;
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                if (page == 1) {
                    mData.clear();
                    mData.addAll(po.getData());
                } else if (po.getData() != null && po.getData().size() > 0) {
                    for (int i = 0; i < po.getData().size(); i++) {
                        mData.add(po.getData().get(i));
                    }
                } else {
                    ShowToast("已加载全部");
                }
                recyclerAdapter.notifyDataSetChanged();
                ToastUtil.dissMissDialog();
            }
        };
        mRequestHomeHot.execute();

    }
}
