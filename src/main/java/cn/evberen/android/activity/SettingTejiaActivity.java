/*
 * Lets a store set, change or cancel a special discount on one goods item. onCreate reads the
 * goods id, a category value and the current discount from the intent. A zero discount means
 * create mode with the cancel button hidden; any other value means edit mode, which fetches the
 * saved discount and dates to fill the form. Date fields are filled by pickers as yyyy-MM-dd text,
 * and the submit button checks the form before it calls the insert or update request, while cancel
 * calls delete. Each request closes the screen only when its reply data is "success".
 */
package cn.evberen.android.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.DiscoutBena;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.JUtils;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class SettingTejiaActivity extends BaseActivity {


    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.r)
    TextView r;
    @BindView(R.id.discout)
    EditText discout;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.btnNext)
    TextView btnNext;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
private int goodsid=0;
    private int firstleumu=0;
    /**
     * Zero selects create mode in onCreate and again picks insert instead of update at submit
     * time.
     */
    private double discounts=0.0;
    private SimpleDateFormat format;
    /**
     * Holds the detail request started by getData in edit mode.
     */
    private RequestTask<DiscoutBena> mRequestUpdates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_tejia);
        ButterKnife.bind(this);
        // Missing extras fall back to 0, so an intent without "discount" opens the screen in
        // create mode.
        goodsid = getIntent().getIntExtra("goodsid",0);
        firstleumu=getIntent().getIntExtra("firstleimu",0);
        discounts=getIntent().getDoubleExtra("discount",0);
        // Create mode has nothing to delete, so the cancel button is removed from the layout.
        if(discounts==0) {
            mTitleName.setText("设置特价商品");
            DebugUtils.printLogD(discounts+"/折扣");

            btnCancel.setVisibility(View.GONE);
        }else  if(discounts!=0.0){
            mTitleName.setText("修改特价商品");
            DebugUtils.printLogD(discounts+"/折扣");
            // Fills the discount and both date fields from the server so the user edits the saved
            // values.
            getData(goodsid);//拿到优惠详情
        }

        // The picker listeners registered here read cal, which getDate sets on the next line; they
        // only run on a later click, by which time cal is set.
        initOnclick();
        getDate();
        // Same yyyy-MM-dd shape as the picker text, so prefilled dates pass the same
        // dash-stripping comparisons at submit.
        format = new SimpleDateFormat("yyyy-MM-dd");
    }
    /**
     * Taken once in getDate; both pickers open on this date and nowtTime is built from it.
     */
    private Calendar cal;
    private int year;
    private int month;
    private int day;
    private String nowtTime;

    /**
     * Builds today's date as yyyyMMdd, so that 5 March 2024 gives "20240305". The submit check
     * compares this text as a number against the picked date with its dashes removed.
     */
    private void getDate(){
        cal =Calendar.getInstance();
        year=cal.get(Calendar.YEAR);
        month=cal.get(Calendar.MONTH);
        day=cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so March arrives as 2 and becomes 3 here.
        int mous=month+1;
        String nowTime=String.format(java.util.Locale.ROOT, "%d%02d%02d", year, mous, day);
        this.nowtTime=nowTime;
    }



    private void initOnclick(){
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             deleteSelrozoXianshiGoods();///取消特价
            }
        });
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on the date held in cal and reports a zero-based month.
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        int mYear = year;
                        int mMonth = month + 1;
                        int mDay = day;
                        // The branches zero-pad month and day so the text is always yyyy-MM-dd,
                        // e.g. year 2024, month 2, day 5 gives "2024-03-05". Without padding,
                        // removing the dashes would give "202435", and the numeric comparisons at
                        // submit would order dates wrongly.
                        if(mMonth<10&&mDay<10){
                            startTime.setText(mYear + "-" + "0"+mMonth + "-"+"0" + mDay);
                        }else  if(mMonth<10&&mDay>=10){
                            startTime.setText(mYear + "-" + "0"+mMonth + "-" + mDay);
                        }else {
                            startTime.setText(mYear + "-" + mMonth + "-" + (mDay < 10 ? "0" + mDay : mDay));
                        }
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        int mYear = year;
                        int mMonth = month + 1;
                        int mDay = day;
                        // Same padding as the start picker; both texts must have equal width for
                        // the start/end comparison at submit.
                        if(mMonth<10&&mDay<10){
                            endTime.setText(mYear + "-" + "0"+mMonth + "-"+"0" + mDay);
                        }else  if(mMonth<10&&mDay>=10){
                            endTime.setText(mYear + "-" + "0"+mMonth + "-" + mDay);
                        }else {
                            endTime.setText(mYear + "-" + mMonth + "-" + (mDay < 10 ? "0" + mDay : mDay));
                        }
                            }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();

            }
        });
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JUtils.closeInputMethod(SettingTejiaActivity.this);
                finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and the first one that fails shows its toast and stops:
                // network, empty discount, discount over 10, empty start, empty end, start before
                // today, start after end. A discount of exactly 10 passes.
                if (NetworkUtils.isConnected(getActivity())) {
                    //特价商品添加
                    NumberFormat.getInstance().setGroupingUsed(false);
                    if (TextUtils.isEmpty(discout.getText().toString())) {
                        ShowToast("请填写折扣");
                    } else if (Double.parseDouble(discout.getText().toString())>10) {
                        ShowToast("折扣力度不得大于10!");
                    } else if (TextUtils.isEmpty(startTime.getText().toString())) {
                        ShowToast("请选择开始时间");
                    } else if (TextUtils.isEmpty(endTime.getText().toString())) {
                        ShowToast("请选择结束时间");
                    }else if(Double.parseDouble(nowtTime.toString().trim()) -Double.parseDouble(startTime.getText().toString().replace("-","").trim())>0){
                        ShowToast("活动起始时间必须大于当前时间");
                    }
                   else if(Double.parseDouble(startTime.getText().toString().replace("-","").trim())>Double.parseDouble(endTime.getText().toString().replace("-","").trim())){
                          ShowToast("活动开始时间不得大于结束时间");
                    } else {
                    // Both paths open a loading dialog that the task's onFinish closes.
                    if (discounts ==0) {
                        ToastUtil.showLodingDialog(getActivity(), "正在提交...");
                        // Sends goods id, discount and category joined by dashes, e.g. 12, 8.5 and
                        // 3 give "12-8.5-3"; the store id text from AppConfig is parsed to int.
                        insertSelrozoXianshi(Integer.parseInt(AppConfig.getStoreId()), goodsid + "-" + discout.getText().toString() + "-" + firstleumu);
                    } else {
                        ToastUtil.showLodingDialog(getActivity(), "正在提交...");
                        // Update sends the discount as a number; the dates are read from the
                        // fields inside the task.
                        updateSelrozoXianshiGoods(goodsid, Double.parseDouble(discout.getText().toString()));
                    }
                }
                } else {
                    ShowToast("网络错误!");
                }
            }
        });
    }








    private RequestTask<String> mRequestInsert;

    //添加特价活动
    public void insertSelrozoXianshi(final int store_id,final String goodsIdStr) {
        // onRequestEnd handles the reply, onFinish closes the dialog, and doInBackground makes the
        // server call.
        mRequestInsert = new RequestTask<String>(this) {

            @Override
            public void onRequestEnd(AppPO<String> result) {
                // The screen closes only when the reply data equals "success".
                if ("success".equals(result.getData())){
                 finish();
                }

            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The loading dialog opened on submit is closed whatever the answer.
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // Date texts are read when the task runs, so they match what passed the checks at
                // submit.
                return ApiManager.getInstance().insertSelrozoXianshi(createRequestBuilder(),store_id, goodsIdStr, startTime.getText().toString(), endTime.getText().toString());
            }

        };
        // Insert and update show an error dialog on failure; delete does not set this.
        mRequestInsert.setShowErrorDialog(true);
        mRequestInsert.execute();
    }

    private RequestTask<String> mRequestDelete;


    //删除单个特价商品
    public void deleteSelrozoXianshiGoods() {
        // Unlike insert and update it overrides no onFinish, matching that the cancel click opens
        // no loading dialog.
        mRequestDelete = new RequestTask<String>(this) {

            @Override
            public void onRequestEnd(AppPO<String> result) {
                if ("success".equals(result.getData())){
                    finish();
                }

            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // Deletes by the goods id from the intent and the store id from AppConfig.
                return ApiManager.getInstance().deleteSelrozoXianshiGoods(createRequestBuilder(), goodsid, Integer.parseInt(AppConfig.getStoreId()));
            }

        };
        mRequestDelete.execute();
    }


    private RequestTask<String> mRequestUpdate;

    //修改单个特价商品
    public void updateSelrozoXianshiGoods(final int goodsids, final double price_discount) {
        mRequestUpdate = new RequestTask<String>(this) {

            @Override
            public void onRequestEnd(AppPO<String> result) {
                if ("success".equals(result.getData())){
                    finish();

                }

            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // The loading dialog opened on submit is closed whatever the answer.
                ToastUtil.dissMissDialog();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateSelrozoXianshiGoods(createRequestBuilder(), goodsids, price_discount, startTime.getText().toString(), endTime.getText().toString());
            }

        };
        mRequestUpdate.setShowErrorDialog(true);
        mRequestUpdate.execute();
    }


    public void getData(final int goodsids) {

        mRequestUpdates = new RequestTask<DiscoutBena>(this) {
            @Override
            public void onRequestEnd(AppPO<DiscoutBena> result) {
                // With no data the form keeps its empty fields.
                if(result.getData()!=null) {

                    // A zero discount is not shown, leaving the field empty so the empty-discount
                    // check still applies.
                    if(result.getData().getPrice_discount()!=0.0){

                        discout.setText(""+result.getData().getPrice_discount());
                    }
                    // start_time and end_time are taken as seconds; multiplying by 1000L gives
                    // milliseconds in long arithmetic for Date, then format turns them into the
                    // picker's yyyy-MM-dd text.
                    startTime.setText(format.format(new Date(result.getData().getStart_time()*1000L)));
                    endTime.setText(format.format(new Date(result.getData().getEnd_time()*1000L)));
                }
            }

            @Override
            public AppPO<DiscoutBena> doInBackground(Object... params) throws Exception {
                // Fetches the saved discount of one goods item by its id.
                return ApiManager.getInstance().getDiscount(createRequestBuilder(),goodsids);
            }

        };
        mRequestUpdates.execute();
    }

}
