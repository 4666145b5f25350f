/*
 * Runs each courier data fetch as a RequestTask. doInBackground calls the matching ApiManager
 * endpoint with a fresh request builder and any date or page argument. The task's onRequestEnd or
 * onError then closes the view's loading dialog and forwards the AppPO result. Every started task
 * is kept in a list, so detach can cancel whatever is still running and drop the view reference.
 * Callbacks test the view for null, so a result that arrives after detach is ignored. attach must
 * run first, because each task is constructed with the stored context.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;

import cn.evberen.android.bean.CourierHandlerDetail;
import cn.evberen.android.bean.CourierRestDay;
import cn.evberen.android.bean.DelieveEvaluateDataBean;
import cn.evberen.android.bean.FinishOrderToday;
import cn.evberen.android.bean.FullTimeCourier;
import cn.evberen.android.bean.SalaryDetail;
import cn.evberen.android.bean.ServiceBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class DeliveryAreaPresenter implements DeliveryAreaContract.Presenter {
    /**
     * The attached view: it is null before attach and after detach, which is why every callback
     * tests it.
     */
    private DeliveryAreaContract.View view;
    /**
     * Context passed to each RequestTask constructor and used for the evaluation toast; only
     * attach sets it.
     */
    private Context mContext;

    /**
     * Tasks started since the last detach; the list only grows until detach clears it, and it
     * keeps finished tasks too.
     */
    private List<RequestTask> mRequestList = new ArrayList<>();
    @Override
    public void attach(DeliveryAreaContract.View v, Context context) {
        mContext = context;
        view = v;
    }

    @Override
    public void detach() {
        // The view is cleared first, so a task that completes before its cancel takes effect finds
        // null and does nothing.
        view = null;
        // Only tasks that are not already cancelled get cancel(). addRequest never stores null,
        // but the loop tolerates it anyway.
        for (RequestTask request : mRequestList) {
            if (request != null && !request.isCancel()) {
                request.cancel();
            }
        }
        mRequestList.clear();
    }

    /**
     * Records a started task so detach can cancel it; a null argument is ignored.
     */
    private void addRequest(RequestTask request) {
        if (request != null) {
            mRequestList.add(request);
        }
    }

    @Override
    public void getFullTimeView() {
        // Every fetch below follows this pattern: build an anonymous task, execute it, then record
        // it. The callback parameter is named date in each one; in the methods that take a date,
        // it hides the method's date string, but only inside onRequestEnd and onError.
        RequestTask<FullTimeCourier> requestTask = new RequestTask<FullTimeCourier>(mContext) {
            @Override
            public void onRequestEnd(AppPO<FullTimeCourier> date) {
                if (null != view) {
                    view.dismissDialog();
                    view.deliveryAreaSuccess(date);
                }
            }

            @Override
            public void onError(AppPO<FullTimeCourier> date) {
                // super.onError runs the base task's own error handling before the view hears of
                // the failure.
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    view.deliveryAreaFailed(date);
                }
            }

            @Override
            public AppPO<FullTimeCourier> doInBackground(Object... params) throws Exception {
                // createRequestBuilder is inherited from RequestTask, since the presenter declares
                // no such method.
                return ApiManager.getInstance().getFullTimeView(createRequestBuilder());
            }
        };
        requestTask.execute();
        // Recording happens after execute, and from then on detach can cancel the task.
        addRequest(requestTask);
    }

    @Override
    public void getRestDays(String date) {
        RequestTask<List<CourierRestDay>> requestTask = new RequestTask<List<CourierRestDay>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<CourierRestDay>> date) {
                if (null != view) {
                    view.dismissDialog();
                    view.restDaysSuccess(date);
                }
            }

            @Override
            public void onError(AppPO<List<CourierRestDay>> date) {
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    view.restDaysFailed(date);
                }
            }

            @Override
            public AppPO<List<CourierRestDay>> doInBackground(Object... params) throws Exception {
                // Here date is the method argument captured by the anonymous class. It is not
                // declared final but is never reassigned, which Java 8 and later accept.
                return ApiManager.getInstance().getRestDay(createRequestBuilder(), date);
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }

    @Override
    public void getHandlerDetail(final String date) {
        RequestTask<CourierHandlerDetail> requestTask = new RequestTask<CourierHandlerDetail>(mContext) {
            @Override
            public void onRequestEnd(AppPO<CourierHandlerDetail> date) {
                if (null != view) {
                    view.dismissDialog();
                    view.handlerDetailSuccess(date);
                }
            }

            @Override
            public void onError(AppPO<CourierHandlerDetail> date) {
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    view.handlerDetailFailed(date);
                }
            }

            @Override
            public AppPO<CourierHandlerDetail> doInBackground(Object... params) throws Exception {
                // In doInBackground no parameter hides the name, so date is the captured method
                // argument.
                return ApiManager.getInstance().getHandlerDetail(createRequestBuilder(), date);
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }

    @Override
    public void getOrderByDay(final String date) {
        RequestTask<FinishOrderToday> requestTask = new RequestTask<FinishOrderToday>(mContext) {
            @Override
            public void onRequestEnd(AppPO<FinishOrderToday> date) {
                if (null != view) {
                    view.dismissDialog();
                    view.getFinishOrderSuccess(date);
                }
            }

            @Override
            public void onError(AppPO<FinishOrderToday> date) {
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    view.getFinishOrderFailed(date);
                }
            }

            @Override
            public AppPO<FinishOrderToday> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getOrderByDay(createRequestBuilder(), date);
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }

    @Override
    public void getSalaryDetail(final String date) {
        RequestTask<SalaryDetail> requestTask = new RequestTask<SalaryDetail>(mContext) {
            @Override
            public void onRequestEnd(AppPO<SalaryDetail> date) {
                if (null != view) {
                    view.dismissDialog();
                    view.salaryDetailSuccess(date);
                }
            }

            @Override
            public void onError(AppPO<SalaryDetail> date) {
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    view.salaryDetailFailed(date);
                }
            }

            @Override
            public AppPO<SalaryDetail> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().salaryDetail(createRequestBuilder(), date);
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }

    @Override
    public void getDeliveryPurse() {
        RequestTask<WalletInfoPO> requestTask = new RequestTask<WalletInfoPO>(mContext) {
            @Override
            public void onRequestEnd(AppPO<WalletInfoPO> date) {
                if (null != view) {
                    view.dismissDialog();
                    view.deliveryPurseSuccess(date);
                }
            }

            @Override
            public void onError(AppPO<WalletInfoPO> date) {
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    view.deliveryPurseFailed(date);
                }
            }

            @Override
            public AppPO<WalletInfoPO> doInBackground(Object... params) throws Exception {
                // The wallet request takes only the request builder and no date.
                return ApiManager.getInstance().obtainMyWalletInfo(createRequestBuilder());
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }

    @Override
    public void getExpenseListTask() {
        RequestTask<List<ExpensePO>> requestTask = new RequestTask<List<ExpensePO>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<ExpensePO>> date) {
                if (null != view) {
                    view.dismissDialog();
                    view.obtainExpenseListSuccess(date);
                }
            }

            @Override
            public void onError(AppPO<List<ExpensePO>> date) {
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    view.obtainExpenseListFailed(date);
                }
            }

            @Override
            public AppPO<List<ExpensePO>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainExpenseList(createRequestBuilder());
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }

    @Override
    public void getEvaluate(final String time, final int page) {
        // Logs the requested month before the task is built.
        DebugUtils.printLogD("this time:" + time);
        RequestTask<DelieveEvaluateDataBean> requestTask = new RequestTask<DelieveEvaluateDataBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<DelieveEvaluateDataBean> data) {
                // Evaluation is the only fetch that checks isSucceeded itself. A completed but
                // unsuccessful reply shows the server's error description as a toast, never
                // reaches the view, and leaves the view's dialog open.
                if (data.isSucceeded()) {
                    if (null != view) {
                        view.dismissDialog();
                        view.getData(data);
                    }
                } else {
                    // The qualifier DeliveryAreaPresenter.this reaches the presenter's stored
                    // context from inside the anonymous task.
                    ToastUtil.showToast(DeliveryAreaPresenter.this.mContext, data.getError().getDescript());
                }
            }

            @Override
            public void onError(AppPO<DelieveEvaluateDataBean> date) {
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    // A request error goes to the same getData callback as a success, because the
                    // view has no separate evaluation failure method.
                    view.getData(date);
                }
            }

            @Override
            public AppPO<DelieveEvaluateDataBean> doInBackground(Object... params) throws Exception {
                // page is passed before time here, the reverse of this method's parameter order.
                return ApiManager.getInstance().getDeliveryEvaluate(createRequestBuilder(), page, time);
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }

    @Override
    public void getServiceList(final String date) {
        RequestTask<ServiceBean> requestTask = new RequestTask<ServiceBean>(mContext) {
            @Override
            public void onRequestEnd(AppPO<ServiceBean> date) {
                if (null != view) {
                    view.dismissDialog();
                    // View.getServiceList shares this method's name, but it is the view's success
                    // callback.
                    view.getServiceList(date);
                }
            }

            @Override
            public void onError(AppPO<ServiceBean> date) {
                super.onError(date);
                if (null != view) {
                    view.dismissDialog();
                    view.getSerViceFailed(date);
                }
            }

            @Override
            public AppPO<ServiceBean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getServiceList(createRequestBuilder(), date);
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }
}
