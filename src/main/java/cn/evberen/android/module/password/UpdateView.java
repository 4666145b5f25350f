/*
 * Adds the result callback that UpdatePresenter calls when a password change completes.
 */
package cn.evberen.android.module.password;

import cn.evberen.android.base.BaseView;

import com.drarilin.android.pojo.AppPO;

public interface UpdateView extends BaseView {

    void result(AppPO<Void> po);
}
