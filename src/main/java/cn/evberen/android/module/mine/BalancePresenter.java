/*
 * Runs the balance screen's three server calls, each as a RequestTask that dismisses the view's
 * dialog and then hands the result or failure to the attached view. The latest task of each kind
 * is kept in its own field so deatch can cancel it. deatch also clears the view, which every
 * callback checks, so replies arriving after detachment are dropped. Changing the default-payment
 * setting also updates the locally cached user profile once the server accepts it.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.RechargeItemInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.RequestTask;

import java.util.List;

public class BalancePresenter implements BalanceContract.Presenter {

    private BalanceContract.View view;
    private Context mContext;
    /**
     * Each field holds only the most recent task of its kind; a new call replaces the reference,
     * so deatch cancels just that one.
     */
    private RequestTask balanceRequest;
    private RequestTask historyRequest;
    private RequestTask defaultRequest;

    @Override
    public void attach(BalanceContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void deatch() {
        // The view is cleared before cancelling, so any callback already queued finds null and
        // leaves the screen alone.
        view = null;
        if (balanceRequest != null && !balanceRequest.isCancel()) {
            balanceRequest.cancel();
        }
        if (historyRequest != null && !historyRequest.isCancel()) {
            historyRequest.cancel();
        }
        if (defaultRequest != null && !defaultRequest.isCancel()) {
            defaultRequest.cancel();
        }
    }

    @Override
    public void getBalance() {
        balanceRequest = new RequestTask<PersonalProfileBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<PersonalProfileBean> appPO) {
                if (view != null) {
                    view.dismissDialog();
                    view.getBalanceSuccess(appPO);
                }
            }

            @Override
            public void onError(AppPO<PersonalProfileBean> appPO) {
                super.onError(appPO);
                if (view != null) {
                    view.dismissDialog();
                    view.failure(appPO);
                }
            }

            @Override
            public AppPO<PersonalProfileBean> doInBackground(Object... params) throws Exception {

                // The whole profile is fetched; BalanceAct reads the balance and the defaultPay
                // flag from it.
                return ApiManager.getInstance().getPersonalProfile(createRequestBuilder());
            }
        };
        balanceRequest.execute();
    }

    @Override
    public void getDealList(final int page) {
        historyRequest = new RequestTask<List<RechargeItemInfo>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<RechargeItemInfo>> appPO) {
                if (view != null) {
                    view.dismissDialog();
                    view.getDealList(appPO);
                }
            }

            @Override
            public void onError(AppPO<List<RechargeItemInfo>> appPO) {
                super.onError(appPO);
                if (view != null) {
                    view.dismissDialog();
                    view.failure(appPO);
                }
            }

            @Override
            public AppPO<List<RechargeItemInfo>> doInBackground(Object... params) throws Exception {

                // The page number is captured from the call, so each task asks for the page that
                // was current when it was created.
                return ApiManager.getInstance().getDealList(createRequestBuilder(), page);
            }
        };
        historyRequest.execute();
    }

    @Override
    public void setDefaultPay(final int isOpen) {
        defaultRequest = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> appPO) {
                if (view != null) {
                    view.dismissDialog();
                    // Success carries no data; the checkbox already shows the new state.
                    view.setSuccess();
                }
            }

            @Override
            public void onError(AppPO<Void> appPO) {
                super.onError(appPO);
                if (view != null) {
                    view.dismissDialog();
                    view.setDefaultFailure();
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                AppPO<Void> alertResult = ApiManager.getInstance().alertProfile(createRequestBuilder(), null, null, isOpen);
                // The local profile is rewritten only after the server reports success, and only
                // in the background step, so a failed change leaves the cached copy untouched.
                if (alertResult.isSucceeded()) {
                    // 更改成功后同步更新本地用户信息
                    UserProfilePO userProfilePO = ApiManager.getInstance().getLocalUserProfilePO();
                    userProfilePO.setDefaultPay(isOpen);
                    ApiManager.getInstance().setLocalUserProfilePO(userProfilePO);
                }
                return alertResult;

            }
        };
        defaultRequest.execute();
    }
}
