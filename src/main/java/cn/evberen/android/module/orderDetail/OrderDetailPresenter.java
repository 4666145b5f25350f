/*
 * Runs the order-detail screen's server calls off the UI thread and reports each outcome to an
 * attached OrderView. attachView must be called before any request method, because every
 * RequestTask is built with the stored Context; detach clears the view and context and cancels the
 * tracked tasks. Each request method builds an anonymous RequestTask: its doInBackground calls an
 * ApiManager endpoint, onRequestEnd passes the AppPO to a success callback, and onError runs the
 * base handling and then a failure callback. The method then sets the task's dialogs and executes
 * it, and most methods also record it with addRequest. Every view callback is skipped while view
 * is null.
 */
package cn.evberen.android.module.orderDetail;

import android.app.Activity;
import android.content.Context;

import cn.evberen.android.bean.BuyerOrderList;
import cn.evberen.android.bean.LogisticLocation;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.RefundReason;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class OrderDetailPresenter {
    /**
     * Null until attachView is called and again after detach; every callback tests it before use.
     */
    private OrderView view;
    private Context mContext;
    /**
     * Tasks started by this presenter, kept so that detach can cancel the ones still running; the
     * list only grows until detach empties it.
     */
    private List<RequestTask> requestSet = new ArrayList<>();

    public void attachView(OrderView orderView, Context context) {
        view = orderView;
        mContext = context;
    }

    /**
     * view is cleared before the cancel loop, so a task that finishes before its cancel takes
     * effect finds view null and skips the callback. Tasks already cancelled are passed over, and
     * the list is emptied so that a later attachView starts with no old tasks.
     */
    public void detach() {
        view = null;
        mContext = null;
        for (RequestTask request : requestSet) {
            if (request != null && !request.isCancel()) {
                request.cancel();
            }
        }
        requestSet.clear();
    }

    /**
     * Null tasks are dropped here, so the list holds only tasks that detach can cancel.
     */
    private void addRequest(RequestTask request) {
        if (request != null) {
            requestSet.add(request);
        }
    }


    /**
     * Asks the server to confirm the order with the given id and reports the result to
     * confirmSuccess or confirmFailed; only the error dialog is enabled, so no progress dialog is
     * requested.
     */
    public void confirmOrder(final int orderId) {
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.confirmSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                // super.onError runs first, so the base task's own error handling completes before
                // the view callback.
                super.onError(po);
                if (view != null) {
                    view.confirmFailed(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // doInBackground runs on the worker thread, and createRequestBuilder is inherited
                // from RequestTask.
                return ApiManager.getInstance().orderConfirm(createRequestBuilder(), orderId);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
        // The task is recorded after execute; detach will cancel it if it has not already been
        // cancelled.
        addRequest(mRequestStore);
    }


    /**
     * orderId arrives as a String and is parsed inside doInBackground, so a non-numeric value
     * makes Integer.parseInt throw on the worker thread, not in the caller.
     */
    public void orderRefund(final String orderId, final String reason_info, final String buyer_message) {
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.fundSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    view.fundFailed(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderRefund(createRequestBuilder(), Integer.parseInt(orderId), reason_info, buyer_message);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.setShowProgressDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * On success the task opens the next order-detail screen for the same id, finishes the current
     * activity and only then notifies the view. mContext must therefore be an Activity, or the
     * cast in onRequestEnd throws ClassCastException.
     */
    public void cancelOrder(final String orderIder, final BuyerOrderList orderInfo) {
        // The loading dialog opens before the request starts and is dismissed in onRequestEnd and onError.
        ToastUtil.showLodingDialog(mContext, "");
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();
                OrderDetailThreeAct.comeHere(mContext, orderIder);
                ((Activity)mContext).finish();
                if (view != null) {
                    view.CancelOrderSuccessCB(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.CancelOrderFailedCB(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // The id is parsed here as well, so a non-numeric orderIder fails on the worker
                // thread.
                return ApiManager.getInstance().buyerOrderCancel(createRequestBuilder(), Integer.parseInt(orderIder));
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.setShowProgressDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * Here the order id is already an int, and the reason id and texts are passed to the endpoint
     * exactly as given.
     */
    public void orderReturns(final int order_id, final String reason_id, final String reason_info, final String buyer_message) {
        RequestTask<Void> mRequestOrder = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.returnsSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    view.returnsFailed(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderReturns(createRequestBuilder(), order_id, reason_id, reason_info, buyer_message);
            }
        };
        mRequestOrder.setShowErrorDialog(true);
        mRequestOrder.execute();
        addRequest(mRequestOrder);
    }

    /**
     * Loads the list of return reasons; orderRefundReason below makes the same kind of request for
     * refund reasons and reports through its own pair of callbacks.
     */
    public void orderReturnsReason() {
        RequestTask<List<RefundReason>> mRequestReason = new RequestTask<List<RefundReason>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<RefundReason>> po) {
                if (view != null) {
                    view.returnReasonSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<RefundReason>> po) {
                super.onError(po);
                if (view != null) {
                    view.returnReasonFailed(po);
                }
            }

            @Override
            public AppPO<List<RefundReason>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderReturnsReason(createRequestBuilder());
            }
        };
        mRequestReason.setShowErrorDialog(true);
        mRequestReason.execute();
        addRequest(mRequestReason);
    }

    public void orderRefundReason() {
        RequestTask<List<RefundReason>> mRequestReason = new RequestTask<List<RefundReason>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<RefundReason>> po) {
                if (view != null) {
                    view.refundReasonSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<RefundReason>> po) {
                super.onError(po);
                if (view != null) {
                    view.refundReasonFailed(po);
                }
            }

            @Override
            public AppPO<List<RefundReason>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().orderRefundReason(createRequestBuilder());
            }
        };
        mRequestReason.setShowErrorDialog(true);
        mRequestReason.execute();
        addRequest(mRequestReason);
    }

    public void orderUrge(final String orderId) {
        // Shows a loading dialog with a fixed message before the request and dismisses it on
        // either outcome; on success it also shows a toast before notifying the view.
        ToastUtil.showLodingDialog(mContext, "正催促");
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();
                ToastUtil.showToast(mContext, "已经帮你催促商家发货");
                if (view != null) {
                    view.urgeSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.urgeFailed(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().doUrgeOrder(createRequestBuilder(), orderId);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * Fetches the full order detail for the screen and hands the AppPO to getOrderDetailSuccess;
     * the error dialog is on and no progress dialog is requested.
     */
    public void getOrderInfoByOrderId(final String orderId) {
        RequestTask<OrderDetail> mRequestStore = new RequestTask<OrderDetail>(mContext) {
            @Override
            public void onRequestEnd(AppPO<OrderDetail> po) {
                if (view != null) {
                    view.getOrderDetailSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<OrderDetail> po) {
                super.onError(po);
                if (view != null) {
                    view.getOrderDetailFailed(po);
                }
            }

            @Override
            public AppPO<OrderDetail> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getOrderDetailById(createRequestBuilder(), orderId);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * Fetches the current location for a shipment by its logistics id and reports it through
     * getLocationByIdSuccess or getLocationByIdFailed.
     */
    public void getLocationOfDelivery(String logisticId) {
        RequestTask<LogisticLocation> mRequestStore = new RequestTask<LogisticLocation>(mContext) {
            @Override
            public void onRequestEnd(AppPO<LogisticLocation> po) {
                if (view != null) {
                    view.getLocationByIdSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<LogisticLocation> po) {
                super.onError(po);
                if (view != null) {
                    view.getLocationByIdFailed(po);
                }
            }

            @Override
            public AppPO<LogisticLocation> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getLogisticsOfLocation(createRequestBuilder(), logisticId);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
    }

    /**
     * Asks the server to repeat an earlier order, identified only by orderId in the call below,
     * and reports to againSuccess or againFailed.
     */
    public void buyAgain(int orderId, String storeId) {
        RequestTask<Void> mRequestOrder = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                if (view != null) {
                    view.againSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                if (view != null) {
                    view.againFailed(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().buyAgain(createRequestBuilder(),orderId);
            }
        };
        mRequestOrder.setShowErrorDialog(true);
        mRequestOrder.execute();
        addRequest(mRequestOrder);
    }
}
