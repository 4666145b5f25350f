/*
 * Fetches balance details for a date, a type string and a profileOnePayId on a background
 * RequestTask, then reports success or failure to the attached view. Each started task is kept so
 * detach can cancel those still running. detach also clears the view, and both callbacks check it
 * for null, so nothing reaches a detached screen. No loading indicator is shown.
 */
package cn.evberen.android.module.accountBook;

import android.content.Context;

import cn.evberen.android.bean.BalanceDetail;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailPresenter implements IncomeDetailContract.Present {

    /**
     * Every task started by balanceDetail, appended after execute, so that detach can cancel the
     * ones not yet cancelled.
     */
    private List<RequestTask> requestTasks = new ArrayList<>();
    private Context mContext;
    private IncomeDetailContract.View view;

    public IncomeDetailPresenter(Context mContext, IncomeDetailContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void detach() {
        // The view is cleared before cancelling, so late callbacks find null and skip the screen.
        view = null;
        for (RequestTask requestTask : requestTasks) {
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }

    @Override
    public void balanceDetail(final String dateTime, final String type, final int profileOnePayId) {
        RequestTask<BalanceDetail> requestTask = new RequestTask<BalanceDetail>(mContext) {
            @Override
            public void onRequestEnd(AppPO<BalanceDetail> po) {
                if (IncomeDetailPresenter.this.view != null) {
                    IncomeDetailPresenter.this.view.balanceDetailSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<BalanceDetail> po) {
                // The base class's error handling runs even after detach, and only the view call
                // is skipped.
                super.onError(po);
                if (IncomeDetailPresenter.this.view != null) {
                    IncomeDetailPresenter.this.view.failed(po);
                }
            }

            @Override
            public AppPO<BalanceDetail> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().balanceDetail(createRequestBuilder(), dateTime,  type, profileOnePayId);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }
}
