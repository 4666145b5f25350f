package cn.evberen.android.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syridor.cl.util.CLDeviceUtil;
import com.xgkp.android.R;

/**
 * Full-width confirm sheet anchored at the bottom. Confirm only runs the callback and leaves the
 * dialog open; cancel dismisses it.
 */
public class DelAssistantDialog extends Dialog implements View.OnClickListener {

    private TextView txtConfirm,txtCancel;
    private int rating = 0;

    private OnClick onCilck;

    public DelAssistantDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.del_assistant_dialog);
        Window window = getWindow();
        window.setWindowAnimations(R.style.MyDialogAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = CLDeviceUtil.getScreenWidth(getContext()) / 1;
        layoutParams.width = width;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        initView();
        initListener();
    }

    public void initView() {
        txtConfirm = (TextView) findViewById(R.id.txt_confirm);
        txtCancel = (TextView) findViewById(R.id.txt_cancel);

    }

    private void initListener() {
        txtConfirm.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_confirm:
                // Without a callback from setOnClick, confirm does nothing.
                if (onCilck != null) {
                    onCilck.onClick();
                }
                break;
            case R.id.txt_cancel:
                dismiss();
                break;
        }
    }

    public void setOnClick(OnClick onClick) {
        onCilck = onClick;
    }

    public interface OnClick {
        void onClick();
    }
}
