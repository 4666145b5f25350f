/*
 * Defines how the gift area screen asks for a page of integral gifts and receives either the gift
 * list or the failure response.
 */
package cn.evberen.android.module.integralMall.Interface;

import cn.evberen.android.bean.GiftBean;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface GiftAreaContract {
    interface Presenter{
        void getIntegralGift(String code,int page);
        void detach();
    }
    interface View{
        void getGiftSuccess(AppPO<List<GiftBean>> po);
        void failed(AppPO<List<GiftBean>> po);
    }
}
