/*
 * Shows an agreement page in a WebView and enables the agree button only after a 10-second
 * countdown ends and the checkbox row is selected. The constructor sets the layout and sizes the
 * window, then initView starts the countdown and loads the page, and initListener wires the
 * clicks. The field time is written by the countdown's update callback and read by the click
 * handler, and this decides whether the button can be enabled. Pressing the enabled button only
 * forwards to the callback given to submit(); the dialog does not dismiss itself.
 */
package cn.evberen.android.util;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridor.cl.util.CLDeviceUtil;
import com.drarilin.android.Constant;
import com.drarilin.android.manager.ServerConfig;
import com.xgkp.android.R;

public class AgreementDialog extends Dialog implements View.OnClickListener {
    private Context mCotext;
    private WebView mWebView;
    private TextView mSubmit;
    private WebSettings webSettings;
    private LinearLayout select;
    private ImageView mCheck;
    private OnClick onCilck;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom_no_title);
        setContentView(R.layout.agreement_dialog_layout);
        mCotext = context;
        Window window = getWindow();
        WindowManager.LayoutParams ll = window.getAttributes();
        int width = CLDeviceUtil.getScreenWidth(getContext());
        int height = CLDeviceUtil.getScreenHeight(getContext());
        // Window is four fifths of the screen each way, e.g. 1080x1920 gives 864x1536.
        ll.width = width * 4 / 5;
        ll.height = height * 4 / 5;
        window.setAttributes(ll);

        initView();
        initListener();
    }

    public void initView() {
        mWebView = findViewById(R.id.mWebView);
        mSubmit = findViewById(R.id.mSubmit);
        select = findViewById(R.id.select);
        mCheck = findViewById(R.id.mCheck);
        // Starts the countdown, which disables the submit button until it ends.
        startCheckCodeRemainTime();
        webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.loadUrl(ServerConfig.rewrite(Constant.DELIVERY_AGREEMENT));
        // The button starts with the grey background that matches its disabled state.
        mSubmit.setBackground(mCotext.getResources().getDrawable(R.drawable.rect_radius_dddddd));
    }

    private void initListener() {
        select.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mSubmit:
                if (onCilck != null) {
                    onCilck.onClick();
                }
                break;
            case R.id.select:
                // The box can be checked only once the countdown has reached zero; any click while
                // it is checked, or before zero, unchecks it and disables the button.
                if (!mCheck.isSelected() && time == 0) {
                    mCheck.setSelected(true);
                    mSubmit.setEnabled(true);
                    mSubmit.setBackground(mCotext.getResources().getDrawable(R.drawable.rect_radius_green));
                } else {
                    mCheck.setSelected(false);
                    mSubmit.setEnabled(false);
                    mSubmit.setBackground(mCotext.getResources().getDrawable(R.drawable.rect_radius_dddddd));
                }
                break;
        }
    }


    /**
     * Stores the callback run when the enabled submit button is clicked; with none set, the click
     * does nothing.
     */
    public void submit(OnClick onClick) {
        this.onCilck = onClick;
    }

    public interface OnClick {
        void onClick();
    }


    /**
     * Seconds left in the countdown; it is updated by the animator and checked by the select-row
     * click.
     */
    private int time;
    /**
     * 协议阅读剩余时间
     */
    private ValueAnimator remainTimeAnimator;

    private void startCheckCodeRemainTime() {
        // Counts linearly from 10 down to 0 over 10 seconds; IntEvaluator truncates, so the
        // fraction 0.55 gives 10 - 5.5 = 4.5, shown as 4.
        remainTimeAnimator = ValueAnimator.ofInt(10, 0);
        remainTimeAnimator.setEvaluator(new IntEvaluator());
        remainTimeAnimator.setInterpolator(new LinearInterpolator());
        remainTimeAnimator.setDuration(10L * 1000);
        remainTimeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                time = (int) animation.getAnimatedValue();
                mSubmit.setText("请仔细阅读本协议 " + time + "s");
                // At zero the text switches to the agree label, and the button is enabled only if
                // the box was already checked.
                if (time == 0 && mCheck.isSelected()) {
                    mSubmit.setEnabled(true);
                    mSubmit.setText("同意");
                    mSubmit.setBackground(mCotext.getResources().getDrawable(R.drawable.rect_radius_green));
                } else if (time == 0) {
                    mSubmit.setEnabled(false);
                    mSubmit.setText("同意");
                    mSubmit.setBackground(mCotext.getResources().getDrawable(R.drawable.rect_radius_dddddd));
                }


            }
        });
        remainTimeAnimator.start();
        // Keeps the button disabled while the countdown runs.
        mSubmit.setEnabled(false);
    }
}
