/*
 * Fetches a page of exchange orders for an area code through ApiManager and hands the response to
 * the bound view. Each getExchangeOrder call creates a RequestTask, starts it and records it so
 * that detach can cancel it later. Detach sets view to null, and every callback checks the view
 * first, so late responses are ignored.
 */
package cn.evberen.android.module.integralMall.Interface;

import android.content.Context;

import cn.evberen.android.bean.ExchangeOrderBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class ExchangeOrderPresenter implements ExchangeOrderContract.Presenter {
    private ExchangeOrderContract.View view;
    private Context mContext;
    /**
     * Every task started by this presenter, including finished ones, which detach skips through
     * the isCancel check.
     */
    private List<RequestTask> requestTasks = new ArrayList<>();

    public ExchangeOrderPresenter(Context mContext, ExchangeOrderContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
        for (RequestTask requestTask : requestTasks) {
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }

    @Override
    public void getExchangeOrder(final String areaCode, final int pageIndex) {
        RequestTask<List<ExchangeOrderBean>> requestTask = new RequestTask<List<ExchangeOrderBean>>(mContext) {

            @Override
            public void onRequestEnd(AppPO<List<ExchangeOrderBean>> po) {
                if (view != null) {
                    view.getExchangeOrderSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<ExchangeOrderBean>> po) {
                // Calls the base onError before forwarding the failure, which keeps the shared
                // RequestTask error handling.
                super.onError(po);
                if (view != null) {
                    view.failed(po);
                }
            }

            @Override
            public AppPO<List<ExchangeOrderBean>> doInBackground(Object... params) throws Exception {
                // The String passed as areaCode and the page index go unchanged to ApiManager,
                // together with a request builder from the task.
                return ApiManager.getInstance().getExchangeOrder(createRequestBuilder(),areaCode,pageIndex);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }
}
