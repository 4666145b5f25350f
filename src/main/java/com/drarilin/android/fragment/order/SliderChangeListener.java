package com.drarilin.android.fragment.order;

import io.apptik.widget.MultiSlider;

/**
 * A new tip level marks its labels and updates the total.
 */
class SliderChangeListener implements MultiSlider.OnThumbValueChangeListener {

    private final PublishOrderFragment fragment;

    SliderChangeListener(PublishOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
        // Thumb and value are ignored; the fragment reads the slider's current level itself.
        fragment.updateTipViews();
    }
}
