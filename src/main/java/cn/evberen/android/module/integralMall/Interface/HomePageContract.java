/*
 * Connects the presenter that loads the integral mall home page with the view that receives the
 * page data or the failure response.
 */
package cn.evberen.android.module.integralMall.Interface;

import cn.evberen.android.bean.IntegralMallBean;

import com.drarilin.android.pojo.AppPO;

public interface HomePageContract {
    interface Presenter{
        void getIntegralHomePage(String url);
        void detach();
    }
    interface View{
        void getIntegralSuccess(AppPO<IntegralMallBean> po);
        void failure(AppPO<IntegralMallBean> po);
    }
}
