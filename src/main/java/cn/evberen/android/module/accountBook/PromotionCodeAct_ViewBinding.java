/*
 * Fills PromotionCodeAct's four text fields from source and sends clicks on share_code and inv to
 * onViewClicked. The two clickable views are kept in view2131757481 and view2131757482 so unbind
 * can remove their listeners. unbind nulls the fields, detaches both listeners and drops target; a
 * second call throws IllegalStateException.
 */
package cn.evberen.android.module.accountBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class PromotionCodeAct_ViewBinding<T extends PromotionCodeAct> implements Unbinder {
    protected T target;

    private View view2131757481;
    private View view2131757482;

    @UiThread
    public PromotionCodeAct_ViewBinding(final T target, View source) {
        this.target = target;

        target.textBig = Utils.findRequiredViewAsType(source, R.id.text_big, "field 'textBig'", TextView.class);
        target.textSmall = Utils.findRequiredViewAsType(source, R.id.text_small, "field 'textSmall'", TextView.class);
        View view;
        // The view is fetched untyped first so one reference serves both the cast field and the
        // listener; the string names both for the missing-view error.
        view = Utils.findRequiredView(source, R.id.share_code, "field 'shareCode' and method 'onViewClicked'");
        target.shareCode = Utils.castView(view, R.id.share_code, "field 'shareCode'", TextView.class);
        view2131757481 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views forward to the same onViewClicked, which branches on the
                // view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.inv, "field 'inv' and method 'onViewClicked'");
        target.inv = Utils.castView(view, R.id.inv, "field 'inv'", TextView.class);
        view2131757482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textBig = null;
        target.textSmall = null;
        target.shareCode = null;
        target.inv = null;

        // Listeners are removed before the references are dropped, so neither view keeps the
        // anonymous listener that captures target.
        view2131757481.setOnClickListener(null);
        view2131757481 = null;
        view2131757482.setOnClickListener(null);
        view2131757482 = null;

        this.target = null;
    }
}
