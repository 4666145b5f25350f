/*
 * Shows a form for cancelling one express order, where the user picks one preset reason, types
 * extra feedback, or both, then sends the cancel request. setupData reads the order id and role
 * from the arguments, loads the matching reason list and builds one check box per reason.
 * setupListener wires those boxes so they act as a single choice and keeps the cancel button's
 * enabled state tied to the selected reason and the feedback text. requestCancelOrder builds the
 * reason string, calls the order API in the background and, when the request ends, records an
 * analytics event and closes the host activity with RESULT_OK.
 */
package com.drarilin.android.fragment.express.order;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.ViewStubCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.Constant;
import com.drarilin.android.R;
import com.drarilin.android.fragment.TemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;

/**
 * 取消订单界面
 */
public class ExpressCancelOrderFragment extends TemplateFragment {
  public static final String TAG = "CancelOrderFragment";

  /** intent传参关键词-快递订单ID */
  public static final String KEY_ORDER_ID = "key_order_id";
  /** intent传参关键词-是否是接单员 */
  public static final String KEY_IS_COURIER = "key_is_courier";
  /** 请求返回主界面跳转标志 */
  public static final int REQUEST_CANCEL_ORDER = 1001;

  /**
   * 取消订单任务
   */
  private RequestTask<Void> mRequestCancelOrderTask;

  @BindView(R.id.mLayerReason)
  LinearLayout mLayerReason;
  @BindView(R.id.mETxtFeedback)
  EditText mETxtFeedback;
  @BindView(R.id.mTxtCancel)
  TextView mTxtCancel;

  /**
   * Read from the arguments; it picks both the reason list that is shown and the analytics event
   * recorded after cancelling.
   */
  private boolean isCourier;
  /**
   * 由intent传递过来的快递订单ID
   */
  private String mOrderId;
  /**
   * 根据是否是接单员加载相应资源
   */
  private String[] reasons;
  /**
   * 取消原因
   */
  private String mReason;

  /**
   * The box clicked most recently; it stays null until the user picks a reason.
   */
  private AppCompatCheckBox mSelectCheckBox;
  /**
   * One box per entry of reasons, in the same order, filled by setupData before setupListener
   * walks it.
   */
  private AppCompatCheckBox[] mAppCompatCheckBoxs;

  @Override
  public void setupContextView(ViewGroup parentView, ViewStubCompat mLayerContextView,
      Bundle savedInstanceState) {
    mLayerContextView.setLayoutResource(R.layout.fm_cancel_order);
    mLayerContextView.inflate();
    ButterKnife.bind(this, parentView);
    setupData();
    setupListener();
  }

  /**
   * 全部资源初始化，设置视图关联的数据
   */
  private void setupData() {
    showBackBtn();
    setTitle(R.string.cancel_order);
    mOrderId = getArguments().getString(KEY_ORDER_ID);
    isCourier = getArguments().getBoolean(KEY_IS_COURIER);
    reasons = getResources().getStringArray(
        isCourier ? R.array.express_cancel_order_courier : R.array.express_cancel_order_sender);
    // The reason boxes are added to mLayerReason one by one, each followed by a divider except the
    // last, so three reasons give box, divider, box, divider, box.
    mAppCompatCheckBoxs = new AppCompatCheckBox[reasons.length];
    for (int i = 0; i < reasons.length; i++) {
      AppCompatCheckBox box = new AppCompatCheckBox(getContext());
      box.setTextAppearance(getContext(), R.style.common_txt);
      box.setText(reasons[i]);
      box.setBackgroundColor(Color.WHITE);
      int padding = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
      box.setPadding(padding, padding, padding, padding);
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
      mLayerReason.addView(box, lp);
      lp.leftMargin = padding;
      mAppCompatCheckBoxs[i] = box;
      if (i != reasons.length - 1) {
        View view = new View(getContext());
        lp =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.common_divider_size_1dp));
        view.setBackgroundColor(getResources().getColor(R.color.cl_common_divide));
        mLayerReason.addView(view, lp);
      }
    }
  }

  /**
   * 视图事件注册
   */
  private void setupListener() {
    for (int i = 0; i < mAppCompatCheckBoxs.length; i++) {
      mAppCompatCheckBoxs[i].setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Single choice is enforced by hand: every box is unchecked, then the clicked one is
          // checked. A click on the box that is already checked therefore leaves it checked, so a
          // reason can be changed but never cleared.
          mSelectCheckBox = (AppCompatCheckBox) v;
          for (int i = 0; i < mAppCompatCheckBoxs.length; i++) {
            mAppCompatCheckBoxs[i].setChecked(false);
          }
          mSelectCheckBox.setChecked(true);
          // The visible text of the box becomes the reason sent to the server.
          mReason = mSelectCheckBox.getText().toString();
          checkCancelStatus();
        }
      });
    }
    mETxtFeedback.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Re-checked after each edit so that clearing the feedback text can disable the button again
      // when no reason is picked.
      @Override public void afterTextChanged(Editable s) {
        checkCancelStatus();
      }
    });
    mTxtCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        requestCancelOrder();
      }
    });
  }

  /**
   * 检验是否可以取消
   */
  private void checkCancelStatus() {
    // The button is enabled when a reason is picked or the feedback is non-empty; with no reason
    // and an empty feedback box it is disabled.
    if (mReason == null && mETxtFeedback.getText().length() <= 0) {
      mTxtCancel.setEnabled(false);
    } else {
      mTxtCancel.setEnabled(true);
    }
  }

  /**
   * 跳转至本界面
   */
  public static void goToFragment(CLBaseActivity baseActivity, String orderId, boolean isCourier) {
    // These two arguments are read back in setupData; REQUEST_CANCEL_ORDER lets the caller
    // recognise the RESULT_OK set after a successful cancel.
    Bundle bundle = new Bundle();
    bundle.putString(KEY_ORDER_ID, orderId);
    bundle.putBoolean(KEY_IS_COURIER, isCourier);
    baseActivity.startCommonFragmentActivity(ExpressCancelOrderFragment.class, bundle, false,
        REQUEST_CANCEL_ORDER);
  }

  /**
   * 取消订单调用 {@link ApiManager#cancelExpressOrder(RequestBuilder, String, String)}
   * 请求取消任务
   */
  public void requestCancelOrder() {
    mRequestCancelOrderTask = new RequestTask<Void>(getContext()) {
      @Override
      public void onRequestEnd(AppPO<Void> po) {
        if (isCourier)
          AppUtil.onUmengEventRecord(Constant.UmengEventId.doSenderCancelOrder);
        else
          AppUtil.onUmengEventRecord(Constant.UmengEventId.doBuyerCancelOrder);
        // The result code tells the launching screen that the order was cancelled before this
        // screen closes.
        getCLBaseActivity().setResult(Activity.RESULT_OK);
        getCLBaseActivity().finish();
      }

      @Override
      public AppPO<Void> doInBackground(Object... params) throws Exception {
        // The reason is built from whichever parts are present: picked reason X and feedback Y
        // give "[X](补充:Y)", only X gives "[X]", and only Y gives "(补充:Y)".
        String reason = "";
        if (mReason != null) {
          reason += "[" + mReason + "]";
        }
        if (mETxtFeedback.getText().length() > 0) {
          reason += "(补充:" + mETxtFeedback.getText().toString() + ")";
        }
        return ApiManager.getInstance().cancelExpressOrder(createRequestBuilder(), mOrderId,
            reason);
      }
    };
    mRequestCancelOrderTask.setShowProgressDialog(true);
    mRequestCancelOrderTask.setShowErrorDialog(true);
    mRequestCancelOrderTask.execute();
  }
}
