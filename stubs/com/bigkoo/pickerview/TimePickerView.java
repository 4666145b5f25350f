// Stand-in for Android-PickerView 2.x's TimePickerView (com.bigkoo:pickerview), not served by any registry.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * A date (year, month, day) or time (hour, minute) picker: {@link #show()} opens it on the time
 * given to {@link #setTime}, and "确定" hands the picked time to the listener.
 */
public class TimePickerView {
    private final PickerDialog picker;
    private final Type type;
    private final Calendar calendar = Calendar.getInstance();
    private NumberPicker year, month, day, hour, minute;
    private OnTimeSelectListener timeSelectListener;

    /**
     * Only two of the library's types are here. The library also has others, such as ALL, which
     * picks date and time together.
     */
    public enum Type {
        YEAR_MONTH_DAY, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    public TimePickerView(Context context, Type type) {
        this.type = type;
        picker = new PickerDialog(context);
        if (type == Type.YEAR_MONTH_DAY) {
            year = picker.addWheel();
            month = picker.addWheel();
            day = picker.addWheel();
            year.setMinValue(WheelTime.START_YEAR);
            year.setMaxValue(WheelTime.END_YEAR);
            month.setMinValue(1);
            month.setMaxValue(12);
            day.setMinValue(1);
            NumberPicker.OnValueChangeListener daysOfMonth = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    updateDays();
                }
            };
            year.setOnValueChangedListener(daysOfMonth);
            month.setOnValueChangedListener(daysOfMonth);
        } else {
            hour = picker.addWheel();
            minute = picker.addWheel();
            hour.setMinValue(0);
            hour.setMaxValue(23);
            minute.setMinValue(0);
            minute.setMaxValue(59);
        }
        setTime(null);
        picker.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dialog.dismiss();
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(pickedTime());
                }
            }
        });
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Date pickedTime() {
        Calendar c = (Calendar) calendar.clone();
        if (type == Type.YEAR_MONTH_DAY) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, year.getValue());
            c.set(Calendar.MONTH, month.getValue() - 1);
            c.set(Calendar.DAY_OF_MONTH, day.getValue());
        } else {
            c.set(Calendar.HOUR_OF_DAY, hour.getValue());
            c.set(Calendar.MINUTE, minute.getValue());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Sets the wheels to this time (now, when null). */
    public void setTime(Date date) {
        calendar.setTime(date == null ? new Date() : date);
        if (type == Type.YEAR_MONTH_DAY) {
            year.setValue(calendar.get(Calendar.YEAR));
            month.setValue(calendar.get(Calendar.MONTH) + 1);
            updateDays();
            day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            minute.setValue(calendar.get(Calendar.MINUTE));
        }
    }

    public void setTitle(String title) {
        picker.title.setText(title);
    }

    /** Whether the wheels wrap around. */
    public void setCyclic(boolean cyclic) {
        for (NumberPicker wheel : new NumberPicker[]{year, month, day, hour, minute}) {
            if (wheel != null) {
                wheel.setWrapSelectorWheel(cyclic);
            }
        }
    }

    /** Whether a tap outside the picker closes it. */
    public void setCancelable(boolean cancelable) {
        picker.dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        picker.dialog.show();
    }
}
