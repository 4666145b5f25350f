/*
 * Runs the network side of login: unicoLogin and requestCheckCodeTask each build a RequestTask
 * that calls ApiManager in the background. Each task reports success or error to the LoginView
 * held through a weak reference. The static initLogin is called by the view after a successful
 * login; it spreads the returned data into ApiManager preferences, AppConfig and shared
 * preferences, then switches location upload on or off and broadcasts a login event. cancleRequest
 * stops whichever of the two most recent tasks is still running.
 */
package cn.evberen.android.module.login;

import android.content.Context;

import cn.evberen.android.Service.LocationService;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.base.BaseView;
import cn.evberen.android.bean.LoginInfo;
import cn.evberen.android.bean.MallData;
import cn.evberen.android.bean.Message;
import cn.evberen.android.config.AppConfig;

import com.drarilin.android.Constant;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * 登录的请求网络的处理
 */

public class LoginPresenter implements BasePresenter {
    /**
     * Held weakly so a pending request does not keep the activity alive. Callbacks are silently
     * dropped once the view has been collected.
     */
    private WeakReference<LoginView> mWeakView;


    /**
     * 发送验证码请求
     */
    private RequestTask<Void> mRequestCheckCodeTask;

    /**
     * 发送登录请求
     */
    private RequestTask mRequestLogin;

    public LoginPresenter(BaseView baseView) {
        // The cast makes construction throw ClassCastException when the given view is not a
        // LoginView.
        this.mWeakView = new WeakReference<LoginView>((LoginView) baseView);
    }

    /**
     * 统一登录：微信登录、密码登录、验证码登录
     *
     * @param parameters 登录方式、手机号、验证码、密码
     */
    public void unicoLogin(final Context mContext, final WeChatReqAuthPO mWeChatReqAuthPO, final Object... parameters) {
        // Each call replaces mRequestLogin, so cancleRequest can only stop the most recent login.
        mRequestLogin = new RequestTask<LoginInfo>(mContext) {
            @Override
            public void onRequestEnd(AppPO<LoginInfo> appPO) {
                LoginView view = mWeakView.get();
                if (view != null) {
                    view.login(appPO);
                }
            }

            @Override
            public AppPO<LoginInfo> doInBackground(Object... params) throws Exception {
                // Parameters become strings by concatenation, so a null slot is sent as the text
                // "null", and fewer than four parameters throw ArrayIndexOutOfBoundsException
                // here. The region code comes from the ADCODE preference.
                return ApiManager.getInstance().unionLogin(
                        createRequestBuilder(), SpUtils.getSpString(mContext, "ADCODE"),
                        "" + parameters[0], "" + parameters[1],
                        "" + parameters[2], "" + parameters[3], mWeChatReqAuthPO);
            }

            @Override
            public void onError(AppPO<LoginInfo> appPO) {
                // The base error handling runs before the view's fail callback.
                super.onError(appPO);
                LoginView view = mWeakView.get();
                if (view != null) {
                    view.fail(appPO);
                }
            }
        };
        mRequestLogin.execute();
    }

    /**
     * 请求登录验证码
     */
    public void requestCheckCodeTask(Context mContext, final String mobile) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> appPO) {
                LoginView view = mWeakView.get();
                if (view != null) {
                    view.getCode(appPO);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // Requests a code for the "login" purpose with the mobile number exactly as given.
                return ApiManager.getInstance().obtainCheckCode(
                        createRequestBuilder(), mobile, "login");
            }

            @Override
            public void onError(AppPO<Void> appPO) {
                super.onError(appPO);
                LoginView view = mWeakView.get();
                if (view != null) {
                    //登录验证码返回结果的处理
                    view.fail(appPO);
                }
            }
        };
        mRequestCheckCodeTask.execute();
    }

    /**
     * 取消网络请求
     */
    @Override
    public void cancleRequest() {
        // The null checks cover tasks that were never started, and tasks that are already
        // cancelled are left alone.
        if (mRequestLogin != null && !mRequestLogin.isCancel()) {
            mRequestLogin.cancel();
        }
        if (mRequestCheckCodeTask != null && !mRequestCheckCodeTask.isCancel()) {
            mRequestCheckCodeTask.cancel();
        }
    }

    /**
     * 登录成功之后，数据初始化
     */
    public static void initLogin(Context mContext, AppPO<LoginInfo> result) {
        SpUtils.writeSp(mContext, "isClick", false);
        // Calls logoutInlogin before storing the new common and user data, so the old session is
        // cleared before the new one is written.
        ApiManager.getInstance().logoutInlogin();
        ApiManager.getInstance().getAppPreferences().setCommonData(result.getData().getCommonData());
        ApiManager.getInstance().setLocalUserProfilePO(result.getData().getUserData());
        MallData mallData;
        //登录成功之后商城的信息的处理
        if (result.getData().getMallData() == null) {
            mallData = new MallData();
        } else {
            mallData = result.getData().getMallData();
        }
        ApiManager.getInstance().getAppPreferences().setMallData(mallData);
        if (result.getData().getMallData() != null) {
            AppConfig.key = result.getData().getMallData().getKey();
            AppConfig.store_name = result.getData().getMallData().getStore_name();
            AppConfig.store_id = result.getData().getMallData().getStore_id();
        }
        // The login key is cleared first so that a response without member data leaves no key from
        // an earlier account.
        AppConfig.setLoginKey("");
        if (result.getData().getMemberData() != null) {
            AppConfig.setLoginKey(result.getData().getMemberData().getKey());
        }
        if (result.getData().getMemberData() != null) {
            SpUtils.writeSp(mContext, "JPUSH_KEY", result.getData().getMemberData().getMember_id());
            SpUtils.writeSp(mContext, "rytoken", result.getData().getMemberData().getRy_token());//融云token数据存储
            SpUtils.writeSp(mContext, "isOpenId", result.getData().getMemberData().isOpenId());
        }
        SpUtils.writeSp(mContext, "UPLOAD_TOKEN", result.getData().getCommonData().getSelrozoUploadToken());
        AppUtil.onUmengEventRecord(Constant.UmengEventId.doUserLogin);
        // The saved phone prefills both login forms the next time LoginActivity opens.
        SpUtils.writeSp(mContext, "oldphone", result.getData().getUserData().getMobile());
        //保存快递员信息
        ApiManager.getInstance().getAppPreferences().setVerifyPO(result.getData().getCourierData());
        //审核通过且可派件时开启位置上传，否则关闭
        if (ApiManager.getInstance().isLogin()) {
            VerifyPO v = ApiManager.getInstance().getAppPreferences().getVerifyPO();
            if (null != v && ValidateStatus.approved.equals(v.getValidateStatus()) && v.isDelivery()) {
                LocationService.startLocation(mContext);
            } else {
                LocationService.stopLocation(mContext);
            }
        } else {
            LocationService.stopLocation(mContext);
        }
        //通知其他界面登录成功
        EventBus.getDefault().post(new Message("login"));
        // Reads back the token written above. With no member data, it is whatever was stored
        // earlier, or empty.
        MyShopApplication.getInstance().connect(SpUtils.getSpString("rytoken", ""));//融云链接
        if (!result.getData().getCommonData().isPasswordFlag() || result.getData().getCommonData().isWeChatBinded()) {
        }
    }

}
