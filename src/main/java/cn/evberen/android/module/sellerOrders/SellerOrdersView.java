/*
 * Declares the callbacks a screen implements to receive SellerOrdersPresenter results, one success
 * and one failure method per request, each given the server's AppPO; the Void-typed ones carry no
 * payload.
 */
package cn.evberen.android.module.sellerOrders;

import cn.evberen.android.bean.DelieveInfo;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.SellerOrderState;

import com.drarilin.android.pojo.AppPO;

public interface SellerOrdersView {

    void mallOrdersSuccess(AppPO<SellerOrderState> po);

    void mallOrdersFailed(AppPO<SellerOrderState> po);

    void getOrderDetailSuccess(AppPO<OrderDetail> po);

    void getOrderDetailFailed(AppPO<OrderDetail> po);

    void receivedSuccess(AppPO<Void> po);

    void receivedFail(AppPO<Void> po);

    void refuseSuccess(AppPO<Void> po);

    void refuseFail(AppPO<Void> po);

    void handleSuccess(AppPO<Void> po);

    void handleFail(AppPO<Void> po);

    void cancelOrderSuccess(AppPO<Void> po);

    void cancelOrderFail(AppPO<Void> po);

    void sendGoodsSuccess(AppPO<Void> po);

    void sendGoodsFail(AppPO<Void> po);

    /**
     * getInfoSuccess and getrFail receive the outcome of getDelieveInfoData.
     */
    void getInfoSuccess(AppPO<DelieveInfo> po);

    void getrFail(AppPO<DelieveInfo> po);

}
