/*
 * A centred dialog with an optional title, an optional message and up to two text buttons,
 * configured through the nested Builder and built only when show() runs. show() first calls
 * super.show(), then sets the layout, binds the four text views and copies the builder's strings
 * into them; any empty string hides its view. It then sizes the window to four fifths of the
 * screen width and turns off cancelling. A click on a visible button runs that side's builder
 * listener, if one was given, and then dismisses the dialog.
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

public class EvaluateDialog extends Dialog implements View.OnClickListener {
    private LinearLayout container;
    private TextView txtLeft,  txtRight, txtTitle,txtMessage;

    private DialogOnClickListener leftListener, rightListener;
    private Builder builder;
    private Context mContext;

    /**
     * Only this constructor stores a Builder, and both show() and onClick read all their values
     * from it; Builder.createDialog uses this constructor.
     */
    public EvaluateDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_custom);
        this.builder = builder;
        this.mContext = context;
    }

    public EvaluateDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    public EvaluateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected EvaluateDialog(@NonNull Context context, boolean cancelable, @Nullable  DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    public void show() {
        // The content view is set only after super.show(), so the text view fields stay null until
        // this point, and setTitle, setMessage, setTxtLeft and setTxtRight need show() to have run
        // first.
        super.show();
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.courier_evaluate_dialog_layout);
        container = (LinearLayout) findViewById(R.id.dialog_container);
        txtLeft = (TextView) container.findViewById(R.id.txt_left);
        txtRight = (TextView) container.findViewById(R.id.txt_right);
        txtTitle = (TextView) container.findViewById(R.id.txt_title);
        txtMessage = (TextView) container.findViewById(R.id.txt_message);
        // The builder is read here rather than in the constructor, so changes made to the Builder
        // after createDialog but before show() still appear.
        setTitle(builder.title);
        setMessage(builder.txtMessage);
        setTxtLeft(builder.txtLeft);
        setTxtRight(builder.txtRight);

        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager manager = ((Activity) this.mContext).getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        //设置显示图片的格式
        lp.format = PixelFormat.TRANSPARENT;
        // The multiplication happens before the integer division, so a 1080 px wide display gives
        // 1080 * 4 = 4320, then 4320 / 5 = 864 px.
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);
        // Neither the back key nor a touch outside closes the dialog, so a user can leave it only
        // through a visible button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void create() {
        super.create();
    }

    /**
     * The listener runs before dismiss(), and the dialog closes even when that side has no
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_left:
                if (builder.leftListener != null)
                    builder.leftListener.txtOnClick();
                break;

            case R.id.txt_right:
                if (builder.rightListener != null)
                    builder.rightListener.txtOnClick();
                break;
        }

        dismiss();
    }

    public void setTitle(String title) {
        // TextUtils.isEmpty counts both null and "" as empty, so a Builder without a title hides
        // the title view.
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
        // The click listener is attached only when the button has text, so a hidden button never
        // reaches onClick.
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

    public interface DialogOnClickListener {
        void txtOnClick();
    }

    /**
     * The Builder collects the strings and listeners. Its fields may stay null, and a null entry
     * hides the matching view or skips that callback.
     */
    public static class Builder {
        public String title, txtLeft, txtRight,txtMessage;
        private DialogOnClickListener leftListener, rightListener;

        public Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        public Builder setMessage(String message){
            this.txtMessage = message;
            return this;
        }

        /**
         * The listener may be null. In that case a tap on the left text only dismisses the dialog.
         */
        public Builder setTxtLeft(String leftName, DialogOnClickListener listener) {
            this.txtLeft = leftName;
            this.leftListener = listener;
            return this;
        }

        public Builder setTxtRight(String rightName, DialogOnClickListener listener) {
            this.txtRight = rightName;
            this.rightListener = listener;
            return this;
        }

        /**
         * The context passed here must be an Activity, because show() casts it to get the window
         * manager.
         */
        public EvaluateDialog createDialog(Context context) {
            return new EvaluateDialog(context, this);
        }
    }
}
