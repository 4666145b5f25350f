package cn.evberen.android.common;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener that does nothing; override what you need.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so end handling runs on both
     * paths.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
