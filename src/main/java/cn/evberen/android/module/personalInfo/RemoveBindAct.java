/*
 * Screen that unbinds the account after the user enters a mobile number and an SMS verification
 * code. Tapping the get-code button starts a 60-second countdown on that button and asks the
 * presenter to send a code. Tapping submit checks both fields, shows a loading dialog and asks the
 * presenter to unbind. The presenter reports back through fail or result, which both close the
 * dialog; on success the screen returns RESULT_OK to whoever opened it through comeHere.
 */
package cn.evberen.android.module.personalInfo;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

/**
 * 解除绑定
 */

public class RemoveBindAct extends BaseAct implements RemoveBindView {
    @BindView(R.id.mCodeMobile)
    EditText mCodeMobile;
    @BindView(R.id.mCodeEdit)
    EditText mCodeEdit;
    @BindView(R.id.mGetCode)
    TextView mGetCode;
    private ValueAnimator remainTimeAnimator;
    @BindView(R.id.mLoginSubmit)
    TextView mLoginSubmit;
    /**
     * Set only in getPresenter; both click handlers call it, so they rely on that having run
     * first.
     */
    private RemoveBindPresent presenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_unbind;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter = new RemoveBindPresent(this, this);
    }

    @OnClick({R.id.mGetCode, R.id.mLoginSubmit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.mGetCode:
                // The countdown starts before the request is sent, and fail does not touch it, so
                // the button stays disabled until the count reaches 0 whatever the request's
                // outcome.
                startCheckCodeRemainTime();
                presenter.getCode(mCodeMobile.getText().toString());
                break;
            case R.id.mLoginSubmit:
                isLogin();
                break;
        }
    }

    private void startCheckCodeRemainTime() {
        // Counts linearly from 60 to 0 over 60000 ms, so the value drops by about one each second;
        // for example, 15 s in, the button shows 45.
        remainTimeAnimator = ValueAnimator.ofInt(60, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(60 * 1000);
        remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mGetCode != null) {
                    int time = (int) animation.getAnimatedValue();
                    mGetCode.setText(getString(R.string.phone_authorization_obtain_checking, time));
                    if (time == 0) {
                        mGetCode.setEnabled(true);
                        mGetCode.setText(R.string.phone_authorization_obtain_check_code);
                    }
                } else {
                    // mGetCode is nulled when the view bindings are cleared, so cancelling here
                    // stops the countdown from running on after the screen is torn down.
                    animation.cancel();
                }
            }
        });
        remainTimeAnimator.start();
        // Disabled right after the start; only the listener's time == 0 branch enables it again.
        mGetCode.setEnabled(false);
    }


    private void isLogin() {
        String mobile = mCodeMobile.getText().toString();
        String code = mCodeEdit.getText().toString();
        // If either field is empty, an error dialog is shown and no request is sent.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            showErrorDialog("手机号跟验证码不能为空！");
            return;
        }
        showLoading(getString(R.string.is_unbind));
        presenter.unbind(mobile, code);
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initTransparentToolBar("", "", null);
    }

    @Override
    public void fail(AppPO t) {
        dismissLoading();
        showErrorDialog(t.getMessage().getDescript());
    }

    @Override
    public void result(AppPO<Void> po) {
        dismissLoading();
        // RESULT_OK reaches the caller's onActivityResult under the requestCode it passed to
        // comeHere.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The context must be an Activity because it is cast to start this screen for a result; any
     * other context throws ClassCastException.
     */
    public static void comeHere(Context mContext, int requestCode) {
        Intent intent = new Intent(mContext, RemoveBindAct.class);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }
}
