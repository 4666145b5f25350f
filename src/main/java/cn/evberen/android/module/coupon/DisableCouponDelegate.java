/*
 * Renders a coupon that cannot be used (positive packetId, ifAvailable false), with its details
 * and a collapsible list of reasons. The reasons are joined one per line into tv_case, which is
 * 20dp tall per reason when expanded and 0 when collapsed. The expanded state lives in the item's
 * expand flag, so convert redraws a recycled row in the right state. The click listener animates
 * between the two heights and flips that flag.
 */
package cn.evberen.android.module.coupon;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.MineCouponInfo;
import cn.evberen.android.util.JUtils;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DisableCouponDelegate implements ItemViewDelegate<MineCouponInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.disable_coupon_item_layout;
    }

    @Override
    public boolean isForViewType(MineCouponInfo item, int position) {
        return item != null && item.packetId > 0 && !item.ifAvailable;
    }

    @Override
    public void convert(ViewHolder holder, MineCouponInfo couponInfo, int position) {
        holder.setText(R.id.tv_deadline, couponInfo.timeContext);
        holder.setText(R.id.tv_coupon_name, couponInfo.targetName);
        // Appending "" turns each value into a string, so a null shows as "null".
        holder.setText(R.id.tv_coupon_money, couponInfo.discountStr + "");
        holder.setText(R.id.tv_precondition, couponInfo.priceContext + "");
        holder.setText(R.id.tv_coupon_remark, couponInfo.context + "");
        StringBuilder sb = new StringBuilder();
        // A null unavailable list counts as empty; for example, ["a","b"] becomes "a\nb" after the
        // trailing newline is dropped below.
        for (int i = 0; couponInfo.unavailable != null && i < couponInfo.unavailable.size(); i++) {
            String caseStr = couponInfo.unavailable.get(i);
            sb.append(caseStr);
            sb.append("\n");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        holder.setText(R.id.tv_case, sb.toString());
        // The item travels on the button's tag so the one shared listener knows which coupon to
        // toggle.
        holder.setTag(R.id.img_expand, couponInfo);
        holder.setOnClickListener(R.id.img_expand, expandListener);
        TextView caseTv = holder.getView(R.id.tv_case);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) caseTv.getLayoutParams();
        // On bind the height is set without animation: three reasons give 3 × dip2px(20) px and
        // the arrow turns -180 degrees.
        if (couponInfo.expand) {
            params.height = couponInfo.unavailable != null ? couponInfo.unavailable.size() * JUtils.dip2px(20f) : 0;
            holder.getView(R.id.img_expand).setRotation(-180);
        }else{
            params.height=0;
            holder.getView(R.id.img_expand).setRotation(0);
        }
        caseTv.setLayoutParams(params);
    }


    View.OnClickListener expandListener = new View.OnClickListener() {
        @Override
        public void onClick(final View img) {
            // Taps that ClickUtils counts as a fast double click are dropped.
            if (ClickUtils.isFastDoubleClick())
                return;
            // tv_case is looked up in the button's parent, so the layout must keep both under one
            // parent.
            ViewGroup rl = (ViewGroup) img.getParent();
            final MineCouponInfo itemInfo = (MineCouponInfo) img.getTag();
            final TextView caseView = (TextView) rl.findViewById(R.id.tv_case);
            final int toHeight;
            if (itemInfo.unavailable != null) {
                toHeight = itemInfo.unavailable.size() * JUtils.dip2px(20f);
            } else {
                toHeight = 0;
            }
            doAnimation(caseView, img, toHeight, itemInfo);
        }
    };

    /**
     * Animates a scale from 0 to 1 to expand or from 1 to 0 to collapse. Each frame sets the
     * height to toHeight × scale and the arrow to -180 × scale, so at 0.5 with a 60 px target the
     * height is 30 and the rotation -90. The flag flips at once, before the animation runs.
     */
    private void doAnimation(final View caseView, final View expandView, final int toHeight, MineCouponInfo itemInfo) {

        ValueAnimator animator;
        if (!itemInfo.expand) {
            animator = ValueAnimator.ofFloat(0, 1);
            itemInfo.expand = true;
        } else {
            animator = ValueAnimator.ofFloat(1, 0);
            itemInfo.expand = false;
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) caseView.getLayoutParams();
                params.height = (int) (toHeight * scale);
                caseView.setLayoutParams(params);
                expandView.setRotation(-180 * scale);
            }
        });
        animator.start();
    }
}
