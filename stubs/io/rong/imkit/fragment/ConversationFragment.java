// Stand-in for the RongCloud IM kit's conversation screen (io.rong.imkit.fragment). This host has no
// IM server: the fragment shows the messages sent in this conversation while the app runs (kept in
// memory per conversation target), with a text box and a send button. The conversation is the one
// named by the hosting activity's rong://<package>/conversation/<type>?targetId=.. intent data.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationFragment extends Fragment {

    private static final Map<String, List<String>> MESSAGES = new HashMap<>();

    private List<String> messages;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = getActivity().getIntent().getData();
        String targetId = data == null ? "" : String.valueOf(data.getQueryParameter("targetId"));
        synchronized (MESSAGES) {
            messages = MESSAGES.get(targetId);
            if (messages == null) {
                messages = new ArrayList<>();
                MESSAGES.put(targetId, messages);
            }
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, messages);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        input.setHint("输入消息");
        Button send = new Button(getActivity());
        send.setText("发送");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    synchronized (MESSAGES) {
                        messages.add(text);
                    }
                    adapter.notifyDataSetChanged();
                    input.setText("");
                }
            }
        });
        return root;
    }
}
