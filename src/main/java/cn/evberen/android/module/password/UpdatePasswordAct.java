/*
 * Screen for changing the login password. It checks that the old and new passwords are filled and
 * that the new one is 8 to 16 characters, then shows a loading state and asks UpdatePresenter to
 * submit. On success it shows a dialog with this activity as click listener, whose onClick
 * finishes the screen; on failure it shows the server's message when one is present. A
 * forgot-password link navigates through ARouter and closes this screen.
 */
package cn.evberen.android.module.password;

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
import cn.evberen.android.base.BasePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.pojo.AppPO;
import com.xgkp.android.R;

public class UpdatePasswordAct extends BaseAct implements UpdateView, View.OnClickListener {
    @BindView(R.id.mOldPassword)
    EditText mOldPassword;
    @BindView(R.id.mNewPassword)
    EditText mNewPassword;
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    private UpdatePresenter presenter;

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, UpdatePasswordAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter = new UpdatePresenter(this);
    }

    @Override
    protected void initView() {
        // Looks the toolbar up by id again and clears its padding before the status bar is styled.
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);

        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initToolBar("修改密码", null, null);
    }

    @Override
    public void fail(AppPO t) {
        dismissLoading();
        // Each level is checked, so a missing response, a missing message or an empty description
        // only dismisses the loading, with no dialog.
        if (t != null) {
            if (t.getMessage() != null) {
                if (!TextUtils.isEmpty(t.getMessage().getDescript())){
                    showErrorDialog(t.getMessage().getDescript());
                }
            }
        }
    }

    @Override
    public void result(AppPO<Void> po) {
        dismissLoading();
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
                } else if (mNewPassword.length() > 7 && mNewPassword.length() < 17) {
                    showLoading("正在提交");
                    presenter.updatePassword(this, oldPasswprd, newPasswprd);
                } else {
                    showErrorDialog("请输入正确密码");
                }

                break;
            case R.id.tv_forget_psw:
                // Opens the "/psw/forgetPsw" route and finishes this screen, so back does not
                // return to it.
                ARouter.getInstance().build("/psw/forgetPsw").navigation();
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
}
