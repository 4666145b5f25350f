/*
 * Copies the views of a layout root into the matching fields of a BlueToothPrintSetting and points
 * the clicks of txt_sub and txt_add at its onViewClicked. unbind undoes this by clearing those
 * fields and detaching both listeners. The constructor runs once per binding and unbind may run
 * only once; a second unbind throws.
 */
package cn.evberen.android.blueToothPrint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

/**
 * The type parameter lets one binding serve BlueToothPrintSetting or any subclass of it, writing
 * fields declared there.
 */
public class BlueToothPrintSetting_ViewBinding<T extends BlueToothPrintSetting> implements Unbinder {
  /**
   * Holds the bound object until unbind; null marks a binding that has already been cleared.
   */
  protected T target;

  /**
   * Kept separately because unbind nulls target.txtSub but still has to remove this view's click
   * listener.
   */
  private View txtSubView;

  private View txtAddView;

  @UiThread
  public BlueToothPrintSetting_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is absent from
    // the layout or the view has another type, so a layout change surfaces here at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txtConnectDevice = Utils.findRequiredViewAsType(source, R.id.txt_connection_device, "field 'txtConnectDevice'", TextView.class);
    target.llScanDevice = Utils.findRequiredViewAsType(source, R.id.ll_scan_device, "field 'llScanDevice'", LinearLayout.class);
    target.llConnectDevice = Utils.findRequiredViewAsType(source, R.id.ll_connect_device, "field 'llConnectDevice'", LinearLayout.class);
    target.llGotoPrint = Utils.findRequiredViewAsType(source, R.id.ll_goto_print, "field 'llGotoPrint'", LinearLayout.class);
    target.rvDeviceList = Utils.findRequiredViewAsType(source, R.id.rv_device_list, "field 'rvDeviceList'", XRecyclerView.class);
    target.checkPrint = Utils.findRequiredViewAsType(source, R.id.check_print, "field 'checkPrint'", CheckBox.class);
    target.printsetting = Utils.findRequiredViewAsType(source, R.id.printsetting, "field 'printsetting'", RelativeLayout.class);
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.deviceList, "field 'deviceList'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.closebluth = Utils.findRequiredViewAsType(source, R.id.closebluth, "field 'closebluth'", TextView.class);
    View view;
    // The view is looked up once and then cast, so the same instance is both stored in the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.txt_sub, "field 'txtSub' and method 'onViewClicked'");
    target.txtSub = Utils.castView(view, R.id.txt_sub, "field 'txtSub'", TextView.class);
    txtSubView = view;
    // The debouncing listener swallows rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click views call the same handler, which receives the clicked view as its argument.
        target.onViewClicked(p0);
      }
    });
    target.txtPrintNum = Utils.findRequiredViewAsType(source, R.id.txt_printNum, "field 'txtPrintNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd' and method 'onViewClicked'");
    target.txtAdd = Utils.castView(view, R.id.txt_add, "field 'txtAdd'", TextView.class);
    txtAddView = view;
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
    // A local copy is checked so that an unbind after the binding was cleared fails loudly.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.txtConnectDevice = null;
    target.llScanDevice = null;
    target.llConnectDevice = null;
    target.llGotoPrint = null;
    target.rvDeviceList = null;
    target.checkPrint = null;
    target.printsetting = null;
    target.deviceList = null;
    target.progressbar = null;
    target.closebluth = null;
    target.txtSub = null;
    target.txtPrintNum = null;
    target.txtAdd = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // target alive.
    txtSubView.setOnClickListener(null);
    txtSubView = null;
    txtAddView.setOnClickListener(null);
    txtAddView = null;

    this.target = null;
  }
}
