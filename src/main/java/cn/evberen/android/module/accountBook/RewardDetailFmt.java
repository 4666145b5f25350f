/*
 * Shows a paged, pull-to-refresh list of reward entries loaded through a RewardPresenter and
 * filtered by an onePayId taken from the hosting IntegralRewardAct when there is one. initView
 * sets up the list, footer and adapter, then asks for the first page, and the presenter answers
 * through getRecommendRewardList or failed. pageIndex is the shared paging state: refresh sets it
 * to 1, each successful response adds one to it, and load-more asks for whatever page it currently
 * holds. Each response also passes the total bounty and message up to the host activity.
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
import cn.evberen.android.bean.RecommendRewardInfo;
import cn.evberen.android.bean.RewardDetailInfo;
import cn.evberen.android.util.JUtils;

import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RewardDetailFmt extends BaseFmt implements RewardContract.View, XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    private CommonAdapter adapter;
    private List<RewardDetailInfo> mData = new ArrayList<>();
    private RewardContract.Presenter presenter;
    /**
     * Advanced only after a successful response, so after a failure the next load-more asks for
     * the same page again.
     */
    private int pageIndex = 1;
    /**
     * Stays 0 unless the host activity is an IntegralRewardAct.
     */
    private int onePayId;

    @Override
    protected int getLayout() {
        return R.layout.reward_layout;
    }

    @Override
    protected void initView() {
        // Attached before any request so callbacks reach this fragment; onDestroy detaches it.
        presenter = new RewardPresenter();
        presenter.attach(this, mContext);
        if (getActivity() instanceof IntegralRewardAct){
            onePayId = ((IntegralRewardAct) getActivity()).profileOnePayId;
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.addItemDecoration(new VSpacesItemDecoration(JUtils.dip2px(1)));
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(this);

        // Inflating with a null parent drops the root's XML layout params, which is why they are
        // set explicitly below.
        View bottom = LayoutInflater.from(mContext).inflate(R.layout.income_bottom, null);
        TextView txt_msg = (TextView) bottom.findViewById(R.id.txt_msg);
        txt_msg.setText("没有更多了~");
        bottom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // All callbacks are empty, so the footer view is not changed by loading-state events.
        xRecyclerView.setFootView(bottom, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {

            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {

            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean isNoMore) {

            }
        });

        // The adapter holds the same mData list, so changing mData and calling
        // notifyDataSetChanged is how the rows update.
        adapter = new CommonAdapter<RewardDetailInfo>(mContext, R.layout.reward_item, mData) {
            @Override
            protected void convert(ViewHolder holder, RewardDetailInfo bean, int position) {
                holder.setText(R.id.txt_time, bean.time);
                holder.setText(R.id.txt_describe, bean.context);
                // Every bounty is drawn in orange and prefixed with "+".
                holder.setTextColor(R.id.txt_bounty, getResources().getColor(R.color.orange));
                holder.setText(R.id.txt_bounty, "+" + bean.bounty);

            }
        };
        xRecyclerView.setAdapter(adapter);
        // Pages hold 10 rows, and the first argument is always true here.
        presenter.getRecommendRewardList(true, pageIndex, 10,onePayId);
    }

    @Override
    public void getRecommendRewardList(AppPO<RecommendRewardInfo> recommendRewardInfoAppPO) {
        // Both indicators are stopped because the response does not say whether refresh or
        // load-more started it.
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        if (getActivity() instanceof IntegralRewardAct){
            ((IntegralRewardAct) getActivity()).setReward(recommendRewardInfoAppPO.getData().totalBounty);
            ((IntegralRewardAct) getActivity()).setTop(recommendRewardInfoAppPO.getData().msg);

        }
        // Page 1 replaces the list. After a refresh, pageIndex is 1, the list is cleared and
        // filled, and pageIndex becomes 2. The next load-more then asks for page 2 and appends.
        if (pageIndex == 1) {
            mData.clear();
        }
        mData.addAll(recommendRewardInfoAppPO.getData().shardBounties);
        // Decided on the whole list, so an empty later page keeps the earlier rows on screen.
        if (mData.isEmpty()){
            llEmptyView.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        }else{
            llEmptyView.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);

        }
        adapter.notifyDataSetChanged();
        pageIndex++;
    }

    @Override
    public void failed(AppPO recommendRewardInfoAppPO) {
        // Shows the error and stops both indicators, leaving pageIndex unchanged.
        showErrorDialog(recommendRewardInfoAppPO.getMessage().getDescript());
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Reset before the request so its response clears the old rows.
        pageIndex = 1;
        presenter.getRecommendRewardList(true, pageIndex, 10,onePayId);
    }

    @Override
    public void onLoadMore() {
        presenter.getRecommendRewardList(true, pageIndex, 10,onePayId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
