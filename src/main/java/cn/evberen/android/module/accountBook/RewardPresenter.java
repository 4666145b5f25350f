/*
 * Loads pages of reward data on background RequestTasks and hands each result or error to the
 * attached view. attach must come first, since every task is built with mContext and reports to
 * view. detach clears view and cancels running tasks, and the null checks in the callbacks then
 * drop any late result.
 */
package cn.evberen.android.module.accountBook;

import android.content.Context;

import cn.evberen.android.bean.RecommendRewardInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class RewardPresenter implements RewardContract.Presenter {
    private RewardContract.View view;
    private Context mContext;
    /**
     * Each started task is kept here so that detach can cancel the ones still running.
     */
    private List<RequestTask> requestSet = new ArrayList<>();

    @Override
    public void attach(RewardContract.View view, Context ct) {
        this.view = view;
        this.mContext = ct;
    }

    @Override
    public void detach() {
        view = null;
        for (RequestTask task : requestSet) {
            // Skips null entries and tasks that are already cancelled.
            if (task != null && !task.isCancel())
                task.cancel();
        }
    }

    @Override
    public void getRecommendRewardList(final boolean used, final int pageIndex, final int pageSize, final int onePayId) {
        RequestTask<RecommendRewardInfo> requestTask = new RequestTask<RecommendRewardInfo>(mContext) {

            @Override
            public void onRequestEnd(AppPO<RecommendRewardInfo> result) {
                // view is null after detach, so the result is discarded.
                if (view != null) {
                    view.getRecommendRewardList(result);
                }
            }

            @Override
            public void onError(AppPO<RecommendRewardInfo> result) {
                // RequestTask's own error handling runs before the view is told.
                super.onError(result);
                if (view != null) {
                    view.failed(result);
                }
            }

            @Override
            public AppPO<RecommendRewardInfo> doInBackground(Object... params) throws Exception {
                // Runs off the main thread and passes the paging arguments through unchanged.
                return ApiManager.getInstance().getRecommendRewardList(createRequestBuilder(), used, pageIndex, pageSize,onePayId);
            }
        };
        requestSet.add(requestTask);
        requestTask.execute();
    }

}
