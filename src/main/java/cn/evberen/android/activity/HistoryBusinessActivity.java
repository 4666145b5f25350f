/*
 * Shows a store's historical business figures: turnover, refund amount, and completed and invalid
 * order counts. These cover yesterday, the last seven days, the last thirty days or a custom
 * range. Choosing a radio button, or accepting a date in the picker, calls businessTotal, which
 * queues a POST with the store key, a range type and, for custom ranges, start and end dates.
 * MyListener parses the JSON reply and fills the four figure labels, or shows the returned error
 * in a dialog.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.StoreBusinessBean;
import cn.evberen.android.config.AppConfig;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryBusinessActivity extends BaseActivity {
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mRBYesterday)
    RadioButton mRBYesterday;
    @BindView(R.id.mRBWeekday)
    RadioButton mRBWeekday;
    @BindView(R.id.mRBMonth)
    RadioButton mRBMonth;
    @BindView(R.id.mRBCustom)
    RadioButton mRBCustom;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    //选择时间
    @BindView(R.id.mCustomStartTime)
    TextView mCustomStartTime;
    //选择时间
    @BindView(R.id.mCustomEndTime)
    TextView mCustomEndTime;
    @BindView(R.id.mLinearLayoutCustom)
    AutoLinearLayout mLinearLayoutCustom;
    //营业额
    @BindView(R.id.mTurnover)
    TextView mTurnover;
    //退款金额
    @BindView(R.id.mRefundMoney)
    TextView mRefundMoney;
    //成交订单
    @BindView(R.id.mFirmOrder)
    TextView mFirmOrder;
    //无效订单
    @BindView(R.id.mInvalidOrder)
    TextView mInvalidOrder;


    /**
     * Formats a date as a four-digit year, two-digit month and two-digit day joined by hyphens.
     * The custom date labels and the picker's parser use the same pattern.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_business);
        ButterKnife.bind(this);
        initView();
        initListener();
        // Loads yesterday's totals at start-up; the empty dates mean no date_start or date_end is
        // sent.
        businessTotal("yesterday", "", "");
    }

    private void initView() {
        mTitleName.setText("历史营业统计");
        // Both custom labels start at today, so picking one end still leaves a parseable value in
        // the other.
        String date2 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        mCustomStartTime.setText(date2);
        mCustomEndTime.setText(date2);
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset sends only its range type and hides the custom date row. The custom
                // button sends the two label texts and shows the row. The listener fires only on a
                // change, so tapping the button that is already checked sends nothing.
                switch (checkedId) {
                    case R.id.mRBYesterday:
                        businessTotal("yesterday", "", "");
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        break;
                    case R.id.mRBWeekday:
                        businessTotal("seven_day", "", "");
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        break;
                    case R.id.mRBMonth:
                        businessTotal("thirty_day", "", "");
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        break;
                    case R.id.mRBCustom:
                        businessTotal("random_day", mCustomStartTime.getText().toString(), mCustomEndTime.getText().toString());
                        mLinearLayoutCustom.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        mCustomStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimePickerView(0);
            }
        });
        mCustomEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimePickerView(1);
            }
        });
    }

    private TimePickerView mPickView;
    /**
     * Start, end and today for the latest picker selection, each at midnight because it comes from
     * parsing yyyy-MM-dd text.
     */
    private Date date1, date2, date3;

    /**
     * Opens a fresh day picker preset to now. flag 0 edits the start label, and any other value
     * edits the end label. A selection changes a label only after the checks below pass.
     */
    private void setTimePickerView(final int flag) {
        mPickView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        mPickView.setTime(new Date());
        mPickView.setCancelable(true);
        mPickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Formatting and then parsing drops the time of day, so the comparisons below work
                // on whole days; the other end of the range is read from its label.
                String s = getTime(date);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    if (flag == 0) {
                        date1 = df.parse(s);
                        date2 = df.parse(mCustomEndTime.getText().toString());
                    } else {
                        date1 = df.parse(mCustomStartTime.getText().toString());
                        date2 = df.parse(s);
                    }
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    String str = df.format(curDate);
                    date3 = df.parse(str);
                    // There are three outcomes. A start after the end is rejected. A range whose
                    // ends are both today or earlier is accepted. Anything else is rejected as
                    // lying in the future. For example, with the start label three days ago,
                    // picking tomorrow as the end puts date2 after date3, so only the toast
                    // appears and the labels stay unchanged.
                    if (date1.getTime() > date2.getTime()) {
                        ShowToast("开始时间不能大于结束时间");
                    } else if (date2.getTime() <= date3.getTime() && date1.getTime() <= date3.getTime()) {
                        if (flag == 0) {
                            mCustomStartTime.setText(getTime(date));
                        } else {
                            mCustomEndTime.setText(getTime(date));
                        }
                        // An accepted pick reloads the totals for the new range and keeps the date
                        // row visible.
                        businessTotal("random_day", mCustomStartTime.getText().toString(), mCustomEndTime.getText().toString());
                        mLinearLayoutCustom.setVisibility(View.VISIBLE);
                    } else {
                        ShowToast("选择时间不能大于今天");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        mPickView.show();
    }

    /**
     * 历史营业额统计
     */
    public void businessTotal(String type, String date_start, String date_end) {
        // Builds a POST to the seller data endpoint with the store key and data_type, for example
        // "seven_day". date_start and date_end are added only when both are non-empty, so presets
        // omit them. The request is queued with what 0, the only case MyListener handles.
        Request<String> request;
        request = NoHttp.createStringRequest("http://www.mall.example/new/mobile/index.php?act=seller_data&op=business_total", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("data_type", type);

        if (!TextUtils.isEmpty(date_start) && !TextUtils.isEmpty(date_end)) {
            request.add("date_start", date_start);
            request.add("date_end", date_end);
        }
        requestQueue.add(0, request, new MyListener());
    }

    /**
     * Only onSucceed does any work. The start, failure and finish callbacks are empty, so a failed
     * request leaves the previous figures on screen.
     */
    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            ToastUtil.dissMissDialog();
            switch (what) {
                case 0:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        // The numeric code is turned into text and compared with "200"; any other
                        // code shows the reply's error string. A missing code or error key throws
                        // JSONException, which is only logged.
                        if ("200".equals("" + json.getInt("code"))) {
                            // getString renders the datas object back to JSON text, which Gson
                            // then maps onto StoreBusinessBean; the TypeToken here yields the
                            // plain class type.
                            String obj = json.getString("datas");

                            Type listType = new TypeToken<StoreBusinessBean>() {
                            }.getType();
                            Gson gson = new Gson();
                            StoreBusinessBean list = gson.fromJson(obj, listType);
                            // Amounts get a yen prefix, and the counts are concatenated with an
                            // empty string so that setText receives text.
                            mTurnover.setText("¥ " + list.getBusiness_amount());
                            mRefundMoney.setText("¥ " + list.getRefund_amount());
                            mFirmOrder.setText(list.getOrder_count() + "");
                            mInvalidOrder.setText(list.getOrder_invalid() + "");

                        } else {
                            JSONObject obj = new JSONObject(response.get());
                            dialog1(obj.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    }
}
