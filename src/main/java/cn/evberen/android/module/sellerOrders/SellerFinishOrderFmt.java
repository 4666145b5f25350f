/*
 * Fragment listing the seller's finished orders in an XRecyclerView with pull-to-refresh and
 * load-more, backed by mData. mData is the same list instance handed to SellerOrderAdapter. Every
 * fetch goes through presenter.getMallOrders("finish", curPage). The callbacks stop both spinners,
 * replace or extend mData, and switch the LoadSir page between content, empty and error. curPage
 * is shared state: refresh resets it, load-more advances it, and a failed or empty later page
 * rolls it back. Tapping an order's right button opens a delivery info dialog that is reused
 * across taps.
 */
package cn.evberen.android.module.sellerOrders;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.evberen.android.base.BaseFmt;
import cn.evberen.android.bean.DelieveInfo;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.SellerOrderInfo;
import cn.evberen.android.bean.SellerOrderState;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.module.loadCallBack.NoOrderCallback;
import cn.evberen.android.view.DeliveryInfoDialog;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class SellerFinishOrderFmt extends BaseFmt implements XRecyclerView.LoadingListener, SellerOrdersView {

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    private SellerOrderAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be changed in place with clear and addAll,
     * never replaced by a new list.
     */
    private List<SellerOrderInfo> mData=new ArrayList<>();
    private SellerOrdersPresenter presenter;
    /**
     * The 1-based number of the last page requested.
     */
    private int curPage=1;

    private DeliveryInfoDialog dialog;//配送信息Dialog
    private LoadService loadService; //缺省页

    @Override
    protected int getLayout() {
        return R.layout.layout_seller_order_finish;
    }

    @Override
    protected void initView() {

        presenter=new SellerOrdersPresenter();
        presenter.attach(getActivity(),this);
        adapter=new SellerOrderAdapter(getActivity(),mData,"finish");
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setArrowImageView(R.drawable.arrow);
        mRecyclerView.setAdapter(adapter);
        presenter.getMallOrders("finish",curPage);

        //缺省页
        loadService = LoadSir.getDefault().register(mRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows the loading page, then asks again for the current page. After a first-page
                // failure, curPage is still 1.
                loadService.showCallback(LoadingCallback.class);
                presenter.getMallOrders("finish",curPage);
            }
        });

        adapter.setLeftOrRightClick(new SellerOrderAdapter.LeftOrRightClick() {
            @Override
            public void leftClick(int position) {

            }

            @Override
            public void rightClick(int position) {
                // Created lazily on the first tap and reused for later taps.
                if (dialog == null)
                    dialog = new DeliveryInfoDialog(getActivity());
                dialog.setCanceledOnTouchOutside(true);
                // The position comes from the adapter's tag and indexes the same mData list.
                dialog.showDialog(mData.get(position).getOrder_id());
            }
        });
    }

    @Override
    public void onRefresh() {
        curPage=1;
        presenter.getMallOrders("finish",curPage);
    }

    @Override
    public void onLoadMore() {
        // Advances before the request. mallOrdersSuccess or mallOrdersFailed undoes this when the
        // page brings nothing.
        curPage++;
        presenter.getMallOrders("finish",curPage);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void mallOrdersSuccess(AppPO<SellerOrderState> po) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        if (curPage == 1) {
            // Page 1 replaces the whole list, so a refresh never duplicates rows.
            mData.clear();
        }
        mData.addAll(po.getData().getOrder_list());
        // An empty later page steps back. For example, an empty page 3 sets curPage to 2, so the
        // next load-more asks for page 3 again rather than page 4.
        if ((po.getData().getOrder_list().isEmpty())&&(curPage!=1))
            curPage--;

        // The empty page shows only when the whole list is empty, not when just a later page came
        // back empty.
        if (mData.size() == 0) {
            loadService.showCallback(NoOrderCallback.class);
        } else {
            loadService.showSuccess();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void mallOrdersFailed(AppPO<SellerOrderState> po) {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Only a first-page failure replaces the list with the error page. A failed later page
        // keeps the rows already shown and steps curPage back so it can be retried.
        if (curPage == 1)
            loadService.showCallback(ErrorCallback.class);
        else
            curPage--;
    }

    /**
     * Left empty: this fragment only calls getMallOrders, so only the two mall-order callbacks do
     * any work here.
     */
    @Override
    public void getOrderDetailSuccess(AppPO<OrderDetail> po) {

    }

    @Override
    public void getOrderDetailFailed(AppPO<OrderDetail> po) {

    }

    @Override
    public void receivedSuccess(AppPO<Void> po) {

    }

    @Override
    public void receivedFail(AppPO<Void> po) {

    }

    @Override
    public void refuseSuccess(AppPO<Void> po) {

    }

    @Override
    public void refuseFail(AppPO<Void> po) {

    }

    @Override
    public void handleSuccess(AppPO<Void> po) {

    }

    @Override
    public void handleFail(AppPO<Void> po) {

    }

    @Override
    public void cancelOrderSuccess(AppPO<Void> po) {

    }

    @Override
    public void cancelOrderFail(AppPO<Void> po) {

    }

    @Override
    public void getInfoSuccess(AppPO<DelieveInfo> po) {

    }

    @Override
    public void getrFail(AppPO<DelieveInfo> po) {

    }

    @Override
    public void sendGoodsSuccess(AppPO<Void> po) {

    }

    @Override
    public void sendGoodsFail(AppPO<Void> po) {

    }
}
