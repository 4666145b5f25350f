/*
 * Callbacks through which SetPasswordPresenter reports set-password and verification-code results.
 */
package cn.evberen.android.module.password;

import cn.evberen.android.base.BaseView;

import com.drarilin.android.pojo.AppPO;

public interface SetPasswordView extends BaseView {

    void result(AppPO<Void> po);

    void getCode(AppPO<Void> po);
}
