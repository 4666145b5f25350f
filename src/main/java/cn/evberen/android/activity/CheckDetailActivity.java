/*
 * Fetches the details of the order whose id is saved under "orderId" and shows its coupons, buyer
 * message, invoice choice and payment name. onCreate binds the views, posts the POST request and
 * wires the back button. MyListener receives the reply, parses its "datas" object into the list
 * field with Gson, and calls setList to fill the views from it. The list field is set only by a
 * successful reply, so setList must run after that parse.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.UserOrderBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.lang.reflect.Type;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckDetailActivity extends BaseActivity {
    /**
     * Request id passed with the order request and matched in onSucceed to tell its replies apart.
     */
    private static final int ORDER_DETAIL = 0;

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mPayWay)
    TextView mPayWay;
    @BindView(R.id.mUserMsg)
    TextView mUserMsg;
    @BindView(R.id.mNeedFalse)
    RadioButton mNeedFalse;
    @BindView(R.id.mNeedTrue)
    RadioButton mNeedTrue;
    @BindView(R.id.homeViewID)
    LinearLayout homeViewID;


    /**
     * The parsed order; it stays null until a reply with code 200 arrives.
     */
    private UserOrderBean list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_detail);
        ButterKnife.bind(this);
        goPay(SpUtils.getSpString(getActivity(), "orderId"));
        initView();
        initListener();
    }


    public void initView() {
    }

    private void initListener() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void goPay(String order_id) {

        //请求订单详情
        Request<String> request = NoHttp.createStringRequest("https://www.shop.example/new/mobile/index.php?act=member_order&op=order_details", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        // The value stored under loginKey goes out as the key parameter, next to the order id.
        request.add("key", SpUtils.getSpString("loginKey", ""));
        request.add("order_id", order_id);
        requestQueue.add(ORDER_DETAIL, request, new MyListener());
    }

    public void setList() {

        // Clearing first keeps rows from an earlier fill from piling up when setList runs again.
        homeViewID.removeAllViews();
        // One item_coupon_info row is inflated per coupon entry and shows that entry's price and
        // name; an empty coupon list leaves the container empty.
        for (int i = 0; i < list.getExtend_order_common().getCoupon_info().size(); i++) {
            View view = LayoutInflater.from(CheckDetailActivity.this).inflate(R.layout.item_coupon_info, null);
            TextView mRedPacket = (TextView) view.findViewById(R.id.mRedPacket);
            TextView name = (TextView) view.findViewById(R.id.name);
            mRedPacket.setText(list.getExtend_order_common().getCoupon_info().get(i).getPrice());
            name.setText(list.getExtend_order_common().getCoupon_info().get(i).getName());
            homeViewID.addView(view);
        }

        // The message line is set only when the message is non-empty and not the literal text
        // "null"; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(list.getOrder_msg()) && list.getOrder_msg() != null && !"null".equals(list.getOrder_msg())) {
            mUserMsg.setText("买家留言:"+list.getOrder_msg());
        }

        // One of the two radio buttons is checked according to the invoice flag.
        if (list.isInvoice()){
            mNeedTrue.setChecked(true);
        }else {
            mNeedFalse.setChecked(true);
        }


        mPayWay.setText(list.getPayment_name());


    }

    public class MyListener implements OnResponseListener<String> {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case ORDER_DETAIL:
                    DebugUtils.printLogD(response.get());

                    try {
                        JSONObject json = new JSONObject(response.get());
                        // The numeric code is turned into text before comparing, so a code of 200
                        // gives "200" and matches; getInt throws JSONException when the code is
                        // missing or not a number, and the catch below only prints it.
                        if ("200".equals("" + json.getInt("code"))) {
                            String obj = json.getString("datas");
                            Type listType = new TypeToken<UserOrderBean>() {
                            }.getType();
                            Gson gson = new Gson();
                            list = gson.fromJson(obj, listType);
                            setList();
                        } else {
                            // For any other code the body is parsed again and its "error" text is
                            // shown as a toast.
                            JSONObject obj = new JSONObject(response.get());
                            ShowToast(obj.getString("error"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Network or request failures show the exception's message.
            ShowToast(response.getException().getMessage());

        }

        @Override
        public void onFinish(int what) {

        }
    }

}
