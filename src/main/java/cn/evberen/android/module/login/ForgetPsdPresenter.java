/*
 * Presenter for the forgot-password screen. It builds a RequestTask per action, either requesting
 * a verification code or resetting the password, and runs it with execute. Results go back through
 * a weakly held ForgetPsdView: success to getCode or result, and failure to fail. Both actions
 * store their task in the same field, so cancleRequest cancels only the most recently started one.
 */
package cn.evberen.android.module.login;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

public class ForgetPsdPresenter implements BasePresenter {
    /**
     * Weak so a pending request does not keep the screen alive. Every callback checks for null and
     * drops the result if the view is gone.
     */
    private WeakReference<ForgetPsdView> mWeakView;
    /**
     * Shared by both requests; each new call overwrites it.
     */
    private RequestTask<Void> mRequestReset;

    public ForgetPsdPresenter(ForgetPsdView view){
        mWeakView = new WeakReference<>(view);
    }

    /**
     * Sends mobile, code and password through ApiManager.forgetPsd with an empty request builder,
     * then calls result on success or fail on error.
     */
    public void resetPsd(Context mContext, final String mobile, final String code, final String password){
        mRequestReset = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ForgetPsdView view = mWeakView.get();
                if (view != null) {
                    view.result(po);
                }

            }

            @Override
            public void onError(AppPO<Void> po) {
                // The base error handling runs first, then the view's fail callback.
                super.onError(po);
                ForgetPsdView view = mWeakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().forgetPsd(createEmptyRequestBuilder(),mobile,code,password);
            }
        };
        mRequestReset.execute();
    }

    /**
     * Requests a verification code for mobile through obtainCheckCode, passing the literal
     * "password" as its third argument and a full request builder rather than an empty one.
     */
    public void requestCheckCodeTask(Context mContext, final String mobile) {
        mRequestReset = new RequestTask<Void>(mContext) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                ForgetPsdView view = mWeakView.get();
                if (view != null) {
                    view.getCode(po);
                }

            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainCheckCode(createRequestBuilder(), mobile, "password");
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                ForgetPsdView view = mWeakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }
        };
        mRequestReset.execute();
    }

    /**
     * Does nothing when no task was started or the stored task is already cancelled.
     */
    @Override
    public void cancleRequest() {
        if (mRequestReset != null && !mRequestReset.isCancel()) {
            mRequestReset.cancel();
        }
    }
}
