/*
 * Defines the two sides of the discount screen. The view gets load, update and cancel results plus
 * loading and error prompts. The presenter is attached to a view and context, runs the load,
 * update and cancel requests, and is detached when the screen ends.
 */
package cn.evberen.android.module.marketing;

import android.content.Context;

import cn.evberen.android.bean.MoneyOffItem;
import cn.evberen.android.bean.MoneyOffRules;

import com.drarilin.android.pojo.AppPO;

import java.util.List;

public interface MoneyOffContract {

    interface View {
        void showLoading(String msg);

        void dismissLoading();

        void myMoneyOff(AppPO<MoneyOffRules> po);

        void getMoneyOffFailed(AppPO<MoneyOffRules> po);

        void updateSuccess(AppPO<Void> po);

        void cancelSuccess(AppPO<Void> po);

        void showErrorDialog(String msg);
    }

    interface Presenter {
        void attach(View mView, Context mContext);

        void getMoneyOff(String addressId);

        void updateMoneyOff(List<MoneyOffItem> list, int autoAllot);

        void cancelAct();

        void deatch();
    }
}
