/*
 * Screen for setting a login password with a phone verification code. A code request is sent only
 * when the typed phone matches the saved "oldphone" value, and it starts a 60-second countdown on
 * the get-code button. Submitting checks phone, code and an 8 to 16 character password before
 * calling SetPasswordPresenter, which reports back through result, getCode and fail. The success
 * dialog receives this activity as its click listener, so onClick finishes the screen.
 */
package cn.evberen.android.module.password;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;

import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class SetPasswordAct extends BaseAct implements SetPasswordView, View.OnClickListener {
    private SetPasswordPresenter presenter;
    private ValueAnimator remainTimeAnimator;
    @BindView(R.id.mETxtPhone)
            EditText mETxtPhone;
    @BindView(R.id.mGetCode)
    TextView mGetCode;
    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.mEditPsd)
    EditText mEditPsd;
    @BindView(R.id.img_clear)
    ImageView imgClear;

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, SetPasswordAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Stores the created presenter in the field as well as returning it, because the click
        // handlers call presenter directly.
        return presenter = new SetPasswordPresenter(this);
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initToolBar("登录密码","",null);


        mETxtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both checks agree, so the clear icon is hidden only while the phone field is
                // empty and shown as soon as it holds any text.
                if (s.length() == 0 && TextUtils.isEmpty(s)) {
                    imgClear.setVisibility(View.GONE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.mGetCode, R.id.mSubmitPassword, R.id.img_clear})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.mGetCode:
                String phone=mETxtPhone.getText().toString();
                // Compares against the value saved under key "oldphone" through SpUtils; on a
                // mismatch only the error dialog appears, and neither the countdown nor a request
                // starts.
                if (!phone.equals(SpUtils.getSpString(MyShopApplication.getInstance(),"oldphone"))){
                    showErrorDialog("请输入当前账户手机号码!");
                }else {
                    // The countdown starts before the request is sent, so the button stays
                    // disabled even if the request later fails.
                    startCheckCodeRemainTime();
                    presenter.requestCheckCodeTask(this, mETxtPhone.getText().toString());
                }
                break;
            case R.id.mSubmitPassword:
                setPsd();
                break;
            case R.id.img_clear:
                mETxtPhone.setText("");
                imgClear.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void setPsd() {
        String mobile = mETxtPhone.getText().toString();
        String password = mEditPsd.getText().toString();
        String code = mEditCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showErrorDialog("请输入电话号码");
        } else if (TextUtils.isEmpty(code)) {
            showErrorDialog("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showErrorDialog("请输入密码");
        } else if (password.length() > 7 && password.length() < 17) {
            showLoading("正在提交");
            presenter.setPassword(this, mobile, code, password);
        } else {
            showErrorDialog("请输入正确密码");
        }
    }

    private void startCheckCodeRemainTime() {
        // Counts from 60 down to 0 linearly over 60000 ms. IntEvaluator truncates, so fraction 0.5
        // shows 30, and fraction 0.51 gives 60 - 30.6 = 29.4, shown as 29.
        remainTimeAnimator = ValueAnimator.ofInt(60, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(60 * 1000);
        remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // mGetCode is null once the bindings are cleared, so the animator cancels itself
                // instead of touching a released view.
                if (mGetCode != null) {
                    int time = (int) animation.getAnimatedValue();
                    mGetCode.setText(getString(R.string.phone_authorization_obtain_checking, time));
                    // The final frame reaches fraction 1 and value 0, which re-enables the button
                    // and restores its label.
                    if (time == 0) {
                        mGetCode.setEnabled(true);
                        mGetCode.setText(R.string.phone_authorization_obtain_check_code);
                    }
                } else {
                    animation.cancel();
                }

            }
        });
        remainTimeAnimator.start();
        // Disabled right after the countdown starts, so further taps cannot begin overlapping
        // countdowns or code requests.
        mGetCode.setEnabled(false);
    }

    @Override
    public void fail(AppPO t) {
        dismissLoading();
        showErrorDialog(t.getMessage().getDescript());
    }

    @Override
    public void result(AppPO<Void> po) {
        dismissLoading();
        showErrorDialog("设置成功",this);
    }

    @Override
    public void getCode(AppPO<Void> po) {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
