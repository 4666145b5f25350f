/*
 * Centered dialog that shows the success_dialog_layout content; show() sets the layout after
 * displaying the dialog and gives the window a transparent pixel format. The context must be an
 * Activity, because show() casts it to reach the window manager.
 */
package cn.evberen.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.xgkp.android.R;

public class SuccessDialog extends Dialog{
    private Context mContext;
    public SuccessDialog(@NonNull Context context) {
        super(context, R.style.loading_dialog);
        this.mContext = context;
    }

    public SuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected SuccessDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.success_dialog_layout);
        WindowManager m = ((Activity) mContext).getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.format = PixelFormat.TRANSPARENT;
        getWindow().setAttributes(p);
        // Order matters: setCanceledOnTouchOutside(true) also makes a non-cancelable dialog
        // cancelable, so after these two calls both back and an outside touch close it.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void create() {
        super.create();
    }



}
