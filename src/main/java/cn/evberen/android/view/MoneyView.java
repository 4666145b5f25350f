package cn.evberen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A money amount, shown after the yuan sign.
 */
public class MoneyView extends TextView {

    public MoneyView(Context context) {
        super(context);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Prefixes the yuan sign and nothing else; money is shown as given, without rounding.
     */
    public void setMoneyText(String money) {
        setText("\u00a5" + money);
    }
}
