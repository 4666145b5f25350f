package cn.evberen.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image drawn as a circle (type 1) or with rounded corners (type 2, corner radius in px).
 */
public class XCRoundImageViewByXfermode extends ImageView {

    private int type = 1;
    private int roundBorderRadius = 10;
    private final Path clip = new Path();

    public XCRoundImageViewByXfermode(Context context) {
        super(context);
    }

    public XCRoundImageViewByXfermode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setRoundBorderRadius(int roundBorderRadius) {
        this.roundBorderRadius = roundBorderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so a new size, type or radius takes effect.
        clip.reset();
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // Any type other than 2 gets an oval, which is a circle only when the view is square.
        if (type == 2) {
            clip.addRoundRect(bounds, roundBorderRadius, roundBorderRadius, Path.Direction.CW);
        } else {
            clip.addOval(bounds, Path.Direction.CW);
        }
        // The clip is saved and restored around the image, so later drawing on this canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
