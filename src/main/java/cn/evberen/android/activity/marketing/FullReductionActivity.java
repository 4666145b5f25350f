/*
 * Lets the user enter one or more spend-and-reduce amount pairs and a start and end date, checks
 * them, and sends them to the server to create a promotion or update an existing rule. onCreate
 * reads the intent's type and, for an edit, the rule's stored values, then builds the first row.
 * addViewItem and sortViewItem grow the rows inside mLinearLayout and rewire each row's icon.
 * submitData reads every row, validates amounts and dates, and hands off to
 * insertSelrozoManSongList or updateSelrozoPManSongRule. Each of those runs a RequestTask and
 * closes the screen when the request ends.
 */
package cn.evberen.android.activity.marketing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.activity.BaseActivity;
import cn.evberen.android.config.AppConfig;

import com.bigkoo.pickerview.TimePickerView;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FullReductionActivity extends BaseActivity {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.mCheckBox1)
    CheckBox mCheckBox1;
    @BindView(R.id.mCheckBox2)
    CheckBox mCheckBox2;
    @BindView(R.id.mSubmit)
    TextView mSubmit;
    @BindView(R.id.mFailedMsg)
    TextView mFailedMsg;
    @BindView(R.id.mLinearLayout)
    AutoLinearLayout mLinearLayout;
    @BindView(R.id.mDateFailedMsg)
    TextView mDateFailedMsg;


    /**
     * A new picker replaces this one on every tap of either date field, so only the latest picker
     * is held.
     */
    private TimePickerView mPickView;

    /**
     * 创建活动请求构造器
     */
    private RequestTask<String> mRequestManSong;
    /**
     * Holds the task started by updateSelrozoPManSongRule; both task fields are reassigned on each
     * submit that passes validation.
     */
    private RequestTask<String> mRequestUpdate;

    /**
     * Set only inside submitData: the parsed start and end dates, the current moment, and today
     * cut to midnight by a format-and-parse round trip.
     */
    private Date date1, date2, curDate, date3;

    private String startTime;
    private String endTime;

    /**
     * The parsed amount pairs from the last submit, rebuilt from scratch each time and used only
     * for the duplicate check.
     */
    private List<String> mTime = new ArrayList<>();
    /**
     * Row list sent on create, one "full-reduce," entry per row with a trailing comma; rows 100/10
     * and 200/30 give "100-10,200-30,".
     */
    private String s = "";


    /**
     * Uses the same yyyy-MM-dd pattern that submitData parses, so any text set from the picker
     * parses back cleanly.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String type;
    /**
     * Filled from the intent only for the "修改" type; a missing extra leaves -1, and any other type
     * leaves all three at 0.
     */
    private int rule_id, discount, price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_reduction);
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        // Only this type reads the stored rule, yet the branch at the end of onCreate treats every
        // type other than "添加" as an edit, including a null type.
        if ("修改".equals(type)) {
            rule_id = getIntent().getIntExtra("rule_id", -1);
            discount = getIntent().getIntExtra("discount", -1);
            price = getIntent().getIntExtra("price", -1);
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
        }

        initView();
        initListener();

        if ("添加".equals(type)) {
            // The layout is still empty here, so addViewItem takes its first-row path and never
            // reads the null view's tag.
            addViewItem(null, 0);
        } else {
            mStartTime.setText(startTime);
            mEndTime.setText(endTime);
            // Flag 1 hides the add icon and pre-fills the stored price and discount, so an edit
            // shows exactly one row with no way to add more.
            addViewItem(null, 1);
        }
    }

    private void initView() {
        mTitleName.setText("买满就减");
        mTitleRight.setText("说明");
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTimePickerView(0);
            }
        });
        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimePickerView(1);
            }
        });
        mCheckBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two boxes act as a single choice: tapping either one checks it and clears
                // the other, even if it was already checked.
                mCheckBox1.setChecked(true);
                mCheckBox2.setChecked(false);
            }
        });

        mCheckBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheckBox1.setChecked(false);
                mCheckBox2.setChecked(true);
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount error is hidden before each attempt so only the current result shows;
                // the date message is overwritten inside submitData instead.
                mFailedMsg.setVisibility(View.GONE);
                submitData();
            }
        });
    }

    /**
     * flag 0 writes the chosen date to the start field and any other value writes to the end
     * field; the picker always opens on the current date, not the field's text.
     */
    private void setTimePickerView(final int flag) {
        mPickView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        mPickView.setTime(new Date());
        mPickView.setCancelable(true);
        mPickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //返回的时间是date类型
                if (flag == 0) {
                    mStartTime.setText(getTime(date));
                } else {
                    mEndTime.setText(getTime(date));
                }
            }
        });
        mPickView.show();
    }

    /**
     * Every row first gets the reduce icon, a "remove" tag and a listener that drops that row; row
     * 0 is then overwritten with the add icon, "add" tag and an add listener.
     */
    private void sortViewItem() {
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            final View childAt = mLinearLayout.getChildAt(i);
            ImageView remove = (ImageView) childAt.findViewById(R.id.mImageView);
            remove.setImageDrawable(getResources().getDrawable(R.mipmap.manjian_reduce));
            remove.setTag("remove");
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // childAt is captured per row, so each listener removes its own row.
                    mLinearLayout.removeView(childAt);
                }
            });
            if (i == 0) {
                ImageView add = (ImageView) childAt.findViewById(R.id.mImageView);
                add.setImageDrawable(getResources().getDrawable(R.mipmap.manjian_add));
                add.setTag("add");
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addViewItem(v, 0);
                    }
                });
            }
        }
    }

    /**
     * Precondition: v is non-null whenever the layout already has rows, because its tag is read;
     * onCreate passes null only while the layout is empty.
     */
    private void addViewItem(View v, int flag) {

        if (mLinearLayout.getChildCount() == 0) {

            View addView = View.inflate(this, R.layout.layout_manjian_time, null);
            ImageView add = (ImageView) addView.findViewById(R.id.mImageView);
            EditText mFullMoney = (EditText) addView.findViewById(R.id.mFullMoney);
            EditText mReduceMoney = (EditText) addView.findViewById(R.id.mReduceMoney);

            add.setTag("add");

            if (flag == 0) {
                add.setVisibility(View.VISIBLE);
            } else if (flag == 1) {
                add.setVisibility(View.GONE);
                // Concatenating with an empty string turns the int into text; price 100 shows
                // "100".
                mFullMoney.setText(price + "");
                mReduceMoney.setText(discount + "");
            }

            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addViewItem(v, 0);
                }
            });

            mLinearLayout.addView(addView);
        } else {
            // Only a view tagged "add" appends a row; a click routed here from a "remove" icon
            // does nothing.
            if (((String) v.getTag()).equals("add")) {
                View addView = View.inflate(this, R.layout.layout_manjian_time, null);
                mLinearLayout.addView(addView);
                // Runs after the new row is attached so the new row gets its icon and listener
                // too.
                sortViewItem();
            }
        }

    }

    private void submitData() {
        String man = "", jian = "";

        mTime.clear();
        s = "";

        // Stops at the first bad row, so later rows go unchecked and nothing is sent.
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            View childAt = mLinearLayout.getChildAt(i);

            EditText mFullMoney = (EditText) childAt.findViewById(R.id.mFullMoney);
            EditText mReduceMoney = (EditText) childAt.findViewById(R.id.mReduceMoney);

            man = mFullMoney.getText().toString();
            jian = mReduceMoney.getText().toString();
            if (TextUtils.isEmpty(man) || TextUtils.isEmpty(jian)) {
                mFailedMsg.setVisibility(View.VISIBLE);
                mFailedMsg.setText("请填写满减金额");
                return;
            }
            // The full amount must be strictly larger: 100 and 10 pass, while 100 and 100 fail.
            if (Integer.parseInt(man) <= Integer.parseInt(jian)) {
                mFailedMsg.setVisibility(View.VISIBLE);
                mFailedMsg.setText("满足金额不可低于或等于减免金额");
                return;
            }
            s = s + man + "-" + jian + ",";
            // The parsed values are joined with a separator. For example, 100 and 10 give "100-10".
            mTime.add(Integer.parseInt(man) + "-" + Integer.parseInt(jian));
        }
        // Compares every distinct pair; since entries come from parsed ints, "0100" and "100" with
        // the same reduction count as duplicates.
        if (mTime.size() >= 2) {
            for (int i = 0; i < mTime.size(); i++) {
                for (int j = i + 1; j < mTime.size(); j++) {
                    if (mTime.get(i).equals(mTime.get(j))) {
                        mFailedMsg.setVisibility(View.VISIBLE);
                        mFailedMsg.setText("满减金额不可出现重复值");
                        return;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(mStartTime.getText().toString()) || TextUtils.isEmpty(mEndTime.getText().toString())) {
            // Date errors go to mDateFailedMsg, whose visibility is never changed here, unlike
            // mFailedMsg.
            mDateFailedMsg.setText("请选择开始时间和结束时间");
        } else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

            try {
                date1 = df.parse(mStartTime.getText().toString());
                date2 = df.parse(mEndTime.getText().toString());
                curDate = new Date(System.currentTimeMillis());//获取当前时间
                String str = df.format(curDate);
                // Reparsing today's formatted text gives midnight, so a start date of today passes
                // the check below.
                date3 = df.parse(str);

                // Equal start and end dates are allowed; only a start after the end fails.
                if (date1.getTime() > date2.getTime()) {
                    mDateFailedMsg.setText("结束时间要在开始时间之后");
                } else if (date1.getTime() < date3.getTime()) {
                    mDateFailedMsg.setText("起始时间不能早于今天");
                } else {
                    mDateFailedMsg.setText("");
                    if ("添加".equals(type)) {
                        insertSelrozoManSongList(s);
                    } else {
                        // man and jian still hold the last row's values after the loop, which for
                        // an edit is the single pre-filled row.
                        updateSelrozoPManSongRule(rule_id, man, jian);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


    }

    public void insertSelrozoManSongList(final String mansongInfo) {
        mRequestManSong = new RequestTask<String>(this) {

            @Override
            public void onRequestEnd(AppPO<String> po) {
                // po is not checked, so the screen closes once the request ends.
                finish();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // The date strings are read from the fields when this method runs, not captured at
                // submit time.
                return ApiManager.getInstance().insertSelrozoManSongList(createRequestBuilder(), mStartTime.getText().toString(), Integer.parseInt(AppConfig.getStoreId()), mEndTime.getText().toString(), mansongInfo);
            }
        };

        mRequestManSong.setShowErrorDialog(true);
        mRequestManSong.execute();
    }

    public void updateSelrozoPManSongRule(final int rule_id, final String price, final String discount) {
        mRequestUpdate = new RequestTask<String>(this) {

            @Override
            public void onRequestEnd(AppPO<String> po) {
                finish();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // The amount strings are parsed here; price and discount are passed before rule_id
                // and the store id.
                return ApiManager.getInstance().updateSelrozoPManSongRule(createRequestBuilder(), Integer.parseInt(price), Integer.parseInt(discount), rule_id, Integer.parseInt(AppConfig.getStoreId()), mStartTime.getText().toString(), mEndTime.getText().toString());
            }
        };

        mRequestUpdate.setShowErrorDialog(true);
        mRequestUpdate.execute();
    }

}
