/*
 * Hosts two seller order fragments in one container and switches between them from a two-button
 * radio group. initView builds both fragments once, forwards the incoming "page" argument to the
 * list fragment, shows that fragment and only then registers the check listener. Later checks
 * reuse the same two instances through LoadFragment.
 */
package cn.evberen.android.module.sellerOrders;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.evberen.android.base.BaseFmt;
import cn.evberen.android.util.LoadFragment;

import com.xgkp.android.R;

public class SellerOrderManagerFmt extends BaseFmt implements RadioGroup.OnCheckedChangeListener {
  @BindView(R.id.mRadioGroup)
  RadioGroup                   mRadioGroup;
  @BindView(R.id.mOrderProcessing)
  RadioButton                  mOrderProcessing;
  @BindView(R.id.mFinishOrder)
  RadioButton                  mFinishOrder;
  @BindView(R.id.mFragment)
  FrameLayout                  mFragment;
  /**
   * Created once in initView and kept, so switching tabs reuses the same instances.
   */
  private Fragment             sellerOrderListFmt, sellerFinishOrderFmt;
  private int page = 0;

  @Override
  protected int getLayout() {
    return R.layout.layout_seller_order_manager;
  }

  @Override
  protected void initView() {
    // getArguments() is used without a null check, so this fragment must be given an arguments
    // Bundle; a missing "page" key gives 0.
    page = getArguments().getInt("page", 0);

    sellerOrderListFmt = new SellerOrderListFmt();
    Bundle b = new Bundle();
    b.putInt("page", page);
    sellerOrderListFmt.setArguments(b);
    sellerFinishOrderFmt = new SellerFinishOrderFmt();

    LoadFragment.loadFragment(getFragmentManager(), sellerOrderListFmt, sellerOrderListFmt, R.id.mFragment);
    // Checked before the listener is attached, so this does not fire onCheckedChanged and reload
    // the fragment loaded just above.
    mOrderProcessing.setChecked(true);
    mRadioGroup.setOnCheckedChangeListener(this);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    // Each case passes the same two fragments in opposite order; any other id leaves the container
    // unchanged.
    switch (checkedId) {
      case R.id.mOrderProcessing:
        LoadFragment.loadFragment(getFragmentManager(), sellerFinishOrderFmt, sellerOrderListFmt, R.id.mFragment);
        break;
      case R.id.mFinishOrder:
        LoadFragment.loadFragment(getFragmentManager(), sellerOrderListFmt, sellerFinishOrderFmt, R.id.mFragment);
        break;
    }

  }
}
