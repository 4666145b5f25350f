/*
 * Callbacks through which WithdrawCashPresenter hands results to BankCardActivity: one each for
 * the member and wallet loads, one each for the store and delieve withdrawal successes, and fail
 * for errors.
 */
package cn.evberen.android.module.depositCash;

import cn.evberen.android.bean.UserInfoBean;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;

public interface BankCardView {
    void storeBankselectSelrozoMemberById(AppPO<UserInfoBean> po);

    void storeinsertSelrozoPdCash(AppPO<String> po);

    void requestWalletInfoTask(AppPO<WalletInfoPO> po);

    void delieveBankWithdraw(AppPO<ExpensePO> po);

    void fail(AppPO po);
}
