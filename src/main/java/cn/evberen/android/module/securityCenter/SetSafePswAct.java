package cn.evberen.android.module.securityCenter;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.CommonData;
import cn.evberen.android.util.ReminderDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drarilin.android.manager.ApiManager;
import com.xgkp.android.R;

/**
 * 设置安全密码（showType 1）/ 忘记安全密码（showType 2）：手机号 + 验证码 + 6位安全密码
 */
@Route(path = "/securityCenter/SetSafePswAct")
public class SetSafePswAct extends BaseAct implements SafePswContract.View {
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.mGetCode)
    TextView mGetCode;
    @BindView(R.id.mSubmitPassword)
    TextView mSubmitPassword;
    @BindView(R.id.mETxtPhone)
    EditText mETxtPhone;
    @BindView(R.id.mEditCode)
    EditText mEditCode;
    @BindView(R.id.mEditPsw)
    EditText mEditPsw;
    private SafePswContract.Presenter mPresenter;
    private ValueAnimator remainTimeAnimator;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_safe_psw;
    }

    @Override
    protected void initView() {
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initToolBar(getIntent().getIntExtra("showType", 1) == 2 ? "忘记安全密码" : "设置安全密码", null, null);
        mPresenter = new SafePswPresenter();
        mPresenter.attach(this, this);
    }

    @OnClick({R.id.mGetCode, R.id.mSubmitPassword})
    public void onViewClicked(View v) {
        String mobile = mETxtPhone.getText().toString();
        switch (v.getId()) {
            case R.id.mGetCode:
                if (TextUtils.isEmpty(mobile)) {
                    showErrorDialog("请输入电话号码");
                } else {
                    startCheckCodeRemainTime();
                    mPresenter.getCheckCode(mobile);
                }
                break;
            case R.id.mSubmitPassword:
                String code = mEditCode.getText().toString();
                String password = mEditPsw.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showErrorDialog("请输入电话号码");
                } else if (TextUtils.isEmpty(code)) {
                    showErrorDialog("请输入验证码");
                } else if (password.length() != 6) {//密码须为6位
                    showErrorDialog("请输入6位安全密码");
                } else {
                    mPresenter.setSafePassword(mobile, code, password);
                }
                break;
        }
    }

    /**
     * 验证码按钮倒计时：60 秒内不可再次获取。
     */
    private void startCheckCodeRemainTime() {
        remainTimeAnimator = ValueAnimator.ofInt(60, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(DateUtils.MINUTE_IN_MILLIS);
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
                    animation.cancel();
                }
            }
        });
        remainTimeAnimator.start();
        mGetCode.setEnabled(false);
    }

    @Override
    public void getCheckSuccess() {

    }

    @Override
    public void setSafeSuccess() {
        // 本地登录信息记下已设安全密码，兑换、提现不再提示设置
        CommonData commonData = ApiManager.getInstance().getAppPreferences().getCommonData();
        if (commonData != null) {
            commonData.safePasswordFlag = true;
            ApiManager.getInstance().getAppPreferences().setCommonData(commonData);
        }
        ReminderDialog.Builder.newBuilder()
                .setTitle("设置成功")
                .setMessage("请妥善保管好您的安全密码")
                .setTxtLeft("确定", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        finish();
                    }
                })
                .createDialog(mContext).show();
    }

    @Override
    public void updateSafeSuccess() {

    }
}
