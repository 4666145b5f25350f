/*
 * Screen that binds a mobile number to the account and then logs in with the stored WeChat
 * authorization. The user types a phone number and requests a code, which starts a 60-second
 * countdown on the code button. The user then enters the code and must have the agreement ticked
 * before the presenter is asked to bind. A successful bind triggers the login call; loginSuccess
 * hands the login to LoginPresenter and closes the screen, while fail closes the loading dialog
 * and shows the server's message. The phone field also drives a clear icon that shows only while
 * the field holds text.
 */
package cn.evberen.android.module.register;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.ExpressRewardActivity;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.LoginInfo;
import cn.evberen.android.module.login.LoginPresenter;
import cn.evberen.android.module.personalInfo.PersonalInfoAct;

import com.drarilin.android.Constant;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

public class BindingPhoneAct extends BaseAct implements BindingView,View.OnClickListener {


    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.txtGetCode)
    TextView txtGetCode;
    @BindView(R.id.protocolCheck)
    ImageView protocolCheck;
    @BindView(R.id.txtProtocol)
    TextView txtProtocol;
    @BindView(R.id.txtProtocolAgree)
    TextView txtProtocolAgree;
    private ValueAnimator remainTimeAnimator;
    private BindingPresenter bindingPresenter;

    /**
     * The agreement starts as accepted; each tap on the checkbox or its label flips it and swaps
     * the image.
     */
    private boolean isChecked = true;

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, BindingPhoneAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.binding_phone_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The only place the presenter field is set; the click and result handlers use it
        // afterwards.
        return bindingPresenter = new BindingPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initTransparentToolBar("", "", null);
        // setFlags replaces all of the paint's flags, which is why anti-aliasing is set again on
        // the next line.
        txtProtocolAgree.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txtProtocolAgree.getPaint().setAntiAlias(true);//抗锯齿
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the clear icon whenever the field becomes empty, whether by deleting text
                // or by the setText("") from the clear icon.
                if (s.length() == 0 && TextUtils.isEmpty(s)) {
                    imgClear.setVisibility(View.GONE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.img_clear, R.id.txtGetCode, R.id.btnBinding, R.id.protocolCheck, R.id.txtProtocolAgree, R.id.txtProtocol})
    public void onViewClicked(View view) {
        // Taps that ClickUtils judges too soon after the previous one are ignored for all six
        // views.
        if (!ClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.img_clear:
                    etPhone.setText("");
                    // Hidden here as well, although the text watcher also hides it when the text
                    // becomes empty.
                    imgClear.setVisibility(View.GONE);
                    break;
                case R.id.txtGetCode:
                    getCode();
                    break;
                case R.id.btnBinding:
                    bindingPhone();
                    break;
                case R.id.protocolCheck:
                // The label toggles the same flag as the box, so tapping either has the same
                // effect.
                case R.id.txtProtocolAgree:
                    isChecked = !isChecked;
                    if (isChecked) {
                        protocolCheck.setImageResource(R.drawable.checkboxtrue);
                    } else {
                        protocolCheck.setImageResource(R.drawable.checkbox);
                    }
                    break;
                case R.id.txtProtocol:
                    ExpressRewardActivity.comeHere(mContext, "小龟快跑用户协议", Constant.PROTOCL_URL);
                    break;
            }
        }
    }

    private void bindingPhone() {
        String strPhone = etPhone.getText().toString();
        // Checks run in the order phone, code, agreement; the first that fails shows its message
        // and nothing is sent.
        if (TextUtils.isEmpty(strPhone)) {
            showErrorDialog("请输入手机号码");
        } else {
            String strCode = etCode.getText().toString();
            if (TextUtils.isEmpty(strCode)) {
                showErrorDialog("请输入验证码");
            } else {
                if (!isChecked) {
                    showErrorDialog("请阅读协议并同意");
                } else {
                    // This dialog stays up across both the bind and the follow-up login; it is
                    // dismissed in loginSuccess or fail.
                    showLoading("正在绑定手机号码");
                    // The presenter takes the code first and the phone second.
                    bindingPresenter.bindingPhone(strCode, strPhone);
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String etString = etPhone.getText().toString();
        // Without a phone number, no countdown starts and no code is requested.
        if (TextUtils.isEmpty(etString)) {
            showErrorDialog("请输入手机号码");
        } else {
            startCheckCodeRemainTime();
            bindingPresenter.getCodeByPhone(etString);
        }
    }

    private void startCheckCodeRemainTime() {
        // Runs linearly from 60 to 0 over 60000 ms, about one step per second; for example, after
        // 30 s the button shows 30, and at 0 it is re-enabled.
        remainTimeAnimator = ValueAnimator.ofInt(60, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(60 * 1000);
        remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (txtGetCode != null) {
                    int time = (int) animation.getAnimatedValue();
                    txtGetCode.setText(getString(R.string.phone_authorization_obtain_checking, time));
                    if (time == 0) {
                        txtGetCode.setEnabled(true);
                        txtGetCode.setText(R.string.phone_authorization_obtain_check_code);
                    }
                } else {
                    // If the view field has been nulled, the animation stops itself rather than
                    // keep updating.
                    animation.cancel();
                }
            }
        });
        remainTimeAnimator.start();
        txtGetCode.setEnabled(false);
    }

    @Override
    public void bindingWXResult(AppPO<Void> po) {

    }

    @Override
    public void bindingPhoneResult(AppPO<Void> po) {
        // The first entry marks the login type as WeChat; the other three are passed empty.
        String[] parameter = new String[]{"wechat", "", "", ""};
        // Logs in with the WeChat authorization saved in app preferences; the outcome arrives in
        // loginSuccess or fail.
        bindingPresenter.unicoLogin(this, ApiManager.getInstance().getAppPreferences().getWeChatReqAuthPO(), (Object[]) parameter);
    }

    @Override
    public void onClick(View v) {
        // Opens the personal-info screen and closes this one, for any view given this activity as
        // its click listener.
        Intent intent = new Intent(mContext, PersonalInfoAct.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void addProfileResult(AppPO<Void> po) {

    }

    @Override
    public void loginSuccess(AppPO<LoginInfo> po) {
        dismissLoading();
        // Passes the login result to LoginPresenter before finishing, so the login is set up
        // before this screen closes.
        LoginPresenter.initLogin(mContext, po);
        finish();

    }

    @Override
    public void fail(AppPO t) {
        dismissLoading();
        // Expects the failure payload to carry a message; its descript text is what the user sees.
        showErrorDialog(t.getMessage().getDescript());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity's views after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }
}
