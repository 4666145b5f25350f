package cn.evberen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.bean.YouhuiBean;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A store's promotions in its home row: one line each, the promotion's icon and its text.
 */
public class CustomTagView extends LinearLayout {

    public CustomTagView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CustomTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setStrList(List<YouhuiBean> list) {
        // Old lines are removed first, so a null or empty list leaves the view empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        // The icon side is 14dp in pixels, which is 42 px at density 3.
        int icon = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        for (YouhuiBean youhui : list) {
            LinearLayout line = new LinearLayout(getContext());
            line.setGravity(Gravity.CENTER_VERTICAL);
            ImageView logo = new ImageView(getContext());
            // Each line holds its icon at a fixed square size, followed by its text.
            line.addView(logo, new LayoutParams(icon, icon));
            Glide.with(getContext()).load(youhui.getActivityLogo()).into(logo);
            TextView text = new TextView(getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // The gap between icon and text is a third of the icon: 14 px at density 3.
            text.setPadding(icon / 3, 0, 0, 0);
            text.setText(youhui.getActivityStrInfo());
            line.addView(text);
            addView(line);
        }
    }
}
