/*
 * Shows a centred loading dialog with an optional message, tied to the Activity that opened it.
 * Callers normally go through the nested Builder. One shared Builder keeps the message text and at
 * most one current dialog. It reuses that dialog for the same Activity and builds a new one for a
 * different Activity. The dialog's own show() inflates its layout and reads the message back from
 * the Builder, so the Builder's text must be set before showing. After that, setMessage changes
 * the visible text in place.
 */
package cn.evberen.android.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

public class LoadingDialog extends Dialog {

    private LinearLayout container;
    private Builder builder;
    /**
     * Null until show() inflates the layout, and setMessage dereferences it, so setMessage works
     * only after a show() that got past the finishing check.
     */
    private TextView txtMessage;
    /**
     * Kept so show() can skip an Activity that is finishing, and so Builder.show can compare
     * Activities by reference.
     */
    private Activity mContext;

    /**
     * Keeps the builder because show() reads its message; the other constructors leave builder
     * null, so show() on those shows no message.
     */
    public LoadingDialog(@NonNull Activity mContext, Builder builder) {
        super(mContext, R.style.loading_dialog);
        this.builder = builder;
        this.mContext = mContext;
    }

    public LoadingDialog(@NonNull Activity mContext) {
        super(mContext, R.style.loading_dialog);
        this.mContext = mContext;
    }

    public LoadingDialog(@NonNull Activity mContext, @StyleRes int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    protected LoadingDialog(@NonNull Activity mContext, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(mContext, cancelable, cancelListener);
        this.mContext = mContext;
    }

    @Override
    public void show() {
        // If the Activity is finishing, nothing is inflated or shown and the dialog stays hidden.
        // Builder.show keeps such a dialog and can reuse it on a later call with the same
        // Activity.
        if (!mContext.isFinishing()) {
            super.show();
            getWindow().setGravity(Gravity.CENTER);
            // Runs after super.show(), so the layout is inflated again on every show and container
            // and txtMessage are bound to fresh views each time.
            setContentView(R.layout.loading_dialog_layout);
            container = (LinearLayout) findViewById(R.id.dialog_container);
            txtMessage = (TextView) findViewById(R.id.txtMessage);
            // A null builder passes null, which setMessage treats as empty, so the text view is
            // hidden.
            setMessage(builder != null ? builder.txtMessage : null);
            WindowManager manager = mContext.getWindowManager();
            manager.getDefaultDisplay();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Asks for a window pixel format that supports transparency.
            params.format = PixelFormat.TRANSPARENT;
            getWindow().setAttributes(params);

            setCancelable(false);
            // A touch outside dismisses the dialog, which reaches the Builder's dismiss listener.
            setCanceledOnTouchOutside(true);

        }
    }

    @Override
    public void create() {
        super.create();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty and hides the view with GONE, so it takes
     * no space; any other text shows the view. Builder.show also calls this on a dialog that is
     * already showing, to swap the text without rebuilding.
     */
    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(message);
        }
    }

    public static class Builder {

        /**
         * Static, so the message and current dialog persist across every caller of getBuilder and
         * across Activities until they are changed.
         */
        private static Builder builder;

        /**
         * Read by LoadingDialog.show() and never cleared after a show, so a later show without
         * setMessage repeats the last text.
         */
        public String txtMessage;

        private LoadingDialog mLoadingDialog;

        public static Builder getBuilder() {
            if (builder == null) {
                builder = new Builder();
            }
            return builder;
        }


        public Builder setMessage(String message) {
            this.txtMessage = message;
            return this;
        }

        public LoadingDialog show(Activity mContext) {
            // A dialog already on screen only has its text replaced, even when a different
            // Activity is passed, and that existing dialog is returned.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.setMessage(txtMessage);
            } else {

                // Example: a show on Activity A while A is finishing leaves a hidden, non-null
                // dialog. Calling again with A reuses it, while calling with B replaces it with a
                // new dialog built for B.
                if (mLoadingDialog == null || mLoadingDialog.mContext != mContext) {
                    mLoadingDialog = new LoadingDialog(mContext, this);
                    // Clears the reference on any dismiss of the current dialog, including a touch
                    // outside, so the next show() builds a fresh dialog for the current Activity.
                    mLoadingDialog.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The identity check stops a late dismiss of a replaced dialog from
                            // clearing the newer one.
                            if (mLoadingDialog == dialog) {
                                mLoadingDialog = null;
                            }
                        }
                    });
                }
                mLoadingDialog.show();
            }
            return mLoadingDialog;
        }

        /**
         * Does nothing when there is no dialog or it is hidden, so a hidden dialog kept after a
         * finishing Activity stays referenced here.
         */
        public void dismiss() {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }

    }

}
