package cn.evberen.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.evberen.android.adapter.ToBePaidGoodsAdapter;
import cn.evberen.android.bean.UserOrderBean;
import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.view.ChildListView;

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
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order details tab of UserOrderDetailActivity: the store, the order's state and goods, what
 * it comes to, the group buy it waits for, the receiver, the order's number, time, message,
 * invoice, coupons and refund reason. The order id comes from shared preferences ("orderId"), as
 * for the delivery tab beside it.
 */
public class UserOrderDetailFragment extends BaseFragment {

    private static final int ORDER_DETAIL = 0;

    @BindView(R.id.mDetailAvatar)
    CircleImageView mDetailAvatar;
    @BindView(R.id.mDetailStoreName)
    TextView mDetailStoreName;
    @BindView(R.id.mMyOrderState)
    TextView mMyOrderState;
    @BindView(R.id.mItemGoodsListView)
    ChildListView mItemGoodsListView;
    @BindView(R.id.mItemClustering)
    TextView mItemClustering;
    @BindView(R.id.mItemTotalPrice)
    TextView mItemTotalPrice;
    @BindView(R.id.mItemCarriage)
    TextView mItemCarriage;
    @BindView(R.id.mItemInviteOffered)
    ImageView mItemInviteOffered;
    @BindView(R.id.mDetailWx)
    ImageView mDetailWx;
    @BindView(R.id.mDetailCall)
    ImageView mDetailCall;
    @BindView(R.id.mDeliveryService)
    TextView mDeliveryService;
    @BindView(R.id.mDetailName)
    TextView mDetailName;
    @BindView(R.id.mDetailPhone)
    TextView mDetailPhone;
    @BindView(R.id.mDetailAddress)
    TextView mDetailAddress;
    @BindView(R.id.mDetailNumber)
    TextView mDetailNumber;
    @BindView(R.id.mDetailTime)
    TextView mDetailTime;
    @BindView(R.id.mDetailMessage)
    TextView mDetailMessage;
    @BindView(R.id.mDetailFP)
    TextView mDetailFP;
    @BindView(R.id.mItemTotalNum)
    TextView mItemTotalNum;
    @BindView(R.id.mItemReason)
    TextView mItemReason;
    @BindView(R.id.homeViewID)
    LinearLayout homeViewID;
    @BindView(R.id.ll)
    AutoLinearLayout ll;
    @BindView(R.id.countdown)
    CountdownView countdown;

    private UserOrderBean list = new UserOrderBean();
    private List<extend_order_goods> mGoods = new ArrayList<>();
    private ToBePaidGoodsAdapter mGoodsAdapter;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_order_detail, null);
        ButterKnife.bind(this, view);
        mGoodsAdapter = new ToBePaidGoodsAdapter(getActivity(), mGoods);
        mItemGoodsListView.setAdapter(mGoodsAdapter);
        initListener();
        orderDetail(SpUtils.getSpString(getActivity(), "orderId"));
        return view;
    }

    private void initListener() {
        //联系商家电话
        mDetailCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.getExtend_store() != null) {
                    AppUtil.callDelev(getActivity(), list.getExtend_store().getStore_phone(), "致电商家");
                }
            }
        });
        //与商家发起会话
        mDetailWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ApiManager.getInstance().isLogin()) {
                    ShowToast("请先登录");
                } else if (!mGoods.isEmpty()) {
                    String seller = mGoods.get(0).getMemberId() + "";
                    if (seller.equals(getSp("JPUSH_KEY"))) {
                        ShowToast("不能跟自己聊天");
                    } else {
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.PRIVATE, seller,
                                list.getExtend_store().getStore_name());
                    }
                }
            }
        });
    }

    private void orderDetail(String order_id) {
        Request<String> request = NoHttp.createStringRequest("https://www.mall-backend.example/new/mobile/index.php?act=member_order&op=order_details", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.add("key", AppConfig.getLoginKey());
        request.add("order_id", order_id);
        MyShopApplication.getNohttps().add(ORDER_DETAIL, request, new MyListener());
    }

    private void setList() {
        imageLoader.displayImage(list.getExtend_store().getStore_avatar(), mDetailAvatar, options);
        mDetailStoreName.setText(list.getExtend_store().getStore_name());
        mMyOrderState.setText(list.getState_desc());
        mGoods.clear();
        mGoods.addAll(list.getExtend_order_goods());
        mGoodsAdapter.notifyDataSetChanged();
        mItemTotalNum.setText("共" + list.getGoods_total_num() + "件商品");
        mItemTotalPrice.setText("¥" + list.getOrder_amount());
        mItemCarriage.setText("(含运费¥" + list.getShipping_fee() + ")");

        //拼团
        if (list.getExtend_pintuan() != null) {
            ll.setVisibility(View.VISIBLE);
            mItemInviteOffered.setVisibility(View.VISIBLE);
            mItemClustering.setText("拼团中，还差" + list.getExtend_pintuan().getEndMemberNum() + "人");
            countdown.start(Long.parseLong(list.getExtend_pintuan().getPintuanEndTime()) * 1000 - System.currentTimeMillis());
        } else {
            ll.setVisibility(View.GONE);
            mItemInviteOffered.setVisibility(View.GONE);
        }

        //退款原因
        if (list.getExtend_refund() != null && !TextUtils.isEmpty(list.getExtend_refund().getReason_info())) {
            mItemReason.setVisibility(View.VISIBLE);
            mItemReason.setText("退款原因:" + list.getExtend_refund().getReason_info());
        } else {
            mItemReason.setVisibility(View.GONE);
        }

        //收货人
        mDeliveryService.setText(list.getShipping_type());
        mDetailName.setText(list.getExtend_order_common().getReciver_name());
        mDetailPhone.setText(list.getExtend_order_common().getReciver_info().getPhone());
        mDetailAddress.setText(list.getExtend_order_common().getReciver_info().getAddress());

        //订单信息
        mDetailNumber.setText(list.getOrder_sn());
        mDetailTime.setText(list.getAdd_time());
        if (!TextUtils.isEmpty(list.getOrder_msg()) && !"null".equals(list.getOrder_msg())) {
            mDetailMessage.setText(list.getOrder_msg());
        }
        mDetailFP.setText(list.isInvoice() ? "需要发票" : "不需要发票");

        //优惠券
        homeViewID.removeAllViews();
        if (list.getExtend_order_common().getCoupon_info() != null) {
            for (int i = 0; i < list.getExtend_order_common().getCoupon_info().size(); i++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_info, null);
                TextView mRedPacket = (TextView) view.findViewById(R.id.mRedPacket);
                TextView name = (TextView) view.findViewById(R.id.name);
                mRedPacket.setText(list.getExtend_order_common().getCoupon_info().get(i).getPrice());
                name.setText(list.getExtend_order_common().getCoupon_info().get(i).getName());
                homeViewID.addView(view);
            }
        }
    }

    public class MyListener implements OnResponseListener<String> {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            if (getActivity() == null || getView() == null) {
                return;
            }
            switch (what) {
                case ORDER_DETAIL:
                    DebugUtils.printLogD(response.get());
                    try {
                        JSONObject mJsonObject = new JSONObject(response.get());
                        if ("200".equals(mJsonObject.getInt("code") + "")) {
                            String jsonObject = mJsonObject.getString("datas");
                            java.lang.reflect.Type listType = new TypeToken<UserOrderBean>() {
                            }.getType();
                            list = new Gson().fromJson(jsonObject, listType);
                            setList();
                        } else {
                            ShowToast(mJsonObject.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            ShowToast(response.getException().getMessage());
        }

        @Override
        public void onFinish(int what) {

        }
    }
}
