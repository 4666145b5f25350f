/*
 * Bottom-sheet payment panel for an express order. update() fills in the accepting user's profile,
 * the first confirmation image and a price that depends on the order state, and resets the payment
 * method to WeChat. Tapping a payment row checks its box and records the matching PayType. The pay
 * button hands that type and the order to OnPayListener.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.Gender;
import com.drarilin.android.pojo.PayType;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.AppUtil;

import java.util.List;

public class ExpressRequestPayDialog extends ExpandBottomSheetDialog {
    public static final String TAG = "ExpressRequestPayDialog";
    private SimpleDraweeView mImgUserIcon;
    private SimpleDraweeView mImgConfirmed;
    private TextView mTxtUserName;
    private ImageView mImgGender;
    private TextView mTxtUserType;
    private TextView mTxtRequestPayTip;
    private RelativeLayout mLayerWeiXinPay;
    private AppCompatCheckBox mCheckBoxWeiXinPay;
    private RelativeLayout mLayerZhiFuBaoPay;
    private AppCompatCheckBox mCheckBoxZhiFuBaoPay;
    private TextView mTxtPayPrice;
    private TextView mTxtPay;
    private ExpressPO mExpressPO;

    /**
     * Holds PayType.wechat or PayType.alipay, whichever row was tapped last; it is passed to
     * onPay.
     */
    private String mPayType;
    private OnPayListener mOnPayListener;

    public interface OnPayListener {
        void onPay(String payType, ExpressPO expressPO);
    }

    public ExpressRequestPayDialog(@NonNull Context context) {
        super(context);
        // Uses the View overload, so ExpandBottomSheetDialog sets the peek height from this
        // layout.
        setContentView(getLayoutInflater().inflate(R.layout.view_express_request_pay, null));
        setupView();
        // setupListener must run before any update(), because update() relies on the WeChat row's
        // click listener.
        setupListener();
    }

    public void update(ExpressPO expressPO, OnPayListener onPayListener) {
        mExpressPO = expressPO;
        mOnPayListener = onPayListener;
        mPayType = PayType.wechat;
        // performClick runs the WeChat listener, which checks its box and unchecks Alipay so the
        // boxes match mPayType.
        mLayerWeiXinPay.performClick();
        if (mExpressPO != null) {
            UserProfilePO acceptUser = mExpressPO.getAcceptUser();
            // Without an accepting user, the avatar, name and gender views keep whatever an
            // earlier update() put there.
            if (acceptUser != null) {
                AppUtil.setDraweeView(mImgUserIcon, acceptUser.getAvatar());
                mTxtUserName.setText(acceptUser.getNickname());
                mImgGender.setImageResource(Gender.female == acceptUser.getGender() ? R.mipmap.ic_gender_female : R.mipmap.ic_gender_male);
            }
            List<String> confirmImgList = mExpressPO.getConfirmedImg();
            if (confirmImgList != null && confirmImgList.size() > 0) {
                AppUtil.setDraweeView(mImgConfirmed, confirmImgList.get(0));
            }
        }
        if (mExpressPO != null && mExpressPO.getState() != null) {
            if (mExpressPO.getState() == ExpressOrderStatus.confirmed) {
                // Amount due = carriage + insurance + tip − coupon; for example, 10 + 2 + 3 − 5
                // gives 10. It is passed through AppUtil.floatRound and placed in R.string.price.
                float price = mExpressPO.getCarriage() + mExpressPO.getInsurance() + mExpressPO.getTip() - mExpressPO.getCouponAbate();
                mTxtPayPrice.setText(getContext().getString(R.string.price, "" + AppUtil.floatRound(price)));
            } else if (mExpressPO.getState().ordinal() >= ExpressOrderStatus.paid.ordinal()) {
                mTxtRequestPayTip.setText(R.string.tip_pay_panel_cancel_pay);
                mTxtPayPrice.setText(getContext().getString(R.string.price, AppUtil.floatRound(mExpressPO.getCancelPricePreview())));
            }

        }
    }

    private void setupView() {
        mImgUserIcon = (SimpleDraweeView) findViewById(R.id.mImgUserIcon);
        mImgConfirmed = (SimpleDraweeView) findViewById(R.id.mImgConfirmed);
        mTxtUserName = (TextView) findViewById(R.id.mTxtUserName);
        mImgGender = (ImageView) findViewById(R.id.mImgGender);
        mTxtUserType = (TextView) findViewById(R.id.mTxtUserType);
        mTxtRequestPayTip = (TextView) findViewById(R.id.mTxtRequestPayTip);
        mLayerWeiXinPay = (RelativeLayout) findViewById(R.id.mLayerWeiXinPay);
        mCheckBoxWeiXinPay = (AppCompatCheckBox) findViewById(R.id.mCheckBoxWeiXinPay);
        mLayerZhiFuBaoPay = (RelativeLayout) findViewById(R.id.mLayerZhiFuBaoPay);
        mCheckBoxZhiFuBaoPay = (AppCompatCheckBox) findViewById(R.id.mCheckBoxZhiFuBaoPay);
        mTxtPayPrice = (TextView) findViewById(R.id.mTxtPayPrice);
        mTxtPay = (TextView) findViewById(R.id.mTxtPay);
    }

    private void setupListener() {
        mLayerWeiXinPay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxWeiXinPay.setChecked(true);
                mCheckBoxZhiFuBaoPay.setChecked(false);
                mPayType = PayType.wechat;
            }
        });
        mLayerZhiFuBaoPay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckBoxWeiXinPay.setChecked(false);
                mCheckBoxZhiFuBaoPay.setChecked(true);
                mPayType = PayType.alipay;
            }
        });
        mTxtPay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whether or not a listener was set.
                if (mOnPayListener != null) {
                    mOnPayListener.onPay(mPayType, mExpressPO);
                }
                dismiss();
            }
        });
    }

    /**
     * The paid-state branch of update() overwrites this text, so call this after update() for it
     * to stay.
     */
    public void setPayTip(int resId) {
        mTxtRequestPayTip.setText(resId);
    }
}
