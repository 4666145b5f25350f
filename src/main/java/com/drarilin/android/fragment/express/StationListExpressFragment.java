/*
 * Lists express items in a RecyclerView inside a SwipeToLoadLayout that supports pull-to-refresh
 * and load-more. initView sets up the list and starts the first load with clean set to false. The
 * listeners attached in bindListeners receive this fragment and call back into loadData, which
 * starts a StationLoadTask carrying the clean flag.
 */
package com.drarilin.android.fragment.express;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.syridor.cl.task.CLTask;
import com.drarilin.android.R;
import com.drarilin.android.adapter.StationExpressAdapter;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.PageListPO;
import com.drarilin.android.util.HttpTask;

public class StationListExpressFragment extends BaseContentFragment {
    public static final String TAG = "StationListExpressFragment";
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Override
    public int getLayoutRes() {
        return R.layout.fm_swipe_rv;
    }

    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    StationExpressAdapter adapter;

    private HttpTask<PageListPO<ExpressPO>> task;

    PageListPO<ExpressPO> pageData;

    @Override
    public void initView() {
        showBackBtn();
        setTitle(R.string.drawer_item_station);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));
        // Separates rows with dividers whose thickness is the horizontal activity margin and whose
        // colour is the common background colour.
        swipeTarget.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.activity_horizontal_margin)
                .colorResId(R.color.cl_common_bg).build());
        if (adapter == null) {
            adapter = new StationExpressAdapter(getContext());
        }
        swipeTarget.setAdapter(adapter);
        loadData(false);
    }

    @Override
    public void bindListeners() {
        mSwipeToLoadLayout.setOnLoadMoreListener(new StationLoadMoreListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new StationRefreshListener(this));
    }

    /**
     * Starts a load only when no task exists yet or the previous one has status FINISHED, so a
     * refresh or load-more gesture that arrives while a request is running is dropped rather than
     * queued. The clean flag is passed to the new task unchanged.
     */
    final void loadData(boolean clean) {
        if (task == null || task.getStatus().equals(CLTask.Status.FINISHED)) {
            task = new StationLoadTask(this, getContext(), clean);
            task.execute();
        }
    }
}
