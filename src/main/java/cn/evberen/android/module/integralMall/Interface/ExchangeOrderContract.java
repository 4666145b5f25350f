/*
 * Links the presenter that loads pages of exchange orders with the view that receives either the
 * order-list response or the failure response.
 */
package cn.evberen.android.module.integralMall.Interface;

import cn.evberen.android.bean.ExchangeOrderBean;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface ExchangeOrderContract {
    interface Presenter{
        void detach();
        void getExchangeOrder(String url,int page);
    }
    interface View{
        void getExchangeOrderSuccess(AppPO<List<ExchangeOrderBean>> po);
        void failed(AppPO<List<ExchangeOrderBean>> po);
    }
}
