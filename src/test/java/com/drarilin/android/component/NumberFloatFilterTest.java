package com.drarilin.android.component;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weight and fee fields accept only numbers inside their range, with at most `scale` decimals. */
@RunWith(RobolectricTestRunner.class)
public class NumberFloatFilterTest {

    /**
     * The filter is built with the field itself as well as its max, min and scale.
     */
    private EditText field(float max, float min, Integer scale) {
        EditText e = new EditText(RuntimeEnvironment.getApplication());
        e.setFilters(new InputFilter[]{new NumberFloatFilter(e, max, min, scale)});
        return e;
    }

    @Test
    public void keepsValuesInRangeAndScale() {
        EditText e = field(100f, 0f, 2);
        // Appended in two steps so the filter judges each addition against the text already there:
        // "12.3", then "4", gives 12.34.
        e.append("12.3");
        e.append("4");
        assertEquals("12.34", e.getText().toString());
        e.append("5");                       // a third decimal is refused
        assertEquals("12.34", e.getText().toString());
    }

    @Test
    public void clampsToTheBoundsAndRefusesNonNumbers() {
        EditText e = field(50f, 1f, null);
        e.append("99");                      // over max: the field shows the max
        // The expected text is "50.0", the form String.valueOf(50f) gives, not "50".
        assertEquals("50.0", e.getText().toString());
        // Cleared first, so the "-" is judged against an empty field.
        e.setText("");
        e.append("-");                       // no number: refused
        assertEquals("", e.getText().toString());
    }
}
