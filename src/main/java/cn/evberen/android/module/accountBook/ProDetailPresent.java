/*
 * Runs promotion-list requests for a PromotionContract.View through RequestTask and passes each
 * result or error back to that view. attach must come before any request because each task is
 * built with the stored context. detach clears the view and cancels every task that is not already
 * cancelled. A result that still arrives afterwards is dropped by the null checks on view.
 */
package cn.evberen.android.module.accountBook;

import android.content.Context;

import cn.evberen.android.bean.PromotionInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class ProDetailPresent implements PromotionContract.Presenter {

    private PromotionContract.View view;
    /**
     * Every started task is added here so detach can cancel it.
     */
    private List<RequestTask> requestSet = new ArrayList<>();

    private Context mContext;

    @Override
    public void attach(PromotionContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void detach() {
        view = null;
        for (RequestTask request : requestSet) {
            if (request != null && !request.isCancel()) {
                request.cancel();
            }
        }
    }

    @Override
    public void getPromotionDetailList(final String type, final int pageIndex, final int pageSize) {
        RequestTask requestTask = new RequestTask<PromotionInfo>(mContext) {
            @Override
            public void onRequestEnd(AppPO<PromotionInfo> po) {
                // The view may have been cleared by detach while the request was running, so it is
                // checked before use.
                if (view != null){
                    view.getPromotionDetailList(po);
                }
            }

            @Override
            public void onError(AppPO<PromotionInfo> po) {
                // The base error handling runs first, then the view is told, if still attached.
                super.onError(po);
                if (view != null){
                    view.failed(po);
                }
            }

            @Override
            public AppPO<PromotionInfo> doInBackground(Object... objects) throws Exception {
                // The type, page index and page size are captured as finals and passed unchanged
                // to the API call with a fresh request builder.
                return ApiManager.getInstance().getPromotionRewardList(createRequestBuilder(), type , pageIndex, pageSize);
            }
        };
        requestSet.add(requestTask);
        requestTask.execute();
    }
}
