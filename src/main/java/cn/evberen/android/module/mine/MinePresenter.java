/*
 * Drives the mine screen's network calls. Each public method builds a one-off RequestTask that
 * runs an ApiManager request in doInBackground and hands the AppPO result to the attached MineView
 * in the task's callbacks. attach must run before any request, because each task is created with
 * the stored context. deatch clears both view and context, so callbacks that arrive later find a
 * null view and do nothing. setAutoAllotState also writes the new state into the cached VerifyPO
 * held by ApiManager's preferences.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.PacketInfo;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.StoreDialogInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.util.RequestTask;

import java.util.concurrent.RejectedExecutionException;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class MinePresenter implements MineContract.Presenter{

    /**
     * Set by attach and cleared by deatch; every callback checks it for null because a request can
     * finish after the screen has detached.
     */
    private MineContract.MineView view;
    private Context mContext;

    @Override
    public void attach(MineContract.MineView view, Context mContext) {
        this.view=view;
        this.mContext=mContext;
    }

    @Override
    public void deatch() {
        view=null;
        mContext=null;
    }

    @Override
    public void refreshIdCard() {
        // Forwards the identity verification result unchanged; there is no onError override, so
        // failures get only what RequestTask does by default.
        RequestTask<VerifyPO> mRequestVerify = new RequestTask<VerifyPO>(mContext) {
            @Override
            public void onRequestEnd(AppPO<VerifyPO> po) {
                if (view != null) {
                    view.getisdelieve(po);
                }
            }

            @Override
            public AppPO<VerifyPO> doInBackground(Object... params) throws Exception {
                AppPO<VerifyPO> app = ApiManager.getInstance().obtainIdCard(createRequestBuilder());
                return app;
            }

        };
        mRequestVerify.execute();
    }
    @Override
    public void getStoreDialogMessage(final String storeId) {
        RequestTask<StoreDialogInfo> mRequestAreaConfig = new RequestTask<StoreDialogInfo>(mContext) {
            @Override
            public void onRequestEnd(AppPO<StoreDialogInfo> po) {
                StoreDialogInfo messageInfo=po.getData();
                // Forwards only when a view is attached, data is present and packageStr differs
                // from the fixed marker string; otherwise the result is dropped without telling
                // the view. getData is read before these checks, so po itself must not be null
                // here.
                if (view != null&&messageInfo!=null&&!"王小红说全包啦".equals(messageInfo.packageStr)) {

                    view.postageSettingSuccess(po);
                }

            }


            @Override
            public AppPO<StoreDialogInfo> doInBackground(Object... params) throws Exception {
                // Sends the store id together with the ADCODE string saved in shared preferences,
                // read through the application instance rather than the attached context.
                AppPO<StoreDialogInfo> app = ApiManager.getInstance().getStoreDialogMessage(createRequestBuilder(),storeId,SpUtils.getSpString(MyShopApplication.getInstance(), "ADCODE"));
                return app;
            }
        };
        mRequestAreaConfig.execute();
    }

    @Override
    public void getPersonalInfo() {
        RequestTask<PersonalProfileBean> mRequestDefaultAddressTask = new RequestTask<PersonalProfileBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<PersonalProfileBean> po) {
                if (view != null) {
                    view.getPersonalInfo(po);
                }
            }

            @Override
            public void onError(AppPO<PersonalProfileBean> po) {
                super.onError(po);
                if (view != null) {
                    view.failure(po);
                }
            }

            @Override
            public AppPO<PersonalProfileBean> doInBackground(Object... params) throws Exception {
                AppPO<PersonalProfileBean> app = ApiManager.getInstance().getPersonalProfile(createRequestBuilder());
                return app;
            }
        };
        // Only this request catches RejectedExecutionException; if execute throws it, the request
        // is dropped after printing the stack trace and the view gets no callback.
        try {
            mRequestDefaultAddressTask.execute();
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAutoAllotState(final String state) {
        RequestTask<Void> mRequestDefaultAddressTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    // Both outcomes dismiss the loading indicator before reporting to the view.
                    view.dismissLoading();
                    view.setAlloteStateSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    view.dismissLoading();
                    view.setAlloteStateFailure(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                AppPO<Void> app = ApiManager.getInstance().setAutoAllotState(createRequestBuilder(), state);
                // Runs on the background thread before the result returns, so the cached VerifyPO
                // already holds the new value when the view is told of success. Any state other
                // than "open" is stored as 0; for example, "close" gives autoAllot 0.
                if (app.isSucceeded()) {
                    VerifyPO vp = ApiManager.getInstance().getAppPreferences().getVerifyPO();
                    vp.setAutoAllot("open".equals(state) ? 1 : 0);
                    ApiManager.getInstance().getAppPreferences().setVerifyPO(vp);
                }
                return app;
            }
        };
        mRequestDefaultAddressTask.execute();
    }

    @Override
    public void updateProtocolState() {
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.getProtocolState(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                // Failure reuses the auto-allot failure callback and dismisses loading, while
                // success calls getProtocolState without dismissing it.
                if (view != null) {
                    view.dismissLoading();
                    view.setAlloteStateFailure(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateProtocolState(createRequestBuilder());
            }
        };
        requestTask.execute();
    }

    @Override
    public void getUserPacket() {
        RequestTask<PacketInfo> requestTask = new RequestTask<PacketInfo>(mContext) {
            @Override
            public void onRequestEnd(AppPO<PacketInfo> po) {
                // Both outcomes dismiss loading, but only success reaches the view with data; on
                // failure the view is told nothing more.
                if (view != null) {
                    view.dismissLoading();
                    view.getPacketInfo(po);
                }
            }

            @Override
            public void onError(AppPO<PacketInfo> po) {
                super.onError(po);
                if (view != null) {
                    view.dismissLoading();
                }
            }

            @Override
            public AppPO<PacketInfo> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPacket(createRequestBuilder());
            }
        };
        requestTask.execute();
    }
}
