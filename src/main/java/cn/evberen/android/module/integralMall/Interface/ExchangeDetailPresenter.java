/*
 * Loads a single exchange order's details and sends a confirmation for an order through
 * ApiManager, passing each response to the bound view. Each action wraps its API call in a
 * RequestTask, starts it and stores it in requestTasks so that detach can cancel whatever is still
 * pending. Detail responses go to getExchangeDetailSuccess or failed. Confirmation responses first
 * dismiss the loading indicator and then either report success or show an error dialog.
 */
package cn.evberen.android.module.integralMall.Interface;

import android.content.Context;

import cn.evberen.android.bean.ExchangeOrderBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailPresenter implements ExchangeDetailContract.Presenter {
    private ExchangeDetailContract.View view;
    private Context mContext;
    private List<RequestTask> requestTasks = new ArrayList<>();

    public ExchangeDetailPresenter(Context mContext, ExchangeDetailContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void detach() {
        // Nulling the view first means every callback below becomes a no-op once the screen has
        // detached.
        view = null;
        for (RequestTask requestTask : requestTasks) {
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }

    @Override
    public void getExchangeDetail(final long exchangeId) {
        RequestTask<ExchangeOrderBean> requestTask = new RequestTask<ExchangeOrderBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<ExchangeOrderBean> po) {
                if (view != null) {
                    view.getExchangeDetailSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<ExchangeOrderBean> po) {
                super.onError(po);
                if (view != null) {
                    view.failed(po);
                }
            }

            @Override
            public AppPO<ExchangeOrderBean> doInBackground(Object... params) throws Exception {
                // The exchangeId is passed unchanged to ApiManager together with a request builder
                // from the task's createRequestBuilder.
                return ApiManager.getInstance().getExchangeDetail(createRequestBuilder(), exchangeId);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }

    @Override
    public void confirmOrder(final long orderId, final boolean isConfirm) {
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    // dismissLoading runs on both the success path and the error path, so the
                    // view's loading state ends whichever way the confirmation finishes.
                    view.dismissLoading();
                    view.confirmOrderSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                // Base-class error handling runs before the loading indicator is dismissed and the
                // dialog is shown.
                super.onError(po);
                if (view != null) {
                    view.dismissLoading();
                    // The dialog text is the description of the message carried by the failed
                    // response, not a fixed string.
                    view.showErrorDialog(po.getMessage().getDescript());
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // orderId and isConfirm go straight to integralConfirmOrder. This presenter adds
                // no check on either value.
                return ApiManager.getInstance().integralConfirmOrder(createRequestBuilder(), orderId, isConfirm);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }
}
