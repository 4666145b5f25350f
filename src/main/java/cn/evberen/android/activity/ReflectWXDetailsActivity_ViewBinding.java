/*
 * Attaches the seven views of the withdrawal-detail screen, including the custom MoneyView, to
 * fields of ReflectWXDetailsActivity by id, and releases them in unbind. Construction must come
 * before unbind. unbind can run only once, because it clears the target reference that its guard
 * checks.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.MoneyView;

import com.xgkp.android.R;

public class ReflectWXDetailsActivity_ViewBinding<T extends ReflectWXDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Called on the UI thread with the activity and its root view. A missing id, or a view that is
     * not of the stated class, stops construction with an IllegalStateException naming the field.
     */
    @UiThread
    public ReflectWXDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.mTitleBack, "field 'mTitleBack'", ImageView.class);
        target.mTitleName = Utils.findRequiredViewAsType(source, R.id.mTitleName, "field 'mTitleName'", TextView.class);
        target.mWXName = Utils.findRequiredViewAsType(source, R.id.mWXName, "field 'mWXName'", TextView.class);
        target.mReflectMoney = Utils.findRequiredViewAsType(source, R.id.mReflectMoney, "field 'mReflectMoney'", TextView.class);
        target.mReflectYE = Utils.findRequiredViewAsType(source, R.id.mReflectYE, "field 'mReflectYE'", TextView.class);
        // moneytext must be a MoneyView in the layout, because iniView calls setMoneyText on it.
        target.moneytext = Utils.findRequiredViewAsType(source, R.id.moneytext, "field 'moneytext'", MoneyView.class);
        target.wxOrBankName = Utils.findRequiredViewAsType(source, R.id.wxOrBankName, "field 'wxOrBankName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReflectWXDetailsActivity reflectWXDetailsActivity = this.target;
        if (reflectWXDetailsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each of the seven fields is nulled so the activity holds no views after unbinding; any
        // new binding needs a matching line here.
        reflectWXDetailsActivity.mTitleBack = null;
        reflectWXDetailsActivity.mTitleName = null;
        reflectWXDetailsActivity.mWXName = null;
        reflectWXDetailsActivity.mReflectMoney = null;
        reflectWXDetailsActivity.mReflectYE = null;
        reflectWXDetailsActivity.moneytext = null;
        reflectWXDetailsActivity.wxOrBankName = null;
        this.target = null;
    }
}
