package cn.evberen.android.activity;

import cn.evberen.android.base.BaseAct;
import cn.evberen.android.fragment.ChatListFragment;

import com.xgkp.android.R;

/**
 * 消息：会话列表（主界面第三页的 ChatListFragment），从“我的”右上角的消息图标进入。
 */
public class ChatListActivity extends BaseAct {

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void initView() {
        initStatusBar(TRANSPARENT_BAR_DARK_TEXT);
        initToolBar("消息", "", null);
        // After a recreation the fragment manager restores the list itself. Adding only into an
        // empty container avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.chat_list_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.chat_list_container, new ChatListFragment())
                    .commit();
        }
    }
}
