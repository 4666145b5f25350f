// Stand-in for SimplifySpan 1.x's SimplifySpanBuild (com.github.iwgang:simplifyspan), not served by any registry.
package cn.iwgang.simplifyspan;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

/**
 * Builds the text of a TextView from plain pieces and special ones (coloured, tappable).
 */
public class SimplifySpanBuild {
    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild(Context context, TextView textView) {
        this.textView = textView;
    }

    public SimplifySpanBuild appendNormalText(String text) {
        builder.append(text);
        return this;
    }

    public SimplifySpanBuild appendSpecialUnit(final SpecialTextUnit unit) {
        int start = builder.length();
        builder.append(unit.getText());
        int end = builder.length();
        if (unit.getTextColor() != 0) {
            builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        final SpecialClickableUnit clickable = unit.getSpecialClickableUnit();
        if (clickable != null) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (clickable.getOnClickListener() != null) {
                        clickable.getOnClickListener().onClick((TextView) widget, unit.getText());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (unit.getTextColor() != 0) {
                        ds.setColor(unit.getTextColor());
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(clickable.getPressBgColor());
        }
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
