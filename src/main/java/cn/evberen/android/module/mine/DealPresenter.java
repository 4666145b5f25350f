/*
 * Fetches the two paged lists for the deal view on background RequestTasks, one per list. Each
 * task sends the page number and a member id read from shared preferences under "JPUSH_KEY". When
 * a task ends or fails, it dismisses the view's loading dialog and forwards the response. attach
 * must run first because the tasks are built with mContext, and deatch clears the view and cancels
 * pending tasks.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.ReflectingBean;
import cn.evberen.android.bean.WalletDetailBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class DealPresenter implements DealListContract.Presenter {
    private Context mContext;
    /**
     * Holds only the latest task for each list, because every fetch replaces the reference. Only
     * that task can be cancelled by deatch.
     */
    private RequestTask completListRequest = null;
    private RequestTask notCompletListRequest = null;

    private DealListContract.View view;

    @Override
    public void attach(DealListContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void deatch() {
        this.view = null;

        // A task is cancelled only if it exists and is not already cancelled.
        if (completListRequest != null && !completListRequest.isCancel())
            completListRequest.cancel();

        if (notCompletListRequest != null && !notCompletListRequest.isCancel())
            notCompletListRequest.cancel();
    }

    @Override
    public void getCompletList(final int page) {
        completListRequest = new RequestTask<List<WalletDetailBean>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<WalletDetailBean>> po) {
                // view is null after deatch, so a late result is dropped rather than delivered to
                // a destroyed screen.
                if (view != null) {
                    view.dismissDialog();
                    view.getCompletListSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<WalletDetailBean>> po) {
                super.onError(po);
                if (view != null) {
                    view.dismissDialog();
                    view.failure(po);
                }
            }

            @Override
            public AppPO<List<WalletDetailBean>> doInBackground(Object... params) throws Exception {
                // Integer.parseInt throws NumberFormatException for a null or non-numeric stored
                // value, and that exception leaves doInBackground through its throws clause.
                AppPO<List<WalletDetailBean>> po = ApiManager.getInstance().selectSelrozoPdLogByMemberId(createRequestBuilder(), page, Integer.parseInt(SpUtils.getSpString(DealPresenter.this.mContext, "JPUSH_KEY")));
                return po;
            }
        };
        completListRequest.execute();
    }

    @Override
    public void getNotCompletList(final int page) {
        notCompletListRequest = new RequestTask<List<ReflectingBean>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<ReflectingBean>> po) {
                if (view != null) {
                    view.dismissDialog();
                    view.getNotCompletListSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<ReflectingBean>> po) {
                super.onError(po);
                if (view != null) {
                    view.dismissDialog();
                    view.failure(po);
                }
            }

            @Override
            public AppPO<List<ReflectingBean>> doInBackground(Object... params) throws Exception {
                // Same request shape as the finished list, sent to the pending-withdrawal endpoint
                // with the same page and member id.
                AppPO<List<ReflectingBean>> po = ApiManager.getInstance().selectSelrozoPdCashByMemberId(createRequestBuilder(), page, Integer.parseInt(SpUtils.getSpString(DealPresenter.this.mContext, "JPUSH_KEY")));
                return po;
            }
        };
        notCompletListRequest.execute();
    }
}
