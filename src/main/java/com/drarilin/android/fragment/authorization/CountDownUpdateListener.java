package com.drarilin.android.fragment.authorization;

import android.animation.ValueAnimator;

import com.drarilin.android.R;

/**
 * Shows the seconds left on the check code button; at 0 the button reads "获取验证码" again and can
 * be tapped.
 */
class CountDownUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final PhoneAuthorizationFragment fragment;

    CountDownUpdateListener(PhoneAuthorizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (fragment.mTxtObtainCheckCode == null) {
            return;
        }
        // The animator must run over Integer values; a float animator would make this cast throw.
        int seconds = (Integer) animation.getAnimatedValue();
        if (seconds > 0) {
            fragment.mTxtObtainCheckCode.setText(seconds + "s");
        } else {
            // Only the final 0 value re-enables the button, so it stays disabled for the whole
            // countdown.
            fragment.mTxtObtainCheckCode.setText(R.string.phone_authorization_obtain_check_code);
            fragment.mTxtObtainCheckCode.setEnabled(true);
        }
    }
}
