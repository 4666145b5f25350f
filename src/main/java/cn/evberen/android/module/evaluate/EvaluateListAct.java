/*
 * Shows a paged, pull-to-refresh list of the evaluations for one goods item. onCreate reads the
 * goods id, sets up the list, its adapter and a LoadSir status wrapper, then asks the presenter
 * for the first page. The presenter answers through result() or fail(). The page field is the
 * shared state: it is reset to 1 before a refresh or reload, and a result for page 1 replaces the
 * list. Any later result is appended. Every result then advances page, so the next load-more asks
 * for the following page.
 */
package cn.evberen.android.module.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.evberen.android.activity.BaseActivity;
import cn.evberen.android.bean.GoodsEvaluateBean;
import cn.evberen.android.module.loadCallBack.EmptyCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

/***
 *  评价列表
 */
public class EvaluateListAct extends BaseActivity implements XRecyclerView.LoadingListener, EvaluateView, View.OnClickListener {
    private List<GoodsEvaluateBean> datas = new ArrayList<>();
    private EvaluatePresenter presenter;
    private EvaluateListAdapter adapter;
    private int page = 1;
    private Context mContext;
    private XRecyclerView mXRecyclerView;
    private LoadService loadService;
    private int goodsId;

    /**
     * 跳转到此界面
     *
     * @param mContext
     */
    public static void comeHere(Context mContext, int goodsId) {
        Intent intent = new Intent(mContext, EvaluateListAct.class);
        intent.putExtra("goodsId", goodsId);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_layout);
        mContext = this;
        // If the extra is missing, the goods id becomes -1 and is still sent with every request.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        findViewById(R.id.back).setOnClickListener(this);
        mXRecyclerView = (XRecyclerView) findViewById(R.id.rv_evaluate);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(this);
        // 默认下拉刷新箭头样式图片
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(22);
        mXRecyclerView.setArrowImageView(R.drawable.arrow);

        // The adapter keeps this same datas list, so clearing or extending it in result() and then
        // calling notifyDataSetChanged() is how the rows change. Flag 1 makes the divider at
        // position 1 ten dp tall.
        adapter = new EvaluateListAdapter(mContext, datas, 1);
        mXRecyclerView.setAdapter(adapter);
        // 状态页面变化
        loadService = LoadSir.getDefault().register(mXRecyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                page = 1;
                presenter.getData(mContext, 1, 1, goodsId);
            }
        });
        presenter = new EvaluatePresenter(this);
        // onReload uses presenter, but reload is only possible after this line has created it.
        presenter.getData(mContext, 1, 1, goodsId);
    }

    @Override
    public void onRefresh() {
        // Resetting page makes result() clear the list and pick the empty or success view again.
        page = 1;
        presenter.getData(mContext, 1, 1, goodsId);
    }

    @Override
    public void onLoadMore() {
        // Example: after the first result page is 2, so this asks for page 2. Its result appends
        // the rows and moves page to 3.
        presenter.getData(mContext, page, 1, goodsId);
    }

    @Override
    protected void onDestroy() {
        // Cancels the latest request before the screen goes away.
        presenter.cancleRequest();
        super.onDestroy();
    }

    @Override
    public void fail(AppPO po) {
        // The error view replaces the list only for a first-page failure. A failed load-more
        // leaves the loaded rows visible.
        if (page == 1)
            loadService.showCallback(ErrorCallback.class);
        // Both indicators are stopped because a failure can end either a refresh or a load-more.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }


    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void result(AppPO<List<GoodsEvaluateBean>> listAppPO) {
        if (page == 1) {
            // A first page with null or no data shows the empty view instead of the list.
            if (listAppPO.getData() == null || listAppPO.getData().size() == 0)
                loadService.showCallback(EmptyCallback.class);
            else
                loadService.showCallback(SuccessCallback.class);
            datas.clear();
        }
        if (listAppPO.getData() != null)
            datas.addAll(listAppPO.getData());
        adapter.notifyDataSetChanged();
        // page advances after every result, including one with no data.
        page++;
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

}
