// Stand-in for the RongCloud IM kit (io.rong.imkit). This host has no IM server: connect() takes
// the token as valid and reports success to its callback on the main thread (the user id given is
// the one set with the system property xgkp.rong.user, else the token itself, as no server can
// tell it). startConversation() opens the conversation screen the way the kit does, with an
// ACTION_VIEW intent for rong://<package>/conversation/<type>?targetId=..&title=.., which the app's
// own conversation activity answers. The conversations started so far (newest first) are the
// conversation list, as no server keeps one.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private boolean messageAttachedUserInfo;
    private final List<Conversation> conversations = new ArrayList<>();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(System.getProperty("xgkp.rong.user", token));
                }
            }
        });
        return INSTANCE;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        // Only stored here, and nothing reads it; in the kit this makes sent messages carry the
        // user's info.
        messageAttachedUserInfo = attached;
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        synchronized (conversations) {
            for (int i = conversations.size() - 1; i >= 0; i--) {
                if (conversations.get(i).getConversationType() == type && conversations.get(i).getTargetId().equals(targetId)) {
                    conversations.remove(i);
                }
            }
            conversations.add(0, new Conversation(type, targetId, title));
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The conversations started so far, newest first. */
    public List<Conversation> getConversationList() {
        synchronized (conversations) {
            return new ArrayList<>(conversations);
        }
    }
}
