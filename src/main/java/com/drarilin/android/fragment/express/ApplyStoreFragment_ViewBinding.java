/*
 * Binds eighteen views of the store application layout onto fields of an ApplyStoreFragment, and
 * clears them again in unbind. The constructor resolves every view from the given root and writes
 * it straight into the target. The fragment can therefore use those fields only between
 * construction and unbind. No listeners are attached, so the binding keeps no view references of
 * its own; target is its only state.
 */
package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarilin.android.R;

public class ApplyStoreFragment_ViewBinding<T extends ApplyStoreFragment> implements Unbinder {
  /**
   * The constructor sets it and unbind nulls it. A null value is how unbind detects that it has
   * already run.
   */
  protected T target;

  @UiThread
  public ApplyStoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. It throws if
    // the id is missing from source or the view has another type. A failure stops the constructor
    // partway, leaving the earlier fields already assigned.
    target.mStoreUsername = Utils.findRequiredViewAsType(source, R.id.mStoreUsername, "field 'mStoreUsername'", EditText.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.mStoreName, "field 'mStoreName'", EditText.class);
    target.mStoreKind = Utils.findRequiredViewAsType(source, R.id.mStoreKind, "field 'mStoreKind'", TextView.class);
    // The element with this id must be a RadioGroup or a subclass, or the type check throws.
    target.mStoreWay = Utils.findRequiredViewAsType(source, R.id.mStoreWay, "field 'mStoreWay'", RadioGroup.class);
    target.mStoreContact = Utils.findRequiredViewAsType(source, R.id.mStoreContact, "field 'mStoreContact'", EditText.class);
    target.mStoreContactPhone = Utils.findRequiredViewAsType(source, R.id.mStoreContactPhone, "field 'mStoreContactPhone'", EditText.class);
    target.mStorePlace = Utils.findRequiredViewAsType(source, R.id.mStorePlace, "field 'mStorePlace'", TextView.class);
    target.mStoreAddressDetail = Utils.findRequiredViewAsType(source, R.id.mStoreAddressDetail, "field 'mStoreAddressDetail'", EditText.class);
    target.mStoreTimeStart = Utils.findRequiredViewAsType(source, R.id.mStoreTimeStart, "field 'mStoreTimeStart'", TextView.class);
    target.mStoreTimeEnd = Utils.findRequiredViewAsType(source, R.id.mStoreTimeEnd, "field 'mStoreTimeEnd'", TextView.class);
    target.mStoreWx = Utils.findRequiredViewAsType(source, R.id.mStoreWx, "field 'mStoreWx'", EditText.class);
    target.mLayerCreate = Utils.findRequiredViewAsType(source, R.id.mLayerCreate, "field 'mLayerCreate'", TextView.class);
    target.mKindnessFirst = Utils.findRequiredViewAsType(source, R.id.mKindnessFirst, "field 'mKindnessFirst'", TextView.class);
    target.mKindnessSecond = Utils.findRequiredViewAsType(source, R.id.mKindnessSecond, "field 'mKindnessSecond'", TextView.class);
    target.mKindnessThird = Utils.findRequiredViewAsType(source, R.id.mKindnessThird, "field 'mKindnessThird'", TextView.class);
    target.mKindnessCommit = Utils.findRequiredViewAsType(source, R.id.mKindnessCommit, "field 'mKindnessCommit'", TextView.class);
    // The list and the scroll view are only stored as fields here; adapters and scrolling are left
    // to the fragment.
    target.mKindnessList = Utils.findRequiredViewAsType(source, R.id.mKindnessList, "field 'mKindnessList'", ListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or the fragment keeps that view after unbind.
    target.mStoreUsername = null;
    target.mStoreName = null;
    target.mStoreKind = null;
    target.mStoreWay = null;
    target.mStoreContact = null;
    target.mStoreContactPhone = null;
    target.mStorePlace = null;
    target.mStoreAddressDetail = null;
    target.mStoreTimeStart = null;
    target.mStoreTimeEnd = null;
    target.mStoreWx = null;
    target.mLayerCreate = null;
    target.mKindnessFirst = null;
    target.mKindnessSecond = null;
    target.mKindnessThird = null;
    target.mKindnessCommit = null;
    target.mKindnessList = null;
    target.mScrollView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
