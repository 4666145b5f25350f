/*
 * Runs the address update and add requests as RequestTask objects that reach the screen through a
 * weak reference. Errors go to the view's fail method, and results go to updateAddress or
 * addAddress. Each call stores its task in a field, replacing the previous one, and cancleRequest
 * acts only on the add task.
 */
package cn.evberen.android.module.address;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

public class SettingAddressPresenter implements BasePresenter {
    /**
     * Held weakly so pending requests do not keep the screen alive; each callback skips its work
     * once the reference is cleared.
     */
    private WeakReference<SettingAddressView> mWeak;
    /**
     * Holds only the most recent update task; every updateAddress call overwrites it.
     */
    private RequestTask<Void> mRequestUpdate;
    private RequestTask<WebLocationPO> mRequestAddress;

    public SettingAddressPresenter(SettingAddressView base) {
        mWeak = new WeakReference<>(base);
    }

    @Override
    public void cancleRequest() {
        // Only a task that exists and is not yet cancelled gets cancelled; the update task is not
        // touched here.
        if (mRequestAddress != null && !mRequestAddress.isCancel()) {
            mRequestAddress.cancel();
        }
    }

    public void updateAddress(Context mContext, final WebLocationPO webLocationPO, final boolean isDefault, final double latitude, final double longitude) {
        mRequestUpdate = new RequestTask<Void>(mContext) {

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // All arguments are captured as finals when the task is created, so later edits to
                // the form do not change this request.
                return ApiManager.getInstance().updateAddress(this.createRequestBuilder(), webLocationPO, isDefault, latitude, longitude);
            }

            @Override
            public void onError(AppPO<Void> appPO) {
                // RequestTask's own error handling runs before the view is told of the failure.
                super.onError(appPO);
                SettingAddressView view = mWeak.get();
                if (view != null) {
                    view.fail(appPO);
                }
            }

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // The view is fetched again here, because the screen may have been collected while
                // the request ran.
                SettingAddressView view = mWeak.get();
                if (view != null) {
                    view.updateAddress(po);
                }
            }
        };
        mRequestUpdate.execute();
    }

    public void addAddress(Context mContext, final WebLocationPO webLocationPO, final boolean isDefault, final double latitude, final double longitude) {
        mRequestAddress = new RequestTask<WebLocationPO>(mContext) {

            @Override
            public AppPO<WebLocationPO> doInBackground(Object... params) throws Exception {
                // The returned AppPO carries the server's copy of the address, which the screen
                // reads to get the new id.
                return ApiManager.getInstance().addAddresses(this.createRequestBuilder(), webLocationPO, isDefault, latitude, longitude);
            }

            @Override
            public void onError(AppPO<WebLocationPO> appPO) {
                super.onError(appPO);
                SettingAddressView view = mWeak.get();
                if (view != null) {
                    view.fail(appPO);
                }
            }

            @Override
            public void onRequestEnd(AppPO<WebLocationPO> po) {
                SettingAddressView view = mWeak.get();
                if (view != null) {
                    view.addAddress(po);
                }
            }
        };
        mRequestAddress.execute();
    }
}
