/*
 * Loads store details and toggles following a store for a StoreDetailView, with each call running
 * its own RequestTask against ApiManager. The view is held only through a WeakReference. Every
 * callback re-reads it and does nothing if it has been collected, and the presenter has no detach
 * method. getStoreDetail shows no loading dialog and reports errors through view.fail.
 * getStoreDetailHundred and focuStore show a loading dialog and dismiss it on either outcome, and
 * on failure they show the server's error description when one is present.
 */
package cn.evberen.android.module.store;

import android.content.Context;
import android.text.TextUtils;

import cn.evberen.android.bean.StoreDetail;
import cn.evberen.android.bean.StoreDetailHundred;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

public class StoreDetailPresenter {

        private Context mContext;
        /**
         * The reference is weak so that a pending request does not keep the view alive, which
         * means get() can return null in any callback.
         */
        private WeakReference<StoreDetailView> weakView;

        public StoreDetailPresenter(Context context, StoreDetailView baseView) {
            this.mContext = context;
            this.weakView = new WeakReference<>(baseView);
        }

        /**
         * longitude and latitude are boxed Double values passed straight through, so a null
         * reaches ApiManager.store_detail unchanged.
         */
        public void getStoreDetail(final int memberid, final int storeid, final Double longitude, final Double latitude) {

            RequestTask<StoreDetail> mRequestStore = new RequestTask<StoreDetail>(mContext) {
                @Override
                public void onRequestEnd(AppPO<StoreDetail> po) {
                    StoreDetailView regView = weakView.get();
                    if (regView != null) {
                        regView.getStoreDetailCallBack(po);
                    }
                }

                @Override
                public void onError(AppPO<StoreDetail> po) {
                    super.onError(po);
                    StoreDetailView regView = weakView.get();
                    if(regView != null) {
                        // The server's po is not forwarded; the view always receives
                        // AppPO.getErrorResult() instead.
                        regView.fail(AppPO.getErrorResult());
                    }
                }
                @Override
                public AppPO<StoreDetail> doInBackground(Object... params) throws Exception {
                        return ApiManager.getInstance().store_detail(createRequestBuilder(), memberid,storeid,longitude,latitude);
                }
            };
                mRequestStore.execute();
        }

    /**
     * 关注或取消关注
     */
    public void focuStore(final boolean focusonState,final int liveMemberId) {
        // focusonState and liveMemberId are sent to ApiManager.focus, and the returned String
        // payload goes to focuStoreCallBack.
        RequestTask<String> mfocus = new RequestTask<String>(mContext) {

                @Override
                public void onRequestEnd(AppPO<String> po) {
                        StoreDetailView regView = weakView.get();
                        if (regView != null) {
                                regView.dismissLoadingDialog();
                                regView.focuStoreCallBack(po);
                            }
                    }

                @Override
                protected void onPreExecute() {
                        super.onPreExecute();
                        StoreDetailView regView = weakView.get();
                        if (regView != null) {
                                regView.showLoadingDailog();
                            }
                    }

                @Override
                public void onError(AppPO<String> po) {
                        super.onError(po);
                        StoreDetailView regView = weakView.get();
                        if (regView != null) {
                                regView.dismissLoadingDialog();
                                // The error dialog appears only when the response carries a
                                // non-empty description; otherwise only the loading dialog closes.
                                if(po.getMessage() != null && !TextUtils.isEmpty(po.getMessage().getDescript())){
                                        regView.showErrorDialog(po.getMessage().getDescript());
                                    }
                            }
                    }

                @Override
                public AppPO<String> doInBackground(Object... params) throws Exception {
                        return ApiManager.getInstance().focus(createRequestBuilder(), focusonState,liveMemberId);
                }
            };
        // This flag is set only on the follow task, not on the two detail requests.
        mfocus.setShowErrorDialog(true);
        // When no user is logged in, the task is built but never executed, so no request is sent
        // and the view gets no callback.
        if (ApiManager.getInstance().isLogin()) {
                mfocus.execute();
            }
    }

    /**
     * Takes the same inputs as getStoreDetail but fetches StoreDetailHundred and delivers it
     * through getStoreDetailCallBack100, with loading and error handling matching focuStore.
     */
    public void getStoreDetailHundred(final int memberid, final int storeid, final Double longitude, final Double latitude){

            RequestTask<StoreDetailHundred> mRequestStore = new RequestTask<StoreDetailHundred>(mContext) {

                @Override
                public void onRequestEnd(AppPO<StoreDetailHundred> po) {
                        StoreDetailView regView = weakView.get();
                        if (regView != null) {
                                regView.dismissLoadingDialog();
                                regView.getStoreDetailCallBack100(po);
                            }
                    }

                @Override
                public void onError(AppPO<StoreDetailHundred> po) {
                        super.onError(po);
                        StoreDetailView regView = weakView.get();
                        if(regView != null) {
                                regView.dismissLoadingDialog();
                                if(po.getMessage() != null && !TextUtils.isEmpty(po.getMessage().getDescript())){
                                        regView.showErrorDialog(po.getMessage().getDescript());
                                    }
                            }
                    }

                @Override
                protected void onPreExecute() {
                        super.onPreExecute();
                        StoreDetailView regView = weakView.get();
                        if (regView != null) {
                                regView.showLoadingDailog();
                            }
                    }

                @Override
                public AppPO<StoreDetailHundred> doInBackground(Object... params) throws Exception {
                        return ApiManager.getInstance().store_detailHundred(createRequestBuilder(), memberid,storeid,longitude,latitude);
                    }
            };
            mRequestStore.execute();
        }

}
