/*
 * Store settings screen: it binds its rows with ButterKnife, fills the shared title bar, and wires
 * each row to an action such as print settings, in-app feedback, an update check or logout.
 * onCreate must bind before initOnclick, because the click targets are the bound fields. onResume
 * refreshes the printer status label from stored preferences each time the screen comes back to
 * the front. versionUpdate registers a listener with the update manager, and onDestroy unregisters
 * it, so the registration lasts for the life of the activity.
 */
package cn.evberen.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import blueutils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.module.login.LoginActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.manager.ApiManager;
import com.pgyersdk.activity.FeedbackActivity;
import com.pgyersdk.feedback.PgyFeedback;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.xgkp.android.R;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class StoreInSettingActivity extends BaseActivity {
    @BindView(R.id.printinfo)
    TextView printinfo;
    @BindView(R.id.printsetting)
    RelativeLayout printsetting;
    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.yijian)
    RelativeLayout yijian;
    @BindView(R.id.updates)
    RelativeLayout updates;
    @BindView(R.id.loginout)
    TextView loginout;
    private View back;
    private View bianji;
    private TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_settingprint);
        // Binding must come before initOnclick; until then the @BindView fields are null, and
        // setting listeners on them would throw.
        ButterKnife.bind(this);

        AutoLayoutConifg.getInstance().init(this);
        initView();
        initBar(1);
        initOnclick();
    }

    private void initOnclick() {
        printsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(PrintSettingActivitys.class);
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        yijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both static settings are applied before showActivity so that the feedback screen
                // opens with this bar color and an immersive header.
                FeedbackActivity.setBarBackgroundColor("#5dd9ab");//顶部区域背景色
                FeedbackActivity.setBarImmersive(true);//侵入头部
                PgyFeedback.getInstance().showActivity(getActivity());
            }
        });
        updates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionUpdate();
            }
        });
        loginout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //创建对话框构建器
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("功能选择").setMessage("您确定注销当前帐号吗？");

                //响应用户选择“确定”操作
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Logs out through the API manager first, then opens the login screen,
                        // then finishes this activity so it is removed from the back stack.
                        ApiManager.getInstance().logout();
                        LoginActivity.comeHere(StoreInSettingActivity.this);
                        finish();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    // Cancel does nothing here; the dialog closes and the user stays logged in.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();//在builder中创建AlertDialog对象并显示对话框
            }
        });

    }

    private void initView() {
        back = findViewById(R.id.back);
        bianji = findViewById(R.id.mRightEdit);
        // The right-hand edit control of the shared title bar is hidden on this screen.
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.title);
        title.setText("设置");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean flag = (Boolean) SharedPreferencesUtils.getDevice("flag", false);
        // The label shows one text when the stored "bluestate" value is "1" and another otherwise.
        // Running this in onResume rather than onCreate refreshes it after the user returns, for
        // example from the print settings screen.
        if (getSp("bluestate").equals("1")) {
            printinfo.setText("去设置");
        } else {
            printinfo.setText("未连接");

        }
    }

    /**
     * 检查新版本
     */
    public void versionUpdate() {

        PgyUpdateManager.setIsForced(true); //设置是否强制更新。true为强制更新；false为不强制更新（默认值）。

        // Registers a listener whose callbacks report whether the update service has a newer
        // build; onDestroy releases this registration.
        PgyUpdateManager.register(this, "com.xgkp.android..update", new UpdateManagerListener() {

            @Override
            public void onUpdateAvailable(final String result) {

                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                // isNew starts true, so a missing or non-numeric version code still shows the
                // dialog, and only a parsed code can suppress it. For example, "186" gives 186 >
                // 185 and shows the dialog, while "185" hides it.
                boolean isNew = true;
                if (appBean.getVersionCode() != null) {
                    int new_version;
                    try {
                        new_version = Integer.parseInt(appBean.getVersionCode());
                        isNew = new_version > 185;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (isNew) {
                    // The dialog is not cancelable, so the user has to press one of its buttons;
                    // only the update button starts the download from the bean's URL.
                    new MaterialDialog.Builder(getActivity())
                            .title("版本更新")
                            .content("最新版本号：3.5.5 -> " + appBean.getVersionName() + "\n\n更新内容：\n" + appBean.getReleaseNote())
                            .positiveText("更新")
                            .negativeText("稍候")
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);

                                    // 下载新版本
                                    startDownloadTask(StoreInSettingActivity.this, appBean.getDownloadURL());
                                }
                            })
                            .cancelable(false)
                            .show();
                }
            }

            @Override
            public void onNoUpdateAvailable() {
                // Called when the service reports no newer build; a toast tells the user the app
                // is current.
                ShowToast("当前为最新版本");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PgyUpdateManager.unregister(); // 解除注册蒲公英更新管理器
    }
}
