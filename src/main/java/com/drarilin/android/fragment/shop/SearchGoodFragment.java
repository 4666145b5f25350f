/*
 * Shows product search results, with the search button and text field in the header and the
 * results in a vertical RecyclerView with thin dividers, backed by SearchGoodAdapter.
 * createDefaultHeaderController keeps the header in a field, and bindListeners later reads that
 * field, so the header must exist before setupContextView runs. The click and text-change
 * listeners lead back to searchGoods. searchGoods keeps at most one search task alive by
 * cancelling an unfinished one before it starts the next.
 */
package com.drarilin.android.fragment.shop;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.cl.task.CLTask;
import com.syridor.template.component.CLHeaderController;
import com.syridor.template.fragment.CLTemplateFragment;
import com.drarilin.android.R;
import com.drarilin.android.adapter.SearchGoodAdapter;
import com.drarilin.android.component.header.SearchGoodHeaderView;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.HttpTask;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SearchGoodFragment extends CLTemplateFragment {
    public static final String TAG = "SearchGoodFragment";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created only when null, so a recreated view reuses the same adapter instance instead of
     * building a new one.
     */
    SearchGoodAdapter adapter;
    String keyword;

    private HttpTask<LoadMorePO<ProductPO>> searchTask; //搜索commodity的异步任务

    private SearchGoodHeaderView headerController;


    @Override
    protected CLHeaderController createDefaultHeaderController(Context context, ViewStubCompat headerLayoutViewStub) {
        // Kept in a field so bindListeners can reach its search layer and text field; if it were
        // still null there, bindListeners would throw.
        headerController = new SearchGoodHeaderView(getCLBaseActivity(), headerLayoutViewStub);
        return headerController;
    }

    @Override
    public void setupContextView(ViewGroup parent, ViewStubCompat contextLayoutVsb, Bundle savedInstanceState) {
        contextLayoutVsb.setLayoutResource(R.layout.fm_search_good);
        contextLayoutVsb.inflate();
        // Binding must come after inflate, because the RecyclerView only exists in the inflated
        // layout; initRecyclerView and bindListeners both depend on it.
        ButterKnife.bind(this, parent);
        initRecyclerView();
        bindListeners();
    }

    //初始化recyclerview
    private void initRecyclerView() {

        if (adapter == null) {
            adapter = new SearchGoodAdapter(getCLBaseActivity());
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getCLBaseActivity()).sizeResId(R.dimen.common_divider_size).colorResId(R.color.cl_common_divide).build();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);
    }

    //绑定监听器
    private void bindListeners() {

        headerController.getLayerSearch().setOnClickListener(new SearchClickListener(this));
        headerController.getETxtSearch().addTextChangedListener(new SearchTextWatcher(this));//addTextChangedListener :当EditView 控件当中的内容发生变化的时候
    }

    //访问网络 搜索商品
    final void searchGoods(boolean showProgressDlg) {
        // A task that is still pending or running is cancelled and dropped before the new one
        // starts, so this method never leaves two searches running side by side.
        if (searchTask != null && !searchTask.getStatus().equals(CLTask.Status.FINISHED)) {
            searchTask.cancel();
            searchTask = null;
        }
        searchTask = new SearchGoodTask(this, getContext());
        searchTask.setHideKeyBoard(false);
        searchTask.execute();
    }

}
