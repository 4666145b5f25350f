/*
 * Implements the coupon purchase presenter. recharge and getCouponRules each run one RequestTask
 * and report to the attached view, while handlePay turns the order's payment data into a WeChat or
 * Alipay payment. The Alipay outcome is not returned through the Observable but posted as an
 * OrderEven on EventBus. attach must come first because every task and the payment use the stored
 * context, and deatch nulls both fields so later callbacks skip the view.
 */
package cn.evberen.android.module.mine;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.evberen.android.bean.CouponRule;
import cn.evberen.android.bean.OrderEven;
import cn.evberen.android.bean.RechargePayResult;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.PayResult;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.util.RequestTask;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RechargePresenter implements RechargeContract.Presenter {
    private RechargeContract.View view;
    private Context mContext;

    @Override
    public void attach(RechargeContract.View view, Context mContext) {
        this.view = view;
        this.mContext = mContext;

    }


    @Override
    public void deatch() {
        view = null;
        mContext = null;

    }

    @Override
    public void recharge(final double amount,final String payType) {
        // The task is built with the context held at call time, and each callback rechecks view
        // because the activity may have detached in the meantime.
        RequestTask<RechargePayResult> mRequestStore = new RequestTask<RechargePayResult>(mContext) {
            @Override
            public void onRequestEnd(AppPO<RechargePayResult> po) {
                if (view != null) {
                    view.rechargeSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<RechargePayResult> po) {
                super.onError(po);
                if (view != null) {
                    view.rechargeFailure(po);
                }
            }

            @Override
            public AppPO<RechargePayResult> doInBackground(Object... params) throws Exception {
                AppPO<RechargePayResult> po = ApiManager.getInstance().recharge(createRequestBuilder(), amount,payType);
                return po;
            }
        };
        mRequestStore.execute();
    }

    /**
     * 处理支付
     * @param po
     */
    @Override
    public Observable<String> handlePay(final RechargePayResult po) {
        // Reads mContext when subscribed, not when handlePay is called, so the presenter must
        // still be attached at subscription.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A non-empty appid selects WeChat: each order field is copied into WeiXinPayPO,
                // with the timestamp turned into a string. No OrderEven is posted on this path.
                if (!TextUtils.isEmpty(po.appid)) {
                    WeiXinPayPO wxPo = new WeiXinPayPO();
                    wxPo.setAppid(po.appid);
                    wxPo.setNoncestr(po.noncestr);
                    wxPo.setPackageValue(po.packageValue);
                    wxPo.setPartnerid(po.partnerid);
                    wxPo.setPrepayid(po.prepayid);
                    wxPo.setSign(po.sign);
                    wxPo.setTimestamp("" + po.timestamp);
                    ApiManager.weChatPay(mContext, wxPo);
                } else {
                    // Any other order is paid through Alipay using the config string. mContext
                    // must be an Activity, and pay blocks until the payment ends, so this must run
                    // off the main thread.
                    PayTask alipay = new PayTask((Activity) mContext);
                    String result = alipay.pay(po.config, true);
                    PayResult payResult = new PayResult(result);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" posts OrderEven(1); "8000" and every other status post
                    // OrderEven(0), which RechargeAct shows as a failed purchase.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new OrderEven(1));
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        EventBus.getDefault().post(new OrderEven(0));
                    } else {
                        EventBus.getDefault().post(new OrderEven(0));
                    }
                }
                // Completes without emitting a value on both paths, so subscribers learn nothing
                // from the stream itself.
                subscriber.onCompleted();
            }
        });

    }

    @Override
    public void getCouponRules() {
        RequestTask<List<CouponRule>> mRequestStore = new RequestTask<List<CouponRule>>(mContext) {
            @Override
            public void onRequestEnd(AppPO<List<CouponRule>> po) {
                if (view != null) {
                    view.getCouponRuleSuccess(po);
                }
            }

            @Override
            public void onError(AppPO<List<CouponRule>> po) {
                super.onError(po);
                if (view != null) {
                    view.getCouponRulefailure(po);
                }
            }

            @Override
            public AppPO<List<CouponRule>> doInBackground(Object... params) throws Exception {
                AppPO<List<CouponRule>> po = ApiManager.getInstance().getCouponRule(createRequestBuilder());
                return po;
            }
        };
        mRequestStore.execute();
    }

}
