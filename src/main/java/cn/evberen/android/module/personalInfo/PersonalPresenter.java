/*
 * Runs the profile screen's network calls as RequestTask instances. Each task makes its API call
 * in doInBackground and hands the result to the PersonlInfoView held through a WeakReference,
 * skipping delivery once that view has been collected. getpersonalData loads the profile,
 * alertData saves a nickname, alertAvert uploads an image and then saves the profile with its URL,
 * and bindingWX links WeChat using stored auth data. cancleRequest cancels any tasks that are
 * still referenced and drops the context.
 */
package cn.evberen.android.module.personalInfo;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.PersonalProfileBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WeChatUserInfoPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class PersonalPresenter implements BasePresenter {
    private Context mContext;
    /**
     * A weak reference, so a pending task does not keep a finished screen alive; every callback
     * checks it for null before use.
     */
    private WeakReference<PersonlInfoView> weakView;
    private RequestTask<PersonalProfileBean> mRequestKeyWord;
    private RequestTask<Void> unbindRequest;
    /**
     * Shared by alertData and alertAvert, so it points only to the newer of the two, and
     * cancleRequest can cancel only that one.
     */
    private RequestTask<Void> mRequestalert;
    private RequestTask<Void> mRequestCheckCodeTask;

    public PersonalPresenter(Context mContext, PersonlInfoView baseView) {
        this.mContext = mContext;
        weakView = new WeakReference<PersonlInfoView>(baseView);
    }

    @Override
    public void cancleRequest() {
        if (mRequestKeyWord != null && !mRequestKeyWord.isCancel()) {
            mRequestKeyWord.cancel();
        }
        if (unbindRequest != null && !unbindRequest.isCancel()) {
            unbindRequest.cancel();
        }
        if (mRequestalert != null && !mRequestalert.isCancel()) {
            mRequestalert.cancel();
        }
        if (mRequestCheckCodeTask != null && !mRequestCheckCodeTask.isCancel()) {
            mRequestCheckCodeTask.cancel();
        }
        // After this call, tasks created by later calls receive a null context.
        if (mContext != null) {
            mContext = null;
        }
    }

    public void bindingWX(final String openId, final String unionId) {
        mRequestCheckCodeTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.bindSuccesss(po);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                //获取微信信息
                WeChatUserInfoPO wxPo = ApiManager.getInstance().getAppPreferences()
                        .getWeChatReqAuthPO().getWeChatUserInfoPO();
                //获取手机号
                String mobile = SpUtils.getSpString(MyShopApplication.getInstance(), "oldphone");
                return ApiManager.getInstance().bindingWX(createRequestBuilder(),
                        openId, unionId, wxPo.getSex(), wxPo.getHeadimgurl(), wxPo.getNickname(), mobile);
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.fail(AppPO.<Void>getErrorResult());
                }
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.fail(po);
                }
            }
        };
        mRequestCheckCodeTask.execute();
    }

    /**
     * Written on the background thread by alertAvert and read in onRequestEnd; it keeps the last
     * uploaded image URL from one request to the next.
     */
    private String urlacert;

    public void alertData(final String names, final String avarts) {
        mRequestalert = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    // When an avatar is given, the view receives urlacert, which holds the URL
                    // from the latest alertAvert upload on this presenter, or null if none has
                    // run; a null avatar reports null.
                    regView.save(po, avarts == null ? null : urlacert);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // avarts is sent unchanged, so an existing avatar URL stays as it is while the
                // name is updated.
                return ApiManager.getInstance().alertProfile(createRequestBuilder(), avarts, names, -1);
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.fail(AppPO.<Void>getErrorResult());
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        mRequestalert.execute();
    }

    public void alertAvert(final String names, final String avarts) {
        mRequestalert = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.save(po, avarts == null ? null : urlacert);
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                // The local file is uploaded first, and the returned key is appended to a fixed
                // URL prefix to form the avatar address saved in the profile.
                String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(), avarts);
                if (key == null) {
                    // If the upload returns no key, the profile is not saved and the view is told
                    // it failed.
                    throw new Exception("image upload returned no key");
                }
                urlacert = "http://images.example/" + key;
                return ApiManager.getInstance().alertProfile(createRequestBuilder(), urlacert, names, -1);
            }

            @Override
            protected void doOnException(Exception exception) {
                super.doOnException(exception);
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.fail(AppPO.<Void>getErrorResult());
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        mRequestalert.execute();
    }

    public void getpersonalData() {
        mRequestKeyWord = new RequestTask<PersonalProfileBean>(mContext) {

            @Override
            public void onRequestEnd(AppPO<PersonalProfileBean> po) {
                // Dismisses the loading dialog before delivery, even when the view is already
                // gone.
                ToastUtil.dissMissDialog();
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.getPersonl(po);
                }
            }

            @Override
            public AppPO<PersonalProfileBean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPersonalProfile(createRequestBuilder());
            }

            @Override
            protected void doOnException(Exception exception) {
                // Exceptions are delivered to getPersonl as an error result instead of going to
                // fail.
                super.doOnException(exception);
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.getPersonl(AppPO.<PersonalProfileBean>getErrorResult());
                }
            }

            @Override
            public void onError(AppPO<PersonalProfileBean> po) {
                // Server-reported errors go to fail, which shows their description in a dialog.
                super.onError(po);
                PersonlInfoView regView = weakView.get();
                if (regView != null) {
                    regView.fail(po);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        mRequestKeyWord.execute();
    }

}
