/*
 * Shows the user's available balance and offers withdrawal choices. Each time the screen resumes,
 * it reloads the member data in a background request, keeps the result in userInfoBean and shows
 * the balance. It then shows or hides the courier entry based on the stored verification. The
 * withdrawal dialog reads userInfoBean and allows a bank-card withdrawal only from 300 upward; the
 * other choice only closes the dialog. Views are bound in onCreate before any listener is
 * attached.
 */
package cn.evberen.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.BaseActivity;
import cn.evberen.android.activity.WalletDetailActivity;
import cn.evberen.android.bean.UserInfoBean;
import cn.evberen.android.module.depositCash.BankCardActivity;

import com.drarilin.android.activity.BaseClActivity;
import com.drarilin.android.fragment.user.MyWalletFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;


    @BindView(R.id.mWalletMoney)
    TextView mWalletMoney;
    @BindView(R.id.mWalletWithdrawal)
    TextView mWalletWithdrawal;
    @BindView(R.id.mWalletDetail)
    ImageView mWalletDetail;
    private RequestTask<UserInfoBean> mRequestUserInfo;
    /**
     * Starts as an empty bean so the bank-card check has an object to read if the user taps before
     * the first request finishes.
     */
    private UserInfoBean userInfoBean= new UserInfoBean();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding must come before initListener, because every listener is attached to a bound
        // view field.
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {
        mWalletDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(WalletDetailActivity.class);
            }
        });

        mWalletWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout is set on the window only after show(), once the dialog has built its
                // window, so the dialog's own setup does not replace it.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.popwindow_tixian);

                TextView wx = (TextView) window.findViewById(R.id.mPopWindowWx);
                TextView yhc = (TextView) window.findViewById(R.id.mPopWindowYhc);

                wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                yhc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A balance below 300 shows a refusal message instead of opening the card
                        // screen. For example, 299 is refused and 300 goes on. The dialog closes
                        // in both cases.
                        if (userInfoBean.getAvailable_predeposit()<300){
                            dialog2("抱歉,余额低于300元,暂不能提现到银行卡");
                        }else {
                            Intent intent = new Intent(WalletActivity.this, BankCardActivity.class);
                            // Passes this label to the card screen as the extra named way.
                            intent.putExtra("way", "收款银行");
                            startActivity(intent);
                        }
                        alertDialog.dismiss();
                    }
                });
            }
        });

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //配送员提现
                startCommonFragmentActivity(MyWalletFragment.class, null, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running both steps on every resume refreshes the balance and the courier button whenever
        // the user comes back from another screen.
        selectSelrozoMemberById();

        isCourier();
    }

    /**
     * Shows a loading dialog first. The dialog is closed both when the request ends and when it
     * fails with an exception.
     */
    public void selectSelrozoMemberById() {
        ToastUtil.showLodingDialog(this, getString(R.string.please_wait));
        mRequestUserInfo = new RequestTask<UserInfoBean>(this) {
            @Override
            protected void doOnException(Exception e) {
                ToastUtil.dissMissDialog();
            }

            @Override
            public void onRequestEnd(AppPO<UserInfoBean> po) {
                // The result is kept so that the later withdrawal check compares against the
                // latest balance.
                userInfoBean = po.getData();
                mWalletMoney.setText("¥ "+po.getData().getAvailable_predeposit());
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<UserInfoBean> doInBackground(Object... params) throws Exception {
                // The member id is the text stored in preferences under JPUSH_KEY, parsed as an
                // integer. A missing or non-numeric value makes parseInt throw during the
                // background step.
                return ApiManager.getInstance().selectSelrozoMemberById(createRequestBuilder(),
                        Integer.parseInt(SpUtils.getSpString(WalletActivity.this, "JPUSH_KEY")));
            }
        };


        mRequestUserInfo.setShowErrorDialog(true);
        mRequestUserInfo.execute();
    }

    /**
     * 关联Activity和Fragment
     *
     * @param clazz
     * @param bundle
     * @param isNav
     */
    public void startCommonFragmentActivity(Class clazz, Bundle bundle, boolean isNav) {

        // Starts BaseClActivity and passes the fragment class, its arguments and the nav flag as
        // extras under fixed keys.
        Intent intent = new Intent(getActivity(), BaseClActivity.class);

        intent.putExtra("key_fragment_bundle", bundle);
        intent.putExtra("key_fragment_class", clazz);
        intent.putExtra("key_fragment_nav",isNav);
        startActivity(intent);
    }

    /**
     * Only an approved verification changes the courier button: it is shown when delivery is set
     * and hidden otherwise. With no verification, or a rejected one, its visibility stays as the
     * layout or an earlier call left it.
     */
    public void isCourier(){

        VerifyPO verifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();

        if (verifyPO == null) {
        } else if (ValidateStatus.rejected.equals(verifyPO.getValidateStatus())) {

        } else if (ValidateStatus.approved.equals(verifyPO.getValidateStatus())) {
            if (verifyPO.isDelivery()) {

                mTitleRight.setVisibility(View.VISIBLE);
            }else {
                mTitleRight.setVisibility(View.GONE);
            }
        }

    }
}
