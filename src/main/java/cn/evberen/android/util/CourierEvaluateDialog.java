package cn.evberen.android.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.view.RatingBar;

import com.bumptech.glide.Glide;
import com.syridor.cl.util.CLDeviceUtil;
import com.xgkp.android.R;

/**
 * Bottom sheet for rating a courier. Views are bound in the constructor, so submit() can be called
 * before show().
 */
public class CourierEvaluateDialog extends Dialog implements View.OnClickListener {

    private RatingBar mCourierEvaluate;
    private ImageView mClose;
    private ImageView mCourierAvatar;
    private TextView mCourierName;
    private TextView mCourierTime;
    private TextView mCourierLevel;
    private TextView mSubmit;
    private EditText mCourierText;
    /**
     * Stays 0 until the user touches the stars, so submitting without rating sends 0.
     */
    private int rating = 0;
    private TextInputLayout mCourierInputLayout;
    private LinearLayout mCourierInfo;
    private OnClick onCilck;

    public CourierEvaluateDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.layout_courier_evaluate);
        Window window = getWindow();
        window.setWindowAnimations(R.style.MyDialogAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width; dividing by 1 leaves it unchanged.
        int width = CLDeviceUtil.getScreenWidth(getContext()) / 1;
        layoutParams.width = width;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(layoutParams);
        initView();
        initListener();
    }

    public void initView() {
        mCourierEvaluate = (RatingBar) findViewById(R.id.mCourierEvaluate);
        mClose = (ImageView) findViewById(R.id.mClose);
        mCourierAvatar = (ImageView) findViewById(R.id.mCourierAvatar);
        mCourierName = (TextView) findViewById(R.id.mCourierName);
        mCourierTime = (TextView) findViewById(R.id.mCourierTime);
        mCourierLevel = (TextView) findViewById(R.id.mCourierLevel);
        mSubmit = (TextView) findViewById(R.id.mSubmit);
        mCourierText = (EditText) findViewById(R.id.mCourierText);
        mCourierInputLayout = (TextInputLayout) findViewById(R.id.mCourierInputLayout);
        mCourierInfo = (LinearLayout) findViewById(R.id.mCourierInfo);

    }

    private void initListener() {
        mSubmit.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCourierEvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(View v, float ratingCount) {
                // Fractional ratings truncate, e.g. 4.5 becomes 4.
                rating = (int) ratingCount;
                // The level label and text input appear only after the first rating change.
                mCourierLevel.setVisibility(View.VISIBLE);
                mCourierInputLayout.setVisibility(View.VISIBLE);
                // The good drawable is reset on every change, so case 1 has to set the bad one
                // after this line.
                mCourierEvaluate.setStarFillDrawable(getContext().getResources().getDrawable(R.drawable.evaluate_good));
                switch ((int) ratingCount) {
                    case 5:
                        mCourierLevel.setText(R.string.impeccably);
                        break;
                    case 4:
                        mCourierLevel.setText(R.string.great_ordinary);
                        break;
                    case 3:
                        mCourierLevel.setText(R.string.satisfaction);
                        break;
                    case 2:
                        mCourierLevel.setText(R.string.ordinary);
                        break;
                    case 1:
                        mCourierLevel.setText(R.string.teasing);
                        mCourierEvaluate.setStarFillDrawable(getContext().getResources().getDrawable(R.drawable.evaluate_bad));
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit does not dismiss; whoever handles the callback closes the dialog.
            case R.id.mSubmit:
                // Taps are ignored until submit() has supplied a callback.
                if (onCilck != null) {
                    onCilck.onClick(mCourierText.getText().toString(), rating);
                }
                break;
            case R.id.mClose:
                dismiss();
                break;
        }
    }

    /**
     * Fills in the courier header and stores the callback. The time gets the "左右送达" suffix
     * appended.
     */
    public void submit(String image, String name, String time, OnClick onClick) {
        Glide.with(getContext()).load(image).placeholder(getContext().getResources().getDrawable(R.mipmap.ic_default_profile)).into(mCourierAvatar);
        mCourierName.setText(name);
        mCourierTime.setText(time + "左右送达");
        onCilck = onClick;
    }

    public interface OnClick {
        public void onClick(String content, int rating);
    }
}
