package cn.evberen.android.module.accountBook.StoreBranch;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.StoreBranchInfo;
import cn.evberen.android.module.loadCallBack.EmptyStoreBranchCallback;
import cn.evberen.android.module.loadCallBack.ErrorCallback;
import cn.evberen.android.module.loadCallBack.LoadingCallback;
import cn.evberen.android.util.ReminderDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.pojo.AppPO;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店管理: the account book's stores (the main one and its branches): edit, delete, add. Opened
 * for a result (AccountBookAct reloads its home on RESULT_OK, i.e. once the list was changed).
 */
@Route(path = "/storeBranch/branchList")
public class StoreBranchListAct extends BaseAct implements StoreBranchContract.View {

    @BindView(R.id.rv_store_branch)
    RecyclerView rvStoreBranch;
    @BindView(R.id.tv_to_add)
    TextView rvToAdd;

    private StoreBranchContract.Presenter presenter;
    private LoadService loadService;
    private CommonAdapter<StoreBranchInfo> adapter;
    /**
     * The adapter holds this same list, so it is always refilled in place and never replaced.
     */
    private final List<StoreBranchInfo> branches = new ArrayList<>();
    private ReminderDialog deleteDialog;

    @Override
    protected int getLayout() {
        return R.layout.store_branch_list_layout;
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("门店管理", null, null);
        presenter = new StoreBranchPresenter();
        presenter.attach(this, mContext);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStoreBranch.setLayoutManager(manager);
        rvStoreBranch.setAdapter(adapter = new CommonAdapter<StoreBranchInfo>(mContext, R.layout.store_branch_manage_item, branches) {
            @Override
            protected void convert(ViewHolder holder, final StoreBranchInfo info, int position) {
                holder.setText(R.id.tv_store_name, info.nickname);
                // the main store is the account book's own: it is edited, not deleted
                holder.setVisible(R.id.tv_delete, !info.isCurrent);
                // The label follows the same isCurrent flag as the delete button, so exactly the
                // main store shows 主店 and has no delete.
                holder.setText(R.id.tv_main, info.isCurrent ? "主店" : "分店");
                holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/storeBranch/branchEdit")
                                .withInt("id", info.id)
                                .navigation((Activity) mContext, 115);
                    }
                });
                holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is built on every tap, and the field keeps only the latest
                        // one.
                        deleteDialog = ReminderDialog.Builder.newBuilder()
                                .setTitle("删除门店")
                                .setMessage("确定删除" + info.nickname + "吗？")
                                .setTxtLeft("取消", null)
                                .setTxtRight("删除", new ReminderDialog.DialogOnClickListener() {
                                    @Override
                                    public void txtOnClick() {
                                        // The loading indicator stays up until deleteBranchSuccess
                                        // or deleteBranchFailure dismisses it.
                                        showLoading("");
                                        presenter.deleteStoreBranch(info.id);
                                    }
                                })
                                .createDialog(mContext);
                        deleteDialog.show();
                    }
                });
            }
        });

        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new EmptyStoreBranchCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build();
        // LoadSir wraps the recycler view. Tapping the error or empty view shows loading again and
        // refetches the whole list.
        loadService = loadSir.register(rvStoreBranch, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                presenter.getStoreBranchList();
            }
        });
        // The screen starts on LoadingCallback, the default, until the first list answer arrives.
        presenter.getStoreBranchList();
    }

    /**
     * Opens the store editor with no "id" extra. Its result comes back under request code 115, the
     * same as an edit.
     */
    public void onViewClicked() {
        ARouter.getInstance().build("/storeBranch/branchEdit").navigation((Activity) mContext, 115);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            // Mark the list as changed for the opener, then reload so the saved store appears.
            setResult(Activity.RESULT_OK);
            presenter.getStoreBranchList();
        }
    }

    @Override
    public void getStoreListSuccess(AppPO<List<StoreBranchInfo>> list) {
        branches.clear();
        branches.addAll(list.getData());
        // An empty list shows EmptyStoreBranchCallback in place of the rows.
        if (branches.isEmpty()) {
            loadService.showCallback(EmptyStoreBranchCallback.class);
        } else {
            loadService.showSuccess();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getStoreListFailure(AppPO<List<StoreBranchInfo>> list) {
        // A failed load covers the list with the error view, and tapping it reloads.
        loadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void deleteBranchFailure(AppPO<Void> po) {
        // On a failed delete the rows stay as they were; only the loading indicator goes away.
        dismissLoading();
    }

    @Override
    public void deleteBranchSuccess(AppPO<Void> po) {
        dismissLoading();
        // A delete counts as a change too, so the opener reloads its home on RESULT_OK.
        setResult(Activity.RESULT_OK);
        presenter.getStoreBranchList();
    }

    @Override
    protected void onDestroy() {
        // Detach the presenter from this view before the activity is torn down.
        presenter.deatch();
        super.onDestroy();
    }
}
