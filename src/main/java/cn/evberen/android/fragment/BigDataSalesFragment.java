/*
 * Shows the store's sales statistics in a two-column staggered grid, fetched from a seller data
 * endpoint with type "sales". The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, and sends a yesterday request as soon as its view is built. Preset radio choices
 * request at once, and the custom choice shows the date row and requests with whatever the two
 * fields hold. Tapping a field opens a day picker whose choice is checked against the other field
 * and against today. Every request in this class goes through getSalesNum, and MyListener refills
 * mData, which the adapter shows, or shows an error toast.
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

import de.greenrobot.event.EventBus;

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

/**
 * 描述：大数据-销量统计
 */
public class BigDataSalesFragment extends BaseFragment {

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
     * Handed to the adapter in initView; each reply refills this same list object rather than
     * replacing it.
     */
    private List<StoreSalesBean>mData=new ArrayList<>();
    private ProductAnalysisAdapter adapter;
    private StaggeredGridLayoutManager gridLayoutManager;
    private TimePickerView mPickView;
    private Date date1;
    private Date date2;
    /**
     * date1 and date2 are the candidate start and end days, and date3 is today at midnight; they
     * are used only inside the picker callback.
     */
    private Date date3;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets EventBus deliver Message events to onEvent; onDestroy undoes it before
        // the fragment goes away.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_bigdata_business, container, false);
        // Binding must come before initView, initListener and the first request, since they all
        // use the bound views.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        // The screen opens on yesterday's figures, which matches the yesterday button that onEvent
        // checks.
        getSalesNum("yesterday","","");
        return view;
    }

    private void initView() {
        // Both fields start at today as yyyy-MM-dd, and this is the text the custom choice sends
        // right away.
        String str = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        mCustomStartTime.setText(str);
        mCustomEndTime.setText(str);

        adapter = new ProductAnalysisAdapter(mData);
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void initListener() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Presets hide the custom row; custom shows it and requests at once with both
                // field texts, which are today on first use.
                switch (checkedId) {
                    case R.id.mRBYesterday://昨天
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        getSalesNum("yesterday","","");
                        break;
                    case R.id.mRBWeekday://最近七天
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        getSalesNum("seven_day","","");
                        break;
                    case R.id.mRBMonth://最近三十天
                        mLinearLayoutCustom.setVisibility(View.GONE);
                        getSalesNum("thirty_day","","");
                        break;
                    case R.id.mRBCustom://自定义
                        mLinearLayoutCustom.setVisibility(View.VISIBLE);
                        getSalesNum("random_day",mCustomStartTime.getText().toString(),mCustomEndTime.getText().toString());
                        break;
                }
            }
        });

        mCustomStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 means the start field; any other value, here 1, means the end field.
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

    //自定义-时间选择框
    private void setTimePickerView(final int flag) {
        // A new picker is built for each tap and opens on today.
        mPickView =new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        mPickView.setTime(new Date());
        mPickView.setCancelable(true);
        mPickView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String s=getTime(date);
                SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The picked day stands in for the side named by flag, and the other side
                    // comes from its field, so the pair can be checked before anything is written.
                    if(flag==0){
                        date1=df.parse(s);
                        date2=df.parse(mCustomEndTime.getText().toString());
                    }else{
                        date1=df.parse(mCustomStartTime.getText().toString());
                        date2=df.parse(s);
                    }
                    Date curDate = new Date(System.currentTimeMillis());
                    String str = df.format(curDate);
                    // Formatting today and parsing it back leaves midnight, so picking today
                    // passes and picking tomorrow fails the second check.
                    date3 = df.parse(str);
                    // Example: end shows today and the user picks tomorrow as the start; date1 is
                    // greater than date2, so the first toast shows and nothing changes.
                    if(date1.getTime()>date2.getTime()){
                        ShowToast("开始时间不能大于结束时间");
                    }else{
                        if(date2.getTime()>date3.getTime() || date1.getTime()>date3.getTime()){
                            ShowToast("选择时间不能大于今天");
                        }else{
                            // The field is written only after both checks pass, so a refused pick
                            // leaves the old text.
                            if(flag==0){
                                mCustomStartTime.setText(getTime(date));
                            }else{
                                mCustomEndTime.setText(getTime(date));
                            }
                            getSalesNum("random_day",mCustomStartTime.getText().toString(),mCustomEndTime.getText().toString());
                            mLinearLayoutCustom.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
        mPickView.show();
    }

    /**
     * Builds a new formatter on each call; its yyyy-MM-dd output is what the picker callback
     * parses and what the request sends.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /*******************************数据销售情况******************************/
    private void getSalesNum(String data_type,String date_start,String date_end) {
        // The loading dialog is closed in onSucceed and in onFailed.
        ToastUtil.showLodingDialog(getActivity(), getActivity().getString(R.string.please_wait));
        // POSTs with the store key; type "sales" selects the statistic and data_type the range.
        Request<String> request = NoHttp.createStringRequest("https://www.shop-api.example/new/mobile/index.php?act=seller_data&op=data_count", RequestMethod.POST);
        request.addHeader("androidApi","3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("data_type",data_type);//"yesterday","seven_day","thirty_day","random_day"
        request.add("type","sales");
        // Dates are added only when both are non-empty; presets pass empty strings.
        if (!TextUtils.isEmpty(date_start) && !TextUtils.isEmpty(date_end)) {
            request.add("date_start", date_start);
            request.add("date_end", date_end);
        }
        // The id 0 matches the only case handled in onSucceed.
        MyShopApplication.getNohttps().add(0, request, new MyListener());
    }

    /**
     * 销量统计-网络请求回调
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
                        int code = json.getInt("code");
                        // The code is compared as text, so only 200 counts as success; otherwise
                        // datas is read as an object carrying an error message.
                        if (("" + code).equals("200")) {
                            String obj = json.getString("datas");
                            // The TypeToken keeps the list's element type for Gson.
                            Type listType = new TypeToken<List<StoreSalesBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            List<StoreSalesBean>list=gson.fromJson(obj,listType);
                            // Refilling in place keeps the list object the adapter was given, and
                            // notifyDataSetChanged redraws it.
                            mData.clear();
                            mData.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            JSONObject jsonObject = new JSONObject(response.get()).getJSONObject("datas");
                            ToastUtils.showToast(getActivity(), jsonObject.getString("error"));
                        }
                    } catch (JSONException e) {
                        // On a JSON error the trace is printed and the grid keeps its old rows.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Closes the dialog, then tells the user the request failed; the grid keeps its
            // previous rows.
            ToastUtil.dissMissDialog();
            ToastUtils.showToast(getActivity(), "请求失败");
        }

        @Override
        public void onFinish(int what) {
        }
    }

    /**
     * Reacts only to a Message whose type equals the sales label.
     */
    public void onEvent(Message event) {
        String type = event.getType();
        if ("销量".equals(type)){
            // If yesterday was not checked, this fires the radio listener, which sends a yesterday
            // request too, so two identical requests go out; if it was checked, only the next line
            // requests.
            mRBYesterday.setChecked(true);
            getSalesNum("yesterday","","");
        }
    }
}
