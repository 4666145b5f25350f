// Stand-in for SimplifySpan 1.x's OnClickableSpanListener (com.github.iwgang:simplifyspan), not served by any registry.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView tv, String clickText);
}
