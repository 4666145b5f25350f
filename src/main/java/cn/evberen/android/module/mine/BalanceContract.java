/*
 * Pairs the balance screen with its presenter: the presenter runs the requests and reports back
 * through View.
 */
package cn.evberen.android.module.mine;

import android.content.Context;

import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.RechargeItemInfo;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface BalanceContract {

    /**
     * BalanceAct implements this; BalancePresenter calls it only from finished requests and only
     * while a view is attached.
     */
    interface View {

        // 请求失败
        void failure(AppPO po);

        // 取消对话框
        void dismissDialog();

        // 获取余额成功
        void getBalanceSuccess(AppPO<PersonalProfileBean> po);

        // 获取交易记录列表
        void getDealList(AppPO<List<RechargeItemInfo>> po);

        // 设置默认充值方式成功
        void setSuccess();

        // 设置默认充值方式失败
        void setDefaultFailure();
    }

    /**
     * setDefaultPay takes 1 to enable and 0 to disable, as BalanceAct sends.
     */
    interface Presenter {

        // 依附 View
        void attach(BalanceContract.View view, Context mContext);

        // 解除 View 的绑定
        void deatch();

        // 获得余额
        void getBalance();

        // 获得交易记录
        void getDealList(int page);

        // 设置默认充值方式
        void setDefaultPay(int isOpen);

    }
}
