/*
 * Screen callbacks for code and reset results; fail comes from BaseView.
 */
package cn.evberen.android.module.login;

import cn.evberen.android.base.BaseView;

import com.drarilin.android.pojo.AppPO;

public interface ForgetPsdView extends BaseView{
    void getCode(AppPO<Void> po);

    void result(AppPO<Void> po);
}
