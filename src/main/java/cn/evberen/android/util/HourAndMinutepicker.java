/*
 * An hour and minute picker built as an AlertDialog with two wheels. It uses the context and
 * dialog fields from BaseDialog. Each wheel writes its latest selection into a string field. The
 * cancel and sure buttons hand control to an optional listener, whose return value decides whether
 * the dialog stays open. With no listener, either button simply dismisses the dialog.
 */
package cn.evberen.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.evberen.android.view.WheelView;

import com.xgkp.android.R;

public class HourAndMinutepicker extends BaseDialog {
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private View dialogView;
    /**
     * These stay "00" until the matching wheel reports a selection, so onSure receives "00" for a
     * wheel that has not reported one.
     */
    private String hourStr = "00";
    private String minuteStr = "00";
    private OnClickListener onClickListener;

    public HourAndMinutepicker(Context mContext){
        // The context must be assigned before create(), which inflates the layout from it.
        context = mContext;
        create();
    }

    public HourAndMinutepicker(Context mContext,OnClickListener listener){
        context = mContext;
        onClickListener = listener;
        create();
    }
    private void create(){
        // The guard means the view and the dialog are built only once for each instance.
        if (dialog == null){
            dialogView = LayoutInflater.from(context).inflate(R.layout.hour_minute_picker,null);
            hourWheel = (WheelView)dialogView.findViewById(R.id.hour_wheel);
            minuteWheel = (WheelView)dialogView.findViewById(R.id.minute_wheel);
            hourWheel.setWheelStyle(1);
            hourWheel.setOnSelectListener(new WheelView.SelectListener() {
                @Override
                public void onSelect(int pos, final String str) {
                    hourStr = str;
                }
            });
            minuteWheel.setWheelStyle(2);
            minuteWheel.setOnSelectListener(new WheelView.SelectListener() {
                @Override
                public void onSelect(int pos, String str) {
                    minuteStr = str;
                }
            });
            Button cancelBt = (Button)dialogView.findViewById(R.id.select_date_cancel);
            cancelBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        // A listener that returns true keeps the dialog open. One that returns
                        // false lets it dismiss.
                        if (!onClickListener.onCancel())dialog.dismiss();
                    }else {
                        dialog.dismiss();
                    }
                }
            });
            Button sureBt = (Button)dialogView.findViewById(R.id.select_date_sure);
            sureBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener != null){
                        // Passes the last selected strings. A listener that returns true, for
                        // example after rejecting the time, keeps the picker open.
                        if (!onClickListener.onSure(hourStr, minuteStr)) dialog.dismiss();
                    }else {
                        dialog.dismiss();
                    }
                }
            });
            dialog = new AlertDialog.Builder(context).setView(dialogView).create();
            // The window background is set to transparent, so only the inflated layout's own
            // background shows.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void show(){
        // Skips show() while the dialog is already on screen, so repeated calls do nothing.
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    /**
     * The click handlers read this field on each tap, so a listener set after creation still takes
     * effect.
     */
    public void setOnClickListener(OnClickListener listener){
        this.onClickListener = listener;
    }
    public interface OnClickListener{
        boolean onSure(String hour,String minute);
        boolean onCancel();
    }
}
