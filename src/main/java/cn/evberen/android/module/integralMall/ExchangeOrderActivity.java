/*
 * Lists the user's exchange orders in a paged XRecyclerView with pull-to-refresh and load-more.
 * Each request asks ExchangeOrderPresenter for one page, using the region code from AppConfig and
 * the page number. Results come back through getExchangeOrderSuccess or failed. The page field is
 * shared state: onRefresh resets it to 1, and onLoadMore raises it before asking. The callbacks
 * roll it back when a later page comes back empty or fails. A LoadSir service wraps the list to
 * show loading, error and empty states for the first page, and the presenter is detached on
 * destroy.
 */
package cn.evberen.android.module.integralMall;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.ExchangeOrderBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.integralMall.Interface.ExchangeOrderContract;
import cn.evberen.android.module.integralMall.Interface.ExchangeOrderPresenter;
import cn.evberen.android.module.loadCallBack.EmptyIntegralOrderCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.view.GlideCircleTransform;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换订单
 */
@Route(path = "/integral/exchangeOrderAct")
public class ExchangeOrderActivity extends BaseAct implements XRecyclerView.LoadingListener, ExchangeOrderContract.View {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Registered on the recycler in initView. LoadingCallback is its default state until a
     * first-page result arrives.
     */
    private LoadService loadService;
    /**
     * Backing list for the adapter. It is cleared when page 1 arrives and appended to for later
     * pages.
     */
    private List<ExchangeOrderBean> mOrderList = new ArrayList<>();
    private ExchangeOrderContract.Presenter presenter;
    private CommonAdapter<ExchangeOrderBean> adapter;
    /**
     * The 1-based number of the page last requested.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange_order;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("兑换订单","",null);

        imgRight.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.mipmap.service_phone).into(imgRight);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the right-hand icon dials the fixed service number through AppUtil.call.
                AppUtil.call(mContext,"400-000-0000");
            }
        });

        presenter = new ExchangeOrderPresenter(mContext, this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingMoreEnabled(true);//上拉加载
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .colorResId(R.color.dark_gray1).sizeResId(R.dimen.common_divider_size_1dp).build());
        // Requests the first page for the current region code.
        presenter.getExchangeOrder(AppConfig.getADcode(), page);

        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyIntegralOrderCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        loadService = loadSir.register(xRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                // Reload retries the current page number. This is 1 in practice, because only a
                // first-page failure hands loadService to the response.
                presenter.getExchangeOrder(AppConfig.getADcode(), page);
            }
        });

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success clear the list before adding the new rows.
        page = 1;
        presenter.getExchangeOrder(AppConfig.getADcode(), page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. For example, at page 3 a load-more asks for 4; if
        // page 4 is empty or fails, page drops back to 3, so the next load-more asks for 4 again.
        page++;
        presenter.getExchangeOrder(AppConfig.getADcode(), page);
    }

    @Override
    public void getExchangeOrderSuccess(AppPO<List<ExchangeOrderBean>> rep) {
        // Both are called so whichever indicator is running, refresh or load-more, stops.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        if (page == 1) mOrderList.clear();
        // An empty later page undoes the increment from onLoadMore and adds nothing.
        if (rep.getData().isEmpty() && page != 1) page--;
        mOrderList.addAll(rep.getData());
        // Only the first page decides between the empty view and the list. Later pages leave the
        // LoadSir state as it is.
        if (page == 1) {
            if (mOrderList.size() == 0) loadService.showCallback(EmptyIntegralOrderCallback.class);
            else {
                loadService.showSuccess();
            }
        }

        // The adapter over mOrderList is created once; later responses only notify it of changes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        adapter = new CommonAdapter<ExchangeOrderBean>(mContext, R.layout.item_exchange_order, mOrderList) {
            @Override
            protected void convert(ViewHolder holder, final ExchangeOrderBean bean, int position) {
                // Each order image is loaded into ig_bg with a circular transform.
                Glide.with(mContext).load(bean.getImgUrl()).transform(new GlideCircleTransform(mContext))
                        .into((ImageView) holder.getView(R.id.ig_bg));
                holder.setText(R.id.txt_state, bean.getStatusName());
                holder.setText(R.id.txt_title, bean.getGoodsName());
                holder.setText(R.id.txt_integral, bean.getTotalPoint() + "");
                // Orders with the status "已完成" show it in gray, and every other status shows in
                // green.
                if ("已完成".equals(bean.getStatusName()))
                    holder.setTextColor(R.id.txt_state, mContext.getResources().getColor(R.color.common_gray0));
                else
                    holder.setTextColor(R.id.txt_state, mContext.getResources().getColor(R.color.green_new));
                // Tapping a row opens the exchange detail screen with the order's id.
                holder.setOnClickListener(R.id.rl_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //兑换详情
                        ARouter.getInstance().build("/integral/exchangeDetailAct")
                                .withLong("id", bean.getId()).navigation();
                    }
                });
            }
        };
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    public void failed(AppPO<List<ExchangeOrderBean>> rep) {
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        // A first-page failure gives the response the loadService through setLoadSir. A failed
        // later page rolls page back, so the next load-more asks for the same number.
        if (page == 1) rep.setLoadSir(loadService);
        else page--;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView has created the presenter.
        if (presenter != null) presenter.detach();
    }
}
