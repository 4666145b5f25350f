/*
 * Runs the two network calls behind the set-password screen: setting the password and requesting a
 * verification code. Each is a RequestTask whose doInBackground calls ApiManager and whose end and
 * error callbacks forward the AppPO to the view. Both tasks are stored in the same field, so
 * cancleRequest cancels only the most recently started one.
 */
package cn.evberen.android.module.password;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

public class SetPasswordPresenter implements BasePresenter {
    /**
     * Held weakly so a pending request does not keep the screen alive; callbacks that arrive after
     * the view is collected are dropped.
     */
    private WeakReference<SetPasswordView> mWeakView;
    private RequestTask<Void> mRequestSetPsd;

    public SetPasswordPresenter(SetPasswordView view) {
        mWeakView = new WeakReference<>(view);
    }

    public void setPassword(Context mContext, String mobile, String code, String password) {
        mRequestSetPsd = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                SetPasswordView view = mWeakView.get();
                if (view != null) {
                    view.result(po);
                }
            }


            @Override
            public void onError(AppPO<Void> po) {
                // The base error handling runs first, then the view's fail is called if the view
                // still exists.
                super.onError(po);

                SetPasswordView view = mWeakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                return ApiManager.getInstance().setPassword(createRequestBuilder(), mobile, code, password);
            }
        };
        mRequestSetPsd.execute();
    }

    public void requestCheckCodeTask(Context context, final String phone) {
        mRequestSetPsd = new RequestTask<Void>(context) {

            @Override
            public void onRequestEnd(AppPO<Void> po) {
                SetPasswordView view = mWeakView.get();
                if (view != null) {
                    view.getCode(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                // The fixed "password" argument is sent along with the phone in ApiManager's code
                // request.
                return ApiManager.getInstance().obtainCheckCode(createRequestBuilder(),
                        phone, "password");
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                SetPasswordView view = mWeakView.get();
                if (view != null) {
                    view.fail(po);
                }
            }
        };

        mRequestSetPsd.execute();
    }


    @Override
    public void cancleRequest() {
        // Skips a task that is already cancelled, and does nothing if no request was ever started.
        if (mRequestSetPsd != null && !mRequestSetPsd.isCancel()) {
            mRequestSetPsd.cancel();
        }
    }
}
