/*
 * Defines the two sides of the coupon purchase screen: the presenter starts the order, coupon-rule
 * and payment work, and the view receives each request's success or failure.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.CouponRule;
import cn.evberen.android.bean.RechargePayResult;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

import rx.Observable;

public interface RechargeContract {
    interface Presenter{
        void recharge( double rechargeAmount, String payType);
        /**
         * Returns an Observable whose payment runs only once it is subscribed.
         */
        Observable<String> handlePay(RechargePayResult phone);
        void getCouponRules();
        void attach(View view, Context mContext);
        void deatch();
    }

    interface View {
        void rechargeSuccess(AppPO<RechargePayResult> po);
        void rechargeFailure(AppPO<RechargePayResult> po);
        void getCouponRuleSuccess(AppPO<List<CouponRule>> po);
        void getCouponRulefailure(AppPO po);


    }
}
