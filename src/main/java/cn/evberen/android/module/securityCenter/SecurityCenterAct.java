/*
 * Security centre screen that shows whether the login password and the safe password are set, and
 * sends taps to the matching set or update screen. onResume re-fetches the personal profile each
 * time the screen comes to the front. The request's callback stores the profile in data and
 * rewrites both status labels from passwordFlag and safePasswordFlag. Until the first response
 * arrives, data is null and taps on either row do nothing.
 */
package cn.evberen.android.module.securityCenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.barutil.ImmersionBar;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.module.password.SetPasswordAct;
import cn.evberen.android.module.password.UpdatePasswordAct;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.concurrent.RejectedExecutionException;

/**
 * 安全中心
 */
@Route(path = "/securityCenter/SecurityCenterAct")
public class SecurityCenterAct extends BaseAct {
    @BindView(R.id.rl_tool_bar)
    RelativeLayout rlToolBar;
    @BindView(R.id.tv_login_status)
    TextView tvLoginStatus;
    @BindView(R.id.rl_login_psw)
    RelativeLayout rlLoginPsw;
    @BindView(R.id.tv_safe_status)
    TextView tvSafeStatus;
    @BindView(R.id.rl_safe_psw)
    RelativeLayout rlSafePsw;
    /**
     * Latest profile from getPersonalInfo; null until the first response, which onViewClicked
     * checks before routing.
     */
    private PersonalProfileBean data;

    @Override
    protected int getLayout() {
        return R.layout.security_center_layout;
    }

    @Override
    protected void initView() {
        rlToolBar = (RelativeLayout) findViewById(R.id.rl_tool_bar);
        rlToolBar.setPadding(0, 0, 0, 0);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initToolBar("安全中心", null, null);

        // Placeholder text for both rows until the profile request fills in the real status.
        tvLoginStatus.setText("设置密码");
        tvSafeStatus.setText("设置密码");

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up a password that was set or changed on a screen opened from this
        // one.
        getPersonalInfo();
    }

    @OnClick({R.id.rl_login_psw, R.id.rl_safe_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_login_psw:
                if (data != null) {
                    // passwordFlag true opens the update screen, otherwise the set screen; the
                    // safe-password row below follows the same pattern with safePasswordFlag.
                    if (data.passwordFlag) {
                        UpdatePasswordAct.comeHere(this);
                    } else {
                        SetPasswordAct.comeHere(this);
                    }
                }
                break;
            case R.id.rl_safe_psw:
                if (data != null) {
                    if (data.safePasswordFlag) {
                        ARouter.getInstance().build("/securityCenter/updateSafePswAct").navigation();
                    } else {
                        // The set route is given the extra showType 1 through ARouter, while the
                        // update route takes no extras.
                        ARouter.getInstance().build("/securityCenter/SetSafePswAct").withInt("showType", 1).navigation();
                    }
                }
                break;
        }
    }

    public void getPersonalInfo(){
        RequestTask<PersonalProfileBean> mRequestDefaultAddressTask = new RequestTask<PersonalProfileBean>(mContext) {


            @Override
            public void onRequestEnd(AppPO<PersonalProfileBean> po) {
                // Each flag picks one of two labels: true shows the change-password text, false
                // shows the not-set text.
                data = po.getData();
                if (data.safePasswordFlag) {
                    tvSafeStatus.setText("修改密码");
                } else {
                    tvSafeStatus.setText("未设置");
                }
                if (data.passwordFlag) {
                    tvLoginStatus.setText("修改密码");
                } else {
                    tvLoginStatus.setText("未设置");
                }
            }

            @Override
            public AppPO<PersonalProfileBean> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getPersonalProfile(createRequestBuilder());
            }
        };
        // A RejectedExecutionException from execute is caught and only printed, so onResume
        // carries on and the labels keep their previous text.
        try {
            mRequestDefaultAddressTask.setShowErrorDialog(true);
            mRequestDefaultAddressTask.execute();
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }
}
