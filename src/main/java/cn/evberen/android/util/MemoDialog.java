/*
 * Shows a centred dialog with a title, an editable field whose hint carries the message, and up to
 * two text buttons, all configured through the nested Builder. Builder gathers strings, listeners
 * and a colour flag, and createDialog hands it to the constructor. show() then inflates the
 * layout, finds the views and applies the Builder's values through the public setters. Those
 * setters touch views that only exist after show() has run, so they must not be called before it.
 * A click on either button reports to that button's listener and then dismisses the dialog.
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
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

/**
 * 应用内通用对话框
 */
public class MemoDialog extends Dialog implements View.OnClickListener {

    private TextView txtTitle;
    private EditText etMessage;
    private TextView txtLeft;
    private TextView txtRight;
    private LinearLayout container;
    /**
     * Holds the configuration that show() applies and onClick() reads the listeners from.
     */
    private Builder    builder;
    private Context    mContext;

    public MemoDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_custom);
        this.builder = builder;
        this.mContext = context;
    }

    public MemoDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    public MemoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected MemoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    public void show() {
        // The content view is set only after super.show(), so every view field stays null until
        // this method has run.
        super.show();
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.memo_dialog_layout);
        container = (LinearLayout) findViewById(R.id.dialog_container);
        txtLeft = (TextView) container.findViewById(R.id.txt_left);
        txtRight = (TextView) container.findViewById(R.id.txt_right);
        txtTitle = (TextView) container.findViewById(R.id.txt_title);
        etMessage = (EditText) container.findViewById(R.id.et_message);

        // Going through the setters means an empty title, left or right label hides that view
        // instead of showing blank text.
        setTitle(builder.title);
        setMessage(builder.txtMessage);
        setTxtLeft(builder.txtLeft);
        setTxtRight(builder.txtRight);

        // Only set by Builder.setRightTextColor(); otherwise the right button keeps the colour
        // from the layout.
        if (builder.rightColor)
        {
            txtRight.setTextColor(mContext.getResources().getColor(R.color.green_new));
        }

        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.format = PixelFormat.TRANSLUCENT;
        // The dialog takes four fifths of the display width, e.g. 1080 px gives 864 px.
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);

        // Back and outside touches are ignored, so the two buttons are the only way to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_left:
                if (builder.leftListener != null) {
                    // The left button always reports an empty string, while the right button
                    // reports whatever is typed in the field.
                    builder.leftListener.txtOnClick("");
                }
                break;
            case R.id.txt_right:
                if (builder.rightListener != null) {
                    builder.rightListener.txtOnClick(etMessage.getText().toString());
                }
                break;
            default:
                break;
        }
        // Dismissal follows every handled click, after the listener has run, even when no listener
        // was set.
        dismiss();
    }

    /**
     * 设置标题
     *
     * @param title 标题字符串
     */
    public void setTitle(String title) {
        // Both null and "" hide the title, so the layout closes up the space it would take.
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }
    }

    /**
     * 设置提示
     *
     * @param message 提示
     */
    public void setMessage(String message) {
        // An empty message leaves whatever hint the layout defines.
        if (!TextUtils.isEmpty(message)) {
            etMessage.setHint(message);
        }
    }

    public void setTxtLeft(String leftName) {
        // The click listener is attached only to a labelled button, and a button with no label is
        // hidden.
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

    /**
     * 接口 用于实现监听
     */
    public interface DialogOnClickListener {
        /**
         * Receives the text the dialog reports for the clicked button.
         */
        public void txtOnClick(String msg);
    }

    /**
     * MemoDialog构建器 模板方法 用于初始化各个组件内容等
     */
    public static class Builder {
        public  String title;
        public  String txtMessage;
        public  String txtLeft;
        public  String txtRight;
        public boolean rightColor = false;
        /**
         * Kept private but read directly by the enclosing dialog's onClick().
         */
        private DialogOnClickListener leftListener;
        private DialogOnClickListener rightListener;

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

        public Builder setRightTextColor()
        {
            this.rightColor = true;
            return this;
        }

        /**
         * Replaces only the right listener; the right button still shows only if a label was set
         * through setTxtRight.
         */
        public Builder setTxtSubmit(DialogOnClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        /**
         * 生成MemoDialog实例
         *
         * @return 生成MemoDialog实例
         */
        public MemoDialog createDialog(Context context) {
            // Every dialog built here shares this Builder, so later changes to it affect dialogs
            // that are not yet shown.
            return new MemoDialog(context, this);
        }
    }
}
