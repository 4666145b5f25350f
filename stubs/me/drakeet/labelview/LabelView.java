// Stand-in for drakeet's LabelView (me.drakeet.labelview:labelview), not served by any registry; it reads the attrs of the tree's me/drakeet/labelview/R.java.
package me.drakeet.labelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with label texts beside its own text (leftText, rightText, topText, bottomText from
 * the layout, each in its own text appearance, or in this view's font when none is given).
 */
public class LabelView extends TextView {

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelView, defStyleAttr, 0);
        Drawable left = label(a, R.styleable.LabelView_leftText, R.styleable.LabelView_leftTextAppearance);
        Drawable top = label(a, R.styleable.LabelView_topText, R.styleable.LabelView_topTextAppearance);
        Drawable right = label(a, R.styleable.LabelView_rightText, R.styleable.LabelView_rightTextAppearance);
        Drawable bottom = label(a, R.styleable.LabelView_bottomText, R.styleable.LabelView_bottomTextAppearance);
        a.recycle();
        if (left != null || top != null || right != null || bottom != null) {
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    private Drawable label(TypedArray a, int textIndex, int appearanceIndex) {
        CharSequence text = a.getText(textIndex);
        if (text == null) {
            return null;
        }
        TextPaint paint = new TextPaint(getPaint());
        int appearance = a.getResourceId(appearanceIndex, 0);
        if (appearance != 0) {
            TypedArray ta = getContext().obtainStyledAttributes(appearance,
                    new int[]{android.R.attr.textSize, android.R.attr.textColor});
            paint.setTextSize(ta.getDimension(0, paint.getTextSize()));
            paint.setColor(ta.getColor(1, paint.getColor()));
            ta.recycle();
        } else {
            paint.setColor(getCurrentTextColor());
        }
        return new TextDrawable(text.toString(), paint);
    }

    /** Draws one label text. */
    private static class TextDrawable extends Drawable {
        private final String text;
        private final TextPaint paint;
        private final int width;
        private final int height;

        TextDrawable(String text, TextPaint paint) {
            this.text = text;
            this.paint = paint;
            width = (int) Math.ceil(paint.measureText(text));
            TextPaint.FontMetricsInt fm = paint.getFontMetricsInt();
            height = fm.descent - fm.ascent;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            TextPaint.FontMetricsInt fm = paint.getFontMetricsInt();
            canvas.drawText(text, b.left, b.top - fm.ascent, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
