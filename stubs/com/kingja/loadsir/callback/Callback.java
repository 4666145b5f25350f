// Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir), not served by any registry.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state page (loading, empty, error, ...) that a LoadService can show in place of its target:
 * the layout from {@link #onCreateView()}, made once; a tap on it goes to {@link #onReloadEvent},
 * and unless that returns true, to the service's reload listener.
 */
public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    protected abstract int onCreateView();

    /** Called once, when the page's view has been made. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Called each time the page is shown. */
    public void onAttach(Context context, View view) {
    }

    /** A tap on the page; true means it is handled here and the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** The page's view for a LoadService: made on first use, in the given container's context. */
    public View getRootView(ViewGroup container, OnReloadListener listener) {
        // LoadSir's own getRootView takes no arguments. Here each call passes a container and
        // listener, and a later listener replaces the earlier one.
        onReloadListener = listener;
        if (rootView == null) {
            context = container.getContext();
            int layoutId = onCreateView();
            rootView = layoutId == 0 ? null : LayoutInflater.from(context).inflate(layoutId, container, false);
            if (rootView != null) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onReloadEvent(context, rootView)) {
                            return;
                        }
                        if (onReloadListener != null) {
                            onReloadListener.onReload(v);
                        }
                    }
                });
                onViewCreate(context, rootView);
            }
        }
        return rootView;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
