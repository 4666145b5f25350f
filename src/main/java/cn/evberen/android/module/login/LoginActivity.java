/*
 * Hosts two login forms in a ViewPager and hands every login to LoginPresenter: page 0 takes a
 * phone number and password, page 1 a phone number and SMS code. initView inflates both pages and
 * wires their widgets to this activity's onClick, and clicks and page changes copy the phone
 * number between the two forms. login() builds a four-slot parameter array and calls unicoLogin,
 * while onResume starts a WeChat login when a stored flag is set. The presenter reports back
 * through login(po), getCode or fail, which close the screen via finishPage, offer password setup,
 * open phone binding or show an error dialog.
 */
package cn.evberen.android.module.login;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.activity.ExpressRewardActivity;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.LoginInfo;
import cn.evberen.android.bean.Message;
import cn.evberen.android.module.password.SetPasswordAct;
import cn.evberen.android.module.register.BindingPhoneAct;
import cn.evberen.android.module.register.RegisterAct1;
import cn.evberen.android.util.EvaluateDialog;
import cn.evberen.android.util.JUtils;

import com.drarilin.android.Constant;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 登录页面：密码登录和验证码登录
 */

public class LoginActivity extends BaseAct implements View.OnClickListener, LoginView, ViewPager.OnPageChangeListener {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Holds the two inflated pages in order: index 0 is the password form and index 1 the code
     * form, and every getCurrentItem check in this class relies on that order.
     */
    private List<View> mListVew = new ArrayList<>();
    /**
     * mRegisterLimit, mResetPsd, mLoginSubmit and right_text are assigned once per page, so after
     * initView they point at the code page's views. Both pages' copies still reach onClick because
     * their listeners are attached before the field is reassigned.
     */
    private TextView mRegisterLimit;
    private TextView mResetPsd;
    private TextView mLoginSubmit;
    private TextView right_text;
    private EditText mPsdMobile;
    private EditText mPsdEdit;
    private TextView mGetCode;
    private ImageView mClearPwdMobile;
    private ImageView mClearPwd;
    private EditText mCodeMobile;
    private EditText mCodeEdit;
    private ImageView mClearCodeMobile;
    private SpannableString msg = null;
    private LoginViewAdapter adapter;
    private LoginPresenter presenter;//登录的presenter
    private View view;
    private MyShopApplication myApplication;
    /**
     * 倒计时计时器。
     */
    private ValueAnimator remainTimeAnimator;
    /**
     * Last login request as {type, phone, code, password}, with empty strings in the slots the
     * chosen method does not use.
     */
    private String[] parameter;
    @BindView(R.id.mCodeLogin)
    TextView mCodeLogin;
    /**
     * Scratch copy of the phone number while it is moved from one form to the other.
     */
    private String phone;

    /**
     * type:登录方式
     * wechat:微信登录
     * password:密码登录
     * captcha:验证码登录
     */
    private String type;

    /**
     * 跳转到此页面，设置tokenisError为false
     *
     * @param mContext
     */
    public static void comeHere(Context mContext) {
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context. The false extra
        // means no expiry toast and a plain close on exit.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tokenisError", false);
        mContext.startActivity(intent);
    }


    /**
     * 登录失效跳转到此页面，设置tokenisError为true
     *
     * @param mContext
     */
    public static void comeHereTokenError(Context mContext) {
        // Same launch but with the token-expired extra, which makes initView show the expiry toast
        // and makes closing the screen go to MainFragmentActivity.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tokenisError", true);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The extra defaults to false when the activity was started without it; it is read again
        // below and in finishPage.
        if (getIntent().getBooleanExtra("tokenisError", false)) {
            ToastUtil.showLoginTopToast(getContext());
        }
        myApplication = (MyShopApplication) getApplicationContext();
        msg = new SpannableString("登录即为同意《小龟快跑用户协议》");
        // Ranges for the 16-character text: 0–6 is the lead-in phrase in grey, 6–16 is the
        // bracketed agreement title including both brackets in green, and 7–15 is the title
        // without brackets, which alone gets the underline and the click.
        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(new ForegroundColorSpan(Color.parseColor("#5DD9AB")), 6, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        msg.setSpan(new UnderlineSpan(), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Tapping the title opens the agreement URL in ExpressRewardActivity. The tap only
        // registers because each page's TextView is given LinkMovementMethod.
        msg.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ExpressRewardActivity.comeHere(mContext, "小龟快跑用户协议",
                        Constant.PROTOCL_URL);
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        initStatusBar(3);
        initTransparentToolBar("", "", null);
        // For an expired-token launch the back view gets a listener that returns to the main
        // screen instead of only closing.
        if (getIntent().getBooleanExtra("tokenisError", false)) {
            backToPersonal();
        }
        setLeftIcon(R.mipmap.login_close);
        // msg must already be built at this point, because both page setup methods put it into
        // their terms text.
        view = LayoutInflater.from(this).inflate(R.layout.layout_psd_login, null);
        mListVew.add(view);
        getViewPsd(view);
        // Reusing view for the second page works because each page's widgets are looked up right
        // after its own inflate.
        view = LayoutInflater.from(this).inflate(R.layout.layout_code_login, null);
        mListVew.add(view);
        getViewCode(view);
        adapter = new LoginViewAdapter(mListVew);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // Registering the listener makes swipes run onPageSelected, which keeps the phone number
        // in step between the pages.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Sets a click listener on the back view that calls setIntent with MainFragmentActivity, posts
     * Message "11" on EventBus and finishes. Unlike finishPage, it does not close the soft
     * keyboard.
     */
    public void backToPersonal() {
        View txtBack = findViewById(R.id.back);
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(MainFragmentActivity.class);
                EventBus.getDefault().post(new Message("11"));
                finish();
            }
        });
    }

    /**
     * 密码登录的控件的处理
     *
     * @param view
     */
    private void getViewPsd(View view) {
        mRegisterLimit = (TextView) view.findViewById(R.id.mRegisterLimit);
        mResetPsd = (TextView) view.findViewById(R.id.mResetPsd);
        mPsdMobile = (EditText) view.findViewById(R.id.mPsdMobile);
        mPsdEdit = (EditText) view.findViewById(R.id.mPsdEdit);
        mLoginSubmit = (TextView) view.findViewById(R.id.mLoginSubmit);
        right_text = (TextView) view.findViewById(R.id.right_text);//注册
        mClearPwdMobile = (ImageView) view.findViewById(R.id.mClearPwdMobile);
        mClearPwd = (ImageView) view.findViewById(R.id.mClearPwd);
        mRegisterLimit.setText(msg);
        mRegisterLimit.setMovementMethod(LinkMovementMethod.getInstance());
        mResetPsd.setOnClickListener(this);
        mLoginSubmit.setOnClickListener(this);
        right_text.setOnClickListener(this);
        mClearPwdMobile.setOnClickListener(this);
        mClearPwd.setOnClickListener(this);
        //输入框监听，改变图标显示
        mPsdMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || TextUtils.isEmpty(s.toString())) {
                    mClearPwdMobile.setVisibility(View.GONE);
                } else {
                    mClearPwdMobile.setVisibility(View.VISIBLE);
                }
            }
        });

        // Prefills the field with the number LoginPresenter.initLogin saved as oldphone after the
        // last successful login. The watcher is added first so the clear icon matches the
        // prefilled text.
        mPsdMobile.setText(TextUtils.isEmpty(SpUtils.getSpString(MyShopApplication.getInstance(), "oldphone")) ? "" :
                SpUtils.getSpString(MyShopApplication.getInstance(), "oldphone"));
        //输入框监听，改变图标显示
        mPsdEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || TextUtils.isEmpty(s.toString())) {
                    mClearPwd.setVisibility(View.GONE);
                } else {
                    mClearPwd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 验证码登录的控件的处理
     *
     * @param view
     */
    private void getViewCode(View view) {
        mGetCode = (TextView) view.findViewById(R.id.mGetCode);
        mRegisterLimit = (TextView) view.findViewById(R.id.mRegisterLimit);
        mResetPsd = (TextView) view.findViewById(R.id.mResetPsd);
        mCodeMobile = (EditText) view.findViewById(R.id.mCodeMobile);
        mCodeEdit = (EditText) view.findViewById(R.id.mCodeEdit);
        mLoginSubmit = (TextView) view.findViewById(R.id.mLoginSubmit);
        right_text = (TextView) view.findViewById(R.id.right_text);
        mClearCodeMobile = (ImageView) view.findViewById(R.id.mClearCodeMobile);
        mRegisterLimit.setMovementMethod(LinkMovementMethod.getInstance());
        mRegisterLimit.setText(msg);
        mResetPsd.setOnClickListener(this);
        mLoginSubmit.setOnClickListener(this);
        right_text.setOnClickListener(this);
        mGetCode.setOnClickListener(this);
        mClearCodeMobile.setOnClickListener(this);
        //输入框监听，改变图标显示
        mCodeMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || TextUtils.isEmpty(s.toString())) {
                    mClearCodeMobile.setVisibility(View.GONE);
                } else {
                    mClearCodeMobile.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same oldphone prefill as the password form, done after the watcher is attached so the
        // clear icon follows it.
        mCodeMobile.setText(TextUtils.isEmpty(SpUtils.getSpString(MyShopApplication.getInstance(), "oldphone")) ? "" :
                SpUtils.getSpString(MyShopApplication.getInstance(), "oldphone"));
    }

    @Override
    public BasePresenter getPresenter() {
        //presnter业务的处理
        presenter = new LoginPresenter(this);
        return presenter;
    }

    //返回，微信登录，密码登录和免密登录的切换
    @OnClick({R.id.back, R.id.mWxLogin, R.id.mCodeLogin})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finishPage();
                break;
            case R.id.mWxLogin://微信登录
                ApiManager.weChatLogin(this);
                break;
            case R.id.mCodeLogin://密码登录和验证码登录的切换
                // Copies the typed number to the other form and swaps the toggle label before
                // turning the page. onPageSelected then repeats the same copy when the page
                // changes.
                if (mViewPager.getCurrentItem() == 0) {
                    phone = mPsdMobile.getText().toString();
                    mCodeMobile.setText(phone);
                    mCodeLogin.setText("密码登录");
                    mViewPager.setCurrentItem(1);
                } else if (mViewPager.getCurrentItem() == 1) {
                    phone = mCodeMobile.getText().toString();
                    mPsdMobile.setText(phone);
                    mCodeLogin.setText("免密登录");
                    mViewPager.setCurrentItem(0);
                }
                break;
            default:
                break;
        }
    }

    private void finishPage() {
        //登录失效时跳转到主页面
        if (getIntent().getBooleanExtra("tokenisError", false)) {
            setIntent(MainFragmentActivity.class);
            EventBus.getDefault().post(new Message("11"));
        }
        JUtils.closeInputMethod(this);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed and sent to finishPage, so the system's default back
        // handling never runs on this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishPage();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGetCode://获取验证码
                // The countdown starts before the request is sent, and fail does not reset it, so
                // the button stays disabled for the full 60 seconds even when the request errors.
                // The number is sent exactly as typed, including when it is empty.
                startCheckCodeRemainTime();
                presenter.requestCheckCodeTask(this, mCodeMobile.getText().toString());
                break;
            case R.id.mLoginSubmit://登录
                login();
                break;
            case R.id.right_text://注册
                Intent intent = new Intent(mContext, RegisterAct1.class);
                startActivity(intent);
                break;
            case R.id.mClearCodeMobile://清除验证码登录的手机号码
                mCodeMobile.setText("");
                break;
            case R.id.mResetPsd://忘记密码
                ForgetPsdAct.comeHere(this);
                break;
            case R.id.mClearPwdMobile://清除密码的账户的手机号码
                mPsdMobile.setText("");
                break;
            case R.id.mClearPwd://清除密码
                mPsdEdit.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //微信登录
        if (!TextUtils.isEmpty(SpUtils.getSpString(mContext, "IsBindingWx"))) {
            SpUtils.writeSp(mContext, "IsBindingWx", "");
            type = "wechat";
            // WeChat login sends no phone, code or password and relies only on the WeChat auth
            // object read from app preferences.
            parameter = new String[]{type, "", "", ""};
            presenter.unicoLogin(this, ApiManager.getInstance().getAppPreferences().getWeChatReqAuthPO(), parameter);
        }
    }

    @Override
    public void login(AppPO<LoginInfo> po) {
        // initLogin stores the new session before this method decides where to navigate.
        dismissLoading();
        LoginPresenter.initLogin(mContext, po);
        // The password prompt appears only when the account has no password and the code page is
        // showing. The check uses the page index, not type, so a WeChat login while page 1 is
        // visible also gets the prompt.
        if (!po.getData().getCommonData().isPasswordFlag() && mViewPager.getCurrentItem() == 1) {
            showResultDialog();
        } else {
            finishPage();
        }
    }

    /**
     * 验证码登录且未设置密码时，提示设置密码
     */
    private void showResultDialog() {
        // Choosing skip closes through finishPage. Choosing set password opens SetPasswordAct and
        // calls finish directly, which bypasses the expired-token return to the main screen.
        EvaluateDialog.Builder.newBuilder()
                .setMessage("设置密码，登录更快捷！")
                .setTxtLeft("跳过", new EvaluateDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        finishPage();
                    }
                }).setTxtRight("设置密码", new EvaluateDialog.DialogOnClickListener() {
            @Override
            public void txtOnClick() {
                SetPasswordAct.comeHere(mContext);
                finish();
            }
        })
                .createDialog(mContext)
                .show();
    }

    @Override
    public void getCode(AppPO<Void> po) {
        // Success only clears any loading dialog; the countdown started in onClick keeps running.
        dismissLoading();
    }

    @Override
    public void fail(AppPO t) {
        dismissLoading();
        //微信登录并且没有绑定帐号，跳转到到绑定界面
        if ("wechat".equals(type) && t.getError() != null && "1000".equals(t.getError().getCode()) && !TextUtils.isEmpty(t.getError().getDescript())) {
            BindingPhoneAct.comeHere(mContext);
            finish();
        } else {
            // Shows the server's description when present and otherwise a generic load-failure
            // text. If the dialog cannot be shown, a toast with the generic text is used instead.
            if (t.getError() != null && !TextUtils.isEmpty(t.getError().getDescript())) {
                try {
                    showErrorDialog(t.getError().getDescript());
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowToast(getString(R.string.common_load_fail));
                }
            } else {
                try {
                    showErrorDialog(getString(R.string.common_load_fail));
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowToast(getString(R.string.common_load_fail));
                }
            }
        }
    }

    /**
     * 验证码按钮倒计时效果处理。
     */
    private void startCheckCodeRemainTime() {
        // Counts from 60 down to 0 over 60 000 ms with linear timing, so the value drops by about
        // one each second. For example, 15 s after the start the button shows the checking text
        // with 45.
        remainTimeAnimator = ValueAnimator.ofInt(60, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(60 * 1000L);
        remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // If the button no longer exists, the animator cancels itself instead of updating.
                if (mGetCode != null) {
                    int time = (int) animation.getAnimatedValue();
                    mGetCode.setText(getString(R.string.phone_authorization_obtain_checking, time));
                    // At 0 the button is re-enabled and its label reset; this is the only place
                    // the countdown re-enables it.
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
        // Disabled right after start so a second tap cannot restart the countdown or send another
        // request.
        mGetCode.setEnabled(false);
    }

    private void login() {
        // Without a connection only an error dialog is shown and no request is built.
        if (!NetworkUtils.isConnected(this)) {
            showErrorDialog(getString(R.string.network_inavaible));
        } else {
            // Page 0 needs a phone number and password, page 1 a phone number and code. The array
            // order {type, phone, code, password} matches the slots unicoLogin passes to
            // unionLogin.
            if (mViewPager.getCurrentItem() == 0) {// 0 为密码登录
                if (TextUtils.isEmpty(mPsdMobile.getText().toString()) || TextUtils.isEmpty(mPsdEdit.getText().toString())) {
                    showErrorDialog("手机号跟密码不能为空！");
                } else {
                    showLoading(getString(R.string.is_login));
                    type = "password";
                    parameter = new String[]{type, mPsdMobile.getText().toString(), "", mPsdEdit.getText().toString()};
                    presenter.unicoLogin(this, null, parameter);
                }
            } else {//1:验证码登录
                if (TextUtils.isEmpty(mCodeMobile.getText().toString()) || TextUtils.isEmpty(mCodeEdit.getText().toString())) {
                    showErrorDialog("手机号跟验证码不能为空！");
                } else {
                    showLoading(getString(R.string.is_login));
                    type = "captcha";
                    parameter = new String[]{type, mCodeMobile.getText().toString(), mCodeEdit.getText().toString(), ""};
                    presenter.unicoLogin(this, null, parameter);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for both swipes and setCurrentItem calls. The form being left hands its phone
        // number to the form being shown, and the toggle label names the other login method.
        switch (position) {
            case 0:
                phone = mCodeMobile.getText().toString();
                mPsdMobile.setText(phone);
                mCodeLogin.setText("免密登录");
                break;
            case 1:
                phone = mPsdMobile.getText().toString();
                mCodeMobile.setText(phone);
                mCodeLogin.setText("密码登录");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
