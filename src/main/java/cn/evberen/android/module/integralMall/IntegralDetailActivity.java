/*
 * Shows a paged list of point changes in an XRecyclerView: pull-to-refresh resets to page 1, and
 * load-more asks for the next page. The page field is shared state. onRefresh and onLoadMore set
 * it before calling presenter.getIntegralDetail, and getDetailSuccess reads it to choose between
 * replacing and appending to mIntegralList, the list the adapter renders. The first request is
 * sent from initView.
 */
package cn.evberen.android.module.integralMall;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.IntegralDetailBean;
import cn.evberen.android.module.integralMall.Interface.IntegralDetailContract;
import cn.evberen.android.module.integralMall.Interface.IntegralDetailPresenter;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.util.DateUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/integral/integralDetailAct")
public class IntegralDetailActivity extends BaseAct implements XRecyclerView.LoadingListener, IntegralDetailContract.View {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    private IntegralDetailContract.Presenter presenter;
    private LoadService loadService;
    /**
     * The adapter holds this same list object, so it is only ever cleared and appended to, never
     * reassigned, and notifyDataSetChanged then shows the changes.
     */
    private List<IntegralDetailBean> mIntegralList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * A 1-based page number that is changed before each request and read again when the reply
     * arrives.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("使用明细", "", null);
        presenter = new IntegralDetailPresenter(mContext, this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setAdapter(adapter = new CommonAdapter<IntegralDetailBean>(mContext, R.layout.item_integral_detail, mIntegralList) {
            @Override
            protected void convert(ViewHolder holder, IntegralDetailBean bean, int position) {
                // Only the row at adapter position 1 shows its divider; every other row hides it,
                // which resets recycled rows.
                if (position == 1) {
                    holder.setVisible(R.id.divider, true);
                } else {
                    holder.setVisible(R.id.divider, false);
                }
                // Positive changes get an explicit "+": 5 shows as "+5", while -3 shows as "-3"
                // and 0 as "0".
                if (bean.getChangePoint() > 0) {
                    holder.setText(R.id.txt_integral, "+" + bean.getChangePoint());
                } else {
                    holder.setText(R.id.txt_integral, "" + bean.getChangePoint());
                }
                holder.setText(R.id.txt_title, bean.getMemo());
                // The createAt value is formatted by DateUtil with the pattern "yyyy/MM/dd HH:mm".
                holder.setText(R.id.txt_date, DateUtil.getDateStr(bean.getCreateAt(), "yyyy/MM/dd HH:mm"));
            }
        });

        presenter.getIntegralDetail(page);

        loadService = LoadSir.getDefault().register(xRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(ErrorCallback.class);
                presenter.getIntegralDetail(page);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // With page back at 1, the reply clears the old rows instead of appending to them.
        presenter.getIntegralDetail(page);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, so getDetailSuccess sees the number that was asked
        // for.
        page++;
        presenter.getIntegralDetail(page);
    }

    @Override
    public void getDetailSuccess(AppPO<List<IntegralDetailBean>> po) {
        // Either gesture may have started this load, so both indicators are stopped.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();

        loadService.showSuccess();
        // Page 1 replaces the list; any later page appends to it.
        if (page == 1) {
            mIntegralList.clear();
        }
        mIntegralList.addAll(po.getData());
        // An empty later page undoes the increment. If page 3 comes back empty, page returns to 2,
        // and the next load-more asks for page 3 again.
        if (po.getData().isEmpty() && page != 1)
            page--;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(AppPO<List<IntegralDetailBean>> po) {
        // The loading indicators stop and the load state changes on failure; page stays raised
        // after a failed load-more.
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
        po.setLoadSir(loadService);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }
}
