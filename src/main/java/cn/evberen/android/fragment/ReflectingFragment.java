/*
 * Shows cash records (ReflectingBean) in a RecyclerView, fetched page by page with
 * ApiManager.selectSelrozoPdCashByMemberId. No request is made when the view is built. The first
 * load comes from a pull-to-refresh or from an EventBus ReflectBean with position 1, and both
 * reset page to 1; load-more increments page first. onRequestEnd stops the refresh indicator and
 * closes the wait dialog. It then shows the empty-state layout, or clears and refills mData in
 * place, before notifying the adapter.
 */
package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.ReflectingRecycleAdapter;
import cn.evberen.android.bean.ReflectBean;
import cn.evberen.android.bean.ReflectingBean;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class ReflectingFragment extends BaseFragment {

    private ReflectingRecycleAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mWalletDetailNone)
    AutoLinearLayout mWalletDetailNone;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    /**
     * Created with the fragment and handed to the adapter in initView. It is never reassigned,
     * only cleared and refilled, so notifyDataSetChanged alone is used after each response.
     */
    private List<ReflectingBean> mData = new ArrayList<>();
    /**
     * Next page to request: onRefresh and onEvent set it to 1, and onLoad increments it, so two
     * loads after a refresh ask for page 3.
     */
    private int page = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reflecting, null);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        adapter = new ReflectingRecycleAdapter(mData);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void initListener() {
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int direction) {
                page = 1;
                selectSelrozoPdCashByMemberId(page);
            }

            @Override
            public void onLoad(int direction) {
                ++page;
                selectSelrozoPdCashByMemberId(page);
            }
        });
    }

    private RequestTask<List<ReflectingBean>> mRequestReflecting;

    /**
     * The parameter shadows the page field; the anonymous task uses this captured value, so a
     * later gesture cannot change which branch this response takes.
     */
    public void selectSelrozoPdCashByMemberId(final int page) {
        ToastUtil.showLodingDialog(getActivity(), getActivity().getString(R.string.please_wait));
        mRequestReflecting = new RequestTask<List<ReflectingBean>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<ReflectingBean>> po) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                ToastUtil.dissMissDialog();
                // A page-1 response with no items shows the empty-state layout. An empty page 2
                // falls through to the else branch, adds nothing and keeps the list visible.
                if (0 == po.getData().size() && 1 == page) {
                    mWalletDetailNone.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                } else {
                    mWalletDetailNone.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    // clear followed by addAll keeps the same list object the adapter was built
                    // with; later pages only append.
                    if (1 == page) {
                        mData.clear();
                        mData.addAll(po.getData());
                    } else {
                        for(int i=0;i<po.getData().size();i++){
                            mData.add(po.getData().get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<List<ReflectingBean>> doInBackground(Object... objects) throws Exception {
                // The member id comes from the string SpUtils returns for JPUSH_KEY;
                // Integer.parseInt throws NumberFormatException when that string is not a decimal
                // integer.
                return ApiManager.getInstance().selectSelrozoPdCashByMemberId(createRequestBuilder(),page, Integer.parseInt(SpUtils.getSpString(ReflectingFragment.this.getActivity(), "JPUSH_KEY")));
            }
        };
        // This request turns on RequestTask's error dialog; the request in ReflectCompleteFragment
        // makes no such call.
        mRequestReflecting.setShowErrorDialog(true);
        mRequestReflecting.execute();
    }

    /**
     * Only position 1 reloads this list, always starting again from page 1.
     */
    public void onEvent(ReflectBean bean){
        if(1==bean.getPosition()){
            page = 1;
            selectSelrozoPdCashByMemberId(page);
        }
    }
     @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
