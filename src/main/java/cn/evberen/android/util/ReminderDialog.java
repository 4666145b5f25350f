/*
 * A centered confirmation dialog whose texts and click callbacks come from a chained Builder,
 * whose createDialog passes itself to the constructor. show() inflates the layout only after
 * super.show(), binds the views, then copies each builder value through the setters, which hide
 * any view whose text is null or empty. The window is sized to four fifths of the screen width and
 * cannot be cancelled, and every routed button click dismisses the dialog after its callback. The
 * context must be an Activity, since show() casts it to reach the WindowManager.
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

public class ReminderDialog extends Dialog implements View.OnClickListener{

    /**
     * show() and onClick dereference this, so the dialog must be built through
     * Builder.createDialog, the only path that sets it.
     */
    private Builder builder;
    private LinearLayout container;
    private TextView txtTitle;
    private TextView txtMessage;
    private TextView txtLeft;
    private TextView txtRight;
    private TextView txtSubmit;
    private Context mContext;

    public ReminderDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_custom);
        this.builder = builder;
        mContext=context;

    }

    public ReminderDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        mContext=context;
    }

    public ReminderDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext=context;
    }

    protected ReminderDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext=context;
    }

    @Override
    public void show() {
        super.show();
        getWindow().setGravity(Gravity.CENTER);
        // The layout is set on each show, so the views are looked up again and the setters below
        // must run after it; before show() the view fields are still null.
        setContentView(R.layout.reminder_dialog_layout);
        container = findViewById(R.id.dialog_container);
        txtLeft = container.findViewById(R.id.txt_left);
        txtRight = container.findViewById(R.id.txt_right);
        txtTitle = container.findViewById(R.id.txt_title);
        txtMessage = container.findViewById(R.id.txt_message);
        txtSubmit=container.findViewById(R.id.text_submit);
        setTitle(builder.title);
        setMessage(builder.txtMessage);
        setTxtLeft(builder.txtLeft);
        setTxtRight(builder.txtRight);
        setTxtSubmit(builder.txtSubmit);
        // Only setRightTextColor turns the right text green; otherwise the layout's color stays.
        if (builder.rightColor){
            txtRight.setTextColor(mContext.getResources().getColor(R.color.green_new));
        }
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.format = PixelFormat.TRANSPARENT;
        // On a 1080-pixel-wide display the dialog is 1080 * 4 / 5 = 864 pixels wide; integer
        // division truncates any fraction.
        lp.width = display.getWidth() * 4 / 5;
        getWindow().setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void create() {
        super.create();
    }

    public interface DialogOnClickListener{
         void txtOnClick();
    }

    @Override
    public void onClick(View v) {
         switch (v.getId()){
             case R.id.txt_left:
                 if (builder.leftListener!=null){
                     builder.leftListener.txtOnClick();
                 }
                 break;
             case R.id.txt_right:
                 if (builder.rightListener!=null){
                     builder.rightListener.txtOnClick();
                 }
                 break;
             // Submit shares rightListener with the right button, so the later of setTxtRight and
             // setTxtSubmit decides the callback for both.
             case R.id.text_submit:
                 if (builder.rightListener!=null){
                     builder.rightListener.txtOnClick();
                 }
                 break;
         }
         // Runs after every routed click, even when the matching listener is null.
         dismiss();
    }


    /**
     *链式构建者
     */
    public static class Builder{
        /**
         * Public fields are read directly by show(); null or empty texts leave their views hidden.
         */
        public String title;
        public String txtMessage;
        public String txtLeft;
        public String txtRight;
        private DialogOnClickListener leftListener;
        private DialogOnClickListener rightListener;
        public boolean rightColor;
        public String txtSubmit;

        /**
         * Equivalent to new Builder(); calls chain from here and end with createDialog.
         */
        public static Builder newBuilder(){
            return new Builder();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message){
            this.txtMessage=message;
            return this;
        }

        public Builder setTxtLeft(String name,DialogOnClickListener listener){
            txtLeft=name;
            leftListener=listener;
            return this;
        }

        public Builder setTxtRight(String name,DialogOnClickListener listener){
            txtRight=name;
            rightListener=listener;
            return this;
        }

        public Builder setRightTextColor(){
            rightColor=true;
            return this;
        }

        public Builder setTxtSubmit(String name,DialogOnClickListener listener){
            this.txtSubmit=name;
            rightListener=listener;
            return this;
        }

        /**
         * The dialog keeps this builder itself, so later changes to it show up on the next show().
         */
        public ReminderDialog createDialog(Context context){
            return new ReminderDialog(context,this);
        }

    }

    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence); it hides the
     * title for null or empty text.
     */
    public void setTitle(String title){
        if (TextUtils.isEmpty(title)){
           txtTitle.setVisibility(View.GONE);
        }else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }
    }

    public void setMessage(String message){
        if (TextUtils.isEmpty(message)){
            txtMessage.setVisibility(View.GONE);
        }else {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(message);
        }
    }

    public void setTxtLeft(String leftName){
        // The click listener is attached only when the text is shown, so a hidden button has no
        // route into onClick.
        if (!TextUtils.isEmpty(leftName)){
            txtLeft.setVisibility(View.VISIBLE);
            txtLeft.setText(leftName);
            txtLeft.setOnClickListener(this);
        }else {
            txtLeft.setVisibility(View.GONE);
        }
    }

    public void setTxtRight(String rightName){
        if (!TextUtils.isEmpty(rightName)){
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setText(rightName);
            txtRight.setOnClickListener(this);
        }else {
            txtRight.setVisibility(View.GONE);
        }
    }

    public void setTxtSubmit(String name){
        if (!TextUtils.isEmpty(name)){
            txtSubmit.setVisibility(View.VISIBLE);
            txtSubmit.setText(name);
            txtSubmit.setOnClickListener(this);
        }else {
            txtSubmit.setVisibility(View.GONE);
        }
    }
}
