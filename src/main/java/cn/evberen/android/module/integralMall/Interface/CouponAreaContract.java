/*
 * Defines the two sides of the coupon area screen: a presenter that loads coupon pages, and a view
 * that receives each success or failure response.
 */
package cn.evberen.android.module.integralMall.Interface;

import cn.evberen.android.bean.CouponBean;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface CouponAreaContract {
    interface Presenter{
        void getIntegralCoupon(String url,int page);
        void detach();
    }
    interface View{
        void getCouponSuccess(AppPO<List<CouponBean>> po);
        void failed(AppPO<List<CouponBean>> po);
    }
}
