package cn.evberen.android.module.coupon;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.adapter.VSpacesItemDecoration;
import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.MineCouponInfo;
import cn.evberen.android.module.loadCallBack.EmptyCouponCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：showType 1 可用的优惠券（列表尾部可查看使用说明和过期优惠券），showType 2 过期优惠券
 */
@Route(path = "/coupon/couponList")
public class MineCouponListAct extends BaseAct implements CouponListContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.rv_coupon)
    XRecyclerView rvCoupon;
    @BindView(R.id.tv_not_select)
    TextView tvNotSelect;

    private List<MineCouponInfo> data = new ArrayList<>();
    private CouponListAdapter adapter;
    private CouponListContract.Presenter mPresenter;
    private LoadService loadService;
    /**
     * 1 可用，2 过期
     */
    private int showType;
    /**
     * 1-based page index of the last request.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.mine_coupon_layout;
    }

    @Override
    protected void initView() {
        showType = getIntent().getIntExtra("showType", 1);
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);
        // 只有下单选券时才有“不使用优惠券”
        tvNotSelect.setVisibility(View.GONE);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initToolBar(showType == 2 ? "过期优惠券" : "小龟优惠券", null, null);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCoupon.setLayoutManager(manager);
        rvCoupon.addItemDecoration(new VSpacesItemDecoration(20));
        rvCoupon.setLoadingListener(this);
        rvCoupon.setLoadingMoreEnabled(true);
        rvCoupon.setPullRefreshEnabled(true);
        rvCoupon.setAdapter(adapter = new CouponListAdapter(mContext, data));

        mPresenter = new CouponListPresenter();
        mPresenter.attach(this, this);

        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCouponCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        loadService = loadSir.register(rvCoupon, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                onRefresh();
            }
        });
        mPresenter.getCouponListByType(page, showType != 2);
    }

    /**
     * 列表到底：可用券的尾部是“使用说明/查看过期优惠券”，过期券的尾部是“没有更多了”。
     */
    private void addFooterForRv() {
        MineCouponInfo footer = new MineCouponInfo();
        footer.packetId = showType == 2 ? -1 : -2;
        data.add(footer);
        rvCoupon.setLoadingMoreEnabled(false);
    }

    @Override
    public void getCouponListSuccess(AppPO<List<MineCouponInfo>> po) {
        rvCoupon.refreshComplete();
        rvCoupon.loadMoreComplete();
        if (page == 1) {
            data.clear();
        }
        data.addAll(po.getData());
        if (po.getData().isEmpty()) {
            // 没有更多：一页空的回来时停在上一页，加上列表尾部
            if (page != 1) {
                page--;
            }
            if (!data.isEmpty()) {
                addFooterForRv();
            }
        }
        if (data.isEmpty()) {
            loadService.showCallback(EmptyCouponCallback.class);
        } else {
            loadService.showSuccess();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSelectCouponSuccess(AppPO<List<MineCouponInfo>> po) {

    }

    @Override
    public void showErrorDialog(String message) {
        super.showErrorDialog(message);
        rvCoupon.refreshComplete();
        rvCoupon.loadMoreComplete();
        if (page == 1) {
            loadService.showCallback(ErrorCallback.class);
        } else {
            // 加载失败时回到上一页，下次加载更多重新请求该页
            page--;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        rvCoupon.setLoadingMoreEnabled(true);
        mPresenter.getCouponListByType(page, showType != 2);
    }

    @Override
    public void onLoadMore() {
        page++;
        mPresenter.getCouponListByType(page, showType != 2);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.deatch();
        }
        super.onDestroy();
    }
}
