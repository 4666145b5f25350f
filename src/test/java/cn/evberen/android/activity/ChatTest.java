package cn.evberen.android.activity;

import static cn.evberen.android.module.mine.MineTab.find;
import static cn.evberen.android.module.mine.MineTab.idle;
import static cn.evberen.android.module.mine.MineTab.nextStarted;
import static cn.evberen.android.module.mine.MineTab.shows;
import static cn.evberen.android.module.mine.MineTab.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import cn.evberen.android.module.mine.MineTab;

import com.xgkp.android.R;
import com.xgkp.android.StandInServerRule;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A chat started from a chat button opens the app's conversation screen (the kit's rong://
 * link); a message is sent there; the Mine tab's messages list the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public StandInServerRule server = new StandInServerRule();

    @Test
    public void chatThenFindItInTheMessages() throws Exception {
        MineTab mine = new MineTab();
        mine.logIn(server.get(), "15700000001");
        ActivityController<ChatListActivity> messages = Robolectric.buildActivity(ChatListActivity.class,
                mine.tap(R.id.img_message_bar)).setup();

        // a goods page's chat button
        RongIM.getInstance().startConversation(messages.get(), Conversation.ConversationType.PRIVATE, "501", "小龟鲜果");
        Intent chatIntent = nextStarted();
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chatIntent, 0);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);
        chatIntent.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, chatIntent).setup().get();
        idle();
        assertEquals("小龟鲜果", ((android.widget.TextView) chat.findViewById(R.id.base_txt_title)).getText().toString());
        View content = chat.findViewById(R.id.conversation).getRootView();
        EditText input = findEditText(content);
        input.setText("苹果还有吗？");
        tap(find(content, "发送"));
        assertTrue(shows(content, "苹果还有吗？"));

        messages.pause().resume();
        idle();
        assertTrue(shows(messages.get().findViewById(R.id.chat_list), "小龟鲜果"));
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
