// Stand-in for Android-PickerView 2.x's WheelTime (com.bigkoo:pickerview), not served by any registry.
package com.bigkoo.pickerview.view;

/**
 * The year range that a TimePickerView's year wheel offers (shared by all pickers).
 */
public class WheelTime {
    public static int START_YEAR = 1990;
    public static int END_YEAR = 2100;

    public static void setSTART_YEAR(int startYear) {
        START_YEAR = startYear;
    }

    public static void setEND_YEAR(int endYear) {
        END_YEAR = endYear;
    }
}
