package cn.evberen.android.storeRightRecycleview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The last row of the store's goods list: pull up for the next category.
 */
public class MFooter extends TextView {

    public MFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setText("上拉查看下一类");
    }
}
