/*
 * Loads one page of evaluations for a goods item in the background and hands the outcome to a
 * view. The presenter holds that view only weakly. Each getData() call builds a new request and
 * stores it in mRequest, so cancleRequest() cancels only the most recent one. Success goes to
 * result(), and both error responses and exceptions go to fail().
 */
package cn.evberen.android.module.evaluate;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.base.BaseView;
import cn.evberen.android.bean.GoodsEvaluateBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;
import java.util.List;

public class EvaluatePresenter implements BasePresenter {
    private RequestTask mRequest;
    /**
     * The weak reference keeps pending requests from holding the view alive. Once the view is
     * collected, callbacks are dropped.
     */
    private WeakReference<EvaluateView> weakView;

    public EvaluatePresenter(BaseView baseView) {
        // The cast requires the given view to implement EvaluateView; any other BaseView throws
        // ClassCastException here.
        weakView = new WeakReference<EvaluateView>((EvaluateView) baseView);
    }

    public void getData(final Context mContext, final int page, final int requestType, final Object... parameters) {
        mRequest = new RequestTask<List<GoodsEvaluateBean>>(mContext) {

            @Override
            public void onRequestEnd(AppPO<List<GoodsEvaluateBean>> po) {
                EvaluateView bView = weakView.get();
                if (bView != null) {
                    bView.result(po);
                }
            }

            @Override
            public void onError(AppPO<List<GoodsEvaluateBean>> po) {
                super.onError(po);
                EvaluateView bView = weakView.get();
                if (bView != null) {
                    bView.fail(po);
                }
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                EvaluateView bView = weakView.get();
                if (bView != null) {
                    // An exception is turned into a generic error result, so the view handles just
                    // one failure path.
                    bView.fail(AppPO.getErrorResult());
                }
            }

            @Override
            public AppPO<List<GoodsEvaluateBean>> doInBackground(Object... params) throws Exception {
                // The first extra parameter must be an Integer goods id. The page argument is
                // passed through unchanged.
                return ApiManager.getInstance().getGoodsEvalueList(createRequestBuilder(), (Integer) parameters[0], page);
            }
        };
        mRequest.execute();
    }

    @Override
    public void cancleRequest() {
        if (mRequest != null) {
            // cancel() is skipped for a request that is already cancelled.
            if (!mRequest.isCancel()) {
                mRequest.cancel();
            }
        }
    }
}
