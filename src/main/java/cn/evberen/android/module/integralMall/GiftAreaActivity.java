package cn.evberen.android.module.integralMall;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import cn.evberen.android.adapter.GridSpacesItemDecoration;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.GiftBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.integralMall.Interface.GiftAreaContract;
import cn.evberen.android.module.integralMall.Interface.GiftAreaPresenter;
import cn.evberen.android.util.JUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.drarilin.android.pojo.AppPO;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品专区：可用龟米兑换的全部礼品，三列分页；龟米够的可点开详情兑换。extra viewPoint = 用户龟米。
 */
@Route(path = "/integral/GiftAreaAct")
public class GiftAreaActivity extends BaseAct implements GiftAreaContract.View, XRecyclerView.LoadingListener {
    private XRecyclerView rvArea;
    private GiftAreaContract.Presenter presenter;
    private List<GiftBean> mList = new ArrayList<>();
    private CommonAdapter<GiftBean> adapter;
    /**
     * The user's points as text. It is parsed for every bound cell, so it must hold a number.
     */
    private String viewPoint;
    /**
     * 1-based page index.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_gift_area;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("礼品专区", "", null);
        viewPoint = getIntent().getStringExtra("viewPoint");
        rvArea = (XRecyclerView) findViewById(R.id.rv_area);
        // Three cells per row.
        rvArea.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The 5dp gap is converted to pixels for the decoration.
        rvArea.addItemDecoration(new GridSpacesItemDecoration(mContext, JUtils.dip2px(5), 1));
        rvArea.setLoadingMoreEnabled(true);
        rvArea.setLoadingListener(this);
        rvArea.setAdapter(adapter = new CommonAdapter<GiftBean>(mContext, R.layout.item_gift_area, mList) {
            @Override
            protected void convert(ViewHolder holder, final GiftBean bean, int position) {
                Glide.with(mContext).load(bean.getImgUrl()).into((ImageView) holder.getView(R.id.iv_bg));
                holder.setText(R.id.txt_integral, bean.getPoint() + "");
                holder.setText(R.id.txt_msg, bean.getName());
                // Equal points count as enough. Both branches reset text, background and listener,
                // because cells are reused.
                if (Double.parseDouble(viewPoint) < bean.getPoint()) {
                    holder.setOnClickListener(R.id.view, null);
                    holder.setText(R.id.txt_exchange, "龟米不足");
                    holder.setBackgroundRes(R.id.txt_exchange, R.drawable.rect_radius_gray);
                } else {
                    holder.setBackgroundRes(R.id.txt_exchange, R.drawable.rect_radius_green);
                    holder.setText(R.id.txt_exchange, "立即兑换");
                    holder.setOnClickListener(R.id.view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//商品详情
                            // The detail screen gets id, name, the user's points and the gift's
                            // price. The price is sent as a float.
                            ARouter.getInstance().build("/integral/giftDetailAct")
                                    .withLong("id", bean.getId())
                                    .withString("goodsName", bean.getName())
                                    .withString("viewPoint", viewPoint)
                                    .withFloat("point", bean.getPoint())
                                    .navigation();
                        }
                    });
                }
            }
        });
        presenter = new GiftAreaPresenter(mContext, this);
        showLoading("");
        presenter.getIntegralGift(AppConfig.getADcode(), page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getIntegralGift(AppConfig.getADcode(), page);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request. The success and failure callbacks roll it back if
        // that page brings nothing.
        page++;
        presenter.getIntegralGift(AppConfig.getADcode(), page);
    }

    @Override
    public void getGiftSuccess(AppPO<List<GiftBean>> po) {
        dismissLoading();
        rvArea.refreshComplete();
        // Both are ended because either a refresh or a load-more may have started this request.
        rvArea.loadMoreComplete();
        // A refresh replaces the list rather than appending to it.
        if (page == 1) mList.clear();
        // 空的一页：没有更多了，停在上一页
        if (po.getData().isEmpty() && page != 1) {
            page--;
            rvArea.setNoMore(true);
        }
        mList.addAll(po.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(AppPO<List<GiftBean>> po) {
        dismissLoading();
        rvArea.refreshComplete();
        rvArea.loadMoreComplete();
        // A failed load-more is rolled back so the next one retries the same page. For example, if
        // page 2 fails, page returns to 1 and the next load-more asks for 2.
        if (page != 1) page--;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set in initView; the check covers a screen destroyed before that ran.
        if (presenter != null) presenter.detach();
    }
}
