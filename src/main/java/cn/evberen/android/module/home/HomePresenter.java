/*
 * Runs home-page requests as RequestTasks and forwards their results to the attached
 * HomeContract.View. attach must come before any get call, since every task is built with the
 * stored context and reports to the stored view. Each task shows loading before it runs. On
 * success or error it dismisses loading and calls the matching view callback, checking view for
 * null first. Started tasks are kept in requestSet so that deatch can cancel them.
 */
package cn.evberen.android.module.home;

import android.content.Context;

import cn.evberen.android.bean.HomeInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class HomePresenter implements HomeContract.Presenter {
    private HomeContract.View view;
    /**
     * Every task started by this presenter is added after execute, and entries stay in the list.
     */
    private List<RequestTask> requestSet = new ArrayList<>();
    private Context mContext;

    @Override
    public void attach(HomeContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;

    }

    @Override
    public void deatch() {
        // Skips null entries and tasks already marked cancelled.
        for (RequestTask task : requestSet) {
            if (null != task && !task.isCancel()) {
                task.cancel();
            }
        }
    }

    @Override
    public void getHeadData() {
        RequestTask<HomeInfo> mRequest = new RequestTask<HomeInfo>(mContext) {
            @Override
            public void onRequestEnd(AppPO<HomeInfo> po) {
                if (view != null) {
                    view.dismissLoading();
                    view.getHeadDataSuccess(po);
                }
            }

            @Override
            public AppPO<HomeInfo> doInBackground(Object... params) throws Exception {
                // The member id is the string stored under "JPUSH_KEY", or "" when none is stored.
                String memberId = SpUtils.getSpString("JPUSH_KEY", "");
                AppPO<HomeInfo> mHomeInfo = ApiManager.getInstance().getHomeHead(createRequestBuilder(), memberId);
                return mHomeInfo;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (view != null) {
                    // A single-space label is passed, so the loading indicator shows no text.
                    view.showLoading(" ");
                }
            }

            @Override
            public void onError(AppPO<HomeInfo> po) {
                super.onError(po);
                // When the error has no message, only the error dialog is skipped.
                if (view != null) {
                    view.dismissLoading();
                    if (po.getMessage() != null) {
                        view.showErrorDialog(po.getMessage().getDescript());
                    }
                    view.getHeadDataFailure(po);
                }
            }
        };
        mRequest.execute();
        // Registered only after execute, so deatch can cancel it later.
        requestSet.add(mRequest);
    }

    @Override
    public void getHotStoreData(int labelType, int hotType, int pageIndex) {
        RequestTask<HomeInfo> mRequest = new RequestTask<HomeInfo>(mContext) {

            @Override
            public void onRequestEnd(AppPO<HomeInfo> po) {
                if (view != null) {
                    view.dismissLoading();
                    view.getHotStoreDataSuccess(po);
                }
            }

            @Override
            public AppPO<HomeInfo> doInBackground(Object... params) throws Exception {
                // labelType, hotType and pageIndex are captured from the method and sent
                // unchanged, so each call fetches one page.
                AppPO<HomeInfo> mHomeInfo = ApiManager.getInstance().getHomeHotStore(createRequestBuilder(),
                        labelType, hotType, pageIndex);
                return mHomeInfo;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (view != null) {
                    view.showLoading(" ");
                }
            }

            @Override
            public void onError(AppPO<HomeInfo> po) {
                super.onError(po);
                if (view != null) {
                    view.dismissLoading();
                    // Same error path as getHeadData, but it reports through
                    // getHotStoreDataFailure.
                    if (po.getMessage() != null) {
                        view.showErrorDialog(po.getMessage().getDescript());
                    }
                    view.getHotStoreDataFailure(po);
                }
            }
        };
        mRequest.execute();
        requestSet.add(mRequest);
    }
}
