/*
 * Binds seller order records (OrderList) to item_tobe_paid rows, which show the serial and order
 * numbers, the order time, the receiver's contact details, a rounded total, the buyer's remark,
 * coupon entries and a nested goods list. One adapter-wide state string, "start_pay" by default,
 * picks the labels, backgrounds and visibility of the two action buttons. In "start_cargo" a
 * per-order flag refines that choice, and in "start_refund" the order's refund kind does. Both
 * button listeners receive the position and the right button's current text. Taps on the header or
 * any goods item open SellerOrderDetailAct for the order, and two icons call or chat with the
 * buyer.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evberen.android.bean.OrderList;
import cn.evberen.android.bean.extend_order_goods;
import cn.evberen.android.module.sellerOrders.SellerOrderDetailAct;
import cn.evberen.android.view.ChildListView;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.util.AppUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class ToBePaidAdapter extends BaseAdapter {
    private List<OrderList> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Applies to every row at once; the bind code matches only "start_pay", "receiving",
     * "start_send", "start_cargo" and "start_refund".
     */
    private String state = "start_pay";
    private OnItemLeftClick onItemLeftClick;
    private OnItemRightClick onItemRightClick;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    /**
     * Holds only the goods adapter created by the most recent bind; each getView replaces it.
     */
    private ToBePaidGoodsAdapter adapter;
    /**
     * Both listener types get the right button's label as method, even for a left tap, so callers
     * tell the two apart by which listener fires.
     */
    public interface OnItemLeftClick {
        void onClick(int position, String method);
    }

    public interface OnItemRightClick {
        void onClick(int position, String method);
    }

    public void setOnItemLeftClick(OnItemLeftClick onItemLeftClick) {
        this.onItemLeftClick = onItemLeftClick;
    }

    public void setOnItemRightClick(OnItemRightClick onItemRightClick) {
        this.onItemRightClick = onItemRightClick;
    }

    /**
     * setData runs first and needs a non-null list, because it calls size().
     */
    public ToBePaidAdapter(Context context, List<OrderList> data) {
        this.mContext = context;
        this.setData(data);
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * An empty list is swapped for a new private ArrayList, so later additions to the caller's
     * empty list are not seen; a non-empty list is kept by reference.
     */
    public void setData(List<OrderList> data) {
        if (data.size() == 0) {
            this.mData = new ArrayList<OrderList>();
        } else {
            this.mData = data;
        }
    }

    public String getState() {
        return state;
    }

    /**
     * Does not refresh the list; rows pick up the new state on their next bind.
     */
    public void setState(String state) {
        this.state = state;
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

    /**
     * BaseAdapter's getItemViewType returns 0 for every position, so all rows share one type and
     * any recycled view can serve any row.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_tobe_paid, null);
            holder.mItemGoodsListView = (ChildListView) convertView.findViewById(R.id.mItemGoodsListView);
            holder.mItemGoodsRight = (Button) convertView.findViewById(R.id.mItemGoodsRight);
            holder.mItemGoodsLeft = (Button) convertView.findViewById(R.id.mItemGoodsLeft);
            holder.line = convertView.findViewById(R.id.line);
            holder.line2 = convertView.findViewById(R.id.line2);
            holder.mItemSerialNumber = (TextView) convertView.findViewById(R.id.mItemSerialNumber);
            holder.mItemTime = (TextView) convertView.findViewById(R.id.mItemTime);
            holder.mItemOrderNum = (TextView) convertView.findViewById(R.id.mItemOrderNum);
            holder.mDetailWx = (ImageView) convertView.findViewById(R.id.mDetailWx);
            holder.mDetailCall = (ImageView) convertView.findViewById(R.id.mDetailCall);
            holder.mDetailName = (TextView) convertView.findViewById(R.id.mDetailName);
            holder.mDetailPhone = (TextView) convertView.findViewById(R.id.mDetailPhone);
            holder.mDetailAddress = (TextView) convertView.findViewById(R.id.mDetailAddress);
            holder.mItemRemarks = (TextView) convertView.findViewById(R.id.mItemRemarks);
            holder.mItemClustering = (TextView) convertView.findViewById(R.id.mItemClustering);
            holder.mTakeWay = (TextView) convertView.findViewById(R.id.mTakeWay);
            holder.mItemTotalPrice = (TextView) convertView.findViewById(R.id.mItemTotalPrice);
            holder.top = (AutoLinearLayout) convertView.findViewById(R.id.top);
            holder.homeViewID = (LinearLayout) convertView.findViewById(R.id.homeViewID);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The delivery text view is hidden when the order has no button message.
        if (TextUtils.isEmpty(mData.get(position).getButton_msg())) {
            holder.mTakeWay.setVisibility(View.GONE);
        } else {
            holder.mTakeWay.setVisibility(View.VISIBLE);
            holder.mTakeWay.setText(mData.get(position).getButton_msg());
        }
        // The top divider shows only on the first row.
        if (position == 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        holder.mItemGoodsRight.setVisibility(View.VISIBLE);
        holder.line2.setVisibility(View.VISIBLE);
        //待支付
        if ("start_pay".equals(getState())) {
            // In this state the right button gets only the cancel image; its text is not set here.
            holder.mItemGoodsRight.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.order_cancel));
            holder.mItemGoodsLeft.setVisibility(View.GONE);
        } else if ("receiving".equals(getState())) {
            //待接单
            holder.mItemGoodsRight.setText("马上接单");
            holder.mItemGoodsRight.setBackground(mContext.getResources().getDrawable(R.color.take_order_bg));
            holder.mItemGoodsLeft.setText("拒绝接单");
            holder.mItemGoodsLeft.setBackground(mContext.getResources().getDrawable(R.mipmap.order_brown));
            holder.mItemGoodsLeft.setVisibility(View.VISIBLE);
        } else if ("start_send".equals(getState())) {
            //待发货
            holder.mItemGoodsRight.setText("马上发货");
            holder.mItemGoodsRight.setBackground(mContext.getResources().getDrawable(R.color.send_bg));
            holder.mItemGoodsLeft.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.order_cancel));
            holder.mItemGoodsLeft.setVisibility(View.VISIBLE);
        } else if ("start_cargo".equals(getState())) {
            //已经发货
            holder.mItemGoodsRight.setText("查看配送信息");
            holder.mItemGoodsRight.setBackground(mContext.getResources().getDrawable(R.drawable.yuanjiao_green3dp));
            // After shipping, the left cancel button appears only when the order's cancel flag is
            // set.
            if (mData.get(position).isCancel_button()) {
                holder.mItemGoodsLeft.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.order_cancel));
                holder.mItemGoodsLeft.setVisibility(View.VISIBLE);
            } else {
                holder.mItemGoodsLeft.setVisibility(View.GONE);
            }
        } else if ("start_refund".equals(getState())) {
            // A string switch on a null refund value throws NullPointerException; a value not
            // listed leaves the left button as the previous bind set it.
            switch (mData.get(position).getRefund()) {
                case "reimburse":
                    holder.mItemGoodsRight.setText("同意退款");
                    holder.mItemGoodsRight.setBackground(mContext.getResources().getDrawable(R.color.agree_refund_bg));
                    //退款
                    holder.mItemGoodsLeft.setBackground(mContext.getResources().getDrawable(R.mipmap.order_tuikuan));
                    holder.mItemGoodsLeft.setVisibility(View.VISIBLE);
                    break;
                case "sales_return":
                    holder.mItemGoodsRight.setText("同意退货");
                    holder.mItemGoodsRight.setBackground(mContext.getResources().getDrawable(R.color.agree_refund_bg));
                    //退货
                    holder.mItemGoodsLeft.setBackground(mContext.getResources().getDrawable(R.mipmap.order_tuihuo));
                    holder.mItemGoodsLeft.setTextColor(mContext.getResources().getColor(R.color.common_gray));
                    holder.mItemGoodsLeft.setVisibility(View.VISIBLE);
                    break;
                case "audit":
                    holder.mItemGoodsRight.setText("审核中");
                    holder.mItemGoodsRight.setBackground(mContext.getResources().getDrawable(R.drawable.yuanjiao_green3dp));
                    holder.mItemGoodsLeft.setVisibility(View.GONE);
                    break;
                case "arbitrament":
                    holder.mItemGoodsRight.setText("申请仲裁");
                    holder.mItemGoodsRight.setBackground(mContext.getResources().getDrawable(R.drawable.yuanjiao_green3dp));
                    holder.mItemGoodsLeft.setVisibility(View.GONE);
                    holder.mItemGoodsRight.setVisibility(View.GONE);
                    // line2 and the right button are hidden here; every bind shows them again
                    // before the state is checked.
                    holder.line2.setVisibility(View.GONE);
                    break;
            }
        }


        // The goods of this order feed a nested list.
        List<extend_order_goods> extend_order_goods = mData.get(position).getExtend_order_goods();
        //透明选择器，去掉点击item时的背景
        holder.mItemGoodsListView.setSelector(new ColorDrawable(0));
        // A new goods adapter is built on every bind, so a recycled row never shows the previous
        // order's goods.
        adapter = new ToBePaidGoodsAdapter(mContext, extend_order_goods);
        holder.mItemGoodsListView.setAdapter(adapter);
        holder.mItemSerialNumber.setText(mData.get(position).getOrder_serial());
        holder.mItemTime.setText("下单时间: " + mData.get(position).getDate() + " " + mData.get(position).getTime());
        holder.mItemOrderNum.setText("订单编号: " + mData.get(position).getOrder_sn());
        holder.mDetailName.setText(mData.get(position).getAddress_info().getTrue_name());
        holder.mDetailPhone.setText(mData.get(position).getAddress_info().getMob_phone());
        holder.mDetailAddress.setText(mData.get(position).getAddress_info().getAddress());
        // The total is rounded half-up to two places and printed as a double: 25.456 shows as "¥
        // 25.46", and 30 shows as "¥ 30.0".
        BigDecimal b = new BigDecimal(mData.get(position).getOrder_amount());
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.mItemTotalPrice.setText("¥ " + f1);
        // An empty remark is cleared so a recycled row does not keep the previous order's message.
        if (!TextUtils.isEmpty(mData.get(position).getOrder_msg())) {
            holder.mItemRemarks.setText(mData.get(position).getOrder_msg());
        } else {
            holder.mItemRemarks.setText("");
        }
        final ViewHolder finalHolder = holder;
        holder.mItemGoodsRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label passed depends on the state branch above, such as "马上接单" while
                // receiving orders; the caller maps the text to an action.
                onItemRightClick.onClick(position, finalHolder.mItemGoodsRight.getText().toString());
            }
        });
        holder.mItemGoodsLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLeftClick.onClick(position, finalHolder.mItemGoodsRight.getText().toString());
            }
        });
        // A tap on any goods item opens the detail screen for the whole order; the tapped item's
        // index is not used.
        holder.mItemGoodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                Intent intent = new Intent(mContext, SellerOrderDetailAct.class);
                intent.putExtra("order_id", mData.get(position).getOrder_id());
                mContext.startActivity(intent);
            }
        });
        holder.mDetailCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the buyer's phone, not the receiver's phone shown in the row.
                AppUtil.call(mContext, mData.get(position).getBuyer_phone());
            }
        });
        holder.mDetailWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs a login and is refused when the buyer id equals the string stored
                // under the "JPUSH_KEY" preference, which the code treats as the user's own id.
                if (ApiManager.getInstance().isLogin()) {
                    if (!TextUtils.equals(mData.get(position).getBuyer_id(), SpUtils.getSpString(mContext, "JPUSH_KEY"))
                            ) {
                        // Opens a RongIM private conversation keyed by the buyer id and titled
                        // with the buyer name.
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().startConversation(
                                mContext,
                                Conversation.ConversationType.PRIVATE,
                                mData.get(position).getBuyer_id() + "",
                                mData.get(position).getBuyer_name()
                        );
                    } else {
                        Toast.makeText(mContext, "不能跟自己聊天", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SellerOrderDetailAct.class);
                intent.putExtra("order_id", mData.get(position).getOrder_id());
                mContext.startActivity(intent);
            }
        });
        // The coupon container is emptied first because a recycled row still holds the previous
        // order's coupon views; without this step they would pile up.
        holder.homeViewID.removeAllViews();
        for (int i = 0; i < mData.get(position).getCoupon_info().size(); i++) {
            // Each coupon gets its own inflated item_coupon_info view, filled with the coupon's
            // price and name.
            View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_info, null);
           TextView mRedPacket = (TextView) view2.findViewById(R.id.mRedPacket);
            TextView name = (TextView) view2.findViewById(R.id.name);
            ImageView image = (ImageView) view2.findViewById(R.id.image);
            mRedPacket.setText(mData.get(position).getCoupon_info().get(i).getPrice());
            name.setText(mData.get(position).getCoupon_info().get(i).getName());
            // The icon loads only when a URL is present; otherwise the freshly inflated image
            // keeps the layout's default.
            if (!TextUtils.isEmpty(mData.get(position).getCoupon_info().get(i).getIco())) {
                imageLoader.displayImage(mData.get(position).getCoupon_info().get(i).getIco(), image, options);
            }
            holder.homeViewID.addView(view2);
        }

        return convertView;
    }

    /**
     * Caches one order row's views; the field notes name each view's role.
     */
    class ViewHolder {
        ChildListView mItemGoodsListView;//订单商品listView
        Button mItemGoodsLeft;//左边的button
        Button mItemGoodsRight;//右边的button
        View line;//第一个条目时为可见
        View line2;//申请仲裁时隐藏的分割线
        TextView mItemSerialNumber;//订单流水号
        TextView mItemTime;//下单时间
        TextView mItemOrderNum;//订单编号
        ImageView mDetailWx;//和买家聊天
        ImageView mDetailCall;//打给买家
        TextView mDetailName;//收货人姓名
        TextView mDetailPhone;//收货人电话
        TextView mDetailAddress;//收货人地址
        TextView mItemRemarks;//买家留言信息
        TextView mItemClustering;
        TextView mTakeWay;//配送方式
        TextView mItemTotalPrice;//订单总价
        AutoLinearLayout top;
        LinearLayout homeViewID;//优惠券信息
    }
}
