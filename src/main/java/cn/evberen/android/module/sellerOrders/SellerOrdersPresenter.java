/*
 * Sends seller order requests through ApiManager and reports each outcome to an attached
 * SellerOrdersView. Every public action builds an anonymous RequestTask with three parts:
 * doInBackground makes one ApiManager call, onRequestEnd hands the AppPO to the view's success
 * method, and onError runs the base handler and then calls the view's failure method. attach must
 * come first, because the tasks and loading dialogs use the stored Context. detach nulls the view
 * so late results are dropped, and it cancels every task recorded by addRequest. The four
 * order-changing actions show a loading dialog before the call and dismiss it on either outcome.
 */
package cn.evberen.android.module.sellerOrders;

import android.content.Context;

import cn.evberen.android.bean.DelieveInfo;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.SellerOrderState;
import cn.evberen.android.config.AppConfig;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class SellerOrdersPresenter {

    /**
     * Set by attach and never cleared, so it is still passed to new tasks and dialogs after
     * detach.
     */
    private Context mContext;
    /**
     * Null before attach and after detach; every callback checks it, so results that arrive then
     * are ignored.
     */
    private SellerOrdersView view;
    /**
     * Holds every task started since the last detach, whether or not it has finished, so detach
     * can cancel the ones still running.
     */
    private List<RequestTask> mRequestList = new ArrayList<>();

    /**
     * Call this before any request method, otherwise the tasks are constructed with a null
     * Context.
     */
    public void attach(Context cxt, SellerOrdersView sellerOrdersView) {
        this.mContext = cxt;
        this.view = sellerOrdersView;
    }

    public void detach() {
        // The view is cleared before cancelling, so a callback that fires during cancellation
        // already finds it null.
        this.view = null;
        // 取消所有请求
        for (RequestTask request : mRequestList) {
            // Skips tasks already cancelled so each is cancelled at most once; then the list is
            // emptied for the next attach.
            if (request != null && !request.isCancel()) {
                request.cancel();
            }
        }
        mRequestList.clear();
    }

    /**
     * Null tasks are ignored; each task is added right after execute, and nothing removes finished
     * ones before detach.
     */
    private void addRequest(RequestTask request) {
        if (request != null) {
            mRequestList.add(request);
        }
    }

    /**
     * state and curPage go to the server unchanged, and the store key comes from AppConfig, not
     * from the caller.
     */
    public void getMallOrders(String state, int curPage) {
        RequestTask<SellerOrderState> requestTask = new RequestTask<SellerOrderState>
                (mContext) {
            @Override
            public void onRequestEnd(final AppPO<SellerOrderState> po) {
                if (view != null) {
                    view.mallOrdersSuccess(po);
                }
            }

            @Override
            public AppPO<SellerOrderState> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getMallOrders(createRequestBuilder(), AppConfig.getStoreKey(), state,
                        curPage);
            }

            @Override
            public void onError(AppPO<SellerOrderState> po) {
                // The base error handling runs before the view is told, in every failure callback
                // of this class.
                super.onError(po);
                if (view != null) {
                    view.mallOrdersFailed(po);
                }
            }
        };
        requestTask.execute();
        addRequest(requestTask);
    }

    /**
     * 根据id获取物流信息
     */
    public void getDelieveInfoData(final String id) {
        // Unlike the other requests, this task is built on the application instance rather than
        // the attached Context.
        RequestTask<DelieveInfo> mRequest = new RequestTask<DelieveInfo>(MyShopApplication.getInstance()) {
            @Override
            public void onRequestEnd(AppPO<DelieveInfo> po) {
                if (view != null) {
                    view.getInfoSuccess(po);
                }
            }


            @Override
            public void onError(AppPO<DelieveInfo> po) {
                super.onError(po);
                if (view != null) {
                    view.getrFail(po);
                }
            }

            @Override
            public AppPO<DelieveInfo> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getDelieveDetailById(createRequestBuilder(), id);
            }
        };
        mRequest.execute();
        addRequest(mRequest);
    }

    /**
     * The store key is a parameter here, while the order-changing actions read it from AppConfig.
     */
    public void getSellerOrderDetail(final String storeKey, final String orderId) {
        RequestTask<OrderDetail> mRequestStore = new RequestTask<OrderDetail>(mContext) {
            @Override
            public void onRequestEnd(AppPO<OrderDetail> po) {
                // Dismisses the shared loading dialog on success even though this method shows
                // none itself.
                ToastUtil.dissMissDialog();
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
                return ApiManager.getInstance().getSellerOrderDetail(createRequestBuilder(), storeKey, orderId);
            }
        };
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * 已接单
     *
     * @param orderId
     */
    public void receiveOrder(final String orderId) {
        // The dialog opens before the task is built, and both outcome callbacks below close it.
        ToastUtil.showLodingDialog(mContext, "正在接单");
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.receivedSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.receivedFail(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // Argument order is store key then order id, unlike handleRefuseRequest and
                // sendGoods, which pass the order id first.
                return ApiManager.getInstance().receivedOrder(createRequestBuilder(), AppConfig.getStoreKey(), orderId);
            }
        };
        // The four order-changing actions turn on the error dialog; the read requests above leave
        // the task's default.
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * 拒绝接单
     *
     * @param orderId
     */
    public void refuseOrder(final String orderId) {
        ToastUtil.showLodingDialog(mContext, " ");
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.refuseSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.refuseFail(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().refuseOrder(createRequestBuilder(), AppConfig.getStoreKey(), orderId);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * 售后操作 同意或拒绝
     *
     * @param refund_type
     */
    public void handleRefuseRequst(final String orderId, final String refund_type) {
        ToastUtil.showLodingDialog(mContext, " ");
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.handleSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.handleFail(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // The order here is orderId, store key, refund_type, matching ApiManager's
                // parameter order for this call.
                return ApiManager.getInstance().handleRefuseRequest(createRequestBuilder(), orderId, AppConfig
                        .getStoreKey(), refund_type);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    public void sellerCancelOrder(final String orderId) {
        ToastUtil.showLodingDialog(mContext, "正在取消订单");
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.cancelOrderSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.cancelOrderFail(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // The only order-changing call that sends no store key, just the order id.
                return ApiManager.getInstance().sellerCancelOrder(createRequestBuilder(), orderId);
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

    /**
     * 发货 确认订单
     *
     * @param orderId
     */
    public void sendGoods(final String orderId) {
        ToastUtil.showLodingDialog(mContext, "正在发货");
        RequestTask<Void> mRequestStore = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.sendGoodsSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                ToastUtil.dissMissDialog();
                if (view != null) {
                    view.sendGoodsFail(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // Passes orderId before the store key, the reverse of receivedOrder and
                // refuseOrder.
                return ApiManager.getInstance().sendGoods(createRequestBuilder(), orderId, AppConfig.getStoreKey());
            }
        };
        mRequestStore.setShowErrorDialog(true);
        mRequestStore.execute();
        addRequest(mRequestStore);
    }

}
