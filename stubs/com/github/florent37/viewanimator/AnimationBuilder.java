// Stand-in for ViewAnimator's AnimationBuilder (com.github.florent37:viewanimator), not served by any registry.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects property animations of some views; {@link #start()} runs them.
 */
public class AnimationBuilder {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();

    AnimationBuilder(View[] views) {
        this.views = views;
    }

    /** Turns the views to these angles in turn (from where they are, for one angle). */
    public AnimationBuilder rotation(float... rotation) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, "rotation", rotation));
        }
        return this;
    }

    public ViewAnimator start() {
        ViewAnimator animator = new ViewAnimator(animators);
        animator.start();
        return animator;
    }
}
