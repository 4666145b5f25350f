/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them add, edit, pick, delete
 * or mark one as default. Each action goes through UserAddressPresenter, which calls back into
 * addressList, setDefaultAddress, deleteAddress or fail. The field pos carries the tapped row from
 * the click handler into those later callbacks. The list is fetched when the view is set up, on
 * every resume, on pull-to-refresh, on LoadSir reload and after a default change, while a delete
 * only trims the local list. A LoadSir wrapper over the address layout switches between loading,
 * error and content states.
 */
package cn.evberen.android.module.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.util.ReminderDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.xgkp.android.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserAddressAct extends BaseAct implements UserAddressView {

    /**
     * Assigned inside getPresenter, so initView and every callback rely on getPresenter having run
     * first.
     */
    private UserAddressPresenter presenter;
    /**
     * Starts as the empty list handed to the adapter and is replaced by each fetched list, so an
     * index in pos refers to the list last passed to the adapter.
     */
    private List<WebLocationPO> mData;
    private UserAddressAdapter adapter;
    /**
     * Row index saved by the click handler and read back in setDefaultAddress and deleteAddress; a
     * second tap before a reply arrives overwrites it.
     */
    private int pos;

    private LoadService loadService;
    private LinearLayout emptyView;
    @BindView(R.id.address)
    RelativeLayout address;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.mSubmit)
    Button mSubmit;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_address;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter = new UserAddressPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(GREEN_BAR);
        initToolBar("地址管理", "", null);
        setRecyclerView();
        // Wraps the address layout; onReload shows the loading state before refetching, and
        // showSuccess or the error callback later replaces it.
        loadService = LoadSir.getDefault().register(address, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                presenter.getAddressList(UserAddressAct.this);
            }
        });
        presenter.getAddressList(this);
    }

    private void setRecyclerView() {
        mData = new ArrayList<>();
        // android.R.id.empty is looked up on the activity's content view and is shown by
        // XRecyclerView when the adapter has no rows.
        emptyView = (LinearLayout) findViewById(android.R.id.empty);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        // The whole list comes back in one request, so load-more stays off and onLoadMore below
        // does nothing.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .sizeResId(R.dimen.horizontal_corner)
                .colorResId(R.color.nc_bg)
                .build());
        adapter = new UserAddressAdapter(this, mData);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setEmptyView(emptyView);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getAddressList(UserAddressAct.this);
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter.setOutsideClick(new UserAddressAdapter.OutsideClick() {
            @Override
            public void click(View v, final int position) {
                // Saved before either branch so the presenter callback can find the same row; for
                // a delete it is set when the dialog opens, not when the user confirms.
                pos = position;
                switch (v.getId()) {
                    case R.id.btnDefaultAddress:
                        showLoading("请稍后");
                        // The id is read now; the reply handler later reads mData.get(pos) again
                        // to update the cached profile.
                        presenter.setDefaultAddress(UserAddressAct.this,
                                mData.get(position).getId());
                        break;
                    case R.id.mItemDel:
                        // Nothing is sent until the user confirms; only the right-hand button
                        // starts the delete request.
                        ReminderDialog.Builder.newBuilder()
                                .setTitle("提示")
                                .setMessage("确认删除该地址?")
                                .setTxtLeft("否", null)
                                .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                                    @Override
                                    public void txtOnClick() {
                                        showLoading("请稍后");
                                        presenter.deleteAddress(UserAddressAct.this,
                                                mData.get(position));
                                    }
                                })
                                .createDialog(UserAddressAct.this)
                                .show();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.mSubmit, R.id.mSubmit3})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.mSubmit:
            case R.id.mSubmit3:
                // Both submit buttons open the editor in add mode with no address; the new entry
                // shows up when onResume reloads the list.
                SettingAddressAct.comeHere(this, "add", null);
                break;
        }
    }

    @Override
    public void fail(AppPO po) {
        dismissLoading();
        mRecyclerView.refreshComplete();
        // Any failed request, including set-default and delete, switches the page to the error
        // state, whose reload refetches the list.
        loadService.showCallback(ErrorCallback.class);
        // A missing message or description throws here and is only printed, so the error state
        // still shows without a dialog.
        try {
            showErrorDialog(po.getMessage().getDescript());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addressList(AppPO<List<WebLocationPO>> po) {
        dismissLoading();
        mRecyclerView.refreshComplete();
        loadService.showSuccess();
        // Keeps the server's list as mData so later lookups by pos match the rows the adapter
        // shows.
        mData = po.getData();
        adapter.setData(mData, ApiManager.getInstance().getLocalUserProfilePO());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setDefaultAddress(AppPO<Void> po) {
        dismissLoading();
        // The cached profile is updated first so the refetched list marks the new default when
        // addressList rebinds it.
        ApiManager.getInstance().getLocalUserProfilePO()
                .setDefaultAddress(mData.get(pos).getId());
        presenter.getAddressList(this);
    }

    @Override
    public void deleteAddress(AppPO<Void> po) {
        dismissLoading();
        // If the deleted row was the cached default, that default is cleared so no remaining row
        // stays marked as selected.
        if (TextUtils.equals(mData.get(pos).getId(),
                ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress())) {
            ApiManager.getInstance().getLocalUserProfilePO().setDefaultAddress("");
        }
        // Removes the row locally without asking the server for a fresh list.
        mData.remove(pos);
        adapter.setData(mData, ApiManager.getInstance().getLocalUserProfilePO());
        adapter.notifyDataSetChanged();
    }

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, UserAddressAct.class);
        mContext.startActivity(intent);
    }

    /**
     * The context must be an Activity; only this overload lets a row tap's setResult reach the
     * caller.
     */
    public static void comeHere(Context mContext, int requestCode) {
        Intent intent = new Intent(mContext, UserAddressAct.class);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, which picks up addresses added or edited in
        // SettingAddressAct.
        presenter.getAddressList(this);
    }
}
