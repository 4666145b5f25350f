package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * The conversation list (RongCloud): the user's chats, newest first; a tap opens the chat.
 */
public class ChatListFragment extends BaseFragment {
    private ListView chatList;
    private View chatEmpty;
    /**
     * This list is replaced on every onResume. The click listener reads the field, so a position
     * always indexes the list the current adapter was built from.
     */
    private List<Conversation> conversations = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_list_fragment, container, false);
        chatList = (ListView) view.findViewById(R.id.chat_list);
        chatEmpty = view.findViewById(R.id.chat_empty);
        chatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // There is one title per conversation, in the same order, so the list position
                // maps straight to the conversation.
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), conversation.getConversationTitle());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on each resume, so coming back from a chat shows new conversations
        // and new order.
        conversations = RongIM.getInstance().getConversationList();
        List<String> titles = new ArrayList<>();
        for (Conversation conversation : conversations) {
            titles.add(conversation.getConversationTitle());
        }
        chatList.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
        // The empty view is switched by hand each time the adapter is rebuilt.
        chatEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
