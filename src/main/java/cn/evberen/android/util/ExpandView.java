/*
 * A RelativeLayout that lists up to four coupon rows, each a text and a logo 20 dp high, stacked
 * under one another. With more than two rows it shows only two, plus an arrow icon, and expand()
 * and collapse() animate the height between the two sizes. setContentView must run first: on the
 * first call it builds the four rows and the icon, then fills them from the list and sets the
 * starting height. mIsExpand holds the current state, so each of expand() and collapse() acts only
 * when the view is in the opposite state.
 */
package cn.evberen.android.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.bean.YouhuiBean;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

public class ExpandView extends RelativeLayout {

    /**
     * This flag starts false, which matches the collapsed height that setContentView sets.
     */
    private boolean mIsExpand;

    ImageView imgIcon;
    /**
     * Holds the list size from the last setContentView call. expand() uses it to set the target
     * height, even when the list has more than the four rows that can show.
     */
    int rowCount ;
    /**
     * There are four fixed slots, so list entries after index 3 are never shown.
     */
    ImageView images[] = new ImageView[4];
    TextView mRedPackets[] = new TextView[4];

    public ExpandView(Context context) {
        this(context, null);
    }

    public ExpandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    private void initExpandView() {
    }


    /**
     * Animates the height from its current value down to two rows, each dipToPix(getContext(), 20)
     * high, then shows the address_down icon.
     */
    public void collapse() {
        if (mIsExpand) {
            mIsExpand = false;

            final ViewGroup.LayoutParams params = getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(
                    params.height, DisplayUtil.dipToPix(getContext(), 20)*2);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Each animation frame writes the animated value into the height and reassigns
                    // the layout params, which makes the view lay itself out again at that height.
                    params.height = (int) animation.getAnimatedValue();
                    setLayoutParams(params);
                }
            });

            animator.start();
            Glide.with(getContext()).load(R.drawable.address_down).into(imgIcon);
        }

    }

    public void expand() {
        if (!mIsExpand) {
            mIsExpand = true;

            // The row height is read from the layout params of the third row's text view's parent.
            // mRedPackets[2] is set only in setContentView, so that method must have run before
            // this.
            ViewGroup recycleContent = (ViewGroup) mRedPackets[2].getParent();

            ViewGroup.LayoutParams params = recycleContent.getLayoutParams();
            int height = params.height;

            final ViewGroup.LayoutParams params1 = getLayoutParams();
            // The target is rowCount rows. For example, 4 coupons with a row height of h animate
            // the height up to 4h.
            ValueAnimator animator = ValueAnimator.ofInt(
                    params1.height, rowCount * height);

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = (int) animation.getAnimatedValue();
                    setLayoutParams(params);
                }
            });
            animator.start();
            Glide.with(getContext()).load(R.drawable.address_up).into(imgIcon);
        }
    }

    public boolean isExpand() {
        return mIsExpand;
    }


    public void setContentView(List<YouhuiBean> list) {
        // The height and the icon's visibility below depend on this count, even when the list has
        // more than four entries.
        rowCount = list.size();
        int viewCount = getChildCount();

        // The rows and the icon are built only while the layout has no children. Later calls reuse
        // the existing views and only refresh their content.
        if (viewCount == 0) {
            RelativeLayout rl1 = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.store_coupon_info, null);
            RelativeLayout rl2 = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.store_coupon_info, null);
            RelativeLayout rl3 = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.store_coupon_info, null);
            RelativeLayout rl4 = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.store_coupon_info, null);
            // Fixed ids let the BELOW rules below place each row under the one before it.
            rl1.setId(1001);
            rl2.setId(1002);
            rl3.setId(1003);
            rl4.setId(1004);
            mRedPackets[0] = (TextView) rl1.findViewById(R.id.mRedPacket);
            images[0] = (ImageView)rl1.findViewById(R.id.name);
            mRedPackets[1] = (TextView) rl2.findViewById(R.id.mRedPacket);
            images[1] = (ImageView)rl2.findViewById(R.id.name);
            mRedPackets[2] = (TextView) rl3.findViewById(R.id.mRedPacket);
            images[2] = (ImageView)rl3.findViewById(R.id.name);
            mRedPackets[3] = (TextView) rl4.findViewById(R.id.mRedPacket);
            images[3] = (ImageView)rl4.findViewById(R.id.name);
            // Each row fills the width and is 20 dp high, which is the row height that expand()
            // reads back.
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, DisplayUtil.dipToPix(getContext(),20));

            params.addRule(ALIGN_PARENT_TOP);
            params.addRule(ALIGN_PARENT_LEFT);

            addView(rl1, params);

            LayoutParams params1 = new LayoutParams(
                    LayoutParams.MATCH_PARENT, DisplayUtil.dipToPix(getContext(),20));

            params1.addRule(BELOW, 1001);
            params1.addRule(ALIGN_PARENT_LEFT);

            addView(rl2, params1);
            LayoutParams params2 = new LayoutParams(
                    LayoutParams.MATCH_PARENT, DisplayUtil.dipToPix(getContext(),20));

            params2.addRule(BELOW, 1002);
            params2.addRule(ALIGN_PARENT_LEFT);

            addView(rl3, params2);
            LayoutParams params3 = new LayoutParams(
                    LayoutParams.MATCH_PARENT, DisplayUtil.dipToPix(getContext(),20));

            params3.addRule(BELOW, 1003);
            params3.addRule(ALIGN_PARENT_LEFT);

            addView(rl4, params3);

            LayoutParams imgParam = new LayoutParams(
                    DisplayUtil.dipToPix(getContext(), 10), DisplayUtil.dipToPix(getContext(),10));

            imgParam.addRule(ALIGN_PARENT_TOP);
            imgParam.addRule(ALIGN_PARENT_RIGHT);
            // setMargins takes pixels, so this right margin is 20 px, not 20 dp.
            imgParam.setMargins(0, 0, 20, 0);
            imgIcon = new ImageView(getContext());
            imgIcon.setLayoutParams(imgParam);
            addView(imgIcon, imgParam);
            Glide.with(getContext()).load(R.drawable.address_down).into(imgIcon);
        }
        // Slots with a list entry are shown and filled, and the rest are hidden. For example, a
        // list of 3 fills slots 0 to 2 and hides slot 3.
        for (int i = 0; i < 4; i++) {
            if (i< list.size()) {
                mRedPackets[i].setVisibility(VISIBLE);
                images[i].setVisibility(VISIBLE);

                mRedPackets[i].setText(list.get(i).getActivityStrInfo());
                // The logo loads through the application context rather than the view's context.
                Glide.with(MyShopApplication.getInstance()).load(list.get(i).getActivityLogo()).into(images[i]);
            } else {
                mRedPackets[i].setVisibility(GONE);
                images[i].setVisibility(GONE);
            }
        }

        // This needs the view to already have layout params, which it gets from its parent layout.
        final ViewGroup.LayoutParams params1 = getLayoutParams();
        // Up to two rows are shown in full without the icon, so 0 rows give a height of 0. Three
        // or more rows start collapsed at two rows with the icon visible.
        switch (rowCount) {
            case 0:
            case 1:
            case 2:
                params1.height = DisplayUtil.dipToPix(getContext(),20) * rowCount;
                imgIcon.setVisibility(GONE);
                break;
            default:
                params1.height = DisplayUtil.dipToPix(getContext(),20) * 2;
                imgIcon.setVisibility(VISIBLE);
                break;
        }
        setLayoutParams(params1);
    }
}
