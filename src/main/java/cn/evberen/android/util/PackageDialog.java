/*
 * Shows a promotional dialog over a running Activity, sized to most of the screen and animated in.
 * It offers a close button and a join button. Both buttons write the "isClick" flag to shared
 * preferences through SpUtils. The join button also opens SellerSubsidiesActivity with a store_id
 * extra before dismissing.
 */
package cn.evberen.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.evberen.android.module.sellerPackageMail.SellerSubsidiesActivity;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class PackageDialog extends Dialog {
    /**
     * Set only by the single-argument constructor; show() and both click handlers depend on it.
     */
    private Activity act;

    public PackageDialog(@NonNull Context context) {
        super(context,R.style.dialog_custom);
        act = (Activity) context;
    }

    public PackageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PackageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void create() {
        super.create();
    }

    @Override
    public void show() {
        // Nothing is shown once the Activity is finishing, so the flag and navigation handlers are
        // never wired up in that case.
        if (!act.isFinishing()) {
            super.show();
            Window window = getWindow();
            //设置弹框居中
            window.setGravity(Gravity.CENTER);
            //进入退出动画
            window.setWindowAnimations(R.style.AnimationFromTop);
            setContentView(R.layout.pinkage_dialog_layout);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.format = PixelFormat.TRANSLUCENT;
            // The width is four fifths of the screen width, and the height is the whole screen
            // height (5/5).
            lp.width = JUtils.getScreenWidth() * 4 / 5;
            lp.height = JUtils.getScreenHeight() * 5 / 5;
            getWindow().setAttributes(lp);
            // Unlike the buttons, closing by back or outside touch does not write the "isClick"
            // flag.
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            View btnClose = findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    SpUtils.writeSp(act, "isClick", true);
                }
            });
            View btnJion = findViewById(R.id.btn_jion);
            btnJion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before navigating, so it is recorded even though the
                    // dialog is dismissed only after startActivity.
                    SpUtils.writeSp(act, "isClick", true);
                    Intent intent = new Intent(act, SellerSubsidiesActivity.class);
                    intent.putExtra("store_id", -2);
                    act.startActivity(intent);
                    dismiss();
                }
            });
        }
    }
}
