/*
 * Runs the order confirmation screen, which reads the order source (single goods or cart ids) from
 * the launching Intent, asks the server for a preview of the order, and then submits the final
 * order. orderFirst builds the shared jsonObject and sends the preview request. Its success
 * handler stores oredrFirstRoot and builds the store list adapter. Changes to delivery mode,
 * address, booking time or red packet either reload the preview through getFirst/orderFirst or
 * update the adapter directly. The confirm button calls orderSecond, which needs a loaded preview
 * and adapter. It then opens either the order detail screen or the payment screen, depending on
 * the adapter's pay amount.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.ListenerUtil.OrderMsgListener;
import cn.evberen.android.adapter.OrderStoreAdapter;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.NewOrderTwoDatas;
import cn.evberen.android.bean.OrderEven;
import cn.evberen.android.bean.OrderFirstData;
import cn.evberen.android.bean.OrderMsg;
import cn.evberen.android.bean.OrderMsgBean;
import cn.evberen.android.bean.Store_cart_list;
import cn.evberen.android.bean.SuborderList;
import cn.evberen.android.module.address.UserAddressAct;
import cn.evberen.android.module.orderDetail.OrderDetailOneAct;
import cn.evberen.android.util.AppointmentTimeDialog;
import cn.evberen.android.util.ReminderDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * 订单确认
 */
@SuppressWarnings({"unused", "deprecation"})
public class OrderComfirmActivity extends BaseAppcomatActivity implements View.OnClickListener, AppointmentTimeDialog.ItemClick {
    @BindView(R.id.btn_ok)
    TextView btnOk;

    // Request body shared by both requests; each request rebuilds it and reads it in its
    // background step, so it holds whichever body was built last.
    private JsonObject jsonObject;
    // Read from the "pintuan" Intent extra and sent as 1 or 0 in both requests.
    private boolean ispintuan = false;// 标识是否拼团
    // Starts from the "pintuan_num" extra. Each successful preview overwrites it with the first
    // store's pintuan info id, or with "" when there is none. orderSecond then sends that value.
    private String pintuannum = "0";
    // 01创建FIRST请求
    private OrderFirstData oredrFirstRoot;
    // 商铺的
    private OrderStoreAdapter order_Goods_Adapter;
    // 请求的类
    private RequestTask<OrderFirstData> mRequestfirst;
    // 02创建second请求
    private RequestTask<NewOrderTwoDatas> mRequestSecond;
    private String spec_key;
    // 0 means the order is for the goods in cart_id and spec_key; any other value means it is for
    // the cart ids in mCartId. This selects the body fields in both requests.
    private int ifcart;
    private String cart_id;
    @BindView(R.id.store_back)
    ImageView storeBack;
    @BindView(R.id.orderStorelist)
    ListView orderStorelist;
    @BindView(R.id.youhuia)
    TextView youhuia;
    @BindView(R.id.price_total)
    TextView priceTotal;
    @BindView(R.id.scrollv)
    ScrollView scrollv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.local)
    TextView local;
    @BindView(R.id.getGoods_layout)
    AutoRelativeLayout getGoodsLayout;
    @BindView(R.id.setLocal)
    RelativeLayout setLocal;
    @BindView(R.id.titlebars)
    AutoRelativeLayout titlebars;
    @BindView(R.id.store_names)
    TextView storeNames;
    @BindView(R.id.peisong_price)
    TextView peisongPrice;
    @BindView(R.id.order_two_layout)
    RelativeLayout orderTwoLayout;
    @BindView(R.id.mCourierType)
    ImageView mCourierType;
    @BindView(R.id.mTakeMyself)
    ImageView mTakeMyself;
    @BindView(R.id.mCourierTime)
    TextView mCourierTime;
    @BindView(R.id.mSpecifyTime)
    TextView mSpecifyTime;
    @BindView(R.id.mDesignationTime)
    RelativeLayout mDesignationTime;
    @BindView(R.id.mTakeMySelfName)
    TextView mTakeMySelfName;
    @BindView(R.id.mTakeMySelfMobile)
    TextView mTakeMySelfMobile;
    @BindView(R.id.mTakeMySelfAddress)
    TextView mTakeMySelfAddress;
    @BindView(R.id.mQuickShopping)
    ImageView mQuickShopping;
    @BindView(R.id.quick)
    RelativeLayout quick;
    @BindView(R.id.type2)
    LinearLayout type2;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v4)
    View v4;
    @BindView(R.id.mType2)
    RelativeLayout mType2;

    // Red packet chosen on the result screen; only sent in orderSecond when greater than zero, and
    // it stays 0 until a result with request code 300 arrives.
    private int packetId;
    private int storeId;
    private AppointmentTimeDialog dialog;
    // Working date used by setAppointmentTime; setTime advances it one day per loop, so after that
    // call it no longer holds the current time.
    private Date date;
    // Date column entries passed to AppointmentTimeDialog; rebuilt on every dialog open.
    private List<String> mDate = new ArrayList<>();
    // Time slots shown for the first date column (index 0), including the "立即配送" entry.
    private List<String> mTime = new ArrayList<>();
    // Time slots shown for every other date column; filled only by setDate, so it has no "立即配送"
    // entry.
    private List<String> mTime2 = new ArrayList<>();
    private String slotTime;
    // Booking time chosen in the dialog; empty means "立即配送". A value may start with the "今天"
    // label, which is swapped for a real date before sending.
    private String book_time = "";

    private List<OrderMsg> orderMsgsList = new ArrayList<>();
    private ArrayList<Integer> mCartId = new ArrayList<>();
    // Delivery mode sent as "since_hand": 0 when mCourierType is selected, 1 for mQuickShopping, 2
    // for mTakeMyself. Only mode 0 sends a booking time.
    private int since_hand = 0;

    // Serializes a list into a Gson tree using the shared Gson instance from ApiManager; used for
    // the cart id list and the per-store message list in both request bodies.
    public static <T> JsonElement listToJson(List<T> list) {
        return ApiManager.getInstance().getGson()
                .toJsonTree(list, new TypeToken<List<T>>() {
                }.getType());
    }

    // Collects per-store order messages reported by the adapter. An entry is replaced when
    // position is inside the list; otherwise a new entry is appended at the end. For example, with
    // an empty list and position 2, the message lands at index 0.
    private OrderMsgListener orderMsgListener = new OrderMsgListener() {
        @Override
        public void refreshZandata(String nums, int store_id, int position) {
            // position + 1 <= size is the same as position < size, so set() never goes out of
            // range; the isEmpty check only short-circuits the empty case.
            if (!orderMsgsList.isEmpty() && position + 1 <= orderMsgsList.size()) {
                orderMsgsList.set(position, new OrderMsg(store_id, nums));
            } else {
                orderMsgsList.add(new OrderMsg(store_id, nums));
            }
        }
    };
    // Red packet amount from the result screen; re-applied to each new adapter in initView so a
    // reload keeps the discount.
    private float discount = 0;
    private int selectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_queren);
        ButterKnife.bind(this);
        initBar(GREEN_BAR);
        spec_key = getIntent().getStringExtra("spec_key");
        ifcart = getIntent().getIntExtra("ifcart", 0);
        cart_id = getIntent().getStringExtra("cart_id");
        // The default empty list is replaced only when the extra exists and is non-empty.
        if (getIntent().getIntegerArrayListExtra("cartId") != null && getIntent().getIntegerArrayListExtra("cartId").size() != 0) {
            mCartId = getIntent().getIntegerArrayListExtra("cartId");
        }
        pintuannum = getIntent().getStringExtra("pintuan_num");
        ispintuan = getIntent().getBooleanExtra("pintuan", false);
        inintOclick();
        btnOk.setOnClickListener(this);
        mCourierType.setOnClickListener(this);
        mTakeMyself.setOnClickListener(this);
        mDesignationTime.setOnClickListener(this);
        mQuickShopping.setOnClickListener(this);
        // Clears the stored address id, so the first getFirst falls back to the profile's default
        // address.
        SpSave("ad_id", "");
        SpSave("myadstyle", "true");
        // Registers for onEvent(OrderEven) before the first load; onDestroy unregisters.
        EventBus.getDefault().register(this);
        getFirst();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a preview request that is still pending when the screen goes away.
        if (mRequestfirst != null && !mRequestfirst.isCancel())
            mRequestfirst.cancel();
        SpSave("myadstyle", "");
        EventBus.getDefault().unregister(this);
    }

    private void inintOclick() {
        storeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both the address row and the "set address" prompt open the address screen with request
        // code 10087, and only when logged in. onActivityResult reloads the preview for that code.
        getGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), UserAddressAct.class);
                    startActivityForResult(intent, 10087);
                }
            }
        });
        setLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), UserAddressAct.class);
                    startActivityForResult(intent, 10087);
                }
            }
        });
    }

    /**
     * 准备FIRST请求
     */
    @SuppressWarnings("deprecation")
    private void orderFirst(String address_id) {
        // The address is only sent when non-empty; setSelect passes "" for self-pickup and quick
        // modes, so those previews carry no address.
        jsonObject = new JsonObject();
        if (!TextUtils.isEmpty(address_id))
            jsonObject.addProperty("address_id", address_id);
        jsonObject.addProperty("ifcart", ifcart);
        if (ifcart == 0) {
            jsonObject.addProperty("goods", cart_id);
        } else {
            jsonObject.add("cart_id", listToJson(mCartId));
        }
        if (ispintuan) {
            jsonObject.addProperty("pintuan", 1);
        } else {
            jsonObject.addProperty("pintuan", 0);
        }
        jsonObject.addProperty("pintuan_num", pintuannum);
        jsonObject.addProperty("spec_key", spec_key);
        // Only mode 0 sends a booking time. The "今天" label is replaced by today's date in
        // yyyy-MM-dd form in a local copy, so book_time keeps the label for display.
        if (since_hand == 0) {
            String bookt = book_time;
            if (book_time.contains("今天")) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                bookt = bookt.replace("今天", df.format(new Date()));
            }
            jsonObject.addProperty("booking_time", bookt);
        } else {
            jsonObject.addProperty("booking_time", "");
        }
        mRequestfirst = new RequestTask<OrderFirstData>(getActivity()) {
            @Override
            public void onErrorClick() {
                super.onErrorClick();
                finish();
            }

            @Override
            public void onRequestEnd(AppPO<OrderFirstData> po) {
                // Dismisses the dialog opened by ToastUtil.showLodingDialog just before execute();
                // the LoadingDialog is handled separately in onPreExecute/onFinish.
                ToastUtil.dissMissDialog();
                if (po.isSucceeded()) {
                    oredrFirstRoot = po.getData();
                    // initView runs before the pickup fields are filled, and it rebuilds the
                    // adapter on every successful preview.
                    initView();
                    mTakeMySelfAddress.setText(oredrFirstRoot.getOneselfTakeAddress().getAddress());
                    mTakeMySelfMobile.setText(oredrFirstRoot.getOneselfTakeAddress().getMob_phone());
                    mTakeMySelfName.setText(oredrFirstRoot.getOneselfTakeAddress().getStore_name());
                    // The quick shopping row and the door service row (type2) are shown only when
                    // the server flag equals 1. Their divider views follow the same visibility.
                    if (oredrFirstRoot.getSpeediness() == 1) {
                        quick.setVisibility(View.VISIBLE);
                        v2.setVisibility(View.VISIBLE);
                    } else {
                        quick.setVisibility(View.GONE);
                        v2.setVisibility(View.GONE);
                    }
                    if (oredrFirstRoot.getUp_door() == 1) {
                        type2.setVisibility(View.VISIBLE);
                        v4.setVisibility(View.VISIBLE);
                    } else {
                        type2.setVisibility(View.GONE);
                        v4.setVisibility(View.GONE);
                    }
                    // A non-empty is_freight message is shown and grays the button. onClick
                    // refuses to submit while this message is non-empty.
                    if(!TextUtils.isEmpty(oredrFirstRoot.getIs_freight())){
                        ShowToast(oredrFirstRoot.getIs_freight());
                        btnOk.setBackgroundColor(getResources().getColor(R.color.app_gray));
                    }else {
                        btnOk.setBackgroundColor(getResources().getColor(R.color.green_new));
                    }

                    // Reads the first store entry, so a successful preview is expected to hold at
                    // least one store in its cart list.
                    if (oredrFirstRoot.getStore_cart_list().get(0).getPintuan_info() != null
                            && !TextUtils.isEmpty(oredrFirstRoot.getStore_cart_list().get(0).getPintuan_info().getPintuanInfoId())) {
                        pintuannum = oredrFirstRoot.getStore_cart_list().get(0).getPintuan_info().getPintuanInfoId();
                    } else {
                        pintuannum = "";
                    }
                }
            }

            @Override
            public AppPO<OrderFirstData> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().OrderFirstJava(
                        createRequestBuilder(), jsonObject);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDialog.Builder.getBuilder().setMessage("正在火速加载").show(OrderComfirmActivity.this);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();
            }
        };
        ToastUtil.showLodingDialog(getActivity(), "请求中,请稍后...");
        mRequestfirst.setShowErrorDialog(true);
        mRequestfirst.execute();
    }

    /**
     * 准备Second请求
     */
    @SuppressWarnings("deprecation")
    private void orderSecond() {
        jsonObject = new JsonObject();
        // Address comes from the stored "ad_id" first, then from the profile's default address. If
        // neither exists, no address_id is sent.
        if (!TextUtils.isEmpty(getSp("ad_id"))) {
            jsonObject.addProperty("address_id", getSp("ad_id"));
        } else {
            if (ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress() != null) {
                jsonObject.addProperty("address_id", ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress());
            }
        }
        jsonObject.addProperty("ifcart", ifcart);
        if (ifcart == 0) {
            jsonObject.addProperty("goods", cart_id);
            // Unlike orderFirst, spec_key is only sent here for the single goods order (ifcart 0).
            jsonObject.addProperty("spec_key", spec_key);
        } else {
            jsonObject.add("cart_id", listToJson(mCartId));
        }
        if (ispintuan) {
            jsonObject.addProperty("pintuan", 1);
        } else {
            jsonObject.addProperty("pintuan", 0);
        }
        jsonObject.addProperty("since_hand", since_hand);
        jsonObject.addProperty("order_from", 2);
        jsonObject.addProperty("pintuan_num", pintuannum);//拼团成功的id标识
        if (since_hand == 0) {
            if (book_time.contains("今天")) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                // In this step the "今天" label is replaced in book_time itself before it is sent.
                book_time = book_time.replace("今天", df.format(new Date()));
            }
            jsonObject.addProperty("booking_time", book_time);
        } else {
            jsonObject.addProperty("booking_time", "");
        }
        // Sends the per-store messages gathered by orderMsgListener.
        jsonObject.add("order_msg", listToJson(orderMsgsList));
        if (packetId > 0) {
            jsonObject.addProperty("red_packet_id", packetId);
            jsonObject.addProperty("red_packet_price", discount);
            jsonObject.addProperty("red_packet_source", storeId);
        }
        // Points to use come from the adapter, which exists only after a successful preview;
        // onClick ensures this by requiring oredrFirstRoot.
        jsonObject.addProperty("use_point", order_Goods_Adapter.getUseIntegralNum());

        mRequestSecond = new RequestTask<NewOrderTwoDatas>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<NewOrderTwoDatas> po) {
                // 跳转到 支付页面
                NewOrderTwoDatas orderTwoRoot = po.getData();
                // Failure or missing data ends the callback without navigation; the error dialog
                // comes from setShowErrorDialog(true).
                if (!po.isSucceeded() || orderTwoRoot == null) {
                    return;
                }
                // A pay amount of exactly 0 skips payment and opens the first suborder's detail
                // screen. Any other amount goes to PayStyleActivity with the order data, amount
                // and pay_type.
                if (order_Goods_Adapter.getPayMoney() == 0) {
                    OrderDetailOneAct.comeHereFirst(OrderComfirmActivity.this, orderTwoRoot.getSuborder_list().get(0).getOrder_id() + "");
                    finish();
                } else {
                    // Posts OrderMsgBean(10086) on EventBus before leaving for payment.
                    EventBus.getDefault().post(new OrderMsgBean(10086));
                    Intent is = new Intent(getActivity(),
                            PayStyleActivity.class);
                    String pingnum = getSp("pingtuannum");
                    // The stored "pingtuannum" is overwritten with the current pintuannum only
                    // when a value is already stored.
                    if (!TextUtils.isEmpty(pingnum))
                        SpSave("pingtuannum", pintuannum);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", orderTwoRoot);
                    is.putExtras(bundle);
                    is.putExtra("total_price", (double) order_Goods_Adapter.getPayMoney());
                    is.putExtra("pay_type", "shop_nc");
                    startActivity(is);
                    finish();
                }
            }

            @Override
            public AppPO<NewOrderTwoDatas> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().OrderSecondJava(createRequestBuilder(),
                        jsonObject);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDialog.Builder.getBuilder().setMessage("正在努力提交").show(OrderComfirmActivity.this);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();
            }
        };
        mRequestSecond.setShowErrorDialog(true);
        mRequestSecond.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                // Submission needs a loaded preview and no is_freight message, and ClickUtils must
                // not report a fast double click.
                if (oredrFirstRoot != null &&TextUtils.isEmpty( oredrFirstRoot.getIs_freight()) && !ClickUtils.isFastDoubleClick()) {
                    DebugUtils.printLogD("地址:" + local.getText().toString());
                    // With an address shown and the preview reporting an unpaid order, the user
                    // must confirm; only the right button ("是") calls orderSecond.
                    if (!TextUtils.isEmpty(local.getText().toString()) && oredrFirstRoot.isNo_pay()) {
                        ReminderDialog.Builder
                                .newBuilder()
                                .setTitle("提示")
                                .setMessage("您还有未支付的订单!是否提交新订单?")
                                .setTxtLeft("否", null)
                                .setTxtRight("是", new ReminderDialog.DialogOnClickListener() {
                                    @Override
                                    public void txtOnClick() {
                                        orderSecond();
                                    }
                                }).createDialog(getActivity()).show();
                    } else {
                        // The address text view is the only check here; an empty address shows a
                        // toast instead of submitting.
                        if (!TextUtils.isEmpty(local.getText().toString())) {
                            orderSecond();
                        } else {
                            ShowToast("收货人姓名地址及相关数据不能为空！");
                        }
                    }

                }
                break;
            case R.id.mCourierType:
                setSelect(mCourierType);
                break;
            case R.id.mDesignationTime:
                // Building the slot lists parses times with SimpleDateFormat; a ParseException
                // only logs and the dialog is not shown.
                try {
                    setAppointmentData();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mQuickShopping:
                setSelect(mQuickShopping);
                break;
            case R.id.mTakeMyself:
                setSelect(mTakeMyself);
                break;
        }
    }

    private void setAppointmentData() throws ParseException {
        setAppointmentTime();
        // The dialog gets the date list and the first column's slots; onItemClickLeft switches
        // slots when another date is picked.
        dialog = new AppointmentTimeDialog(this, mDate, mTime);
        dialog.setOnItemClick(this);
        dialog.show();
    }

    // Builds the date and time lists from the current time of day. At or after 21:01, today is
    // left out: mDate holds the next six days, and mTime holds "立即配送" plus 08:00–22:00. Before or
    // at 07:00, "今天" plus six days get the same slots. In between, today gets "立即配送" plus
    // half-hour slots starting one hour from now. Only HH:mm is compared, since both sides are
    // parsed from that format.
    private void setAppointmentTime() throws ParseException {
        // 初始化
        mDate.clear();
        mTime.clear();
        mTime2.clear();
        date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        String temp = df.format(date);
        long curTime = df.parse(temp).getTime();
        if (curTime >= df.parse("21:01").getTime()) {
            setTime();
            setDate();
        } else {
            if (curTime > df.parse("7:00").getTime()) {
                // 显示今天
                SimpleDateFormat df1 = new SimpleDateFormat("E");
                // Today's entry goes first, so index 0 in onItemClickLeft means today in this
                // branch.
                mDate.add(String.format("今天(%s)", df1.format(date)));
                setTime();
                setDate();
                // setDate filled mTime and mTime2 with the full day; mTime is then rebuilt for
                // today while mTime2 keeps 08:00–22:00 for the other days.
                mTime.clear();
                mTime.add("立即配送");
                SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
                slotTime = df2.format(date.getTime() + 60 * 60 * 1000);
                String s[] = slotTime.split(":");
                int s0 = Integer.parseInt(s[0]);
                int s1 = Integer.parseInt(s[1]);
                // 一小时后的时间向上取整到半点
                if (s1 > 0 && s1 <= 30) {
                    s1 = 30;
                } else if (s1 == 0) {

                } else {
                    s0++;
                    s1 = 0;
                }
                // The result may lack zero padding, such as "12:0"; the loop's first parse and
                // format turns it into "12:00".
                slotTime = s0 + ":" + s1;
                try {
                    // Adds slots every 30 minutes until "22:00" has been added. From 11:30 this
                    // gives 11:30, 12:00 … 22:00. The latest start within this branch is 22:00 (at
                    // 21:00), so the stop value is reached.
                    do {
                        String toDate = df2.parse(slotTime).getTime() + "";
                        slotTime = df2.format(Long.valueOf(toDate));
                        mTime.add(slotTime);
                        if ("22:00".equals(slotTime)) {
                            break;
                        }
                        toDate = df2.parse(slotTime).getTime() + 30 * 60 * 1000 + "";
                        slotTime = df2.format(Long.valueOf(toDate));
                    } while (true);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // 显示今天
                SimpleDateFormat df1 = new SimpleDateFormat("E");
                mDate.add(String.format("今天(%s)", df1.format(date)));
                setTime();
                setDate();
            }
        }
    }

    // Appends the next six days to mDate in yyyy-MM月dd日 form. Each step adds 24 hours to the date
    // field, moving it forward.
    private void setTime() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM月dd日");
        for (int i = 1; i < 7; i++) {
            date = new Date(date.getTime() + 24 * 60 * 60 * 1000);
            mDate.add(df.format(date));
        }
    }

    // Adds "立即配送" to mTime only, then the slots 08:00 to 22:00 to both lists. The first slot is
    // 08:00 because 30 minutes is added to "7:30" before the first add.
    private void setDate() {
        mTime.add("立即配送");
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        slotTime = "7:30";
        do {
            try {
                String toDate = df.parse(slotTime).getTime() + 30 * 60 * 1000 + "";
                slotTime = df.format(Long.valueOf(toDate));
                mTime.add(slotTime);
                mTime2.add(slotTime);
                if ("22:00".equals(slotTime)) {
                    break;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } while (true);
    }

    /**
     * @param couponMoney （已优惠）
     * @param payMoney    （实付）
     */
    @SuppressWarnings("deprecation")
    public void setBottomBarValue(float couponMoney, float payMoney) {
        // Both amounts are shown with two decimals.
        String couponStr = String.format("已优惠¥%.2f", couponMoney);
        youhuia.setText(couponStr);

        String payStr = String.format("实付 :¥%.2f", payMoney);
        SpannableString spannable = new SpannableString(payStr);
        // Colors only the first four characters, "实付 :", leaving the amount in the default color.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.order_detail_main)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceTotal.setText(spannable);

    }

    private void initView() {

        // The bottom bar starts from the server's coupon and order amount; the adapter holds the
        // values used later for payment.
        setBottomBarValue((float) oredrFirstRoot.getCoupon(), (float) oredrFirstRoot.getOrder_amount());
        // A returned address fills the contact fields and hides the "set address" prompt. The
        // prompt is shown again whenever the address text ends up empty.
        if (oredrFirstRoot.getAddress_info() != null) {
            local.setText(oredrFirstRoot.getAddress_info().getAddr());
            name.setText(oredrFirstRoot.getAddress_info().getContactName());
            mobile.setText(oredrFirstRoot.getAddress_info().getContactNumber());
            setLocal.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(local.getText().toString()) || TextUtils.isEmpty(local.getText().toString())) {
            setLocal.setVisibility(View.VISIBLE);
        }
        // A new adapter is built for every preview with the current mode, and the selected red
        // packet position and amount are re-applied.
        order_Goods_Adapter = new OrderStoreAdapter(getActivity(),
                oredrFirstRoot.getStore_cart_list(), orderMsgListener, since_hand);
        order_Goods_Adapter.setFirstData(oredrFirstRoot);
        order_Goods_Adapter.setSelectedPosition(selectedPosition);
        order_Goods_Adapter.setCouponMoney(discount);
        orderStorelist.setAdapter(order_Goods_Adapter);
        setListViewHeight(orderStorelist, 1);
        // Scrolls back to the top after the list is rebuilt.
        scrollv.fullScroll(ScrollView.FOCUS_UP);
        // 初始化配送方式的选中状态
        if (since_hand == 0) {
            mCourierType.setSelected(true);
            mTakeMyself.setSelected(false);
            mQuickShopping.setSelected(false);
        } else if (since_hand == 1) {
            mCourierType.setSelected(false);
            mTakeMyself.setSelected(false);
            mQuickShopping.setSelected(true);
        } else {
            mCourierType.setSelected(false);
            mTakeMyself.setSelected(true);
            mQuickShopping.setSelected(false);
        }


    }

    // Makes the three mode buttons act as one choice, sets since_hand, shows or hides the address
    // and time rows, then reloads the preview. Courier mode reloads through getFirst with the
    // stored or default address. The other two modes call orderFirst("") without an address.
    private void setSelect(ImageView view) {
        mCourierType.setSelected(false);
        mTakeMyself.setSelected(false);
        mQuickShopping.setSelected(false);
        view.setSelected(true);
        if (mCourierType.isSelected()) {
            since_hand = 0;
            getGoodsLayout.setVisibility(View.VISIBLE);
            mDesignationTime.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            mType2.setVisibility(View.GONE);
            getFirst();
        } else if (mTakeMyself.isSelected()) {
            since_hand = 2;
            getGoodsLayout.setVisibility(View.GONE);
            mDesignationTime.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            // For self-pickup, mType2 is shown only when the loaded preview has a single store.
            // This reads oredrFirstRoot, so it expects a preview to be loaded.
            if (oredrFirstRoot.getStore_cart_list().size() > 1) {
                mType2.setVisibility(View.GONE);
            } else {
                mType2.setVisibility(View.VISIBLE);
            }
            orderFirst("");
        } else {
            since_hand = 1;
            mType2.setVisibility(View.GONE);
            getGoodsLayout.setVisibility(View.GONE);
            mDesignationTime.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            orderFirst("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The red packet result (request code 300, result code 998) only updates fields and the
        // adapter, without reloading. Missing extras fall back to -1 or 0, so packetId stays out
        // of the submit body.
        if (requestCode == 300 && resultCode == 998 && data != null) {
            packetId = data.getIntExtra("packetId", -1);
            storeId = data.getIntExtra("storeId", -1);
            selectedPosition = data.getIntExtra("selectedPosition", -1);
            discount = data.getFloatExtra("discount", 0);
            order_Goods_Adapter.setSelectedPosition(selectedPosition);
            order_Goods_Adapter.setCouponMoney(discount);
        } else if (requestCode == 10087 && resultCode == RESULT_OK && data != null) {
            getFirst();
        }
    }

    // Picks the address for the preview: stored "ad_id" first, then the profile's default address
    // when the profile exists and has one, else "".
    private void getFirst() {
        String addressId = "";
        if (!TextUtils.isEmpty(getSp("ad_id"))) {
            addressId = getSp("ad_id");
        } else {
            if (ApiManager.getInstance().getLocalUserProfilePO() != null && !TextUtils.isEmpty(ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress())) {
                addressId = ApiManager.getInstance().getLocalUserProfilePO().getDefaultAddress();
            }
        }
        orderFirst(addressId);
    }

    // EventBus callback: any OrderEven event closes this screen.
    public void onEvent(OrderEven orderEven) {
        finish();
    }

    @Override
    public void onItemClickLeft(int position) {
        // Date column 0 gets mTime (with "立即配送" and, in the daytime case, today's slots); all
        // other dates get mTime2.
        if (position == 0) {
            dialog.setAppointmentData(mTime);
        } else {
            dialog.setAppointmentData(mTime2);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onSubmit(String bookingTime) {
        book_time = bookingTime;
        if (TextUtils.isEmpty(bookingTime)) {
            mSpecifyTime.setText("立即配送");
        } else {
            mSpecifyTime.setText("指定时间");
            if (bookingTime.contains("今天")) {
                mCourierTime.setText(bookingTime);
            } else {
                mCourierTime.setText(bookingTime.substring(5));
            }

        }
        // The reload sends the new booking_time when since_hand is 0.
        getFirst();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
