/*
 * Binds WithDrawDetailAct's annotated fields to views found under a source view and wires the back
 * view's click to onViewClicked. The constructor looks up each id as a required view and casts it
 * to the field's type. A layout missing any of these ids therefore fails at binding, not later.
 * unbind reverses this: it nulls every field, removes the back listener and clears the target, so
 * a second unbind throws.
 */
package cn.evberen.android.module.depositCash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class WithDrawDetailAct_ViewBinding<T extends WithDrawDetailAct> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null state marks the binding as already
     * released.
     */
    protected T target;

    /**
     * Kept so that unbind can detach the listener from the same view the constructor attached it
     * to.
     */
    private View view2131755358;

    @UiThread
    public WithDrawDetailAct_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back view is both a field and a click target, so it is found once with
        // findRequiredView and then cast, not looked up through findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        view2131755358 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, com.xgkp.android.R.id.title, "field 'title'", TextView.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
        target.withdrawBlance = Utils.findRequiredViewAsType(source, R.id.withdraw_blance, "field 'withdrawBlance'", TextView.class);
        target.withdrawStyle = Utils.findRequiredViewAsType(source, R.id.withdraw_style, "field 'withdrawStyle'", TextView.class);
        target.withdrawTime = Utils.findRequiredViewAsType(source, R.id.withdraw_time, "field 'withdrawTime'", TextView.class);
        target.withdrawId = Utils.findRequiredViewAsType(source, R.id.withdraw_id, "field 'withdrawId'", TextView.class);
        target.withdrawProgress = Utils.findRequiredViewAsType(source, R.id.withdraw_progress, "field 'withdrawProgress'", TextView.class);
        target.withdrawidView = Utils.findRequiredViewAsType(source, R.id.withdrawid_view, "field 'withdrawidView'", RelativeLayout.class);
        target.progressTip = Utils.findRequiredViewAsType(source, R.id.progressTip, "field 'progressTip'", TextView.class);
        target.withdrawBlanceLogo = Utils.findRequiredViewAsType(source, R.id.withdraw_blance_logo, "field 'withdrawBlanceLogo'", TextView.class);
        target.withdrawB = Utils.findRequiredViewAsType(source, R.id.withdraw_b, "field 'withdrawB'", LinearLayout.class);
        target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", RelativeLayout.class);
        target.ticketView = Utils.findRequiredViewAsType(source, R.id.ticketView, "field 'ticketView'", ImageView.class);
        target.orderid = Utils.findRequiredViewAsType(source, R.id.orderid, "field 'orderid'", TextView.class);
        target.orderidview = Utils.findRequiredViewAsType(source, R.id.orderidview, "field 'orderidview'", RelativeLayout.class);
        target.withdrawidTip = Utils.findRequiredViewAsType(source, R.id.withdrawidTip, "field 'withdrawidTip'", TextView.class);
        target.withdrawProgressView = Utils.findRequiredViewAsType(source, R.id.withdrawProgressView, "field 'withdrawProgressView'", RelativeLayout.class);
        target.withdrawTips = Utils.findRequiredViewAsType(source, R.id.withdrawTips, "field 'withdrawTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the check and all the nulling act on one reference.
        T target = this.target;
        if (target == null) {
            // A second call fails here, because the first call cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.back = null;
        target.title = null;
        target.rightText = null;
        target.imgRight = null;
        target.rlToolBar = null;
        target.withdrawBlance = null;
        target.withdrawStyle = null;
        target.withdrawTime = null;
        target.withdrawId = null;
        target.withdrawProgress = null;
        target.withdrawidView = null;
        target.progressTip = null;
        target.withdrawBlanceLogo = null;
        target.withdrawB = null;
        target.moneyLayout = null;
        target.ticketView = null;
        target.orderid = null;
        target.orderidview = null;
        target.withdrawidTip = null;
        target.withdrawProgressView = null;
        target.withdrawTips = null;

        // Removing the listener drops the anonymous listener's hold on the activity through the
        // captured target.
        view2131755358.setOnClickListener(null);
        view2131755358 = null;

        // Clearing the target last makes any later unbind call fail the check above.
        this.target = null;
    }
}
