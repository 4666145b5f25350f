package cn.evberen.android.module.integralMall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.evberen.android.adapter.VSpacesItemDecoration;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CouponBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.module.integralMall.Interface.CouponAreaContract;
import cn.evberen.android.module.integralMall.Interface.CouponAreaPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.pojo.AppPO;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券专区：可用龟米兑换的全部优惠券，分页；龟米够的可点开兑换。extra viewPoint = 用户龟米。
 */
@Route(path = "/integral/CouponAreaAct")
public class CouponAreaActivity extends BaseAct implements CouponAreaContract.View, XRecyclerView.LoadingListener {
    private XRecyclerView rvArea;
    private CouponAreaContract.Presenter presenter;
    private List<CouponBean> mList = new ArrayList<>();
    private CommonAdapter<CouponBean> adapter;
    /**
     * The user's points as text. It is parsed for every bound row, so it must hold a number or
     * binding throws.
     */
    private String viewPoint;
    /**
     * 1-based page index.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_area;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("优惠券专区", "", null);
        viewPoint = getIntent().getStringExtra("viewPoint");
        rvArea = (XRecyclerView) findViewById(R.id.rv_area);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvArea.setLayoutManager(manager);
        rvArea.addItemDecoration(new VSpacesItemDecoration(20));
        rvArea.setLoadingMoreEnabled(true);
        rvArea.setLoadingListener(this);
        rvArea.setAdapter(adapter = new CommonAdapter<CouponBean>(mContext, R.layout.item_counpon_area, mList) {
            @Override
            protected void convert(ViewHolder holder, final CouponBean bean, int position) {
                SpannableString spanStr = new SpannableString("¥" + bean.getDiscountStr());
                // Only the first character, the "¥", is set to 12dp; the amount keeps the layout's
                // size.
                spanStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.txt_discount_price)).setText(spanStr);
                holder.setText(R.id.txt_price, getString(R.string.integral_price, bean.getPriceStr()));
                holder.setText(R.id.txt_msg, bean.getContext());
                holder.setText(R.id.txt_type, bean.getTargetName());
                holder.setText(R.id.txt_integral, bean.getPoint() + "");
                // Equal points count as enough. Both branches set text, background and listener,
                // because holders are reused and would otherwise keep the previous row's state.
                if (Double.parseDouble(viewPoint) < bean.getPoint()) {
                    holder.setOnClickListener(R.id.view, null);
                    holder.setText(R.id.txt_exchange, "龟米不足");
                    holder.setBackgroundRes(R.id.txt_exchange, R.drawable.rect_radius_gray);
                } else {
                    holder.setBackgroundRes(R.id.txt_exchange, R.drawable.rect_radius_green);
                    holder.setText(R.id.txt_exchange, "立即兑换");
                    holder.setOnClickListener(R.id.view, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//优惠券详情
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("coupon", bean);
                            bundle.putString("viewPoint", viewPoint);
                            ARouter.getInstance().build("/integral/couponDetailAct").with(bundle).navigation();
                        }
                    });
                }
            }
        });
        presenter = new CouponAreaPresenter(mContext, this);
        showLoading("");
        // The first page is loaded at start; later pages come from onRefresh and onLoadMore.
        presenter.getIntegralCoupon(AppConfig.getADcode(), page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getIntegralCoupon(AppConfig.getADcode(), page);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request. The success and failure callbacks roll it back if
        // that page brings nothing.
        page++;
        presenter.getIntegralCoupon(AppConfig.getADcode(), page);
    }

    @Override
    public void getCouponSuccess(AppPO<List<CouponBean>> po) {
        dismissLoading();
        // Both are ended because either a refresh or a load-more may have started this request.
        rvArea.refreshComplete();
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
    public void failed(AppPO<List<CouponBean>> po) {
        dismissLoading();
        rvArea.refreshComplete();
        rvArea.loadMoreComplete();
        // A failed load-more is rolled back so the next one asks for the same page again. For
        // example, if page 3 fails, page returns to 2 and the next load-more asks for 3.
        if (page != 1) page--;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is set in initView; the check covers a screen destroyed before that ran.
        if (presenter != null) presenter.detach();
    }
}
