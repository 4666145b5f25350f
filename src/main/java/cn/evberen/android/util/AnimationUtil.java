/*
 * Zooms an ImageView from a starting rectangle to a centered, aspect-preserving fit of a bitmap on
 * the window while an overlay fades in, and plays the same path in reverse. Both methods work out
 * the same target size and position, place the image at the start rectangle through RelativeLayout
 * margins, then drive one fraction that moves position, size and overlay alpha together.
 * startAnimation runs the fraction from 0 to 1 and calls back at the end; stopAnimation runs it
 * from 1 to 0 and hides both views at the end. The geometry fields are shared between each method
 * and its update listener, and every call overwrites them.
 */
package cn.evberen.android.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sunfusheng.marqueeview.DisplayUtil;

public class AnimationUtil {
    private Activity context;
    private View overlayBg;
    private ImageView imgAniation;
    /**
     * Start and target geometry in pixels, written at the start of each animation call and read on
     * every frame.
     */
    int startWidth;
    int startHeight;
    int[] startXY;
    int targetX;
    int targetY;
    int targetWidth;
    int targetHeight;

    public AnimationUtil(Activity context, View overlayBg, ImageView imgAniation) {
        this.context = context;
        this.overlayBg = overlayBg;
        this.imgAniation = imgAniation;
    }

    public void startAnimation(final Bitmap bmp, int[] startXYtemp, int startWidthTmp, int startHeightTmp, AnimationEndListener endListener) {
        startXY = startXYtemp;
        startWidth = startWidthTmp;
        startHeight = startHeightTmp;
        float windowzoomScale = 1.0f;
        // The bitmap fits the window by the smaller of the two scale ratios, which keeps its
        // aspect ratio.
        float zoomWidth = (float) DisplayUtil.getWindowWidth(context) * 1.0f / bmp.getWidth();
        float zoomHeight = (float) DisplayUtil.getWindowHeight(context) * 1.0f / bmp.getHeight();
        // Example: window 1080x1920 and bitmap 540x540 give zoomWidth 2.0 and zoomHeight about
        // 3.56, so the scale is 2.0 and the target is 1080x1080.
        if (zoomWidth > zoomHeight) {
            windowzoomScale = zoomHeight;
        } else {
            windowzoomScale = zoomWidth;
        }
        targetWidth = (int) (bmp.getWidth() * windowzoomScale);
        targetHeight = (int) (bmp.getHeight() * windowzoomScale);
        // Centering leftover space: with the example above, targetX = 0 and targetY = (1920 -
        // 1080) / 2 = 420.
        targetX = (DisplayUtil.getWindowWidth(context) - targetWidth) / 2;
        targetY = (DisplayUtil.getWindowHeight(context) - targetHeight) / 2;

        // The image view's parent must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) imgAniation.getLayoutParams();
        ll.height = startHeight;
        ll.width = startWidth;
        ll.topMargin = startXY[1];
        ll.leftMargin = startXY[0];
        imgAniation.setLayoutParams(ll);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float aph = (float) (valueAnimator.getAnimatedValue());
                overlayBg.setAlpha(aph);
                // Linear move from start to target: start (100, 200), target (0, 420) and fraction
                // 0.5 give x = 50, y = 310.
                imgAniation.setX((targetX - startXY[0]) * aph + startXY[0]);
                imgAniation.setY((targetY - startXY[1]) * aph + startXY[1]);
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) imgAniation.getLayoutParams();
                // Width and height follow the same fraction and are truncated to int.
                ll.height = (int) (startHeight + (targetHeight - startHeight) * aph);
                ll.width = (int) (startWidth + (targetWidth - startWidth) * aph);
                imgAniation.setLayoutParams(ll);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The bitmap is set and both views shown only when the animator starts, with the
                // overlay starting transparent.
                imgAniation.setImageBitmap(bmp);
                overlayBg.setAlpha(0f);
                overlayBg.setVisibility(View.VISIBLE);
                imgAniation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The end callback is optional and runs once the zoom-in completes.
                if (endListener != null) {
                    endListener.endListener();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    public interface AnimationEndListener {
        void endListener();
    }

    /**
     * Mirrors startAnimation with the same arguments, so passing the rectangle used for zoom-in
     * returns the image to where it came from.
     */
    public void stopAnimation(final Bitmap bmp, int[] startXYtemp, int startWidthTmp, int startHeightTmp) {
        startXY = startXYtemp;
        startWidth = startWidthTmp;
        startHeight = startHeightTmp;
        float windowzoomScale = 1.0f;
        float zoomWidth = (float) DisplayUtil.getWindowWidth(context) * 1.0f / bmp.getWidth();
        float zoomHeight = (float) DisplayUtil.getWindowHeight(context) * 1.0f / bmp.getHeight();
        if (zoomWidth > zoomHeight) {
            windowzoomScale = zoomHeight;
        } else {
            windowzoomScale = zoomWidth;
        }
        targetWidth = (int) (bmp.getWidth() * windowzoomScale);
        targetHeight = (int) (bmp.getHeight() * windowzoomScale);
        targetX = (DisplayUtil.getWindowWidth(context) - targetWidth) / 2;
        targetY = (DisplayUtil.getWindowHeight(context) - targetHeight) / 2;

        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) imgAniation.getLayoutParams();
        ll.height = startHeight;
        ll.width = startWidth;
        ll.topMargin = startXY[1];
        ll.leftMargin = startXY[0];
        imgAniation.setLayoutParams(ll);
        // Running from 1 to 0 makes the image start at the full target and shrink back to the
        // start rectangle while the overlay fades out.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float aph = (float) (valueAnimator.getAnimatedValue());
                overlayBg.setAlpha(aph);
                imgAniation.setX((targetX - startXY[0]) * aph + startXY[0]);
                imgAniation.setY((targetY - startXY[1]) * aph + startXY[1]);
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) imgAniation.getLayoutParams();
                ll.height = (int) (startHeight + (targetHeight - startHeight) * aph);
                ll.width = (int) (startWidth + (targetWidth - startWidth) * aph);
                imgAniation.setLayoutParams(ll);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                imgAniation.setImageBitmap(bmp);
                overlayBg.setAlpha(0f);
                overlayBg.setVisibility(View.VISIBLE);
                imgAniation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hides both views at the end; no callback runs here.
                overlayBg.setVisibility(View.GONE);
                imgAniation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }
}
