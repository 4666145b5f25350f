/*
 * Loads one seller order from the server, fills the screen with it, lets the seller change the
 * price while the order awaits payment, and sends the order to a Bluetooth print service. onCreate
 * binds the print service, reads order_id from the intent and calls goPay, which posts the detail
 * request. MyListener parses the reply into the shared field list, then setList fills the views
 * and MyAdapter lists the goods. editPrice posts a new price and, when the server answers code
 * 200, calls goPay again so the screen reloads. The print button needs msgService, which conn sets
 * once the bind completes; onDestroy unbinds.
 */
package cn.evberen.android.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.OrderDetail;
import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.blueToothPrint.BlueToothPrintSetting;
import cn.evberen.android.blueToothPrint.PrintService;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.ImageLoaderUtil;
import cn.evberen.android.util.XCRoundImageViewByXfermode;
import cn.evberen.android.view.ChildListView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Type;
import java.util.List;

import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;
import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends BaseActivity {


    @BindView(R.id.mOrderDetailsBack)
    ImageView mOrderDetailsBack;
    @BindView(R.id.mTitlePrint)
    TextView mTitlePrint;
    @BindView(R.id.mTitleRight)
    ImageView mTitleRight;
    @BindView(R.id.mOrderDate)
    TextView mOrderDate;
    @BindView(R.id.mOrderTime)
    TextView mOrderTime;
    @BindView(R.id.mHavePay)
    TextView mHavePay;
    @BindView(R.id.mHavePayTime)
    TextView mHavePayTime;
    @BindView(R.id.mHaveOrder)
    TextView mHaveOrder;
    @BindView(R.id.mHaveOrderTime)
    TextView mHaveOrderTime;
    @BindView(R.id.mHaveSend)
    TextView mHaveSend;
    @BindView(R.id.mHaveSendTime)
    TextView mHaveSendTime;
    @BindView(R.id.mHaveFinish)
    TextView mHaveFinish;
    @BindView(R.id.mHaveFinishTime)
    TextView mHaveFinishTime;
    @BindView(R.id.mOrderTimeSetting)
    AutoLinearLayout mOrderTimeSetting;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.local)
    TextView local;
    @BindView(R.id.getGoods_layout)
    AutoRelativeLayout getGoodsLayout;
    @BindView(R.id.titlebars)
    AutoRelativeLayout titlebars;
    @BindView(R.id.mStoreAvatar)
    CircleImageView mStoreAvatar;
    @BindView(R.id.mStoreName)
    TextView mStoreName;
    @BindView(R.id.mOrderNumber)
    TextView mOrderNumber;
    @BindView(R.id.mStoreGoods)
    ChildListView mStoreGoods;
    @BindView(R.id.mOrderAllMoney)
    TextView mOrderAllMoney;
    @BindView(R.id.mOrderDetail)
    TextView mOrderDetail;
    @BindView(R.id.mOrderMoney)
    TextView mOrderMoney;
    @BindView(R.id.mOrderWay)
    TextView mOrderWay;
    @BindView(R.id.mStorePayType)
    TextView mStorePayType;
    @BindView(R.id.mOrderState)
    AutoRelativeLayout mOrderState;
    @BindView(R.id.store_names)
    TextView storeNames;
    @BindView(R.id.mOrderStateName)
    TextView mOrderStateName;
    @BindView(R.id.grayicon)
    ImageView grayicon;
    @BindView(R.id.mOrderInfo)
    TextView mOrderInfo;
    @BindView(R.id.mOrderIcon)
    ImageView mOrderIcon;
    @BindView(R.id.mOrderBook)
    ImageView mOrderBook;
    @BindView(R.id.mTuihuoReason)
    TextView mTuihuoReason;
    @BindView(R.id.mTuihuo)
    AutoLinearLayout mTuihuo;
    /**
     * These are the "what" tags handed to requestQueue.add; MyListener.onSucceed switches on them
     * to decide which reply format to parse, so each request must keep its own value.
     */
    private static final int ORDER_DETAIL = 0;
    private static final int EDIT_PRICE=1;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Replaced as a whole by each successful detail reply. Until then it holds this empty
     * instance, which is what the print button would send.
     */
    private OrderDetail list = new OrderDetail();
    private DisplayImageOptions options = SystemHelper
            .getDisplayImageOptions();
    /**
     * Kept as a field so the item listener can check and dismiss the same AlertView it belongs to.
     * The price dialog in initListener declares a local of the same name, so that dialog never
     * touches this field.
     */
    private AlertView alertDialog;
    /**
     * Set once in onCreate and reused by editPrice and by the reload after a price edit, so both
     * requests target the same order.
     */
    private String order_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details2);
        ButterKnife.bind(this);
        // Binding completes asynchronously through conn, so it starts here to give msgService time
        // to be set before the user taps print.
        PrintService.bindServiceFrgm(this, conn);
        mStoreGoods.setSelector(new ColorDrawable(Color.TRANSPARENT));
        initBar(1);
        // Must be read before goPay, which posts it to the server.
        order_id=getIntent().getExtras().getString("order_id");
        goPay(order_id);

        mTitleRight.setVisibility(View.GONE);
        initListener();
    }

    /**
     * Wires the back button, the price-edit button and the print button. Each dialog is built
     * fresh on every tap.
     */
    private void initListener() {
        mOrderDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mOrderBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and its window content replaced afterwards, because
                // the dialog installs its own layout when shown and would otherwise overwrite
                // layout_window.
                final android.app.AlertDialog alertDialog  = new android.app.AlertDialog.Builder(OrderDetailsActivity.this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(R.layout.layout_window);
                final EditText text = (EditText) window.findViewById(R.id.mLayoutContent);
                ImageView close = (ImageView) window.findViewById(R.id.mLayoutClose);
                Button cancel = (Button) window.findViewById(R.id.mLayoutCancel);
                Button submit = (Button) window.findViewById(R.id.mLayoutSubmit);
               // AlertDialog sets this flag when its own layout has no input field, which keeps
               // the soft keyboard away from the EditText. Clearing it lets the price field be
               // typed into.
               alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an empty field is rejected, and the dialog stays open. Any other
                        // text is passed to editPrice exactly as typed.
                        if(TextUtils.isEmpty(text.getText().toString())){
                            ShowToast("请输入修改价格");
                        }else {
                            editPrice(text.getText().toString());
                            // The dialog closes as soon as the request is queued, before the
                            // server answers. The result is shown only through MyListener.
                            alertDialog.dismiss();
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        mTitlePrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps inside the ClickUtils window are dropped, so one tap sends at most
                // one print command.
                if (!ClickUtils.isFastDoubleClick()) {
                    // msgService is null until onServiceConnected runs and again after a
                    // disconnect. Either case, or a service with no connected device, falls
                    // through to the prompt.
                    if (msgService != null
                            && msgService.isConnectDevice()) {
                        msgService.sendCommand(list);
                    } else {
                        ShowToast("打印机未连接，请先连接打印机!");
                        alertDialog = new AlertView("打开手机蓝牙", "打开手机蓝牙，以便搜索蓝牙打印机,\n\n打印订单",
                                "取消", new String[]{"确定"},
                                null, getActivity(), AlertView.Style.Alert,
                                new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(Object o, int positio) {
                                        // The button array holds one entry, so position 0 is the
                                        // confirm button. Only that button hands
                                        // BlueToothPrintSetting to setIntent; every choice then
                                        // dismisses the prompt.
                                        if (positio == 0) {
                                            setIntent(BlueToothPrintSetting.class);
                                        }
                                        if (alertDialog.isShowing()) {
                                            alertDialog.dismiss();
                                        }
                                    }
                                });
                        alertDialog.show();
                    }
                }
            }
        });

    }

    private void goPay(String order_id) {
        // The loading dialog opened here is closed in onSucceed or onFailed.
        ToastUtil.showLodingDialog(this,
                getString(R.string.please_wait));
        Request<String> request = NoHttp.createStringRequest(
               "https://www.shop.example/new/mobile/index.php?act=seller_order&op=order_detail", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        // The store key from AppConfig and the order id go as POST form fields next to the fixed
        // API header.
        request.add("key", AppConfig.getStoreKey());
        request.add("order_id", order_id);
        // requestQueue comes from BaseActivity. Each call gets a new MyListener, and ORDER_DETAIL
        // routes the reply to the detail branch.
        requestQueue.add(ORDER_DETAIL, request, new MyListener());
    }
    /**
     * Shows no loading dialog of its own. The dissMissDialog call in MyListener then runs with
     * none open.
     */
    private void editPrice(String price) {
        Request<String> request = NoHttp.createStringRequest(
                "https://www.shop.example/new/mobile/index.php?act=seller_order&op=edit_order_pay", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("order_id", order_id);
        // The price is the raw text from the dialog; the server decides whether it is valid.
        request.add("price", price);
        requestQueue.add(EDIT_PRICE, request, new MyListener());
    }
    /**
     * Rebuilt on every successful detail load, so a reload after a price edit swaps in a new
     * adapter.
     */
    private MyAdapter adapter;

    /**
     * One listener class serves both requests. The what argument, not the listener instance, tells
     * the replies apart.
     */
    public class MyListener implements OnResponseListener<String> {

        /**
         * 开始请求。
         */
        @Override
        public void onStart(int what) {

        }

        /**
         * 成功回调。
         */
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Runs for both request types, closing the loading dialog whichever request finished.
            ToastUtil.dissMissDialog();
            switch (what) {
                case ORDER_DETAIL:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        // The numeric code is turned into a string before it is compared, so 200
                        // becomes "200" and matches. Any other number takes the error branch. A
                        // body without "code" throws JSONException, which is only logged, leaving
                        // the screen unchanged.
                        String code = "" + json.getInt("code");
                        if ("200".equals(code)) {
                            String listString = json.getString("datas");
                            // The TypeToken yields the OrderDetail type for Gson, which maps the
                            // "datas" object onto a new instance that replaces list.
                            Type listType = new TypeToken<OrderDetail>() {
                            }.getType();
                            Gson gson = new Gson();
                            list = gson.fromJson(listString, listType);
                            // setList reads the new list before the adapter is built from its
                            // goods, so the header and the goods come from the same reply.
                            setList();
                            adapter=new MyAdapter( list.getExtend_order_goods());
                            mStoreGoods.setAdapter(adapter);
                        } else {
                            // On this path the error text is read from the top-level "error" key
                            // of the body.
                            JSONObject obj = new JSONObject(response.get());
                            ShowToast(obj.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case EDIT_PRICE:
                    try {
                        // Unlike the detail branch, a failure here reads "error" from inside the
                        // nested "datas" object.
                        int code=new JSONObject(response.get()).getInt("code");
                        if ("200".equals(code+"")){
                            // A price change succeeds without returning the new order, so the
                            // detail is fetched again to refresh every field.
                            goPay(order_id);
                        }else {
                            JSONObject jsonObject=new JSONObject(response.get()).getJSONObject("datas");
                            ShowToast(jsonObject.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * 失败回调。
         */
        @Override
        public void onFailed(int what, Response<String> response) {
            // Shared by both requests; the message of the network exception is shown as a toast.
            ToastUtil.dissMissDialog();
            ShowToast(response.getException().getMessage());
        }

        /**
         * 结束回调。
         */
        @Override
        public void onFinish(int what) {


        }
    }

    /**
     * Copies list into the views; the nested store, receiver and refund objects are read without
     * null checks. The status label picks an icon and which sections to reveal. Views are only
     * ever made visible here and never hidden again, so after a reload they keep any visibility
     * gained earlier.
     */
    private void setList() {
        mStoreName.setText(list.getExtend_store().getStore_name());//商家名
        mOrderAllMoney.setText("￥" + list.getOrder_amount());
        mOrderDetail.setText(list.getCoupon_total());
        mOrderMoney.setText(list.getShipping_fee());
        mOrderWay.setText(list.getShipping_type());
        mStorePayType.setText(list.getPayment_name());
        mobile.setText(list.getExtend_order_common().getReciver_info().getPhone());
        local.setText(list.getExtend_order_common().getReciver_info().getAddress());
        name.setText(list.getExtend_order_common().getReciver_name());
        mOrderTime.setText(list.getTime());
        mOrderDate.setText(list.getDate());
        mOrderNumber.setText("订单号:" + list.getOrder_sn());
        mOrderStateName.setText(list.getState_msg());
        // Only this first status reveals mOrderBook, the price-edit button, so prices can only be
        // edited in that state.
        if ("待支付".equals(list.getState_msg())){
            mOrderBook.setVisibility(View.VISIBLE);
            mOrderIcon.setImageDrawable(getResources().getDrawable(R.mipmap.order_pay));
        }else if ("待收货".equals(list.getState_msg())){
            mOrderIcon.setImageDrawable(getResources().getDrawable(R.mipmap.order_receive));
        }else if ("已取消".equals(list.getState_msg())){
            mOrderIcon.setImageDrawable(getResources().getDrawable(R.mipmap.store_order_cancel));
        }else if ("已完成".equals(list.getState_msg())){
            // This status and the next two also reveal mOrderInfo and the mOrderTimeSetting
            // timeline.
            mOrderInfo.setVisibility(View.VISIBLE);
            mOrderTimeSetting.setVisibility(View.VISIBLE);
            mOrderIcon.setImageDrawable(getResources().getDrawable(R.mipmap.order_finish));
        }else if ("待退款".equals(list.getState_msg())){
            mOrderInfo.setVisibility(View.VISIBLE);
            mOrderTimeSetting.setVisibility(View.VISIBLE);
            mOrderIcon.setImageDrawable(getResources().getDrawable(R.mipmap.order_receive));
        }else if ("待退货".equals(list.getState_msg())){//需要提示商家处理退货
            // The last status also shows the mTuihuo section with the reason text taken from
            // extend_refund.
            mTuihuo.setVisibility(View.VISIBLE);
            mOrderInfo.setVisibility(View.VISIBLE);
            mOrderTimeSetting.setVisibility(View.VISIBLE);
            mOrderIcon.setImageDrawable(getResources().getDrawable(R.mipmap.order_receive));
            mTuihuoReason.setText(list.getExtend_refund().getReason_info());

        }
        // Each timeline row appears only when the server value is not the string "0". For example,
        // a receiving_time of "0" keeps mHaveOrderTime hidden, while any other value is shown as
        // returned.
        if (!"0".equals(list.getApi_pay_time())){
            mHavePayTime.setVisibility(View.VISIBLE);
            mHavePayTime.setText(list.getPayment_time());

        }
        if (!"0".equals(list.getReceiving_time())){
            mHaveOrderTime.setVisibility(View.VISIBLE);
            mHaveOrderTime.setText(list.getReceiving_time());

        }
        if (!"0".equals(list.getDelay_time())){
            mHaveSendTime.setVisibility(View.VISIBLE);
            mHaveSendTime.setText(list.getDelay_time());

        }
        if (!"0".equals(list.getFinnshed_time())){
            mHaveFinishTime.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Feeds the goods of the order to mStoreGoods. It holds the list it was given, and a fresh
     * adapter is created for each reload.
     */
    private class MyAdapter extends BaseAdapter {
        private List<extend_order_goods> mData;

        public MyAdapter(List<extend_order_goods> mData) {
            this.mData = mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is offered. Its child views are
            // cached in a ViewHolder stored as the tag, so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(OrderDetailsActivity.this).inflate(R.layout.layout_order_goods,null);
                holder.mItemGoodsPhoto= (XCRoundImageViewByXfermode) convertView.findViewById(R.id.mItemGoodsPhoto);
                holder.mItemGoodsName= (TextView) convertView.findViewById(R.id.mItemGoodsName);
                holder.mItemTotalPrice= (TextView) convertView.findViewById(R.id.mItemTotalPrice);
                holder.mItemNum= (TextView) convertView.findViewById(R.id.mItemNum);
                convertView.setTag(holder);
            }else {
                holder= (ViewHolder) convertView.getTag();
            }

            // The corner type and radius are set on every bind, so a recycled row always gets the
            // same styling.
            holder.mItemGoodsPhoto.setType(2);//圆角
            holder.mItemGoodsPhoto.setRoundBorderRadius(10);
            ImageLoaderUtil.setImgCircle(holder.mItemGoodsPhoto,mData.get(position).getGoods_image());
            holder.mItemGoodsName.setText(mData.get(position).getGoods_name());
            // The price and the quantity are shown as the strings the server returned, each with a
            // prefix.
            holder.mItemTotalPrice.setText("¥"+mData.get(position).getGoods_price());
            holder.mItemNum.setText("X"+mData.get(position).getGoods_num());
            return convertView;
        }
        class ViewHolder{
              XCRoundImageViewByXfermode mItemGoodsPhoto;
              TextView mItemGoodsName;
              TextView mItemTotalPrice;
              TextView mItemNum;
        }
    }

    /**
     * 打印机服务
     */
    private PrintService msgService;

    /**
     * Connects the binding started in onCreate to msgService. The binder is cast to
     * PrintService.MsgBinder to reach the service instance, and a disconnect resets the field to
     * null so the print button shows the connect prompt.
     */
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            msgService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) { // 在Activity和Service连接上时,获取service，绑定活动
            msgService = ((PrintService.MsgBinder) service).getService(); // 获取PrintService实例
        }
    };


    @Override
    protected void onDestroy() {
        // Unbinds only when the connection was made; if onServiceConnected never ran, the unbind
        // call is skipped.
        if (msgService != null) { // 将连接关闭
            PrintService.unBindServiceFrgm(this, conn);
        }
        super.onDestroy();
    }
}
