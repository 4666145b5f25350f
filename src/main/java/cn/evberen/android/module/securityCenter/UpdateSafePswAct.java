/*
 * Screen for changing the six-digit safe password. The submit handler checks the old and new
 * values locally, and only after that shows a loading indicator and passes both strings to a
 * SafePswPresenter created in initView. The presenter answers through the View callbacks. fail and
 * result both dismiss loading before showing a dialog, and updateSafeSuccess shows a reminder that
 * finishes the screen when confirmed. The forget link instead routes to the set-password screen
 * and closes this one.
 */
package cn.evberen.android.module.securityCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.module.password.UpdateView;
import cn.evberen.android.util.ReminderDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

@Route(path = "/securityCenter/updateSafePswAct")
public class UpdateSafePswAct extends BaseAct implements UpdateView, View.OnClickListener, SafePswContract.View {

    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.mOldPassword)
    EditText mOldPassword;
    @BindView(R.id.mNewPassword)
    EditText mNewPassword;
    private SafePswContract.Presenter mPresenter;

    /**
     * A plain explicit-intent launcher; the class can also be reached through its ARouter path.
     */
    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, UpdateSafePswAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.update_safe_psw_layout;
    }

    @Override
    protected void initView() {
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        // Clears the toolbar padding before ImmersionBar tints the status bar white with dark
        // icons.
        rlToolBar.setPadding(0, 0, 0, 0);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initToolBar("修改安全密码", null, null);

        // The presenter must be attached here, before any submit click, because onViewClick calls
        // it directly.
        mPresenter = new SafePswPresenter();
        mPresenter.attach(this, this);
    }


    @Override
    public void fail(AppPO t) {
        dismissLoading();
        // Each level of the response is checked. A null response, a null message or an empty
        // description only dismisses loading and shows no dialog.
        if (t != null && t.getMessage() != null && !TextUtils.isEmpty(t.getMessage().getDescript()))
            showErrorDialog(t.getMessage().getDescript());
    }

    @Override
    public void result(AppPO<Void> po) {
        dismissLoading();
        // Passes this activity as the dialog's click listener, and its onClick finishes the
        // screen.
        showErrorDialog("修改成功",this);

    }
    @OnClick({R.id.mSubmitPassword, R.id.tv_forget_psw})
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.mSubmitPassword:

                String oldPasswprd = mOldPassword.getText().toString();
                String newPasswprd = mNewPassword.getText().toString();
                if (TextUtils.isEmpty(oldPasswprd)) {
                    showErrorDialog("请输入旧密码");
                } else if (TextUtils.isEmpty(newPasswprd)) {
                    showErrorDialog("请输入新密码");
                } else if (mNewPassword.length() != 6 || mOldPassword.length() != 6) {//密码须为6位
                    showErrorDialog("请输入正确旧密码或者新密码（不够6位）");
                } else {
                    showLoading("正在提交");
                    mPresenter.updateSafePassword(oldPasswprd, newPasswprd);
                }
                break;

            case R.id.tv_forget_psw:
                ARouter.getInstance().build("/securityCenter/SetSafePswAct")
                        .withInt("showType",2).navigation();
                // Finishing here keeps this screen off the back stack once the user moves on to
                // setting a new password.
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void getCheckSuccess() {

    }

    @Override
    public void updateSafeSuccess() {
        ReminderDialog safeWarnDialog = ReminderDialog.Builder.newBuilder()
                .setTitle("设置成功")
                .setMessage("请妥善保管好您的登录密码")
                .setTxtLeft("确定", new ReminderDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        ((Activity)mContext).finish();
                    }
                })
                .createDialog(mContext);
        safeWarnDialog.show();
    }

    @Override
    public void setSafeSuccess() {

    }
}
