/*
 * Attaches the six views of the bank-card withdrawal screen to fields of ReflectBankCardActivity
 * by id, and detaches them in unbind. The constructor must run first. unbind may run only once,
 * because it clears the target and a second call throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class ReflectBankCardActivity_ViewBinding<T extends ReflectBankCardActivity> implements Unbinder {
    protected T target;

    /**
     * Each required lookup throws an IllegalStateException naming the field if the layout lacks
     * the id or the view is of another type.
     */
    @UiThread
    public ReflectBankCardActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
        target.mWXName = Utils.findRequiredViewAsType(source, R.id.mWXName, "field 'mWXName'", TextView.class);
        target.mReflectMoney = Utils.findRequiredViewAsType(source, R.id.mReflectMoney, "field 'mReflectMoney'", TextView.class);
        target.mReflectYE = Utils.findRequiredViewAsType(source, R.id.mReflectYE, "field 'mReflectYE'", TextView.class);
        target.mReflectFinish = Utils.findRequiredViewAsType(source, R.id.mReflectFinish, "field 'mReflectFinish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReflectBankCardActivity reflectBankCardActivity = this.target;
        if (reflectBankCardActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulls exactly the six fields set in the constructor, then drops the target.
        reflectBankCardActivity.mTitleBack = null;
        reflectBankCardActivity.mTitleName = null;
        reflectBankCardActivity.mWXName = null;
        reflectBankCardActivity.mReflectMoney = null;
        reflectBankCardActivity.mReflectYE = null;
        reflectBankCardActivity.mReflectFinish = null;
        this.target = null;
    }
}
