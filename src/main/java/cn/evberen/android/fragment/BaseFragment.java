package cn.evberen.android.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import cn.evberen.android.barutil.ImmersionBar;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.SpUtils;

/**
 * Base of the store, order and home fragments: the helpers they share. Each fragment inflates its
 * own view.
 */
public class BaseFragment extends Fragment {

    /** Status bar styles for initBar. */
    public static final int GREEN_BAR = 1;
    public static final int TRANSPARENT_BAR = 2;
    public static final int TRANSPARENT_BAR_DARK_TEXT = 3;

    /**
     * Styles the status bar of the hosting screen (see the constants).
     */
    public void initBar(int flag) {
        // Any other flag falls to default and leaves the status bar unchanged.
        switch (flag) {
            case GREEN_BAR:
                ImmersionBar.with(getActivity()).statusBarColor(R.color.green_new).init();
                break;
            case TRANSPARENT_BAR:
                ImmersionBar.with(getActivity()).init();
                break;
            case TRANSPARENT_BAR_DARK_TEXT:
                // Same transparent bar as TRANSPARENT_BAR, but with dark status bar text for light
                // page tops.
                ImmersionBar.with(getActivity()).statusBarDarkFont(true, 0.2f).init();
                break;
            default:
                break;
        }
    }

    protected String getSp(String key) {
        return SpUtils.getSpString(getActivity(), key);
    }

    protected void setIntent(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Makes a grid that sits inside a scrolling page as tall as all its rows.
     */
    protected void setGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Before layout getNumColumns can report AUTO_FIT (-1). Using 1 instead keeps the loop
        // step positive, so the loop ends.
        int columns = gridView.getNumColumns() > 0 ? gridView.getNumColumns() : 1;
        int totalHeight = 0;
        // Only the first item of each row is measured, so each row is taken to be as tall as its
        // first item. With 7 items in 3 columns, items 0, 3 and 6 are measured, giving 3 rows.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            // UNSPECIFIED in both directions lets the item report its natural size, unconstrained
            // by the grid's column width.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The spacing is added after every row, the last included, so the grid ends one
            // spacing taller than its rows.
            totalHeight += item.getMeasuredHeight() + gridView.getVerticalSpacing();
        }
        // The grid must already have layout params, so it must be attached to a parent or given
        // params first.
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    protected void ShowToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void SpSave(String key, String value) {
        SpUtils.writeSp(getActivity(), key, value);
    }

    /**
     * What a confirmation (dialog(...)) does once the user agrees.
     */
    public interface Dialog {
        void function(int position, String flag);
    }

    /** The action of the confirmation dialog, set by the screen. */
    protected Dialog dialog;

    /**
     * Asks msg with OK and cancel; OK hands position and flag to the screen's dialog action.
     */
    protected void dialog(String msg, final int position, final String flag) {
        // The screen must set the dialog field before the user presses OK. The field is read at
        // click time, so its latest value is the one that runs.
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog.function(position, flag);
                    }
                })
                .show();
    }
}
