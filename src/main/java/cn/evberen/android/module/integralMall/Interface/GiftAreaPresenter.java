/*
 * Requests one page of integral gifts for an area code through ApiManager and passes the response
 * to the bound view. getIntegralGift starts a RequestTask and adds it to requestTasks, and detach
 * later cancels every task not already cancelled. Because detach also clears the view, callbacks
 * that complete after detach find null and deliver nothing.
 */
package cn.evberen.android.module.integralMall.Interface;

import android.content.Context;

import cn.evberen.android.bean.GiftBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class GiftAreaPresenter implements GiftAreaContract.Presenter {
    private GiftAreaContract.View view;
    private Context mContext;
    /**
     * Records each started task so detach can cancel it. Nothing removes entries, so the list also
     * keeps tasks that have finished.
     */
    private List<RequestTask> requestTasks = new ArrayList<>();
    public GiftAreaPresenter(Context mContext, GiftAreaContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void detach() {
        // Cleared before cancelling, so any callback still in flight skips the view.
        view = null;
        for (RequestTask requestTask : requestTasks) {
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }

    @Override
    public void getIntegralGift(final String areaCode, final int page) {
        RequestTask<List<GiftBean>> requestTask = new RequestTask<List<GiftBean>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<GiftBean>> po) {
                if (view != null) {
                    view.getGiftSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<GiftBean>> po) {
                // The base-class error handling runs before the view's failed callback.
                super.onError(po);
                if (view != null) {
                    view.failed(po);
                }
            }

            @Override
            public AppPO<List<GiftBean>> doInBackground(Object... params) throws Exception {
                // areaCode and page go unchanged to ApiManager.getIntegralGift together with the
                // task's request builder.
                return ApiManager.getInstance().getIntegralGift(createRequestBuilder(), areaCode, page);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }
}
