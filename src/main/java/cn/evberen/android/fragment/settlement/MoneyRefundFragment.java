/*
 * Shows refund totals for a chosen date range as a list. It loads "today" when the view is
 * created, then lets the user pick today, yesterday, the last seven days or a custom start and end
 * date from a popup. Every completed choice calls getTotal, which posts the range type with action
 * total_refund. MyListener parses the "datas" array into TotalPriceBean rows for the adapter. A
 * custom range lives across calls in date_start, date_end and date_num. Each picker sets one end,
 * and the request goes out only once both are filled and mathTime finds the gap not negative.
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

public class MoneyRefundFragment extends BaseFragment {
    @BindView(R.id.mCustom)
    TextView mCustom;
    @BindView(R.id.mSettingDate)
    ImageView mSettingDate;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    /**
     * Holds the start and end date fields. It is shown only while a custom range is being chosen;
     * otherwise mCustom shows the chosen label.
     */
    @BindView(com.xgkp.android.R.id.time)
    AutoRelativeLayout time;
    @BindView(R.id.mListView)
    ListView mListView;
    private OrderQuantityAdapter adapter;
    private PopupWindowHelper popupWindowHelper;
    /**
     * Replaced by each successful response and then handed to the adapter.
     */
    private List<TotalPriceBean> mList;
    private static final int TOTAL = 0x000;
    private String type;//today yesterday seven_day近七天 random_day自定义
    /**
     * Rebuilt on every start or end click, so each picker shows today's date and writes to one
     * field.
     */
    private TimePickerView mTimePVStart;
    /**
     * Dates in yyyy-MM-dd as produced by getTime. They keep their values after a range request.
     */
    private String date_start, date_end;
    /**
     * Whole days from date_start to date_end as computed by mathTime. A negative value means the
     * end is before the start.
     */
    private long date_num;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_quantity, null);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        // The first load matches the "今天" label that initView sets.
        getTotal("today");
        return view;
    }

    private void initView() {
        //默认今天
        mCustom.setText("今天");
        mList = new ArrayList<>();

        // The same third argument 1 is also passed to every later setData call.
        adapter = new OrderQuantityAdapter(getActivity(), mList, 1);
        mListView.setAdapter(adapter);
    }

    private void getTotal(String type) {
        Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_data&op=total", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("type", type);
        request.add("order", "price");
        request.add("action", "total_refund");
        // These fields are sent only for custom ranges. The picker flow calls here only after
        // mathTime gives a gap that is not negative.
        if ("random_day".equals(type)) {
            request.add("date_start", date_start);
            request.add("date_end", date_end);
            request.add("date_num", date_num);
        }
        MyShopApplication.getNohttps().add(TOTAL, request, new MyListener());
    }

    //计算相隔的天数
    public void mathTime(String today, String tomorrow) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = sdf.parse(today);
            Date date2 = sdf.parse(tomorrow);
            long diff = date2.getTime() - date1.getTime();
            date_num = diff / (1000 * 60 * 60 * 24);
        } catch (Exception e) {
        }
    }

    private class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case TOTAL:
                    // Logs the raw body before parsing.
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        if ("200".equals("" + code)) {
                            String jsonData = json.getString("datas");
                            // "datas" is read as a JSON array of TotalPriceBean.
                            Type type = new TypeToken<List<TotalPriceBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<TotalPriceBean> list = gson.fromJson(jsonData, type);
                            // Gson may return null, for example for a JSON null. A null result is
                            // replaced with an empty list so the adapter never receives null.
                            mList = list != null ? list : new ArrayList<TotalPriceBean>();
                            adapter.setData(mList, 1);
                            adapter.notifyDataSetChanged();
                        } else {
                            // On any code other than 200, the error text is read from datas.error.
                            JSONObject jsonObject = new JSONObject(response.get());
                            jsonObject = jsonObject.getJSONObject("datas");
                            String error = jsonObject.getString("error");
                            ShowToast(error);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * getTotal opens no dialog or spinner, so failure and finish have nothing to close.
         */
        @Override
        public void onFailed(int what, Response<String> response) {

        }

        @Override
        public void onFinish(int what) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        // 选择日期范围
        mSettingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view;
                // The popup is inflated again on every click, and each option's handler closes it.
                view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_big_data, null);
                popupWindowHelper = new PopupWindowHelper(view);
                popupWindowHelper.showAsDropDown(mSettingDate, 0, 0);
                TextView today = (TextView) view.findViewById(R.id.mToday);
                TextView yesterday = (TextView) view.findViewById(R.id.mYesterday);
                final TextView recent = (TextView) view.findViewById(R.id.mRecentDay);
                final TextView custom = (TextView) view.findViewById(R.id.mCustom);

                // The fixed-range options all hide the date fields, show the label, dismiss the
                // popup, store type and request the totals.
                today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

                // A custom range sends no request yet. It shows empty date fields and clears the
                // list until both dates are picked.
                custom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCustom.setVisibility(View.GONE);
                        time.setVisibility(View.VISIBLE);
                        // Clearing both texts makes the both-filled check in onTimeSelect wait for
                        // two new picks.
                        mStartTime.setText("");
                        mEndTime.setText("");
                        mStartTime.setHint("请选择");
                        mEndTime.setHint("请选择");
                        popupWindowHelper.dismiss();
                        // mList is the list last handed to the adapter, so clearing it empties the
                        // display.
                        mList.clear();
                        adapter.setData(mList, 1);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // 设置起始时间
        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 makes the picker write date_start, and flag 1 makes it write date_end.
                setTimePickerView(mStartTime, 0);
                mTimePVStart.show();
            }
        });
        // 设置结束时间
        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimePickerView(mEndTime, 1);
                mTimePVStart.show();
            }
        });

    }

    private void setTimePickerView(final TextView text, final int flag) {
        mTimePVStart = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePVStart.setTime(new Date());
        mTimePVStart.setTitle("请选择查询时间");
        mTimePVStart.setCancelable(true);
        mTimePVStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {//选中的时间
                // The chosen date is shown in the tapped field and stored in the matching date
                // string.
                text.setText(getTime(date));
                if (flag == 0) {
                    date_start = getTime(date);
                } else {
                    date_end = getTime(date);
                }
                // The range is evaluated only once both fields hold text.
                if (!TextUtils.isEmpty(mStartTime.getText().toString()) && !TextUtils.isEmpty(mEndTime.getText().toString())) {
                    mCustom.setVisibility(View.VISIBLE);
                    time.setVisibility(View.GONE);

                    mathTime(date_start, date_end);

                    type = "random_day";

                    // For example, a start on day 10 and an end on day 5 gives -5. That shows a
                    // toast and sends no request, while the date fields stay hidden and mCustom
                    // keeps its previous text.
                    if (date_num < 0) {
                        ShowToast("开始时间不能大于结束时间");
                    } else {
                        mCustom.setText(date_start + "  至  " + date_end);
                        getTotal(type);
                    }
                }
            }
        });
    }

    /**
     * Uses the same yyyy-MM-dd pattern that mathTime parses, so its output can be read back there.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
