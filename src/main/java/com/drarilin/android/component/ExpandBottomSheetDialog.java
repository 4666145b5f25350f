/*
 * Bottom-sheet dialog that sizes its collapsed peek height to fit the content view. Subclasses
 * pass in a View, and the sheet's behaviour is kept so that stopping the dialog leaves it
 * expanded.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

public class ExpandBottomSheetDialog extends BottomSheetDialog {
    public static final String TAG = "ExpandBottomSheetDialog";
    /**
     * Stays null unless the View overload of setContentView ran and found a parent.
     */
    protected BottomSheetBehavior bottomSheetBehavior;
    public ExpandBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public ExpandBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // super.setContentView has placed the view inside the sheet container, and the behaviour
        // is attached to that container.
        View parent = (View) view.getParent();
        if (view.getParent() != null) {
            bottomSheetBehavior = BottomSheetBehavior.from(parent);
            // A zero MeasureSpec means UNSPECIFIED, so the view reports its natural height with no
            // parent limit, and that height becomes the peek height.
            view.measure(0, 0);
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
