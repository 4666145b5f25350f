/*
 * Shows the delivery details of one order: when the view is created it reads the order id from
 * shared preferences, posts it to the order-details endpoint, and fills the receiver, courier and
 * timeline views once the reply arrives. The request runs asynchronously through the application's
 * NoHttp queue. MyListener receives the reply, parses its datas object into a UserOrderBean and
 * stores it in list, and setList then copies those values into the bound views. The list and phone
 * fields are shared between the reply handler and the click listeners on the phone and chat icons,
 * so those icons act on whatever the last accepted reply held.
 */
package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.UserOrderBean;
import cn.evberen.android.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.util.AppUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class UserOrderDeliveryInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code sent with the order-details request; onSucceed dispatches on it, so it must
     * match the case label there.
     */
    private static final int ORDER_DETAIL = 0;

    @BindView(R.id.mDeliveryName)
    TextView mDeliveryName;
    @BindView(R.id.mDeliveryAddress)
    TextView mDeliveryAddress;
    @BindView(R.id.mHavePayTime)
    TextView mHavePayTime;
    @BindView(R.id.mHaveOrderTime)
    TextView mHaveOrderTime;
    @BindView(R.id.mHaveSendTime)
    TextView mHaveSendTime;
    @BindView(R.id.mHaveFinishTime)
    TextView mHaveFinishTime;
    @BindView(R.id.mSendWhere)
    TextView mSendWhere;
    @BindView(R.id.mSendAvatar)
    CircleImageView mSendAvatar;
    @BindView(R.id.mSendName)
    TextView mSendName;
    @BindView(R.id.mSendWx)
    ImageView mSendWx;
    @BindView(R.id.mSendPhone)
    ImageView mSendPhone;
    @BindView(R.id.r1)
    AutoRelativeLayout r1;
    private String order_id;
    /**
     * Holds the last accepted order details; it starts as an empty bean and is replaced only by a
     * reply whose logistics, order-common and receiver-info parts are all present.
     */
    private UserOrderBean list = new UserOrderBean();
    /**
     * Number handed to the call helper; it keeps this placeholder text until setList runs, and
     * setList falls back to it when the reply has no courier mobile.
     */
    private String phone = "暂无快递员信息";
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar(1);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the container's layout params are not applied;
        // ButterKnife.bind then fills the @BindView fields from this view, and this must happen
        // before any of them is touched below.
        View view = inflater.inflate(R.layout.fragment_user_order_delivery, null);
        ButterKnife.bind(this, view);
        // The order to show is read through SpUtils under the key orderId, so whoever opens this
        // fragment must have stored it there first.
        order_id = SpUtils.getSpString(getActivity(), "orderId");
        mSendWhere.setOnClickListener(this);
        // Only queues the request; the views are filled later in MyListener, after onCreateView
        // has returned.
        goPay(order_id);
        initListener();

        return view;
    }

    private void initListener() {
        //联系快递员电话
        mSendPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the current value of phone, which is still the placeholder until a reply
                // has been applied.
                AppUtil.callDelev(getActivity(), phone, "致电快递员");
            }
        });
        //与快递员发起会话
        mSendWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A login check comes first, then a check of the courier's member id against the
                // value stored under JPUSH_KEY decides between opening a private RongIM chat, with
                // that id as the target, and showing a toast.
                if (ApiManager.getInstance().isLogin()) {
                    if (list.getExtend_logistics().getMember_id() != getSp("JPUSH_KEY")) {
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, list.getExtend_logistics().getMember_id() + "", list.getExtend_logistics().getMember_id());

                    } else {
                        ShowToast("不能跟自己聊天");
                    }
                } else {
                    ShowToast("请先登录");
                }

            }
        });
    }

    private void goPay(String order_id) {
        // The login key and order id go as form fields of a POST, and the reply body is read as a
        // String.
        Request<String> request = NoHttp.createStringRequest("https://www.mall-backend.example/new/mobile/index.php?act=member_order&op=order_details", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getLoginKey());
        request.add("order_id", order_id);
        // Queued with ORDER_DETAIL as the what code and a fresh MyListener, whose callbacks run
        // only after the reply arrives.
        MyShopApplication.getNohttps().add(ORDER_DETAIL, request, new MyListener());
    }

    private void setList() {
        //快递员
        phone = TextUtils.isEmpty(list.getExtend_logistics().getMobile()) ? "暂无快递员信息" : list.getExtend_logistics().getMobile();
        // Loads the courier avatar into the round image view using the shared display options.
        imageLoader.displayImage(list.getExtend_logistics().getMember_avatar(), mSendAvatar, options);
        mSendName.setText(list.getExtend_logistics().getMember_name());
        //收货人
        mDeliveryName.setText(TextUtils.isEmpty(list.getExtend_order_common().getReciver_name()) ? "配送员暂未接单" : list.getExtend_order_common().getReciver_name());
        mDeliveryAddress.setText(list.getExtend_order_common().getReciver_info().getAddress());
        //付款时间
        if (!"0".equals(list.getApi_pay_time())) {
            mHavePayTime.setText(list.getApi_pay_time());
        }
        //接单时间
        if (!"0".equals(list.getReceiving_time())) {
            mHaveOrderTime.setText(list.getReceiving_time());
        }
        //配送时间
        if (!"0".equals(list.getDelay_time())) {
            mHaveSendTime.setText(list.getDelay_time());
        }

        //完成时间
        if (!"0".equals(list.getFinnshed_time())) {
            mHaveFinishTime.setText(list.getFinnshed_time());
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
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
                        JSONObject mJsonObject = new JSONObject(response.get());
                        // getInt throws JSONException when code is missing or not numeric, and
                        // that is caught below; a code of 200 becomes "200" after the
                        // concatenation and takes the success branch.
                        if ("200".equals(mJsonObject.getInt("code") + "")) {
                            String jsonObject = mJsonObject.getString("datas");
                            // TypeToken supplies the Type for UserOrderBean so Gson builds the
                            // nested objects; a malformed datas string throws JsonSyntaxException.
                            java.lang.reflect.Type listType = new TypeToken<UserOrderBean>() {
                            }.getType();
                            Gson gson = new Gson();
                            UserOrderBean parsed = gson.fromJson(jsonObject, listType);
                            // Leaving the switch here keeps the previous list and views as they
                            // were; without this check, setList would throw on the first missing
                            // nested part.
                            if (parsed == null || parsed.getExtend_logistics() == null || parsed.getExtend_order_common() == null
                                    || parsed.getExtend_order_common().getReciver_info() == null) {
                                break;
                            }
                            list = parsed;
                            // These comparisons use != on strings, which compares references, not
                            // contents. toString() of a present object is never null, so r1 is
                            // made visible whenever extend_logistics parses. A missing
                            // extend_logistics is turned away above before this check.
                            if (list.getExtend_logistics().toString() != "" && list.getExtend_logistics().toString() != null){
                                r1.setVisibility(View.VISIBLE);
                            }else {
                                r1.setVisibility(View.GONE);
                            }
                            setList();
                        } else {
                            // The body is parsed again to read its error message; a reply without
                            // an error field throws JSONException, which is only printed.
                            JSONObject mJsonObj = new JSONObject(response.get());
                            ShowToast(mJsonObj.getString("error"));
                        }
                    } catch (JSONException e) {
                        // Parse failures are only printed, so the screen keeps its previous state
                        // and the user sees no message.
                        e.printStackTrace();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Shows the network failure's message as a toast and leaves the views unchanged.
            ShowToast(response.getException().getMessage());

        }

        @Override
        public void onFinish(int what) {

        }
    }

}
