package cn.evberen.android.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.xgkp.android.R;

import java.util.Calendar;

/**
 * A date picker at the bottom of the screen: type 2 picks a month (year and month), type 3 a day.
 * OK hands the picked date to the listener; the dialog closes unless the listener returns true.
 */
public class SelectDateDialog extends Dialog implements View.OnClickListener {

    /**
     * The picked date (month zero-based, as in Calendar) and its time in milliseconds (start of
     * that day).
     */
    public interface OnClickListener {
        /**
         * Returning true keeps the dialog open.
         */
        boolean onSure(int mYear, int mMonth, int mDay, long time);

        boolean onCancel();
    }

    private final int type;
    private OnClickListener listener;
    private DatePicker picker;

    public SelectDateDialog(Context context, int type) {
        super(context, R.style.dialog_custom);
        this.type = type;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_date_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        picker = (DatePicker) findViewById(R.id.select_date_picker);
        // No date after now can be picked.
        picker.setMaxDate(System.currentTimeMillis());
        if (type == 2) {
            // Hides the platform picker's day spinner by its internal id. When no such view is
            // found, the day stays visible but is still ignored on OK.
            View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        findViewById(R.id.select_date_sure).setOnClickListener(this);
        findViewById(R.id.select_date_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both buttons just close the dialog.
        boolean keepOpen = false;
        if (v.getId() == R.id.select_date_sure) {
            // A month pick always reports day 1, so its time is the start of that month.
            int day = type == 2 ? 1 : picker.getDayOfMonth();
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time of day, so the time is midnight of the picked date in
            // the default time zone.
            calendar.clear();
            calendar.set(picker.getYear(), picker.getMonth(), day);
            if (listener != null) {
                keepOpen = listener.onSure(picker.getYear(), picker.getMonth(), day, calendar.getTimeInMillis());
            }
        } else if (listener != null) {
            keepOpen = listener.onCancel();
        }
        if (!keepOpen) {
            dismiss();
        }
    }
}
