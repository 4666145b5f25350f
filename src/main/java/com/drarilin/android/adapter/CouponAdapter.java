/*
 * Renders coupons as rows. The coupon's usage picks the colour, icon and usage text, and its type
 * picks between the limit layout and the fixed-discount layout. One expiry line combines the date,
 * the discount condition and a closing text. When eligibility checking is on, rows whose condition
 * exceeds the order amount are dimmed.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.common.util.DateUtils;
import com.syridor.common.util.NumberUtils;
import com.drarilin.android.R;
import com.drarilin.android.pojo.CouponPO;
import com.drarilin.android.pojo.CouponType;
import com.drarilin.android.pojo.CouponUsage;

import java.util.Date;
import java.util.List;

/**
 * 我的优惠券
 */
public class CouponAdapter extends RecyclerView.Adapter {
    public final static String TAG = "ShopCartAdapter";

    Context context;
    List<CouponPO> coupons;
    private LayoutInflater inflater;

    /**
     * Neither this flag nor orderAmount refreshes rows when set, so set both before setCoupons or
     * call notifyDataSetChanged afterwards.
     */
    boolean checkEligibility;

    float orderAmount;

    public void setCheckEligibility(boolean checkEligibility) {
        this.checkEligibility = checkEligibility;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public CouponAdapter(Context ctx) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setCoupons(List<CouponPO> coupons){
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.cell_coupon, parent, false);
        CouponViewHolder holder = new CouponViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder viewHolder = (CouponViewHolder)holder;
        // Rows read coupons by position, which is safe because getItemCount is zero while the list
        // is null. The expiry from getExpiry is passed to new Date(long) as epoch milliseconds.
        final CouponPO coupon = coupons.get(position);
        // 设置优惠券 日期
        String date = DateUtils.format(new Date(coupon.getExpiry()), "yyyy年MM月dd");
        String discountCondition = NumberUtils.format(coupon.getDiscountCondition(), "#.##");
        String amount = NumberUtils.format(coupon.getAmount(), "#.##");

        // The enums are compared with ==, so a null usage, or any value other than express_only
        // and store_only, falls through to the universal colour, icon and text.
        int color = 0;
        String couponUsageText = null;
        if (CouponUsage.express_only == coupon.getCouponUsage()){
            color = context.getResources().getColor(R.color.coupon_express_only_orange);
            viewHolder.mImgCoupon.setImageResource(R.mipmap.ic_coupon_express);
            couponUsageText = context.getString(R.string.coupon_send);
        }else if (CouponUsage.store_only == coupon.getCouponUsage()){
            color = context.getResources().getColor(R.color.coupon_store_only_green);
            viewHolder.mImgCoupon.setImageResource(R.mipmap.ic_coupon_store);
            couponUsageText = context.getString(R.string.coupon_order);
        }else{
            color = context.getResources().getColor(R.color.coupon_universal_purple);
            viewHolder.mImgCoupon.setImageResource(R.mipmap.ic_coupon_universal);
            couponUsageText = context.getString(R.string.coupon_send_order);
        }

        // Each type branch below sets the visibility of both layout groups, because holders are
        // recycled and would otherwise keep the layout of the coupon bound before.
        String lastTextInfo = null;

        // 条件优惠券
        if (CouponType.limitDiscount == coupon.getCouponType()){
            viewHolder.mTxtFixOrderDiscount.setVisibility(View.GONE);
            viewHolder.mTxtFixOrderUsage.setVisibility(View.GONE);

            viewHolder.mLayerLimit.setVisibility(View.VISIBLE);
            viewHolder.mTxtUnit.setTextColor(color);
            viewHolder.mTxtCouponPrice.setTextColor(color);
            viewHolder.mTxtCouponPrice.setText(amount);

            lastTextInfo = context.getString(R.string.coupon_limit_reduce);
        }else{
            viewHolder.mLayerLimit.setVisibility(View.GONE);

            viewHolder.mTxtFixOrderDiscount.setVisibility(View.VISIBLE);
            viewHolder.mTxtFixOrderUsage.setVisibility(View.VISIBLE);

            viewHolder.mTxtFixOrderUsage.setTextColor(color);
            viewHolder.mTxtFixOrderDiscount.setTextColor(color);

            String text = context.getString(R.string.coupon_fix_order_discount, amount);
            viewHolder.mTxtFixOrderDiscount.setText(text);
            viewHolder.mTxtFixOrderUsage.setText(couponUsageText);
            lastTextInfo = context.getString(R.string.coupon_fix_order_could);
        }

        // coupon_limit is formatted with the expiry date, the discount condition and the branch's
        // closing text, in that order.
        viewHolder.mTxtExpires.setText(context.getString(R.string.coupon_limit, date, discountCondition, lastTextInfo));

        // 订单总金额满足
        if (checkEligibility){
            // Alpha is set on every path for the same recycling reason. Example: an orderAmount of
            // 50 with a condition of 60 gives 0.4, and a condition of 50 gives 1 because the test
            // is >=.
            if (orderAmount >= coupon.getDiscountCondition()){
                viewHolder.itemView.setAlpha(1f);
            }else{
                viewHolder.itemView.setAlpha(0.4f);
            }
        }else{
            viewHolder.itemView.setAlpha(1f);
        }
    }

    @Override
    public int getItemCount() {
        // Reporting zero rows while coupons is null keeps onBindViewHolder from reading a null
        // list.
        return coupons != null ? coupons.size() : 0;
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTxtExpires)
        TextView mTxtExpires;

        @BindView(R.id.mTxtCouponPrice)
        TextView mTxtCouponPrice;

        @BindView(R.id.mTxtFixOrderDiscount)
        TextView mTxtFixOrderDiscount;

        @BindView(R.id.mLayerLimit)
        LinearLayout mLayerLimit;

        @BindView(R.id.mTxtUnit)
        TextView mTxtUnit;

        @BindView(R.id.mImgCoupon)
        ImageView mImgCoupon;

        @BindView(R.id.mTxtFixOrderUsage)
        TextView mTxtFixOrderUsage;

        CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
