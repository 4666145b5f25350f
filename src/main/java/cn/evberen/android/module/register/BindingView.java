/*
 * Callbacks a binding screen implements to receive each BindingPresenter outcome; fail comes
 * through BaseView.
 */
package cn.evberen.android.module.register;

import cn.evberen.android.base.BaseView;
import cn.evberen.android.bean.LoginInfo;

import com.drarilin.android.pojo.AppPO;

public interface BindingView extends BaseView{

    void bindingPhoneResult(AppPO<Void> po);

    void bindingWXResult(AppPO<Void> po);

    void addProfileResult(AppPO<Void> po);
    void loginSuccess(AppPO<LoginInfo> po);
}
