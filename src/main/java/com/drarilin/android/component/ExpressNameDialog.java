/*
 * Bottom-sheet picker for the name of the goods being shipped. Preset option views carry their
 * name from ExpressGoodPO.EXPRESS_NAME as a view tag. A free-text "other" field covers any other
 * name. update() marks the option that matches the current name and stores the callback. A later
 * tap either reports a preset's tag or reports the typed text through OnNameSelectedListener, then
 * dismisses.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpressGoodPO;

public class ExpressNameDialog extends ExpandBottomSheetDialog implements View.OnClickListener {
    public static final String TAG = "ExpressNameDialog";
    private TextView mTxtFile;
    private TextView mTxtDigitalProducts;
    private TextView mTxtDailyUse;
    private TextView mTxtClothes;
    private TextView mTxtFood;
    private TextView mTxtOther;
    private EditText mETxtName;
    private TextView mTxtConfirm;
    private LinearLayout mLayerOtherName;
    /**
     * Set only by update(); while it is null, taps still change the highlight but nothing is
     * reported and the dialog stays open.
     */
    private OnNameSelectedListener mOnNameSelectedListener;
    private TextView mTxtCake;
    private TextView mTxtFlowers;
    private TextView mTxtFragile;

    public interface OnNameSelectedListener {
        /**
         * Receives either a preset tag string or the text typed in the "other" field.
         */
        void onSelected(String name);
    }

    public ExpressNameDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.view_express_name);
        // Must follow setContentView, because findViewById searches the content that call
        // installs.
        setupView();
    }

    private void setupView() {
        mTxtFile = (TextView) findViewById(R.id.mTxtFile);
        mTxtDigitalProducts = (TextView) findViewById(R.id.mTxtDigitalProducts);
        mTxtDailyUse = (TextView) findViewById(R.id.mTxtDailyUse);
        mTxtClothes = (TextView) findViewById(R.id.mTxtClothes);
        mTxtFood = (TextView) findViewById(R.id.mTxtFood);
        mTxtOther = (TextView) findViewById(R.id.mTxtOther);
        mETxtName = (EditText) findViewById(R.id.mETxtWeightKg);
        mTxtConfirm = (TextView) findViewById(R.id.mTxtConfirm);
        mTxtCake = (TextView) findViewById(R.id.mTxtCake);
        mTxtFlowers = (TextView) findViewById(R.id.mTxtFlowers);
        mTxtFragile = (TextView) findViewById(R.id.mTxtFragile);
        mLayerOtherName = (LinearLayout) findViewById(R.id.mLayerOtherWeight);

        mTxtFile.setOnClickListener(this);
        mTxtDigitalProducts.setOnClickListener(this);
        mTxtDailyUse.setOnClickListener(this);
        mTxtClothes.setOnClickListener(this);
        mTxtFood.setOnClickListener(this);
        mTxtOther.setOnClickListener(this);
        mTxtConfirm.setOnClickListener(this);
        mTxtCake.setOnClickListener(this);
        mTxtFlowers.setOnClickListener(this);
        mTxtFragile.setOnClickListener(this);

        // The array index given to each view must match the if-chain in update(). For example,
        // index 3 goes to cake here and there, so a name passed back into update() highlights the
        // same view that produced it.
        mTxtFile.setTag(ExpressGoodPO.EXPRESS_NAME[0]);
        mTxtDigitalProducts.setTag(ExpressGoodPO.EXPRESS_NAME[1]);
        mTxtDailyUse.setTag(ExpressGoodPO.EXPRESS_NAME[2]);
        mTxtCake.setTag(ExpressGoodPO.EXPRESS_NAME[3]);
        mTxtFlowers.setTag(ExpressGoodPO.EXPRESS_NAME[4]);
        mTxtFragile.setTag(ExpressGoodPO.EXPRESS_NAME[5]);
        mTxtClothes.setTag(ExpressGoodPO.EXPRESS_NAME[6]);
        mTxtFood.setTag(ExpressGoodPO.EXPRESS_NAME[7]);
    }

    private String name;
    /**
     * Clears every highlight and hides the "other" field, then selects the first preset whose name
     * equals the given one. Any unmatched name, including null, selects "other", shows the field
     * and puts the name into it; null shows an empty field.
     */
    public void update(String name, OnNameSelectedListener onNameSelectedListener) {
        this.name = name;
        mOnNameSelectedListener = onNameSelectedListener;
        mTxtFile.setSelected(false);
        mTxtDigitalProducts.setSelected(false);
        mTxtDailyUse.setSelected(false);
        mTxtClothes.setSelected(false);
        mTxtFood.setSelected(false);
        mTxtOther.setSelected(false);
        mTxtCake.setSelected(false);
        mTxtFlowers.setSelected(false);
        mTxtFragile.setSelected(false);
        mLayerOtherName.setVisibility(View.GONE);
        if (TextUtils.equals(ExpressGoodPO.EXPRESS_NAME[0], name)) {
            mTxtFile.setSelected(true);
        } else if (TextUtils.equals(ExpressGoodPO.EXPRESS_NAME[1], name)) {
            mTxtDigitalProducts.setSelected(true);
        } else if (TextUtils.equals(ExpressGoodPO.EXPRESS_NAME[2], name)) {
            mTxtDailyUse.setSelected(true);
        } else if (TextUtils.equals(ExpressGoodPO.EXPRESS_NAME[3], name)) {
            mTxtCake.setSelected(true);
        } else if (TextUtils.equals(ExpressGoodPO.EXPRESS_NAME[4], name)) {
            mTxtFlowers.setSelected(true);
        } else if (TextUtils.equals(ExpressGoodPO.EXPRESS_NAME[5], name)) {
            mTxtFragile.setSelected(true);
        } else if (TextUtils.equals(ExpressGoodPO.EXPRESS_NAME[6], name)) {
            mTxtClothes.setSelected(true);
        } else if (TextUtils.equals(ExpressGoodPO.EXPRESS_NAME[7], name)) {
            mTxtFood.setSelected(true);
        } else {
            mTxtOther.setSelected(true);
            mLayerOtherName.setVisibility(View.VISIBLE);
            mETxtName.setText(name);
        }
    }

    @Override
    public void onClick(View view) {
        // mTxtOther is left out here, so tapping "other" or "confirm" does not reset its own
        // highlight.
        mTxtFile.setSelected(false);
        mTxtDigitalProducts.setSelected(false);
        mTxtDailyUse.setSelected(false);
        mTxtClothes.setSelected(false);
        mTxtFood.setSelected(false);
        mTxtCake.setSelected(false);
        mTxtFlowers.setSelected(false);
        mTxtFragile.setSelected(false);
        if (view == mTxtOther) {
            // Tapping "other" toggles the field, and the highlight follows the new visibility. A
            // second tap hides the field and clears the highlight.
            mLayerOtherName.setVisibility(mLayerOtherName.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            mTxtOther.setSelected(mLayerOtherName.getVisibility() == View.VISIBLE);
        } else if (view == mTxtConfirm) {
            // Only emptiness is checked, so text made only of spaces is accepted and reported as
            // typed.
            if (mETxtName.length() > 0) {
                if (mOnNameSelectedListener != null) {
                    mOnNameSelectedListener.onSelected(mETxtName.getText().toString());
                    dismiss();
                }
            } else {
                // The dialog stays open so the user can enter a name.
                Toast.makeText(getContext(), R.string.tip_enter_express_name, Toast.LENGTH_SHORT).show();
            }
        } else {
            // A preset tap clears the "other" highlight but leaves the "other" field's visibility
            // unchanged.
            mTxtOther.setSelected(false);
            view.setSelected(true);
            if (mOnNameSelectedListener != null) {
                // The tag is the string set in setupView; mTxtConfirm and mTxtOther have no tag,
                // but they are handled by the branches above.
                mOnNameSelectedListener.onSelected((String)view.getTag());
                dismiss();
            }
        }
    }
}
