/*
 * Base activity that detects the soft keyboard by watching the content view's height on every
 * global layout, and passes show and hide events to an optional KeyBoardStatus listener and to the
 * active CLBaseFragment. Key-up events go to fragments before default handling, activity results
 * go to one registered listener, and helper methods open CLCommonFragmentActivity hosting a given
 * fragment class. The active fragment is the navigation fragment's current child when a navigation
 * fragment exists, otherwise the fragment tagged TAG_NONE_NAV_FRAGMENT; subclasses supply
 * getNavigationFragment. The layout listener is registered in onResume and removed in onStop, so
 * detection runs only between them.
 */
package com.syridor.template.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syridor.template.fragment.CLBaseFragment;
import com.syridor.template.fragment.CLFragmentController;
import com.syridor.template.fragment.CLNavigationFragment;
import com.syridor.template.util.CLTemplateUtil;

public abstract class CLBaseActivity extends AppCompatActivity implements CLFragmentController {

    private static final String TAG = "CLBaseActivity";
    /**
     * Created in onCreate without a Looper argument, so it posts to the main thread; a subclass
     * that assigns it before calling super keeps its own handler.
     */
    protected Handler mBaseUiHandler;//公用的mainLooper
    protected CLActivityResultListener mActivityResultListener; //返回监听


    private boolean isFirst = true;
    private boolean isShowKeyBoard = false;//键盘是否显示
    private int initViewHeight;//初始布局高度
    private int lastViewHeight;//前一次布局高度
    private int keyboardHeight;//键盘高度
    private KeyBoardStatus mKeyBoardStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBaseUiHandler == null) {
            mBaseUiHandler = new Handler();
        }
        CLTemplateUtil.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before adding keeps a second onResume without an intervening onStop from
        // registering the listener twice.
        getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private View rootView;

        @Override
        public void onGlobalLayout() {
            // The content root is looked up once and cached for later layout passes.
            if (rootView == null) {
                rootView = findViewById(android.R.id.content);
            }
            lastViewHeight = rootView.getHeight();
            // The baseline height is taken only on the first layout where something other than an
            // EditText holds focus, when the keyboard is assumed closed; until then initViewHeight
            // is 0, so neither the show nor the height-change branch can fire.
            if (isFirst) {
                final View curFocus = CLBaseActivity.this.getCurrentFocus();
                if (curFocus == null || curFocus instanceof EditText) {
                    //无焦点或焦点为输入框，暂不记录初始高度
                } else {
                    initViewHeight = rootView.getHeight();
                    isFirst = false;
                }
            }

            //从显示到隐藏
            if (initViewHeight == lastViewHeight && isShowKeyBoard) {
                // The hide case needs the height to return exactly to the baseline while the
                // keyboard is marked shown.
                isShowKeyBoard = false;
                onKeyBoardHide();
            }
            //从隐藏到显示
            else if (initViewHeight - lastViewHeight > 200 && !isShowKeyBoard) {
                isShowKeyBoard = true;
                // Example: baseline 1800 px and current height 1000 px give a difference of 800,
                // above the 200 px threshold, so the keyboard is marked shown with height 800;
                // shrinks of 200 px or less are not treated as a keyboard.
                keyboardHeight = initViewHeight - lastViewHeight;
                onKeyBoardShow();
                // The shared keyboard height is stored only on the hidden-to-shown transition, not
                // on later height changes while the keyboard is shown.
                CLTemplateUtil.getInstance().setKeyBoardHeight(keyboardHeight);
            }
            //显示中键盘高度变化
            else if (isShowKeyBoard && initViewHeight != lastViewHeight) {
                isShowKeyBoard = true;
                // Example: the height moves from 1000 to 1100 while shown, giving 700 instead of
                // 800, so keyboardHeight becomes 700 and listeners are notified again; an
                // unchanged difference sends nothing.
                int tmpKeyBoardHeight = initViewHeight - lastViewHeight;
                if (tmpKeyBoardHeight != keyboardHeight) {
                    keyboardHeight = tmpKeyBoardHeight;
                    onKeyBoardShow();
                }
            }
        }
    };

    @Override
    public void hideKeyBoardOnly() {
        // Hides the keyboard using the focused view's window token without clearing focus; it does
        // nothing when no view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    0);
        }
    }

    @Override
    public boolean hideKeyBoard() {
        // Returns true only when an EditText had focus; then the keyboard is hidden and the focus
        // cleared. onKeyUp relies on that true to consume BACK.
        if (this.getCurrentFocus() != null && this.getCurrentFocus() instanceof EditText) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            getCurrentFocus().clearFocus();
            return true;
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(CLBaseActivity.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive() && getCurrentFocus() != null)
                imm.hideSoftInputFromInputMethod(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    @Override
    public void onNavigationFragmentCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one listener is held; setActivityResultListener replaces any earlier one.
        if (mActivityResultListener != null) {
            mActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onKeyBoardShow() {
        // A zero-delay post defers the callbacks until the current layout pass returns, and
        // keyboardHeight is read when the runnable runs, so it carries the latest value.
        mBaseUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mKeyBoardStatus != null) {
                    mKeyBoardStatus.onKeyBoardStatusChange(true, keyboardHeight);
                }
                //通知fragment键盘显示
                CLNavigationFragment navigationFragment = getNavigationFragment();
                // A navigation fragment takes precedence; the tagged non-navigation fragment is
                // notified only when no navigation fragment exists.
                if (navigationFragment != null) {
                    CLBaseFragment baseFragment = navigationFragment.getCurrentFragment();
                    if (baseFragment != null) {
                        baseFragment.onKeyBoardShow(keyboardHeight);
                    }
                } else {
                    CLBaseFragment fragment = getNoneNavFragment();
                    if (fragment != null) {
                        fragment.onKeyBoardShow(keyboardHeight);
                    }
                }
            }
        }, 0);
    }

    private void onKeyBoardHide() {
        mBaseUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mKeyBoardStatus != null) {
                    mKeyBoardStatus.onKeyBoardStatusChange(false, keyboardHeight);
                }

                //通知Fragment键盘收起
                CLNavigationFragment navigationFragment = getNavigationFragment();
                if (navigationFragment != null) {
                    CLBaseFragment baseFragment = navigationFragment.getCurrentFragment();
                    if (baseFragment != null) {
                        baseFragment.onKeyBoardHide();
                    }
                } else {
                    CLBaseFragment fragment = getNoneNavFragment();
                    if (fragment != null) {
                        fragment.onKeyBoardHide();
                    }
                }
            }
        }, 0);
    }

    public CLBaseFragment getNoneNavFragment() {
        // Returns null when no fragment has the tag or when that fragment is not a CLBaseFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CLCommonFragmentActivity.TAG_NONE_NAV_FRAGMENT);
        if (fragment != null && fragment instanceof CLBaseFragment) {
            return (CLBaseFragment) fragment;
        }
        return null;
    }

    public boolean isShowKeyBoard() {
        return isShowKeyBoard;
    }

    public interface KeyBoardStatus {
        public void onKeyBoardStatusChange(boolean isShow, int keyboardHeight);
    }

    public Handler getUiHandler() {
        return mBaseUiHandler;
    }

    public CLFragmentController getFragmentController() {
        return this;
    }

    @Override
    public void setActivityResultListener(CLActivityResultListener listener) {
        mActivityResultListener = listener;
    }

    public void setKeyBoardStatus(KeyBoardStatus mKeyBoardStatus) {
        this.mKeyBoardStatus = mKeyBoardStatus;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        //分发给NoneNavFragment
        CLBaseFragment noneNavFragment = getNoneNavFragment();
        CLNavigationFragment naviFragment = getNavigationFragment();
        CLBaseFragment curNavFragment = null;
        if (naviFragment != null) {
            curNavFragment = naviFragment.getCurrentFragment();
        }
        if (curNavFragment != null && curNavFragment.onKeyUp(keyCode, event)) {
            //navigation修饰
        } else if (noneNavFragment != null && noneNavFragment.onKeyUp(keyCode, event)) {
            //分发给NoneNavFragment
        } else if (keyCode == KeyEvent.KEYCODE_BACK && (hideKeyBoard()
                || getNavigationFragment() != null
                && getNavigationFragment().getCurrentFragment() != null
                && !(getNavigationFragment().getCurrentFragment())
                .onKeyUp(keyCode, event) && getNavigationFragment()
                .popFragment())) {
            //输入法显示 Fragment内部逻辑
        } else {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * 在新的CLCommonFragmentActivity中打开指定的Fragment
     *
     * @param clazz1             指定的Fragment
     * @param bundle             传入Fragment的数据
     * @param isDrawNavigationUI true为导航样式 false为普通样式
     */
    public void startCommonFragmentActivity(Class clazz1, Bundle bundle, boolean isDrawNavigationUI) {
        // A Class object is Serializable, so it travels as an intent extra and is read back with
        // getSerializableExtra in CLCommonFragmentActivity.
        Intent intent = new Intent(this, CLCommonFragmentActivity.class);
        intent.putExtra(CLCommonFragmentActivity.KEY_FRAGMENT_BUNDLE, bundle);
        intent.putExtra(CLCommonFragmentActivity.KEY_FRAGMENT_CLASS, clazz1);
        intent.putExtra(CLCommonFragmentActivity.KEY_FRAGMENT_NAV, isDrawNavigationUI);
        startActivity(intent);
    }

    public void startCommonFragmentActivity(Class clazz1, Bundle bundle, boolean isDrawNavigationUI, int requestCode) {
        Intent intent = new Intent(this, CLCommonFragmentActivity.class);
        intent.putExtra(CLCommonFragmentActivity.KEY_FRAGMENT_BUNDLE, bundle);
        intent.putExtra(CLCommonFragmentActivity.KEY_FRAGMENT_CLASS, clazz1);
        intent.putExtra(CLCommonFragmentActivity.KEY_FRAGMENT_NAV, isDrawNavigationUI);
        // The result comes back through onActivityResult and reaches the listener registered with
        // setActivityResultListener.
        startActivityForResult(intent, requestCode);
    }

    public static CLBaseActivity getBaseActivity(Context mContext) {
        // Returns null for any context that is not a CLBaseActivity, such as an application
        // context.
        if (mContext != null && mContext instanceof CLBaseActivity) {
            return (CLBaseActivity) mContext;
        } else {
            return null;
        }
    }

}
