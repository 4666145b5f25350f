/*
 * Forgot-password screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password. Clicks reach onViewClick, which starts a 60-second resend
 * countdown or validates the form. Both network calls go through ForgetPsdPresenter, which reports
 * back through getCode, result or fail. Each of those callbacks dismisses the loading dialog, and
 * fail also shows the server's error text.
 */
package cn.evberen.android.module.login;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

/**
 * 描述：忘记密码界面
 */
@Route(path = "/psw/forgetPsw")
public class ForgetPsdAct extends BaseAct implements ForgetPsdView, View.OnClickListener {

    @BindView(R.id.mGetCode)
    TextView mGetCode;
    @BindView(R.id.mETxtPhone)
    EditText mETxtPhone;
    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.mEditPsd)
    EditText mEditPsd;
    @BindView(R.id.mSubmitPassword)
    TextView mSubmitPassword;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    /**
     * Drives the resend countdown shown on mGetCode. A new animator is created on each code
     * request.
     */
    private ValueAnimator remainTimeAnimator;

    /**
     * Assigned inside getPresenter, so clicks that call the presenter depend on BaseAct having
     * invoked it first.
     */
    private ForgetPsdPresenter presenter;

    /**
     * Starts this screen from any Context; the class can also be reached through its ARouter path.
     */
    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, ForgetPsdAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_forget_psd;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter = new ForgetPsdPresenter(this);
    }

    @Override
    protected void initView() {
        // Looks the toolbar up again from the layout and clears its padding so it sits under the
        // white immersive status bar.
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0,0,0,0);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        
        initToolBar("忘记密码",null,null);
        // When the stored profile has a mobile number, it is filled in and locked, so only that
        // number can request a code.
        if (ApiManager.getInstance().getLocalUserProfilePO()!=null&&!TextUtils.isEmpty(ApiManager.getInstance().getLocalUserProfilePO().getMobile())){
            mETxtPhone.setText(ApiManager.getInstance().getLocalUserProfilePO().getMobile());
            mETxtPhone.setEnabled(false);
        }
    }

    /**
     * Counts from 60 down to 0 linearly over 60 000 ms, so the label drops about one per second.
     * For example, 30 s in, it shows the checking text formatted with 30.
     */
    private void startCheckCodeRemainTime() {
        remainTimeAnimator = ValueAnimator.ofInt(60, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(60 * 1000);
        remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A null mGetCode means the views were unbound, so the animation stops instead of
                // touching a released view.
                if (mGetCode != null) {
                    int time = (int) animation.getAnimatedValue();
                    mGetCode.setText(getString(R.string.phone_authorization_obtain_checking, time));
                    // On the final value 0 the button is re-enabled and its normal label restored.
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
        // Disabled right after starting, so the button cannot restart the countdown until it
        // reaches 0.
        mGetCode.setEnabled(false);
    }

    @Override
    public void fail(AppPO po) {
        dismissLoading();
        // Shows the description from the response's message as the error text.
        showErrorDialog(po.getMessage().getDescript());
    }

    @Override
    public void result(AppPO<Void> po) {
        dismissLoading();
        // Passes this activity as the listener; its onClick finishes the screen.
        showErrorDialog("提交成功", this);
    }

    @Override
    public void getCode(AppPO<Void> po) {
        dismissLoading();
    }

    @OnClick({R.id.mGetCode, R.id.mSubmitPassword, R.id.img_clear})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_clear:
                mETxtPhone.setText("");
                imgClear.setVisibility(View.GONE);
                break;
            case R.id.mGetCode:
                // The countdown starts before the request and regardless of the phone field's
                // content.
                startCheckCodeRemainTime();
                presenter.requestCheckCodeTask(this, mETxtPhone.getText().toString());
                break;
            case R.id.mSubmitPassword:
                resetPsd();
                break;
        }
    }

    /**
     * Checks fields in order phone, code, password, showing the first missing one. The password
     * must be 8 to 16 characters: 8 passes, while 7 or 17 shows the invalid-password dialog.
     */
    private void resetPsd() {
        String mobile = mETxtPhone.getText().toString();
        String password = mEditPsd.getText().toString();
        String code = mEditCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showErrorDialog("请输入电话号码");
        } else if (TextUtils.isEmpty(code)) {
            showErrorDialog("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            showErrorDialog("请输入密码");
        } else if (password.length()>7&&password.length()<17){
            showLoading("正在提交");
            presenter.resetPsd(this, mobile, code, password);
        }else{
            showErrorDialog("请输入正确密码");
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
