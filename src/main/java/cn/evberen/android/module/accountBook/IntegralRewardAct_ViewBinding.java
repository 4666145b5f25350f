/*
 * Binds the views of an IntegralRewardAct into its fields and sends clicks on two of them to its
 * onViewClick method. The constructor finds each required view in the source hierarchy and casts
 * it to the field's type. For the two clickable views it also keeps a reference in view2131757750
 * and view2131756730 and attaches a debouncing listener. unbind undoes this: it nulls every bound
 * field, detaches both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package cn.evberen.android.module.accountBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class IntegralRewardAct_ViewBinding<T extends IntegralRewardAct> implements Unbinder {
    protected T target;

    private View view2131757750;

    private View view2131756730;

    @UiThread
    public IntegralRewardAct_ViewBinding(final T target, View source) {
        this.target = target;

        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
        target.vpCourierOrder = Utils.findRequiredViewAsType(source, R.id.vp_courier_order, "field 'vpCourierOrder'", ViewPager.class);
        target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
        View view;
        // The view is fetched untyped first so one reference serves both the cast field and the
        // click listener; the description string names the field and the method for the error
        // thrown when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.right_msg, "field 'rightMsg' and method 'onViewClick'");
        target.rightMsg = Utils.castView(view, R.id.right_msg, "field 'rightMsg'", TextView.class);
        view2131757750 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same onViewClick, so the activity tells them apart
                // by the view passed in.
                target.onViewClick(p0);
            }
        });
        target.leftMsg = Utils.findRequiredViewAsType(source, R.id.left_msg, "field 'leftMsg'", TextView.class);
        target.topRuleLayout = Utils.findRequiredViewAsType(source, R.id.top_rule_layout, "field 'topRuleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'onViewClick'");
        target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", TextView.class);
        view2131756730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tlTitle = null;
        target.vpCourierOrder = null;
        target.txtIntegral = null;
        target.rightMsg = null;
        target.leftMsg = null;
        target.topRuleLayout = null;
        target.txtCode = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture target.
        view2131757750.setOnClickListener(null);
        view2131757750 = null;
        view2131756730.setOnClickListener(null);
        view2131756730 = null;

        this.target = null;
    }
}
