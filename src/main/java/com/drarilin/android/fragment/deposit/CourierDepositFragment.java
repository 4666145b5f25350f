/*
 * Shows whether the courier has paid the guarantee deposit and lets them either pay it or cancel
 * certification to get it back. setupContextView inflates the layout and binds the views, then
 * setupData picks one of two modes from the stored VerifyPO delivery flag, and setupListener wires
 * the pay-method rows and the action button. The action button goes to cancelDeposit or
 * requestPay, and requestPay branches on mPayType into requestAliPay or requestWeiXinTask, each
 * running a RequestTask off the main thread. The Alipay path handles its result as soon as its
 * task ends, while the WeChat path leaves mWeiXinPayPO set so onResume hands it to
 * AppPayResultUtil when the fragment next resumes.
 */
package com.drarilin.android.fragment.deposit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.ViewStubCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.evberen.android.ListenerUtil.ClickUtils;

import com.alipay.sdk.app.PayTask;
import com.drarilin.android.R;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AliPayResult;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.GuaranteeFeePO;
import com.drarilin.android.pojo.PayType;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.VerifyType;
import com.drarilin.android.pojo.WeiXinPayPO;
import com.drarilin.android.pojo.type.AliPayPO;
import com.drarilin.android.util.AppPayResultUtil;
import com.drarilin.android.util.RequestTask;

import me.drakeet.labelview.LabelView;

public class CourierDepositFragment extends TemplateFragment {

    public static final String TAG = "CourierDepositFragment";
    @BindView(R.id.btnback)
    TextView btnback;
    @BindView(R.id.mTxtDepositStatus)
    TextView mTxtDepositStatus;
    @BindView(R.id.mLabelDeposit)
    LabelView mLabelDeposit;
    @BindView(R.id.mCheckBoxWeiXinPay)
    AppCompatCheckBox mCheckBoxWeiXinPay;
    @BindView(R.id.mLayerWeiXinPay)
    RelativeLayout mLayerWeiXinPay;
    @BindView(R.id.mCheckBoxZhiFuBaoPay)
    AppCompatCheckBox mCheckBoxZhiFuBaoPay;
    @BindView(R.id.mLayerZhiFuBaoPay)
    RelativeLayout mLayerZhiFuBaoPay;
    @BindView(R.id.mTxtActionBtn)
    TextView mTxtActionBtn;
    @BindView(R.id.mLayerTakeDeposit)
    GridLayout mLayerTakeDeposit;
    @BindView(R.id.mLayerPay)
    LinearLayout mLayerPay;

    private RequestTask<Void> mSubmitDepositTask;
    private RequestTask<Void> mCancelDepositTask;
    /**
     * True when the stored VerifyPO marks the courier as a delivery courier; it decides both the
     * screen mode in setupData and whether the action button cancels or pays. Only setupData sets
     * it, and only to true.
     */
    private boolean hasPayDeposit = false;
    /**
     * Set on every action click from the checkbox state: PayType.alipay when the Alipay box is
     * checked, otherwise PayType.wechat, so with neither box checked the choice is wechat.
     */
    private String mPayType;

    @OnClick(R.id.btnback)
    public void onViewClicked() {
        // Closes the hosting activity without setting a result.
        getActivity().finish();
    }

    /**
     * 设置内容主视图区域
     *
     * @param parentView
     * @param mLayerContextView
     */
    @Override
    public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView, Bundle savedInstanceState) {
        // The layout must be inflated into the stub before ButterKnife.bind, because the bound
        // views do not exist in parentView until then; setupData and setupListener both rely on
        // those bound fields.
        mLayerContextView.setLayoutResource(R.layout.fm_courier_deposit);
        mLayerContextView.inflate();
        ButterKnife.bind(this, parentView);
        setupData();
        setupListener();
    }

    /**
     * 设置数据
     */
    private void setupData() {
        hideToolBar();
        VerifyPO verifyPO = ApiManager.getInstance()
                .getAppPreferences()
                .getVerifyPO();
        // A missing VerifyPO counts as not paid.
        if (verifyPO != null && verifyPO.isDelivery()) {
            hasPayDeposit = true;
        }

        // Paid mode hides the payment choices, turns the button into cancel-and-refund and shows a
        // fixed amount of 200 without asking the server; unpaid mode shows the choices and fetches
        // the amount instead.
        if (hasPayDeposit) {
            mLayerTakeDeposit.setBackgroundColor(Color.WHITE);
            mLayerPay.setVisibility(View.GONE);
            mTxtActionBtn.setText(R.string.cancel_certification_and_take_deposit);
            mTxtDepositStatus.setText(R.string.deposit_commit);
            mLabelDeposit.setText("200");
        } else {
            mLayerPay.setVisibility(View.VISIBLE);
            mLayerTakeDeposit.setBackgroundColor(getResources().getColor(R.color.cl_common_bg));
            mTxtActionBtn.setText(R.string.pay_deposit);
            mTxtDepositStatus.setText(R.string.deposit_un_commit);
            requestGuaranteeFee();
        }
    }

    /**
     * 事件监听
     */
    private void setupListener() {
        View.OnClickListener payClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the two boxes behave as a single choice: clicking mLayerZhiFuBaoPay gives
                // WeiXin unchecked and ZhiFuBao checked, and clicking mLayerWeiXinPay gives the
                // reverse.
                mCheckBoxWeiXinPay.setChecked(v == mLayerWeiXinPay);
                mCheckBoxZhiFuBaoPay.setChecked(v == mLayerZhiFuBaoPay);
            }
        };
        mLayerWeiXinPay.setOnClickListener(payClick);
        mLayerZhiFuBaoPay.setOnClickListener(payClick);
        mTxtActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast double taps are ignored, so one press cannot start two payment or cancel
                // requests.
                if (!ClickUtils.isFastDoubleClick()) {
                    mPayType = mCheckBoxZhiFuBaoPay.isChecked() ? PayType.alipay : PayType.wechat;
                    if (hasPayDeposit) {
                        cancelDeposit();
                    } else {
                        requestPay();
                    }
                }
            }
        });
    }


    /**
     * Loads the default deposit amount shown while the screen is in unpaid mode.
     */
    private RequestTask<GuaranteeFeePO> mRequestGuaranteeFeeTask;

    /**
     * 请求支付保证金信息
     */
    private void requestGuaranteeFee() {
        mRequestGuaranteeFeeTask = new RequestTask<GuaranteeFeePO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<GuaranteeFeePO> po) {
                // Writes the server's default guarantee fee into the deposit label as text.
                mLabelDeposit.setText(String.valueOf(po.getData().getDefaultGuaranteeFee()));
            }

            @Override
            public AppPO<GuaranteeFeePO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainGuaranteeFee(createRequestBuilder());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        // Each request here shows a progress dialog while it runs and an error dialog on failure,
        // both through RequestTask.
        mRequestGuaranteeFeeTask.setShowErrorDialog(true);
        mRequestGuaranteeFeeTask.setShowProgressDialog(true);
        mRequestGuaranteeFeeTask.execute();
    }

    /**
     * 提交退出认证并退还保证金
     */
    private void cancelDeposit() {
        mCancelDepositTask = new RequestTask<Void>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // Clearing the stored delivery flag makes a reopened screen start in unpaid mode;
                // the activity then returns RESULT_OK and closes.
                updateIsDelivery(false);
                getCLBaseActivity().setResult(Activity.RESULT_OK);
                getCLBaseActivity().finish();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().cancelGuaranteeFee(createRequestBuilder());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        };
        mCancelDepositTask.setShowErrorDialog(true);
        mCancelDepositTask.setShowProgressDialog(true);
        mCancelDepositTask.execute();
    }

    /**
     * Writes the delivery flag back to stored preferences, but only for a person-type
     * verification; for any other autonym type, or with no stored VerifyPO, nothing is saved and
     * setupData keeps seeing the old value.
     */
    private void updateIsDelivery(boolean isDelivery) {
        VerifyPO verifyPO = ApiManager.getInstance()
                .getAppPreferences().getVerifyPO();
        if (verifyPO != null && verifyPO.getAutonymType().equals(VerifyType.person)) {
            verifyPO.setDelivery(isDelivery);
            ApiManager.getInstance().getAppPreferences().setVerifyPO(verifyPO);
        }
    }

    /**
     * 提交订单支付保证金 to server
     */
    private void requestPay() {
        // Anything other than PayType.wechat, including a null mPayType, takes the Alipay path.
        if (PayType.wechat.equals(mPayType)) {
            requestWeiXinTask();
        } else {
            requestAliPay();
        }
    }

    private RequestTask<AliPayPO> mRequestAliPayTask;
    /**
     * Holds a WeChat order between requestWeiXinTask and the next onResume, which consumes and
     * clears it.
     */
    private WeiXinPayPO mWeiXinPayPO;
    /**
     * Filled on the worker thread in doInBackground and read on the main thread in onRequestEnd.
     */
    private AliPayResult mAliPayResult;

    /**
     * 支付宝
     */
    private void requestAliPay() {
        mRequestAliPayTask = new RequestTask<AliPayPO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<AliPayPO> po) {
                // Passes no WeChat order and the parsed Alipay result; a retry re-enters
                // requestPay, which reuses the current mPayType.
                AppPayResultUtil.handlePay(getCLBaseActivity(), null, mAliPayResult, new AppPayResultUtil.CallBack() {
                    @Override
                    public void onRePayAgain() {
                        requestPay();
                    }

                    @Override
                    public void onPaySuccessEnd() {
                        updateIsDelivery(true);
                        getCLBaseActivity().setResult(Activity.RESULT_OK);
                        CourierDepositFragment.this.getActivity().finish();
                    }
                });
            }

            @Override
            protected void onProgressUpdate(Void... progress) {
                super.onProgressUpdate(progress);
                // publishProgress from doInBackground arrives here on the main thread and closes
                // the progress dialog before the Alipay payment screen appears.
                dismissProgressDialog();
            }

            @Override
            public AppPO<AliPayPO> doInBackground(Object... params) throws Exception {
                AppPO<AliPayPO> appPo = ApiManager.getInstance()
                        .submitGuaranteeFeeByAliPay(createRequestBuilder());
                // Payment starts only for a succeeded response that carries data; otherwise null
                // is returned in place of that response.
                if (null != appPo && appPo.isSucceeded() && appPo.getData() != null) {
                    publishProgress();
                    PayTask payTask = new PayTask(CourierDepositFragment.this.getActivity());
                    // PayTask.pay blocks until the Alipay flow ends, so it must stay on this
                    // worker thread; its result string is parsed into AliPayResult.
                    String payData = payTask.pay(appPo.getData().getConfig(), true);
                    mAliPayResult = new AliPayResult(payData);
                } else {
                    appPo = null;
                }
                return appPo;
            }
        };
        mRequestAliPayTask.setShowErrorDialog(true);
        mRequestAliPayTask.setShowProgressDialog(true);
        mRequestAliPayTask.execute();
    }

    /**
     * 微信支付
     */
    private RequestTask<WeiXinPayPO> mRequestWeiXinPayTask;

    public void requestWeiXinTask() {
        mRequestWeiXinPayTask = new RequestTask<WeiXinPayPO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<WeiXinPayPO> po) {
                Log.v(TAG, "WeiXinPayPO>>" + String.valueOf(po.getData()));
                // Storing the order here arms the check in onResume, while ApiManager.weChatPay
                // starts the payment itself.
                mWeiXinPayPO = po.getData();
                ApiManager.weChatPay(CourierDepositFragment.this.getContext(), po.getData());
            }

            @Override
            public AppPO<WeiXinPayPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().submitGuaranteeFeeByWeChat(createRequestBuilder());
            }
        };
        mRequestWeiXinPayTask.setShowErrorDialog(true);
        mRequestWeiXinPayTask.setShowProgressDialog(true);
        mRequestWeiXinPayTask.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after requestWeiXinTask has stored an order; clearing it afterwards keeps
        // later resumes from handling the same order again.
        if (mWeiXinPayPO != null) {
            AppPayResultUtil.handlePay(getCLBaseActivity(), mWeiXinPayPO, null, new AppPayResultUtil.CallBack() {
                @Override
                public void onPaySuccessEnd() {
                    updateIsDelivery(true);
                    getActivity().finish();
                }

                @Override
                public void onRePayAgain() {
                    requestPay();
                }
            });
            mWeiXinPayPO = null;
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }

}
