/*
 * Shows a dialog with the number of points awarded, filled into a resource format string and
 * rendered as HTML, and closes when its close image is tapped. setIntegralNum must be called
 * before the dialog is shown. The value is saved in the instance state, so a recreated dialog
 * still shows it.
 */
package cn.evberen.android.module.orderDetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xgkp.android.R;

/**
 * 赠送积分弹出框
 */

public class IntegrationDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Stays empty until set, so if it is never set the format shows an empty number.
     */
    private String integralNum = "";
    public void setIntegralNum(String num) {
        integralNum = num;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation the field starts empty again, so the saved copy is restored when
        // present.
        if (savedInstanceState != null && savedInstanceState.getString("integralNum") != null) {
            integralNum = savedInstanceState.getString("integralNum");
        }
        // A transparent window background lets only the inflated layout's own look show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.integral_dialog_layout, null);
        v.findViewById(R.id.close_img).setOnClickListener(this);
        String integralFormat = getResources().getString(R.string.integral_num);
        // The number is inserted as text into the format, so "120" fills its placeholder;
        // Html.fromHtml then applies any markup in the format.
        String integralText = String.format(integralFormat, integralNum);
        TextView integralTv = (TextView) v.findViewById(R.id.tv_integral_number);
        integralTv.setText(Html.fromHtml(integralText));
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("integralNum", integralNum);
    }

    @Override
    public void onClick(View v) {
        // Only close_img registers this listener, so any click that reaches here closes the
        // dialog.
        dismiss();
    }
}
