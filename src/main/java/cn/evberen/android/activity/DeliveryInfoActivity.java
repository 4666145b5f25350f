/*
 * Shows the delivery details of one order: the courier's avatar, name and phone, the recipient,
 * and the times of each order stage. onCreate takes the "order_id" extra, queues a POST for it,
 * then attaches the click listeners. MyListener parses a successful response into a
 * DistributionInfo kept in the list field, and setList copies it into the views and stores the
 * courier's phone. The call and chat buttons read that stored state, so they act on the last
 * parsed response.
 */
package cn.evberen.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.DistributionInfo;
import cn.evberen.android.config.AppConfig;

import com.google.gson.Gson;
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

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;

import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryInfoActivity extends BaseActivity {
    @BindView(R.id.mOrderDetailsBack)
    ImageView mOrderDetailsBack;
    @BindView(R.id.mSendAvatar)
    CircleImageView mSendAvatar;
    @BindView(R.id.mSendName)
    TextView mSendName;
    @BindView(R.id.mSendPhone)
    ImageView mSendPhone;
    @BindView(R.id.mSendWhere)
    TextView mSendWhere;
    @BindView(R.id.mSendWx)
    ImageView mSendWx;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.mDeliveryName)
    TextView mDeliveryName;
    @BindView(R.id.mDeliveryAddress)
    TextView mDeliveryAddress;
    @BindView(R.id.mHavePay)
    TextView mHavePay;
    @BindView(R.id.mHaveOrder)
    TextView mHaveOrder;
    @BindView(R.id.mHaveSend)
    TextView mHaveSend;
    @BindView(R.id.mHaveFinish)
    TextView mHaveFinish;
    @BindView(R.id.mHavePayTime)
    TextView mHavePayTime;
    @BindView(R.id.mHaveOrderTime)
    TextView mHaveOrderTime;
    @BindView(R.id.mHaveSendTime)
    TextView mHaveSendTime;
    @BindView(R.id.mHaveFinishTime)
    TextView mHaveFinishTime;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Replaced wholesale by each parsed response. The chat listener and setList read from it.
     */
    private DistributionInfo list = new DistributionInfo();
    /**
     * Used both as the request's what value and as the case that onSucceed handles.
     */
    private static final int START_PAY = 0;
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();
    /**
     * Set only in setList, so the call button passes null until a response has been shown.
     */
    private String phone;
    private String order_id;
    /**
     * 创建onCreate
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_info);
        ButterKnife.bind(this);
        //请求网络
        order_id = getIntent().getExtras().getString("order_id");
        goPay(order_id);
        initListener();
    }

    /**
     * 监听器
     */
    private void initListener() {
        //返回
        mOrderDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //打电话
        mSendPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls whatever number was stored from the courier data.
                AppUtil.call(getActivity(), phone);
            }
        });
        //与配送员聊天
        mSendWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs a logged-in user; otherwise only a toast is shown.
                if (ApiManager.getInstance().isLogin()) {
                    // The courier's member id is compared with the value stored under "JPUSH_KEY".
                    // When they differ a chat opens; when they match the "cannot chat with
                    // yourself" toast is shown.
                    if (list.getExtend_logistics().getMember_id() != (getSp("JPUSH_KEY"))) {
                        // Turns on attaching the current user's info to sent messages before the
                        // private conversation opens. The member id is turned into a string for
                        // the conversation target.
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, list.getExtend_logistics().getMember_id() + "",
                                list.getExtend_logistics().getMember_name());
                    } else {
                        ShowToast("不能跟自己聊天");
                    }
                } else {
                    ShowToast("请先登录");
                }
            }
        });
    }

    /**
     * 请求网络
     *
     * @param order_id
     */
    private void goPay(String order_id) {
        // A POST carrying the store key and the order id; the result comes back through MyListener
        // under START_PAY.
        Request<String> request = NoHttp.createStringRequest("http://www.shop-api.example/new/mobile/index.php?act=seller_order&op=delivery_msg",
                RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getStoreKey());
        request.add("order_id", order_id);
        requestQueue.add(START_PAY, request, new MyListener());
    }

    /**
     * 设置ui
     */
    public void setList() {
        //获取电话
        phone = list.getExtend_logistics().getMobile();
        imageLoader.displayImage(list.getExtend_logistics().getMember_avatar(), mSendAvatar, options);
        mSendName.setText(list.getExtend_logistics().getMember_name());
        mDeliveryName.setText(list.getExtend_order_common().getReciver_name());
        mDeliveryAddress.setText(list.getExtend_order_common().getReciver_info().getAddress());
        // A value of "0" means the stage has not happened yet. That label then keeps its layout
        // text; for example, a pay time of "0" leaves mHavePayTime unchanged.
        if (!"0".equals(list.getApi_pay_time())) {
            mHavePayTime.setText(list.getApi_pay_time());
        }
        if (!"0".equals(list.getReceiving_time())) {
            mHaveOrderTime.setText(list.getReceiving_time());
        }
        if (!"0".equals(list.getDelay_time())) {
            mHaveSendTime.setText(list.getDelay_time());
        }
        if (!"0".equals(list.getFinnshed_time())) {
            mHaveFinishTime.setText(list.getFinnshed_time());
        }
    }

    /**
     * 网络监听器
     */
    public class MyListener implements OnResponseListener<String> {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            switch (what) {
                case START_PAY:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject json = new JSONObject(response.get());
                        int code = json.getInt("code");
                        // Success is decided by the integer code in text form equalling "200". A
                        // missing code throws JSONException, which is caught below.
                        if ("200".equals(code + "")) {
                            String obj = json.getString("datas");
                            Type listType = new TypeToken<DistributionInfo>() {
                            }.getType();
                            Gson gson = new Gson();
                            // The field is replaced before setList runs, because setList reads
                            // only from it.
                            list = gson.fromJson(obj, listType);
                            setList();
                        } else {
                            // The error path reads "error" from a nested "datas" object. If
                            // "datas" is not an object, JSONException is thrown and caught, and no
                            // toast appears.
                            JSONObject jsonObject = new JSONObject(response.get());
                            JSONObject datas = jsonObject.getJSONObject("datas");
                            ShowToast(datas.getString("error"));
                        }
                    } catch (JSONException e) {
                        // Parse errors are only logged, so the views keep their earlier contents.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure shows the exception's message as a toast; no retry is queued.
            ShowToast(response.getException().getMessage());
        }

        @Override
        public void onFinish(int what) {
        }
    }
}
