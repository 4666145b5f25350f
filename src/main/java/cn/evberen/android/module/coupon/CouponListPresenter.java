/*
 * Runs the two coupon queries on background tasks and passes the results to the attached view.
 * Each task calls ApiManager in doInBackground. On success it hides the loading indicator and
 * hands over the whole AppPO; on failure it shows the error description when there is one. Every
 * started task is kept in requestSet so deatch can cancel those still running.
 */
package cn.evberen.android.module.coupon;

import android.content.Context;

import cn.evberen.android.bean.MineCouponInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class CouponListPresenter implements CouponListContract.Presenter {
    private CouponListContract.View view;
    private Context mContext;
    private List<RequestTask> requestSet = new ArrayList<>();

    @Override
    public void attach(CouponListContract.View view, Context context) {
        this.view = view;
        this.mContext = context;
    }

    @Override
    public void deatch() {
        // Cancels each recorded task that isn't already cancelled; the view and context references
        // are left in place.
        for (RequestTask task : requestSet) {
            if (task != null && !task.isCancel()) {
                task.cancel();
            }
        }
    }

    @Override
    public void getCouponListByType(final int pageIndex, final boolean isAvailability) {
        // The page index and availability flag are captured as finals and sent to ApiManager
        // together with a builder from createRequestBuilder.
        RequestTask<List<MineCouponInfo>> task = new RequestTask<List<MineCouponInfo>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<MineCouponInfo>> result) {
                // The view is notified only when attached, and loading is dismissed before the
                // result is delivered.
                if (view != null) {
                    view.dismissLoading();
                    view.getCouponListSuccess(result);
                }
            }

            @Override
            public AppPO<List<MineCouponInfo>> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().getCouponListByType(createRequestBuilder(), pageIndex, isAvailability);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (view != null) {

                }
            }

            @Override
            public void onError(AppPO<List<MineCouponInfo>> po) {
                super.onError(po);
                if (view != null) {
                    // With no message, nothing is shown and the loading indicator is left as it
                    // is.
                    if (po.getMessage() != null) {
                        view.dismissLoading();
                        view.showErrorDialog(po.getMessage().getDescript());
                    }
                }

            }
        };
        // The task is recorded so deatch can reach it.
        task.execute();
        requestSet.add(task);

    }

    @Override
    public void getSelectCouponList(final int shopId, final double money, final boolean ifManJian,final boolean ifPackageMall) {
        // Same flow as getCouponListByType, but the shop id, amount and two flags go to
        // getSelectCouponList and the result goes to getSelectCouponSuccess.
        RequestTask<List<MineCouponInfo>> task = new RequestTask<List<MineCouponInfo>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<MineCouponInfo>> result) {
                if (view != null) {
                    view.dismissLoading();
                    view.getSelectCouponSuccess(result);
                }
            }

            @Override
            public AppPO<List<MineCouponInfo>> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().getSelectCouponList(createRequestBuilder(), shopId, money,  ifManJian,  ifPackageMall);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (view != null) {
                }
            }

            @Override
            public void onError(AppPO<List<MineCouponInfo>> po) {
                super.onError(po);
                if (view != null) {
                    if (po.getMessage() != null) {
                        view.dismissLoading();
                        view.showErrorDialog(po.getMessage().getDescript());
                    }
                }

            }
        };
        task.execute();
        requestSet.add(task);
    }
}
