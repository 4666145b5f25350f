/*
 * Lists shop orders for couriers as order cards, using a different set of BaseRecyclerAdapter
 * hooks from the route adapters: setEmptyState, getDataCount, createItemViewHolder and
 * bindItemViewHolder. setOrders keeps the list, picks state 1 or -1 from getDataCount and then
 * refreshes. bindItemViewHolder fills a card from one OrderPO, coping with a missing owner and
 * checking that owner against the user read at construction. The take-order text and the card each
 * get a shop-specific click listener, given the holder and this adapter.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.plaza.CourierPlazaFragment;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.VendorPO;
import com.drarilin.android.util.ImageLoader;

import java.util.List;

import me.drakeet.labelview.LabelView;

public class CourierShopOrderAdapter extends BaseRecyclerAdapter {
    //Tag
    public static final String TAG = "ShopCartAdapter";
    //Orders
    List<OrderPO> orders;
    //Current user
    UserProfilePO currentUser = AppContext.getInstance().getCurrentUser();
    //Parent fragment
    CourierPlazaFragment plazaFragment;

    /**
     * currentUser was taken from getCurrentUser during field initialisation, so it stays fixed for
     * the adapter's life.
     */
    public CourierShopOrderAdapter(Context context) {
        super(context, R.layout.empty_order_list);
    }

    public void setPlazaFragment(CourierPlazaFragment plazaFragment) {
        this.plazaFragment = plazaFragment;
    }

    public void setOrders(List<OrderPO> orders) {
        this.orders = orders;
        //Content state when there are items, empty state otherwise
        if (getDataCount() > 0)
            setEmptyState(1);
        else
            setEmptyState(-1);
        // getDataCount counts a null list as zero, so null and empty both select state -1 before
        // this refresh.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_courier_order, parent, false);
        return new CourierOrderViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CourierOrderViewHolder vp = (CourierOrderViewHolder) holder;
        OrderPO orderPO = orders.get(position);
        UserProfilePO owner = orderPO.getOwner();
        // Own orders get a disabled button with the waiting text; both branches reset the text and
        // enabled state for recycled holders.
        if (currentUser != null && owner != null && currentUser.getId().equals(owner.getId())) {
            vp.mTxtObtainOrder.setEnabled(false);
            vp.mTxtObtainOrder.setText(R.string.owner_order_waiting);
        } else {
            vp.mTxtObtainOrder.setText(R.string.take_order_now);
            vp.mTxtObtainOrder.setEnabled(true);
        }
        //Load owner avatar and nickname
        if (owner == null || owner.getAvatar() == null) {
            vp.mImgIcon.setImageURI(Uri.parse("res:///2130903077"));
        } else {
            ImageLoader.loadImage(vp.mImgIcon, owner.getAvatar());
        }
        // A missing owner sets null text rather than leaving the previous row's name in place.
        vp.mTxtUserName.setText(owner != null ? owner.getNickname() : null);
        //Product cost of the order
        vp.mTxtTotalPrice.setText(context.getString(R.string.price, orderPO.getProductCost()));
        //Names of the vendors in the order
        StringBuilder goodsItems = new StringBuilder();
        List<VendorPO> vendors = orderPO.getVendors();
        if (vendors != null) {
            // Vendor names are joined with the separator only between items, so vendors X and Y
            // give "X、Y"; a null list gives empty text.
            for (int i = 0; i < vendors.size(); i++) {
                goodsItems.append(vendors.get(i).getName());
                if (i < vendors.size() - 1) {
                    goodsItems.append("、");
                }
            }
        }
        vp.mTxtReceiveOrderType.setText(goodsItems);
        //Consignee address
        vp.mTxtLocation.setText(orderPO.getConsignee().getAddr());
        //User remark for ordering
        vp.mTxtRemark.setText(context.getString(R.string.remark_txt,
                orderPO.getMemo() != null ? orderPO.getMemo() : context.getString(R.string.empty_remark)));
        //Income of the postman service
        vp.mLabelIncome.setText(String.valueOf(orderPO.getPostmanCarriageIncome()));
        //Tip that paid by user
        if (orderPO.getTip() > 0) {
            // A positive tip shows as a plus sign and the number, e.g. 5 gives "+5"; zero or less
            // hides the view.
            vp.mTxtTip.setVisibility(View.VISIBLE);
            vp.mTxtTip.setText("+" + orderPO.getTip());
        } else {
            vp.mTxtTip.setVisibility(View.GONE);
        }
        // The distance on the next line is the raw number with a suffix appended, e.g. 300 gives
        // "300米"; no unit conversion is done.
        vp.mTxtPublishTime.setText(orderPO.getFromNow());
        //Distance that requires for postman move
        vp.mLabelDistance.setText(orderPO.getDistance() + "米");
    }

    @Override
    public int getDataCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public int getDataViewType(int position) {
        // Every row uses one view type, so createItemViewHolder always gets the same viewType.
        return 0;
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

        CourierOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mTxtObtainOrder.setOnClickListener(new ShopObtainOrderClickListener(this, CourierShopOrderAdapter.this));
            // The card listener covers taps anywhere on the row except the take-order text, which
            // has its own listener.
            view.setOnClickListener(new ShopOrderCardClickListener(this, CourierShopOrderAdapter.this));
        }
    }
}
