// Stand-in for the Pgyer SDK (com.pgyersdk): the feedback screen, a bar, a text field and a send
// button. This host has no feedback service, so sending only closes the screen.
package com.pgyersdk.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FeedbackActivity extends Activity {

    private static String barColor = "#2E2D2D";
    private static boolean barImmersive;

    public static void setBarBackgroundColor(String color) {
        barColor = color;
    }

    public static void setBarImmersive(boolean immersive) {
        barImmersive = immersive;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(!barImmersive);
        TextView bar = new TextView(this);
        bar.setText("意见反馈");
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.parseColor(barColor));
        bar.setPadding(24, 24, 24, 24);
        root.addView(bar);
        EditText text = new EditText(this);
        text.setHint("请输入反馈内容");
        root.addView(text);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(send);
        setContentView(root);
    }
}
