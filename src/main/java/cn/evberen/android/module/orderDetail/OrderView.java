/*
 * Declares the callbacks an order-detail screen implements to receive results. Each order
 * operation (detail load, cancel, logistics location lookup, fund, confirm, returns, urge, again,
 * refund reasons and return reasons) has a success method and a failure method. Both take the
 * AppPO wrapper typed by that operation's payload, with Void where no data comes back.
 */
package cn.evberen.android.module.orderDetail;

import cn.evberen.android.bean.LogisticLocation;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.RefundReason;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface OrderView {
    void getOrderDetailSuccess(AppPO<OrderDetail> t);

    void getOrderDetailFailed(AppPO<OrderDetail> t);

    void CancelOrderSuccessCB(AppPO<Void> t);

    void CancelOrderFailedCB(AppPO<Void> t);

    void getLocationByIdSuccess(AppPO<LogisticLocation> t);

    void getLocationByIdFailed(AppPO<LogisticLocation> t);

    void fundSuccess(AppPO<Void> t);

    void fundFailed(AppPO<Void> t);

    void confirmSuccess(AppPO<Void> t);

    void confirmFailed(AppPO<Void> t);

    void returnsSuccess(AppPO<Void> t);

    void returnsFailed(AppPO<Void> t);

    void urgeSuccess(AppPO<Void> t);

    void urgeFailed(AppPO<Void> t);

    void againSuccess(AppPO<Void> t);

    void againFailed(AppPO<Void> t);

    /**
     * Refund reasons and return reasons share the same List<RefundReason> payload type.
     */
    void refundReasonSuccess(AppPO<List<RefundReason>> t);

    void refundReasonFailed(AppPO<List<RefundReason>> t);

    void returnReasonSuccess(AppPO<List<RefundReason>> t);

    void returnReasonFailed(AppPO<List<RefundReason>> t);
}
