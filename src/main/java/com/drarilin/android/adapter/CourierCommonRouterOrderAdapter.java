/*
 * Lists express orders on a courier's common route as order cards, through BaseRecyclerAdapter's
 * data hooks. setOrders keeps the list, picks state 1 or -1 from getDataItemCount and then
 * refreshes. onCreateDataViewHolder inflates cell_courier_order into a CourierOrderViewHolder, and
 * onBindDataViewHolder copies one ExpressPO into it, comparing the order's owner with the user
 * profile read when the adapter was built. Each card carries two click listeners, one on the
 * take-order text and one on the whole card, and both are given the holder and this adapter.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.plaza.CourierCommonRouterOrderFragment;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.AppUtil;

import java.util.List;

import me.drakeet.labelview.LabelView;

public class CourierCommonRouterOrderAdapter extends BaseRecyclerAdapter {
    //Tag
    public static final String TAG = "CourierExpressTakeOrderAdapter";
    //Orders
    List<ExpressPO> orders;
    //Current user
    UserProfilePO currentUser = AppContext.getInstance().getUserProfile();
    //Parent fragment
    CourierCommonRouterOrderFragment fragment;

    /**
     * currentUser was read from the app's user profile during field initialisation, before this
     * body runs, so later profile changes are not seen by this adapter.
     */
    public CourierCommonRouterOrderAdapter(Context context) {
        super(context, R.layout.empty_order_list);
    }

    /**
     * The list is kept by reference; edits made to it afterwards need another setOrders to show.
     */
    public void setOrders(List<ExpressPO> orders) {
        this.orders = orders;
        //Content state when there are items, empty state otherwise
        if (getDataItemCount() > 0)
            setState(1);
        else
            setState(-1);
        // Runs after the state is chosen; going through getDataItemCount makes a null list and an
        // empty list both choose -1.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // inflater is the base adapter's field and is not created in this class.
        View view = inflater.inflate(R.layout.cell_courier_order, parent, false);
        return new CourierOrderViewHolder(view);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourierOrderViewHolder vp = (CourierOrderViewHolder) holder;
        ExpressPO orderPO = orders.get(position);
        String ownerId = orderPO.getOwnerId();
        String ownerNickname = orderPO.getOwnerNickname();
        String ownerAvatar = orderPO.getOwnerAvatar();
        // An order owned by the current user gets a disabled button with the waiting text. Both
        // branches set the text and the enabled state, because a recycled holder keeps whatever
        // the previous row left.
        if (currentUser != null && ownerId != null && currentUser.getId().equals(ownerId)) {
            vp.mTxtObtainOrder.setEnabled(false);
            vp.mTxtObtainOrder.setText(R.string.owner_order_waiting);
        } else {
            vp.mTxtObtainOrder.setText(R.string.take_order_now);
            vp.mTxtObtainOrder.setEnabled(true);
        }
        //Load owner avatar and nickname
        if (ownerAvatar == null) {
            vp.mImgIcon.setImageURI(Uri.parse("res:///2130903077"));
        } else {
            AppUtil.setDraweeView(vp.mImgIcon, ownerAvatar);
        }
        vp.mTxtUserName.setText(ownerNickname);
        //Post price for postman
        vp.mTxtTotalPrice.setText(context.getString(R.string.price, orderPO.getPostmanCarriageIncome()));
        //Goods that contained inside the parcel
        StringBuilder goodsItems = new StringBuilder();
        List<ExpressGoodPO> commodityList = orderPO.getCommodityList();
        if (commodityList != null) {
            // Joins commodity names with the separator only between items: names A, B, C give
            // "A、B、C", since the separator is skipped once i reaches size - 1. A null list leaves
            // the text empty.
            for (int i = 0; i < commodityList.size(); i++) {
                goodsItems.append(commodityList.get(i).getName());
                if (i < commodityList.size() - 1) {
                    goodsItems.append("、");
                }
            }
        }
        // Set even when empty, which clears the goods text a recycled row carried.
        vp.mTxtReceiveOrderType.setText(goodsItems);
        //Sender address
        vp.mTxtLocation.setText(orderPO.getSendAddressDetail().getAddr());
        //User remark for ordering
        vp.mTxtRemark.setText(context.getString(R.string.remark_txt,
                TextUtils.isEmpty(orderPO.getMemo()) ? context.getString(R.string.empty_remark) : orderPO.getMemo()));
        //Income of the postman service
        vp.mLabelIncome.setText(String.valueOf(orderPO.getPostmanCarriageIncome()));
        //Tip that paid by user
        if (orderPO.getTip() > 0) {
            // Only a positive tip makes the view visible; zero or less hides it, and recycled rows
            // need that reset.
            vp.mTxtTip.setVisibility(View.VISIBLE);
            vp.mTxtTip.setText(context.getString(R.string.tip_order_show, orderPO.getTip()));
        } else {
            vp.mTxtTip.setVisibility(View.GONE);
        }
        vp.mTxtPublishTime.setText(orderPO.getFromNow());
        //Distance that requires for postman move
        if (orderPO.getGuideDistance() > 0) {
            // The guide distance is used when positive; otherwise the send distance is shown, even
            // if that is zero.
            vp.mLabelDistance.setText(AppUtil.getLengthSize(orderPO.getGuideDistance()));
        } else {
            vp.mLabelDistance.setText(AppUtil.getLengthSize(orderPO.getSendDistance()));
        }
        //Hide the total price
        vp.mTxtTotalPrice.setVisibility(View.GONE);
        //Show the distance of the order
        vp.mLabelLocationToMe.setVisibility(View.VISIBLE);
        // The price text set earlier has just been hidden; this label is made visible and filled
        // with the order's own distance.
        vp.mLabelLocationToMe.setText(AppUtil.getLengthSize(orderPO.getDistance()));
        //Express type: normal/urgent
        if ("normal".equals(orderPO.getType())) {
            // "normal".equals keeps a null type from throwing; any type other than exactly
            // "normal", null included, gets the urgent label.
            vp.mLabelExpressType.setText(R.string.express_type_normal);
        } else {
            vp.mLabelExpressType.setText(R.string.express_type_urgent);
        }
    }

    @Override
    public int getDataItemCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    public void setFragment(CourierCommonRouterOrderFragment currentFragment) {
        this.fragment = currentFragment;
    }

    class CourierOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mTxtPublishTime)
        TextView mTxtPublishTime;
        @BindView(R.id.mImgIcon)
        SimpleDraweeView mImgIcon;
        @BindView(R.id.mTxtUserName)
        TextView mTxtUserName;
        @BindView(R.id.mTxtReceiveOrderType)
        TextView mTxtReceiveOrderType;
        @BindView(R.id.mTxtLocation)
        TextView mTxtLocation;
        @BindView(R.id.mTxtFirstAward)
        TextView mTxtFirstAward;
        @BindView(R.id.mTxtTip)
        TextView mTxtTip;
        @BindView(R.id.mLayerTip)
        FrameLayout mLayerTip;
        @BindView(R.id.mTxtRemark)
        TextView mTxtRemark;
        @BindView(R.id.mTxtObtainOrder)
        TextView mTxtObtainOrder;
        @BindView(R.id.mTxtTotalPrice)
        TextView mTxtTotalPrice;
        @BindView(R.id.mLabelIncome)
        LabelView mLabelIncome;
        @BindView(R.id.mLabelDistance)
        LabelView mLabelDistance;
        @BindView(R.id.mLabelLocationToMe)
        LabelView mLabelLocationToMe;
        @BindView(R.id.mLabelExpressType)
        LabelView mLabelExpressType;

        CourierOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The take-order text and the card get separate listeners, so a tap on the text is
            // handled apart from a tap elsewhere on the card.
            mTxtObtainOrder.setOnClickListener(new ObtainOrderClickListener(this, CourierCommonRouterOrderAdapter.this));
            view.setOnClickListener(new OrderCardClickListener(this, CourierCommonRouterOrderAdapter.this));
        }
    }
}
