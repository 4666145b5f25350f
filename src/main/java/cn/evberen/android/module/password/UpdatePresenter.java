/*
 * Submits a password change for UpdatePasswordAct as a RequestTask. doInBackground calls
 * ApiManager.updatePassword with the old and new passwords, and the end and error callbacks
 * forward the AppPO to the view's result or fail.
 */
package cn.evberen.android.module.password;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

public class UpdatePresenter implements BasePresenter {
    /**
     * Held weakly, so a late response for a closed screen is dropped rather than delivered.
     */
    private WeakReference<UpdateView> mWeakView;
    private RequestTask<Void> mRequestUpdatePsd;

    public UpdatePresenter(UpdateView view) {
        mWeakView = new WeakReference<>(view);
    }

    public void updatePassword(Context mContext, String oldPassword, String newPassword) {
        mRequestUpdatePsd = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                UpdateView view = mWeakView.get();
                if (view != null) {
                    view.result(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().updatePassword(createRequestBuilder(), oldPassword, newPassword);
            }

            @Override
            public void onError(AppPO<Void> po) {
                // The base error handling runs before the view's fail.
                super.onError(po);
                UpdateView view = mWeakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }
        };
        mRequestUpdatePsd.execute();
    }

    @Override
    public void cancleRequest() {
        // Only the latest task is tracked; a second updatePassword call replaces the reference
        // before this can cancel the first.
        if (mRequestUpdatePsd != null && !mRequestUpdatePsd.isCancel()) {
            mRequestUpdatePsd.cancel();
        }
    }
}
