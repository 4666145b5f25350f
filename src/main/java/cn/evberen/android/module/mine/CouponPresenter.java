/*
 * Loads coupon rules off the UI thread with a RequestTask and passes the result, or the error, to
 * the attached view. attach must run before getCouponRule, because the task is built with
 * mContext. Nothing here clears view, so the callbacks guard only against a null view.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.CouponRule;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.List;

public class CouponPresenter implements CouponListContract.Presenter {
    private Context mContext;
    private RequestTask completListRequest = null;

    private CouponListContract.View view = null;

    @Override
    public void attach(CouponListContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void deatch() {

    }

    /***
     * 获取优惠券规则
     */
    @Override
    public void getCouponRule() {
        // The task is kept only in a local variable, so nothing in this class can cancel it after
        // execute.
        RequestTask<List<CouponRule>> mRequestStore = new RequestTask<List<CouponRule>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<CouponRule>> po) {
                if (view != null)
                    view.getCouponListSuccess(po);
            }

            @Override
            public void onError(AppPO<List<CouponRule>> po) {
                // super.onError runs first so the base task's own error handling happens before
                // the view hears of it.
                super.onError(po);
                if (view != null)
                    view.failure(po);
            }

            @Override
            public AppPO<List<CouponRule>> doInBackground(Object... params) throws Exception {
                AppPO<List<CouponRule>> po = ApiManager.getInstance().getCouponRule(createRequestBuilder());
                return po;
            }
        };
        mRequestStore.execute();
    }
}
