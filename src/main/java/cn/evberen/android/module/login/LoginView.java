package cn.evberen.android.module.login;

import cn.evberen.android.base.BaseView;
import cn.evberen.android.bean.LoginInfo;

import com.drarilin.android.pojo.AppPO;

/**
 * 登录结果回调
 */

public interface LoginView extends BaseView {
    //登录
    void login(AppPO<LoginInfo> po);
    //获取验证码
    void getCode(AppPO<Void> po);
}
