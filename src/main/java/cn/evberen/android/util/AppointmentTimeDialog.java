/*
 * A bottom sheet picks a booking slot from a date list on the left and a time list on the right. A
 * date click stores its index, clears the time choice and tells the host through onItemClickLeft,
 * and the host can answer with a new time list through setAppointmentData. Submit builds a booking
 * string from the two indexes and passes it to onSubmit; only the cancel button dismisses the
 * dialog. setOnItemClick must be called before a date is clicked or a time is submitted, and
 * setAppointmentData needs onCreate to have created the adapters.
 */
package cn.evberen.android.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.evberen.android.adapter.AppointmentDateAdapter;
import cn.evberen.android.adapter.AppointmentTimeAdapter;

import com.syridor.cl.util.CLDeviceUtil;
import com.xgkp.android.R;

import java.util.List;

public class AppointmentTimeDialog extends Dialog implements View.OnClickListener {
    private ItemClick itemClick;
    private Context mContext;
    private RecyclerView mRecyclerViewLeft;
    private RecyclerView mRecyclerViewRight;
    private TextView mDialogCancel;
    private TextView mDialogSubmit;
    /**
     * The first date is selected by default; -1 means no time has been chosen.
     */
    private int leftPosition = 0, rightPosition = -1;
    private AppointmentDateAdapter adapterDate;
    private AppointmentTimeAdapter adapterTime;
    private List<String> mDate, mTime;

    public AppointmentTimeDialog(@NonNull Context context, List<String> date, List<String> time) {
        super(context, R.style.dialog_custom);
        mContext = context;
        mDate = date;
        mTime = time;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment_time);
        Window dialogWindow = AppointmentTimeDialog.this.getWindow();
        dialogWindow.setWindowAnimations(R.style.MyDialogAnimation);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int width = CLDeviceUtil.getScreenWidth(getContext());
        // Full screen width, anchored to the bottom edge.
        lp.width = width;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        initView();
    }

    private void initView() {
        mRecyclerViewLeft = findViewById(R.id.mRecyclerViewLeft);
        mRecyclerViewRight = findViewById(R.id.mRecyclerViewRight);
        mDialogCancel = findViewById(R.id.mDialogCancel);
        mDialogSubmit = findViewById(R.id.mDialogSubmit);
        mDialogCancel.setOnClickListener(this);
        mDialogSubmit.setOnClickListener(this);

        LinearLayoutManager managerDate = new LinearLayoutManager(mContext);
        managerDate.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewLeft.setLayoutManager(managerDate);
        LinearLayoutManager managerTime = new LinearLayoutManager(mContext);
        managerTime.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerViewRight.setLayoutManager(managerTime);
        adapterDate = new AppointmentDateAdapter(mContext, mDate);
        mRecyclerViewLeft.setAdapter(adapterDate);
        adapterTime = new AppointmentTimeAdapter(mContext, mTime);
        mRecyclerViewRight.setAdapter(adapterTime);

        adapterDate.setClick(new AppointmentDateAdapter.Click() {
            @Override
            public void onClick(int position) {
                leftPosition = position;
                // A new date clears the time choice, so a time must be picked again for that date.
                rightPosition = -1;
                itemClick.onItemClickLeft(position);
            }
        });

        adapterTime.setClick(new AppointmentTimeAdapter.Click() {
            @Override
            public void onClick(int position) {
                rightPosition = position;
            }
        });
    }


    public void setOnItemClick(ItemClick item) {
        itemClick = item;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mDialogCancel:
                dismiss();
                break;
            case R.id.mDialogSubmit:
                // Submitting needs a chosen time; otherwise a toast asks for one.
                if (rightPosition != -1) {
                    String bookingTime = "";
                    // The first date with the first time yields an empty booking string.
                    if (leftPosition == 0 && rightPosition == 0) {
                        bookingTime = "";
                    } else if (leftPosition == 0) {
                        // The first date is sent as a fixed prefix plus the chosen time.
                        bookingTime = "今天 " + mTime.get(rightPosition);
                    } else {
                        // Other dates turn month/day text into dash form, e.g. "3月15日" with
                        // "10:00" gives "3-15 10:00".
                        bookingTime = mDate.get(leftPosition).replace("月", "-").replace("日", "") + " " + mTime.get(rightPosition);
                    }
                    itemClick.onSubmit(bookingTime);
                } else {
                    ToastUtils.showToast(mContext, "请选择预约时间");
                }
                break;
        }
    }

    /**
     * Replaces the time list shown on the right; rightPosition is left as is, and a date click has
     * already reset it to -1.
     */
    public void setAppointmentData(List<String> mData) {
        mTime = mData;
        adapterTime.setData(mTime);
    }

    public interface ItemClick {
        void onItemClickLeft(int position);

        void onSubmit(String time);
    }
}
