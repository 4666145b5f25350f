/*
 * Implements the safe-password contract with one RequestTask per call: getCheckCode requests a
 * code for the safePassword purpose, setSafePassword sends mobile, code and new password, and
 * updateSafePassword sends old and new passwords. attach must run first, because the Context it
 * stores is handed to each task's constructor and the view it stores receives the callbacks. Every
 * task is set to show error dialogs, executed and appended to requestSet, so deatch can cancel
 * those not yet cancelled. Completion and error callbacks dismiss the loading state only while
 * view is non-null.
 */
package cn.evberen.android.module.securityCenter;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class SafePswPresenter implements SafePswContract.Presenter{
    private SafePswContract.View view;
    /**
     * Each request appends its task here; deatch walks the full list and skips null or already
     * cancelled tasks.
     */
    private List<RequestTask> requestSet = new ArrayList<>();


    private Context mContext;

    @Override
    public void attach(SafePswContract.View view, Context context) {
        this.view = view;
        this.mContext = context;
    }

    @Override
    public void deatch() {
        for (RequestTask task : requestSet) {
            if (task != null && !task.isCancel()) {
                task.cancel();
            }
        }
    }

    @Override
    public void getCheckCode(String mobile) {
        // Unlike the two methods below, this one has no onPreExecute override, so it shows no
        // loading itself, yet its callbacks still dismiss it.
        RequestTask<Void> mRequestReset = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.dismissLoading();
                    view.getCheckSuccess();
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainCheckCode(createRequestBuilder(), mobile, "safePassword");
            }

            @Override
            public void onError(AppPO<Void> po){
                super.onError(po);
                // An error dismisses loading but never calls getCheckSuccess.
                if (view != null) {
                    view.dismissLoading();
                }
            }
        };
        // Set before execute so the flag is already in place when the task runs.
        mRequestReset.setShowErrorDialog(true);
        mRequestReset.execute();
        // Added after execute, so deatch can reach it from here on.
        requestSet.add(mRequestReset);
    }

    @Override
    public void setSafePassword(String mobile, String code, String password) {
        RequestTask<Void> mRequestReset = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.dismissLoading();
                    view.setSafeSuccess();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Loading starts when the task begins, and onRequestEnd or onError ends it.
                if (view != null) {
                    view.showLoading("");
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().setSafePassword(createRequestBuilder(), mobile, code, password);
            }

            @Override
            public void onError(AppPO<Void> po){
                super.onError(po);
                if (view != null) {
                    view.dismissLoading();
                }
            }
        };
        mRequestReset.setShowErrorDialog(true);
        mRequestReset.execute();
        requestSet.add(mRequestReset);
    }

    @Override
    public void updateSafePassword(String oldPsw, String newPsw) {
        RequestTask<Void> mRequestReset = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.dismissLoading();
                    view.updateSafeSuccess();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (view != null) {
                    view.showLoading("");
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // An update sends only the old and new passwords, with no mobile or check code.
                return ApiManager.getInstance().updateSafePassword(createRequestBuilder(), oldPsw, newPsw);
            }

            @Override
            public void onError(AppPO<Void> po){
                super.onError(po);
                if (view != null) {
                    view.dismissLoading();
                }
            }
        };
        mRequestReset.setShowErrorDialog(true);
        mRequestReset.execute();
        requestSet.add(mRequestReset);
    }
}
