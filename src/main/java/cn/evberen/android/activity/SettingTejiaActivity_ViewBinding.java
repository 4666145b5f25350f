/*
 * Binds and releases the views of SettingTejiaActivity for ButterKnife. The constructor looks up
 * the nine view ids in the given root view and stores each in the matching field of the activity.
 * unbind sets those fields and the stored target to null, so a second unbind call finds no target
 * and throws IllegalStateException.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class SettingTejiaActivity_ViewBinding<T extends SettingTejiaActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SettingTejiaActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type, so a layout missing any of these ids fails here.
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.mTitleRight, "field 'mTitleRight'", TextView.class);
        target.r = Utils.findRequiredViewAsType(source, R.id.r, "field 'r'", TextView.class);
        target.discout = Utils.findRequiredViewAsType(source, R.id.discout, "field 'discout'", EditText.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to the views.
        target.mTitleBack = null;
        target.mTitleName = null;
        target.mTitleRight = null;
        target.r = null;
        target.discout = null;
        target.startTime = null;
        target.endTime = null;
        target.btnNext = null;
        target.btnCancel = null;

        this.target = null;
    }
}
