/*
 * Shows the details of one coupon and lets the user redeem it for points. initView reads a
 * serializable "coupon" and a "viewPoint" string from the launching intent's extras and fills the
 * text views. Tapping submit checks the stored safe-password flag: when it is set, a PwdDialog
 * opens with this activity as its listener; otherwise a warning dialog offers to set a password.
 * When the dialog reports "password", buyCoupon sends the redeem request in a RequestTask. On
 * success the app moves to the exchange success screen and this one finishes. On error it shows
 * either a wrong-password prompt or the server's message. The fields dialog and errorDialog are
 * shared by these callbacks.
 */
package cn.evberen.android.module.integralMall;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CouponBean;
import cn.evberen.android.util.PwdDialog;
import cn.evberen.android.util.ReminderDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

/**
 * The route is registered with ARouter. Whoever opens this path must put extras "coupon" (a
 * CouponBean) and "viewPoint" on the intent, because initView reads both without checking.
 */
@Route(path = "/integral/couponDetailAct")
public class CouponDetailActivity extends BaseAct implements PwdDialog.ClickListener {

    /**
     * These views are assigned by CouponDetailActivity_ViewBinding from the layout and are only
     * written to in initView.
     */
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.txt_goods_integral)
    TextView txtGoodsIntegral;
    @BindView(R.id.txt_effective_date)
    TextView txtEffectiveDate;
    @BindView(R.id.txt_prompt)
    TextView txtPrompt;
    @BindView(R.id.txt_discount_price)
    TextView txtDiscountPrice;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    /**
     * A new PwdDialog is created on every passwordDialog call. onClickComplete and the error
     * handlers dismiss it, so they rely on passwordDialog having run first.
     */
    private PwdDialog dialog;
    /**
     * The empty instance is replaced in initView by the coupon from the extras.
     */
    private CouponBean mData = new CouponBean();//优惠券item
    /**
     * Passed unchanged to the PwdDialog constructor next to the coupon's own points.
     */
    private String viewPoint;//显示的积分
    private ReminderDialog safeWarnDialog = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void initView() {
        // Precondition: the intent carries extras. getExtras returns null when it has none, and
        // the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        mData = (CouponBean) bundle.getSerializable("coupon");
        viewPoint = bundle.getString("viewPoint");
        initStatusBar(3);
        // The toolbar title is the coupon's context text followed by "优惠券".
        initToolBar(mData.getContext() + "优惠券", "", null);
        txtGoodsName.setText(mData.getContext() + " - " + mData.getTargetName());
        // Appending "" turns the points value into a String, so setText receives text and not a
        // resource id.
        txtGoodsIntegral.setText(mData.getPoint() + "");
        txtEffectiveDate.setText("有效期:" + mData.getTimeContext());

        SpannableString spanStr = new SpannableString("¥" + mData.getDiscount());
        // The span covers only index 0 to 1, the "¥" sign. For example, a discount of 10 gives
        // "¥10", where "¥" is drawn at 12dp (the true flag means dip units) and "10" keeps the
        // view's own text size.
        spanStr.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtDiscountPrice.setText(spanStr);
        txtPrice.setText(getString(R.string.integral_price, mData.getPriceStr()));
        txtPrompt.setText("• 兑换后自动放入【我的-优惠券】\n" +
                "• 优惠券不可叠加使用，每个订单可使用一张\n" +
                "• 龟米一经兑出不予退换\n" +
                "• 了解更多详情，查看【我的-优惠券-优惠券使用说明】");
    }

    @OnClick({R.id.txt_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit://立即兑换
                // The common data's safePasswordFlag decides the path. Without a safe password,
                // redeeming is never attempted and only the warning is shown.
                if (ApiManager.getInstance().getAppPreferences().getCommonData().safePasswordFlag){
                    passwordDialog();
                }else {
                    showSafeWarnDialog();
                }
                break;
        }
    }

    /**
     * Callback from PwdDialog. "close" and "forget_password" only dismiss the dialog, "password"
     * carries the entered password into buyCoupon, and any other status is ignored.
     */
    @Override
    public void onClickComplete(String status, String password) {
        switch (status) {
            case "close":
            case "forget_password":
                dialog.dismiss();
                break;
            case "password":
                //兑换优惠券
                buyCoupon(password);
                break;
        }
    }

    //兑换优惠券
    private void buyCoupon(String password) {
        // The loading view shown here is removed in onFinish.
        showLoading("兑换中");
        // doInBackground performs the API call, onRequestEnd handles a successful response and
        // onError a failed one.
        RequestTask<Void> requestTask = new RequestTask<Void>(mContext) {
            @Override
            public void onRequestEnd(AppPO<Void> response) {
                // On success this screen opens the success screen with the coupon's context text
                // and then finishes, so Back does not return to this coupon.
                ARouter.getInstance().build("/integral/exchangeSuccessAct")
                        .withString("couponDescribe", mData.getContext()).navigation();
                finish();
            }

            @Override
            public void onError(AppPO<Void> response) {
                super.onError(response);
                // Error code "1004" is handled as a wrong password. The left button dismisses both
                // dialogs and opens the safe-password screen with showType 2. The right button
                // dismisses both and opens a fresh password dialog.
                if ("1004".equals(response.getError().getCode())) {
                    errorDialog = ReminderDialog.Builder.newBuilder()
                            .setMessage("密码错误，请重试")
                            .setTxtLeft("忘记密码", new ReminderDialog.DialogOnClickListener() {
                                @Override
                                public void txtOnClick() {
                                    errorDialog.dismiss();
                                    dialog.dismiss();
                                    //忘记密码
                                    ARouter.getInstance().build("/securityCenter/SetSafePswAct")
                                            .withInt("showType", 2).navigation();
                                }
                            })
                            .setTxtRight("重试", new ReminderDialog.DialogOnClickListener() {
                                @Override
                                public void txtOnClick() {
                                    errorDialog.dismiss();
                                    dialog.dismiss();
                                    passwordDialog();
                                }
                            }).createDialog(mContext);
                    errorDialog.show();
                } else {
                    // For any other error the password dialog is closed before the server's
                    // description is shown.
                    dialog.dismiss();
                    showErrorDialog(response.getMessage().getDescript());
                }
            }

            @Override
            public AppPO<Void> doInBackground(Object... objects) throws Exception {
                // The request carries the coupon's packetId and the password entered in the
                // dialog.
                return ApiManager.getInstance().buyCoupon(
                        createRequestBuilder(), mData.getPacketId(), password);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        };
        requestTask.execute();
    }

    /**
     * Kept as a field so the anonymous button listeners built in onError can dismiss the same
     * dialog.
     */
    private ReminderDialog errorDialog;

    private void passwordDialog() {
        dialog = new PwdDialog(mData.getPoint(), viewPoint);
        // The dialog is shown as a fragment with the tag "PwdDialog".
        dialog.show(getSupportFragmentManager(), "PwdDialog");
    }

    /**
     * A new warning dialog is built each time. "暂不设置" only dismisses it. "去设置" opens the
     * safe-password screen with showType 1 and does not dismiss it.
     */
    private void showSafeWarnDialog() {
        safeWarnDialog = ReminderDialog.Builder.newBuilder()
                .setMessage("为了确保账户资金安全，请设置安全密码。若不设置，龟米兑换、提现将受限")
                .setTitle("温馨提示")
                .setTxtLeft("暂不设置", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        safeWarnDialog.dismiss();
                    }
                })
                .setTxtRight("去设置", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        ARouter.getInstance().build("/securityCenter/SetSafePswAct")
                                .withInt("showType", 1).navigation();
                    }
                }).createDialog(mContext);
        safeWarnDialog.show();
    }
}
