/*
 * Registration screen where the user enters a phone number, a verification code and a password,
 * then submits through RegisterPresenter. Requesting a code starts a 60-second countdown on
 * txtGetCode, which stays disabled until the count reaches 0. register checks the inputs in order
 * and shows the first problem in a dialog. On success a dialog tells the user to log in; this
 * activity is passed to it as the listener, and its onClick finishes the screen. Failures from
 * either request dismiss the loading indicator and show the po's message.
 */
package cn.evberen.android.module.register;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.ExpressRewardActivity;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.util.JUtils;

import com.drarilin.android.Constant;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

public class RegisterAct1 extends BaseAct implements RegisterView, View.OnClickListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_clear)
    ImageView imgClear;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.txtGetCode)
    TextView txtGetCode;
    @BindView(R.id.protocolCheck)
    ImageView protocolCheck;
    @BindView(R.id.txtProtocolAgree)
    TextView txtProtocolAgree;
    @BindView(R.id.txtProtocol)
    TextView txtProtocol;
    /**
     * Starts true, so the agreement counts as accepted until the user unticks it.
     */
    private boolean isChecked = true;

    /**
     * The running resend countdown; each getCode call replaces it with a new one.
     */
    private ValueAnimator remainTimeAnimator;


    private RegisterPresenter registPresenter;

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, RegisterAct1.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.register_layout_1;
    }

    @Override
    protected BasePresenter getPresenter() {
        return registPresenter = new RegisterPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        txtProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtProtocol.getPaint().setAntiAlias(true);
        // Shows the clear icon only while the phone field contains text.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    imgClear.setVisibility(View.INVISIBLE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_clear, R.id.txtGetCode, R.id.protocolCheck, R.id.txtProtocolAgree, R.id.txtProtocol, R.id.btnRegister})
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.img_clear:
                    etPhone.setText("");
                    break;
                case R.id.txtGetCode:
                    getCode();
                    break;
                case R.id.protocolCheck:
                case R.id.txtProtocolAgree:
                    // Clicking either the box or its label toggles the agreement, and register
                    // checks isChecked.
                    this.isChecked = !isChecked;
                    if (this.isChecked) {
                        protocolCheck.setImageResource(R.drawable.checkboxtrue);
                    } else {
                        protocolCheck.setImageResource(R.drawable.checkbox);
                    }
                    break;
                case R.id.txtProtocol:
                    // Opens the agreement page at Constant.PROTOCL_URL in ExpressRewardActivity.
                    ExpressRewardActivity.comeHere(mContext, "小龟快跑用户协议", Constant.PROTOCL_URL);
                    break;
                case R.id.btnRegister:
                    register();
                    break;
                case R.id.img_back:
                    // Hides the keyboard before the screen closes.
                    JUtils.closeInputMethod(this);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    private void register() {
        String strPhone = etPhone.getText().toString();
        if (TextUtils.isEmpty(strPhone)) {
            showErrorDialog("请输入手机号码");
            return;
        }
        String strCode = etCode.getText().toString();
        if (TextUtils.isEmpty(strCode)) {
            showErrorDialog("请输入验证码");
            return;
        }
        String strPsw = etPsw.getText().toString();
        if (TextUtils.isEmpty(strPsw)) {
            showErrorDialog("请输入密码");
            return;
        }
        // Accepts only passwords of 8 to 16 characters: a length of 7 fails the first test and 17
        // fails the second, while "abc12345", at 8 characters, passes.
        if (strPsw.length() <= 7 || strPsw.length() >= 17) {
            showErrorDialog("请输入正确密码");
            return;
        }
        // The agreement is checked last, so empty or invalid fields are reported first.
        if (!isChecked) {
            showErrorDialog("请同意用户协议");
            return;
        }
        showLoading("正在注册");
        registPresenter.register(strCode, strPhone, strPsw);
    }

    private void getCode() {
        String etString = etPhone.getText().toString();
        if (TextUtils.isEmpty(etString)) {
            showErrorDialog("请输入手机号码");
        } else {
            // The countdown starts before the request, so txtGetCode stays disabled for 60 seconds
            // even if the request fails.
            startCheckCodeRemainTime();
            showLoading("正在获取验证码");
            registPresenter.getCodeByPhone(etString);
        }
    }

    /**
     * 检验码重发时间
     */
    private void startCheckCodeRemainTime() {
        // Counts linearly from 60 down to 0 over 60000 ms, so the value drops by about one each
        // second. IntEvaluator keeps the animated value an Integer for the cast in the listener.
        remainTimeAnimator = ValueAnimator.ofInt(60, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(60 * 1000);
        remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // If txtGetCode has become null, the animation cancels itself instead of updating
                // the label.
                if (txtGetCode != null) {
                    int time = (int) animation.getAnimatedValue();
                    txtGetCode.setText(getString(R.string.phone_authorization_obtain_checking, time));
                    // Only the final frame, at value 0, re-enables the button and restores its
                    // original label.
                    if (time == 0) {
                        txtGetCode.setEnabled(true);
                        txtGetCode.setText(R.string.phone_authorization_obtain_check_code);
                    }
                } else {
                    animation.cancel();
                }
            }
        });
        remainTimeAnimator.start();
        // Disabled right after the countdown starts; the update listener enables it again at 0.
        txtGetCode.setEnabled(false);
    }


    @Override
    public void getCodeResult(AppPO<Void> po) {
        // Only the loading indicator is dismissed; a successful code request changes nothing else
        // on screen.
        dismissLoading();

    }

    @Override
    public void registerResult(AppPO<Void> po) {
        dismissLoading();
        showErrorDialog("账户创建好了，请去登录", this);
    }

    @Override
    public void fail(AppPO t) {
        dismissLoading();
        showErrorDialog(t.getMessage().getDescript());
    }


    @Override
    public void onClick(View v) {
        // Runs when the success dialog from registerResult is clicked and closes the registration
        // screen.
        finish();
    }

}
