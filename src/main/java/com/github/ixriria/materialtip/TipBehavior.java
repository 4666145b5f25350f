/*
 * A CoordinatorLayout behavior that lifts a floating action button clear of a MaterialTip, or of a
 * Snackbar while no visible tip is known. layoutDependsOn remembers the last MaterialTip it was
 * offered, and onDependentViewChanged moves the button by that dependency's position.
 */
package com.github.ixriria.materialtip;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;

public class TipBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    private MaterialTip tip;

    public TipBehavior(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        if (dependency instanceof MaterialTip) {
            tip = (MaterialTip) dependency;
        }
        // The Snackbar dependency counts only while the stored tip is null or hidden, so a visible
        // tip takes over positioning.
        boolean invisibleTip = tip == null || (tip != null && !tip.isVisible());
        return dependency instanceof MaterialTip || (invisibleTip && dependency instanceof Snackbar.SnackbarLayout);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // A 120px dependency at translationY 0 moves the button to -120. Once it slides down by
        // 120, the result is 0; min keeps the button from moving below its resting place.
        child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
        return true;
    }

}
