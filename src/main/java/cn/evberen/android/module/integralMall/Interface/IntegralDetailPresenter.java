/*
 * Loads one page of integral detail entries through ApiManager and passes the response to the
 * bound view. Unlike the area-based presenters, it sends only a page index with no area code. Each
 * call starts a RequestTask and stores it so that detach can cancel it. Detach clears the view,
 * and each callback checks it first, so late results are ignored.
 */
package cn.evberen.android.module.integralMall.Interface;

import android.content.Context;

import cn.evberen.android.bean.IntegralDetailBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailPresenter implements IntegralDetailContract.Presenter {
    private IntegralDetailContract.View view;
    private Context mContext;
    /**
     * Holds every task started here, finished ones included. detach relies on the isCancel check
     * to skip tasks it has already cancelled.
     */
    private List<RequestTask> requestTasks = new ArrayList<>();
    public IntegralDetailPresenter(Context mContext, IntegralDetailContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void detach() {
        // Cleared before the loop so that callbacks racing with cancellation deliver nothing to
        // the view.
        view = null;
        for (RequestTask requestTask : requestTasks) {
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }

    @Override
    public void getIntegralDetail(final int page) {
        RequestTask<List<IntegralDetailBean>> requestTask = new RequestTask<List<IntegralDetailBean>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<IntegralDetailBean>> po) {
                if (view!=null) {
                    view.getDetailSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<IntegralDetailBean>> po) {
                // The base onError runs first, and the failure then reaches the view only while it
                // is still attached.
                super.onError(po);
                if (view!=null) {
                    view.failed(po);
                }
            }

            @Override
            public AppPO<List<IntegralDetailBean>> doInBackground(Object... params) throws Exception {
                // The page number goes unchanged to ApiManager.getIntegralDetail together with a
                // request builder from the task.
                return ApiManager.getInstance().getIntegralDetail(createRequestBuilder(),page);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }
}
