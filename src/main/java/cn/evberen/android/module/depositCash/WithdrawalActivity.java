/*
 * Screen for withdrawing a balance to the account linked through WeChat login, in one of two modes
 * chosen by the isdelieve extra. On each resume it checks the stored WeChat auth and binds it
 * through WithdrawCashPresenter. It then loads the balance: wallet info when isdelieve is true,
 * member info when false. Submit checks the amount against that balance and a minimum, then
 * withdraws at once when isdelieve is true or first asks for a password through PwdDialog.
 * Presenter callbacks fill the balance label and handle password errors; a withdrawal result opens
 * ReflectWXDetailsActivity.
 */
package cn.evberen.android.module.depositCash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.ReflectWXDetailsActivity;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.UserInfoBean;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.PwdDialog;
import cn.evberen.android.util.ReminderDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class WithdrawalActivity extends BaseAct implements WXwithdrawView, PwdDialog.ClickListener {
    @BindView(R.id.WithDrawalWXName)
    TextView WithDrawalWXName;
    @BindView(R.id.WithDrawalYE)
    TextView WithDrawalYE;
    @BindView(R.id.mEditMoney)
    EditText mEditMoney;
    @BindView(R.id.mWithDrawalSubmit)
    TextView mWithDrawalSubmit;
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.resetWxname)
    TextView resetWxname;

    /**
     * Created in getPresenter with this screen as the WeChat view and no bank view, so its cash
     * requests use the "wx" way and results return through the WXwithdrawView methods below.
     */
    private WithdrawCashPresenter WithdrawCashPresenter;
    /**
     * Auth read from ApiManager preferences on each resume; its openid and nickname feed binding,
     * the name label and the store withdrawal account.
     */
    private WeChatReqAuthPO mWeChatReqAuthPO;
    /**
     * Stays null until wallet info arrives in delivery mode; submit and withdrawSuccess use it to
     * choose between the wallet balance and userInfoBean.
     */
    private WalletInfoPO mWalletInfoPO;
    /**
     * Starts as an empty bean so submit can read it before member info arrives;
     * selectSelrozoMemberById replaces it with the fetched data.
     */
    private UserInfoBean userInfoBean = new UserInfoBean();

    private PwdDialog dialog;
    private AlertView alertDialog;
    private ReminderDialog errorDialog;

    /**
     * Set to "微信" in initView and sent as the bank-name argument of the store withdrawal.
     */
    private String way;

    /**
     * Read from the intent built by comeHere; true picks the delivery calls, false the store calls
     * with a password, in onResume, submit and withdrawSuccess.
     */
    private boolean isdelieve = false;

    /**
     * Starts this screen with the mode flag as its only extra; initView reads it back with false
     * as the default.
     */
    public static void comeHere(Activity mActivity, boolean isdelieve) {
        Intent intent = new Intent(mActivity, WithdrawalActivity.class);
        intent.putExtra("isdelieve", isdelieve);
        mActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(TRANSPARENT_BAR_DARK_TEXT);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        way = "微信";
        isdelieve = getIntent().getBooleanExtra("isdelieve", false);
        initListener();
        initEdit();

    }

    @Override
    protected BasePresenter getPresenter() {
        // Passing null for the bank view makes the presenter keep this activity as its only view.
        WithdrawCashPresenter = new WithdrawCashPresenter(getContext(), this, null);
        return WithdrawCashPresenter;
    }

    private void initEdit() {
        // The cursor stays hidden until the field is tapped.
        mEditMoney.setCursorVisible(false);
        mEditMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditMoney.setCursorVisible(true);
            }
        });
        //提示文字使用18dp字号
        SpannableString ss = new SpannableString("输入金额");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEditMoney.setHint(new SpannedString(ss));
    }

    /** Shows why the amount is refused, in red in place of the balance and as a toast. */
    private void showRefusal(String message) {
        WithDrawalYE.setText(message);
        WithDrawalYE.setTextColor(getResources().getColor(R.color.reddeep));
        ToastUtil.showCenterToast(WithdrawalActivity.this, message);
    }

    private void initListener() {

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWithDrawalSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps that come too close together are dropped by ClickUtils before any check.
                if (!ClickUtils.isFastDoubleClick()) {
                    if (TextUtils.isEmpty(mEditMoney.getText().toString())) {
                        showRefusal("请输入提现金额");
                    } else {
                        double inputMoney;
                        try {
                            inputMoney = Double.parseDouble(mEditMoney.getText().toString());
                        } catch (NumberFormatException e) {
                            // Partial input such as a lone decimal point is not an amount yet.
                            showRefusal("请输入提现金额");
                            return;
                        }

                        // Balance for the check is the wallet balance once loaded, otherwise the
                        // member's available predeposit.
                        double takeMoney;
                        if (mWalletInfoPO == null) {
                            takeMoney = userInfoBean.getAvailable_predeposit();
                        } else {
                            takeMoney = Double.parseDouble(String.valueOf(mWalletInfoPO.getBalance()));
                        }

                        // The minimum comes from the wallet's getWxTocash in delivery mode, or
                        // stays 0 until the wallet loads; store mode uses getWeChatAmount.
                        int minLimit = 0;
                        if (isdelieve) {
                            if (mWalletInfoPO != null) {
                                minLimit = mWalletInfoPO.getWxTocash();
                            }
                        } else {
                            minLimit = userInfoBean.getWeChatAmount();
                        }

                        // Like the bank card screen: more than the balance or less than the least
                        // WeChat withdrawal is refused before any request.
                        if (inputMoney > takeMoney) {
                            showRefusal("提现金额不能大于钱包余额!");
                        } else if (inputMoney < minLimit) {
                            showRefusal("提现金额不能小于" + minLimit);
                        } else {
                            // With a balance of 100 and a minimum of 10, inputs of 150 and 5 are
                            // refused above and 50 reaches this call, which parses the field text
                            // again.
                            insertSelrozoPdCash(way);
                        }

                    }
                }
            }
        });
        // Starts WeChat login again; any new auth is read the next time onResume runs.
        resetWxname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiManager.weChatLogin(getContext());
            }
        });

        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Double.parseDouble(TextUtils.isEmpty(mEditMoney.getText().toString()) ? "0" : mEditMoney.getText().toString());
                } catch (NumberFormatException e) {
                    // Partial input such as a lone decimal point is not a number yet.
                }

                if (mWalletInfoPO == null) {
                    userInfoBean.getAvailable_predeposit();
                } else {
                    Double.parseDouble(String.valueOf(mWalletInfoPO.getBalance()));
                }

                if (isdelieve) {
                    if (mWalletInfoPO != null) {
                        mWalletInfoPO.getWxTocash();
                    }
                } else {
                    userInfoBean.getWeChatAmount();
                }

                // Typing affects only the submit background, gray when the field is empty and
                // green otherwise; the balance text turns red either way.
                if (s.length() == 0) {
                    WithDrawalYE.setTextColor(getResources().getColor(R.color.reddeep));
                    mWithDrawalSubmit.setBackground(getResources().getDrawable(R.drawable.rect_radius_gray));
                } else {
                    WithDrawalYE.setTextColor(getResources().getColor(R.color.reddeep));
                    mWithDrawalSubmit.setBackground(getResources().getDrawable(R.drawable.rect_radius_green));
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so binding and the balance fetch repeat each time the screen comes
        // back to the front.
        mWeChatReqAuthPO = ApiManager.getInstance().getAppPreferences().getWeChatReqAuthPO();

        // With no stored auth, WeChat login is started and nothing else is set up.
        if (mWeChatReqAuthPO == null) {
            ApiManager.weChatLogin(this.getContext());
            return;
        }

        // A cancelled login removes the stored auth, so the next resume finds none and starts
        // login, and the screen closes.
        if (TextUtils.equals(mWeChatReqAuthPO.getStatus(), "login_cancel")) {
            ApiManager.getInstance().getAppPreferences().removeWeChatReqAuthPO();
            finish();
        } else if (mWeChatReqAuthPO == null || !mWeChatReqAuthPO.isEnable()) {
            alertDialog = new AlertView("提示", getResources().getString(R.string.action_auth_fail), "取消", new String[]{"确定"}, null, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int positio) {
                    // Position 0 restarts WeChat login; any click then dismisses the dialog if it
                    // is showing.
                    if (positio == 0) {
                        ApiManager.weChatLogin(getContext());

                    }
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }

                }
            });
            alertDialog.show();
        } else {
            // The bind call chosen here starts a chain: delievebindWX then requests wallet info,
            // and storeBindWX requests member info.
            if (isdelieve) {
                WithdrawCashPresenter.bindWechatDelieve(mWeChatReqAuthPO);
            } else {
                WithdrawCashPresenter.bindWechat(mWeChatReqAuthPO);
            }


        }
    }


    /**
     * Delivery mode withdraws at once with the amount as a float; store mode opens PwdDialog
     * tagged "store" and sends the request from onClickComplete.
     */
    public void insertSelrozoPdCash(String way) {
        if (isdelieve) {
            WithdrawCashPresenter.delieveWithdrawWX(Float.parseFloat(mEditMoney.getText().toString()));
        } else {
            dialog = new PwdDialog(Double.parseDouble(mEditMoney.getText().toString()), "store");
            dialog.show(getSupportFragmentManager(), "PwdDialog");
        }
    }

    @Override
    public void selectSelrozoMemberById(AppPO<UserInfoBean> appPO) {
        // Keeps the fetched bean so later checks use its balance, minimum and member name.
        userInfoBean = appPO.getData();
        WithDrawalYE.setTextColor(getResources().getColor(R.color.common_gray0));
        WithDrawalYE.setText("可提现金额 ¥ " + appPO.getData().getAvailable_predeposit());
    }

    @Override
    public void insertSelrozoPdCash(AppPO<String> appPO) {
        withdrawSuccess();
    }

    @Override
    public void getDelieveWalletInfo(AppPO<WalletInfoPO> appPO) {
        // Once mWalletInfoPO is set, submit uses the wallet balance and getWxTocash instead of the
        // member values.
        WithDrawalYE.setTextColor(getResources().getColor(R.color.common_gray0));
        WithDrawalYE.setText("可提现金额 ¥ " + appPO.getData().getBalance());
        mWalletInfoPO = appPO.getData();
    }

    @Override
    public void storeBindWX(AppPO<String> response) {
        // The nickname set here is later sent by onClickComplete as the account holder name.
        WithDrawalWXName.setText(mWeChatReqAuthPO.getWeChatUserInfoPO().getNickname());
        WithdrawCashPresenter.selectSelrozoMemberById();
    }

    @Override
    public void delievebindWX(AppPO<Void> response) {
        WithDrawalWXName.setText(mWeChatReqAuthPO.getWeChatUserInfoPO().getNickname());
        WithdrawCashPresenter.requestWalletInfoTask();
    }

    @Override
    public void withDrawWxDelieve(AppPO<ExpensePO> appPO) {
        withdrawSuccess();
    }

    /**
     * Called only from the store withdrawal's error path, so dialog already holds the PwdDialog
     * opened before that request.
     */
    @Override
    public void fail(final AppPO appPO) {
        // Error code "1004" gets a two-button dialog; any other code dismisses the password dialog
        // and shows the message's descript.
        if ("1004".equals(appPO.getError().getCode())) {
            errorDialog = ReminderDialog.Builder.newBuilder().setMessage("密码错误，请重试").setTxtLeft("忘记密码", new ReminderDialog.DialogOnClickListener() {
                @Override
                public void txtOnClick() {
                    errorDialog.dismiss();
                    dialog.dismiss();

                    // Both dialogs are closed before going to the safe-password screen with
                    // showType 2.
                    ARouter.getInstance().build("/securityCenter/SetSafePswAct")
                            .withInt("showType", 2)
                            .navigation();
                }
            }).setTxtRight("重试", new ReminderDialog.DialogOnClickListener() {
                @Override
                public void txtOnClick() {
                    errorDialog.dismiss();
                    dialog.dismiss();

                    // Retry opens a fresh PwdDialog with the amount still in the field.
                    dialog = new PwdDialog(Double.parseDouble(mEditMoney.getText().toString()), "store");
                    dialog.show(getSupportFragmentManager(), "PwdDialog");

                }
            }).createDialog(mContext);

            errorDialog.show();

        } else {

            if (dialog != null) {
                dialog.dismiss();
            }
            showErrorDialog(appPO.getMessage().getDescript());
        }
    }

    /**
     * The balance passed on is the value held before the request; it is not fetched again after
     * the withdrawal.
     */
    private void withdrawSuccess() {
        if (isdelieve) {
            ReflectWXDetailsActivity.comeHere(this, WithDrawalWXName.getText().toString(), null, mEditMoney.getText().toString(), "" + mWalletInfoPO.getBalance(), true);
        } else {
            ReflectWXDetailsActivity.comeHere(this, WithDrawalWXName.getText().toString(), null, mEditMoney.getText().toString(), "" + userInfoBean.getAvailable_predeposit(), true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the soft keyboard as the screen goes away.
        JUtils.closeInputMethod(this);
    }

    @Override
    public void onClickComplete(String tag, String password) {
        // Only the "password" tag sends the store withdrawal: member name, amount text, WeChat
        // openid as the account, the nickname label as the name, way as the bank name, then the
        // password.
        switch (tag) {

            case "password":
                WithdrawCashPresenter.storeInsertSelrozoPdCash(userInfoBean.getMember_name(), mEditMoney.getText().toString(), mWeChatReqAuthPO.getWeChatUserInfoPO().getOpenid(), WithDrawalWXName.getText().toString(), way, password);
                break;
            // Both tags just close the password dialog without sending a request.
            case "forget_password":
            case "close":
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
