/*
 * Binds the three verification text views of a VerifyEnterFragment layout into the fragment's
 * fields and gives each its own click listener. unbind then reverses all of it. The constructor
 * runs on the UI thread and must come first. unbind works once; after that the binding is spent.
 */
package com.drarilin.android.fragment.authorization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class VerifyEnterFragment_ViewBinding<T extends VerifyEnterFragment> implements Unbinder {
    protected T target;

    /**
     * These views are also kept here so unbind can still detach their listeners after the target's
     * fields have been cleared.
     */
    private View userVerifyView;
    private View weiShangVerifyView;
    private View companyVerifyView;

    @UiThread
    public VerifyEnterFragment_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.mTxtUserVerify, "field 'mTxtUserVerify' and method 'onClick'");
        target.mTxtUserVerify = Utils.castView(view, R.id.mTxtUserVerify, "field 'mTxtUserVerify'", TextView.class);
        userVerifyView = view;
        // Each listener is built with this binding and the target, so the click wiring refers to
        // the target until unbind clears it.
        view.setOnClickListener(new UserVerifyClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.mTxtWeiShangVerify, "field 'mTxtWeiShangVerify' and method 'onClick'");
        target.mTxtWeiShangVerify = Utils.castView(view, R.id.mTxtWeiShangVerify, "field 'mTxtWeiShangVerify'", TextView.class);
        weiShangVerifyView = view;
        view.setOnClickListener(new WeiShangVerifyClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.mTxtCompanyVerify, "field 'mTxtCompanyVerify' and method 'onClick'");
        target.mTxtCompanyVerify = Utils.castView(view, R.id.mTxtCompanyVerify, "field 'mTxtCompanyVerify'", TextView.class);
        companyVerifyView = view;
        view.setOnClickListener(new CompanyVerifyClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null after a first unbind, so a second call fails here before touching any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtUserVerify = null;
        target.mTxtWeiShangVerify = null;
        target.mTxtCompanyVerify = null;

        // Listeners are removed through these fields, the only handles left once the target's
        // fields are nulled.
        userVerifyView.setOnClickListener(null);
        userVerifyView = null;
        weiShangVerifyView.setOnClickListener(null);
        weiShangVerifyView = null;
        companyVerifyView.setOnClickListener(null);
        companyVerifyView = null;

        this.target = null;
    }
}
