package com.drarilin.android.fragment.express;

import android.view.View;

import com.drarilin.android.R;
import com.drarilin.android.adapter.ExpressDetailAdapter;
import com.drarilin.android.component.ExpressDialog;

/**
 * The actions of the order's detail: confirm the amount, void the order (after a confirmation),
 * pay or cancel the payment the way chosen.
 */
class ExpressActionHandler implements ExpressDetailAdapter.ActionHandler {

    private final ExpressDetailTabFragment fragment;

    ExpressActionHandler(ExpressDetailTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmAmount() {
        fragment.showConfirmDialog();
    }

    @Override
    public void onVoid() {
        // Made on first use and kept in the fragment, so later taps reuse one dialog.
        if (fragment.dialog == null) {
            fragment.dialog = new ExpressDialog(fragment.getContext());
        }
        fragment.dialog.show(R.string.express_void_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startVoidTask();
            }
        });
    }

    @Override
    public void onPay(String payType) {
        // Set first so the chosen way of payment is in place when onPayClick runs.
        fragment.payType = payType;
        fragment.onPayClick();
    }
}
