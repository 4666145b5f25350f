package com.drarilin.android.fragment.order;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.drarilin.android.R;
import com.drarilin.android.component.PaymentChecker;
import com.syridor.common.util.NumberUtils;

/**
 * 发布订单: once the address and the carriage are known, asks how to pay the total and then sends
 * the order.
 */
class PublishClickListener implements View.OnClickListener {

    private final PublishOrderFragment fragment;

    PublishClickListener(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A non-null result means something is still missing, and no dialog is shown.
        if (fragment.validateOrderInfo() != null) {
            return;
        }
        // A new checker for every tap, kept on the fragment with the dialog and replacing any from
        // an earlier tap.
        fragment.checker = new PaymentChecker(fragment.getContext());
        // The title shows the payable total with at most two decimals: 12.5 stays 12.5, 10.0 shows
        // as 10.
        fragment.dialog = new MaterialDialog.Builder(fragment.getContext())
                .title(fragment.getString(R.string.price, NumberUtils.format(fragment.payableTotal, "#.##")))
                .customView(fragment.checker, false)
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Only OK sends the order; cancelling or dismissing the dialog creates
                        // nothing.
                        fragment.submitOrder();
                    }
                })
                .build();
        fragment.dialog.show();
    }
}
