/*
 * Drives the money-off screen's three server calls: loading the rules for an activity id,
 * submitting edited rules with a discount, and cancelling the activity. Each call builds a one-off
 * RequestTask that shows a loading dialog before it runs, fetches through ApiManager in its
 * background step, and hands the result or failure to the attached view. Every started task is
 * kept in requestSet so deatch can cancel the ones still live. attach must run first, because each
 * task is built with the stored Context and reports to the stored view.
 */
package cn.evberen.android.module.marketing;

import android.content.Context;

import cn.evberen.android.bean.MoneyOffItem;
import cn.evberen.android.bean.MoneyOffRules;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class MoneyOffPresenter implements MoneyOffContract.Presenter {
    /**
     * Gains one entry per request started; deatch walks the whole list and skips entries already
     * cancelled.
     */
    private List<RequestTask> requestSet = new ArrayList<>();
    private MoneyOffContract.View view;
    private Context mContext;

    @Override
    public void attach(MoneyOffContract.View v, Context con) {
        this.view = v;
        this.mContext = con;
    }

    @Override
    public void deatch() {
        for (RequestTask request : requestSet) {
            if (request != null && !request.isCancel()) {
                request.cancel();
            }
        }
    }

    @Override
    public void getMoneyOff(final String actId) {
        RequestTask<MoneyOffRules> task = new RequestTask<MoneyOffRules>(mContext) {
            @Override
            public void onRequestEnd(AppPO<MoneyOffRules> appPO) {
                // Callbacks check view because it stays null until attach runs.
                if (null != view) {
                    view.dismissLoading();
                    view.myMoneyOff(appPO);
                }
            }

            @Override
            public AppPO<MoneyOffRules> doInBackground(Object... params) throws Exception {
                // The background step sends the activity id plus the string stored under the
                // JPUSH_KEY preference, or an empty string if none is stored.
                return ApiManager.getInstance().getMoneyOff(this.createRequestBuilder(), actId, SpUtils.getSpString("JPUSH_KEY", ""));
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (null != view) {
                    view.showLoading(" ");
                }
            }

            @Override
            public void onError(AppPO<MoneyOffRules> po) {
                super.onError(po);
                // Every failure dismisses the loading dialog and notifies the view.
                if (null != view) {
                    view.dismissLoading();
                    view.getMoneyOffFailed(po);
                }
            }
        };
        task.execute();
        // The task is recorded after execute, so deatch can still reach it while it is running.
        requestSet.add(task);
    }

    @Override
    public void updateMoneyOff(final List<MoneyOffItem> rules, final int discount) {
        RequestTask<Void> task = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> appPO) {
                if (null != view) {
                    view.dismissLoading();
                    view.updateSuccess(appPO);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {

                // Sends the edited rules and discount unchanged, along with the same preference
                // string and a fixed 1.
                return ApiManager.getInstance().updateMoneyOff(createRequestBuilder(), 1, SpUtils.getSpString("JPUSH_KEY", ""), rules, discount);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (null != view) {
                    view.showLoading("提交中");
                }
            }

            // Unlike getMoneyOff, a failure here is not passed back to the view as data; the
            // description of the response message is shown in an error dialog instead.
            @Override
            public void onError(AppPO<Void> appPO) {
                super.onError(appPO);
                if (null != view && appPO.getMessage() != null) {
                    view.dismissLoading();
                    view.showErrorDialog(appPO.getMessage().getDescript());
                }
            }
        };
        task.execute();
        requestSet.add(task);
    }

    @Override
    public void cancelAct() {
        RequestTask<Void> task = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> appPO) {
                if (null != view) {
                    view.dismissLoading();
                    view.cancelSuccess(appPO);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // Takes no activity id; the request carries only the fixed 1 and the stored
                // preference string, as in updateMoneyOff.
                return ApiManager.getInstance().cancelAct(createRequestBuilder(), 1, SpUtils.getSpString("JPUSH_KEY", ""));
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (null != view) {
                    view.showLoading("提交中");
                }
            }

            @Override
            public void onError(AppPO<Void> appPO) {
                super.onError(appPO);
                if (null != view && appPO.getMessage() != null) {
                    view.dismissLoading();
                    view.showErrorDialog(appPO.getMessage().getDescript());
                }
            }
        };
        task.execute();
        requestSet.add(task);
    }
}
