/*
 * Shows a store's refund order counts for a chosen period in a list. On view creation it binds the
 * views, attaches the adapter to an empty list and requests today's totals. The date button opens
 * a popup. Its today, yesterday and seven-day choices each send a request at once. The custom
 * choice instead clears the list and shows two date fields, and a random_day request with that
 * range is sent only once both dates are picked and the start is not after the end. Each reply
 * reaches the inner listener, which replaces the shared list and refreshes the adapter, or shows
 * the server's error text.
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

public class OrderRefundQuantityFragment extends BaseFragment {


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
    @BindView(com.xgkp.android.R.id.time)
    AutoRelativeLayout time;
    private OrderQuantityAdapter adapter;
    private PopupWindowHelper popupWindowHelper;
    /**
     * Period key last chosen in the popup or picker, then passed to getTotal; values used are
     * today, yesterday, seven_day and random_day.
     */
    private String type;
    /**
     * Picked dates as yyyy-MM-dd strings, null until the picker sets them; mathTime parses them
     * back with the same pattern.
     */
    private String date_start;
    private String date_end;
    /**
     * Whole days from date_start to date_end as computed by mathTime; sent only with random_day
     * requests.
     */
    private long date_num;
    /**
     * Request id given to the queue and matched in onSucceed's switch to pick the parsing branch.
     */
    private static final int TOTAL = 0;
    private List<TotalPriceBean> mList;
    /**
     * Used for both the start and the end date despite its name; setTimePickerView replaces it on
     * every tap.
     */
    private TimePickerView mTimePVStart;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_quantity, null);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        // initView must run first so that the adapter and list exist when the asynchronous reply
        // arrives.
        getTotal("today");



        return view;
    }

    private void initView() {
        mCustom.setText("今天");
        mList = new ArrayList<>();
        adapter = new OrderQuantityAdapter(getActivity(),mList,0);
        mListView.setAdapter(adapter);

    }

    /**
     * Builds a POST asking for refund totals counted by number for the given period, authenticated
     * with the store key, and queues it; the reply is handled by MyListener, not returned here.
     */
    private void getTotal(String type) {

        Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_data&op=total", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("type", type);
        request.add("order", "num");
        request.add("action", "total_refund");
        // Only the custom range needs explicit bounds; the preset keys are sent without them.
        if ("random_day".equals(type)){
            request.add("date_start",date_start);
            request.add("date_end",date_end);
            request.add("date_num",date_num);
        }
        MyShopApplication.getNohttps().add(TOTAL, request, new MyListener());

    }

    /**
     * Parses both dates, subtracts their millisecond times and divides by 86,400,000 with integer
     * division. Example: an end three days after the start gives 259,200,000 / 86,400,000 = 3, the
     * same day gives 0 and an earlier end gives a negative number. If either string fails to
     * parse, date_num keeps its previous value.
     */
    public void mathTime(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1;
        Date d2;
        try {
            d1 = format.parse(date1);
            d2 = format.parse(date2);

            //天数差
            date_num = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        mSettingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup view and helper are built on every tap, so the option listeners
                // below are attached afresh each time.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_big_data, null);
                popupWindowHelper = new PopupWindowHelper(view);
                popupWindowHelper.showAsDropDown(mSettingDate, 0, 0);
                TextView today = (TextView) view.findViewById(R.id.mToday);
                TextView yesterday = (TextView) view.findViewById(R.id.mYesterday);
                TextView recent = (TextView) view.findViewById(R.id.mRecentDay);
                TextView custom = (TextView) view.findViewById(R.id.mCustom);

                today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each preset hides the range fields, shows the label again, closes the
                        // popup and requests at once.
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
                        // No request is sent here. The list is emptied so no earlier figures
                        // remain while a range is picked, and both date texts are cleared so the
                        // both-filled check in the picker waits for two new picks.
                        mCustom.setVisibility(View.GONE);
                        time.setVisibility(View.VISIBLE);
                        mStartTime.setText("");
                        mEndTime.setText("");
                        mStartTime.setHint("请选择");
                        mEndTime.setHint("请选择");
                        popupWindowHelper.dismiss();
                        mList.clear();
                        adapter.setData(mList,0);
                        adapter.notifyDataSetChanged();

                    }
                });
            }
        });
        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 writes the picked date to date_start; any other flag writes it to
                // date_end.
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
     * Builds a year-month-day picker that opens on the current date. On selection it writes the
     * formatted date into the given text view and into the field chosen by flag, then requests
     * only when both date texts are filled.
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
                if (flag == 0) {
                    date_start = getTime(date);
                } else {
                    date_end = getTime(date);
                }

                // Checks the visible texts rather than the string fields, because the custom
                // option clears only the texts, while stale values can remain in date_start or
                // date_end.
                if (!TextUtils.isEmpty(mStartTime.getText().toString()) && !TextUtils.isEmpty(mEndTime.getText().toString())) {
                    mCustom.setVisibility(View.VISIBLE);
                    time.setVisibility(View.GONE);
                    mathTime(date_start, date_end);
                    type = "random_day";


                    // A start after the end gives a negative count: a toast is shown and nothing
                    // is requested. A same-day range gives 0 and is accepted.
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
     * Formats with yyyy-MM-dd, the pattern that mathTime parses, so picked dates round-trip.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Only onSucceed acts; start, failure and finish callbacks leave the list and views unchanged.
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
                    JSONObject json;
                    try {
                        json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        // The integer code is compared as text, so only exactly 200 counts as
                        // success.
                        if ("200".equals("" + code)) {
                            String obj = json.getString("datas");

                            Type listType = new TypeToken<List<TotalPriceBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<TotalPriceBean> list = gson.fromJson(obj, listType);
                            // Gson returns null for a null or empty "datas" string, so an empty
                            // list stands in for it here.
                            mList = list != null ? list : new ArrayList<TotalPriceBean>();

                            // The adapter is handed the new list with the same flag 0 used in
                            // initView.
                            adapter.setData(mList,0);
                            adapter.notifyDataSetChanged();


                        } else {
                            // On any other code, datas is expected to be an object holding an
                            // error message. If it is not, the JSONException is caught, its stack
                            // trace is printed and no toast appears.
                            JSONObject jsonObject = new JSONObject(response.get()).getJSONObject("datas");
                            String error = jsonObject.getString("error");

                            ShowToast(error);
                        }
                    } catch (JSONException e) {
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
