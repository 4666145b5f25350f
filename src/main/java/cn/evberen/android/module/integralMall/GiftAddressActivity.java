/*
 * Screen for confirming a points gift: it shows the gift name and cost taken from route extras,
 * loads the user's default shipping address, and lets the user choose another address through
 * UserAddressAct. Submitting opens a PwdDialog when a safe password is set, or otherwise a warning
 * that offers to set one. The entered password reaches onClickComplete, which calls buyCoupon.
 * buyCoupon needs webLocationPO, which getDefaultAddress or onActivityResult sets, and it sends
 * the gift id, the password and the address id. On success it opens the exchange success screen
 * and finishes.
 */
package cn.evberen.android.module.integralMall;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.module.address.UserAddressAct;
import cn.evberen.android.util.PwdDialog;
import cn.evberen.android.util.ReminderDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

@Route(path = "/integral/GiftAddressAct")
public class GiftAddressActivity extends BaseAct implements PwdDialog.ClickListener {

    @Autowired
    float point;
    @Autowired
    String goodsName;
    @Autowired
    String viewPoint;
    @Autowired
    long id;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.rl_default_address)
    RelativeLayout rlDefaultAddress;
    @BindView(R.id.txt_select_address)
    TextView txtSelectAddress;
    @BindView(R.id.txt_gift_name)
    TextView txtGiftName;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;
    @BindView(R.id.txt_pay_integral)
    TextView txtPayIntegral;
    /**
     * Address chosen for delivery; it stays null until the default address loads or a selection
     * returns, and buyCoupon will not send a request while it is null.
     */
    private WebLocationPO webLocationPO;
    private ReminderDialog safeWarnDialog = null;
    /**
     * Current password dialog, created by passwordDialog; the dismiss calls in buyCoupon and
     * onClickComplete assume it is set.
     */
    private PwdDialog dialog;
    /**
     * Kept in a field so that its own button listeners can dismiss it.
     */
    private ReminderDialog errorDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_gift_address;
    }

    @Override
    protected void initView() {
        // Injection must come first, because the lines below read point and goodsName, which hold
        // their defaults until injected.
        ARouter.getInstance().inject(this);
        initStatusBar(3);
        initToolBar("礼品兑换", "", null);
        txtIntegral.setText(point + "");
        txtNum.setText("x1");
        txtGiftName.setText(goodsName);
        // With point 100.0 the text is "支付 100.0 龟米", 11 characters long; the spans shrink and
        // darken characters 0 to 2 ("支付") and 9 to 11 ("龟米"), so the amount keeps the view's
        // default size and colour.
        SpannableString span = new SpannableString("支付 " + point + " 龟米");
        span.setSpan(new AbsoluteSizeSpan(12, true), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(12, true), span.length() - 2, span.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark)), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//部分颜色
        span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark)), span.length() - 2, span
                .length
                (), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//部分颜色
        txtPayIntegral.setText(span);
        // The default address id comes from the stored user profile; an empty id skips the request
        // entirely.
        getDefaultAddress(ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress());
    }

    @OnClick({R.id.txt_select_address, R.id.rl_default_address, R.id.txt_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.txt_select_address:
            case R.id.rl_default_address: {
                // Request code 10086 must match the case in onActivityResult that reads the chosen
                // address.
                UserAddressAct.comeHere(mContext, 10086);
            }
            break;
            case R.id.txt_submit: {
                // Without a safe password no purchase can start; the user only sees the warning
                // dialog.
                if (ApiManager.getInstance().getAppPreferences().getCommonData().safePasswordFlag) {
                    passwordDialog();
                } else {
                    showSafeWarnDialog();
                }
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * Fetches the address with the given id and fills in its contact and address text. On an empty
     * id or a failed request it hides the address block and shows the select-address prompt
     * instead, so exactly one of the two is visible.
     */
    public void getDefaultAddress(String defaultAddress) {
        RequestTask<WebLocationPO> mRequestDefaultAddressTask = new RequestTask<WebLocationPO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<WebLocationPO> po) {
                webLocationPO = po.getData();
                rlDefaultAddress.setVisibility(View.VISIBLE);
                txtSelectAddress.setVisibility(View.GONE);
                txtMobile.setText(webLocationPO.getContactNumber());
                txtName.setText(webLocationPO.getContactName());
                txtAddress.setText(webLocationPO.getCompleteAddress());
            }

            @Override
            public void onError(AppPO<WebLocationPO> po) {
                super.onError(po);
                rlDefaultAddress.setVisibility(View.GONE);
                txtSelectAddress.setVisibility(View.VISIBLE);
            }

            @Override
            public AppPO<WebLocationPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainWebLocationDetail(createRequestBuilder(), defaultAddress);
            }
        };
        if (!TextUtils.isEmpty(defaultAddress))
            mRequestDefaultAddressTask.execute();
        else {
            rlDefaultAddress.setVisibility(View.GONE);
            txtSelectAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no intent leaves the current address unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 10086: {
                if (resultCode == Activity.RESULT_OK) {
                    rlDefaultAddress.setVisibility(View.VISIBLE);
                    txtSelectAddress.setVisibility(View.GONE);
                    // The picked address replaces webLocationPO, so the next purchase ships to it.
                    webLocationPO = (WebLocationPO) data.getSerializableExtra("webLocation");
                    txtMobile.setText(webLocationPO.getContactNumber());
                    txtName.setText(webLocationPO.getContactName());
                    txtAddress.setText(webLocationPO.getCompleteAddress());
                }
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * Sends the exchange request with the password from the dialog; a missing address closes the
     * dialog and shows an error before any request is made.
     */
    private void buyCoupon(String password) {
        if (webLocationPO == null) {
            dialog.dismiss();
            showErrorDialog("请选择收货地址");
            return;
        }
        showLoading("兑换中");
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> po) {
                // This screen finishes after a successful exchange, so going back skips it.
                ARouter.getInstance().build("/integral/exchangeGiftSuccessAct").navigation();
                finish();
            }

            @Override
            public void onError(AppPO<Void> po) {
                super.onError(po);
                // 1004: wrong safe password
                if ("1004".equals(po.getError().getCode())) {
                    // Offers two ways out: "forget password" closes both dialogs and opens the
                    // safe password screen with showType 2, while "retry" closes both and opens a
                    // fresh password dialog.
                    errorDialog = ReminderDialog.Builder.newBuilder().setMessage("密码错误，请重试").setTxtLeft("忘记密码",
                            new ReminderDialog.DialogOnClickListener() {
                                @Override
                                public void txtOnClick() {
                                    errorDialog.dismiss();
                                    dialog.dismiss();
                                    ARouter.getInstance().build("/securityCenter/SetSafePswAct").withInt("showType", 2)
                                            .navigation();
                                }
                            }).setTxtRight("重试", new ReminderDialog.DialogOnClickListener() {
                        @Override
                        public void txtOnClick() {
                            errorDialog.dismiss();
                            dialog.dismiss();
                            passwordDialog();
                        }
                    }).createDialog(mContext);
                    errorDialog.show();
                } else {
                    // Any other error closes the password dialog and shows the server's
                    // description.
                    dialog.dismiss();
                    showErrorDialog(po.getMessage().getDescript());
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                // Uses the injected gift id and the id of the selected address.
                return ApiManager.getInstance().buyGift(createRequestBuilder(), id, password, webLocationPO.getId());
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // Clears the loading indicator shown before the request started.
                dismissLoading();
            }
        };
        requestTask.execute();
    }

    private void passwordDialog() {
        // Builds a new dialog each time, showing the cost and the viewPoint text; the field keeps
        // the latest one for later dismissal.
        dialog = new PwdDialog(point, viewPoint);
        dialog.show(getSupportFragmentManager(), "PwdDialog");
    }

    @Override
    public void onClickComplete(String tag, String password) {
        // Only "password" triggers a purchase; "close" and "forget_password" just dismiss the
        // dialog, and any other tag is ignored.
        switch (tag) {
            case "close": {
                dialog.dismiss();
            }
            break;
            case "forget_password": {
                dialog.dismiss();
            }
            break;
            case "password": {
                buyCoupon(password);
            }
            break;
        }
    }

    private void showSafeWarnDialog() {
        // The right button opens the safe password screen with showType 1, unlike the showType 2
        // used after a wrong password; only the left button dismisses this dialog.
        safeWarnDialog = ReminderDialog.Builder.newBuilder()
                .setMessage("为了确保账户资金安全，请设置安全密码。若不设置，龟米兑换、提现将受限")
                .setTitle("温馨提示")
                .setTxtLeft("暂不设置", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        safeWarnDialog.dismiss();
                    }
                }).setTxtRight("去设置", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        ARouter.getInstance().build("/securityCenter/SetSafePswAct").withInt("showType", 1).navigation();
                    }
                }).createDialog(mContext);
        safeWarnDialog.show();
    }


}
