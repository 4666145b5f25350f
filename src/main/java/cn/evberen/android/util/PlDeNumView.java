/*
 * Provides a quantity stepper: a minus button, a digit-only field starting at "1" and a plus
 * button, inflated and added to this layout. Button clicks rewrite the field, clamped to between 1
 * and maxNum. Every text change, whether from typing, setText or a button, passes through
 * afterTextChanged. That method parses the value and reports it, together with the direction of
 * the last button press, to the NumChangeListener.
 */
package cn.evberen.android.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.StringUtils;

public class PlDeNumView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private TextView decrease;
    private TextView plus;
    private EditText numEt;
    /**
     * Stays -1 until a button is first pressed and keeps its last value while the user types
     * afterwards.
     */
    private int mReduceOrAdd = -1;//0 减 1 加
    /**
     * Only the plus button enforces this cap; typed values are reported uncapped.
     */
    private int maxNum = 9999;
    private Context context;
    private NumChangeListener numChangeListener;

    public PlDeNumView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public PlDeNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    @TargetApi(11)
    public PlDeNumView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * 初始化
     */
    @TargetApi(11)
    private void init() {
        View view = View.inflate(context, R.layout.pluse_decrease_num, null);
        decrease = (TextView) view.findViewById(R.id.decrease);
        decrease.setOnClickListener(this);
        plus = (TextView) view.findViewById(R.id.plus);
        plus.setOnClickListener(this);
        numEt = (EditText) view.findViewById(R.id.num);
        numEt.addTextChangedListener(this);
        numEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The listener cannot be set yet, so this initial value is never reported.
        numEt.setText("1");
        // Together with the callback below, this keeps the copy and paste menu away, so text
        // cannot be pasted into the field.
        numEt.setLongClickable(false);

        // 禁用文本选择菜单（复制、粘贴等）
        if (Build.VERSION.SDK_INT > 11) {
            numEt.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false cancels the action mode before any menu appears.
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode,
                                                   MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }


        addView(view);
    }

    public void setText(String s) {
        // Replacing the text goes through afterTextChanged and so notifies the listener.
        numEt.setText(s);
    }

    public String getText() {
        String num = numEt.getText().toString();
        return num;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String numStr = numEt.getText().toString();
        // An empty field counts as 1, so minus gives 1 and plus gives 2.
        if (StringUtils.isEmpty(numStr)) {
            numStr = "1";
        }
        switch (id) {
            case R.id.decrease:
                mReduceOrAdd = 0;
                int curNum = Integer.parseInt(numStr);
                int resultNum;
                // The lower bound is 1: a value of 5 becomes 4, while 1 or a typed 0 become 1.
                if (curNum > 1) {
                    resultNum = curNum - 1;
                } else {
                    resultNum = 1;
                }
                numEt.setText(resultNum + "");
                break;
            case R.id.plus:
                mReduceOrAdd = 1;
                curNum = Integer.parseInt(numStr);
                // With maxNum 9999, 9998 becomes 9999, and 9999 or a typed 12000 become 9999.
                if (curNum < maxNum) {
                    resultNum = curNum + 1;
                } else {
                    resultNum = maxNum;
                }
                numEt.setText(resultNum + "");
                break;
            default:
                break;
        }
    }

    public void setOnNumChangeListener(NumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int resultNum;
        if (numEt.getText().toString().length() > 0) {
            // The field accepts digits only, but a number longer than int range cannot be parsed
            // and is reported as 0.
            int curNum;
            try {
                curNum = Integer.parseInt(numEt.getText().toString());
            } catch (NumberFormatException e) {
                curNum = 0;
            }
            // Zero is reported as 0, and leading zeros parse away, e.g. "007" is reported as 7.
            if (curNum >= 1) {
                resultNum = curNum;
            } else {
                resultNum = 0;
            }
        } else {
            resultNum = 0;
        }
        // Keeps the cursor after the last digit; changing only the selection does not call this
        // watcher again.
        numEt.setSelection(numEt.getText().toString().length());
        if (numChangeListener != null) {
            numChangeListener.onNumChanged(resultNum, mReduceOrAdd);
        }
    }

    public interface NumChangeListener {
        void onNumChanged(int num, int reduceOrAdd);
    }
}
