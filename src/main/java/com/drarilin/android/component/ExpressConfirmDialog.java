package com.drarilin.android.component;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpressPO;
import com.syridor.common.util.NumberUtils;

/**
 * The courier confirms the amount to charge for an express order: the order's price is offered
 * and can be changed; OK hands it on and closes the dialog.
 */
public class ExpressConfirmDialog extends AppCompatDialog {

    private final TextView mTxtOrder;
    private final EditText mETxtAmount;
    private final Button mBtnConfirm;

    public ExpressConfirmDialog(Context context) {
        super(context);
        setTitle(R.string.express_confirm_amount);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        layout.setPadding(padding, padding, padding, padding);
        mTxtOrder = new TextView(context);
        mETxtAmount = new EditText(context);
        // Digits and a decimal point only, with no sign flag, so a minus sign cannot be typed.
        mETxtAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mBtnConfirm = new Button(context);
        mBtnConfirm.setText(R.string.common_ok);
        layout.addView(mTxtOrder);
        layout.addView(mETxtAmount);
        layout.addView(mBtnConfirm);
        setContentView(layout);
    }

    public void setData(ExpressPO express, final View.OnClickListener onConfirm) {
        mTxtOrder.setText(getContext().getString(R.string.order_num, express.getNum()));
        // Prefills the order's total price, which the courier may change.
        mETxtAmount.setText(NumberUtils.format(express.getTotalPrice(), "0.##"));
        // Each call replaces the OK listener, so only the latest onConfirm runs.
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm runs before dismiss, so it can still read getAmount.
                onConfirm.onClick(v);
                dismiss();
            }
        });
    }

    /**
     * The amount entered; 0 when it is no number.
     */
    public float getAmount() {
        try {
            // An empty field or a lone "." throws and yields 0. Callers cannot tell that from a
            // typed 0.
            return Float.parseFloat(mETxtAmount.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
