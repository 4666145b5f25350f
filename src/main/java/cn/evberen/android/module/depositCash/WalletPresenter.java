/*
 * Fetches the current member's account data in the background for a WalletView and delivers it
 * through getMerchantBalanceCallback. The view is held weakly, so a closed screen can be collected
 * while a request is in flight, and the result is dropped if the view is gone. cancleRequest stops
 * the latest request and releases the context.
 */
package cn.evberen.android.module.depositCash;

import android.content.Context;

import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.UserInfoBean;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;

import java.lang.ref.WeakReference;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class WalletPresenter implements BasePresenter {
    private Context context;
    private WeakReference<WalletView> weakView;
    /**
     * Only the latest request is kept, so cancleRequest can stop only that one.
     */
    private RequestTask<UserInfoBean> mRequestUserInfo;

    public WalletPresenter(Context mContext, WalletView baseView) {
        this.context = mContext;
        this.weakView = new WeakReference<WalletView>(baseView);

    }

    @Override
    public void cancleRequest() {
        if (mRequestUserInfo != null && !mRequestUserInfo.isCancel())
            mRequestUserInfo.cancel();
        // Clears the context so the presenter no longer holds the screen's Context once cancelled.
        context = null;
    }

    public void getMerchantBalance(){
        mRequestUserInfo = new RequestTask<UserInfoBean>(context) {

            @Override
            protected void doOnException(Exception exception) {
                // Closes the wait dialog the activity opened, since on failure no callback reaches
                // the view.
                ToastUtil.dissMissDialog();
            }

            @Override
            public void onRequestEnd(AppPO<UserInfoBean> po) {
                WalletView wea = weakView.get();
                if (wea != null) {
                    wea.getMerchantBalanceCallback(po);
                }
            }

            @Override
            public AppPO<UserInfoBean> doInBackground(Object... params) throws Exception {
                // The member id is the "JPUSH_KEY" preference string parsed as an int; a
                // non-numeric value makes parseInt throw inside doInBackground.
                return ApiManager.getInstance().selectSelrozoMemberById(createRequestBuilder(), Integer.parseInt(SpUtils.getSpString(context, "JPUSH_KEY")));
            }
        };
        mRequestUserInfo.setShowErrorDialog(true);
        mRequestUserInfo.execute();
    }
}
