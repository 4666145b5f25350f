/*
 * Callbacks a register screen implements to receive the check-code and registration results as
 * AppPO objects.
 */
package cn.evberen.android.module.register;

import cn.evberen.android.base.BaseView;

import com.drarilin.android.pojo.AppPO;

public interface RegisterView extends BaseView {


    void getCodeResult(AppPO<Void> po);

    void registerResult(AppPO<Void> po);
}
