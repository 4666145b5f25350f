/*
 * Defines the presenter call that loads a page of integral detail entries and the view callbacks
 * for its success or failure.
 */
package cn.evberen.android.module.integralMall.Interface;

import cn.evberen.android.bean.IntegralDetailBean;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface IntegralDetailContract {
    interface Presenter{
        void getIntegralDetail(int page);
        void detach();
    }
    interface View{
        void getDetailSuccess(AppPO<List<IntegralDetailBean>> po);
        void failed(AppPO<List<IntegralDetailBean>> po);
    }
}
