package com.drarilin.android.component;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drarilin.android.R;

/**
 * Choice of how an order is paid: WeChat (chosen at first) or on delivery.
 */
public class PaymentChecker extends RadioGroup {

    private final RadioButton mRadioWeiXin;

    public PaymentChecker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        setPadding(padding, padding, padding, padding);
        mRadioWeiXin = new RadioButton(context);
        // Each button needs an id so the group can check by id and keep the two exclusive.
        mRadioWeiXin.setId(R.id.payment_checker_weixin);
        mRadioWeiXin.setText(R.string.pay_weixin);
        RadioButton delivery = new RadioButton(context);
        delivery.setId(R.id.payment_checker_delivery);
        delivery.setText(R.string.pay_on_delivery);
        addView(mRadioWeiXin);
        addView(delivery);
        // WeChat is checked at the start.
        check(R.id.payment_checker_weixin);
    }

    /**
     * A tap only moves the check between the two buttons, so false means pay on delivery.
     */
    public boolean isWeiXinPay() {
        return mRadioWeiXin.isChecked();
    }
}
