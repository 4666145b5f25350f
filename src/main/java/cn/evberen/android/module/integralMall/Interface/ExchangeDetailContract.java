/*
 * Defines the presenter actions for one exchange order, which are loading its details and
 * confirming it, and the view callbacks that each outcome is routed to.
 */
package cn.evberen.android.module.integralMall.Interface;

import cn.evberen.android.bean.ExchangeOrderBean;

import com.drarilin.android.pojo.AppPO;

public interface ExchangeDetailContract {
    interface Presenter{
        void detach();
        void getExchangeDetail(long exchangeId);
        void confirmOrder(long orderId,boolean isConfirm);
    }
    interface View{
        void getExchangeDetailSuccess(AppPO<ExchangeOrderBean> po);
        void failed(AppPO<ExchangeOrderBean> po);
        void confirmOrderSuccess(AppPO<Void> po);
        void dismissLoading();
        void showErrorDialog(String error);
    }
}
