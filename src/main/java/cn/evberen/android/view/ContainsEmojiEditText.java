package cn.evberen.android.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field that takes no emoji (characters outside the Basic Multilingual Plane and symbol
 * pictographs are dropped as they are typed).
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                // Walks by code point, so a surrogate pair is kept or dropped whole.
                for (int i = start; i < end; ) {
                    int cp = Character.codePointAt(source, i);
                    if (isEmoji(cp)) {
                        dropped = true;
                    } else {
                        kept.appendCodePoint(cp);
                    }
                    i += Character.charCount(cp);
                }
                // Null keeps the input as typed. Only when something was dropped is the rest
                // returned, as plain text without its spans.
                return dropped ? kept.toString() : null;
            }
        }});
    }

    private static boolean isEmoji(int cp) {
        // Anything above 0xFFFF, the 0x2600–0x27BF and 0x2B00–0x2BFF symbol blocks, and the emoji
        // presentation selector all count as emoji.
        return cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF) || cp == 0xFE0F;
    }
}
