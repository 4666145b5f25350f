package lanmenia.wiget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * A point along the quadratic Bezier curve from the start to the end value through the control
 * point.
 */
public class PointFTypeEvaluator implements TypeEvaluator<PointF> {
    private final PointF control;

    public PointFTypeEvaluator(PointF control) {
        this.control = control;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        // B(t) = u²·start + 2tu·control + t²·end; at t = 0.5 the weights are 0.25, 0.5 and 0.25.
        float u = 1 - t;
        return new PointF(u * u * start.x + 2 * t * u * control.x + t * t * end.x,
                u * u * start.y + 2 * t * u * control.y + t * t * end.y);
    }
}
