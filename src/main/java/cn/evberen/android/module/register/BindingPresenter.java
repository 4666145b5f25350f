/*
 * Runs the network calls behind the binding and profile screen. Each public method wraps one
 * ApiManager request in an anonymous RequestTask, stores it in mRequestCheckCodeTask and starts it
 * with execute(). Results go back to the BindingView held through a weak reference, so every
 * callback re-reads the view and skips delivery once it has been collected. Success goes to the
 * view's result method for that operation; getCodeByPhone has none. Failures go to fail: onError
 * passes the returned po, and doOnException passes AppPO.getErrorResult(). cancleRequest cancels
 * whichever task is held at that moment and drops the context.
 */
package cn.evberen.android.module.register;

import android.content.Context;
import android.util.Log;

import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.LoginInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.drarilin.android.pojo.WeChatUserInfoPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class BindingPresenter implements BasePresenter {
    /**
     * Context given to each RequestTask constructor except unicoLogin's, whose own parameter
     * shadows this field; cancleRequest sets it to null.
     */
    private Context mContext;
    /**
     * Every request method overwrites this field, so it holds only the most recently started task,
     * and that task is the only one cancleRequest can reach.
     */
    private RequestTask mRequestCheckCodeTask;
    /**
     * Weak so the presenter does not keep the screen reachable; every callback must call get() and
     * check for null before using the view.
     */
    private WeakReference<BindingView> weakView;

    public BindingPresenter(Context mContext, BindingView mBindView) {
        this.mContext = mContext;
        weakView = new WeakReference<BindingView>(mBindView);
    }

    @Override
    public void cancleRequest() {
        // Skips a task that was never created or is already cancelled.
        if (null != mRequestCheckCodeTask && !mRequestCheckCodeTask.isCancel()) {
            mRequestCheckCodeTask.cancel();
        }
        mContext = null;
    }

    /**
     * Asks for a verification code for phone with the purpose string "bind". onRequestEnd is
     * empty, so the view hears only about failures from this request.
     */
    public void getCodeByPhone(final String phone) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {

            }

            @Override
            public AppPO<Void> doInBackground(Object... params)
                    throws Exception {
                return ApiManager.getInstance().obtainCheckCode(
                        createRequestBuilder(), phone, "bind");
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                // An exception carries no AppPO, so the view receives the generic
                // AppPO.getErrorResult() instead of a server response.
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.fail(AppPO.getErrorResult());
                }
            }
            @Override
            public void onError(AppPO<Void> po) {
                // Keeps the base class handling first, then forwards the server's po to the view.
                super.onError(po);
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.fail(po);
                }
            }
        };
        mRequestCheckCodeTask.execute();
    }

    /**
     * Binds phone, verified by code, to the account and sends the stored auth object along with
     * it; the outcome arrives in bindingPhoneResult.
     */
    public void bindingPhone(final String code, final String phone) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.bindingPhoneResult(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params)
                    throws Exception {
                // Read inside the task rather than when the method is called, so the request uses
                // whatever auth object is stored at the moment it runs.
                WeChatReqAuthPO wxPo = ApiManager.getInstance().getAppPreferences().getWeChatReqAuthPO();
                return ApiManager.getInstance().bindingPhone(
                        createRequestBuilder(), code, phone,wxPo);
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.fail(AppPO.getErrorResult());
                }
            }
            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.fail(po);
                }
            }
        };
        mRequestCheckCodeTask.execute();
    }

    /**
     * Links the openId and unionId pair to the account. The sex, avatar URL and nickname come from
     * the user info inside the stored auth object, and the mobile number comes from the "oldphone"
     * preference entry.
     */
    public void bindingWX(final String openId, final String unionId) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.bindingWXResult(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params)
                    throws Exception {

                // Chains getWeChatReqAuthPO().getWeChatUserInfoPO(), so both the stored auth
                // object and its user info must be present when this runs.
                WeChatUserInfoPO  wxPo = ApiManager.getInstance().getAppPreferences().getWeChatReqAuthPO().getWeChatUserInfoPO();
                // Reads the preference through the application instance rather than through
                // mContext.
                String mobile = SpUtils.getSpString(MyShopApplication.getInstance(), "oldphone");
                return ApiManager.getInstance().bindingWX(
                        createRequestBuilder(), openId,unionId, wxPo.getSex(),wxPo.getHeadimgurl(),wxPo.getNickname(),mobile);
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.fail(AppPO.getErrorResult());
                }
            }
            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.fail(po);
                }
            }
        };
        mRequestCheckCodeTask.execute();
    }

    /**
     * Saves nickName and avatar as the profile and reports back through addProfileResult; a local
     * avatar is uploaded before the profile call.
     */
    public void addProfile(final String nickName, final String avatar) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.addProfileResult(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params)
                    throws Exception {
                String avatarPath = avatar;
                if (!avatar.startsWith("http://")){
                    String resultKey = ApiManager.getInstance().uploadImageQN(createRequestBuilder(), avatar);
                    avatarPath = "http://images.example/" + resultKey;
                }
                Log.i("上传图片", "doInBackground: ");
                // Builds a fresh request builder for this second call instead of reusing the one
                // from the upload.
                return ApiManager.getInstance().alertProfile(
                        createRequestBuilder(),  avatarPath, nickName,-1);
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.fail(AppPO.getErrorResult());
                }
            }
            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                BindingView regView = weakView.get();
                if (regView != null) {
                    regView.fail(po);
                }
            }
        };
        mRequestCheckCodeTask.execute();
    }

    /**
     * Performs the union login and hands the LoginInfo result to the view's loginSuccess. The
     * mContext parameter shadows the field, so both the task and the ADCODE lookup use the
     * caller's context. parameters must hold at least four entries.
     */
    public void unicoLogin(final Context mContext, final WeChatReqAuthPO mWeChatReqAuthPO, final Object... parameters) {
        mRequestCheckCodeTask = new RequestTask<LoginInfo>(mContext) {
            @Override
            public void onRequestEnd(AppPO<LoginInfo> po) {
                BindingView view = weakView.get();
                if (view != null) {
                    view.loginSuccess(po);
                }
            }

            @Override
            public AppPO<LoginInfo> doInBackground(Object... params) throws Exception {
                // Each parameter is turned into text with + "". For example, (a, b, 3, null) is
                // sent as "a", "b", "3", "null", after the stored ADCODE value.
                return ApiManager.getInstance().unionLogin(
                    createRequestBuilder(), SpUtils.getSpString(mContext, "ADCODE"),
                    parameters[0] + "",
                    parameters[1] + "",
                    parameters[2] + "",
                    parameters[3] + "",
                    mWeChatReqAuthPO);
            }

            @Override
            public void onError(AppPO<LoginInfo> po) {
                super.onError(po);
                BindingView view = weakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                BindingView view = weakView.get();
                if (view != null) {
                    view.fail(AppPO.getErrorResult());
                }
            }

            // Unlike the other tasks, this one also reports server errors to fail, then returns
            // whatever the base handler decides.
            @Override
            public boolean onHandlerServerError(AppPO<LoginInfo> po) {
                BindingView view = weakView.get();
                if (view != null) {
                    view.fail(po);
                }
                return super.onHandlerServerError(po);
            }
        };
        mRequestCheckCodeTask.execute();
    }



}
