/*
 * Binds the deposit screen's views to CourierDepositFragment's fields and routes the back button
 * to onViewClicked, then undoes all of it in unbind. The constructor looks up each view by id in
 * source and keeps the back button in view2131757744 so unbind can detach its listener. unbind
 * nulls every field it set and then target, so a second call throws.
 */
package com.drarilin.android.fragment.deposit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarilin.android.R;

import me.drakeet.labelview.LabelView;

public class CourierDepositFragment_ViewBinding<T extends CourierDepositFragment> implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as already cleared.
     */
    protected T target;

    private View view2131757744;

    @UiThread
    public CourierDepositFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type, naming the quoted field in the message.
        target.mTxtDepositStatus = Utils.findRequiredViewAsType(source, R.id.mTxtDepositStatus, "field 'mTxtDepositStatus'", TextView.class);
        target.mLabelDeposit = Utils.findRequiredViewAsType(source, R.id.mLabelDeposit, "field 'mLabelDeposit'", LabelView.class);
        target.mCheckBoxWeiXinPay = Utils.findRequiredViewAsType(source, R.id.mCheckBoxWeiXinPay, "field 'mCheckBoxWeiXinPay'", AppCompatCheckBox.class);
        target.mLayerWeiXinPay = Utils.findRequiredViewAsType(source, R.id.mLayerWeiXinPay, "field 'mLayerWeiXinPay'", RelativeLayout.class);
        target.mCheckBoxZhiFuBaoPay = Utils.findRequiredViewAsType(source, R.id.mCheckBoxZhiFuBaoPay, "field 'mCheckBoxZhiFuBaoPay'", AppCompatCheckBox.class);
        target.mLayerZhiFuBaoPay = Utils.findRequiredViewAsType(source, R.id.mLayerZhiFuBaoPay, "field 'mLayerZhiFuBaoPay'", RelativeLayout.class);
        target.mLayerPay = Utils.findRequiredViewAsType(source, R.id.mLayerPay, "field 'mLayerPay'", LinearLayout.class);
        target.mTxtActionBtn = Utils.findRequiredViewAsType(source, R.id.mTxtActionBtn, "field 'mTxtActionBtn'", TextView.class);
        target.mLayerTakeDeposit = Utils.findRequiredViewAsType(source, R.id.mLayerTakeDeposit, "field 'mLayerTakeDeposit'", GridLayout.class);
        view = Utils.findRequiredView(source, R.id.btnback, "field 'btnback' and method 'onViewClicked'");
        target.btnback = Utils.castView(view, R.id.btnback, "field 'btnback'", TextView.class);
        view2131757744 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before the first one has
        // finished being handled, so one burst of taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtDepositStatus = null;
        target.mLabelDeposit = null;
        target.mCheckBoxWeiXinPay = null;
        target.mLayerWeiXinPay = null;
        target.mCheckBoxZhiFuBaoPay = null;
        target.mLayerZhiFuBaoPay = null;
        target.mLayerPay = null;
        target.mTxtActionBtn = null;
        target.mLayerTakeDeposit = null;
        target.btnback = null;

        // Removing the listener drops the reference to target that the anonymous listener
        // captured.
        view2131757744.setOnClickListener(null);
        view2131757744 = null;

        this.target = null;
    }
}
