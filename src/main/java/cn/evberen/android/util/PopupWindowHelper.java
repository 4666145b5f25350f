package cn.evberen.android.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A pop-up holding one view, shown from the bottom of the screen, under or over an anchor, or at
 * a place. A touch outside closes it.
 */
public class PopupWindowHelper {

    private final View mContentView;
    private PopupWindow mPopupWindow;

    public PopupWindowHelper(View contentView) {
        mContentView = contentView;
    }

    /**
     * Built on first use and then reused. It is focusable (true) so it takes the back key. The
     * transparent background is what lets an outside touch close it on older Android versions.
     */
    private PopupWindow window() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
        }
        return mPopupWindow;
    }

    /**
     * A PopupWindow that is already showing ignores a new show call, so it is closed first and the
     * new width and place take effect.
     */
    private PopupWindow popup(int width) {
        dismiss();
        window().setWidth(width);
        return mPopupWindow;
    }

    /**
     * Full width at the bottom of the screen of the anchor.
     */
    public void showFromBottom(View anchor) {
        popup(ViewGroup.LayoutParams.MATCH_PARENT).showAtLocation(anchor, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    /**
     * Full width under the anchor.
     */
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popup(ViewGroup.LayoutParams.MATCH_PARENT).showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * As wide as its content, under the anchor.
     */
    public void showAsDropDownWrapContent(View anchor, int xoff, int yoff) {
        popup(ViewGroup.LayoutParams.WRAP_CONTENT).showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * As wide as its content, right under the anchor.
     */
    public void showAtDowns(View anchor) {
        popup(ViewGroup.LayoutParams.WRAP_CONTENT).showAsDropDown(anchor);
    }

    /**
     * As wide as its content, above the anchor (yoff pixels higher).
     */
    public void showAsPopUp(View anchor, int xoff, int yoff) {
        // The content is measured by hand because the pop-up is not laid out yet, and its height
        // is needed to end it at the anchor's top.
        PopupWindow window = popup(ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // For example, an anchor top at y 800, a content height of 300 and a yoff of 10 put the
        // pop-up's top at 490.
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xoff,
                location[1] - mContentView.getMeasuredHeight() - yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popup(ViewGroup.LayoutParams.MATCH_PARENT).showAtLocation(parent, gravity, x, y);
    }

    /**
     * False before the first show, when no window exists yet.
     */
    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * The pop-up itself, to listen for its closing.
     */
    public PopupWindow onDismiss() {
        // Builds the window if needed, so a dismiss listener set here stays on the window every
        // show uses.
        return window();
    }
}
