/*
 * Screen for recovering the safe password by phone, where the user types a number, asks for a
 * check code and then submits. It reuses ForgetPsdPresenter, created in getPresenter, and
 * implements ForgetPsdView so that the presenter's fail, result and getCode callbacks end the
 * loading state and show dialogs. Tapping the code button starts a 60-second ValueAnimator
 * countdown, which disables the button and rewrites its label each tick, before the request is
 * sent. A TextWatcher on the phone field shows the clear icon only while the field holds text.
 */
package cn.evberen.android.module.securityCenter;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.module.login.ForgetPsdPresenter;
import cn.evberen.android.module.login.ForgetPsdView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

/**
 * 忘记安全密码（输入手机号码）
 */
@Route(path = "/psw/forgetSafePsw")
public class ForgetSafePswAct extends BaseAct implements ForgetPsdView, View.OnClickListener {
    @BindView(R.id.mETxtPhone)
    EditText mETxtPhone;
    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.mGetCode)
    TextView mGetCode;
    @BindView(R.id.mSubmitPassword)
    TextView mSubmitPassword;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.img_clear)
    ImageView imgClear;

    private ForgetPsdPresenter presenter;

    /**
     * Static launcher; the Intent carries no extras.
     */
    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, ForgetSafePswAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.safe_forget_psw;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Assigns the field as a side effect so that onViewClick can use presenter later.
        return presenter = new ForgetPsdPresenter(this);
    }

    @Override
    protected void initView() {
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        // Padding is reset to zero before ImmersionBar colours the status bar white with dark
        // icons.
        rlToolBar.setPadding(0, 0, 0, 0);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initToolBar("忘记安全密码", null, null);

        mETxtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear icon, and one character or more shows it.
                if (s.length() == 0 && TextUtils.isEmpty(s)) {
                    imgClear.setVisibility(View.GONE);
                } else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private ValueAnimator remainTimeAnimator;

    private void startCheckCodeRemainTime() {
        // Counts 60 down to 0 linearly over DateUtils.MINUTE_IN_MILLIS (60000 ms), so the value
        // drops by about one per second; for example, about 15 s after start the label shows 45.
        remainTimeAnimator = ValueAnimator.ofInt(60, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(DateUtils.MINUTE_IN_MILLIS);
        remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // If mGetCode is null the animator cancels itself instead of updating the label.
                if (mGetCode != null) {
                    int time = (int) animation.getAnimatedValue();
                    mGetCode.setText(getString(R.string.phone_authorization_obtain_checking, time));
                    // At 0 the countdown text is replaced by the get-code label and the button is
                    // enabled again, so a new code can be requested.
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
        // Disabled right after the animation starts so the button cannot send a second request
        // during the countdown.
        mGetCode.setEnabled(false);
    }

    @Override
    public void fail(AppPO t) {
        dismissLoading();
        // The dialog text comes from the AppPO's message description.
        showErrorDialog(t.getMessage().getDescript());
    }

    @Override
    public void result(AppPO<Void> po) {
        dismissLoading();
        // this is passed as the View.OnClickListener, and its onClick finishes the activity.
        showErrorDialog("提交成功", this);
    }

    @Override
    public void getCode(AppPO<Void> po) {
        dismissLoading();
    }

    @OnClick({R.id.mSubmitPassword, R.id.mGetCode, R.id.img_clear})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_clear:
                mETxtPhone.setText("");
                imgClear.setVisibility(View.GONE);
                break;
            case R.id.mGetCode:
                // The countdown starts before the request whatever the phone field holds, even
                // when it is empty.
                startCheckCodeRemainTime();
                presenter.requestCheckCodeTask(this, mETxtPhone.getText().toString());
                break;
            case R.id.mSubmitPassword:
                resetPsd();
                break;

        }
    }

    private void resetPsd() {
        String mobile = mETxtPhone.getText().toString();
        String code = mEditCode.getText().toString();

        // Checks the number first, then the code, and shows one dialog for the first empty field;
        // only when both are filled does it show the loading state.
        if (TextUtils.isEmpty(mobile)) {
            showErrorDialog("请输入电话号码");
        } else if (TextUtils.isEmpty(code)) {
            showErrorDialog("请输入验证码");
        } else {
            showLoading("正在提交");
        }
    }

    @Override
    public void onClick(View v) {
        // Any click routed here closes the screen; result hands this listener to its dialog.
        finish();
    }
}
