package lanmenia.wiget;

import android.content.Context;
import android.graphics.PointF;
import android.widget.ImageView;

/**
 * The picture that flies from a goods row into the cart; an animator moves it through the
 * "mPointF" property.
 */
public class FakeAddImageView extends ImageView {

    public FakeAddImageView(Context context) {
        super(context);
    }

    /**
     * ObjectAnimator finds this setter from the property name "mPointF", so renaming it breaks the
     * animation.
     */
    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}
