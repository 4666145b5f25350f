package cn.evberen.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

// 公用弹窗工具类
public class CommonDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private LinearLayout container;
    private TextView txtTitle, txtMessage, txtSubmit;
    private TextView txtLeft, txtRight;
    /**
     * Supplies the texts and listeners that show() reads. Only the Builder constructor sets it.
     */
    private Builder builder;

    /**
     * Only this constructor stores a Builder. show() reads it, so dialogs that are to be shown are
     * made through Builder.createDialog.
     */
    public CommonDialog(@NonNull Context mContext, Builder builder) {
        super(mContext, R.style.dialog_custom);
        this.builder = builder;
        this.mContext = mContext;
    }

    public CommonDialog(@NonNull Context mContext) {
        super(mContext, R.style.dialog_custom);
        this.mContext = mContext;
    }

    public CommonDialog(@NonNull Context mContext, @StyleRes int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    protected CommonDialog(@NonNull Context mContext, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(mContext, cancelable, cancelListener);
        this.mContext = mContext;
    }

    @Override
    public void show() {
        // The layout is inflated only here, after super.show(). The views, and the
        // setTitle/setMessage/setTxt* setters that use them, are usable only once show() has run.
        super.show();

        // 修改弹窗宽度
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.common_dialog_layout);
        container = (LinearLayout) this.findViewById(R.id.dialog_container);

        txtLeft = (TextView) container.findViewById(R.id.txt_left);
        txtRight = (TextView) container.findViewById(R.id.txt_right);
        txtTitle = (TextView) container.findViewById(R.id.txt_title);
        txtMessage = (TextView) container.findViewById(R.id.txt_message);
        txtSubmit = (TextView) container.findViewById(R.id.text_submit);

        // An empty or null text hides that view. A button gets this dialog as its click listener
        // only when its text is non-empty.
        setTitle(builder.title);
        setMessage(builder.txtMessage);
        setTxtLeft(builder.txtLeft);
        setTxtRight(builder.txtRight);
        setTxtSubmit(builder.txtSubmit);

        // mContext must be an Activity for this cast. The width is four fifths of the display,
        // e.g. a 1080 px display gives 864 px.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.format = PixelFormat.TRANSPARENT;
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void onClick(View v) {
        // The submit button fires rightListener, the same listener the right button uses.
        switch (v.getId()) {
            case R.id.txt_left:
                if (builder.leftListener != null)
                    builder.leftListener.txtOnClick();
                break;
            case R.id.txt_right:
                if (builder.rightListener != null)
                    builder.rightListener.txtOnClick();
                break;
            case R.id.text_submit:
                if (builder.rightListener != null)
                    builder.rightListener.txtOnClick();
                break;
        }

        // Every button click dismisses the dialog, whether or not a listener was set.
        dismiss();
    }

    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }
    }

    public void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(message);
        }
    }

    public void setTxtLeft(String leftName) {
        if (!TextUtils.isEmpty(leftName)) {
            txtLeft.setVisibility(View.VISIBLE);
            txtLeft.setText(leftName);
            txtLeft.setOnClickListener(this);
        } else {
            txtLeft.setVisibility(View.GONE);
        }
    }

    public void setTxtRight(String rightName) {
        if (!TextUtils.isEmpty(rightName)) {
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setText(rightName);
            txtRight.setOnClickListener(this);
        } else {
            txtRight.setVisibility(View.GONE);
        }
    }

    public void setTxtSubmit(String name) {

        if (!TextUtils.isEmpty(name)) {
            txtSubmit.setVisibility(View.VISIBLE);
            txtSubmit.setText(name);
            txtSubmit.setOnClickListener(this);
        } else {
            txtSubmit.setVisibility(View.GONE);
        }
    }


    public interface DialogOnClickListener {
        void txtOnClick();
    }

    public static class Builder {
        /**
         * Null or empty values leave the matching view hidden.
         */
        public String title;
        public String txtMessage;
        public String txtLeft, txtRight, txtSubmit;

        /**
         * Right and submit share one listener slot. Whichever of setTxtRight or setTxtSubmit is
         * called last sets the listener both buttons fire.
         */
        private DialogOnClickListener leftListener, rightListener;


        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.txtMessage = message;
            return this;
        }

        public Builder setTxtLeft(String leftName, DialogOnClickListener leftListener) {
            this.txtLeft = leftName;

            this.leftListener = leftListener;
            return this;
        }

        public Builder setTxtRight(String rightName, DialogOnClickListener rightListener) {
            this.txtRight = rightName;
            this.rightListener = rightListener;
            return this;
        }

        public Builder setTxtSubmit(String txtSubmit, DialogOnClickListener rightListener) {
            this.txtSubmit = txtSubmit;
            this.rightListener = rightListener;
            return this;
        }

        /**
         * The Builder is kept by reference and only read in show(), so changes made to it before
         * show() still take effect.
         */
        public CommonDialog createDialog(Context mContext) {
            return new CommonDialog(mContext, this);
        }
    }
}
