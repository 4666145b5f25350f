/*
 * Runs the address-list, set-default and delete requests for a UserAddressView and forwards each
 * outcome back to it. Each call builds a fresh RequestTask whose doInBackground calls ApiManager
 * and whose onRequestEnd or onError passes the AppPO to the view. The view is held through a
 * WeakReference and checked on every callback. cancleRequest cancels the tracked tasks and clears
 * that reference so later replies are dropped.
 */
package cn.evberen.android.module.address;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;
import java.util.List;

public class UserAddressPresenter implements BasePresenter {
    /**
     * Weak so a pending task does not keep a closed screen alive; every callback skips the view
     * once it is collected or cleared.
     */
    private WeakReference<UserAddressView> mWeakView;
    private RequestTask<List<WebLocationPO>> mRequestAddressList;
    /**
     * Shared by setDefaultAddress and deleteAddress, so it only tracks whichever of the two was
     * started last.
     */
    private RequestTask<Void> mRequestDefault;

    public UserAddressPresenter(UserAddressView base) {
        mWeakView = new WeakReference<>(base);
    }

    public void getAddressList(Context mContext) {
        // Each call replaces the field, so only the newest list task can be cancelled; earlier
        // ones can still deliver to the view.
        mRequestAddressList = new RequestTask<List<WebLocationPO>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<WebLocationPO>> po) {
                UserAddressView view = mWeakView.get();
                if (view != null) {
                    view.addressList(po);
                }
            }

            @Override
            public AppPO<List<WebLocationPO>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getAddressList(createRequestBuilder());
            }

            @Override
            public void onError(AppPO<List<WebLocationPO>> po) {
                // The base error handling runs before the view hears of the failure.
                super.onError(po);
                UserAddressView view = mWeakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }
        };
        mRequestAddressList.execute();
    }

    public void setDefaultAddress(Context mContext, String id) {
        mRequestDefault = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                UserAddressView view = mWeakView.get();
                if (view != null) {
                    view.setDefaultAddress(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().defaultAddress(createRequestBuilder(), id);
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                UserAddressView view = mWeakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }
        };
        mRequestDefault.execute();
    }

    public void deleteAddress(Context mContext, final WebLocationPO webLocationPO) {
        // Reuses mRequestDefault, so starting a delete while a set-default is pending leaves the
        // older task outside cancleRequest.
        mRequestDefault = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                UserAddressView view = mWeakView.get();
                if (view != null) {
                    view.deleteAddress(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // The whole address object is sent, not just its id as in setDefaultAddress.
                return ApiManager.getInstance().deleteAddress(createRequestBuilder(), webLocationPO);
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                UserAddressView view = mWeakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }
        };
        mRequestDefault.execute();
    }

    @Override
    public void cancleRequest() {
        // The isCancel check avoids cancelling a task twice; null means that request type never
        // ran.
        if (mRequestAddressList != null && !mRequestAddressList.isCancel()) {
            mRequestAddressList.cancel();
        }
        if (mRequestDefault != null && !mRequestDefault.isCancel()) {
            mRequestDefault.cancel();
        }
        if (mWeakView != null) {
            // After clearing, any reply that still arrives finds no view and is dropped.
            mWeakView.clear();
        }
    }
}
