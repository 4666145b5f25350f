/*
 * Shows a seller's order totals for a chosen period and reloads them when the period changes. A
 * popup offers today, yesterday, the last seven days or a custom range, and each choice calls
 * getTotal with a period keyword. The custom range uses two date pickers and sends a request only
 * once both dates are set and the start is not after the end. Replies come back through
 * MyListener, which parses the data list into mList and refreshes the shared adapter. date_start,
 * date_end, date_num and type are shared between the picker callbacks and getTotal.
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

public class OrderQuantityFragment extends BaseFragment {
    @BindView(R.id.mCustom)
    TextView mCustom;
    @BindView(R.id.mSettingDate)
    ImageView mSettingDate;
    @BindView(R.id.mListView)
    ListView mListView;
    private OrderQuantityAdapter adapter;
    private List<TotalPriceBean> mList;
    /**
     * Serves both as the request's "what" id, which MyListener switches on, and as the mode passed
     * to the adapter.
     */
    private static final int TOTAL = 0x00;
    private PopupWindowHelper popupWindowHelper;
    @BindView(R.id.mStartTime)
    TextView mStartTime;
    @BindView(R.id.mEndTime)
    TextView mEndTime;
    private TimePickerView mTimePVStart;
    /**
     * Set by the picker callback as "yyyy-MM-dd" text, and sent only when type is "random_day".
     */
    private String date_start;
    private String date_end;
    /**
     * Whole days from start to end, set by mathTime; a negative value means the start is after the
     * end.
     */
    private long date_num;
    @BindView(com.xgkp.android.R.id.time)
    AutoRelativeLayout time;
    /**
     * Period keyword of the last selection, sent as the "type" parameter.
     */
    private String type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // against the container.
        View v= inflater.inflate( R.layout.fragment_order_quantity,null);
        ButterKnife.bind(this,v);
        initView();
        initListener();

        // The screen opens on today's figures, matching the label set in initView.
        getTotal("today");
        return v;
    }

    private void initView() {
        mCustom.setText("今天");
        mList = new ArrayList<>();
        // mList starts empty, so the list is blank until the first reply arrives.
        adapter=new OrderQuantityAdapter(getActivity(),mList,TOTAL);
        mListView.setAdapter(adapter);



    }

    /**
     * Builds a POST for the totals of period t and queues it on the application's shared request
     * queue. The reply is handled asynchronously by MyListener on the TOTAL id.
     */
    private void getTotal(String t){
        Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=seller_data&op=total", RequestMethod.POST);
        request.addHeader("androidApi","3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("type",t);
        request.add("order","num");
        request.add("action","total_order");
        // Only the custom range sends dates. date_num counts the gap between the dates, so one is
        // added to include both ends: the same start and end day gives 0 and is sent as 1.
        if("random_day".equals(t)){
            request.add("date_start",date_start);
            request.add("date_end",date_end);
            request.add("date_num",date_num+1);
        }

        MyShopApplication.getNohttps().add(TOTAL,request,new MyListener());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Wires the period popup and the two date fields. The three fixed periods hide the range row,
     * set the label and reload at once. The custom choice only prepares the range row.
     */
    private void  initListener(){
        //图片点击事件  今天 昨天 最近7天 自定义
        mSettingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup view and its helper are rebuilt on every tap, so each listener below
                // closes over the current popupWindowHelper.
                View v= LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_big_data,null);
                popupWindowHelper=new PopupWindowHelper(v);
                //popupWindow显示
                popupWindowHelper.showAsDropDown(mSettingDate,0,0);
                TextView tod= (TextView) v.findViewById(R.id.mToday);
                TextView yex= (TextView) v.findViewById(R.id.mYesterday);
                TextView ser= (TextView) v.findViewById(R.id.mRecentDay);
                TextView cus= (TextView) v.findViewById(R.id.mCustom);
                //今日点击事件
                tod.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        time.setVisibility(View.GONE);
                        mCustom.setVisibility(View.VISIBLE);
                        mCustom.setText("今天");
                        popupWindowHelper.dismiss();
                        type="today";
                        getTotal(type);
                    }
                });
                //昨日点击事件
                yex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        time.setVisibility(View.GONE);
                        mCustom.setVisibility(View.VISIBLE);
                        mCustom.setText("昨天");
                        popupWindowHelper.dismiss();
                        type="yesterday";
                        getTotal(type);
                    }
                });
                //最近一周
                ser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        time.setVisibility(View.GONE);
                        mCustom.setVisibility(View.VISIBLE);
                        mCustom.setText("最近7天");
                        popupWindowHelper.dismiss();
                        type="seven_day";
                        getTotal(type);
                    }
                });
                //自定义
                cus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears both date texts so that the both-filled check in the picker
                        // callback waits for two fresh picks. The list is emptied so no old
                        // figures show under the new range.
                        mCustom.setVisibility(View.GONE);
                        time.setVisibility(View.VISIBLE);
                        mStartTime.setText("");
                        mEndTime.setText("");
                        mStartTime.setHint("请选择");
                        mEndTime.setHint("请选择");
                        popupWindowHelper.dismiss();
                        mList.clear();
                        adapter.setData(mList,TOTAL);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        //自定义时间选择  开始及结束
        mStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new picker is built on each tap; flag 0 stores the pick as the start date and
                // any other value stores it as the end date.
                setTimePickerView(mStartTime, 0);
                mTimePVStart.show();
            }
        });

        mEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTimePickerView(mEndTime, 1);
                mTimePVStart.show();
            }
        });
    }

    /**
     * Creates a year-month-day picker preset to the current date. Its callback writes the
     * formatted pick into the tapped field and into date_start or date_end.
     */
    private void setTimePickerView(final TextView text, final int i) {
        //控件
        mTimePVStart = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        mTimePVStart.setTime(new Date());
        mTimePVStart.setTitle("请选择查询时间");
        mTimePVStart.setCancelable(true);
        mTimePVStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                //赋值
                text.setText(getTime(date));
                if (i == 0) {
                    date_start = getTime(date);
                } else {
                    date_end = getTime(date);
                }
                // Runs only once both fields show text, which is checked on every pick, so the
                // request follows the second date whichever field is filled last.
                if (!TextUtils.isEmpty(mStartTime.getText().toString()) && !TextUtils.isEmpty(mEndTime.getText().toString())) {
                    mCustom.setVisibility(View.VISIBLE);
                    time.setVisibility(View.GONE);
                    mathTime(date_start, date_end);
                    type = "random_day";
                        // For example, a start three days after the end gives -3, which shows a
                        // message and sends no request. Note that the label row is shown again in
                        // both cases.
                        if(date_num<0){
                            ShowToast("开始时间不能大于结束时间");
                        }else{
                            mCustom.setText(date_start+"  至  "+date_end);
                        getTotal(type);
                    }

                }
            }
        });
    }

    //开始和结束时间相减
    public void mathTime(String time1, String time2) {
        // Parses both strings as "yyyy-MM-dd" and stores the difference in date_num, truncated to
        // whole days. If parsing throws, the exception is swallowed and date_num keeps its
        // previous value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null, date2 = null;
        try {
            date1 = sdf.parse(time1);
            date2 = sdf.parse(time2);
            long time_sub = date2.getTime() - date1.getTime();
            long dayMill = (long) (60 * 60 * 1000 * 24);//一天的时间
            // Dividing by the milliseconds in a day, for example, turns a gap of 172800000 ms into
            // 2.
            date_num = time_sub / dayMill;

        } catch (Exception e) {

        }

    }


    /**
     * Formats a date as "yyyy-MM-dd", which is the form mathTime parses back and the form sent in
     * the request.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 刷新数据
     */
    private class MyListener implements OnResponseListener<String> {


        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // Only the TOTAL id is handled; replies with any other id are ignored.
            switch (what) {
                case TOTAL:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject p = new JSONObject(response.get());
                        int code = p.getInt("code");
                        // The numeric code is turned into a string before the comparison, which
                        // amounts to checking code == 200.
                        if ("200".equals(code + "")) {
                            String json = p.getString("datas");
                            Type listType = new TypeToken<List<TotalPriceBean>>() {
                            }.getType();
                            Gson gson = new Gson();

                            List<TotalPriceBean> list = gson.fromJson(json, listType);
                            // A null parse result, as with a JSON null datas, becomes an empty
                            // list so the adapter always gets a non-null list.
                            mList = list != null ? list : new ArrayList<TotalPriceBean>();
                            adapter.setData(mList,TOTAL);
                            adapter.notifyDataSetChanged();
                        }else{
                            // On any other code, "datas" is read as an object with an "error"
                            // field, which is shown as a toast. A JSONException from either branch
                            // is only printed.
                            JSONObject e=new JSONObject(response.get());
                            JSONObject o = e.getJSONObject("datas");
                            String error = o.getString("error");
                            ShowToast(error);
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
