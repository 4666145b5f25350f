/*
 * Renders an available coupon (positive packetId, ifAvailable true) as one row of a multi-type
 * recycler list. Whether a SelectCouponListener was given picks one of two modes. Without one, the
 * go button posts a Message("0") event and closes the hosting Activity. With one, each row becomes
 * a tap target that stores the chosen position and reports it, and the row at selectPosition shows
 * the selected icon.
 */
package cn.evberen.android.module.coupon;

import android.app.Activity;
import android.view.View;

import cn.evberen.android.bean.Message;
import cn.evberen.android.bean.MineCouponInfo;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.greenrobot.event.EventBus;

/**
 * 有效的优惠卷
 */


public class NoOverdueCouponDelegate implements ItemViewDelegate<MineCouponInfo> {

    /**
     * Holds an adapter position, not a data index; -1 means no row shows the selected icon.
     */
    private int selectPosition = -1;
    @Override
    public int getItemViewLayoutId() {
        return R.layout.no_overdue_coupon_item_layout;
    }

    @Override
    public boolean isForViewType(MineCouponInfo item, int position) {
        // Footer items (packetId -3) and unusable coupons are left to the other delegates.
        return item != null && item.packetId > 0 && item.ifAvailable;
    }

    private SelectCouponListener selectListener;
    public NoOverdueCouponDelegate(SelectCouponListener selectCoupon) {
        selectListener = selectCoupon;

    }

    public void clearSelected() {
        selectPosition = -1;
    }

    public void setSelected(int selectPosition) {
        this.selectPosition = selectPosition;
    }


    @Override
    public void convert(ViewHolder holder, MineCouponInfo couponInfo, int position) {
        holder.setText(R.id.tv_deadline,couponInfo.timeContext);
        holder.setText(R.id.tv_coupon_name,couponInfo.targetName);
        // Joining with an empty string turns any field type into a String; a null field shows as
        // "null".
        holder.setText(R.id.tv_coupon_money,couponInfo.discountStr+"");
        holder.setText(R.id.tv_precondition,couponInfo.priceContext+"");
        holder.setText(R.id.tv_coupon_remark,couponInfo.context+"");
        if(selectListener == null) {
            holder.setOnClickListener(R.id.tv_go,listener);
            // In this mode only the row at adapter position 1 shows the label image.
            if(position == 1) {
                holder.setVisible(R.id.img_lable,true);
            } else {
                holder.setVisible(R.id.img_lable,false);
            }
        }else {

            holder.setVisible(R.id.tv_go,false);
            // The row's position travels as a tag, because one click listener is shared by every
            // row.
            holder.setTag(R.id.rl_item_contain, position);
            holder.setOnClickListener(R.id.rl_item_contain, itemClicklistener);
            // Example: SelectCouponAct calls setSelected(2 + 1) for a saved data index of 2, so
            // the row at position 3 gets the icon.
            if(selectPosition == position) {

                holder.setImageResource(R.id.img_lable,R.mipmap.selected_coupon_icon);

            }else {

                holder.setImageResource(R.id.img_lable,R.drawable.rect_transparent);
            }
        }

        if(couponInfo.soonOverdue) {
            holder.setVisible(R.id.tv_tag,true);
        } else {
            holder.setVisible(R.id.tv_tag,false);
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new Message("0"));
            ((Activity) v.getContext()).finish();
        }
    };


    private View.OnClickListener itemClicklistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int position = (int) v.getTag();
            selectPosition = position;
            // The position is stored first so the listener's redraw shows the icon. It reports
            // position minus one as a data index, so a tap on position 3 reports 2.
            selectListener.selectCoupon(position-1);

        }
    };
}
