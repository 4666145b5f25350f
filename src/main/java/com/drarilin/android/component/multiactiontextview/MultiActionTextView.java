/*
 * Static helpers that make ranges of a SpannableStringBuilder clickable and show the result in a
 * TextView. Each span covers an InputObject's start to end range of its builder, and a click
 * passes that same InputObject back to its listener.
 */
package com.drarilin.android.component.multiactiontextview;

import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

public class MultiActionTextView {

    public static void setSpannableText(TextView textView, SpannableStringBuilder spanStringBuilder, int highLightTextColor) {
        // LinkMovementMethod routes touches to ClickableSpans; without it the spans draw but never
        // fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the text a Spannable, which the click handlers below cast it to.
        textView.setText(spanStringBuilder, TextView.BufferType.SPANNABLE);
        textView.setLinkTextColor(highLightTextColor);
    }

    public static void addActionOnTextViewWithLink(final InputObject inputObject) {
        inputObject.getStringBuilder().setSpan(new MultiActionTextViewClickableSpan(true) {
            @Override
            public void onClick(View widget) {
                inputObject.getMultiActionTextviewClickListener().onTextClick(inputObject);
                // Collapsing the selection to position 0 removes the highlight left on the tapped
                // span, and the view redraws 30 ms later.
                Selection.setSelection(((Spannable) ((TextView) widget).getText()), 0);
                widget.postInvalidateDelayed(30L);
            }
        }, inputObject.getStartSpan(), inputObject.getEndSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void addActionOnTextViewWithoutLink(final InputObject inputObject) {
        inputObject.getStringBuilder().setSpan(new MultiActionTextViewClickableSpan(false) {
            @Override
            public void onClick(View widget) {
                TextView tv = (TextView) widget;
                tv.getSelectionStart();
                tv.getSelectionEnd();
                inputObject.getMultiActionTextviewClickListener().onTextClick(inputObject);
                Selection.setSelection(((Spannable) ((TextView) widget).getText()), 0);
                widget.postInvalidateDelayed(30L);
            }
        }, inputObject.getStartSpan(), inputObject.getEndSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
