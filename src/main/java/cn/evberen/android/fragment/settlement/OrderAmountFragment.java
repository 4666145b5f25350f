/*
 * Shows a store's order totals for a chosen date range in a list. onCreateView binds the views,
 * builds the adapter over an empty list, wires the listeners and requests "today". A popup offers
 * today, yesterday and seven_day, each of which re-requests at once. Its custom entry shows two
 * date fields whose pickers fill date_start and date_end. Once both fields have text, mathTime
 * sets date_num and a random_day request is sent unless the span is negative. MyListener parses
 * the reply's "datas" array into TotalPriceBean items and hands them to the adapter.
 */
package cn.evberen.android.fragment.settlement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.OrderQuantityAdapter;
import cn.evberen.android.bean.TotalPriceBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.fragment.BaseFragment;
import cn.evberen.android.util.PopupWindowHelper;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1. @desc：订单额
 */

public class OrderAmountFragment extends BaseFragment {

    @BindView(R.id.mCustom)
    TextView mCustom;
    @BindView(R.id.mSettingDate)
    ImageView mSettingDate;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    @BindView(R.id.time)
    AutoRelativeLayout time;
    /**
     * Request id given to the queue in getTotal and matched in MyListener's switch.
     */
    private static final int TOTAL = 0;
    private PopupWindowHelper popupWindowHelper;
    private OrderQuantityAdapter adapter;
    private List<TotalPriceBean> mList;
    private String date_start;
    private String date_end;
    /**
     * Whole days from date_start to date_end, written only by mathTime.
     */
    private long date_num;
    /**
     * Rebuilt on every tap of a date field, so it always belongs to the field tapped last.
     */
    private TimePickerView mTimePVStart;
    /**
     * Last chosen range. getTotal uses its own parameter of the same name, and the first "today"
     * request leaves this field null.
     */
    private String type;

    public OrderAmountFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_quantity, null);
        // Binding must come first because initView and initListener use the bound views. initView
        // must run before getTotal, since the response handler writes into the adapter.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        getTotal("today");
        return view;
    }

    private void initView() {
        mCustom.setText("今天");
        mList = new ArrayList<>();
        // The same 1 is passed again on every setData call.
        adapter=new OrderQuantityAdapter(getActivity(), mList,1);
        mListView.setAdapter(adapter);
    }
    private void getTotal(String type) {
        // The same POST is used for every range, and only the type and the date parameters vary.
        Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_data&op=total", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("type", type);
        request.add("order", "price");
        request.add("action", "total_order");
        // Only a custom range sends explicit dates, taken from the last picker selections and the
        // last mathTime result.
        if ("random_day".equals(type)){
            request.add("date_start", date_start);
            request.add("date_end", date_end);
            request.add("date_num", date_num);
        }
        MyShopApplication.getNohttps().add(TOTAL, request, new MyListener());
    }
    /**
     * Parses both strings as yyyy-MM-dd and divides the millisecond gap by 86,400,000, truncating
     * toward zero. Dates one week apart give 7, and an end one day before the start gives -1.
     */
    public void mathTime(String start, String end) {    //开始时间和结束时间相比较
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = format.parse(start);
            Date d2 = format.parse(end);
            long diff = d2.getTime() - d1.getTime();
            date_num = diff / (1000 * 60 * 60 * 24);

        } catch (Exception e) {

        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        // Each tap inflates a new popup and replaces popupWindowHelper, which the item listeners
        // below use to dismiss it.
        mSettingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_big_data, null);
                popupWindowHelper = new PopupWindowHelper(view);
                popupWindowHelper.showAsDropDown(mSettingDate, 0, 0);
                final TextView today = (TextView) view.findViewById(R.id.mToday);
                TextView yesterday = (TextView) view.findViewById(R.id.mYesterday);
                TextView recent = (TextView) view.findViewById(R.id.mRecentDay);
                TextView custom = (TextView) view.findViewById(R.id.mCustom);

                today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preset choices hide the custom date row and show the range label
                        // instead.
                        time.setVisibility(View.GONE);
                        mCustom.setVisibility(View.VISIBLE);
                        mCustom.setText("今天");
                        popupWindowHelper.dismiss();
                        type = "today";
                        getTotal(type);
                    }
                });
                yesterday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        time.setVisibility(View.GONE);
                        mCustom.setVisibility(View.VISIBLE);
                        mCustom.setText("昨天");
                        popupWindowHelper.dismiss();
                        type = "yesterday";
                        getTotal(type);
                    }
                });
                recent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        time.setVisibility(View.GONE);
                        mCustom.setVisibility(View.VISIBLE);
                        mCustom.setText("最近7天");
                        popupWindowHelper.dismiss();
                        type = "seven_day";
                        getTotal(type);
                    }
                });
                custom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blanks both date fields so the both-filled check in the picker waits for
                        // two new selections. It also empties the list without sending a request.
                        mCustom.setVisibility(View.GONE);
                        time.setVisibility(View.VISIBLE);
                        mStartTime.setText("");
                        mEndTime.setText("");
                        mStartTime.setHint("请选择");
                        mEndTime.setHint("请选择");
                        popupWindowHelper.dismiss();
                        mList.clear();
                        adapter.setData(mList,1);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 routes the chosen date into date_start, and 1 routes it into date_end.
                setTimePickerView(mStartTime, 0);
                mTimePVStart.show();
            }
        });
        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimePickerView(mEndTime, 1);
                mTimePVStart.show();
            }
        });
    }

    /**
     * Creates a day-precision picker that opens on the current date. Its selection is formatted
     * with getTime, written into the given field and stored as the start or end string.
     */
    private void setTimePickerView(final TextView text, final int flag) {
        mTimePVStart = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePVStart.setTime(new Date());
        mTimePVStart.setTitle("请选择查询时间");
        mTimePVStart.setCancelable(true);
        mTimePVStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                text.setText(getTime(date));
                if (flag==0){
                    date_start=getTime(date);
                }else {
                   date_end=getTime(date);
                }
                // Tests the visible field texts, not date_start and date_end, so both fields must
                // have been picked since the last custom reset.
                if (!TextUtils.isEmpty(mStartTime.getText().toString())&&!TextUtils.isEmpty(mEndTime.getText().toString())){
                    mCustom.setVisibility(View.VISIBLE);
                    time.setVisibility(View.GONE);
                    mathTime(date_start,date_end);
                    type="random_day";
                    // On a negative span only a toast appears, but the label is already shown and
                    // type is already random_day.
                    if (date_num < 0) {
                        ShowToast("开始时间不能大于开始时间");

                    }else {
                        mCustom.setText(date_start + "  至  " + date_end);
                        getTotal(type);
                    }
                }
            }
        });
    }

    /**
     * Uses the same yyyy-MM-dd pattern that mathTime parses, so its output round-trips there.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * Only onSucceed acts, and start, failure and finish are ignored.
     */
    private class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {

                case TOTAL:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject jsonObject = new JSONObject(response.get());
                        int code = jsonObject.getInt("code");
                        // The string comparison is the same as code == 200.
                        if ("200".equals(code + "")) {
                            String total = jsonObject.getString("datas");
                            // The anonymous TypeToken keeps the generic List<TotalPriceBean> type
                            // for Gson.
                            Type type = new TypeToken<List<TotalPriceBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<TotalPriceBean> lists = gson.fromJson(total, type);
                            // Gson can return null, so an empty list stands in and the adapter
                            // never receives null.
                            mList = lists != null ? lists : new ArrayList<TotalPriceBean>();
                            adapter.setData(mList, 1);
                            adapter.notifyDataSetChanged();
                        } else {
                            // On a non-200 code, "datas" is expected to be an object with an
                            // "error" message. A reply of another shape raises a JSONException,
                            // which is caught and printed below.
                            JSONObject json = new JSONObject(response.get());
                            JSONObject data = json.getJSONObject("datas");
                            ShowToast(data.getString("error"));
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
