/*
 * Runs the phone-registration requests for a RegisterView. Each public method builds an anonymous
 * RequestTask whose doInBackground calls ApiManager and whose callbacks hand the AppPO result back
 * to the view. The view is held only through a WeakReference, so every callback re-reads it and
 * skips delivery once it is gone. All three request methods store their task in the one field
 * mRequestCheckCodeTask. cancleRequest cancels the task stored there and then drops the Context.
 */
package cn.evberen.android.module.register;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

public class RegisterPresenter implements BasePresenter {
    private Context mContext;
    /**
     * Weak so a pending request does not keep the view alive; every callback must null-check get()
     * before using it.
     */
    private WeakReference<RegisterView> weakView;

    public RegisterPresenter(Context mContext, RegisterView baseView) {
        this.mContext = mContext;
        weakView = new WeakReference<>(baseView);
    }


    @Override
    public void cancleRequest() {
        if (mRequestCheckCodeTask != null && !mRequestCheckCodeTask.isCancel()) {
            mRequestCheckCodeTask.cancel();
        }
        // Cleared after cancelling, so a request method called afterwards would construct its
        // RequestTask with a null Context.
        mContext = null;
    }



    /**
     * Shared by all request methods: each new call overwrites it, so only the most recent task is
     * reachable from cancleRequest.
     */
    private RequestTask mRequestCheckCodeTask;
    public void getCodeByPhone(String phoneNumber) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                RegisterView regView = weakView.get();
                if (regView != null)
                    regView.getCodeResult(po);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {

                // The "register" argument is sent to the check-code API alongside the number;
                // SafePswPresenter sends "safePassword" instead.
                return ApiManager.getInstance().obtainCheckCode(createRequestBuilder(), phoneNumber, "register");
            }
        };
        mRequestCheckCodeTask.execute();
    }

    public void register(String code,String mobile,String psw) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                RegisterView regView = weakView.get();
                if (regView != null)
                    regView.registerResult(po);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {

                // Unlike the check-code request, this one is built from
                // createEmptyRequestBuilder().
                return ApiManager.getInstance().register(createEmptyRequestBuilder(), code, mobile,psw);
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);

                // Exceptions reach fail with AppPO.getErrorResult(), onError passes the returned
                // AppPO to fail, and onRequestEnd sends its AppPO to registerResult.
                RegisterView regView = weakView.get();
                if (regView != null)
                    regView.fail(AppPO.getErrorResult());
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);

                RegisterView regView = weakView.get();
                if (regView != null)
                    regView.fail(po);
            }
        };
        mRequestCheckCodeTask.execute();
    }


    public void bindingWX(String code,String mobile) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                RegisterView regView = weakView.get();
                if (regView != null)
                    regView.registerResult(po);
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {

                return null;
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);

                RegisterView regView = weakView.get();
                // Here exceptions and errors both go to registerResult rather than fail, so the
                // view must inspect the AppPO to tell them apart.
                if (regView != null)
                    regView.registerResult(AppPO.getErrorResult());
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);

                RegisterView regView = weakView.get();
                if (regView != null)
                    regView.registerResult(po);
            }
        };
        mRequestCheckCodeTask.execute();
    }

}
