/*
 * Binds the single MapView field of ExpressRoutePlanFragment from the root view by id and type;
 * unbind nulls that field and the target, and throws if called a second time.
 */
package com.drarilin.android.fragment.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.drarilin.android.R;

public class ExpressRoutePlanFragment_ViewBinding<T extends ExpressRoutePlanFragment> implements Unbinder {
   protected T target;

   @UiThread
   public ExpressRoutePlanFragment_ViewBinding(T target, View source) {
      this.target = target;

      target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if(target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mMapView = null;

      this.target = null;
   }
}
