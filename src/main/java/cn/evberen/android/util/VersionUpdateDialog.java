/*
 * Centered, non-cancelable dialog showing a title, a message and one confirm button, configured
 * through the nested Builder. createDialog keeps one instance in a static field and reuses it for
 * the same context, swapping in the latest Builder. show() sets the layout, looks up the views,
 * applies the Builder's text, sizes the window and blocks back and outside-touch dismissal,
 * leaving a button click as the way out. Each click runs the matching listener and then dismisses.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

public class VersionUpdateDialog extends Dialog implements View.OnClickListener {
    private TextView txtTitle, txtMessage, txtSubmit;
    /**
     * Shared by all callers of createDialog; it is reused while the same context object is passed.
     */
    private static VersionUpdateDialog dialog;
    private LinearLayout container;
    private DialogOnClickListener leftListener;
    private DialogOnClickListener rightListener;


    /**
     * The default empty Builder lets constructors that take no Builder still show: null title,
     * message and button text hide all three views.
     */
    private Builder builder = new Builder();
    private Context mContext;

    public VersionUpdateDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_custom);
        this.builder = builder;
        this.mContext = context;
    }


    public VersionUpdateDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    public VersionUpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected VersionUpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        setContentView(R.layout.version_update_dialog_layout);
        // Views are looked up inside dialog_container and only after setContentView, so setTitle,
        // setMessage and setTxtSubmit work only once show() has run.
        container = (LinearLayout) findViewById(R.id.dialog_container);
        txtTitle = (TextView) container.findViewById(R.id.txt_title);
        txtMessage = (TextView) container.findViewById(R.id.txt_message);
        txtSubmit = (TextView) container.findViewById(R.id.text_submit);
        setTitle(builder.title);
        setMessage(builder.txtMessage);
        setTxtSubmit(builder.txtSubmit);
        //获取屏幕高宽
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();
        //获取对话框当前的参值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.format = PixelFormat.TRANSPARENT;
        // For example, a 720-pixel display gives 720 * 4 / 5 = 576.
        p.width = d.getWidth() * 4 / 5;//设置宽度为屏幕的80%
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        // With both set to false, neither the back key nor a touch outside closes the dialog.
        setCancelable(false); //不点击Dialog外部和消失
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void create() {
        super.create();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Whatever view triggered it, the click ends in dismiss(); text_submit runs the same
            // rightListener as txt_right.
            case R.id.txt_left:
                if (builder.leftListener != null) {
                    builder.leftListener.txtOnClick();
                }
                break;
            case R.id.txt_right:
                if (builder.rightListener != null) {
                    builder.rightListener.txtOnClick();
                }
                break;
            case R.id.text_submit:
                if (builder.rightListener != null) {
                    builder.rightListener.txtOnClick();
                }
                break;
        }
        dismiss();
    }

    // 自定义接口
    public interface DialogOnClickListener {
        void txtOnClick();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the view.
     */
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


    /**
     * Only the confirm button gets this dialog as its click listener, and only when its text is
     * non-empty.
     */
    public void setTxtSubmit(String name) {
        if (!TextUtils.isEmpty(name)) {
            txtSubmit.setVisibility(View.VISIBLE);
            txtSubmit.setText(name);
            txtSubmit.setOnClickListener(this);
        } else {
            txtSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * 构造器
     */
    public static class Builder {
        public String title;
        public String txtMessage;
        public String txtSubmit;
        private DialogOnClickListener leftListener;
        private DialogOnClickListener rightListener;

        /**
         * 获取Builder实例
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * 设置title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置提示消息
         */
        public Builder setMessage(String message) {
            this.txtMessage = message;
            return this;
        }

        /**
         * 设置确定按钮及监听
         */
        public Builder setTxtSubmit(String txtSubmit, DialogOnClickListener rightListener) {
            this.txtSubmit = txtSubmit;
            this.rightListener = rightListener;
            return this;
        }

        /**
         * 创建dialog，同一上下文已创建过则返回同一个实例
         *
         * @param context               上下文对象
         */
        public VersionUpdateDialog createDialog(Context context) {
            // Identity comparison: a different context object, even of the same type, replaces the
            // cached dialog, while the same one keeps it and gets this Builder, applied at the
            // next show().
            if (dialog == null || dialog.mContext != context) {
                dialog = new VersionUpdateDialog(context, this);
            } else {
                dialog.builder = this;
            }
            return dialog;
        }

    }
}
