package cn.evberen.android.adapter;

import android.content.Context;

import java.util.List;

/**
 * The day column of the delivery time picker: the same single-choice list as the time column.
 */
public class AppointmentDateAdapter extends AppointmentTimeAdapter {

    /**
     * Adds nothing to AppointmentTimeAdapter; only the type tells the day column apart.
     */
    public AppointmentDateAdapter(Context context, List<String> data) {
        super(context, data);
    }
}
