/*
 * Binds AuditPackageMailAct's six view fields for ButterKnife. The constructor looks up each id
 * inside source and casts it to the field's type, and it fails when a view is missing or has the
 * wrong type. unbind nulls those fields and then drops the stored target.
 */
package cn.evberen.android.module.sellerPackageMail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

public class AuditPackageMailAct_ViewBinding<T extends AuditPackageMailAct> implements Unbinder {
    protected T target;

    @UiThread
    public AuditPackageMailAct_ViewBinding(T target, View source) {
        this.target = target;

        target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_tool_bar, "field 'rlToolBar'", RelativeLayout.class);
        target.rvMoneyOffList = Utils.findRequiredViewAsType(source, R.id.rv_money_off_list, "field 'rvMoneyOffList'", XRecyclerView.class);
        target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'txtAdd'", TextView.class);
        target.rlToNext = Utils.findRequiredViewAsType(source, R.id.rl_to_next, "field 'rlToNext'", RelativeLayout.class);
        target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds the target already null and throws, so unbinding happens at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rlToolBar = null;
        target.rvMoneyOffList = null;
        target.txtAdd = null;
        target.rlToNext = null;
        target.svContainer = null;
        target.txtMsg = null;

        // Clearing the target last is what makes the check above reject a repeat call.
        this.target = null;
    }
}
