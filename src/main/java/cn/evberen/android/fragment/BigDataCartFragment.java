/*
 * Shows cart statistics for a store as a two-column grid, reloading it whenever the user picks a
 * period. A radio group chooses yesterday, seven days or thirty days, each of which posts a
 * request at once. The custom option instead reveals two date fields, and a date picker posts a
 * request after it checks the range. Every request goes through getSalesNum with request id 0.
 * MyListener parses the JSON reply into the shared mData list that the adapter displays, and an
 * external Message event resets the period to yesterday.
 */
package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.ProductAnalysisAdapter;
import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.StoreSalesBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.ToastUtils;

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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BigDataCartFragment extends BaseFragment {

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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mCustomStartTime)
    TextView mCustomStartTime;
    @BindView(R.id.mCustomEndTime)
    TextView mCustomEndTime;
    @BindView(R.id.mLinearLayoutCustom)
    AutoLinearLayout mLinearLayoutCustom;

    /**
     * Backing list for the adapter: it starts empty and is replaced in place only by the response
     * handler, so the adapter keeps referencing the same list object.
     */
    private List<StoreSalesBean> mData = new ArrayList<>();
    private ProductAnalysisAdapter adapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    private TimePickerView mPickView;
    /**
     * Scratch values used only inside the picker callback: the candidate start, the candidate end
     * and today truncated to midnight.
     */
    private Date date1;
    private Date date2;
    private Date date3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bigdata_business, container, false);
        ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    /**
     * Both date fields start at today, so the first pick of either date is compared against a
     * valid opposite bound.
     */
    private void initView() {
        String str = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));//获取当前时间
        mCustomStartTime.setText(str);
        mCustomEndTime.setText(str);

        // The adapter is built on mData itself, which is why the response handler clears and
        // refills that list rather than assigning a new one.
        adapter = new ProductAnalysisAdapter(mData);
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // The three fixed periods hide the custom row and request immediately with empty
                // dates, so getSalesNum sends no date_start or date_end for them.
                switch (checkId) {
                    case R.id.mRBYesterday:
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        getSalesNum("yesterday", "", "");
                        break;
                    case R.id.mRBWeekday:
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        getSalesNum("seven_day", "", "");
                        break;
                    case R.id.mRBMonth:
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        getSalesNum("thirty_day", "", "");
                        break;
                    // Choosing custom only shows the date row; no request is sent until a date is
                    // picked and passes the range checks.
                    case R.id.mRBCustom:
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

    /**
     * flag 0 edits the start date and 1 the end date; a new picker is built on every click and
     * always opens on today, not on the field's current text.
     */
    private void setTimePickerView(final int flag) {
        mPickView = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        mPickView.setTime(new Date());
        mPickView.setCancelable(true);
        mPickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String s = getTime(date);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The picked date replaces one bound and the other is read back from its
                    // TextView, which holds the same yyyy-MM-dd text that getTime writes, so the
                    // parse round-trips.
                    if (flag == 0) {
                        date1 = df.parse(s);
                        date2 = df.parse(mCustomEndTime.getText().toString());
                    } else {
                        date1 = df.parse(mCustomStartTime.getText().toString());
                        date2 = df.parse(s);
                    }
                    // Formatting and re-parsing the current time drops the time of day, so a pick
                    // of today (midnight) compares equal to date3 and is accepted.
                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    String str = df.format(curDate);
                    date3 = df.parse(str);
                    // An inverted range is rejected with a toast and leaves both fields unchanged;
                    // for example, picking an end date one day before the current start date fails
                    // here.
                    if (date1.getTime() > date2.getTime()) {
                        ShowToast("开始时间不能大于结束时间");
                    } else if (date2.getTime() <= date3.getTime() && date1.getTime() <= date3.getTime()) {
                        if (flag == 0) {
                            mCustomStartTime.setText(getTime(date));
                        } else {
                            mCustomEndTime.setText(getTime(date));
                        }
                        // The field text is updated before this call, so the request carries the
                        // newly picked bound and the unchanged other bound.
                        getSalesNum("random_day", mCustomStartTime.getText().toString(), mCustomEndTime.getText().toString());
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
     * Uses the same pattern as the parsing above; changing one without the other would make the
     * range check throw ParseException, which is only printed.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Shows a blocking loading dialog that only MyListener's onSucceed or onFailed dismisses, then
     * posts a form request with the store key, the period type and the cart type.
     */
    private void getSalesNum(String data_type, String date_start, String date_end) {
        ToastUtil.showLodingDialog(getActivity(), getActivity().getString(R.string.please_wait));
        Request<String> request;
        request = NoHttp.createStringRequest("https://www.shop-api.example/new/mobile/index.php?act=seller_data&op=data_count", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("data_type", data_type);
        request.add("type", "cart");
        // Dates are sent only when both are non-empty, which holds for the custom range but not
        // for the three fixed periods.
        if (!TextUtils.isEmpty(date_start) && !TextUtils.isEmpty(date_end)) {
            request.add("date_start", date_start);
            request.add("date_end", date_end);
        }
        // Request id 0 selects the only branch in onSucceed that handles a reply; any other id
        // would be ignored.
        MyShopApplication.getNohttps().add(0, request, new MyListener());
    }

    //接收订阅
    public void onEvent(Message event) {
        if ("加入购物车".equals(event.getType())) {
            mRBYesterday.setChecked(true);
            getSalesNum("yesterday", "", "");
        }
    }

    /**
     * Handles replies for every request this fragment posts; results are applied directly to mData
     * and the adapter.
     */
    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            // The dialog is dismissed first, so it closes even when parsing below fails.
            ToastUtil.dissMissDialog();
            switch (what) {
                case 0:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        // The integer code is compared as text; on 200 the datas field holds a
                        // JSON array of sales beans.
                        if ("200".equals("" + code)) {
                            String obj = json.getString("datas");
                            Type listType = new TypeToken<List<StoreSalesBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<StoreSalesBean> list = gson.fromJson(obj, listType);
                            // The list is cleared and refilled in place; an empty array from the
                            // server empties the grid.
                            mData.clear();
                            mData.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Any other code is expected to carry an object in datas with an error
                            // message, which is shown as a toast; a missing field throws
                            // JSONException and is only logged.
                            JSONObject jsonObject = new JSONObject(response.get()).getJSONObject("datas");
                            ToastUtils.showToast(getActivity(), jsonObject.getString("error"));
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
            // Network failure only closes the dialog and leaves the previous data on screen.
            ToastUtil.dissMissDialog();
        }

        @Override
        public void onFinish(int what) {
        }
    }
}
