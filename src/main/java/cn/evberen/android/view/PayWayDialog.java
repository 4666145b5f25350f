/*
 * Shows a full-width payment chooser at the bottom of the screen with two option rows, a close
 * control and a confirm button. Tapping a row records a numeric pay code and swaps the two
 * checkbox images so that only the tapped row looks checked. Confirm closes the dialog and passes
 * the recorded code to the PayWayInf callback. Nothing else happens until confirm.
 */
package cn.evberen.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.xgkp.android.R;

/**
 * Description  支付方式的选择
 */
public class PayWayDialog extends Dialog implements View.OnClickListener {

    private PayWayInf payCallBack;
    /**
     * Whole amount shown on the confirm button. It is also added to give for the coupon text.
     */
    private int moneyStr;//传递过来的要充值的余额
    /**
     * Stays 0 until a row is tapped. It becomes 1 after dialog_WX and 2 after dialog_aliPay, and
     * is passed unchanged to selectedPay.
     */
    private int payType;

    private TextView txtCoupons, btnConfirm;
    private ImageView aliPayImg, wxPayImg;

    private int give;//赠送金额

    /**
     * Receives only the pay code. The amount stays inside the dialog.
     */
    public interface PayWayInf {
        void selectedPay(int payType);
    }

    /**
     * Only stores the arguments, because the views exist only once onCreate has run.
     */
    public PayWayDialog(Context context, int theme, int money, int give, PayWayInf payCallBack) {
        super(context, theme);
        this.payCallBack = payCallBack;
        this.moneyStr = money;
        this.give = give;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);

        // The text is an int sum made before string conversion, so money 100 with give 20 shows
        // "120", not "10020".
        txtCoupons = (TextView) findViewById(R.id.txt_coupons);
//        设置文字的说明
        txtCoupons.setText(moneyStr + give + "");

        btnConfirm = (TextView) findViewById(R.id.dialog_confirm_pay);
        btnConfirm.setOnClickListener(this);
        btnConfirm.setText("确认支付¥ " + moneyStr);
        aliPayImg = ((ImageView) findViewById(R.id.recharge_alipay_cb));
        wxPayImg = ((ImageView) findViewById(R.id.recharge_WX_cb));
        findViewById(R.id.dialog_WX).setOnClickListener(this);
        findViewById(R.id.dialog_aliPay).setOnClickListener(this);
        findViewById(R.id.recharge_dialog_close).setOnClickListener(this);
        ButterKnife.bind(this);

//        下边的属性使得显示在底部
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.y = 0; // 添加的距离
        // Edits to lp take effect only when they are written back here.
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_dialog_close:
                dismiss();
                break;
            case R.id.dialog_WX:
                // Selecting a row only records the choice. No callback fires until confirm is
                // tapped.
                payType = 1;
                aliPayImg.setImageResource(R.drawable.checkbox);
                wxPayImg.setImageResource(R.drawable.checkboxtrue);
                break;
            case R.id.dialog_aliPay:
                payType = 2;
                aliPayImg.setImageResource(R.drawable.checkboxtrue);
                wxPayImg.setImageResource(R.drawable.checkbox);
                break;
            case R.id.dialog_confirm_pay:
                // The dialog closes first. With a null callback, confirm simply closes it and the
                // choice is discarded.
                dismiss();
                if (payCallBack != null)
                    payCallBack.selectedPay(payType);
                break;
        }
    }
}
