package cn.evberen.android.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.xgkp.android.R;

/**
 * A centred message dialog with one button, built through Builder. The button runs the builder's
 * listener (if any) and closes the dialog.
 */
public class ErrorMessageDialog extends Dialog implements View.OnClickListener {

    private Builder builder;
    private TextView txtTitle;
    private TextView txtMessage;
    private TextView txtBtn;
    private Context mContext;

    /**
     * context must be an Activity: show() casts it to read the display width.
     */
    public ErrorMessageDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_custom);
        this.builder = builder;
        this.mContext = context;
    }

    @Override
    public void show() {
        // The content and the builder's values are applied on every show, after the window exists.
        // The builder is read only at that moment.
        super.show();
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.error_message_dialog_layout);
        txtTitle = (TextView) findViewById(R.id.error_dialog_title);
        txtMessage = (TextView) findViewById(R.id.error_dialog_message);
        txtBtn = (TextView) findViewById(R.id.error_dialog_btn);
        // A null or empty title hides the title row.
        if (TextUtils.isEmpty(builder.title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(builder.title);
        }
        txtMessage.setText(builder.message);
        // An empty or null button text falls back to "确定".
        txtBtn.setText(TextUtils.isEmpty(builder.btn) ? "确定" : builder.btn);
        txtBtn.setOnClickListener(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.format = PixelFormat.TRANSPARENT;
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        // Width is 4/5 of the display in integer pixels: 1080 wide gives 864.
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);
        // Back and outside touches don't close it; only the button does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs; the listener still gets the clicked view.
        dismiss();
        if (builder.btnListener != null) {
            builder.btnListener.onClick(v);
        }
    }

    public static class Builder {
        private String title;
        private String message;
        private String btn;
        private View.OnClickListener btnListener;

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBtn(String btn) {
            this.btn = btn;
            return this;
        }

        public Builder setBtnListener(View.OnClickListener btnListener) {
            this.btnListener = btnListener;
            return this;
        }

        /**
         * A new dialog is made on every call. Fields never set stay null.
         */
        public ErrorMessageDialog show(Context context) {
            ErrorMessageDialog dialog = new ErrorMessageDialog(context, this);
            dialog.show();
            return dialog;
        }
    }
}
