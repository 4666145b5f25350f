/*
 * Callback through which WalletPresenter hands the balance response to its screen.
 */
package cn.evberen.android.module.depositCash;

import cn.evberen.android.bean.UserInfoBean;

import com.drarilin.android.pojo.AppPO;

public interface WalletView {
    void getMerchantBalanceCallback(AppPO<UserInfoBean> po);
}
