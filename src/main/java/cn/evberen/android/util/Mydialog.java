package cn.evberen.android.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.xgkp.android.R;

/**
 * A dialog whose content the screen sets: type 1 sits in the middle of the screen, type 2 in the
 * top right corner (a menu).
 */
public class Mydialog extends Dialog {

    public Mydialog(Context context, int type) {
        // The MyDialog style is the default theme.
        this(context, R.style.MyDialog, type);
    }

    public Mydialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        // Any type other than 2 is centred; type 2 hangs from the top right corner.
        getWindow().setGravity(type == 2 ? Gravity.TOP | Gravity.RIGHT : Gravity.CENTER);
    }
}
