/*
 * Shows the wallet and leads to two withdrawal paths, in one of two modes chosen by the
 * "isdelieve" extra that startWithdraw sets. In the default mode it inflates a balance view and
 * shows a wait dialog. It then asks WalletPresenter for the balance on every onResume and receives
 * it in getMerchantBalanceCallback, which stores the UserInfoBean and closes the dialog. In
 * delivery mode it fetches nothing and checks withdrawals against the WalletInfoPO passed in the
 * intent. cardDeposit checks a minimum balance before opening BankCardActivity, while xxDeposit
 * passes the mode flag on to WithdrawalActivity.
 */
package cn.evberen.android.module.depositCash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.UserInfoBean;
import cn.evberen.android.module.mine.DealListAct;
import cn.evberen.android.util.ReminderDialog;
import cn.evberen.android.view.MoneyView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WalletInfoPO;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class MyWalletActivity extends BaseAct implements WalletView {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.btn_incomeDetail)
    TextView btnIncomeDetail;
    @BindView(R.id.WXdeposit)
    RelativeLayout WXdeposit;
    @BindView(R.id.Carddeposit)
    RelativeLayout Carddeposit;
    @BindView(R.id.titlebars)
    RelativeLayout titlebars;
    private MoneyView merchantBalance;
    private WalletPresenter presenter;
    /**
     * Starts as an empty bean, so cardDeposit can read it before the first balance callback
     * arrives; until then it compares the bean's default values.
     */
    private UserInfoBean userInfoBean = new UserInfoBean();
    /**
     * Set only from the intent in initView; it decides which layout part is shown, whether
     * onResume fetches, and which limits cardDeposit checks.
     */
    private boolean isDelieve = false;
    /**
     * Read only when isDelieve is true; otherwise it stays null.
     */
    private WalletInfoPO delieveWallet;

    /**
     * @param isdelieve isdelieve为true代表配送员提现
     */
    public static void startWithdraw(Activity activity, boolean isdelieve, WalletInfoPO delieveWallet) {
        // The wallet goes under the key "limit" only in delivery mode, and initView reads it back
        // under that key only then, so the two keys must match.
        Intent intent = new Intent(activity, MyWalletActivity.class);
        intent.putExtra("isdelieve", isdelieve);
        if (isdelieve) {
            intent.putExtra("limit", delieveWallet);
        }
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initStatusBar(TRANSPARENT_BAR_DARK_TEXT);
    }

    @Override
    protected int getLayout() {
        return R.layout.wallet_view;
    }

    @Override
    protected void initView() {
        // Defaults to false when the extra is absent, so an intent not built by startWithdraw
        // opens the default mode.
        isDelieve = getIntent().getBooleanExtra("isdelieve", false);
        if (isDelieve) {
            delieveWallet = (WalletInfoPO) getIntent().getSerializableExtra("limit");
        }
        if (!isDelieve) {
            // This wait dialog is closed by getMerchantBalanceCallback, or by the presenter's
            // exception handler if the request fails.
            ToastUtil.showLodingDialog(this, getString(R.string.please_wait));
            ViewStub viewStub = (ViewStub) findViewById(R.id.stub_import);
            // The balance view exists only after the stub is inflated, so merchantBalance stays
            // null in delivery mode and is used only in the default mode.
            View isnotDelieveView = viewStub.inflate();
            viewStub.setVisibility(View.VISIBLE);
            merchantBalance = (MoneyView) isnotDelieveView.findViewById(R.id.merchant_balance);
            // Warns on each creation while no safe password is set; the dialog's right button
            // routes to the password setup screen with showType 1.
            if (!ApiManager.getInstance().getAppPreferences().getCommonData().safePasswordFlag) {
                showSafeWarnDialog();
            }
        } else {
            btnIncomeDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter field is assigned only here, as a side effect, and onResume calls it, so
        // getPresenter must run before the first onResume. The returned value is the base class's
        // result, not this presenter.
        presenter = new WalletPresenter(this, this);
        return super.getPresenter();
    }

    private void showSafeWarnDialog() {
        ReminderDialog safeWarnDialog = ReminderDialog.Builder.newBuilder()
                .setMessage("为了确保账户资金安全，请设置安全密码，若不设置，龟米使用、提现将受限")
                .setTitle("温馨提示")
                .setTxtLeft("暂不设置", null)
                .setTxtRight("去设置", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        ARouter.getInstance().build("/securityCenter/SetSafePswAct").withInt("showType", 1).navigation();
                    }
                })
                .createDialog(mContext);
        safeWarnDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so coming back from a withdrawal screen shows the new balance.
        if (!isDelieve) {
            presenter.getMerchantBalance();
        }
    }

    @Override
    public void getMerchantBalanceCallback(AppPO<UserInfoBean> po) {
        // Expects po to carry data; the same bean then feeds cardDeposit's minimum check.
        userInfoBean = po.getData();
        // Formats the available predeposit through the shared ShopHelper.dffo formatter before
        // display.
        merchantBalance.setMoneyText(ShopHelper.dffo.format(po.getData().getAvailable_predeposit()));
        ToastUtil.dissMissDialog();
    }

    @OnClick({R.id.back_btn, R.id.btn_incomeDetail, R.id.WXdeposit, R.id.Carddeposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_incomeDetail:
                DealListAct.comeHere(this);
                break;
            case R.id.WXdeposit:
                xxDeposit();
                break;
            case R.id.Carddeposit:
                cardDeposit();
                break;
        }
    }

    private void cardDeposit() {
        if (isDelieve) {
            // Refuses card withdrawal while the balance is below the card minimum. For example, a
            // balance of 30 against a minimum of 50 shows a tip naming 50元, while 50 against 50
            // goes on, since the test is strictly less-than.
            if (delieveWallet.getBalance() < delieveWallet.getCardTocash()) {
                ShopHelper.dialogTip(this, "抱歉,余额低于" + delieveWallet.getCardTocash() + "元,暂不能提现到银行卡");
            } else {
                BankCardActivity.comeHere(this, true);
            }
        } else {
            // Applies the same rule in the default mode, using the available predeposit and bank
            // minimum from the last balance response.
            if (userInfoBean.getAvailable_predeposit() < userInfoBean.getBankAmount()) {
                ShopHelper.dialogTip(this, "抱歉,余额低于" + userInfoBean.getBankAmount() + "元,暂不能提现到银行卡");
            } else {
                BankCardActivity.comeHere(this, false);
            }
        }
    }

    /**
     * This path has no balance check; it passes on only the mode flag.
     */
    private void xxDeposit() {
        if (isDelieve) {
            WithdrawalActivity.comeHere(this, true);
        } else {
            WithdrawalActivity.comeHere(this, false);
        }
    }
}
