/*
 * Loads the current store's settings from the server, shows them in editable fields, and posts the
 * edited values back. onCreate binds the views, clears a few SharedPreferences keys, wires the
 * listeners and then starts the fetch. When the fetch returns, inidata fills the fields, and
 * getListTimeByGson turns the run_time JSON into the parallel lists beginTime, endTime and list. A
 * handler message then builds the TimeAdapter from those lists. The save button checks the fields,
 * turns the time slots into a JSON array string and a semicolon-separated text, and sends both
 * through createMall. A new store name is accepted only after the server approves it through
 * isMall. The free-shipping rows live in two LinearLayouts whose heights are animated at 35dp per
 * row.
 */
package cn.evberen.android.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.PackageMallList;
import cn.evberen.android.bean.SelectAddressEven;
import cn.evberen.android.bean.StoreSettingBean;
import cn.evberen.android.bean.TimeBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.CommonUtil;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.Mydialog;
import cn.evberen.android.util.ReminderDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class MyStoreSettingActivity extends BaseAct {
    private View back;
    private TextView title;
    private TextView mright;
    private EditText fenleiname;
    /**
     * Dialog for editing the store name; fenleiname, poptitle, popOk and popCancel are looked up
     * inside it in initViews.
     */
    private Mydialog popaddfenlei;
    /**
     * Replaced with a new picker on every time-label tap by setTimePickerView; the adapter's
     * listeners then show it.
     */
    private TimePickerView mTimePVStart;
    private TimePickerView mTimePVend;
    private View popCancel;
    private TextView poptitle;
    private View popOk;
    @BindView(R.id.storename)
    TextView storename;
    @BindView(R.id.storelocal)
    TextView storelocal;
    @BindView(R.id.storelocaldetail)
    EditText storelocaldetail;
    @BindView(R.id.storephone)
    EditText storephone;
    @BindView(R.id.realname)
    EditText realname;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.tuijianren)
    EditText tuijianren;
    @BindView(R.id.leimu)
    TextView leimu;
    @BindView(R.id.guige)
    TextView guige;
    @BindView(R.id.renzheng)
    TextView renzheng;
    @BindView(R.id.check_yuyue)
    CheckBox checkYuyue;
    @BindView(R.id.re)
    TextView re;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.views)
    RelativeLayout views;
    private RequestTask<StoreSettingBean> mRequestGoods;
    /**
     * Holds the settings from the last successful fetch. createMall reads store_id from it, the
     * certification screen gets the whole object, and the spec screen gets gc_id from it.
     */
    private StoreSettingBean storeBean;
    /**
     * Shared by isMall and createMall; each call replaces the task it held before.
     */
    private RequestTask<String> mRequestCartClears;

    /**
     * Returns a 24-hour hour and minute; for example, 9:05 pm gives "21:05". Both the slot lists
     * and the row labels use this format.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * Built anew each time the handler handles message 1; the row click listeners use it to
     * refresh the list.
     */
    private TimeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews and initOnclick, because both attach listeners to the
        // bound views.
        ButterKnife.bind(this);
        initStatusBar(1);
        initViews();
        // These keys are cleared so that onRestart replaces the category or area label only when
        // another screen has stored a new value during this visit.
        SpSave("labelName", "");
        SpSave("labelsid", "");
        SpSave("storeAdname", "");
        initOnclick();
        // The fetch runs last, so every field it fills already exists and has its listeners.
        selectSelrozoStoreByOnlyId();
    }

    /**
     * Shows the loading dialog and fetches the settings in doInBackground. onRequestEnd fills the
     * screen only when data came back, and onFinish dismisses the loading dialog.
     */
    public void selectSelrozoStoreByOnlyId() {
        LoadingDialog.Builder.getBuilder().setMessage("").show(this);
        RequestTask<StoreSettingBean> mRequestStore = new RequestTask<StoreSettingBean>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<StoreSettingBean> po) {
                ToastUtil.dissMissDialog();
                storeBean = po.getData();
                if (storeBean != null) {
                    inidata();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();
            }

            @Override
            public AppPO<StoreSettingBean> doInBackground(Object... param) throws Exception {
                return ApiManager.getInstance().selectStoreSettingByOnlyId(createRequestBuilder(), AppConfig.getStoreId());
            }
        };
        mRequestStore.execute();
    }

    /**
     * Copies the fetched settings into the views and rebuilds the time-slot state from run_time.
     */
    private void inidata() {
        // Pre-fills the name dialog, so it opens with the current name.
        fenleiname.setText(storeBean.getStore_name());
        storename.setText(storeBean.getStore_name());
        storephone.setText(storeBean.getBusiness_phone());
        mobile.setText(storeBean.getStore_phone());
        storelocal.setText(storeBean.getArea_info());
        // A null or empty address shows as an empty field.
        storelocaldetail.setText(TextUtils.isEmpty(storeBean.getStore_address()) ? "" : storeBean.getStore_address());
        realname.setText(storeBean.getSeller_name());
        // The category shows as the two names joined by "-".
        leimu.setText(storeBean.getGc_Name() + "-" + storeBean.getSc_name());
        // The save handler reads these keys back with Integer.parseInt, so they have to hold the
        // numeric ids.
        SpSave("labelgcid", storeBean.getGc_id() + "");
        SpSave("labelsid", storeBean.getSc_id() + "");
        getListTimeByGson(storeBean.getRun_time());
        // Qualification codes 0 to 3 each select a status label; any other value leaves the text
        // as it is in the layout.
        if (storeBean.getQualification() == 0) {
            renzheng.setText("未认证");
        }
        if (storeBean.getQualification() == 1) {
            renzheng.setText("已认证");
        }
        if (storeBean.getQualification() == 2) {
            renzheng.setText("待审核");
        }
        if (storeBean.getQualification() == 3) {
            renzheng.setText("不通过");
        }
    }

    List<cn.evberen.android.bean.Message> mPostageList = new ArrayList<>();

    private void initOnclick() {
        renzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The certification screen receives the whole settings object as a Serializable
                // under "mystore".
                Intent s = new Intent(getContext(), CertificationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mystore", storeBean);
                s.putExtras(bundle);
                startActivity(s);
            }
        });
        guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent s = new Intent(getContext(), GuigeManageActivity.class);
                s.putExtra("gcid", storeBean.getGc_id());
                startActivity(s);
            }
        });
        // Shows a read-only explanation dialog; its confirm button has no listener, so tapping it
        // only closes the dialog.
        mInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderDialog.Builder.newBuilder()
                        .setTitle("商家包邮说明")
                        .setMessage("1、“商家包邮”是指用户在店内消费满多少元即享受免配送费优惠;\n" +
                                "2、满包金额和包邮范围商家自定,包邮范围至少1公里起;\n" +
                                "3、“全包邮”是指在用户消费满足了商家设定的包邮条件后，所优惠的订单运费由商家全部承担;\n" +
                                "4、“半包邮”是指在用户消费满足了商家设定的包邮条件后，所优惠的订单运费由用户和商家各承担一半。")
                        .setTxtSubmit("确定", null)
                        .createDialog(getContext())
                        .show();
            }
        });

        // Full-shipping mode: sets halfPackage to 0, marks this icon as selected, and creates a
        // first row if the list is empty. It then expands this list and collapses the
        // half-shipping list to zero height.
        package_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                halfPackage = 0;
                setSelect(package_mail);
                if (mLinearLayout.getChildCount() == 0) {
                    addViewItem(null, mLinearLayout);
                }
                openAnimation(mLinearLayout);
                closeAnimation(half_package_mail_linearLayout, 0);
            }
        });
        // Half-shipping mode: the mirror image of the handler above, with halfPackage set to 1 and
        // the roles of the two lists swapped.
        half_package_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                halfPackage = 1;
                setSelect(half_package_mail);
                if (half_package_mail_linearLayout.getChildCount() == 0) {
                    addViewItem(null, half_package_mail_linearLayout);
                }
                openAnimation(half_package_mail_linearLayout);
                closeAnimation(mLinearLayout, 0);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        // When the user comes back from another screen, any category or area name that was stored
        // in preferences replaces the label shown.
        super.onRestart();
        if (!TextUtils.isEmpty(getSp("labelName"))) {
            leimu.setText(getSp("labelName"));
        }
        if (!TextUtils.isEmpty(getSp("storeAdname"))) {
            storelocal.setText(getSp("storeAdname"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.mystoresetting;
    }

    @Override
    protected void initView() {
        // Registers for events here; onEventMainThread receives them and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Ignores the event's content and reads the label from the storeAdname preference, so that
     * preference must hold the new name by the time the event is posted.
     */
    public void onEventMainThread(SelectAddressEven CityChangeEven) {
        storelocal.setText(getSp("storeAdname"));
    }

    /**
     * Sets up the title bar, the name dialog and every click listener except those in initOnclick.
     */
    private void initViews() {
        popaddfenlei = new Mydialog(getContext(), 1);
        popaddfenlei.setContentView(R.layout.add_fenlei);
        mright = (TextView) findViewById(R.id.mRightEdit);
        mright.setText("保存");
        back = findViewById(R.id.back);
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText("店铺设置");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        poptitle = (TextView) popaddfenlei.findViewById(R.id.poptitle);
        poptitle.setText("店铺名称");
        popCancel = popaddfenlei.findViewById(R.id.dimissDialog);
        popOk = popaddfenlei.findViewById(R.id.ok);
        fenleiname = (EditText) popaddfenlei.findViewById(R.id.fenleiname);
        storelocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.alertLocal(getContext());
            }
        });
        storename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popaddfenlei.show();
            }
        });
        leimu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The new name is checked on the server through isMall before it is shown. storename is
        // updated in onRequestEnd only when the check succeeds.
        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty name shows a toast and leaves the dialog open.
                if (TextUtils.isEmpty(fenleiname.getText())) {
                    ToastUtil.showToast(getContext(), "请输入店名");
                } else {
                    isMall(fenleiname.getText().toString());

                }
            }
        });
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popaddfenlei.dismiss();
            }
        });

        // The save action. It runs only if this is not a fast double click and the required fields
        // are filled.
        mright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastDoubleClick()) {
                    // Every slot needs both a begin and an end time, so the two lists must be the
                    // same length and not empty.
                    if (!TextUtils.isEmpty(storename.getText().toString())
                            && !TextUtils.isEmpty(leimu.getText().toString()) &&
                            !TextUtils.isEmpty(mobile.getText().toString()) &&
                            !TextUtils.isEmpty(storephone.getText().toString()) &&
                            !TextUtils.isEmpty(realname.getText().toString())
                            && beginTime.size() != 0 && endTime.size() != 0 && beginTime.size() == endTime.size()) {
                        //设置包邮参数
                        String packageMallPriceStr = "";
                        String packageMallDisStr = "";
                        // The accumulators are reset, so a second save does not append to the
                        // result of an earlier one.
                        mPostageList.clear();
                        runtime = "";
                        rungtime_Str = "";
                        // Each slot is compared as an integer with the colon removed; for example,
                        // "08:30" becomes 830 and "17:00" becomes 1700.
                        for (int i = 0; i < beginTime.size(); i++) {
                            // When both times are "00:00", the slot is treated as the whole day
                            // and saved as begin through "24:00:00".
                            if (Integer.parseInt(beginTime.get(i).replace(":", "")) == 000
                                    && Integer.parseInt(endTime.get(i).replace(":", "")) == 000) {
                                rungtime_Str += beginTime.get(i) + ":00" + "-" + "24:00:00" + ";";
                                // Only the first object goes in without a leading comma, so the
                                // joined objects form a valid JSON array body.
                                if (i == 0) {
                                    runtime += "{" + "\"beginTime\":" + "\"" + beginTime.get(i) + ":00" + "\"" + "," + " \"endTime\"" + ": " + "\"" + "24:00:00" + "\"" + "}";
                                } else {
                                    runtime += " , " + "{" + "\"beginTime\":" + "\"" + beginTime.get(i) + ":00" + "\"" + "," + " \"endTime\"" + ": " + "\"" + "24:00:00" + "\"" + "}";
                                }
                            } else if ("0000" == beginTime.get(i).replace(":", "") && beginTime.get(i).replace(":", "") == endTime.get(i).replace(":", "")) {
                                rungtime_Str += beginTime.get(i) + ":00" + "-" + "24:00:00" + ";";
                                if (i == 0) {
                                    runtime += "{" + "\"beginTime\":" + "\"" + beginTime.get(i) + ":00" + "\"" + "," + " \"endTime\"" + ": " + "\"" + "24:00:00" + "\"" + "}";
                                } else {
                                    runtime += " , " + "{" + "\"beginTime\":" + "\"" + beginTime.get(i) + ":00" + "\"" + "," + " \"endTime\"" + ": " + "\"" + "24:00:00" + "\"" + "}";
                                }
                            } else if (Integer.parseInt(beginTime.get(i).replace(":", "")) < Integer.parseInt(endTime.get(i).replace(":", ""))) {
                                rungtime_Str += beginTime.get(i) + ":00" + "-" + endTime.get(i) + ":00" + ";";
                                if (i == 0) {
                                    runtime += "{" + "\"beginTime\":" + "\"" + beginTime.get(i) + ":00" + "\"" + "," + " \"endTime\"" + ": " + "\"" + endTime.get(i) + ":00" + "\" " + "}" + " ";
                                } else {
                                    runtime += " ," + "{" + "\"beginTime\":" + "\"" + beginTime.get(i) + ":00" + "\"" + "," + " \"endTime\"" + ": " + "\"" + endTime.get(i) + ":00" + "\"" + "}" + " ";
                                }
                            } else if (Integer.parseInt(beginTime.get(i).replace(":", "")) >= Integer.parseInt(endTime.get(i).replace(":", ""))) {
                                rungtime_Str += beginTime.get(i) + ":00" + "-" + "24:00:00" + ";" + " " + "00:00:00" + "-" + endTime.get(i) + ":00" + ";";
                                if (i == 0) {
                                    runtime += "{" + "\"beginTime\":" + "\"" + beginTime.get(i) + ":00" + "\"" + "," + " \"endTime\"" + ": " + "\"" + "24:00:00" + "\"" + "}" + " , {\"beginTime\":\"00:00:00\", \"endTime\": " + "\"" + endTime.get(i) + ":00" + "\"}";
                                } else {
                                    runtime += " , {" + "\"beginTime\":" + "\"" + beginTime.get(i) + ":00" + "\"" + "," + " \"endTime\"" + ": " + "\"" + "24:00:00" + "\"" + "}" + " , {\"beginTime\":\"00:00:00\", \"endTime\": " + "\"" + endTime.get(i) + ":00" + "\"}";
                                }
                            }
                        }
                        // The request is sent only if at least one slot produced text.
                        if (!TextUtils.isEmpty(rungtime_Str.toString())) {
                            // The brackets turn the comma-joined objects in runtime into a JSON
                            // array string, which is sent as the run_time value.
                            createMall(storename.getText().toString(), Integer.parseInt(getSp("labelgcid")), Integer.parseInt(getSp("labelsid")), "[" + runtime + "]", realname.getText().toString(), mobile.getText().toString(), storephone.getText().toString(), storelocaldetail.getText().toString(), rungtime_Str, packageMallPriceStr, packageMallDisStr);
                        }
                    } else {
                        ShowToast("请把时间地址等信息填写完整");
                    }
                }
            }
        });

    }


    /**
     * Holds one "0" per time slot. Its length alone sets the adapter's row count, so it must stay
     * as long as beginTime and endTime.
     */
    private List<String> list = new ArrayList<>();
    private String runtime = "";//上传
    private String rungtime_Str = "";//上传
    /**
     * Parallel "HH:mm" lists indexed by slot: entry i of beginTime and entry i of endTime together
     * make one slot.
     */
    private List<String> beginTime = new ArrayList<>();
    private List<String> endTime = new ArrayList<>();

    /**
     * Creates the picker but does not show it; the caller calls show(). The picker starts at the
     * current time. A selection updates the tapped label and writes the same "HH:mm" into
     * beginTime when flag is 0, or into endTime otherwise, at index posi.
     */
    private void setTimePickerView(final TextView text, final int flag, final int posi) {
        mTimePVStart = new TimePickerView(getContext(), TimePickerView.Type.HOURS_MINS);
        mTimePVStart.setTime(new Date());
        mTimePVStart.setTitle("请选择营业时间");
        mTimePVStart.setCancelable(true);
        mTimePVStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                text.setText(getTime(date));
                if (flag == 0) {
                    beginTime.set(posi, getTime(date));
                } else {
                    endTime.set(posi, getTime(date));
                }
            }
        });
    }

    /**
     * Builds the update body from the arguments and the fetched store_id, then posts it through
     * updateMall. On success it shows a toast and closes the screen.
     */
    private void createMall(String storeName, int gc_id, int scid, String run_time, String seller_name, String
            tore_phone, String business_phone, String areadetail, String run_timestr, String
                                    packageMallPriceStr, String packageMallDisStr) {
        // This loading dialog is closed in onRequestEnd or in the offline branch below.
        ToastUtil.showLodingDialog(getContext(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", storeBean.getStore_id());
        jsonObject.addProperty("dueToBuy", 0);
        jsonObject.addProperty("gc_id", gc_id);
        jsonObject.addProperty("store_name", storeName);
        jsonObject.addProperty("sc_id", scid);
        jsonObject.addProperty("run_time", run_time);
        jsonObject.addProperty("seller_name", seller_name);
        jsonObject.addProperty("store_phone", tore_phone);
        jsonObject.addProperty("store_address", areadetail);
        jsonObject.addProperty("business_phone", business_phone);
        jsonObject.addProperty("run_timeStr", run_timestr);
        // A non-empty address field sets store_address again with the current text of the field.
        if (!TextUtils.isEmpty(storelocaldetail.getText().toString())) {
            jsonObject.addProperty("store_address", storelocaldetail.getText().toString());
        }

        mRequestCartClears = new RequestTask<String>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<String> po) {
                ToastUtil.dissMissDialog();

                if (po.isSucceeded()) {
                    ShowToast("修改成功");
                    finish();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateMall(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClears.setShowErrorDialog(true);
        // The network is checked before the task runs; when offline, the loading dialog is closed
        // at once and nothing is sent.
        if (NetworkUtils.isConnected(getContext()))
            mRequestCartClears.execute();
        else {
            ToastUtil.dissMissDialog();
            ShowToast("网络异常");
        }
    }

    /**
     * Asks the server to check a store name. Only a data value of exactly "success" copies the
     * name to the label and closes the dialog; any other answer leaves the dialog open.
     */
    private void isMall(String storeName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeName", storeName);

        mRequestCartClears = new RequestTask<String>(getContext()) {

            @Override
            public void onRequestEnd(AppPO<String> po) {
                if ("success".equals(po.getData())) {
                    storename.setText(fenleiname.getText().toString());
                    popaddfenlei.dismiss();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().isMall(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClears.setShowErrorDialog(true);
        if (NetworkUtils.isConnected(getContext()))
            mRequestCartClears.execute();
        else
            ShowToast("网络异常");
    }

    /**
     * Rebuilds the three slot lists from the run_time JSON array and then triggers a rebuild of
     * the list view through the handler. It returns the parsed beans, not the default slot that
     * may be added.
     */
    public List<TimeBean> getListTimeByGson(String jsonString) {
        List<TimeBean> userList = new ArrayList<TimeBean>();
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, which is read as no time slots.
        List<TimeBean> lists = gson.fromJson(jsonString, new TypeToken<List<TimeBean>>() {
        }.getType());
        if (lists == null) {
            lists = new ArrayList<TimeBean>();
        }

        beginTime.clear();
        endTime.clear();
        list.clear();
        // SimpleDateFormat.parse reads only as much of the string as the pattern needs, so a
        // stored value like "08:30:00" becomes 08:30 and the seconds are dropped.
        sdf = new SimpleDateFormat("HH:mm");
        //解析数据

        for (int i = 0; i < lists.size(); i++) {
            Date d1;
            Date d2;
            try {
                d1 = sdf.parse(lists.get(i).getBeginTime().toString());
                d2 = sdf.parse(lists.get(i).getEndTime().toString());
                beginTime.add(getTime(d1));
                endTime.add(getTime(d2));
                list.add("0");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // When no slot could be read, one default slot from 00:01 to 23:59 is added, so the list
        // always shows at least one row.
        if (list.isEmpty()) {
            list.add("0");
            beginTime.add("00:01");
            endTime.add("23:59");
        }

        // The adapter is created when the handler processes what == 1, not inside this method.
        Message s = new Message();
        s.what = 1;
        myhandler.sendMessage(s);
        return lists;
    }

    private SimpleDateFormat sdf;
    /**
     * Message 1 puts a fresh TimeAdapter on the list view and then sizes the list view's height.
     */
    Handler myhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter = new TimeAdapter(getContext());
                    listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    AppUtil.setListViewHeight(listview, 2);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Shows one row per slot, with the texts taken from beginTime and endTime by position. Tapping
     * a time opens the picker for that slot.
     */
    public class TimeAdapter extends BaseAdapter {//管理时间的适配器
        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private List<String> listems;

        public TimeAdapter(Context mContext) {
            this.mContext = mContext;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Row views are reused through the ViewHolder kept in the view's tag.
                convertView = mLayoutInflater.inflate(R.layout.time_select_item, null);
                holder.timestart = (TextView) convertView.findViewById(R.id.timeStart);
                holder.timeend = (TextView) convertView.findViewById(R.id.timeEnd);
                holder.add_delete = (ImageView) convertView.findViewById(R.id.add_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.timestart.setText(beginTime.get(position).toString());
            holder.timeend.setText(endTime.get(position).toString());
            final ViewHolder holder1 = holder;
            // Listeners are set again on every getView call, so a reused row always edits the slot
            // at its current position.
            holder.timestart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JUtils.closeInputMethod(MyStoreSettingActivity.this);
                    setTimePickerView(holder1.timestart, 0, position);
                    mTimePVStart.show();
                }
            });
            holder.timeend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JUtils.closeInputMethod(MyStoreSettingActivity.this);
                    setTimePickerView(holder1.timeend, 1, position);
                    mTimePVStart.show();
                }
            });
            // Rows after the first show the delete icon; the first row keeps the icon from its
            // layout and acts as the add button.
            if (position != 0) {
                holder.add_delete.setImageDrawable(getResources().getDrawable(R.mipmap.delete_icon));
            }
            holder.add_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a later row removes that slot from all three lists at the same
                    // index. A tap on the first row adds a default 00:01 to 23:59 slot.
                    if (position > 0) {
                        list.remove(position);
                        beginTime.remove(position);
                        endTime.remove(position);
                    } else {
                        // The limit is three slots; for example, with two slots a tap adds a
                        // third, and with three it shows a toast instead.
                        if (beginTime.size() < 3) {
                            list.add("0");
                            beginTime.add("00:01");
                            endTime.add("23:59");
                        } else {
                            ShowToast("最多选择三个时间段!");
                        }
                    }
                    // After any change the list is refreshed and its height recomputed, because
                    // the height depends on the row count.
                    adapter.notifyDataSetChanged();
                    AppUtil.setListViewHeight(listview, 2);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView timestart;
            TextView timeend;
            ImageView add_delete;
        }

    }

    /**
     * -1 until a shipping mode is chosen; the full-shipping click sets 0 and the half-shipping
     * click sets 1.
     */
    private int halfPackage = -1;

    /**
     * Gives every row in the container the remove icon and a remove listener, then gives the first
     * row the add icon and tag, so only the top row adds rows.
     */
    private void sortViewItem(final LinearLayout mLinearLayout) {
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            final View childAt = mLinearLayout.getChildAt(i);
            ImageView imageView = (ImageView) childAt.findViewById(R.id.mImageView);
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.manjian_reduce));
            imageView.setTag("remove");
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The collapse starts before the view is removed, so the child count still
                    // includes that row; for example, 3 rows animate from 3×35dp to 2×35dp.
                    closeAnimation(mLinearLayout, 1);
                    mLinearLayout.removeView(childAt);
                }
            });

            if (i == 0) {
                ImageView imageView1 = (ImageView) childAt.findViewById(R.id.mImageView);
                imageView1.setImageDrawable(getResources().getDrawable(R.mipmap.manjian_add));
                imageView1.setTag("add");
                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addViewItem(v, mLinearLayout);
                    }
                });
            }
        }
    }

    /**
     * An empty container gets its first row with an add icon and no re-tagging. Otherwise a row is
     * added only when v is tagged "add", and then all rows are re-tagged and the container
     * expands. Callers pass null only when the container is empty, because the else branch reads
     * v's tag.
     */
    private void addViewItem(View v, LinearLayout mLinearLayout) {
        if (mLinearLayout.getChildCount() == 0) {
            final View addView = View.inflate(this, R.layout.layout_seller_setting_postage, null);
            ImageView add = (ImageView) addView.findViewById(R.id.mImageView);
            EditText mDistance = (EditText) addView.findViewById(R.id.mDistance);
            TextView mPostage = (TextView) addView.findViewById(R.id.mPostage);
            add.setTag("add");
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addViewItem(v, mLinearLayout);
                }
            });
            setPostage(mDistance, mPostage);
            mLinearLayout.addView(addView);
        } else {
            if (((String) v.getTag()).equals("add")) {
                final View addView = View.inflate(this, R.layout.layout_seller_setting_postage, null);
                EditText mDistance = (EditText) addView.findViewById(R.id.mDistance);
                TextView mPostage = (TextView) addView.findViewById(R.id.mPostage);
                mLinearLayout.addView(addView);
                setPostage(mDistance, mPostage);
                sortViewItem(mLinearLayout);
                openAnimation(mLinearLayout);
            }
        }
    }

    /**
     * Builds a row pre-filled from a saved shipping entry. A null distance counts as 0. The fee
     * label is computed from the distance and AppConfig.PageFeeData, and the rows are re-tagged
     * after the row is added.
     */
    private void setViewData(PackageMallList postage, final LinearLayout mLinearLayout) {
        final View addView = View.inflate(this, R.layout.layout_seller_setting_postage, null);
        ImageView add = (ImageView) addView.findViewById(R.id.mImageView);
        EditText mMoney = (EditText) addView.findViewById(R.id.mMoney);
        EditText mDistance = (EditText) addView.findViewById(R.id.mDistance);
        TextView mPostage = (TextView) addView.findViewById(R.id.mPostage);
        double dis = Double.parseDouble(postage.getPackageMallDis()==null? "0" : postage.getPackageMallDis());
        double price = Double.parseDouble(postage.getPackageMallPrice());
        mMoney.setText("" + CommonUtil.ReserveDecimal(price));
        mDistance.setText("" + CommonUtil.ReserveDecimal(dis));
        mPostage.setText("¥ " + CommonUtil.getCarriage(dis, AppConfig.PageFeeData));
        add.setTag("add");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addViewItem(v, mLinearLayout);
            }
        });
        setPostage(mDistance, mPostage);
        mLinearLayout.addView(addView);
        sortViewItem(mLinearLayout);
    }

    /**
     * Recomputes the shown fee whenever the distance changes. Input that is not a number, such as
     * a lone ".", shows a fee of 0.
     */
    private void setPostage(final EditText editText, final TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field also shows a fee of 0.
                if (s.length() > 0) {
                    try {
                        double dis = Double.parseDouble(s.toString());
                        textView.setText("¥" + CommonUtil.getCarriage(dis, AppConfig.PageFeeData));
                    } catch (NumberFormatException e) {
                        textView.setText("¥ 0");
                    }
                } else {
                    textView.setText("¥ 0");
                }
            }
        });
    }

    @BindView(R.id.package_mail)
    ImageView package_mail;
    @BindView(R.id.half_package_mail)
    ImageView half_package_mail;
    @BindView(R.id.mLinearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.half_package_mail_linearLayout)
    LinearLayout half_package_mail_linearLayout;
    @BindView(R.id.mInstruction)
    TextView mInstruction;

    /**
     * Works like a radio group: both icons are cleared and then only the given one is selected.
     */
    private void setSelect(View view) {
        package_mail.setSelected(false);
        half_package_mail.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Animates the container height over 200ms, from its current height to 35dp per child, by
     * setting the layout params on each frame; for example, 2 rows expand to 70dp converted to
     * pixels.
     */
    private void openAnimation(final LinearLayout mLinearLayout) {
        ValueAnimator animator = ValueAnimator.ofInt(mLinearLayout.getHeight(), JUtils.dip2px(35) * mLinearLayout.getChildCount()).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer h = (Integer) animation.getAnimatedValue();
                //进行对应的属性的修改
                ViewGroup.LayoutParams params = mLinearLayout.getLayoutParams();
                params.height = h;
                mLinearLayout.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * With flag 1 the target is one row fewer, because a row is about to be removed; any other
     * flag collapses to 0. The start height is computed from the child count, not from the
     * container's actual height.
     */
    private void closeAnimation(final LinearLayout mLinearLayout, int flag) {
        int height = 0;
        if (flag == 1) {
            height = JUtils.dip2px(35) * (mLinearLayout.getChildCount() - 1);
        }
        ValueAnimator animator = ValueAnimator.ofInt(JUtils.dip2px(35) * mLinearLayout.getChildCount(), height).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer h = (Integer) animation.getAnimatedValue();
                //进行对应的属性的修改
                ViewGroup.LayoutParams params = mLinearLayout.getLayoutParams();
                params.height = h;
                mLinearLayout.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
