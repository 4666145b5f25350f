/*
 * Shows a refreshable, load-more list of comments in a vertical RecyclerView inside a
 * SwipeToLoadLayout. setupContextView inflates the layout, binds the views, builds the list and
 * then attaches a global-layout listener, a refresh listener and a load-more listener, each built
 * around this fragment. loadComments starts a request and keeps it in loadTask so that
 * onDestroyView can cancel it. The adapter and commentPage belong to the fragment, not to its
 * view, so rows already held are put back when the view is rebuilt.
 */
package com.drarilin.android.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarilin.android.R;
import com.drarilin.android.adapter.CommentPlazaAdapter;
import com.drarilin.android.Constant;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;

public class CommentPlazaFragment extends BaseFragment {

    public static final String TAG = "CommentPlazaFragment";

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    CommentPlazaAdapter adapter;
    /**
     * Last page of comments held by the fragment. When it is non-null at view setup, its rows go
     * to the adapter before the adapter is attached.
     */
    LoadMorePO<CommentPO> commentPage;

    private HttpTask<LoadMorePO<CommentPO>> loadTask;

    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat viewStub, Bundle savedInstanceState) {
        viewStub.setLayoutResource(R.layout.fm_comment_plaza);
        // The stub must be inflated before ButterKnife.bind, because the bound views exist only in
        // the inflated layout.
        viewStub.inflate();

        ButterKnife.bind(this, rootView);
        initViews();
        initListeners();

        // Runs on every view setup, so a rebuilt view records the event again.
        AppUtil.onUmengEventRecord(Constant.UmengEventId.goCommentSquare);
    }

    private void initViews() {
        showBackBtn();

        setTitle(R.string.title_comment_plaza);

        // The existing adapter is reused across view recreation and only attached again to the new
        // RecyclerView.
        if (adapter == null) {
            adapter = new CommentPlazaAdapter(getCLBaseActivity());
        }
        swipeTarget.setLayoutManager(new LinearLayoutManager(getCLBaseActivity(), LinearLayoutManager.VERTICAL, false));

        swipeTarget.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.activity_horizontal_margin)
                .colorResId(R.color.cl_common_bg)
                .build()
        );

        if (commentPage != null) {
            adapter.setComments(commentPage.getRows());
        }
        swipeTarget.setAdapter(adapter);

    }

    private void initListeners() {
        mSwipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CommentPlazaLayoutListener(this));
        mSwipeToLoadLayout.setOnRefreshListener(new CommentPlazaRefreshListener(this));
        mSwipeToLoadLayout.setOnLoadMoreListener(new CommentPlazaLoadMoreListener(this));
    }


    /**
     * Each call replaces loadTask, so onDestroyView cancels only the most recent request.
     */
    final void loadComments(boolean animNeeded) {
        loadTask = new CommentListTask(this, getContext(), animNeeded);
        loadTask.execute();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // loadTask stays null until loadComments has run at least once.
        if (loadTask != null) {
            loadTask.cancel();
        }
    }



}
