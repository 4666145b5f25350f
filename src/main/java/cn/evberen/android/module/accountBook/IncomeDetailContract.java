/*
 * Declares both sides of the income detail screen: the view receives a result or failure, and the
 * presenter requests and detaches.
 */
package cn.evberen.android.module.accountBook;

import cn.evberen.android.bean.BalanceDetail;

import com.drarilin.android.pojo.AppPO;

public class IncomeDetailContract {
    interface View {
        void balanceDetailSuccess(AppPO<BalanceDetail> po);

        void failed(AppPO po);
    }

    interface Present {
        void balanceDetail(String dateTime, String type, int profileOnePayId);

        void detach();
    }
}
