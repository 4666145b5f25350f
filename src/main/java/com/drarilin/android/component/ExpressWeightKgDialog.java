/*
 * A bottom sheet dialog for choosing one weight value in one of three ways: a preset button (1,
 * 1.5, 2, 2.5 or 3), a typed value, or a value worked out from three box dimensions. update()
 * supplies the starting value and the OnWeightSelectedListener, and every route reports its value
 * to that listener and dismisses the dialog, but only when a listener is set. The volume route
 * keeps its result in the tag of mLabelVolumeCalWeight: calWeightByVolume writes it on each
 * dimension edit, and the volume confirm button reads it. A toggle button swaps the preset panel
 * for the volume panel and back.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarilin.android.R;
import com.drarilin.android.util.AppUtil;

import me.drakeet.labelview.LabelView;

public class ExpressWeightKgDialog extends ExpandBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "ExpressNameDialog";
    private LinearLayout mLayerVolume;
    private EditText mETxtLength;
    private EditText mETxtWidth;
    private EditText mETxtHeight;
    private LabelView mLabelVolumeCalWeight;
    private TextView mTxtVolumeConfirm;
    private TextView mTxtWeightCalChange;
    private LinearLayout mLayerWeightByKg;
    private TextView mTxt1000g;
    private TextView mTxt1500g;
    private TextView mTxt2000g;
    private TextView mTxt2500g;
    private TextView mTxt3000g;
    private TextView mTxtOther;
    private LinearLayout mLayerOtherWeight;
    private EditText mETxtWeightKg;
    private TextView mTxtWeightConfirm;
    private Float mLastWeight;
    /**
     * Upper bound of 200, applied both to the typed value through its input filter and to the
     * value derived from the dimensions.
     */
    private Float MAX_KG = 200f;
    private OnWeightSelectedListener mOnWeightSelectedListener;

    /**
     * The listener stays null until update() is called, so choices made before then neither report
     * nor dismiss.
     */
    public ExpressWeightKgDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.view_express_weight_kg);
        setupView();
    }

    private void setupView() {
        mLayerVolume = (LinearLayout) findViewById(R.id.mLayerVolume);
        mETxtLength = (EditText) findViewById(R.id.mETxtLength);
        mETxtWidth = (EditText) findViewById(R.id.mETxtWidth);
        mETxtHeight = (EditText) findViewById(R.id.mETxtHeight);
        mLabelVolumeCalWeight = (LabelView) findViewById(R.id.mLabelVolumeCalWeight);
        mTxtVolumeConfirm = (TextView) findViewById(R.id.mTxtVolumeConfirm);
        mTxtWeightCalChange = (TextView) findViewById(R.id.mTxtWeightCalChange);

        mLayerWeightByKg = (LinearLayout) findViewById(R.id.mLayerWeightByKg);
        mTxt1000g = (TextView) findViewById(R.id.mTxt1000g);
        mTxt1500g = (TextView) findViewById(R.id.mTxt1500g);
        mTxt2000g = (TextView) findViewById(R.id.mTxt2000g);
        mTxt2500g = (TextView) findViewById(R.id.mTxt2500g);
        mTxt3000g = (TextView) findViewById(R.id.mTxt3000g);
        mTxtOther = (TextView) findViewById(R.id.mTxtOther);
        mLayerOtherWeight = (LinearLayout) findViewById(R.id.mLayerOtherWeight);
        mETxtWeightKg = (EditText) findViewById(R.id.mETxtWeightKg);
        mTxtWeightConfirm = (TextView) findViewById(R.id.mTxtWeightConfirm);

        mTxt1000g.setOnClickListener(this);
        mTxt1500g.setOnClickListener(this);
        mTxt2000g.setOnClickListener(this);
        mTxt2500g.setOnClickListener(this);
        mTxt3000g.setOnClickListener(this);
        mTxtOther.setOnClickListener(this);

        mTxtWeightConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Float weight = null;
                // An empty field skips parsing; text that fails to parse is printed and then
                // handled exactly like an empty field, with weight left null.
                if (mETxtWeightKg.length() > 0) {
                    try {
                        weight = Float.parseFloat(mETxtWeightKg.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // Zero, negative and null values get the toast; a valid value with no listener set
                // is dropped and the dialog stays open.
                if (weight != null && weight > 0) {
                    if (mOnWeightSelectedListener != null) {
                        mOnWeightSelectedListener.onSelected(weight);
                        dismiss();
                    }
                } else {
                    Toast.makeText(getContext(), R.string.tip_enter_express_weight_kg, Toast.LENGTH_SHORT).show();
                }
            }
        });

        mTxtVolumeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is unset until a dimension has been entered
                Object tag = mLabelVolumeCalWeight.getTag();
                // calWeightByVolume stores a Float here, and 0f whenever a dimension is missing or
                // not all digits, so the cast holds; both 0 and the unset tag fall into the toast
                // branch.
                float weight = tag != null ? (Float) tag : 0f;
                if (weight <= 0) {
                    Toast.makeText(getContext(), R.string.tip_enter_express_weight_kg, Toast.LENGTH_SHORT).show();
                } else {
                    if (mOnWeightSelectedListener != null) {
                        mOnWeightSelectedListener.onSelected(weight);
                        dismiss();
                    }
                }
            }
        });

        mTxtWeightCalChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press flips which of the two panels is shown and changes the button text
                // with it; the preset panel's visibility alone decides the direction.
                if (mLayerWeightByKg.getVisibility() == View.VISIBLE) {
                    mTxtWeightCalChange.setText(R.string.tip_weight_by_kg);
                    mLayerWeightByKg.setVisibility(View.GONE);
                    mLayerVolume.setVisibility(View.VISIBLE);
                } else {
                    mTxtWeightCalChange.setText(R.string.tip_weight_by_volume);
                    mLayerWeightByKg.setVisibility(View.VISIBLE);
                    mLayerVolume.setVisibility(View.GONE);
                }
            }
        });

        // The length filter caps the field at six characters, so a value such as 199.99 fits but a
        // seventh character is refused.
        mETxtWeightKg.setFilters(new InputFilter[]{new NumberFloatFilter(mETxtWeightKg, MAX_KG, 0f), new InputFilter.LengthFilter(6)});
        // One watcher serves all three dimension fields, so an edit to any of them recomputes the
        // weight from all three and passes in the Editable of the field that changed.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calWeightByVolume(s);
            }
        };

        mETxtHeight.addTextChangedListener(textWatcher);
        mETxtLength.addTextChangedListener(textWatcher);
        mETxtWidth.addTextChangedListener(textWatcher);

        // onClick casts these tags to Float and reports them, so each preset button needs a Float
        // tag set here.
        mTxt1000g.setTag(1f);
        mTxt1500g.setTag(1.5f);
        mTxt2000g.setTag(2f);
        mTxt2500g.setTag(2.5f);
        mTxt3000g.setTag(3f);
    }

    private void calWeightByVolume(Editable lastEditable) {
        lastEditable.toString();
        String heightStr = mETxtHeight.getText().toString();
        String widthStr = mETxtWidth.getText().toString();
        String lengthStr = mETxtLength.getText().toString();
        // isEmpty is checked because isDigitsOnly accepts an empty string; isDigitsOnly also
        // rejects a decimal point, so a dimension of 12.5 resets the result to 0.
        if (TextUtils.isEmpty(heightStr) || TextUtils.isEmpty(widthStr) || TextUtils.isEmpty(lengthStr)
                || !TextUtils.isDigitsOnly(heightStr) || !TextUtils.isDigitsOnly(widthStr) || !TextUtils.isDigitsOnly(lengthStr)) {
            mLabelVolumeCalWeight.setText("0");
            mLabelVolumeCalWeight.setTag(0f);
        } else {
            float height = Float.parseFloat(heightStr);
            float width = Float.parseFloat(widthStr);
            float length = Float.parseFloat(lengthStr);
            // Example: length 30, width 20 and height 10 give 6000 / 6000 = 1.0 before
            // AppUtil.floatRound.
            float weight = AppUtil.floatRound(height * width * length / 6000f);
            // Over the limit, the label and tag keep their previous value and the last character
            // of the edited field is deleted. That deletion fires the watcher again, so the check
            // repeats on the shorter text. With 100, 100 and 130 the result is about 216.7, over
            // 200, so the trailing 0 is removed and 13 gives about 21.67. The removed character is
            // the final one, which is the one just typed only when the cursor was at the end.
            if (weight > MAX_KG) {
                Toast.makeText(getContext(), getContext().getString(R.string.tip_weight_over, MAX_KG), Toast.LENGTH_SHORT).show();
                lastEditable.delete(lastEditable.length() - 1, lastEditable.length());
            } else {
                mLabelVolumeCalWeight.setTag(weight);
                mLabelVolumeCalWeight.setText(weight + "");
            }
        }
    }

    /**
     * Clears every selection, then selects the preset equal to weight. Any other value, null
     * included, selects "other", opens the entry panel and puts the value's text (or nothing) in
     * the field. For example, 1.5f selects the 1.5 button, while 1.2f shows "1.2" for editing.
     */
    public void update(Float weight, OnWeightSelectedListener listener) {
        mLastWeight = weight;
        mOnWeightSelectedListener = listener;

        mTxt1000g.setSelected(false);
        mTxt1500g.setSelected(false);
        mTxt2000g.setSelected(false);
        mTxt2500g.setSelected(false);
        mTxt3000g.setSelected(false);
        mTxtOther.setSelected(false);
        mLayerOtherWeight.setVisibility(View.GONE);

        // Comparing a Float with a float literal unboxes it, so the null test must come first to
        // avoid a NullPointerException.
        if (weight != null && weight == 1f) {
            mTxt1000g.setSelected(true);
        } else if (weight != null && weight == 1.5f) {
            mTxt1500g.setSelected(true);
        } else if (weight != null && weight == 2f) {
            mTxt2000g.setSelected(true);
        } else if (weight != null && weight == 2.5f) {
            mTxt2500g.setSelected(true);
        } else if (weight != null && weight == 3f) {
            mTxt3000g.setSelected(true);
        } else {
            mTxtOther.setSelected(true);
            mLayerOtherWeight.setVisibility(View.VISIBLE);
            mETxtWeightKg.setText(weight != null ? weight.toString() : "");
        }
    }

    @Override
    public void onClick(View v) {
        mTxt1000g.setSelected(false);
        mTxt1500g.setSelected(false);
        mTxt2000g.setSelected(false);
        mTxt2500g.setSelected(false);
        mTxt3000g.setSelected(false);
        // The "other" button toggles the entry panel, and its selected state follows the panel's
        // visibility; the presets stay cleared either way.
        if (v == mTxtOther) {
            mLayerOtherWeight.setVisibility(mLayerOtherWeight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mTxtOther.setSelected(mLayerOtherWeight.getVisibility() == View.VISIBLE);
        } else {
            mTxtOther.setSelected(false);
            v.setSelected(true);
            // As on the confirm buttons, the tag value is reported and the dialog closed only when
            // a listener is set; otherwise the button is just marked selected.
            if (mOnWeightSelectedListener != null) {
                mOnWeightSelectedListener.onSelected((Float) v.getTag());
                dismiss();
            }
        }
    }

    /**
     * Every call from this dialog passes a positive value: a preset tag, a typed value above 0 or
     * a volume result above 0.
     */
    public interface OnWeightSelectedListener {
        void onSelected(Float num);
    }
}
