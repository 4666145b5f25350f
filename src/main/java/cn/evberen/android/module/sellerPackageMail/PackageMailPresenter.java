/*
 * Drives the seller package-mail screen by running one RequestTask per server call and sending
 * each result back to a PackageMailContract.View. Each request method builds an anonymous task
 * whose doInBackground calls ApiManager, adds it to tasks, then executes it. Success goes to a
 * view callback specific to that method, and every failure goes to view.failure. All success and
 * error callbacks check view for null, so detach turns late results into no-ops and also cancels
 * the tasks it holds.
 */
package cn.evberen.android.module.sellerPackageMail;

import android.content.Context;

import cn.evberen.android.bean.PackageMailBean;
import cn.evberen.android.bean.SellerPackageMallList;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class PackageMailPresenter implements PackageMailContract.Presenter {
    /**
     * Every task this presenter starts is added here so that detach can reach it and cancel it.
     */
    private List<RequestTask> tasks;
    private PackageMailContract.View view;
    private Context mContext;

    public PackageMailPresenter(PackageMailContract.View view, Context context) {
        this.tasks = new ArrayList<>();
        this.view = view;
        mContext = context;
    }

    @Override
    public void detach() {
        // view is cleared first, so any callback that fires during or after the cancel loop finds
        // null and leaves the detached screen untouched.
        view = null;
        for (RequestTask requestTask : tasks) {
            // Null entries and tasks that already report isCancel are skipped, so each remaining
            // task gets exactly one cancel(true) per detach.
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel(true);
            }
        }
    }

    @Override
    public void getPackageMail() {
        // Loads the current package-mail data without a loading indicator, which is why neither
        // callback calls dismissLoading.
        RequestTask<PackageMailBean> requestTask = new RequestTask<PackageMailBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<PackageMailBean> po) {
                if (view != null) {
                    view.packageMailSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<PackageMailBean> po) {
                super.onError(po);
                if (view != null) {
                    view.failure(po);
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public AppPO<PackageMailBean> doInBackground(Object... objects) throws Exception {

                return ApiManager.getInstance().getPackageMail(createRequestBuilder());
            }
        };
        // The task is registered before execute so that detach can cancel the request while it is
        // still in flight.
        tasks.add(requestTask);
        requestTask.execute();
    }

    @Override
    public void addOrUpdatePackageMail(final List<SellerPackageMallList> list, final double money, final boolean joinIn, final int storeId) {
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.addOrUpdatePackMailSuccess(po);
                    // Loading is dismissed on both the success path and the error path, matching
                    // the showLoading call in onPreExecute.
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    view.failure(po);
                    view.dismissLoading();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                view.showLoading("");
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().addPackMail(createRequestBuilder(), list, money, joinIn, storeId);
            }
        };
        tasks.add(requestTask);
        requestTask.execute();
    }

    @Override
    public void cancelPackageMail(final int storeId) {
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.cancelSuccess(po);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    view.failure(po);
                    view.dismissLoading();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The other requests pass an empty string, but this one shows the label 提交中 while
                // the cancel request runs.
                view.showLoading("提交中");
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().cancelPackageMail(createRequestBuilder(), storeId);
            }
        };
        tasks.add(requestTask);
        requestTask.execute();
    }

    @Override
    public void examinePackageMall() {
        // Follows the same flow as getPackageMail but adds a loading indicator, and success goes
        // to view.examinePackageMall instead of packageMailSuccess.
        RequestTask<PackageMailBean> requestTask = new RequestTask<PackageMailBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<PackageMailBean> po) {
                if (view != null) {
                    view.examinePackageMall(po);
                    view.dismissLoading();
                }
            }

            @Override
            public void onError(AppPO<PackageMailBean> po) {
                super.onError(po);
                if (view != null) {
                    view.failure(po);
                    view.dismissLoading();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                view.showLoading("");
            }

            @Override
            public AppPO<PackageMailBean> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().examinePackageMall(createRequestBuilder());
            }
        };
        tasks.add(requestTask);
        requestTask.execute();
    }
}
