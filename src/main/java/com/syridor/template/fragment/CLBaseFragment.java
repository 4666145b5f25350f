/*
 * Base fragment that carries a persistent string key and a set of overlay views, and gives
 * subclasses hooks for key-up and soft-keyboard events. The key defaults to the class's simple
 * name. It is saved in onSaveInstanceState and read back in onCreate, and CLNavigationFragment
 * uses it as the tag of root fragments. Overlays are registered with addOverLayer; showOverLayer
 * then makes one visible and hides the others, either at once or after each overlay's own delay.
 * The overlay list lasts only as long as the fragment's view and is cleared in onDestroyView.
 */
package com.syridor.template.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.syridor.template.activity.CLBaseActivity;

import java.util.Vector;

/**
 * 基础Fragment
 */
public class CLBaseFragment extends Fragment {
    private static final String TAG = "CLBaseFragment";
    /**
     * Bundle key under which mFragmentKey survives recreation, so a key changed through
     * setFragmentKey is not lost when the fragment is restored.
     */
    private static final String STORE_KEY_FRAGMENT_ID = "key_fragment_id";
    /**
     * Created lazily on the first addOverLayer call, so it stays null for fragments that never
     * register an overlay; every method that reads it checks for null first.
     */
    private Vector<OverLayerView> mOverLayer;

    private String mFragmentKey;

    /**
     * Two instances of the same class get the same default key unless setFragmentKey gives one of
     * them another.
     */
    public CLBaseFragment() {
        super();
        mFragmentKey = this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // On a fresh start the bundle is null and the constructor's default key stays; on restore
        // the saved key wins, falling back to the class name if it is absent.
        if (savedInstanceState != null) {
            mFragmentKey = savedInstanceState.getString(STORE_KEY_FRAGMENT_ID, getClass().getSimpleName());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(STORE_KEY_FRAGMENT_ID, mFragmentKey);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The registered overlays belong to the view hierarchy being destroyed, so they are
        // dropped here and must be registered again after the view is recreated.
        if (mOverLayer != null) {
            mOverLayer.clear();
        }
        Log.v(TAG, "onDestroyView>>" + getTag());
    }

    /**
     * 子类重写替代activity的onKeyUp
     *
     * @param keyCode
     * @param event
     * @return
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returns false by default, meaning the event is not handled here.
        return false;
    }

    /**
     * 键盘显示的时候的回调
     *
     * @param keyBoardHight
     */
    public void onKeyBoardShow(int keyBoardHight) {
    }

    /**
     * 键盘隐藏的时候的回调
     */
    public void onKeyBoardHide() {
    }

    public String getFragmentKey() {
        return mFragmentKey;
    }

    public void setFragmentKey(String fragmentKey) {
        this.mFragmentKey = fragmentKey;
    }

    public CLBaseActivity getCLBaseActivity() {
        return (CLBaseActivity) getActivity();
    }

    public CLNavigationFragment getNavigationFragment() {
        // Returns null instead of failing when the fragment is not attached to an activity.
        CLBaseActivity baseActivity = getCLBaseActivity();
        return baseActivity != null ? baseActivity.getNavigationFragment() : null;
    }


    public CLFragmentController getFragmentController() {
        return getCLBaseActivity().getFragmentController();
    }

    /**
     * A zero delay makes every later hide of this overlay immediate.
     */
    public void addOverLayer(View view) {
        addOverLayer(view, 0);
    }

    /**
     * A null view is ignored, but the list is still created. Adding the same view twice stores two
     * entries.
     */
    public void addOverLayer(View view, final long hideDelay) {
        if (mOverLayer == null) {
            mOverLayer = new Vector<>();
        }

        if (view != null) {
            mOverLayer.add(new OverLayerView(view, hideDelay));
        }
    }

    /**
     * Only the first matching entry is removed, so a view added twice needs two calls.
     */
    public void removeOverLayer(View view) {
        if (mOverLayer != null) {
            // 列表中保存的是OverLayerView, 需按其equals匹配View
            for (int i = 0; i < mOverLayer.size(); i++) {
                if (mOverLayer.get(i).equals(view)) {
                    mOverLayer.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Hides the other overlays using their delays; pass now = true to hide them at once.
     */
    public void showOverLayer(View view) {
        showOverLayer(view, false);
    }


    /**
     * Wraps an overlay view with its hide delay. equals and hashCode depend only on the wrapped
     * view, so a bare View can be matched against list entries.
     */
    class OverLayerView {
        private View view;
        private long hideDelay;

        /**
         * Hides the view only if it is still visible when the delay runs out, so a view hidden in
         * the meantime by other code is left alone.
         */
        Runnable mHideOverLayerRunnable = new Runnable() {
            @Override
            public void run() {
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.GONE);
                }
            }
        };

        public OverLayerView(View view, long hideDelay) {
            super();
            this.view = view;
            this.hideDelay = hideDelay;
            // Cancels a pending delayed hide when the view leaves the window, so the runnable does
            // not run against a detached view.
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(mHideOverLayerRunnable);
                }
            });
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public long getHideDelay() {
            return hideDelay;
        }

        public void setHideDelay(long hideDelay) {
            this.hideDelay = hideDelay;
        }

        /**
         * Equal to another wrapper around an equal view, or to a View that equals the wrapped one;
         * this second case is what lets removeOverLayer and showOverLayer look up entries by View.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null)
                return false;
            boolean isEquals = false;
            if (o instanceof OverLayerView) {
                OverLayerView view2 = (OverLayerView) o;
                isEquals = view != null ? view.equals(view2.view) : view2.view == null;
            } else if (o instanceof View) {
                isEquals = view.equals(o);
            }

            return isEquals;
        }

        @Override
        public int hashCode() {
            return view != null ? view.hashCode() : 0;
        }

        /**
         * The delay is used only when the view is visible, hideDelay is positive and now is false.
         * Example: hideDelay 300 with now false posts the hide for 300 ms later; with now true, or
         * hideDelay 0, the view becomes GONE immediately.
         */
        public void hideLayer(boolean now) {
            if (view.getVisibility() == View.VISIBLE && hideDelay > 0 && !now) {
                view.postDelayed(mHideOverLayerRunnable, hideDelay);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Goes through every registered overlay. The match has any pending hide cancelled before it
     * becomes VISIBLE, so a delayed hide queued earlier cannot hide it again. Each other overlay
     * goes through hideLayer. Nothing happens if no overlay was registered.
     */
    public void showOverLayer(View view, boolean now) {
        OverLayerView indexView;
        for (int i = 0; mOverLayer != null && i < mOverLayer.size(); i++) {
            indexView = mOverLayer.get(i);
            if (indexView.equals(view)) {
                //显示
                indexView.getView().removeCallbacks(indexView.mHideOverLayerRunnable);
                indexView.getView().setVisibility(View.VISIBLE);
            } else {
                //隐藏
                indexView.hideLayer(now);
            }
        }
    }

}
