/*
 * Pairs the coupon list screen with its presenter; View receives the loaded rules or the failure.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.CouponRule;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface CouponListContract {

    interface View{

        // 请求失败
        void failure(AppPO po);

        // 取消 加载框
        void dismissLoading();

        // 获取抵扣券规则成功
        void getCouponListSuccess(AppPO<List<CouponRule>> po);
    }

    /**
     * CouponListAct calls attach, then getCouponRule, and calls deatch on destroy.
     */
    interface Presenter{
        void attach(CouponListContract.View view, Context mContext);

        void deatch();

        void getCouponRule();

    }
}
