/*
 * Attaches the sender and receiver views of the header row in the express-creation list to the
 * fields of its holder, and later detaches them. The twelve lookups form two mirrored groups of
 * six: an empty-state text, name, phone, map address, image and container for the sender, then the
 * same for the receiver. The constructor fills the target's fields from the source view. unbind
 * nulls each of them and then the target, so it must follow the constructor and may run only once.
 */
package com.drarilin.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class CreateExpressAdapter$HeaderCell_ViewBinding<T extends CreateExpressAdapter.HeaderCell> implements Unbinder {
  /**
   * Refers to the header holder until unbind; a null value marks the bindings as released.
   */
  protected T target;

  @UiThread
  public CreateExpressAdapter$HeaderCell_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException if its id is absent or has the wrong
    // class, so a layout missing any of these twelve ids fails at binding time rather than later
    // when the field is used.
    target.mTxtEmptySender = Utils.findRequiredViewAsType(source, R.id.mTxtEmptySender, "field 'mTxtEmptySender'", TextView.class);
    target.mTxtSenderName = Utils.findRequiredViewAsType(source, R.id.mTxtSenderName, "field 'mTxtSenderName'", TextView.class);
    target.mTxtSenderPhone = Utils.findRequiredViewAsType(source, R.id.mTxtSenderPhone, "field 'mTxtSenderPhone'", TextView.class);
    target.mTxtSenderMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtSenderMapAddress, "field 'mTxtSenderMapAddress'", TextView.class);
    target.mImgSender = Utils.findRequiredViewAsType(source, R.id.mImgSender, "field 'mImgSender'", ImageView.class);
    target.mLayerSender = Utils.findRequiredViewAsType(source, R.id.mLayerSender, "field 'mLayerSender'", LinearLayout.class);
    target.mTxtEmptyReceiver = Utils.findRequiredViewAsType(source, R.id.mTxtEmptyReceiver, "field 'mTxtEmptyReceiver'", TextView.class);
    target.mTxtReceiverName = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverName, "field 'mTxtReceiverName'", TextView.class);
    target.mTxtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverPhone, "field 'mTxtReceiverPhone'", TextView.class);
    target.mTxtReceiverMapAddress = Utils.findRequiredViewAsType(source, R.id.mTxtReceiverMapAddress, "field 'mTxtReceiverMapAddress'", TextView.class);
    target.mImgReceiver = Utils.findRequiredViewAsType(source, R.id.mImgReceiver, "field 'mImgReceiver'", ImageView.class);
    target.mLayerReceiver = Utils.findRequiredViewAsType(source, R.id.mLayerReceiver, "field 'mLayerReceiver'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this check and throws, because the first call left the target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtEmptySender = null;
    target.mTxtSenderName = null;
    target.mTxtSenderPhone = null;
    target.mTxtSenderMapAddress = null;
    target.mImgSender = null;
    target.mLayerSender = null;
    target.mTxtEmptyReceiver = null;
    target.mTxtReceiverName = null;
    target.mTxtReceiverPhone = null;
    target.mTxtReceiverMapAddress = null;
    target.mImgReceiver = null;
    target.mLayerReceiver = null;

    // Dropping the holder here is what lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
