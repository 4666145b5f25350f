/*
 * Binds six views of a NewUserCodeAct into its fields and sends clicks on the submit text to the
 * activity's onViewClick. The constructor finds each required view by id in source and casts it to
 * the field's type. It keeps the submit view in view2131755428 so unbind can detach its listener.
 * unbind nulls every field, removes that listener and drops target, and a second call throws
 * IllegalStateException.
 */
package cn.evberen.android.module.accountBook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xgkp.android.R;

public class NewUserCodeAct_ViewBinding<T extends NewUserCodeAct> implements Unbinder {
    protected T target;

    private View view2131755428;

    @UiThread
    public NewUserCodeAct_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvRecommendContent = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content, "field 'tvRecommendContent'", TextView.class);
        target.tvPacketTitle = Utils.findRequiredViewAsType(source, R.id.tv_packet_title, "field 'tvPacketTitle'", TextView.class);
        target.tvPacketMoney = Utils.findRequiredViewAsType(source, R.id.tv_packet_money, "field 'tvPacketMoney'", TextView.class);
        target.imgPacketQrcode = Utils.findRequiredViewAsType(source, R.id.img_packet_qrcode, "field 'imgPacketQrcode'", ImageView.class);
        View view;
        // The submit view is fetched untyped first so the same reference serves both the cast
        // field and the click listener; the string names both for the missing-view error.
        view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClick'");
        target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
        view2131755428 = view;
        // The debouncing listener suppresses rapid repeated taps on submit before forwarding to
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Repeated unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRecommendContent = null;
        target.tvPacketTitle = null;
        target.tvPacketMoney = null;
        target.imgPacketQrcode = null;
        target.txtSubmit = null;
        target.llCode = null;

        // The listener is removed before the reference is dropped, so the view stops holding the
        // anonymous listener that captures target.
        view2131755428.setOnClickListener(null);
        view2131755428 = null;

        this.target = null;
    }
}
