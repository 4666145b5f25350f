/*
 * Shows a centered dialog that lists two groups of fee rows and an optional confirm button,
 * configured through the nested Builder. The caller fills a Builder with two lists of key/value
 * entries, the button text and a listener, then calls createDialog and show(). Nothing is inflated
 * until show(): it sets the layout, looks up the views, fills them from the Builder's fields and
 * sizes the window. A tap on the button runs the listener and then dismisses the dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.bean.ServiceFeeInfo;

import com.xgkp.android.R;

import java.util.List;

/**
 * 服务费说明对话框
 */

public class ServiceFeeDialog extends Dialog implements View.OnClickListener {
    private TextView txtTitle;
    private LinearLayout night_service_fee;
    private LinearLayout courier_service_fee;
    private TextView txtSubmit;
    /**
     * Read in show() and onClick(); only the constructor taking a Builder assigns it, so show()
     * needs a dialog built that way.
     */
    private Builder builder;
    /**
     * Cast to Activity in show() to measure the screen, so it must be an Activity.
     */
    private Context mContext;

    public ServiceFeeDialog(@NonNull Context context, Builder builder) {
        super(context, R.style.dialog_custom);
        this.builder = builder;
        this.mContext = context;
    }


    public ServiceFeeDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        this.mContext = context;
    }

    public ServiceFeeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected ServiceFeeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Views exist only after this call, so the lookups and setters below must follow it; the
        // builder is read here, so edits made to it before show() still appear.
        setContentView(R.layout.service_fee_layout);
        night_service_fee = (LinearLayout) findViewById(R.id.night_service_fee);
        courier_service_fee = (LinearLayout) findViewById(R.id.courier_service_fee);
        txtSubmit = (TextView) findViewById(R.id.txt_submit);
        setTxtSubmit(builder.txtSubmit);
        setData(builder.type, builder.describe);
        //获取屏幕高宽
        WindowManager m = ((Activity) mContext).getWindowManager();
        Display d = m.getDefaultDisplay();
        //获取对话框当前的参值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.format = PixelFormat.TRANSPARENT;
        // Width is four fifths of the display width in whole pixels, e.g. 1080 * 4 / 5 = 864.
        p.width = d.getWidth() * 4 / 5;//设置宽度为屏幕的80%
        getWindow().setAttributes(p);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the submit button registers this class as its listener, and only when its text
            // is non-empty.
            case R.id.txt_submit:
                if (builder.rightListener != null) {
                    builder.rightListener.txtOnClick();
                }
                break;
        }
        // Runs after the listener for every click routed here, so the dialog closes even when no
        // listener was given.
        dismiss();
    }

    // 自定义接口
    public interface DialogOnClickListener {
        void txtOnClick();
    }

    /**
     * Does nothing while txtTitle is null; otherwise null or empty text hides the title.
     */
    public void setTitle(String title) {
        if (txtTitle == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }
    }

    /**
     * Null or empty text hides the button and leaves it without a click listener, so the dialog
     * then has no confirm action.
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
     * Both lists must be non-null; each entry becomes one service_fee_item row showing its key and
     * value, with rows from type going into courier_service_fee and rows from describe into
     * night_service_fee.
     */
    public void setData(List<ServiceFeeInfo> type, List<ServiceFeeInfo> describe) {
        // Clearing first keeps rows from doubling when show() runs again on the same dialog.
        night_service_fee.removeAllViews();
        courier_service_fee.removeAllViews();
        for (int i = 0; i < type.size(); i++) {
            // With a null root the item's own root layout attributes are not applied; addView
            // gives the row the container's default layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.service_fee_item, null);
            TextView txtName = (TextView) view.findViewById(R.id.txt_name);
            TextView txtPrice = (TextView) view.findViewById(R.id.txt_price);
            txtName.setText(type.get(i).key);
            txtPrice.setText(type.get(i).value);
            courier_service_fee.addView(view);
        }
        for (int i = 0; i < describe.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.service_fee_item, null);
            TextView txtName = (TextView) view.findViewById(R.id.txt_name);
            TextView txtPrice = (TextView) view.findViewById(R.id.txt_price);
            txtName.setText(describe.get(i).key);
            txtPrice.setText(describe.get(i).value);
            night_service_fee.addView(view);
        }

    }

    /**
     * 构造器
     */
    public static class Builder {
        public List<ServiceFeeInfo> type;
        public List<ServiceFeeInfo> describe;
        public String title;
        public String txtSubmit;
        /**
         * Called from onClick when the confirm button is tapped; may be null.
         */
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


        public Builder setData(List<ServiceFeeInfo> type, List<ServiceFeeInfo> describe) {
            this.type = type;
            this.describe = describe;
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
         * 创建dialog
         *
         * @param context               上下文对象
         */
        public ServiceFeeDialog createDialog(Context context) {
            // Each call builds a new dialog that keeps a reference to this Builder, so later edits
            // to it show up at the next show().
            ServiceFeeDialog dialog = new ServiceFeeDialog(context, this);
            return dialog;
        }

    }
}
