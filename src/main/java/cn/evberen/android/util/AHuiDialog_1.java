/*
 * A centered dialog shows an optional title, an optional message and up to three text buttons, all
 * taken from a Builder. Builder.createDialog hands the Builder to the constructor, and show() then
 * inflates the layout, finds the views, applies each Builder text and sets the window width to
 * three fifths of the screen. A click on any visible button runs the matching Builder listener, if
 * there is one, and then dismisses the dialog. The views are looked up only inside show(), so the
 * public setters need show() to have run first. show() also needs a Builder, and only the Builder
 * constructor sets one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

public class AHuiDialog_1 extends Dialog implements View.OnClickListener {
    private Context mContext;
    private LinearLayout container;
    private TextView txtLeft, txtRight, txtTitle, txtMessage, txtSubmit;
    /**
     * Holds the texts and listeners read by show() and onClick; it stays null unless the Builder
     * constructor was used.
     */
    private Builder builder;

    public AHuiDialog_1(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_custom);
        this.builder = builder;
        mContext = context;
    }

    public AHuiDialog_1(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
    }

    public AHuiDialog_1(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected AHuiDialog_1(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    public void show() {
        super.show();

        getWindow().setGravity(Gravity.CENTER);
        // The layout is inflated and the views looked up again on every call to show(), so texts
        // always come fresh from the Builder.
        setContentView(R.layout.a_hui_dialog_1_layout);
        container = (LinearLayout) findViewById(R.id.dialog_container);

        txtLeft = (TextView) container.findViewById(R.id.txt_left);
        txtRight = (TextView) container.findViewById(R.id.txt_right);
        txtTitle = (TextView) container.findViewById(R.id.txt_title);
        txtMessage = (TextView) container.findViewById(R.id.txt_message);
        txtSubmit = (TextView) container.findViewById(R.id.text_submit);

        // Each setter hides its view when the Builder value is null or empty, so unset Builder
        // fields simply leave that part out.
        setTitle(builder.title);
        setMessage(builder.txtMessage);
        setTxtLeft(builder.txtLeft);
        setTxtRight(builder.txtRight);
        setTxtSubmit(builder.txtSubmit);


        // The context must be an Activity here, or the cast throws ClassCastException.
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
//设置宽度
        p.format = PixelFormat.TRANSPARENT;
        // Integer math multiplies before dividing: a 1080-pixel-wide display gives 1080 * 3 / 5 =
        // 648.
        p.width = d.getWidth() * 3 / 5;    //宽度设置为屏幕的0.6
        getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void create() {
        super.create();
    }


    @Override
    public void onClick(View v) {
        // The submit button reports to rightListener, the same slot the right button uses.
        switch (v.getId()) {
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
        // Runs for every click, whether or not a listener was set.
        dismiss();
    }

    /**
     * This overloads Dialog.setTitle for String arguments; a null or empty title hides the title
     * view.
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
     * The click listener is attached only when the button is shown.
     */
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

    /**
     * Collects the dialog's texts and listeners through chained calls; the fields stay null until
     * set.
     */
    public static class Builder {
        private DialogOnClickListener leftListener, rightListener;
        public String title, txtMessage, txtLeft, txtRight, txtSubmit;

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

        /**
         * This overwrites rightListener, so whichever of setTxtRight or setTxtSubmit is called
         * last decides what both buttons run.
         */
        public Builder setTxtSubmit(String txtSubmit, DialogOnClickListener rightListener) {
            this.txtSubmit = txtSubmit;
            this.rightListener = rightListener;
            return this;
        }

        public AHuiDialog_1 createDialog(Context mContext) {
            return new AHuiDialog_1(mContext, this);
        }
    }

    public interface DialogOnClickListener {
        void txtOnClick();
    }
}
