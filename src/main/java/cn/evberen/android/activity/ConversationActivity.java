package cn.evberen.android.activity;

import android.net.Uri;

import cn.evberen.android.base.BaseAct;

import com.xgkp.android.R;

/**
 * 聊天：融云的会话界面（RongIM.startConversation 以 rong://com.xgkp.android/conversation/<类型>?targetId=..&title=..
 * 打开）；标题是对方的名字。
 */
public class ConversationActivity extends BaseAct {

    @Override
    protected int getLayout() {
        return R.layout.conversation;
    }

    @Override
    protected void initView() {
        initStatusBar(TRANSPARENT_BAR_DARK_TEXT);
        Uri data = getIntent().getData();
        // Without a data uri the title is empty. A uri with no title parameter gives null, which
        // getQueryParameter returns for an absent parameter.
        initToolBar(data == null ? "" : data.getQueryParameter("title"), "", null);
    }
}
