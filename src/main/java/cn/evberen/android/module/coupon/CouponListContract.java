/*
 * Contract between the coupon list screen and its presenter: the presenter runs the coupon queries
 * and reports each result or error back through the View callbacks.
 */
package cn.evberen.android.module.coupon;

import android.content.Context;

import cn.evberen.android.bean.MineCouponInfo;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface CouponListContract {
    interface View {
        void getCouponListSuccess(AppPO<List<MineCouponInfo>> result);

        void getSelectCouponSuccess(AppPO<List<MineCouponInfo>> result);

        void dismissLoading();

        void showLoading(String message);

        void showErrorDialog(String message);

    }

    interface Presenter {
        /**
         * attach must come before any query, since requests are built with the context given here;
         * deatch cancels pending requests.
         */
        void attach(View view, Context context);

        void deatch();

        void getCouponListByType(int index, boolean isAvailability);

        void getSelectCouponList(int shopId, double money,boolean ifManJian, boolean ifPackageMall);

    }
}
