/*
 * Loads one page of integral coupons through ApiManager and passes the response to the bound view.
 * Each getIntegralCoupon call builds a RequestTask, starts it and stores it in requestTasks so
 * that detach can cancel any task still pending. The view field is state shared with the task
 * callbacks. Detach sets it to null, so responses that arrive afterwards are dropped instead of
 * reaching a view that has gone.
 */
package cn.evberen.android.module.integralMall.Interface;

import android.content.Context;

import cn.evberen.android.bean.CouponBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class CouponAreaPresenter implements CouponAreaContract.Presenter {
    private CouponAreaContract.View view;
    private Context mContext;
    /**
     * Holds every task this presenter has started. Finished tasks stay in the list, so detach
     * checks isCancel before cancelling each one.
     */
    private List<RequestTask> requestTasks = new ArrayList<>();

    public CouponAreaPresenter(Context mContext, CouponAreaContract.View view) {
        this.mContext = mContext;
        this.view = view;
    }

    @Override
    public void detach() {
        // The view is cleared before the tasks are cancelled, so a callback that fires during
        // cancellation sees null and skips the view.
        view = null;
        for (RequestTask requestTask : requestTasks) {
            if (requestTask != null && !requestTask.isCancel()) {
                requestTask.cancel();
            }
        }
    }

    @Override
    public void getIntegralCoupon(final String areaCode, final int pageIndex) {
        RequestTask<List<CouponBean>> requestTask = new RequestTask<List<CouponBean>>(mContext) {

            @Override
            public void onRequestEnd(AppPO<List<CouponBean>> po) {
                if (view != null) {
                    view.getCouponSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<CouponBean>> po) {
                // The RequestTask base-class error handling runs first, and the view is told
                // afterwards.
                super.onError(po);
                if (view != null) {
                    view.failed(po);
                }
            }

            @Override
            public AppPO<List<CouponBean>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getIntegralCoupon(createRequestBuilder(), areaCode, pageIndex);
            }
        };
        requestTask.execute();
        requestTasks.add(requestTask);
    }
}
