/*
 * Shows a store's customer statistics for a chosen period: yesterday, seven days, thirty days, or
 * a custom date range. onCreate binds the views, sets both custom date labels to today, registers
 * the listeners and then requests yesterday's figures. Each period choice and each accepted date
 * pick calls businessTotal, which queues a POST carrying a period key and, for the custom range,
 * the two label dates. The labels are the only record of the custom range: the date picker checks
 * a new date against the other label and against today before it writes the label and requests
 * again. MyListener parses the response's "datas" into CustomerTotalBean and fills the four count
 * views.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.CustomerTotalBean;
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

public class CustomerAnalysisActivity extends BaseActivity {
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
    @BindView(R.id.mCustomStartTime)
    TextView mCustomStartTime;
    @BindView(R.id.mCustomEndTime)
    TextView mCustomEndTime;
    @BindView(R.id.mLinearLayoutCustom)
    AutoLinearLayout mLinearLayoutCustom;
    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTotalCustom)
    TextView mTotalCustom;
    @BindView(R.id.mNewCustom)
    TextView mNewCustom;
    @BindView(R.id.mOldCustom)
    TextView mOldCustom;
    @BindView(R.id.mRepeatBuy)
    TextView mRepeatBuy;
    /**
     * Built again on every tap of a date label, so it only ever holds the most recent picker.
     */
    private TimePickerView mPickView;
    /**
     * Start, end and today's date, all at midnight; they are written only inside the picker
     * callback and reused on each pick.
     */
    private Date date1;
    private Date date2;
    private Date date3;

    /**
     * 时间转化
     */
    public static String getTime(Date date) {
        // A new formatter on each call, using the default locale and time zone; the result has the
        // form "2008-08-08", the same shape initView and the picker parse back.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        return time;
    }

    /**
     * 创建
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_analysis);
        // Binding must run before initView and initListener, because both use the bound fields,
        // which are null until then.
        ButterKnife.bind(this);
        initView();
        // Listeners are attached before the first request. The radio group's initial check comes
        // from the layout, so yesterday's data is requested directly rather than through the
        // listener.
        initListener();
        //获取数据
        businessTotal("yesterday", "", "");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //初始化顶部
        mTitleName.setText("顾客分析");
        mTitleRight.setText("指标解释");
        //初始化自定义按钮
        String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // Both labels start at today, so a first custom request covers a single day, and the
        // picker always finds two parseable dates to compare.
        mCustomStartTime.setText(format);
        mCustomEndTime.setText(format);
    }

    /**
     * 监听器
     */
    private void initListener() {
        //监听指标解释
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerAnalysisActivity.this, IndexInterpretationActivity.class);
                intent.putExtra("title", "顾客分析");
                startActivity(intent);
            }
        });
        //监听back按钮
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //监听选择时间段
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The three fixed periods pass empty strings, so businessTotal leaves out the date
                // parameters. The custom case sends whatever the labels show, which is today to
                // today until a date is picked.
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
                    default:
                        break;
                }
            }
        });
        //监听自定义时间选择器
        mCustomStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 edits the start label and 1 edits the end label; setTimePickerView
                // compares the new date with the other label.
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

    /**
     * PickView
     *
     * @param flag 0开始时间，1结束时间
     */
    private void setTimePickerView(final int flag) {
        // The picker always opens on the current date, not on the date already shown in the label.
        mPickView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //设置日期
        mPickView.setTime(new Date());
        //点击外部可取消
        mPickView.setCancelable(true);
        mPickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //转化成时间格式
                String time = getTime(date); //2008-08-08
                //格式化
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The picked date replaces only its own side. The other side is read back from
                    // its label, so each check compares against the last accepted value.
                    if (flag == 0) {
                        date1 = df.parse(time);
                        date2 = df.parse(mCustomEndTime.getText().toString());
                    } else {
                        date1 = df.parse(mCustomStartTime.getText().toString());
                        date2 = df.parse(time);
                    }
                    // Formatting today and parsing it again drops the time of day. Because the
                    // picked date goes through the same round trip, picking today compares equal
                    // and is accepted.
                    Date curDate = new Date(System.currentTimeMillis());
                    String format = df.format(curDate);
                    date3 = df.parse(format);
                    //判断时间是否得当
                    if (date1.getTime() > date2.getTime()) {
                        ShowToast("开始时间不能大于结束时间");
                    } else if (date2.getTime() > date3.getTime() || date1.getTime() > date3.getTime()) {
                        ShowToast("选择时间不能大于今天");
                    } else {
                        //设置时间
                        if (flag == 0) {
                            // A label changes only when both checks pass. A rejected pick leaves
                            // the labels unchanged and sends no request.
                            mCustomStartTime.setText(getTime(date));
                        } else {
                            mCustomEndTime.setText(getTime(date));
                        }
                        // Reads both labels after the update, so the request uses the newly picked
                        // date together with the other side's current value.
                        businessTotal("random_day", mCustomStartTime.getText().toString(), mCustomEndTime.getText().toString());
                        mLinearLayoutCustom.setVisibility(View.VISIBLE);
                    }
                } catch (ParseException e) {
                    // A ParseException can only come from label text that is not yyyy-MM-dd. In
                    // that case nothing is updated or requested.
                    e.printStackTrace();
                }
            }
        });
        mPickView.show();
    }

    /**
     * 顾客分析
     */
    public void businessTotal(String type, String date_start, String date_end) {
        // Every request carries the store key and the period key. Responses come back through
        // MyListener, not as a return value.
        Request<String> request = NoHttp.createStringRequest("http://www.shop-api.example/new/mobile/index.php?act=seller_data&op=customer_total",
                RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("data_type", type);
        // Dates are sent only when both are non-empty; if either is empty, neither is sent.
        if (!TextUtils.isEmpty(date_start) && !TextUtils.isEmpty(date_end)) {
            request.add("date_start", date_start);
            request.add("date_end", date_end);
        }
        // The what value 0 is the case that onSucceed handles; any other value would be ignored
        // there.
        requestQueue.add(0, request, new MyListener());
    }

    /**
     * 监听器网络请求
     */
    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Called on every successful response before the body is checked, whatever its code.
            ToastUtil.dissMissDialog();
            switch (what) {
                case 0:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        // The integer code is turned into text and compared with "200". A missing
                        // or non-integer code throws JSONException, which is caught below.
                        String code = json.getInt("code") + "";
                        if ("200".equals(code)) {
                            String obj = json.getString("datas");
                            // The TypeToken names a non-generic class, so Gson maps "datas"
                            // straight into one CustomerTotalBean.
                            Type listType = new TypeToken<CustomerTotalBean>() {
                            }.getType();
                            Gson gson = new Gson();
                            CustomerTotalBean list = gson.fromJson(obj, listType);
                            // The three counts get the "人" suffix; the repeat-buy value is shown
                            // as it arrives.
                            mTotalCustom.setText(list.getCustomer_total() + "人");
                            mNewCustom.setText(list.getNew_customer() + "人");
                            mOldCustom.setText(list.getOld_customer() + "人");
                            mRepeatBuy.setText(list.getRepeat_buy());
                        } else {
                            // On a non-200 code the same body is parsed again, and the top-level
                            // "error" string is passed to dialog1.
                            JSONObject obj = new JSONObject(response.get());
                            dialog1(obj.getString("error"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, so the count views keep their previous
                        // values.
                        e.printStackTrace();
                    }
                    break;
                default:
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
