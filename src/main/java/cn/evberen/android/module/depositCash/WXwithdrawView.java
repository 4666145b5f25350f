/*
 * Declares the callbacks, each taking an AppPO response, that a withdrawal screen implements: one
 * failure hook and six result methods for the requests named by each method.
 */
package cn.evberen.android.module.depositCash;

import cn.evberen.android.bean.UserInfoBean;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;

public interface WXwithdrawView {

    void fail(AppPO po);

    void selectSelrozoMemberById(AppPO<UserInfoBean> po);

    void insertSelrozoPdCash(AppPO<String> po);

    void withDrawWxDelieve(AppPO<ExpensePO> po);

    void delievebindWX(AppPO<Void> po);

    void getDelieveWalletInfo(AppPO<WalletInfoPO> po);

    void storeBindWX(AppPO<String> po);
}
