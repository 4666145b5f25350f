package cn.evberen.android.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

/**
 * Draws the group name of the first visible row in a bar pinned over the top of the list.
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {
    private GroupListener mGroupListener;
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickyDecoration() {
        barPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#666666"));
    }

    public void setmGroupListener(GroupListener groupListener) {
        mGroupListener = groupListener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // With no listener or no visible rows, no bar is drawn.
        if (mGroupListener == null || parent.getChildCount() == 0) {
            return;
        }
        // The bar follows the topmost attached child, which may already be partly scrolled off.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String name = mGroupListener.getGroupName(position);
        // A null name means that row gets no bar at all.
        if (name == null) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        // The bar is 28 dp high and drawn from y 0 over the list. At density 2 that is 56 px.
        float height = 28 * density;
        textPaint.setTextSize(13 * density);
        c.drawRect(parent.getPaddingLeft(), 0, parent.getWidth() - parent.getPaddingRight(), height, barPaint);
        // Subtracting half of ascent plus descent centres the text vertically in the bar.
        c.drawText(name, parent.getPaddingLeft() + 10 * density, height / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
