/*
 * Runs the branch edit screen's network requests on background RequestTasks and reports each
 * outcome to the attached view. Every public request method builds an anonymous RequestTask with
 * the same flow. Its onPreExecute shows a loading indicator, and its doInBackground calls the
 * ApiManager singleton. Its onRequestEnd or onError passes the AppPO result to the view and then
 * hides the indicator. Started tasks are collected so detach can cancel them and drop the view,
 * and every callback tests the view for null first. Create and update may upload an avatar image
 * first, then send the resulting image address with the branch fields.
 */
package cn.evberen.android.module.accountBook;

import android.content.Context;
import android.text.TextUtils;

import cn.evberen.android.bean.BranchDetailBean;
import cn.evberen.android.bean.MainStoreInfo;
import cn.evberen.android.util.StoreCategoryBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class BranchEditPresenter implements BranchEditContract.Presenter {

    /**
     * Set by the constructor and cleared by detach. Each callback checks it for null before use,
     * so a detached screen receives no calls.
     */
    private BranchEditContract.View view;
    /**
     * Passed to the constructor of every RequestTask this presenter starts.
     */
    private Context mContext;

    /**
     * Every task this presenter has started, appended right after execute. Finished tasks stay in
     * the list, and detach skips any that are already cancelled.
     */
    private List<RequestTask> requestTasks = new ArrayList<>();
    /**
     * Image address sent with the latest create or update. It is written inside doInBackground
     * just before the API call that reads it.
     */
    private String urlacert;

    public BranchEditPresenter(BranchEditContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void detach() {
        // The view is cleared before cancelling, so any callback that still runs finds null and
        // leaves the screen alone.
        view = null;
        for (RequestTask requestTask : requestTasks) {
            // Null entries and tasks already cancelled are skipped, so a second detach only clears
            // the view again.
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }

    /**
     * 获取分店详情
     * @param branchId
     */
    @Override
    public void getBranchDetail(int branchId) {
        // onPreExecute shows an untitled loading indicator, and doInBackground fetches the branch
        // by its id. The end or error callback then passes the result to the view before hiding
        // the indicator.
        RequestTask<BranchDetailBean> requestTask = new RequestTask<BranchDetailBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<BranchDetailBean> po) {
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.getBranchDetailSuccess(po);
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<BranchDetailBean> po) {
                // The base class's error handling runs first, whether or not a view is still
                // attached.
                super.onError(po);
                if (BranchEditPresenter.this.view != null) {
                    // The dialog text is the description carried in the AppPO's message.
                    BranchEditPresenter.this.view.showErrorDialog(po.getMessage().getDescript());
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showLoading("");
                }
            }

            @Override
            public AppPO<BranchDetailBean> doInBackground(Object... objects) throws Exception {
                // branchId is captured from the method argument. createRequestBuilder is inherited
                // from the RequestTask base class.
                return ApiManager.getInstance().getBranchDetail(createRequestBuilder(), branchId);
            }
        };
        // The task is added to the list only after execute returns, and from then on detach can
        // cancel it.
        requestTask.execute();
        requestTasks.add(requestTask);
    }

    /**
     * 获取主店信息
     */
    @Override
    public void getMainStoreInfo() {
        // Same task shape as getBranchDetail, but it fetches the main store's information and
        // reports it through getMainStoreInfoSuccess.
        RequestTask<MainStoreInfo> requestTask = new RequestTask<MainStoreInfo>(mContext) {
            @Override
            public void onRequestEnd(AppPO<MainStoreInfo> po) {
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.getMainStoreInfoSuccess(po);
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<MainStoreInfo> po) {
                super.onError(po);
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showErrorDialog(po.getMessage().getDescript());
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showLoading("");
                }
            }

            @Override
            public AppPO<MainStoreInfo> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().getMainInfo(createRequestBuilder());
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }

    /**
     * 创建分店
     * @param bizAddress
     * @param bizBusinessAvatar
     * @param bizContactName
     * @param bizContactNumber
     * @param bizIncomeAcount
     * @param bizIncomeRealName
     * @param bizLng
     * @param bizLat
     * @param bizNickname
     * @param bizRoomNo
     */
    @Override
    public void createBranch(String bizAddress, String bizBusinessAvatar, String bizContactName, String bizContactNumber, String bizIncomeAcount, String bizIncomeRealName, double bizLng, double bizLat, String bizNickname, String bizRoomNo, int categoryId, String bizTime) {
        // Shows the indicator titled "提交中" (submitting) while the background step uploads any
        // avatar and then posts the new branch.
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.createBranch(po);
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showErrorDialog(po.getMessage().getDescript());
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showLoading("提交中");
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                // With an empty or null avatar path, nothing is uploaded and the branch is created
                // with an empty image address.
                if (TextUtils.isEmpty(bizBusinessAvatar)) {
                    urlacert = "";
                } else {
                    // Uploads the local image using an empty request builder and gets back a
                    // storage key.
                    String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(), bizBusinessAvatar);
                    if (key != null) {
                        // The key is appended to a fixed image host to form the full address sent
                        // to the server.
                        urlacert = "http://images.example/" + key;
                    }
                }
                // The avatar address goes in second position, right after the address text.
                // categoryId and bizTime are sent last.
                return ApiManager.getInstance().createBranch(createRequestBuilder(),
                        bizAddress, urlacert, bizContactName, bizContactNumber, bizIncomeAcount, bizIncomeRealName, bizLng, bizLat, bizNickname, bizRoomNo, categoryId, bizTime);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }

    /**
     * 更新分店
     * @param bizAddress
     * @param bizBusinessAvatar
     * @param bizContactName
     * @param bizContactNumber
     * @param bizIncomeAcount
     * @param bizIncomeRealName
     * @param bizLng
     * @param bizLat
     * @param bizNickname
     * @param id
     * @param bizRoomNo
     */
    @Override
    public void updateBranch(String bizAddress, String bizBusinessAvatar, String bizContactName, String bizContactNumber, String bizIncomeAcount, String bizIncomeRealName, double bizLng, double bizLat, String bizNickname, int id, String bizRoomNo, boolean isChangeImg, int categoryId, String bizTime) {
        // Works like createBranch, but it also sends the branch id and reports the result through
        // updateBranch.
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.updateBranch(po);
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showErrorDialog(po.getMessage().getDescript());
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showLoading("提交中");
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                // Only a changed image is uploaded. When isChangeImg is false, bizBusinessAvatar
                // is sent unchanged as the image address and no upload happens.
                if (isChangeImg) {
                    String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(), bizBusinessAvatar);
                    if (key != null) {
                        urlacert = "http://images.example/" + key;
                    }
                } else {
                    urlacert = bizBusinessAvatar;
                }
                // The id goes between bizNickname and bizRoomNo, matching the parameter order of
                // this method.
                return ApiManager.getInstance().updateBranch(createRequestBuilder(),
                        bizAddress, urlacert, bizContactName, bizContactNumber, bizIncomeAcount, bizIncomeRealName, bizLng, bizLat, bizNickname, id, bizRoomNo, categoryId, bizTime);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }

    @Override
    public void getStoreType() {
        // Fetches the store category list, with the same loading and error handling as the other
        // requests.
        RequestTask<List<StoreCategoryBean>> requestTask = new RequestTask<List<StoreCategoryBean>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<StoreCategoryBean>> po) {
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.getStoreTypeSuccess(po);
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<List<StoreCategoryBean>> po) {
                super.onError(po);
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showErrorDialog(po.getMessage().getDescript());
                    BranchEditPresenter.this.view.dismissLoading();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (BranchEditPresenter.this.view != null) {
                    BranchEditPresenter.this.view.showLoading("");
                }
            }

            @Override
            public AppPO<List<StoreCategoryBean>> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().getStoreType(createRequestBuilder());
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }
}
