/*
 * Declares the result callbacks for courier requests as small nested interfaces. Most pair a
 * success and a failure method that take the same AppPO-wrapped payload, and IDeliveryEvaluate has
 * only getData. The delivery activities carry the same method names through
 * DeliveryAreaContract.View.
 */
package cn.evberen.android.module.delivery;

import cn.evberen.android.bean.CourierHandlerDetail;
import cn.evberen.android.bean.CourierRestDay;
import cn.evberen.android.bean.DelieveEvaluateDataBean;
import cn.evberen.android.bean.FinishOrderToday;
import cn.evberen.android.bean.FullTimeCourier;
import cn.evberen.android.bean.SalaryDetail;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;

import java.util.List;

/**
 * 接口
 */

public interface IDeliveryAreaView {

    /**
     * Expense list results. Both methods take the list wrapper, so a failure still arrives as an
     * AppPO.
     */
    interface IExpenseList {
        void obtainExpenseListSuccess(AppPO<List<ExpensePO>> po);

        void obtainExpenseListFailed(AppPO<List<ExpensePO>> po);
    }

    /**
     * 余粮回调
     */
    interface IDeliveryPurse {
        void deliveryPurseSuccess(AppPO<WalletInfoPO> po);

        void deliveryPurseFailed(AppPO<WalletInfoPO> po);
    }


    /**
     * 工资明细回调
     */

    interface ISalaryDetail {
        void salaryDetailSuccess(AppPO<SalaryDetail> po);

        void salaryDetailFailed(AppPO<SalaryDetail> po);
    }

    /**
     * 投递完成订单回调
     */

    interface IFinishOrderToday {

        void getFinishOrderSuccess(AppPO<FinishOrderToday> po);

        void getFinishOrderFailed(AppPO<FinishOrderToday> po);

    }


    /**
     * 接单确认回调
     */

    interface IHandlerDetail {
        void handlerDetailSuccess(AppPO<CourierHandlerDetail> po);

        void handlerDetailFailed(AppPO<CourierHandlerDetail> po);
    }


    /**
     * 请假休息的请求的回调
     */

    interface IRestDaysDetail {
        void restDaysSuccess(AppPO<List<CourierRestDay>> po);

        void restDaysFailed(AppPO<List<CourierRestDay>> po);
    }


    /**
     * 派送范围回调
     */

    interface IDeliveryArea {
        void deliveryAreaSuccess(AppPO<FullTimeCourier> po);

        void deliveryAreaFailed(AppPO<FullTimeCourier> po);
    }

    /**
     * A single result method with no separate failure callback.
     */
    interface IDeliveryEvaluate {

        void getData(AppPO<DelieveEvaluateDataBean> po);

    }
}
