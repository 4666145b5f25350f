/*
 * Builds the order cancellation screen. It reads an order id and a courier flag from the arguments
 * and adds one checkbox per cancellation reason to a vertical layout, with the reason strings
 * chosen by that flag. It then wires listener objects to each box, the feedback field and the
 * cancel button. updateSubmitState enables the cancel button only while a reason is selected or
 * feedback text exists, and submitCancel sends the request through a CancelOrderTask. The static
 * start method is the entry point: it packs both argument keys and opens the screen under
 * OrderDetailFragment.REQUEST_CODE.
 */
package com.drarilin.android.fragment.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.util.HttpTask;

public class CancelOrderFragment extends BaseFragment {

    public static final String TAG = "CancelOrderFragment";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_IS_COURIER = "key_is_courier";

    @BindView(R.id.mLayerReason)
    LinearLayout mLayerReason;
    @BindView(R.id.mETxtFeedback)
    EditText mETxtFeedback;
    @BindView(R.id.mTxtCancel)
    TextView mTxtCancel;

    private String[] reasons;
    AppCompatCheckBox[] reasonBoxes;
    AppCompatCheckBox reasonBox;
    String selectedReason;

    String orderId;
    boolean isCourier;
    private HttpTask<Void> task;

    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat contextStub, Bundle savedInstanceState) {
        contextStub.setLayoutResource(R.layout.fm_cancel_order);
        contextStub.inflate();
        // Binding has to come after the stub is inflated, because initReasons adds views to
        // mLayerReason straight away.
        ButterKnife.bind(this, rootView);
        initReasons();
        bindListeners();
    }

    private void initReasons() {
        showBackBtn();
        setTitle(R.string.cancel_order);
        // This assumes arguments were set, as start does. If the courier key is missing,
        // getBoolean returns false and the customer reason list is used.
        orderId = getArguments().getString(KEY_ORDER_ID);
        isCourier = getArguments().getBoolean(KEY_IS_COURIER);
        reasons = getResources().getStringArray(isCourier ? R.array.cancel_order_courier : R.array.cancel_order_customer);
        // reasonBoxes runs parallel to reasons, so index i of one matches index i of the other.
        reasonBoxes = new AppCompatCheckBox[reasons.length];
        for (int i = 0; i < reasons.length; i++) {
            AppCompatCheckBox box = new AppCompatCheckBox(getContext());
            box.setTextAppearance(getContext(), R.style.common_txt);
            box.setText(reasons[i]);
            box.setBackgroundColor(Color.WHITE);
            int padding = (int) getResources().getDimension(R.dimen.activity_horizontal_margin);
            box.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayerReason.addView(box, layoutParams);
            layoutParams.leftMargin = padding;
            reasonBoxes[i] = box;
            // Dividers go only between boxes, never after the last one. For example, 3 reasons
            // give 3 boxes and 2 dividers.
            if (i != reasons.length - 1) {
                View divider = new View(getContext());
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.common_divider_size_1dp));
                divider.setBackgroundColor(getResources().getColor(R.color.cl_common_divide));
                mLayerReason.addView(divider, dividerParams);
            }
        }
    }

    private void bindListeners() {
        // This depends on initReasons having already filled reasonBoxes. Each box gets its own
        // listener instance.
        for (int i = 0; i < reasonBoxes.length; i++) {
            reasonBoxes[i].setOnClickListener(new ReasonClickListener(this));
        }
        mETxtFeedback.addTextChangedListener(new FeedbackTextWatcher(this));
        mTxtCancel.setOnClickListener(new CancelClickListener(this));
    }

    final void updateSubmitState() {
        // With no selected reason and empty feedback, the button is disabled. A selected reason or
        // at least one typed character enables it.
        if (selectedReason == null && mETxtFeedback.getText().length() <= 0) {
            mTxtCancel.setEnabled(false);
        } else {
            mTxtCancel.setEnabled(true);
        }
    }

    public static void start(CLBaseActivity activity, String orderId, boolean isCourier) {
        Bundle args = new Bundle();
        args.putString(CancelOrderFragment.KEY_ORDER_ID, orderId);
        args.putBoolean(CancelOrderFragment.KEY_IS_COURIER, isCourier);
        // The launching screen gets the result back under OrderDetailFragment's request code.
        activity.startCommonFragmentActivity(CancelOrderFragment.class, args, false, OrderDetailFragment.REQUEST_CODE);
    }

    public void submitCancel() {
        // A new task is created on every call, and the field keeps only the latest one.
        task = new CancelOrderTask(this, getContext());
        task.setShowProgressDialog(true);
        task.setShowErrorDialog(true);
        task.execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

}
