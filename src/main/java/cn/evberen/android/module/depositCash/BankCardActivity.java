/*
 * Lets the user withdraw a balance to a bank card in one of two modes, chosen by the isdelieve
 * intent extra. When the flag is false it loads member info through the presenter, and it submits
 * only after a password dialog reports a password through onClickComplete. When the flag is true
 * it loads wallet info and submits at once. The presenter reports back through the BankCardView
 * callbacks, which store userInfoBean or mWalletInfoPO. The text watchers and the submit handler
 * read whichever of these is loaded to check the amount against the balance and a minimum, and
 * they recolour the hint text and the submit button to match.
 */
package cn.evberen.android.module.depositCash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.evberen.android.util.PwdDialog;
import cn.evberen.android.util.ReminderDialog;
import cn.evberen.android.view.BandCardEditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ExpensePO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class BankCardActivity extends BaseAct implements BankCardView,PwdDialog.ClickListener {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mAccount)
    BandCardEditText mAccount;
    @BindView(R.id.mBandName)
    EditText mBandName;
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.mMoney)
    EditText mMoney;
    @BindView(R.id.mWithDrawalSubmit)
    TextView mWithDrawalSubmit;
    @BindView(R.id.WithDrawalYE)
    TextView WithDrawalYE;
    @BindView(R.id.WithDrawalAll)
    TextView WithDrawalAll;
    /**
     * Created in getPresenter and used by initView, so it must be set before initView runs. The
     * field name shadows the class name, so calls like WithdrawCashPresenter.x in this class go to
     * this instance.
     */
    private WithdrawCashPresenter WithdrawCashPresenter;
    private PwdDialog dialog;
    private ReminderDialog errorDialog;
    private RequestTask<String> mRequestCash;
    private RequestTask<UserInfoBean> mRequestUserInfo;
    /**
     * Starts as an empty bean so its getters can be called before the member response arrives.
     * storeBankselectSelrozoMemberById replaces it.
     */
    private UserInfoBean userInfoBean = new UserInfoBean();
    /**
     * Null until requestWalletInfoTask stores it. The watchers, isRightAccount and the fill-all
     * button check it for null and fall back to userInfoBean.getAvailable_predeposit().
     */
    private WalletInfoPO mWalletInfoPO;
    /**
     * True means the wallet balance is used and the withdrawal is submitted directly; false means
     * the member predeposit is used and the password dialog comes first.
     */
    private boolean isdelieve = false;

    /**
     * Starts this screen and passes the mode flag under the "isdelieve" key, which initView reads
     * back; the two key strings must match.
     */
    public static void comeHere(Activity mActivity, boolean isdelieve) {
        Intent intent = new Intent(mActivity, BankCardActivity.class);
        intent.putExtra("isdelieve", isdelieve);
        mActivity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initStatusBar(TRANSPARENT_BAR_DARK_TEXT);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Passes null as the second argument and this activity as the view that receives the
        // BankCardView callbacks.
        WithdrawCashPresenter = new WithdrawCashPresenter(getContext(), null, this);
        return WithdrawCashPresenter;
    }

    @Override
    protected void initView() {
        isdelieve = this.getIntent().getBooleanExtra("isdelieve", false);
        initViews();
        initListener();
        // Requests member info in store mode and wallet info in delieve mode, so only the data
        // field for the current mode is normally filled.
        if (!isdelieve)
            WithdrawCashPresenter.selectSelrozoMemberById();
        else
            WithdrawCashPresenter.requestWalletInfoTask();
        // Prefills the card number and bank name from shared preferences; an empty value leaves
        // its field untouched. The watchers were added just above, so setting this text already
        // runs their afterTextChanged.
        String banknumber = SpUtils.getSpString(this,"bank_card_number");
        String banknname =  SpUtils.getSpString(this,"bank_name");
        if (!TextUtils.isEmpty(banknumber))
            mAccount.setText(banknumber);
        if (!TextUtils.isEmpty(banknname))
            mBandName.setText(banknname);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bank_card;
    }

    private void initViews(){
        WithDrawalAll.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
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
                // Ignores taps that isFastDoubleClick flags as too close together, so one tap
                // burst sends only one withdrawal.
                if (ClickUtils.isFastDoubleClick())
                    return;
                if (TextUtils.isEmpty(mBandName.getText().toString())) {
                    ShowToast("请填写银行卡名称");
                    return;
                }
                if (TextUtils.isEmpty(mAccount.getText().toString())) {
                    ShowToast("请填写银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(mName.getText().toString())) {
                    ShowToast("请填写银行卡持有者名称");
                    return;
                }
                if (TextUtils.isEmpty(mMoney.getText().toString())) {
                    ShowToast("请填写金额");
                    return;
                }
                // Card numbers shorter than four characters are rejected here; isNoEmptyEdit
                // applies the same rule to the hint text.
                if (mAccount.getText().toString().length() < 4){
                    ShowToast("请输入正确的银行卡");
                    return;
                }
                // By this point the amount is non-empty. It still has to pass the balance and
                // minimum checks before anything is submitted.
                double inputMoney = Double.parseDouble(mMoney.getText().toString());
                if (isRightAccount(inputMoney))
                    insertSelrozoPdCash(mBandName.getText().toString());
            }
        });
        // The three watchers on the card fields work the same way: after each edit they refresh
        // the hint and button state using the balance for the current mode.
        mBandName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The wallet balance is turned into a double through its string form; for example,
                // a balance of 12.5 becomes "12.5" and then 12.5.
                double takeMoney = mWalletInfoPO == null ? userInfoBean.getAvailable_predeposit() : Double.parseDouble(String.valueOf(mWalletInfoPO.getBalance()));
                isNoEmptyEdit(takeMoney);
            }
        });
        mAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double takeMoney = mWalletInfoPO==null?userInfoBean.getAvailable_predeposit():
                        Double.parseDouble(String.valueOf(mWalletInfoPO.getBalance()));
                isNoEmptyEdit(takeMoney);
            }
        });
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                double takeMoney = mWalletInfoPO==null?userInfoBean.getAvailable_predeposit():
                        Double.parseDouble(String.valueOf(mWalletInfoPO.getBalance()));
                isNoEmptyEdit(takeMoney);
            }
        });
        mMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or malformed field is treated as 0 so it can be parsed; afterwards the
                // length check greys out the button.
                double inputMoney;
                try {
                    inputMoney = Double.parseDouble(TextUtils.isEmpty(mMoney.getText().toString()) ? "0" : mMoney.getText().toString());
                } catch (NumberFormatException e) {
                    inputMoney = 0;
                }
                double takeMoney = mWalletInfoPO==null?userInfoBean.getAvailable_predeposit():
                        Double.parseDouble(String.valueOf(mWalletInfoPO.getBalance()));
                // An empty amount only greys out the button and recolours the hint. The hint text
                // itself is left as it was.
                if (editable.length() == 0){
                    WithDrawalYE.setTextColor(getResources().getColor(R.color.reddeep));
                    mWithDrawalSubmit.setBackground(getResources().getDrawable(R.drawable.rect_radius_gray));
                }else {
                    WithDrawalYE.setTextColor(getResources().getColor(R.color.reddeep));
                    // isNoEmptyEdit runs only when the amount is in range. An amount out of range
                    // keeps the message isRightAccount wrote; for example, balance 100 and amount
                    // 150 shows the over-balance message with a grey button.
                    if(isRightAccount(inputMoney))
                        isNoEmptyEdit(takeMoney);
                }
            }
        });

        WithDrawalAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the wallet balance once it has loaded, otherwise the predeposit amount.
                mMoney.setText(mWalletInfoPO == null ? userInfoBean.getAvailable_predeposit() + "" : mWalletInfoPO.getBalance() + "");
            }
        });

    }
    /**
     * Returns true when the amount lies between the mode's minimum and the available balance, with
     * both ends allowed. For example, with balance 100 and minimum 10, the amounts 10 and 100
     * pass, 100.01 fails the balance check and 9.99 fails the minimum. On failure it writes the
     * reason to WithDrawalYE and greys out the button.
     */
    private boolean isRightAccount(double inputMoney){
        double takeMoney = mWalletInfoPO==null?userInfoBean.getAvailable_predeposit():
                Double.parseDouble(String.valueOf(mWalletInfoPO.getBalance()));
        // In delieve mode this reads mWalletInfoPO directly, so the amount is rejected until the
        // wallet info response has been received.
        if (isdelieve && mWalletInfoPO == null)
            return false;
        // The minimum comes from the wallet info in delieve mode and from the member bean
        // otherwise.
        int minLimit = isdelieve?mWalletInfoPO.getCardTocash():userInfoBean.getBankAmount();
        // The balance check runs before the minimum check. If the minimum is above the balance, no
        // amount can pass.
        if (inputMoney > takeMoney){
            WithDrawalYE.setText("提现金额不能大于钱包余额!");
            mWithDrawalSubmit.setBackground(getResources().getDrawable(R.drawable.rect_radius_gray));
            return false;
        }else if(inputMoney<minLimit){
            WithDrawalYE.setText("提现金额不能小于"+minLimit);
            mWithDrawalSubmit.setBackground(getResources().getDrawable(R.drawable.rect_radius_gray));
            return false;
        }
        return true;
    }
    /**
     * First resets the hint to red and the button to grey. It then shows the first problem it
     * finds, checking in this order: amount, bank name, card number, holder name, short card
     * number. Only when all pass does it show the balance in grey and turn the button green. Range
     * checks are left to isRightAccount, which the submit handler calls again.
     */
    private void isNoEmptyEdit(double takeMoney) {
        WithDrawalYE.setTextColor(getResources().getColor(R.color.reddeep));
        mWithDrawalSubmit.setBackground(getResources().getDrawable(R.drawable.rect_radius_gray));
        if (TextUtils.isEmpty(mMoney.getText().toString()))
            WithDrawalYE.setText("请输入提现金额");
        else if (TextUtils.isEmpty(mBandName.getText().toString()))
            WithDrawalYE.setText("请填写银行卡名称");
        else if (TextUtils.isEmpty(mAccount.getText().toString()))
            WithDrawalYE.setText("请填写银行卡号");
        else if (TextUtils.isEmpty(mName.getText().toString()))
            WithDrawalYE.setText("请填写银行卡持有者名称");
        else if (mAccount.getText().toString().length() < 4)
            WithDrawalYE.setText("请输入正确的银行卡");
        else {
            WithDrawalYE.setTextColor(getResources().getColor(R.color.common_gray0));
            WithDrawalYE.setText("可提现金额 ¥ " + takeMoney);
            mWithDrawalSubmit.setBackground(getResources().getDrawable(R.drawable.rect_radius_green));
        }
    }

    /**
     * In delieve mode it submits straight away, parsing the amount as a float. Otherwise it opens
     * a password dialog for the amount, and the submission waits for onClickComplete.
     */
    public void insertSelrozoPdCash(String way){
        if (isdelieve)
            WithdrawCashPresenter.delieveWithdrawBank(Float.parseFloat(mMoney.getText().toString()),mAccount.getText().toString(),mBandName.getText().toString(),mName.getText().toString());
        else {
            dialog = new PwdDialog(Double.parseDouble(mMoney.getText().toString()),"store");
            dialog.show(getSupportFragmentManager(),"PwdDialog");
        }
    }

    @Override
    public void storeBankselectSelrozoMemberById(AppPO<UserInfoBean> po) {
        // Stores the member data that is later used for balance reads, the minimum check, the
        // password submission and the success screen.
        userInfoBean = po.getData();
        WithDrawalYE.setText("可提现金额 ¥ " + po.getData().getAvailable_predeposit());
    }

    @Override
    public void storeinsertSelrozoPdCash(AppPO<String> po) {
        // Opens the result screen with the bank name, the trimmed card number, the amount, and the
        // predeposit value held in userInfoBean.
        ReflectWXDetailsActivity.comeHere(this,
                mBandName.getText().toString(),
                mAccount.getText().toString().trim(),
                mMoney.getText().toString(),
                ""+userInfoBean.getAvailable_predeposit(),false);
    }

    @Override
    public void requestWalletInfoTask(AppPO<WalletInfoPO> po) {
        // Once this is set, the fallbacks read the wallet balance instead of userInfoBean, and
        // isRightAccount can accept amounts in delieve mode.
        mWalletInfoPO = po.getData();
        WithDrawalYE.setText("可提现金额 ¥ " + po.getData().getBalance());
    }

    @Override
    public void delieveBankWithdraw(AppPO<ExpensePO> po) {
        // Reads mWalletInfoPO directly. A delieve submission can only happen after isRightAccount
        // has passed, and that needs this field to be loaded.
        ReflectWXDetailsActivity.comeHere(this,
                mBandName.getText().toString(),
                mAccount.getText().toString().trim(),
                mMoney.getText().toString(),
                ""+mWalletInfoPO.getBalance(),false);
    }

    @Override
    public void fail(AppPO po) {
        // Error code 1004 opens a dialog with two choices. The left one closes both dialogs and
        // goes to the security-centre route with showType 2. The right one closes both and opens a
        // new password dialog for the same amount.
        if ("1004".equals(po.getError().getCode())){
            errorDialog = ReminderDialog.Builder.newBuilder().setMessage("密码错误，请重试")
                    .setTxtLeft("忘记密码", new ReminderDialog.DialogOnClickListener() {
                        @Override
                        public void txtOnClick() {
                            errorDialog.dismiss();
                            dialog.dismiss();
                            ARouter.getInstance().build("/securityCenter/SetSafePswAct")
                                    .withInt("showType",2)
                                    .navigation();
                        }
                    }).setTxtRight("重试", new ReminderDialog.DialogOnClickListener() {
                        @Override
                        public void txtOnClick() {
                            errorDialog.dismiss();
                            dialog.dismiss();
                            dialog = new PwdDialog(Double.parseDouble(mMoney.getText().toString()),"store");
                            dialog.show(getSupportFragmentManager(),"PwdDialog");
                        }
                    }).createDialog(mContext);
            errorDialog.show();
        }else {
            // The password dialog may not exist; in delieve mode it is never created.
            if (dialog != null)
                dialog.dismiss();
            showErrorDialog(po.getMessage().getDescript());
        }
    }

    @Override
    public void onClickComplete(String tag, String password) {
        // The tags come from PwdDialog. "password" submits the store withdrawal with the member
        // name, amount, card number, holder name, bank name and the entered password. The other
        // two tags only close the dialog.
        switch (tag){
            case "password":
                WithdrawCashPresenter.storeInsertSelrozoPdCash(
                        userInfoBean.getMember_name(),
                        mMoney.getText().toString(),
                        mAccount.getText().toString(),mName.getText().toString(),
                        mBandName.getText().toString(),password);
                break;
            case "forget_password":
                dialog.dismiss();
                break;
            case "close":
                dialog.dismiss();
                break;
        }
    }
}
