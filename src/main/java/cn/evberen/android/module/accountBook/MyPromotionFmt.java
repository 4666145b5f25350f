/*
 * Lists promotion records page by page, 10 per request, with pull-to-refresh and load-more, and
 * shows an empty view when nothing is loaded. The pageIndex field ties the calls together: refresh
 * resets it to 1, each successful response increments it, and load-more requests whatever it
 * holds. ProDetailPresent performs the requests and answers through getPromotionDetailList or
 * failed; both end any refresh or load-more indicator. When the host is a PromotionRewardAct, each
 * response also passes the reward money to it.
 */
package cn.evberen.android.module.accountBook;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.adapter.VSpacesItemDecoration;
import cn.evberen.android.base.BaseFmt;
import cn.evberen.android.bean.ProDetailInfo;
import cn.evberen.android.bean.PromotionInfo;
import cn.evberen.android.util.DateUtil;
import cn.evberen.android.util.JUtils;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyPromotionFmt extends BaseFmt implements PromotionContract.View, XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * The adapter renders this list directly; it is cleared only when a response arrives for page
     * 1.
     */
    private List<ProDetailInfo> mData = new ArrayList<>();

    private PromotionContract.Presenter presenter;
    private CommonAdapter adapter;

    /**
     * The next page to request, 1-based.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.reward_layout;
    }

    @Override
    protected void initView() {
        // attach must run before the first request because the presenter builds each task with the
        // context given here and reports to the view given here.
        presenter = new ProDetailPresent();
        presenter.attach(this, mContext);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds 1 dip of vertical spacing between rows, converted to pixels.
        xRecyclerView.addItemDecoration(new VSpacesItemDecoration(JUtils.dip2px(1))); //线条间距
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(this);

        View bottomView = LayoutInflater.from(mContext).inflate(R.layout.income_bottom, null);
        TextView txtMsg = bottomView.findViewById(R.id.txt_msg);
        txtMsg.setText("没有更多了~");
        bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        xRecyclerView.setFootView(bottomView, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {

            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {

            }
        });

        /**
         * mobile手机号码  state是否已经开通
         */
        adapter = new CommonAdapter<ProDetailInfo>(mContext, R.layout.reward_item, mData) {
            @Override
            protected void convert(ViewHolder holder, ProDetailInfo o, int position) {
                // Each row shows the record's creation time, its mobile value and its state.
                holder.setText(R.id.txt_time, DateUtil.getDateStr(o.createAt, "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.txt_describe, o.mobile);
                // "已开通" colors the state green and the other two listed states promotion_red; any
                // other state keeps the color the recycled holder already had.
                switch (o.state) {
                    case "已开通":
                        holder.setTextColor(R.id.txt_bounty, getResources().getColor(R.color.green_new));
                        break;
                    case "审核中":
                    case "未开通":
                        holder.setTextColor(R.id.txt_bounty, getResources().getColor(R.color.promotion_red));
                        break;
                }
                holder.setText(R.id.txt_bounty, o.state);
            }
        };
        xRecyclerView.setAdapter(adapter);

        presenter.getPromotionDetailList("generalize", pageIndex, 10);
    }

    @Override
    public void failed(AppPO po) {
        // Both indicators are stopped so the list can be pulled or scrolled again; pageIndex is
        // unchanged, so the next load-more asks for the same page.
        showErrorDialog(po.getMessage().getDescript());
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
    }

    @Override
    public void getPromotionDetailList(AppPO<PromotionInfo> po) {
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        // No-more is set only when the page comes back short of the page size of 10.
        xRecyclerView.setNoMore(po.getData().spreadReward == null || po.getData().spreadReward.size() < 10);
        // The reward money is pushed only when the host activity is a PromotionRewardAct; other
        // hosts skip it.
        if (getActivity() instanceof PromotionRewardAct) {
            ((PromotionRewardAct) getActivity()).setReward(po.getData().money);
        }
        // Page 1, from the first load or a refresh, replaces the list; later pages append.
        if (pageIndex == 1) {
            mData.clear();
        }

        // If spreadReward is null, addAll throws NullPointerException, which is caught here, so
        // the list keeps what it had and the page still counts as loaded.
        try {
            mData.addAll(po.getData().spreadReward);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mData.isEmpty()) {
            llEmptyView.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmptyView.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // Incremented after every successful response: after the first load pageIndex is 2, so the
        // next load-more asks for page 2.
        pageIndex++;
    }

    @Override
    public void onRefresh() {
        // The old rows stay on screen until the page-1 response arrives and clears mData.
        pageIndex = 1;
        presenter.getPromotionDetailList("generalize", pageIndex, 10);
    }

    @Override
    public void onLoadMore() {
        presenter.getPromotionDetailList("generalize", pageIndex, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
