/*
 * Runs the unbind and send-code requests for a RemoveBindView as background tasks and passes their
 * outcome back to it. The view is held through a weak reference, so once it has been collected it
 * is skipped rather than called. Both requests are stored in one field, so cancleRequest reaches
 * only the task started last.
 */
package cn.evberen.android.module.personalInfo;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

public class RemoveBindPresent implements BasePresenter {
    private Context mContext;
    /**
     * Weak so that a pending request does not keep the screen alive; every callback checks get()
     * for null.
     */
    private WeakReference< RemoveBindView> mWeak;
    private RequestTask<Void> mRequestUnbind;


    public RemoveBindPresent(Context mContext, RemoveBindView base) {
        this.mContext = mContext;
        this.mWeak = new WeakReference<>(base);
    }

    /**
     * 解除绑定
     *
     * @param mobile
     * @param code
     */
    public void unbind(final String mobile, final String code) {
        mRequestUnbind = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                RemoveBindView view = mWeak.get();
                if (view != null) {
                    view.result(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // Runs in the background with the mobile and code captured from the caller,
                // unchanged.
                return ApiManager.getInstance().unBindingWX(createRequestBuilder(), mobile, code);
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                RemoveBindView view = mWeak.get();
                if (view != null) {
                    view.fail(po);
                }
            }
        };
        mRequestUnbind.execute();
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getCode(final String phone) {
        // Replaces any unbind task held in the field; that earlier task keeps running but can no
        // longer be reached by cancleRequest.
        mRequestUnbind = new RequestTask<Void>(mContext) {
            // On success the view is told nothing; it hears from this request only through
            // onError.
            @Override
            public void onRequestEnd(AppPO<Void> po) {
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // The fixed "bind" argument is passed as is with the phone number.
                return ApiManager.getInstance().obtainCheckCode(createRequestBuilder(), phone, "bind");
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                RemoveBindView view = mWeak.get();
                if (view != null) {
                    view.fail(po);
                }
            }
        };
        mRequestUnbind.execute();
    }

    @Override
    public void cancleRequest() {
        // Skips the call when no task has started or the latest one is already cancelled.
        if (mRequestUnbind != null && !mRequestUnbind.isCancel()) {
            mRequestUnbind.cancel();
        }
    }
}
