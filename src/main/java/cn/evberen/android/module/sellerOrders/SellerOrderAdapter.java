/*
 * Adapter that renders each SellerOrderInfo in the shared list as an order card. A card has header
 * fields, up to three goods rows, a buyer contact block and a pair of action buttons. The status
 * string fixed at construction selects the button labels, and button_status refines them for the
 * start_cargo and start_refund tabs. Each bind stores the row position as a tag on the clickable
 * views. One shared listener reads that tag back to open the order detail, start a chat, dial the
 * buyer, or forward to the LeftOrRightClick callback, which decides what the action buttons do.
 */
package cn.evberen.android.module.sellerOrders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.Service.PlayerMusicService;
import cn.evberen.android.bean.SellerOrderInfo;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.util.AppUtil;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class SellerOrderAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private List<SellerOrderInfo> mData;
    /**
     * A tab key such as receiving, start_send, start_cargo, start_refund, cancel or finish. Any
     * other value leaves the default buttons unchanged.
     */
    private String status;
    /**
     * Must be set before a user taps either action button, because the click listener calls it
     * directly.
     */
    private LeftOrRightClick leftOrRightClick;


    public SellerOrderAdapter(Context mContext, List<SellerOrderInfo> mData, String status) {
        this.mContext = mContext;
        this.mData = mData;
        this.status = status;
    }

    public void setLeftOrRightClick(LeftOrRightClick leftOrRightClick) {
        this.leftOrRightClick = leftOrRightClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seller_order, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SellerOrderInfo bean=mData.get(position);
        holder.setText(R.id.mSteamNum,bean.getOrder_serial()+"");
        holder.setText(R.id.mBuyerName,bean.getBuyer_name());
        holder.setText(R.id.mTakeWay,bean.getOrder_state());
        holder.setText(R.id.mOrderTime,bean.getDate());
        holder.setText(R.id.mOrderNumber,bean.getOrder_sn());

        // A null or empty buyer note shows a placeholder instead.
        if (TextUtils.isEmpty(bean.getOrder_msg()))
            holder.setText(R.id.mBuyerMemo,"无");
        else
            holder.setText(R.id.mBuyerMemo,bean.getOrder_msg());

        // For example, goods_amount 2 and order_amount 30 become a count line with the price part
        // coloured, parsed through Html.fromHtml.
        String html="共"+bean.getGoods_amount()+ "件商品 合计<font color='#E5004F'> ¥ "+ bean.getOrder_amount()+"</font>";
        CharSequence charSequence = Html.fromHtml(html);
        TextView tv= (TextView) holder.getView(R.id.mTotalInfo);
        tv.setText(charSequence);

        // The more marker shows only when there are more than three goods, matching the three-row
        // cap in the loop below.
        if (bean.getExtend_order_goods().size()>3)
            holder.setVisible(R.id.mGoodsMore,true);
        else
            holder.setVisible(R.id.mGoodsMore,false);
        ((LinearLayout)holder.getView(R.id.mGoodsNum)).removeAllViews();
        // The container is emptied just before this loop because holders are recycled; without
        // that, rows from the previous order would pile up. Each goods row is inflated fresh on
        // every bind.
        for (int i=0;i<bean.getExtend_order_goods().size();i++){
            View view=LayoutInflater.from(mContext).inflate(R.layout.item_seller_order_goods,null);
            TextView mGoodsName= (TextView) view.findViewById(R.id.mGoodsName);
            TextView mGoodsSpec= (TextView) view.findViewById(R.id.mGoodsSpec);
            TextView mGoodsNum = (TextView) view.findViewById(R.id.mGoodsNum);
            TextView mGoodsPrice= (TextView) view.findViewById(R.id.mGoodsPrice);

            mGoodsName.setText(bean.getExtend_order_goods().get(i).getGoods_name());
            mGoodsSpec.setText(bean.getExtend_order_goods().get(i).getGoods_spec());
            mGoodsNum.setText("x"+bean.getExtend_order_goods().get(i).getGoods_num());
            mGoodsPrice.setText("¥ "+bean.getExtend_order_goods().get(i).newDiscountPrice);
            // The spec line collapses when it is empty, so goods without a spec leave no blank
            // gap.
            if (TextUtils.isEmpty(bean.getExtend_order_goods().get(i).getGoods_spec()))
                mGoodsSpec.setVisibility(View.GONE);
            else
                mGoodsSpec.setVisibility(View.VISIBLE);
            ((LinearLayout)holder.getView(R.id.mGoodsNum)).addView(view);
            // Stops after index 2. For example, five goods render three rows plus the more marker.
            if (i==2)
                break;
        }

        // since_hand 0 shows the address in gray plus a separate phone number. Any other value
        // hides the phone view and puts the phone number into the address slot in the other
        // colour.
        if (bean.getSince_hand()==0){
            holder.setVisible(R.id.mBuyerMobile,true);
            holder.setText(R.id.mBuyerAddress,bean.getAddress());
            holder.setText(R.id.mBuyerMobile,bean.getBuyer_phone());
            holder.setTextColor(R.id.mBuyerAddress,mContext.getResources().getColor(R.color.common_gray0));
        }else {
            holder.setVisible(R.id.mBuyerMobile,false);
            holder.setText(R.id.mBuyerAddress,bean.getBuyer_phone());
            holder.setTextColor(R.id.mBuyerAddress,mContext.getResources().getColor(R.color.order_detail_main));
        }

        // 默认可用
        holder.setVisible(R.id.mSubmitLeft,true);
        holder.setVisible(R.id.mSubmitRight,true);
        holder.setVisible(R.id.line,true);
        // The right button is re-enabled and recoloured on every bind because button_status 3 or 4
        // disables it and turns it gray. A recycled holder would otherwise keep that state.
        holder.getView(R.id.mSubmitRight).setEnabled(true);
        holder.getView(R.id.mSubmitRight).setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_green));

        switch (status){
            case "receiving":
                holder.setText(R.id.mSubmitLeft,"拒绝接单");
                holder.setText(R.id.mSubmitRight,"马上接单");
                break;
            case "start_send":
                holder.setText(R.id.mSubmitLeft,"取消订单");
                holder.setText(R.id.mSubmitRight,"马上发货");
                break;
            case "start_cargo":
                holder.setText(R.id.mSubmitLeft,"取消订单");
                // button_status 1 to 4 set the right label, and 3 and 4 also disable the button
                // and switch it to the gray background. Any other value keeps the enabled default
                // and whatever label the view already had.
                switch (bean.getButton_status()){
                    case 1:
                        holder.setText(R.id.mSubmitRight,"提醒取货");
                        break;
                    case 2:
                        holder.setText(R.id.mSubmitRight,"配送信息");
                        break;
                    case 3:
                        holder.setText(R.id.mSubmitRight,"待配送");
                        holder.getView(R.id.mSubmitRight).setEnabled(false);// 设置不可用
                        holder.getView(R.id.mSubmitRight).setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_gray));
                        break;
                    case 4:
                        holder.setText(R.id.mSubmitRight,"待验货");
                        holder.getView(R.id.mSubmitRight).setEnabled(false);// 设置不可用
                        holder.getView(R.id.mSubmitRight).setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_gray));
                        break;
                }
                break;
            case "start_refund":
                holder.setText(R.id.mSubmitLeft,"不同意");
                // Values 5 and 6 keep both buttons. Value 7 hides the left one and shows a purple
                // review label that stays enabled. Any other value hides both buttons.
                switch (bean.getButton_status()){
                    case 5:
                        holder.setText(R.id.mSubmitRight,"同意退货");
                        break;
                    case 6:
                        holder.setText(R.id.mSubmitRight,"同意退款");
                        break;
                    case 7:
                        holder.setVisible(R.id.mSubmitLeft,false);
                        holder.setText(R.id.mSubmitRight,"审核中");
                        holder.getView(R.id.mSubmitRight).setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_purple));
                        break;
                    default:
                        holder.setVisible(R.id.mSubmitLeft,false);
                        holder.setVisible(R.id.mSubmitRight,false);
                        break;
                }
                break;
            // Cancelled orders hide both buttons and the divider, and show the state text instead.
            case "cancel":
                holder.setVisible(R.id.mSubmitLeft,false);
                holder.setVisible(R.id.mSubmitRight,false);
                holder.setVisible(R.id.line,false);
                holder.setVisible(R.id.mOrderState,true);
                holder.setText(R.id.mOrderState,"已取消");
                break;
            case "finish":
                holder.setVisible(R.id.mSubmitLeft,false);
                holder.setText(R.id.mOrderState,"已完成");
                holder.setText(R.id.mSubmitRight,"配送信息");
                // Finished orders offer delivery info only when since_hand is 0; otherwise the
                // right button and divider are hidden as well. The fragment's rightClick opens the
                // delivery dialog.
                if (bean.getSince_hand()!=0){
                    holder.setVisible(R.id.mSubmitRight,false);
                    holder.setVisible(R.id.line,false);
                }
                break;
        }

        // Tags are rewritten on each bind, so a recycled view reports its current position to the
        // listener.
        holder.setTag(R.id.view,position);
        holder.setTag(R.id.mSubmitLeft,position);
        holder.setTag(R.id.mSubmitRight,position);
        holder.setTag(R.id.mCallBuyer,position);
        holder.setTag(R.id.mChatBuyer,position);
        holder.setOnClickListener(R.id.view,listener);
        holder.setOnClickListener(R.id.mChatBuyer,listener);
        holder.setOnClickListener(R.id.mCallBuyer,listener);
        holder.setOnClickListener(R.id.mSubmitLeft,listener);
        holder.setOnClickListener(R.id.mSubmitRight,listener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * A single listener instance serves every row. It learns the row from the view's tag, not from
     * the holder.
     */
    View.OnClickListener listener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Relies on onBindViewHolder having tagged every view this listener is attached to.
            int position= (int) v.getTag();
            SellerOrderInfo bean=mData.get(position);
            switch (v.getId()){
                case R.id.view:
                    PlayerMusicService.startService(MyShopApplication.getInstance(),PlayerMusicService.VOICE_FILE_EMPTY);
                    SellerOrderDetailAct.comeHere(mContext,bean.getOrder_id());
                    break;
                case R.id.mChatBuyer:
                    // The buyer id is turned into a string as the chat target, and the buyer name
                    // is passed as the conversation title.
                    goToMessage("" + bean.getBuyer_id(), bean.getBuyer_name());
                    break;
                case R.id.mCallBuyer:
                    AppUtil.call(mContext, bean.getBuyer_phone());
                    break;
                case R.id.mSubmitLeft:
                    leftOrRightClick.leftClick(position);
                    break;
                case R.id.mSubmitRight:
                    leftOrRightClick.rightClick(position);
                    break;
            }
        }
    };

    /**
     * 进入聊天
     */
    private void goToMessage(String member_id, String member_name) {
        //判断是否登录,没有则提示先登录
        if (ApiManager.getInstance().isLogin()) {
            //如果是自己,就给个提示
            if (!TextUtils.equals(member_id, SpUtils.getSpString("JPUSH_KEY", ""))) {
                //进入聊天
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // The check above compares the buyer id with the stored JPUSH_KEY value. A private
                // chat opens only when the two differ.
                RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, member_id, member_name);
            } else {
                ToastUtil.showToast(mContext, "不能跟自己聊天");
            }
        } else {
            ToastUtil.showToast(mContext, "请先登录");
        }
    }

    /**
     * Positions passed here index the adapter's list, so the receiver reads the order from the
     * same list it gave the adapter.
     */
    public interface LeftOrRightClick{

        void leftClick(int position);

        void rightClick(int position);

    }
}
