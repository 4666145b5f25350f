/*
 * Shows a checkout screen where the user picks WeChat, Alipay or wallet payment for an order
 * passed in the launching Intent. It then sends the matching server request and hands the response
 * to the payment SDK. onCreate reads the order bean, total price and pay type, binds the views,
 * starts a countdown from the order's surplus time and registers with EventBus, and onDestroy
 * unregisters. The pay type decides which rows appear and which request runs: courier orders are
 * paid by pay_sn and may use the wallet, while shop_nc orders are paid by their comma-joined
 * sub-order ids. Success arrives either in a task callback or as an OrderEven event, and both
 * paths finish the activity.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.NewOrderTwoDatas;
import cn.evberen.android.bean.OrderEven;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.PaySuccessEvent;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.bean.SuborderList;
import cn.evberen.android.module.mine.BalancePresenter;
import cn.evberen.android.module.mine.RechargeAct;
import cn.evberen.android.module.orderDetail.OrderDetailOneAct;
import cn.evberen.android.util.AHuiDialog_1;
import cn.evberen.android.util.CommonUtil;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.PayDemoActivity;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AliPayResult;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.pojo.type.AliPayPO;
import com.drarilin.android.util.AppPayResultUtil;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.Date;

import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 支付方式
 */

public class PayStyleActivity extends BaseActivity {
    /**
     * Values stored in payStyle when a payment row is tapped; the submit branch compares against
     * them.
     */
    public static final String ALLI_PAY = "alli_pay";
    public static final String WALLET_PAY = "wallet_pay";
    public static final String WX_PAY = "wx_pay";

    @BindView(R.id.mPayTime)
    TextView mPayTime;
    @BindView(R.id.mCountdown)
    CountdownView mCountdown;
    @BindView(R.id.mWxPaySelect)
    ImageView mWxPaySelect;
    @BindView(R.id.mWxPay)
    RelativeLayout mWxPay;
    @BindView(R.id.mPursePaySelect)
    ImageView mPursePaySelect;
    @BindView(R.id.mAlliPaySelect)
    ImageView mAlliPaySelect;
    @BindView(R.id.mSubmitPay)
    TextView mSubmitPay;
    /**
     * Comma-joined sub-order ids built by wxPay and read by its background request.
     */
    private String order_id;
    @BindView(com.xgkp.android.R.id.title)
    TextView title;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.mPursePay)
    RelativeLayout mPursePay;
    @BindView(R.id.mAlliPay)
    RelativeLayout mAlliPay;
    @BindView(R.id.mWalletBalance)
    TextView mWalletBalance;
    /**
     * Null until a payment row is tapped, in which case submit only shows a toast.
     */
    private String payStyle;
    private String payType;
    /**
     * Read from the total_price extra and defaults to 0 when the extra is absent.
     */
    private double totalPrice;
    /**
     * Expected values of the pay_type extra. With any other value, the WeChat and Alipay branches
     * of submit send nothing.
     */
    public static final String PAY_TYPE_COURIER = "courier";
    public static final String PAY_TYPE_SHOP_NC = "shop_nc";
    private NewOrderTwoDatas orderTwoRoot;
    /**
     * Wallet balance from the profile request. It stays 0 until that request returns and is only
     * fetched for courier orders.
     */
    private double balance;
    /**
     * Written by the Alipay task on its background thread and read in onRequestEnd after the SDK
     * call returns.
     */
    private AliPayResult mAliPayResult;
    private RequestTask<WeiXinPayPO> mRequestWxPay;
    /**
     * Rebuilt on each goZhifubao call and read by that call's background request.
     */
    private String orderid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paystyle_activity);
        // Must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        // initView reads orderTwoRoot, so the launching Intent must carry the bean extra.
        if (getIntent().getSerializableExtra("bean") != null) {
            orderTwoRoot = (NewOrderTwoDatas) getIntent().getSerializableExtra("bean");
        }
        totalPrice = getIntent().getDoubleExtra("total_price", 0);
        payType = getIntent().getStringExtra("pay_type");
        title.setText("收银台");
        initBar(1);
        initView();
        // Registers for onEvent; it is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        new BalancePresenter().getBalance();
    }

    private void initView() {
        // The literal equals PAY_TYPE_COURIER. Only courier orders fetch the balance and show the
        // wallet row, so other orders cannot choose the wallet.
        if ("courier".equals(payType)) {
            getPersonalInfo();
            mPursePay.setVisibility(View.VISIBLE);
        } else {
            mPursePay.setVisibility(View.GONE);
        }
        mSubmitPay.setText("确认支付  ¥ " + CommonUtil.ReserveDecimal(totalPrice));
        // getSurplusTime is treated as a deadline in epoch seconds. For example, a deadline 600
        // seconds ahead gives 600000 ms of countdown.
        mCountdown.start(orderTwoRoot.getSurplusTime() * 1000L - new Date().getTime());
        mCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // Once time runs out, submit is disabled and greyed, so no further payment can
                // start from this screen.
                mSubmitPay.setEnabled(false);
                mSubmitPay.setBackground(getResources().getDrawable(R.drawable.rect_radius_gray));
                EventBus.getDefault().post(new OrderMsgBean(10086));
            }
        });
    }

    @OnClick({R.id.back, R.id.mPursePay, R.id.mWxPay, R.id.mAlliPay, R.id.mSubmitPay})
    public void onViewClick(View v) {
        // Taps that ClickUtils judges too fast after the previous one are dropped, so one tap
        // cannot start two payments.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.back:
                ToastUtil.showLodingDialog(getActivity(), "正在保存订单...");
                finish();
                break;
            case R.id.mPursePay:
                payStyle = WALLET_PAY;
                setSelect(mPursePaySelect);
                break;
            case R.id.mWxPay:
                payStyle = WX_PAY;
                setSelect(mWxPaySelect);
                break;
            case R.id.mAlliPay:
                payStyle = ALLI_PAY;
                setSelect(mAlliPaySelect);
                break;
            case R.id.mSubmitPay:  //提交支付
                // The request is chosen by payStyle and payType together: courier goes through
                // pay_sn, and shop_nc goes through the sub-order ids.
                if (WX_PAY.equals(payStyle)) {
                    if (PAY_TYPE_COURIER.equals(payType)) {
                        requestWeiXinTask();
                    } else if (PAY_TYPE_SHOP_NC.equals(payType)) {
                        wxPay();
                    }
                } else if (ALLI_PAY.equals(payStyle)) {
                    if (PAY_TYPE_COURIER.equals(payType)) {
                        requestAliPay();
                    } else if (PAY_TYPE_SHOP_NC.equals(payType)) {
                        goZhifubao();
                    }
                } else if (WALLET_PAY.equals(payStyle)) {
                    // For example, a balance of 20.0 against a 25.5 total opens the dialog, whose
                    // right button opens RechargeAct with the current balance, and the return
                    // skips payment. Otherwise payBalance runs.
                    if (balance < CommonUtil.ReserveDecimal(totalPrice)) {
                        AHuiDialog_1.Builder.newBuilder().setTitle("抵扣券余额不足").setTxtLeft("返回", null).setTxtRight("前往购买", new AHuiDialog_1.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {
                                RechargeAct.comeHere(PayStyleActivity.this, balance);
                            }
                        }).createDialog(this).show();
                        return;
                    }
                    payBalance();
                } else {
                    ShowToast("请选择支付方式");
                }
                break;
        }
    }

    /**
     * Clears all three indicators before selecting one, so only one payment row is shown as
     * selected.
     */
    private void setSelect(View v) {
        mWxPaySelect.setSelected(false);
        mPursePaySelect.setSelected(false);
        mAlliPaySelect.setSelected(false);
        v.setSelected(true);
    }

    public void goZhifubao() {
        orderid = "";
        for (SuborderList orderidBean : orderTwoRoot.getSuborder_list()) {
            // The first id is appended without a comma. For example, ids 5 then 7 give "5" and
            // then "5,7", and an empty list leaves "".
            if (TextUtils.isEmpty(orderid)) {
                orderid = orderid + orderidBean.getOrder_id();
            } else {
                orderid = orderid + "," + orderidBean.getOrder_id();
            }
        }
        RequestTask<AliPayPO> mRequestAliPayTask = new RequestTask<AliPayPO>(this) {
            @Override
            public void onRequestEnd(AppPO<AliPayPO> po) {
                // The server-supplied config is passed to PayDemoActivity, which starts the Alipay
                // payment.
                PayDemoActivity payDemoActivity = new PayDemoActivity(PayStyleActivity.this.getActivity(), po.getData().getConfig());
                payDemoActivity.doPay();
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
                // Dismisses the progress dialog when the background step publishes progress.
                dismissProgressDialog();
            }

            @Override
            public AppPO<AliPayPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPayWithAliPay(createRequestBuilder(), orderid);
            }
        };
        mRequestAliPayTask.setShowErrorDialog(true);
        mRequestAliPayTask.setShowProgressDialog(true);
        mRequestAliPayTask.execute();
    }

    /**
     * EventBus calls methods named onEvent when an OrderEven is posted. Only a success flag of 1
     * triggers anything.
     */
    public void onEvent(OrderEven orderEven) {
        if (orderEven.getOrderSuccess() == 1) {
            EventBus.getDefault().post(new OrderMsgBean(10086));
            ShowToast("订单已经支付!");
            ToastUtil.dissMissDialog();
            SpSave("pingtuannum", "");
            EventBus.getDefault().post(new PaySuccessEvent());
            Intent intent = new Intent();
            setResult(10001, intent);
            // The later setResult replaces the earlier one, so the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
            // Opens the details of the first sub-order, so the sub-order list must not be empty
            // here.
            OrderDetailOneAct.comeHereFirst(PayStyleActivity.this, orderTwoRoot.getSuborder_list().get(0).getOrder_id() + "");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this finished activity.
        EventBus.getDefault().unregister(this);
        // Clears the two saved values whichever way the screen is left.
        SpSave("pingtuannum", "");
        SpSave("pingtuanid", "");
    }


    private void wxPay() {
        order_id = "";
        // Ids are joined with commas, for example 11 and 12 → "11,12".
        for (int i = 0; i < orderTwoRoot.getSuborder_list().size(); i++) {
            order_id = order_id + orderTwoRoot.getSuborder_list().get(i).getOrder_id() + ",";
        }
        // Guards the substring below, because an empty list leaves order_id as "".
        if (order_id.length() != 0) {
            // Drops the trailing comma.
            order_id = order_id.substring(0, order_id.length() - 1);
        }
        mRequestWxPay = new RequestTask<WeiXinPayPO>(this) {
            @Override
            public void onRequestEnd(AppPO<WeiXinPayPO> po) {
                ApiManager.getInstance();
                // weChatPay is static; it receives the server's WeChat payment data and this
                // activity.
                ApiManager.weChatPay(PayStyleActivity.this, po.getData());
            }

            @Override
            public AppPO<WeiXinPayPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().applyWxPay(createRequestBuilder(), order_id);
            }
        };
        mRequestWxPay.setShowProgressDialog(true);
        mRequestWxPay.setShowErrorDialog(true);
        mRequestWxPay.execute();
    }

    /**
     * 获取个人信息
     */
    public void getPersonalInfo() {
        // Runs without a progress dialog. On return, it sets both the balance used by the submit
        // check and the balance label.
        RequestTask<PersonalProfileBean> mRequestDefaultAddressTask = new RequestTask<PersonalProfileBean>(this) {
            @Override
            public void onRequestEnd(AppPO<PersonalProfileBean> po) {
                balance = po.getData().profile.getPayBalance();
                mWalletBalance.setText("剩余抵扣券:¥ " + po.getData().profile.getPayBalance());
            }

            @Override
            public AppPO<PersonalProfileBean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPersonalProfile(createRequestBuilder());
            }
        };
        mRequestDefaultAddressTask.setShowErrorDialog(true);
        mRequestDefaultAddressTask.execute();
    }

    /**
     * 物流支付宝
     */
    private void requestAliPay() {
        RequestTask<AliPayPO> mRequestAliPayTask = new RequestTask<AliPayPO>(this) {
            @Override
            public void onRequestEnd(AppPO<AliPayPO> po) {
                // Passes on the Alipay SDK result stored by the background step. A successful
                // payment finishes this screen with RESULT_OK, and the retry callback does
                // nothing.
                AppPayResultUtil.handlePay2(PayStyleActivity.this, null, mAliPayResult, new AppPayResultUtil.CallBack() {
                    @Override
                    public void onRePayAgain() {
                    }

                    @Override
                    public void onPaySuccessEnd() {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
                dismissProgressDialog();
            }

            @Override
            public AppPO<AliPayPO> doInBackground(Object... params) throws Exception {
                // Runs on the background thread, so both the server call and the blocking
                // PayTask.pay call stay off the UI thread.
                AppPO<AliPayPO> result = ApiManager.getInstance().expressPayWithAliPay(createRequestBuilder(), orderTwoRoot.getPay_sn());
                if (result != null && result.isSucceeded() && result.getData() != null) {
                    // Triggers onProgressUpdate on the UI thread, which removes the progress
                    // dialog before the Alipay SDK shows its own screen.
                    publishProgress();
                    PayTask alipay = new PayTask(PayStyleActivity.this);
                    String aliResult = alipay.pay(result.getData().getConfig(), true);
                    mAliPayResult = new AliPayResult(aliResult);
                } else {
                    // A failed response or one without data returns null instead of the response,
                    // and the SDK is never called.
                    result = null;
                }
                return result;
            }
        };
        mRequestAliPayTask.setShowErrorDialog(true);
        mRequestAliPayTask.setShowProgressDialog(true);
        mRequestAliPayTask.execute();
    }

    /**
     * 物流 微信
     */
    public void requestWeiXinTask() {
        // Courier orders are paid by the single pay_sn instead of the sub-order ids.
        RequestTask<WeiXinPayPO> mRequestWeiXinPayTask = new RequestTask<WeiXinPayPO>(this) {
            @Override
            public void onRequestEnd(AppPO<WeiXinPayPO> po) {
                ApiManager.weChatPay(PayStyleActivity.this, po.getData());
            }

            @Override
            public AppPO<WeiXinPayPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().expressPayWithWeiXin(createRequestBuilder(), orderTwoRoot.getPay_sn());
            }
        };
        mRequestWeiXinPayTask.setShowErrorDialog(true);
        mRequestWeiXinPayTask.setShowProgressDialog(true);
        mRequestWeiXinPayTask.execute();
    }

    /**
     * 支付余额
     */
    public void payBalance() {
        // Runs without a progress dialog. On success it posts PaySuccessEvent, returns RESULT_OK
        // and finishes.
        RequestTask<String> requestTask = new RequestTask<String>(this) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                EventBus.getDefault().post(new PaySuccessEvent());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().payWithBanlance(createRequestBuilder(), orderTwoRoot.getPay_sn());
            }
        };
        requestTask.setShowErrorDialog(true);
        requestTask.execute();
    }
}
