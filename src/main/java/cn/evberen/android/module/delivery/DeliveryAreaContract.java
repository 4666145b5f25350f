/*
 * Defines the two halves of the courier delivery screens' presenter-view pair. A view attaches
 * itself to a Presenter, asks it for data, and gets each answer back through a matching View
 * callback that carries the AppPO response wrapper. Most fetches have separate success and failure
 * callbacks, while evaluations use one callback for both. The presenter in this document needs
 * attach before any fetch, because every request is built with the context attach stores. It needs
 * detach once the view goes away, so that late results are dropped.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;

import cn.evberen.android.bean.CourierHandlerDetail;
import cn.evberen.android.bean.CourierRestDay;
import cn.evberen.android.bean.DelieveEvaluateDataBean;
import cn.evberen.android.bean.FinishOrderToday;
import cn.evberen.android.bean.FullTimeCourier;
import cn.evberen.android.bean.SalaryDetail;
import cn.evberen.android.bean.ServiceBean;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;

import java.util.List;

public class DeliveryAreaContract {
    /**
     * Each fetch method only starts a request and returns; its result arrives later through a View
     * callback.
     */
    interface Presenter {
        /**
         *连接V层
         *
         * @param v 接口
         */
        void attach(View v, Context context);

        /**
         * 断开连接
         */
        void detach();

        /**
         * 获取骑手全职信息
         */
        void getFullTimeView();

        /**
         * 获取骑手休息天数
         */
        void getRestDays(String date);

        /**
         * 获取骑手派送信息
         */
        void getHandlerDetail(String date);

        /**
         * 获取所选日期骑手的接单数
         */
        void getOrderByDay(String date);

        /**
         * 获取所选日期骑手的工资
         */
        void getSalaryDetail(String date);

        /**
         * 获取我的钱包信息
         */
        void getDeliveryPurse();

        /**
         * 获取此骑手的收支情况
         */
        void getExpenseListTask();

        /**
         * time is a year-month string that the activity builds as year, dash and two-digit month,
         * and page counts from 1. The answer comes back through View.getData.
         */
        void getEvaluate(String time, int page);

        /**
         * Answers through View.getServiceList on success and View.getSerViceFailed on error.
         */
        void getServiceList(String date);
    }

    interface View {

        /**
         * 获取骑手全职信息成功
         */
        void deliveryAreaSuccess(AppPO<FullTimeCourier> fullTimeCourier);

        /**
         * 获取骑手全职信息失败
         */
        void deliveryAreaFailed(AppPO<FullTimeCourier> fullTimeCourier);

        /**
         * 成功获取休息天数
         */
        void restDaysSuccess(AppPO<List<CourierRestDay>> restDays);

        /**
         * 获取休息天数信息失败
         */
        void restDaysFailed(AppPO<List<CourierRestDay>> restDays);

        /**
         * 获取骑手当日派送信息成功
         */
        void handlerDetailSuccess(AppPO<CourierHandlerDetail> handlerDetail);

        /**
         * 获取骑手当日派送信息失败
         */
        void handlerDetailFailed(AppPO<CourierHandlerDetail> handlerDetail);

        /**
         * 获取骑手当日接单数成功
         */
        void getFinishOrderSuccess(AppPO<FinishOrderToday> finishOrderToday);

        /**
         * 获取骑手当日接单数失败
         */
        void getFinishOrderFailed(AppPO<FinishOrderToday> finishOrderToday);

        /**
         * 成功获取所选日期骑手的工资
         */
        void salaryDetailSuccess(AppPO<SalaryDetail> salaryDetail);

        /**
         * 获取所选日期骑手的工资失败
         */
        void salaryDetailFailed(AppPO<SalaryDetail> salaryDetail);

        /**
         * 获取骑手钱包信息
         */
        void deliveryPurseSuccess(AppPO<WalletInfoPO> walletInfoPO);

        void deliveryPurseFailed(AppPO<WalletInfoPO> walletInfoPO);

        void obtainExpenseListSuccess(AppPO<List<ExpensePO>> listAppPO);

        void obtainExpenseListFailed(AppPO<List<ExpensePO>> listAppPO);

        /**
         * The presenter calls this both for successful evaluation pages and for request errors, so
         * an implementation must handle a failed wrapper as well as a good one.
         */
        void getData(AppPO<DelieveEvaluateDataBean> list);

        void getServiceList(AppPO<ServiceBean> list);

        void getSerViceFailed(AppPO<ServiceBean> list);

        /**
         * The presenter calls this just before most result callbacks, so the loading indicator
         * closes on both success and error paths.
         */
        void dismissDialog();
    }


}
