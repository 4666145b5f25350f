// Stand-in for ViewAnimator (com.github.florent37:viewanimator), not served by any registry.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

/**
 * Runs the animations an {@link AnimationBuilder} collected, together.
 */
public class ViewAnimator {
    private static final long DEFAULT_DURATION = 300;

    private final AnimatorSet animatorSet = new AnimatorSet();

    ViewAnimator(List<Animator> animators) {
        animatorSet.playTogether(animators);
        // Fixed here; the library's builder can set the duration.
        animatorSet.setDuration(DEFAULT_DURATION);
    }

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }

    void start() {
        animatorSet.start();
    }
}
