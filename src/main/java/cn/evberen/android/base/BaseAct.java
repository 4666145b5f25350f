package cn.evberen.android.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.evberen.android.barutil.ImmersionBar;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * Base of the module screens: the screen's layout (getLayout) goes under a title bar of the base
 * layout, its views are bound, its presenter (getPresenter) is made, then initView runs. The title
 * bar stays hidden until initToolBar or initTransparentToolBar shows it.
 */
public abstract class BaseAct extends AppCompatActivity {

    /** Status bar styles for initStatusBar. */
    public static final int GREEN_BAR = 1;
    public static final int TRANSPARENT_BAR = 2;
    public static final int TRANSPARENT_BAR_DARK_TEXT = 3;

    protected Context mContext;

    private BasePresenter mBasePresenter;
    private View mToolBar;
    private TextView mTxtBack;
    private TextView mTxtTitle;
    private TextView mTxtRight;
    private FrameLayout mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so getLayout and initView can use it.
        mContext = this;
        setContentView(R.layout.base_act_layout);
        mToolBar = findViewById(R.id.base_tool_bar);
        mTxtBack = (TextView) findViewById(R.id.back);
        mTxtTitle = (TextView) findViewById(R.id.base_txt_title);
        mTxtRight = (TextView) findViewById(R.id.right_text);
        mContent = (FrameLayout) findViewById(R.id.base_content);
        // The screen's layout is attached inside base_content. It must be in place before binding,
        // or its views aren't found.
        LayoutInflater.from(this).inflate(getLayout(), mContent, true);
        // Binds over the whole window, base title bar included.
        ButterKnife.bind(this);
        // Made after binding and before initView, and kept so onDestroy can cancel it.
        mBasePresenter = getPresenter();
        initView();
    }

    protected abstract int getLayout();

    protected abstract void initView();

    /**
     * The screen's presenter, cancelled when the screen is destroyed; none by default.
     */
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancels after the superclass teardown. With no presenter there is nothing to cancel.
        super.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.cancleRequest();
        }
    }

    public Context getContext() {
        return this;
    }

    /**
     * GREEN_BAR: green status bar with light text; TRANSPARENT_BAR: see-through with light text;
     * TRANSPARENT_BAR_DARK_TEXT: see-through with dark text.
     */
    protected void initStatusBar(int type) {
        switch (type) {
            case GREEN_BAR:
                ImmersionBar.with(this).statusBarColor(R.color.green_new).init();
                break;
            case TRANSPARENT_BAR:
                ImmersionBar.with(this).init();
                break;
            case TRANSPARENT_BAR_DARK_TEXT:
                // On API below 23 the bar becomes about 20% black instead of darkening its text.
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
                break;
            // Other values leave the status bar as the theme sets it.
            default:
                break;
        }
    }

    /**
     * Shows the white title bar above the content: back arrow (finishes), title, and the right
     * text when it is not empty (clicks go to rightListener).
     */
    protected void initToolBar(String title, String rightTxt, View.OnClickListener rightListener) {
        setUpToolBar(title, rightTxt, rightListener);
        mToolBar.setBackgroundColor(getResources().getColor(R.color.white));
        // Pads the content down by the bar's height so the opaque bar doesn't cover it.
        mContent.setPadding(0, getResources().getDimensionPixelSize(R.dimen.base_tool_bar_height), 0, 0);
    }

    /**
     * The same title bar laid over the top of the content, without a background.
     */
    protected void initTransparentToolBar(String title, String rightTxt, View.OnClickListener rightListener) {
        setUpToolBar(title, rightTxt, rightListener);
        mToolBar.setBackgroundColor(Color.TRANSPARENT);
        // No padding: the content starts under the bar.
        mContent.setPadding(0, 0, 0, 0);
    }

    private void setUpToolBar(String title, String rightTxt, View.OnClickListener rightListener) {
        mToolBar.setVisibility(View.VISIBLE);
        mTxtTitle.setText(title);
        mTxtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (TextUtils.isEmpty(rightTxt)) {
            mTxtRight.setVisibility(View.GONE);
        } else {
            mTxtRight.setVisibility(View.VISIBLE);
            mTxtRight.setText(rightTxt);
        }
        // A null listener leaves any earlier listener on the right text in place.
        if (rightListener != null) {
            mTxtRight.setOnClickListener(rightListener);
        }
    }

    /**
     * The title bar's left icon; -1 hides it.
     */
    protected void setLeftIcon(int resId) {
        // Any other value is used as a drawable resource; 0 shows no icon but keeps the back area
        // clickable.
        if (resId == -1) {
            mTxtBack.setVisibility(View.GONE);
        } else {
            mTxtBack.setVisibility(View.VISIBLE);
            mTxtBack.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    public void showLoading(String msg) {
        LoadingDialog.Builder.getBuilder().setMessage(msg).show(this);
    }

    public void dismissLoading() {
        LoadingDialog.Builder.getBuilder().dismiss();
    }

    public void showErrorDialog(String msg) {
        ErrorMessageDialog.Builder.newBuilder().setMessage(msg).setBtn("确定").show(this);
    }

    /**
     * The message dialog whose button also runs listener.
     */
    public void showErrorDialog(String msg, View.OnClickListener listener) {
        ErrorMessageDialog.Builder.newBuilder().setMessage(msg).setBtn("确定").setBtnListener(listener).show(this);
    }

    protected String getSp(String key) {
        return SpUtils.getSpString(this, key);
    }

    /**
     * Starts cls with no extras; this activity's own intent is not changed.
     */
    protected void setIntent(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void ShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void SpSave(String key, String value) {
        SpUtils.writeSp(this, key, value);
    }
}
