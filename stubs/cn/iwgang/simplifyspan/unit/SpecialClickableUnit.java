// Stand-in for SimplifySpan 1.x's SpecialClickableUnit (com.github.iwgang:simplifyspan), not served by any registry.
package cn.iwgang.simplifyspan.unit;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

/**
 * Makes a special text tappable: the listener is told of the tap; the text's background takes the
 * pressed colour while it is pressed.
 */
public class SpecialClickableUnit {
    private final OnClickableSpanListener onClickListener;
    private int pressBgColor;

    public SpecialClickableUnit(OnClickableSpanListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public SpecialClickableUnit setPressBgColor(int pressBgColor) {
        this.pressBgColor = pressBgColor;
        return this;
    }

    public OnClickableSpanListener getOnClickListener() {
        return onClickListener;
    }

    public int getPressBgColor() {
        return pressBgColor;
    }
}
