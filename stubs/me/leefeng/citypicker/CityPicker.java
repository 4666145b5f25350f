// Stand-in for leefeng's CityPicker (me.leefeng.citypicker; the tree holds its listener interfaces), not served by any registry.
package me.leefeng.citypicker;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A panel over the bottom of the activity where the user gives a place (province, city,
 * district): "确定" hands it to the listener and closes the panel, "取消" closes it.
 */
public class CityPicker implements JavaScriptListener {
    private final Activity activity;
    private final CityPickerListener listener;
    private final FrameLayout overlay;
    private final EditText place;

    public CityPicker(Activity activity, CityPickerListener listener) {
        this.activity = activity;
        this.listener = listener;
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x66000000);
        overlay.setClickable(true);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button(activity, "取消", pad);
        TextView title = new TextView(activity);
        title.setText("选择城市");
        title.setGravity(Gravity.CENTER);
        TextView confirm = button(activity, "确定", pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        place = new EditText(activity);
        place.setHint("省 市 区");
        place.setSingleLine();
        panel.addView(bar);
        panel.addView(place);
        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                city(place.getText().toString().trim());
            }
        });
    }

    private static TextView button(Activity activity, String text, int pad) {
        TextView b = new TextView(activity);
        b.setText(text);
        b.setPadding(pad, pad, pad, pad);
        b.setTextColor(0xFF057DFF);
        return b;
    }

    public void show() {
        if (!isShow()) {
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void close() {
        if (isShow()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    public boolean isShow() {
        return overlay.getParent() != null;
    }

    /** The chosen place. */
    @Override
    public void city(String msg) {
        close();
        listener.getCity(msg);
    }

    @Override
    public void cancle() {
        close();
    }
}
