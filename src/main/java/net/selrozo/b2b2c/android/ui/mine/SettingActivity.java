package net.selrozo.b2b2c.android.ui.mine;

import cn.evberen.android.activity.StoreInSettingActivity;

/**
 * 设置：打印设置、意见反馈、检查更新、退出登录。The Mine tab's settings icons open this name; the
 * screen itself is the tree's StoreInSettingActivity.
 */
public class SettingActivity extends StoreInSettingActivity {
}
