/*
 * Binds a list of buyer orders into cards. Each card holds its own nested XRecyclerView of that
 * order's goods, sized at 30dp per goods line. An order with more than three goods starts
 * collapsed to three lines and gets an expand/collapse toggle. Bind also picks the two action
 * button labels from the order's state_desc text, shows a group-buy banner with a countdown, and
 * shows a pickup or booking badge. All clicks go through two shared listeners that recover the row
 * from view tags. Left and right button taps go to the OnClick callback, while card and store taps
 * open the detail or store screen. Each BuyerOrderList carries an open flag, so a row's expanded
 * state survives rebinding.
 */
package cn.evberen.android.module.buyerOrder;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.evberen.android.bean.BuyerOrderList;
import cn.evberen.android.bean.NewExtendOrderGoods;
import cn.evberen.android.bean.NewExtendPintuan;
import cn.evberen.android.module.orderDetail.OrderDetailOneAct;
import cn.evberen.android.util.JUtils;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

public class BuyerOrderAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Backing orders; getItemCount reads its size, so it must not be null. Each element's open
     * flag (0 collapsed, 1 expanded) is read in bind and flipped by the expand listener.
     */
    private List<BuyerOrderList> mData;
    private Context mContext;
    /**
     * Scratch reference: onCreateViewHolder points it at a fresh empty list to seed each inner
     * adapter, and onBindViewHolder overwrites it with the bound order's goods; nothing else reads
     * it.
     */
    private List<NewExtendOrderGoods> mGoodsData;
    /**
     * Optional; when null, left and right button taps are ignored.
     */
    private OnClick onClick;

    public BuyerOrderAdapter(Context mContext, List<BuyerOrderList> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Swaps the list reference and redraws every row; expanded states come from the open flags of
     * the new list's objects.
     */
    public void setData(List<BuyerOrderList> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buyer_order, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        XRecyclerView mRecyclerView = holder.getView(R.id.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mGoodsData = new ArrayList<>();
        BuyerOrderGoodsAdapter adapter = new BuyerOrderGoodsAdapter(mContext, mGoodsData);
        mRecyclerView.setAdapter(adapter);
        holder.getView(R.id.mClickMore).setOnClickListener(listener);
        holder.getView(R.id.view).setOnClickListener(leftOrRightListener);
        holder.getView(R.id.store).setOnClickListener(leftOrRightListener);
        return holder;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The shared listeners learn the row from these tags: mClickMore gets a plain tag, while
        // the card and store get a tag keyed by R.string.action_ok, which leftOrRightListener
        // reads.
        holder.getView(R.id.mClickMore).setTag(position);
        holder.setTag(R.id.view, R.string.action_ok, position);
        holder.setTag(R.id.store, R.string.action_ok, position);
        XRecyclerView rx = (XRecyclerView) holder.getView(R.id.mRecyclerView);
        // Reuses the inner adapter created in onCreateViewHolder instead of making a new one per
        // bind.
        BuyerOrderGoodsAdapter adapter = (BuyerOrderGoodsAdapter) rx.getAdapter();
        BuyerOrderList bean = mData.get(position);
        mGoodsData = bean.getExtend_order_goods();
        // num is the number of goods lines to show: 5 goods with open 0 gives 3, and with open 1
        // gives 5; 2 goods gives 2 and no toggle; null goods leaves 0, so the inner list has zero
        // height.
        int num = 0;
        if (mGoodsData != null) {
            if (mGoodsData.size() > 3) {
                holder.setVisible(R.id.mClickMore, true);
                if (mData.get(position).getOpen() == 0) {
                    num = 3;
                } else {
                    num = mGoodsData.size();
                }
            } else {
                holder.setVisible(R.id.mClickMore, false);
                num = mGoodsData.size();
            }
        }
        // If dip2px(30) returns 90 px, three lines give a 270 px inner list.
        int recyclerViewHeight = JUtils.dip2px(30) * num;
        ViewGroup.LayoutParams params = holder.getView(R.id.mRecyclerView).getLayoutParams();
        params.height = recyclerViewHeight;
        holder.getView(R.id.mRecyclerView).setLayoutParams(params);
        // Hands over the state text, order id and whole bean with the goods, so goods rows can act
        // on their order.
        adapter.setData(mGoodsData, bean.getState_desc(), bean.getOrder_id(),bean);
        holder.setText(R.id.mStoreName, bean.getStore_name());
        holder.setText(R.id.mMyOrderState, bean.getState_desc());
        holder.setText(R.id.mTotalPrice, "" + bean.getOrder_amount());
        holder.setText(R.id.mTotalNum, "共" + bean.getGoods_total_num() + "件商品");
        Glide.with(mContext.getApplicationContext())
                .load(bean.getStore_avatar())
                .placeholder(R.mipmap.store_icon_default)
                .into((ImageView) holder.getView(R.id.mStoreAvatar));
        // Holders are recycled, so both buttons and the divider are made visible again before the
        // state branches below hide some of them.
        holder.setVisible(R.id.mItemLeft, true);
        holder.setVisible(R.id.mItemRight, true);
        holder.setVisible(R.id.bottom_divider,true);
        if ("待付款".equals(bean.getState_desc())) {
            holder.setText(R.id.mItemLeft, "取消订单");
            holder.setText(R.id.mItemRight, "去支付");
        } else if ("待接单".equals(bean.getState_desc()) || "待自提".equals(bean.getState_desc()) || "拣货中".equals(bean.getState_desc())) {
            holder.setText(R.id.mItemLeft, "申请退款");
            holder.setText(R.id.mItemRight, "联系商家");
        } else if ("待发货".equals(bean.getState_desc())) {
            holder.setText(R.id.mItemLeft, "申请退款");
            holder.setText(R.id.mItemRight, "催单");
        } else if ("待收货".equals(bean.getState_desc())) {
            // While awaiting receipt, an order status below 3 shows only a refund button; 3 or
            // above offers return plus confirm receipt.
            if(bean.getOrderStatus() < 3){
                holder.setVisible(R.id.mItemLeft, false);
                holder.setText(R.id.mItemRight, "申请退款");
            }else{
                holder.setText(R.id.mItemLeft, "申请退货");
                holder.setText(R.id.mItemRight, "确认收货");
            }

        } else if ("已完成".equals(bean.getState_desc())) {
            holder.setText(R.id.mItemLeft, "再来一单");
            // The evaluation_state text chooses between offering a review and showing it as
            // already reviewed.
            if ("未评价".equals(bean.getEvaluation_state()))
                holder.setText(R.id.mItemRight, "评价");
            else
                holder.setText(R.id.mItemRight, "已评价");
        } else if("退款中".equals(bean.getState_desc())){
            holder.setText(R.id.mItemLeft, "联系商家");
            holder.setText(R.id.mItemRight, "联系客服");
        }
        else if ("仲裁中".equals(bean.getState_desc()) || "退货中".equals(bean.getState_desc()) || "退款中".equals(bean.getState_desc())) {
            holder.setText(R.id.mItemLeft, "联系商家");
            holder.setText(R.id.mItemRight, "联系客服");
        } else if ("已退款".equals(bean.getState_desc()) || "已取消".equals(bean.getState_desc()) || "已退货".equals(bean.getState_desc())) {
            holder.setVisible(R.id.mItemLeft, false);
            holder.setVisible(R.id.bottom_divider,false);
            holder.setText(R.id.mItemRight, "重新购买");
        } else if ("待拼团".equals(bean.getState_desc())) {
            holder.setText(R.id.mItemLeft, "邀请参团");
            holder.setText(R.id.mItemRight, "取消拼团");
        } else if("退款失败".equals(bean.getState_desc()) || "退货失败".equals(bean.getState_desc())){
            holder.setVisible(R.id.mItemLeft, false);
            holder.setText(R.id.mItemRight, "联系客服");
        }else if("待验货".equals(bean.getState_desc())) {
            holder.setVisible(R.id.mItemLeft, false);
            holder.setText(R.id.mItemRight, "申请退款");
        }
        // Buttons share leftOrRightListener with the card and store, which tells them apart by
        // view id.
        holder.getView(R.id.mItemLeft).setTag(R.string.action_ok, position);
        holder.getView(R.id.mItemRight).setTag(R.string.action_ok, position);
        holder.getView(R.id.mItemLeft).setOnClickListener(leftOrRightListener);
        holder.getView(R.id.mItemRight).setOnClickListener(leftOrRightListener);
        // Reset the group-buy banner to hidden and green on every bind, so a recycled row does not
        // keep the previous order's banner.
        holder.setVisible(R.id.ll, false);
        holder.setVisible(R.id.countdown, false);
        holder.getView(R.id.ll).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rect_radius_green));
        NewExtendPintuan extend_pintuan = null;
        if (bean.getExtend_pintuan() != null) {
            extend_pintuan = bean.getExtend_pintuan();
        }
        // Group-buy state 0 is in progress (banner plus countdown), 1 succeeded, and 2 or 3 failed
        // (gray banner); any other value leaves the banner hidden.
        if (extend_pintuan != null) {
            int state = extend_pintuan.getPintuanState();
            if (state == 0) {
                holder.setVisible(R.id.ll, true);
                holder.setVisible(R.id.countdown, true);
                // For example, 5 members needed with 3 joined shows "差2人成团".
                int i = extend_pintuan.getPintuanOrderNum() - extend_pintuan.getNowMemberNum();
                holder.setText(R.id.mItemClustering, "差" + i + "人成团");
                holder.getView(R.id.countdown).setTag(position + "");
                // The end time is in seconds; multiplying by 1000 and subtracting the current
                // millis gives the remaining time, e.g. an end 600 s ahead gives about 600000 ms.
                long time2 = extend_pintuan.getPintuanEndTime() * 1000L - new Date().getTime();
                ((CountdownView) holder.getView(R.id.countdown)).start(time2);
            } else if (state == 1) {
                holder.setVisible(R.id.ll, true);
                holder.setVisible(R.id.countdown, false);
                holder.setText(R.id.mItemClustering, "拼团成功");
            } else if (state == 3 || state == 2) {
                holder.setVisible(R.id.ll, true);
                holder.setVisible(R.id.countdown, false);
                holder.getView(R.id.ll).setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_gray));
                holder.setText(R.id.mItemClustering, "拼团失败");
            }
        }
        // Restore the default green badge style first, because the booking-time branch below swaps
        // in a different background and text color.
        holder.getView(R.id.mMyselfBuy).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rect_radius_stroke_green_new));
        holder.setTextColor(R.id.mMyselfBuy,mContext.getResources().getColor(R.color.green_new));
        // since_hand 0 hides the badge unless a booking time exists, in which case the time is
        // shown; 2 and 1 show fixed labels.
        if(bean.getSince_hand() == 0){
            holder.setVisible(R.id.mMyselfBuy,false);
            if(!TextUtils.isEmpty(bean.getBooking_time())){
                holder.setVisible(R.id.mMyselfBuy,true);
                holder.setText(R.id.mMyselfBuy,bean.getBooking_time());
                holder.getView(R.id.mMyselfBuy).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rect_radius_stroke));
                holder.setTextColor(R.id.mMyselfBuy,mContext.getResources().getColor(R.color.order_detail_main));
            }
        }else if(bean.getSince_hand() == 2){
            holder.setVisible(R.id.mMyselfBuy,true);
            holder.setText(R.id.mMyselfBuy,"上门自提");
        }
        else if(bean.getSince_hand() == 1){
            holder.setVisible(R.id.mMyselfBuy,true);
            holder.setText(R.id.mMyselfBuy,"快速购物");
        }

        // The footer appears only under the last order.
        if(position == getItemCount()-1){
            holder.setVisible(R.id.mFootView,true);
        }else{
            holder.setVisible(R.id.mFootView,false);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Toggles one order's open flag and animates its inner list height. It finds the views through
     * v.getParent(), so mClickMore and mRecyclerView must share the same direct parent. The plain
     * tag holds the position set in bind.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final View view = (View) v.getParent();
            TextView tv = (TextView) view.findViewById(R.id.mClickMore);
            int i = (int) v.getTag();
            // open 1 becomes 0 and the label turns to expand; open 0 becomes 1 and the label turns
            // to collapse.
            if (mData.get(i).getOpen() == 1) {
                mData.get(i).setOpen(0);
                tv.setText("展开更多");
            } else {
                mData.get(i).setOpen(1);
                tv.setText("收起");
            }
            final XRecyclerView rx = (XRecyclerView) view.findViewById(R.id.mRecyclerView);
            if (mData.get(i).getOpen() == 0) {
                // Collapsing: the target is three lines, animated by openAnimation.
                int recyclerViewHeight = JUtils.dip2px(30) * 3;
                openAnimation(rx, recyclerViewHeight);
            } else {
                // Expanding: the target is one line per goods item, animated by closeAnimation.
                int recyclerViewHeight = JUtils.dip2px(30) * mData.get(i).getExtend_order_goods().size();
                closeAnimation(rx, recyclerViewHeight);
            }
        }
    };

    /**
     * Shrinks from the list's current measured height to three lines, but only when the layout
     * height is above r; a list already at or below three lines is left alone. Each frame writes
     * the height back into the layout params.
     */
    private void openAnimation(final XRecyclerView rx, int r) {
        ViewGroup.LayoutParams params = rx.getLayoutParams();
        if (params.height > r) {
            ValueAnimator animator = ValueAnimator.ofInt(rx.getHeight(), JUtils.dip2px(30) * 3);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int h = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams p = rx.getLayoutParams();
                    p.height = h;
                    rx.setLayoutParams(p);
                }
            });
            animator.start();
        }
    }

    /**
     * Grows from a fixed three-line height to r regardless of the current height; e.g. 5 goods
     * animate from 3 lines to 5 lines.
     */
    private void closeAnimation(final XRecyclerView rx, int r) {
        ValueAnimator animator = ValueAnimator.ofInt(JUtils.dip2px(30) * 3, r);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams p = rx.getLayoutParams();
                p.height = h;
                rx.setLayoutParams(p);
            }
        });
        animator.start();
    }

    private View.OnClickListener leftOrRightListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the position tag keyed by R.string.action_ok, set in onBindViewHolder for all
            // four views handled here.
            int position = (int) v.getTag(R.string.action_ok);
            switch (v.getId()) {
                case R.id.view:
                    //进入订单详情
                    OrderDetailOneAct.goToDetail(mContext, mData.get(position).getState_desc(), mData.get(position).getOrder_id() + "");
                    break;
                case R.id.store:
                    //进入店铺
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext, null, mData.get(position).getStore_id());
                    break;
                case R.id.mItemLeft:
                    if (onClick != null) {
                        onClick.onLeftClick(position);
                    }
                    break;
                case R.id.mItemRight:
                    if (onClick != null) {
                        onClick.onRightClick(position);
                    }
                    break;
            }

        }
    };

    /**
     * Both callbacks receive the adapter position of the order whose button was tapped; the host
     * looks that order up in its own list.
     */
    public interface OnClick {
        void onLeftClick(int position);

        void onRightClick(int position);
    }

}
