/*
 * Shows a paged list of wallet detail records fetched with ApiManager.selectSelrozoPdLogByMemberId
 * and displayed by WalletDetailAdapter in a ListView. Page 1 is requested as soon as the view is
 * built. Pull-to-refresh resets the shared page field to 1, and load-more increments it before
 * requesting. Each request opens a wait dialog and runs the call in RequestTask.doInBackground;
 * onRequestEnd then closes the dialog and either shows the empty-state layout or replaces or
 * extends mData. The fragment is registered on the default EventBus from onCreate to onDestroy and
 * reloads page 1 when a ReflectBean with position 0 is posted.
 */
package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.WalletDetailAdapter;
import cn.evberen.android.bean.ReflectBean;
import cn.evberen.android.bean.WalletDetailBean;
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

public class ReflectCompleteFragment extends BaseFragment {
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mWalletDetailNone)
    AutoLinearLayout mWalletDetailNone;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipyRefreshLayout mSwipeToLoadLayout;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private WalletDetailAdapter adapter;
    private List<WalletDetailBean> mData;
    /**
     * Next page number, shared by the gesture callbacks and the event handler: onRefresh sets it
     * to 1 and onLoad increments it, so a refresh followed by two loads requests page 3.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reflect_complete, null);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        // The fragment instance and this field outlive its view, so the page is reset here;
        // otherwise a rebuilt view would resume from the page last loaded.
        page = 1;
        selectSelrozoPdLogByMemberId(page);
        return view;
    }

    private void initView() {
        mData = new ArrayList<>();
        adapter = new WalletDetailAdapter(getActivity(), mData);
        mListView.setAdapter(adapter);
        mSwipeToLoadLayout.setFirstIndex(0);
        mSwipeToLoadLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
    }

    private void initListener() {
        mSwipeToLoadLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(int direction) {
                page = 1;
                selectSelrozoPdLogByMemberId(page);
            }

            @Override
            public void onLoad(int direction) {
                ++page;
                selectSelrozoPdLogByMemberId(page);
            }
        });
    }

    private RequestTask<List<WalletDetailBean>> mRequestWallet;

    public void selectSelrozoPdLogByMemberId(final int page) {
        // The dialog opened here is closed in onRequestEnd once the response arrives.
        ToastUtil.showLodingDialog(getActivity(), getActivity().getString(R.string.please_wait));
        mRequestWallet = new RequestTask<List<WalletDetailBean>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<WalletDetailBean>> po) {
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                ToastUtil.dissMissDialog();
                // page here is the method parameter captured when the request was made, not the
                // field. An empty result for page 1 switches to the empty-state layout. An empty
                // result for page 3 takes the else branch instead: nothing is appended and the
                // list stays visible.
                if(0==po.getData().size()&&1==page){
                    mWalletDetailNone.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                }else{
                    mWalletDetailNone.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                    // Page 1 replaces mData with the returned list, which is why adapter.setData
                    // is passed the current reference below. Later pages copy items one by one
                    // onto the end of the existing list.
                    if (1 == page) {
                        mData.clear();
                        mData = po.getData();
                    } else {
                        for (int i = 0; i < po.getData().size(); i++) {
                            mData.add(po.getData().get(i));
                        }
                    }
                    adapter.setData(mData);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public AppPO<List<WalletDetailBean>> doInBackground(Object... objects) throws Exception {
                // Runs in the background. The member id is the string SpUtils returns for the key
                // JPUSH_KEY, and Integer.parseInt throws NumberFormatException if that string is
                // not a decimal integer.
                return ApiManager.getInstance().selectSelrozoPdLogByMemberId(createRequestBuilder(),page, Integer.parseInt(SpUtils.getSpString(ReflectCompleteFragment.this.getActivity(), "JPUSH_KEY")));
            }
        };
        mRequestWallet.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only position 0 triggers a reload here; ReflectingFragment reacts to position 1 on the same
     * event type.
     */
    public void onEvent(ReflectBean bean){
           if(0==bean.getPosition()){
               page = 1;
               selectSelrozoPdLogByMemberId(page);
           }
    }

}
