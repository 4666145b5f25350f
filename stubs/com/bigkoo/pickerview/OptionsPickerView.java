// Stand-in for Android-PickerView 2.x's OptionsPickerView (com.bigkoo:pickerview), not served by any registry.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * A one-wheel picker over a list (each item shown by its {@code toString()}): "确定" hands the
 * picked index to the listener as its first option (the other two are 0).
 */
public class OptionsPickerView<T> {
    private final PickerDialog picker;
    private final NumberPicker wheel;
    private OnOptionsSelectListener optionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        picker = new PickerDialog(context);
        wheel = picker.addWheel();
        picker.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dialog.dismiss();
                if (optionsSelectListener != null) {
                    optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0);
                }
            }
        });
    }

    public void setPicker(ArrayList<T> optionsItems) {
        String[] names = new String[Math.max(1, optionsItems.size())];
        names[0] = "";
        for (int i = 0; i < optionsItems.size(); i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    public void setTitle(String title) {
        picker.title.setText(title);
    }

    /** Whether the wheel wraps around. */
    public void setCyclic(boolean cyclic) {
        wheel.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        picker.dialog.show();
    }

    public boolean isShowing() {
        return picker.dialog.isShowing();
    }
}
