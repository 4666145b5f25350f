/*
 * A minus button, a numeric field and a plus button that edit one integer count held in
 * currentCount. The buttons and setters change the count and call updateData, which clamps it to
 * minCount..maxCount and writes it into the field. Every text change, typed or written, then runs
 * checkNum through the watcher, which parses the text back into currentCount, enables or disables
 * the buttons and notifies the listener. An input filter keeps typed text numeric and not above
 * maxCount, and losing focus restores an empty or too-small entry.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarilin.android.R;

import java.util.regex.Pattern;

public class NumberControlView extends LinearLayout{
    public static final String TAG = "NumberControlView";
    private ImageView mImgDes;
    private EditText mETxtNum;
    private ImageView mImgAsc;
    private int currentCount = 1;
    private int maxCount = 999;
    private int minCount = 1;
    private NumberControlListener mNumberControlListener;

    public NumberControlView(Context context) {
        super(context);
        setupView();
    }

    public NumberControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    private void setupView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The layout is inflated with this view as root, and setupListener runs before updateData,
        // so the first text written already passes through the watcher and sets the button states.
        LayoutInflater.from(getContext()).inflate(R.layout.view_number_control, this, true);
        mImgDes = (ImageView) findViewById(R.id.mImgDes);
        mETxtNum = (EditText) findViewById(R.id.mETxtNum);
        mImgAsc = (ImageView) findViewById(R.id.mImgAsc);
        setupListener();
        updateData();
    }

    private void setupListener() {
        mImgDes.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds stop the count, but updateData rewrites the field anyway, so onChange
                // fires on every press, even at a bound.
                if (currentCount > minCount) {
                    currentCount--;
                }
                updateData();
            }
        });
        mImgAsc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentCount < maxCount) {
                    currentCount++;
                }
                updateData();
            }
        });
        mETxtNum.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // An emptied field is refilled with "1" on focus loss, whatever minCount is.
                // A value left below minCount is then raised to minCount.
                if (!hasFocus) {
                    String num = mETxtNum.getText().toString();
                    if (num.length() == 0) {
                        mETxtNum.setText("1");
                    }
                    if (currentCount < minCount) {
                        updateData();
                    }
                }
            }
        });
        mETxtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkNum(s.toString());
            }
        });

        mETxtNum.setFilters(new InputFilter[]{new InputFilter() {

            /**
             * 判断字符串是否为数字
             */
            public boolean isNumeric(String str) {
                Pattern pattern = Pattern.compile("[0-9]*");
                return pattern.matcher(str).matches();
            }

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int max = maxCount;
                int min = minCount;

                // Builds the text the edit would produce: dest "12" with "5" typed at the end
                // becomes "125"; deleting the 2 replaces positions 1..2 with nothing, giving "1".
                StringBuilder sb = new StringBuilder(dest);
                if (dstart > dest.length() - 1) {
                    sb.append(source);
                } else {
                    sb.replace(dstart, dend, source.toString().substring(start, end));
                }
                String num = sb.toString();

                if (num.length() > 0) {
                    int iMax;
                    try {
                        // Text that doesn't parse as an int, including digit strings too long for
                        // one, makes parseInt throw, and the edit is refused below.
                        iMax = Integer.parseInt(num);
                        if (min > iMax) {
                            // A value below the minimum is kept as a partial entry and raised
                            // to the minimum on focus loss. A value above the maximum is
                            // replaced with it and the original edit is dropped; the cursor
                            // moves to the end.
                            return null;
                        } else if (iMax > max) {
                            // With maxCount 999, typing another 9 after "999" proposes 9999, so
                            // the field is rewritten to "999".
                            mETxtNum.setText("" + max);
                            mETxtNum.setSelection(mETxtNum.length());
                            return "";
                        } else if (iMax > max || min > iMax) {
                            return "";
                        }
                    } catch (NumberFormatException e) {
                        return "";
                    }
                }
                // Returning null keeps the edit as typed; an empty result, such as after deleting
                // every digit, is allowed and reported by checkNum as a clear.
                return null;
            }
        }});
    }

    private void checkNum(String num) {
        if (num.length() == 0) {
            // The count is set to 0 even when minCount is higher, and onClearNum reports that 0.
            currentCount = 0;
            mImgDes.setEnabled(false);
            mImgAsc.setEnabled(true);

            if (mNumberControlListener != null) {
                mNumberControlListener.onClearNum(currentCount);
            }
        } else {
            currentCount = Integer.parseInt(num);
            // At the minimum only plus is enabled, and at the maximum only minus; when minCount
            // equals maxCount the first branch wins and plus stays enabled. A partial entry below
            // the minimum enables both.
            if (currentCount == minCount) {
                mImgDes.setEnabled(false);
                mImgAsc.setEnabled(true);
            } else if (currentCount == maxCount) {
                mImgDes.setEnabled(true);
                mImgAsc.setEnabled(false);
            } else {
                mImgDes.setEnabled(true);
                mImgAsc.setEnabled(true);
            }
            if (mNumberControlListener != null) {
                mNumberControlListener.onChange(mETxtNum, currentCount);
            }
        }
    }

    /**
     * The maximum is applied before the minimum, so if minCount exceeds maxCount the minimum wins:
     * with max 5 and min 10, a count of 7 becomes 5 and then 10.
     */
    public void updateData() {
        if (currentCount > maxCount) {
            currentCount = maxCount;
        }
        if (currentCount < minCount) {
            currentCount = minCount;
        }
        mETxtNum.setText(currentCount + "");
        if (mETxtNum.hasFocus()) {
            mETxtNum.setSelection(mETxtNum.length());
        }
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
        updateData();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        updateData();
    }

    public int getMinCount() {
        return minCount;
    }

    /**
     * Unlike setMaxCount, this doesn't call updateData, so the count and field keep their value
     * until the next button press, setter or focus loss that runs it.
     */
    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public NumberControlListener getNumberControlListener() {
        return mNumberControlListener;
    }

    public void setNumberControlListener(NumberControlListener numberControlListener) {
        this.mNumberControlListener = numberControlListener;
    }

    /**
     * onClearNum receives 0 when the field is emptied; onChange receives the field and the parsed
     * count on every other text change, including those written by updateData.
     */
    public interface NumberControlListener {
        void onClearNum(int num);

        void onChange(View view, int num);
    }
}
