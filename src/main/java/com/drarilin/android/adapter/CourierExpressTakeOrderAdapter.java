/*
 * Shows a list of courier express orders in a RecyclerView and routes the courier's actions on
 * each row to the plaza fragment. setData stores the list, picks an action state from its size and
 * refreshes. onCreateCell inflates one row layout, and onBindCell fills it from the ExpressPO at
 * that position, switching between a shop and a personal display and between a pairing state with
 * a countdown and a plain take-order state. Listeners set once per holder look up the current
 * order at tap time; for anyone but the order's owner, grab and pair confirm through a dialog,
 * cancel asks only when a penalty applies, and a row tap opens the order's detail screen.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.evberen.android.Service.PlayerMusicService;
import cn.evberen.android.util.CommonDialog;
import cn.evberen.android.util.CommonUtil;

import com.drarilin.android.R;
import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.drarilin.android.fragment.plaza.CourierPlazaFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.AppUtil;

import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

public class CourierExpressTakeOrderAdapter extends ActionAdapter {

    public static final String TAG = "CourierExpressTakeOrderAdapter";

    /**
     * Orders in display order, read by position both in binding and in every click listener. It
     * stays null until setData, and getCellCount treats null as zero rows.
     */
    private List<ExpressPO> mData;

    /**
     * Target of every row action and of the countdown-end refresh. It stays null until
     * setCourierOrderFragment is called, so it must be set before any click or countdown end
     * reaches it.
     */
    private CourierPlazaFragment mCourierOrderFragment;

    private UserProfilePO mLoginUserProfilePO;

    public CourierExpressTakeOrderAdapter(Context context) {
        super(context, R.layout.layout_no_courier_order);
        // The profile is read once here, so a later change of login is not seen by this adapter. A
        // null profile lets every order pass the owner checks in the click handlers.
        this.mLoginUserProfilePO = ApiManager.getInstance().getLocalUserProfilePO();
    }

    public void setCourierOrderFragment(CourierPlazaFragment courierPlazaFragment) {
        this.mCourierOrderFragment = courierPlazaFragment;
    }

    public void setData(List<ExpressPO> data) {
        // Keeps the caller's list rather than a copy, so the caller's later edits to it change
        // what the click listeners read.
        this.mData = data;

        // For example, a list of three orders gives action state 1, while a null or empty list
        // gives a count of 0 and state -1.
        if (getCellCount() > 0) {
            setShowAction(1);
        } else {
            setShowAction(-1);
        }

        // Rebinds every visible row, which also restarts countdowns and resets end listeners from
        // the new data.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int cellType) {
        // Every row uses this one layout, since getCellType always returns 0. attachToRoot is
        // false so that the RecyclerView adds the view itself.
        View view = this.mLayoutInflater.inflate(R.layout.cell_courier_order, parent, false);
        RecyclerView.ViewHolder viewHolder = new CourierOrderViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindCell(RecyclerView.ViewHolder viewHolder, final int position) {
        CourierOrderViewHolder cell = (CourierOrderViewHolder) viewHolder;

        // The click handlers do not capture this order; they look the order up again by adapter
        // position when tapped.
        final ExpressPO orderPO = mData.get(position);

        // show the distribution distance
        cell.mItemDistance.setText(mContext.getString(R.string.distribution_distance) + " " + AppUtil.getLengthSize(orderPO.getGuideDistance()));

        cell.mItemPublishTime.setText(orderPO.getFromNow()); // 发布时间

        // 到店距离
        cell.mItemDistanceToStore.setText(mContext.getString(R.string.distance_to_store) + " " + AppUtil.getLengthSize(orderPO.getDistance()));

        // show send address
        if (null != orderPO.getSendAddressDetail()) {
            // Street address and room number are joined with no separator, so "Lane 5" with room
            // "301" shows as "Lane 5301".
            cell.mItemSendAddress.setText(orderPO.getSendAddressDetail().getAddr() + orderPO.getSendAddressDetail().getRoomNo());
        } else {
            // The text is cleared because rows are recycled and would otherwise keep the previous
            // order's address.
            cell.mItemSendAddress.setText(null);
        }

        // show delivery address
        if (null != orderPO.getReceiveAddressDetail()) {
            cell.mItemReceiverAddress.setText(orderPO.getReceiveAddressDetail().getAddr() + orderPO.getReceiveAddressDetail().getRoomNo());
        } else {
            cell.mItemReceiverAddress.setText(null);
        }

        // Only the exact type "selrozo" is shown as a shop order with shop name and shop order id;
        // any other type, including null, is shown as a personal order.
        if("selrozo".equals(orderPO.getType())){
            // show shop name
            cell.mItemName.setText(orderPO.getShopInfo().getShopName());
            // show order type
            cell.mItemType.setText(mContext.getString(R.string.shop_order_type)+"  "+orderPO.getShopInfo().getOrderId());
            // The store icon marks shop orders. The else branch sets the person icon, so a
            // recycled row never keeps the wrong icon.
            cell.mItemImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.automatic_receipt_store));
        } else {
            // show nickName User name
            cell.mItemName.setText(orderPO.getOwnerNickname());
            // show order type
            cell.mItemType.setText(mContext.getString(R.string.order_type)+"  "+orderPO.getNum());
            cell.mItemImageView.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.automatic_receipt_person));
        }

        // Any allot state other than empty or the literal text "null" puts the row in pairing
        // mode: the auto-receipt badge and pairing controls show and the take-order controls hide.
        // Otherwise the reverse holds, so recycled rows always get all four visibilities reset.
        if(!TextUtils.isEmpty(orderPO.getAllotState()) && !"null".equals(orderPO.getAllotState()) && orderPO.getAllotState() != null){
            // Countdown length is the deal end time minus the current time in milliseconds; an end
            // 90000 ms ahead starts a 90-second countdown.
            cell.mCountdown.start(orderPO.getEndDealAt() - System.currentTimeMillis());
            cell.mItemAutomaticReceipt.setVisibility(View.VISIBLE);
            cell.mItemPairing.setVisibility(View.VISIBLE);
            cell.mItemTakeOrder.setVisibility(View.GONE);
            cell.llTakeOrder.setVisibility(View.GONE);
        }else{
            cell.mItemAutomaticReceipt.setVisibility(View.GONE);
            cell.mItemPairing.setVisibility(View.GONE);
            cell.mItemTakeOrder.setVisibility(View.VISIBLE);
            cell.llTakeOrder.setVisibility(View.VISIBLE);
        }
        // Default remark text, kept when the memo is empty or the literal string "null"; any other
        // memo replaces it.
        String withoutRemark = "无";
        if(!TextUtils.isEmpty(orderPO.getMemo()) && !"null".equals(orderPO.getMemo())){
            withoutRemark = orderPO.getMemo();
        }
        // 备注
        cell.mItemRemark.setText(mContext.getString(R.string.remark)+withoutRemark);
        // 配送费
        cell.mItemIncome.setText(CommonUtil.ReserveDecimal((orderPO.getPostmanCarriageIncome() + orderPO.getTip())) + "元");

        // Set on every bind so that the listener matches the row's current use. When any countdown
        // ends, the whole order list is requested again from the fragment.
        cell.mCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                mCourierOrderFragment.requestExpressOrderListTask();
            }
        });


        // Only the first row shows the top divider. The else branch hides it again on recycled
        // rows that move away from position 0.
        if(position == 0){
            cell.mLayerFilterDivider.setVisibility(View.VISIBLE);
        }else{
            cell.mLayerFilterDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCellType(int position) {
        // One cell type for all rows, matching the single layout in onCreateCell.
        return 0;
    }

    @Override
    public int getCellCount() {
        // A null list counts as zero rows, so setData and binding never read a null size.
        return (mData != null ? mData.size() : 0);
    }

    /**
     * Holds one row's views and sets its click listeners once, when the holder is created, not on
     * each bind.
     */
    class CourierOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mItemAutomaticReceipt)
        ImageView mItemAutomaticReceipt;//自动接单
        @BindView(R.id.mItemImageView)
        ImageView mItemImageView;
        @BindView(R.id.mItemName)
        TextView mItemName;
        @BindView(R.id.mItemDistance)
        TextView mItemDistance;
        @BindView(R.id.mItemSendAddress)
        TextView mItemSendAddress;
        @BindView(R.id.mItemReceiverAddress)
        TextView mItemReceiverAddress;
        @BindView(R.id.mItemType)
        TextView mItemType;
        @BindView(R.id.mItemRemark)
        TextView mItemRemark;
        @BindView(R.id.mItemIncome)
        TextView mItemIncome;
        @BindView(R.id.mItemCancelOrder)
        TextView mItemCancelOrder;//取消订单
        @BindView(R.id.mCountdown)
        CountdownView mCountdown;
        @BindView(R.id.mItemPairingTakeOrder)
        LinearLayout mItemPairingTakeOrder;//配对接单
        @BindView(R.id.mItemPairing)
        LinearLayout mItemPairing;//处理配对
        @BindView(R.id.ll_take_order)
        LinearLayout llTakeOrder;
        @BindView(R.id.mItemTakeOrder)
        TextView mItemTakeOrder;//接单
        @BindView(R.id.mItemPublishTime)
        TextView mItemPublishTime;
        @BindView(R.id.mItemDistanceToStore)
        TextView mItemDistanceToStore;//距离商家
        @BindView(R.id.mLayerFilterDivider)
        View mLayerFilterDivider;//第一个item上的Divider

        CourierOrderViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view. This must come before the listeners below,
            // which call setOnClickListener on those fields.
            ButterKnife.bind(this, view);

            // add listener for the take order button
            mItemTakeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerMusicService.startService(MyShopApplication.getInstance(), PlayerMusicService.VOICE_FILE_EMPTY);
                    // The order is found by the holder's current adapter position at tap time, so
                    // it matches the row as shown now, even after the list changes.
                    final ExpressPO orderPO = mData.get(getAdapterPosition());
                    final String postManId = orderPO.getOwnerId();
                    // the owner of an order cannot take it
                    if (null == mLoginUserProfilePO || postManId == null || !mLoginUserProfilePO.getId().equals(postManId)) {
                        // Reached for a non-owner, a null profile or an order with no owner. The
                        // left button is given no action, and the right one asks the fragment to
                        // grab the order by its id.
                        CommonDialog.Builder.newBuilder()
                                .setTitle(mContext.getString(R.string.common_dialog_title))
                                .setMessage(mContext.getString(R.string.tip_confirm_take_order))
                                .setTxtLeft(mContext.getString(R.string.common_no), null)
                                .setTxtRight(mContext.getString(R.string.common_yes), new CommonDialog.DialogOnClickListener() {
                                    @Override
                                    public void txtOnClick() {
                                        mCourierOrderFragment.requestGrabExpressOrder(orderPO.getId());
                                    }
                                })
                                .createDialog(mContext).show();
                    }
                }
            });
            // add listener for the pairing take order button
            mItemPairingTakeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerMusicService.startService(MyShopApplication.getInstance(), PlayerMusicService.VOICE_FILE_EMPTY);
                    final ExpressPO orderPO = mData.get(getAdapterPosition());
                    final String postManId = orderPO.getOwnerId();
                    // Same owner rule as the take-order button.
                    if (null == mLoginUserProfilePO || postManId == null || !mLoginUserProfilePO.getId().equals(postManId)) {
                        CommonDialog.Builder.newBuilder()
                                .setTitle(mContext.getString(R.string.common_dialog_title))
                                .setMessage(mContext.getString(R.string.tip_confirm_take_order))
                                .setTxtLeft(mContext.getString(R.string.common_no), null)
                                .setTxtRight(mContext.getString(R.string.common_yes), new CommonDialog.DialogOnClickListener() {
                                    @Override
                                    public void txtOnClick() {
                                        // Accepting a pairing sends both the allot id and the
                                        // order id, while the grab sends only the order id.
                                        mCourierOrderFragment.requestAllotReceiver(orderPO.getAllotId(), orderPO.getId());
                                    }
                                })
                                .createDialog(mContext).show();
                    }
                }
            });

            // add listener for the cancel order button
            mItemCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerMusicService.startService(MyShopApplication.getInstance(), PlayerMusicService.VOICE_FILE_EMPTY);
                    final ExpressPO orderPO = mData.get(getAdapterPosition());
                    final String postManId = orderPO.getOwnerId();
                    if (null == mLoginUserProfilePO || postManId == null || !mLoginUserProfilePO.getId().equals(postManId)) {
                        // A cancel penalty of 0 cancels at once with no dialog; any other value
                        // asks first.
                        if (orderPO.getCancelPunish() == 0) {
                            mCourierOrderFragment.requestAllotCancel(orderPO.getAllotId());
                        } else {
                            String strMsg;
                            String strTitle;
                            // With no free cancels left, the message states the penalty count; for
                            // example, a penalty of 2 puts 2 in the deduction text.
                            if (orderPO.getAllotLaveNum() == 0) {
                                strMsg = "取消订单将扣除" + orderPO.getCancelPunish() + "单\n会直接影响收入！";
                                strTitle = mContext.getString(R.string.is_order_cancel);
                            } else {
                                // While free cancels remain, a daily limit of 3 with 2 left reads
                                // as (2/3) after the limit sentence.
                                strMsg = "每天最多只能免责取消"+(orderPO.getAllotCancelNum())+"次\n剩余次数("+(orderPO.getAllotLaveNum())+"/"+(orderPO.getAllotCancelNum())+")";
                                strTitle = mContext.getString(R.string.courier_order_cancel);
                            }
                            // Both penalty cases confirm the same way, and only title and message
                            // differ. The right button sends the same allot cancel as the
                            // no-penalty path.
                            CommonDialog.Builder.newBuilder()
                                    .setTitle(strTitle)
                                    .setMessage(strMsg)
                                    .setTxtLeft(mContext.getString(R.string.common_no), null)
                                    .setTxtRight(mContext.getString(R.string.common_yes), new CommonDialog.DialogOnClickListener() {
                                        @Override
                                        public void txtOnClick() {
                                            mCourierOrderFragment.requestAllotCancel(orderPO.getAllotId());
                                        }
                                    })
                                    .createDialog(mContext).show();
                        }
                    }
                }
            });

            // Tapping elsewhere on the row opens the order detail screen for non-owners, with no
            // dialog.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerMusicService.startService(MyShopApplication.getInstance(), PlayerMusicService.VOICE_FILE_EMPTY);
                    final ExpressPO orderPO = mData.get(getAdapterPosition());
                    final String postManId = orderPO.getOwnerId();
                    if (null == mLoginUserProfilePO || postManId == null || !mLoginUserProfilePO.getId().equals(postManId)) {
                        Bundle argument = new Bundle();
                        // Reads the order again at the same position instead of using orderPO;
                        // within this handler both give the same id, passed under key_express_id.
                        argument.putString("key_express_id", mData.get(getAdapterPosition()).getId());
                        mCourierOrderFragment.getCLBaseActivity().startCommonFragmentActivity(CourierExpressFragment.class, argument, false);
                    }
                }
            });
        }
    }
}
