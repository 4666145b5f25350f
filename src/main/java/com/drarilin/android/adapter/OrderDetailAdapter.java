/*
 * Feeds a RecyclerView with one order's detail screen in one of two layouts, chosen in setOrder by
 * comparing the signed-in user's id with the order's owner id. The owner layout has two cells: a
 * header, then a content cell with every product, the price breakdown, a timeline and the status
 * actions. The courier layout has a header, one goods cell per vendor and a closing earnings cell.
 * setOrder and setComments store the shared data and call notifyDataSetChanged; then
 * getItemViewType maps positions to cell types, and each holder's bind reads order, vendorProducts
 * and comments straight from the adapter. Content cells also toggle the host fragment's title-bar
 * text and image, so setFragment must be called, and setUserProfile must come before setOrder,
 * before any binding happens.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.common.util.DateUtils;
import com.syridor.common.util.NumberUtils;
import com.drarilin.android.R;
import com.drarilin.android.component.ProductItemView;
import com.drarilin.android.fragment.order.OrderDetailFragment;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.OrderPO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ShopOrderStatus;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.AppUtil;

import io.techery.properratingbar.ProperRatingBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.labelview.LabelView;

public class OrderDetailAdapter extends RecyclerView.Adapter {
    public static final String TAG = "OrderDetailAdapter";

    /**
     * Used in every bind to build child views and resolve strings, and it is the source of the
     * inflater created in the constructor.
     */
    Context context;

    /**
     * Order currently shown; while it is null, itemCount stays 0 and no holder is bound.
     */
    OrderPO order;
    /**
     * Read only inside setOrder; when it is null there, courierMode keeps its previous value,
     * which is false at start.
     */
    private UserProfilePO userProfile;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the four values must stay distinct.
     */
    private int viewTypeHeader = 0;
    private int viewTypeOwnerContent = 1;
    private int viewTypeCourierGoods = 2;
    private int viewTypeCourierContent = 3;

    private LayoutInflater inflater;
    /**
     * True when the signed-in user is not the order's owner; it decides both the cell sequence and
     * how the header looks.
     */
    private boolean courierMode = false;

    /**
     * Cell count cached by setOrder; getItemViewType relies on it to place the courier content
     * cell at the last position.
     */
    private int itemCount = 0;

    /**
     * When present, the first row is treated as the courier rating shown for completed orders in
     * both content cells.
     */
    LoadMorePO<CommentPO> comments;

    /**
     * List taken from the order in setOrder; courier goods cells read it by position and the owner
     * content cell flattens it.
     */
    List<OrderPO.VendorProductPO> vendorProducts;

    /**
     * Host screen whose title-bar text and image the content cells hide and show; it must be set
     * before those cells bind.
     */
    OrderDetailFragment fragment;

    public boolean isCourierMode() {
        return courierMode;
    }

    /**
     * Only the completed-status branch of the two content cells reads comments, so this full
     * refresh redraws them with or without the existing rating.
     */
    public void setComments(LoadMorePO<CommentPO> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void setFragment(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Must be called before setOrder, because the owner comparison only happens there; a later
     * call has no effect on courierMode until setOrder runs again.
     */
    public void setUserProfile(UserProfilePO userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * Header cell showing the order number, status and receiver address and contact, with location
     * and call actions.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.mImgOrderType)
        ImageView mImgOrderType;
        @BindView(R.id.mTxtOrderNum)
        TextView mTxtOrderNum;
        @BindView(R.id.mTxtOrderStatus)
        TextView mTxtOrderStatus;
        @BindView(R.id.mTxtOrderMapLocation)
        TextView mTxtOrderMapLocation;
        @BindView(R.id.mTxtOrderCallExpand)
        TextView mTxtOrderCallExpand;
        @BindView(R.id.mTxtOrderMapLocationExpand)
        TextView mTxtOrderMapLocationExpand;
        @BindView(R.id.mTxtOrderNumWaiting)
        TextView mTxtOrderNumWaiting;
        @BindView(R.id.mImgArrow)
        ImageView mImgArrow;
        @BindView(R.id.mLayerReceiverContent)
        RelativeLayout mLayerReceiverContent;
        @BindView(R.id.mTxtMapAddress)
        TextView mTxtMapAddress;
        @BindView(R.id.mTxtReceiverName)
        TextView mTxtReceiverName;
        @BindView(R.id.mTxtReceiverPhone)
        TextView mTxtReceiverPhone;
        @BindView(R.id.mLayerExpand)
        LinearLayout mLayerExpand;
        @BindView(R.id.mLayerReceiver)
        LinearLayout mLayerReceiver;
        @BindView(R.id.mLayerOrder)
        RelativeLayout mLayerOrder;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Fields are bound before listeners are attached, so the annotated views are non-null
            // in the lines below.
            ButterKnife.bind(this, itemView);

            // A single listener instance serves both the collapsed and the expanded location text.
            View.OnClickListener locationListener =
                    new OrderLocationClickListener(this, OrderDetailAdapter.this);
            mTxtOrderMapLocation.setOnClickListener(locationListener);
            mTxtOrderMapLocationExpand.setOnClickListener(locationListener);

            mTxtOrderCallExpand.setOnClickListener(
                    new OrderCallClickListener(this, OrderDetailAdapter.this));
        }

        public void bind() {
            WebLocationPO location =
                    order.getConsignee();
            // Reset on every bind because holders are reused; only a courier viewing a delivering
            // order gets the expanded layer back.
            mLayerExpand.setVisibility(View.GONE);
            if (courierMode) {
                mImgOrderType.setImageResource(R.mipmap.ic_order_type_send);
                mTxtOrderMapLocation.setVisibility(View.VISIBLE);
                mImgArrow.setVisibility(View.GONE);
                // For delivering orders, the single map link is swapped for the expanded layer,
                // which holds both the call and the location actions.
                if (order != null && ShopOrderStatus.delivering.equals(
                        order.getStatus())) {
                    mLayerExpand.setVisibility(View.VISIBLE);

                    mTxtOrderMapLocation.setVisibility(View.GONE);
                }
            } else {
                // Owner view: receiver-address icon, with no map link and no arrow.
                mImgOrderType.setImageResource(R.mipmap.ic_receiver_address);
                mImgArrow.setVisibility(View.GONE);
                mTxtOrderMapLocation.setVisibility(View.GONE);
            }

            mTxtOrderNum.setText(context.getString(R.string.order_num,
                    order.getNum()));

            // Without a consignee, the address, name and phone views keep whatever text a previous
            // bind left in them.
            if(location != null) {
                mTxtMapAddress.setText(location.getAddr());
                mTxtReceiverName.setText(location.getContactName());
                mTxtReceiverPhone.setText(location.getContactNumber());
            }

            if (order != null && order.getStatus() != null) {
                mTxtOrderStatus.setText(order.getStatus().getTitle());
            }
        }
    }

    /**
     * Owner's content cell: flattened product list, price breakdown, order timeline, and the
     * action or rating area that matches the order status.
     */
    class OwnerContentViewHolder extends RecyclerView.ViewHolder {

        /**
         * Created lazily the first time the awaiting-signature state is bound, then reused by
         * later binds of this holder.
         */
        TextView statusView;
        @BindView(R.id.mLayerGoods)
        LinearLayout mLayerGoods;
        @BindView(R.id.mTxtRemark)
        TextView mTxtRemark;
        @BindView(R.id.mTxtTotalPrice)
        LabelView mTxtTotalPrice;
        @BindView(R.id.mLabelCarriages)
        LabelView mLabelCarriages;
        //添加小费
        @BindView(R.id.mLabelTip)
        LabelView mLabelTip;

        @BindView(R.id.mTxtOrderDivider)
        TextView mTxtOrderDivider;

        @BindView(R.id.mLayerOrderDivider)
        LinearLayout mLayerOrderDivider;

        @BindView(R.id.mTxtGoodConfirm)
        TextView mTxtGoodConfirm;
        @BindView(R.id.mTxtCommentCourier)
        TextView mTxtCommentCourier;
        @BindView(R.id.mETxtCommentCourier)
        EditText mETxtCommentCourier;
        @BindView(R.id.mLayerCommentCourier)
        LinearLayout mLayerCommentCourier;

        @BindView(R.id.mRatingBar)
        ProperRatingBar mRatingBar;

        @BindView(R.id.mTxtCancelOrderReason)
        TextView mTxtCancelOrderReason;
        @BindView(R.id.mLabelCoupon)
        LabelView mLabelCoupon;
        @BindView(R.id.mLayerOrderStatus)
        LinearLayout mLayerOrderStatus;

        OwnerContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTxtGoodConfirm.setOnClickListener(new GoodConfirmClickListener(this, OrderDetailAdapter.this));
            mTxtCommentCourier.setOnClickListener(new CommentCourierClickListener(this, OrderDetailAdapter.this));
        }

        public void bind() {
            // Cleared first because the cell is rebound whenever the order or comments change;
            // without this, product rows would pile up.
            mLayerGoods.removeAllViews();
            // A missing vendor list yields no product rows instead of an error.
            int paymentGroupsSize = vendorProducts != null ? vendorProducts.size() : 0;
            // Products of all vendors are flattened into one column in vendor order; a vendor
            // whose product list is null adds nothing.
            for (int i = 0; i < paymentGroupsSize; i++) {
                OrderPO.VendorProductPO vendorProductPO = vendorProducts.get(i);
                List<ProductPO> products = vendorProductPO.getProducts();
                if (products != null) {
                    int productsSize = products.size();
                    for (int j = 0; j < productsSize; j++) {
                        ProductPO product = products.get(j);
                        ProductItemView productItemView = new ProductItemView(context);
                        AppUtil.setDraweeView(productItemView.getImgIcon(), product.getImg());
                        productItemView.setProductPO(product);

                        productItemView.getTxtPrice().setText(
                                context.getString(R.string.price,
                                        NumberUtils.format(product.getUnitPrice(),
                                                "#.##")));
                        productItemView.getTxtName().setText(product.getName());
                        productItemView.getTxtCount().setText(
                                "x" + product.getQuantity());

                        // The per-product comment entry appears only once the order is completed.
                        if (order.getStatus().equals(ShopOrderStatus.completed)) {
                            productItemView.getTxtCommentProduct().setVisibility(View.VISIBLE);
                        } else {
                            productItemView.getTxtCommentProduct().setVisibility(View.GONE);
                        }
                        productItemView.setOnClickListener(new ProductClickListener(this));

                        // Only the final product of the final vendor group is marked last; with
                        // two vendors holding 2 and 3 products, that is i = 1, j = 2.
                        if (i == paymentGroupsSize - 1 && j == productsSize - 1) {
                            productItemView.setLastItem();
                        }
                        mLayerGoods.addView(productItemView);
                    }

                }
            }

            // Falls back to the empty-remark string when the order has no memo.
            mTxtRemark.setText(context.getString(R.string.remark_txt,
                    (order.getMemo() != null) ? order.getMemo(): context.getText(R.string.empty_remark)));

            // The total goes through the #.## pattern, while coupon, carriage and tip are printed
            // with String.valueOf as they are.
            mTxtTotalPrice.setText(
                    NumberUtils.format((order.getTotalPrice()), "#.##"));
            mLabelCoupon.setText(String.valueOf(order.getCouponAbate()));
            mLabelCarriages.setText(String.valueOf(order.getCarriage()));
            mLabelTip.setText(String.valueOf(order.getTip()));

            // Creation time is always first, and payment time follows when set. If the order was
            // handled, a cancel time follows when it was not signed, otherwise the signed time; if
            // it was never handled, a cancel time alone can follow. For example, a paid, handled
            // and signed order gives four lines: created, paid, delivering, signed.
            List<String> times = new ArrayList<>();
            times.add(context.getString(R.string.order_time_create,
                    DateUtils.format(new Date(order.getCreatedAt()),
                            "yyyy-MM-dd HH:mm:ss")));
            if(order.getPaidAt() != null) {
                times.add(context.getString(R.string.order_time_pay,
                        DateUtils.format(new Date(order.getPaidAt()),
                                "yyyy-MM-dd HH:mm:ss")));
            }

            if(order.getHandledAt() != null) {
                times.add(context.getString(R.string.order_time_delivering,
                        DateUtils.format(new Date(order.getHandledAt()),
                                "yyyy-MM-dd HH:mm:ss")));

                if(order.getCanceledAt() != null && order.getSignedAt() == null ) {
                    times.add(context.getString(R.string.order_time_cancel,
                            DateUtils.format(new Date(order.getCanceledAt()),
                                    "yyyy-MM-dd HH:mm:ss")));
                } else if(order.getSignedAt() != null) {
                    times.add(context.getString(R.string.order_time_signed,
                            DateUtils.format(new Date(order.getSignedAt()),
                                    "yyyy-MM-dd HH:mm:ss")));
                }
            } else if(order.getCanceledAt() != null) {
                times.add(context.getString(R.string.order_time_cancel,
                        DateUtils.format(new Date(order.getCanceledAt()),
                                "yyyy-MM-dd HH:mm:ss")));
            }

            // Rebuilt from scratch on each bind, one small gray TextView per timeline entry, in
            // list order.
            mLayerOrderStatus.removeAllViews();
            for (int i = 0; i < times.size(); i++) {
                TextView mTxtOrderTime =
                        new TextView(context);
                mTxtOrderTime.setTextAppearance(context, R.style.txt_small_gray);
                mTxtOrderTime.setText(times.get(i));
                mLayerOrderStatus.addView(mTxtOrderTime);
            }


            // Every status-dependent view and both title-bar controls are reset first, so a
            // recycled cell or a status change keeps no leftovers; each branch below then turns on
            // only what its status needs.
            mLayerOrderDivider.setVisibility(View.GONE);
            mTxtCancelOrderReason.setVisibility(View.GONE);
            mTxtGoodConfirm.setVisibility(View.GONE);
            mLayerCommentCourier.setVisibility(View.GONE);

            fragment.hideRightTxt();
            fragment.hideRightImg();

            // Expired shows only the closed divider; unpaid reuses the confirm button as a repay
            // action; paid offers cancel in the title bar; delivering shows the title-bar image.
            if (order.getStatus().equals(ShopOrderStatus.expired)) {
                mTxtOrderDivider.setText(R.string.order_close);
                mLayerOrderDivider.setVisibility(View.VISIBLE);
            } else if (order.getStatus().equals(ShopOrderStatus.unpaid)) {
                mTxtGoodConfirm.setVisibility(View.VISIBLE);
                mTxtGoodConfirm.setText(R.string.re_pay);
            } else if (order.getStatus().equals(ShopOrderStatus.paid)) {
                fragment.showRightTxt();
                fragment.setRightTxt(R.string.cancel_order);
            } else if (order.getStatus().equals(ShopOrderStatus.delivering)) {
                fragment.showRightImg();
            } else if(order.getStatus().equals(ShopOrderStatus.canceled) ||
                    order.getStatus().equals(ShopOrderStatus.refunded)) {
                // Canceled and refunded orders show the closed divider plus the order's prompting
                // text as the reason.
                mTxtOrderDivider.setText(R.string.order_close);
                mLayerOrderDivider.setVisibility(View.VISIBLE);
                mTxtCancelOrderReason.setVisibility(View.VISIBLE);
                mTxtCancelOrderReason.setText(order.getPrompting());
            } else if (order.getStatus().equals(ShopOrderStatus.ask4sign)) {
                if (statusView == null) {
                    statusView = new TextView(context);
                    statusView.setTextAppearance(context, R.style.txt_small_gray);
                }
                // A view can have only one parent and addView would throw otherwise, so statusView
                // is detached from any former parent before it is added again.
                if (statusView.getParent() != null) {
                    ((ViewGroup) statusView.getParent()).removeView(
                            statusView);
                }
                // Registers a StatusViewAttachListener built with this holder before addView, so
                // the listener is already in place when the view gets attached.
                statusView.addOnAttachStateChangeListener(
                        new StatusViewAttachListener(this)
                );
                mLayerOrderStatus.addView(statusView);
                mTxtGoodConfirm.setText(R.string.confirm_receive_good);
                mTxtGoodConfirm.setVisibility(View.VISIBLE);
                fragment.showRightImg();
            } else if (order.getStatus().equals(ShopOrderStatus.completed)) {
                fragment.showRightImg();
                mTxtOrderDivider.setText(R.string.comment_courier);
                mLayerOrderDivider.setVisibility(View.VISIBLE);
                mLayerCommentCourier.setVisibility(View.VISIBLE);
                // isExist is true only for a non-null comments page with at least one row; that
                // first row is shown as the rating already given.
                boolean isExist =
                        comments == null || comments.getRows() == null || comments.getRows().size() <= 0 ? false : true;
                if (isExist) {
                    CommentPO comment = comments.getRows().get(0);
                    // TYPE_NULL stops keyboard input and the rating bar stops taking clicks, so an
                    // existing review is shown read-only.
                    mETxtCommentCourier.setInputType(InputType.TYPE_NULL);
                    mETxtCommentCourier.setText(comment.getDescription());
                    mRatingBar.setRating(comment.getScore());
                    mRatingBar.setClickable(false);
                } else {
                    // Restores editing and clears the text, undoing a read-only state that an
                    // earlier bind of this reused holder may have left.
                    mRatingBar.setClickable(true);
                    mETxtCommentCourier.setInputType(InputType.TYPE_CLASS_TEXT);
                    mETxtCommentCourier.setText(null);
                }
            }
        }

        Runnable pendingTask = new OwnerPendingTask(this);

    }

    /**
     * Courier goods cell for one vendor: vendor name, a call button when the vendor has a phone,
     * its products, and their summed price.
     */
    class CourierGoodsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTxtGroupName)
        TextView mTxtGroupName;
        @BindView(R.id.mLayerGoods)
        LinearLayout mLayerGoods;
        @BindView(R.id.mTxtGoodPrices)
        TextView mTxtGoodPrices;
        @BindView(R.id.mTxtGoodMapLocation)
        TextView mTxtGoodMapLocation;

        @BindView(R.id.mLayerSpace)
        View mLayerSpace;

        @BindView(R.id.mImgCourierCall)
        ImageView mImgCall;

        CourierGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTxtGoodMapLocation.setOnClickListener(new GoodsLocationClickListener(this, OrderDetailAdapter.this));

            mImgCall.setOnClickListener(new VendorCallClickListener(this, OrderDetailAdapter.this));
        }

        public void bind() {
            mLayerGoods.removeAllViews();
            // position 0 is the header, so vendor cells start at 1
            if (vendorProducts != null && vendorProducts.size() > getAdapterPosition()
                    - 1) {
                // Vendor index is the adapter position minus one; with three vendors, positions 1
                // to 3 map to indexes 0 to 2, and the size check above skips binding when the list
                // is shorter.
                OrderPO.VendorProductPO vendorProductPO =
                        vendorProducts.get(getAdapterPosition() - 1);
                if (vendorProductPO != null) {
                    // A vendor phone shows the call icon; without one, a spacer takes its place.
                    if (vendorProductPO.getTel() != null) {
                        mImgCall.setVisibility(View.VISIBLE);
                        mLayerSpace.setVisibility(View.GONE);
                    } else {
                        mImgCall.setVisibility(View.GONE);
                        mLayerSpace.setVisibility(View.VISIBLE);
                    }
                    mTxtGroupName.setText(vendorProductPO.getName());
                    List<ProductPO> products = vendorProductPO.getProducts();
                    int productSize;
                    if (products != null) {
                        productSize = products.size();
                        // Subtotal is the sum of unit price times quantity, kept as a float; for
                        // example 3.5 × 2 plus 1.25 × 1 gives 8.25, shown through the price
                        // string.
                        float totalPrices = 0;
                        for (int j = 0; j < productSize; j++) {
                            ProductPO product = products.get(j);
                            ProductItemView productItemView = new ProductItemView(context);
                            AppUtil.setDraweeView(productItemView.getImgIcon(), product.getImg());
                            productItemView.setProductPO(product);

                            productItemView.getTxtPrice().setText(
                                    context.getString(R.string.price,
                                            NumberUtils.format(product.getUnitPrice(), "#.##")));
                            productItemView.getTxtName().setText(product.getName());
                            productItemView.getTxtCount().setText(
                                    "x" + product.getQuantity());
                            // The last-item marker is applied per vendor cell here, not across
                            // vendors.
                            if (j == productSize - 1) {
                                productItemView.setLastItem();
                            }
                            mLayerGoods.addView(productItemView);
                            float unitPrice = product.getUnitPrice();
                            totalPrices += unitPrice * product.getQuantity();
                        }
                        // When the vendor's product list is null, this text is never set and keeps
                        // whatever a previous bind left.
                        mTxtGoodPrices.setText(context.getString(R.string.price, NumberUtils.format(totalPrices, "#.##")));
                    }
                }
            }
        }
    }

    /**
     * Courier's closing cell: earnings, memo, timeline, and per-status actions such as taking the
     * order or finishing delivery.
     */
    class CourierContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTxtOrderDivider)
        TextView mTxtOrderDivider;

        @BindView(R.id.mLayerOrderDivider)
        LinearLayout mLayerOrderDivider;

        @BindView(R.id.mTxtObtainPrice)
        LabelView mTxtObtainPrice;
        @BindView(R.id.mLabelCarriages)
        LabelView mLabelCarriages;
        @BindView(R.id.mLabelTip)
        LabelView mLabelTip;
        @BindView(R.id.mTxtRemark)
        TextView mTxtRemark;
        @BindView(R.id.mTxtTotalTip)
        LabelView mTxtTotalTip;
        @BindView(R.id.mLabelCarriagesDone)
        LabelView mLabelCarriagesDone;
        @BindView(R.id.mLabelTipDone)
        LabelView mLabelTipDone;
        @BindView(R.id.mLayerDone)
        LinearLayout mLayerDone;

        @BindView(R.id.mTxtOrderConfirm)
        TextView mTxtOrderConfirm;
        @BindView(R.id.mTxtCommentCourier)
        TextView mTxtCommentCourier;

        @BindView(R.id.mRatingBar)
        ProperRatingBar mRatingBar;

        @BindView(R.id.mLayerOrderNotFinish)
        LinearLayout mLayerOrderNotFinish;
        @BindView(R.id.mLabelFirstOrderDone)
        LabelView mLabelFirstOrderDone;
        @BindView(R.id.mLayerFirstOrder)
        RelativeLayout mLayerFirstOrder;
        @BindView(R.id.mLayerOrderFinish)
        LinearLayout mLayerOrderFinish;
        @BindView(R.id.mTxtCancelOrderReason)
        TextView mTxtCancelOrderReason;
        @BindView(R.id.mLayerOrderStatus)
        LinearLayout mLayerOrderStatus;

        CourierContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTxtOrderConfirm.setOnClickListener(new OrderConfirmClickListener(this, OrderDetailAdapter.this));
        }

        public void bind() {
            // Earnings are tip plus courier carriage income; for example, tip 2 and income 5.5
            // give 7.5. The same three numbers fill both the in-progress labels and the completed
            // (Done) labels.
            mLabelCarriages.setText(NumberUtils.format(order.getPostmanCarriageIncome(), "#.##"));
            mLabelTip.setText(NumberUtils.format(order.getTip(), "#.##"));
            mTxtObtainPrice.setText(
                    NumberUtils.format((order.getTip() + order.getPostmanCarriageIncome()), "#.##"));
            mLabelCarriagesDone.setText(NumberUtils.format(order.getPostmanCarriageIncome(), "#.##"));
            mLabelTipDone.setText(NumberUtils.format(order.getTip(), "#.##"));
            mTxtTotalTip.setText(
                    NumberUtils.format((order.getTip() + order.getPostmanCarriageIncome()), "#.##"));
            mTxtRemark.setText(
                    context.getString(R.string.remark_txt, (order.getMemo() != null) ? order.getMemo() : context.getText(R.string.empty_remark)));

            // Timeline follows the same rules as in the owner content cell.
            List<String> times = new ArrayList<>();
            times.add(context.getString(R.string.order_time_create,
                    DateUtils.format(new Date(order.getCreatedAt()),
                            "yyyy-MM-dd HH:mm:ss")));
            if(order.getPaidAt() != null) {
                times.add(context.getString(R.string.order_time_pay,
                        DateUtils.format(new Date(order.getPaidAt()),
                                "yyyy-MM-dd HH:mm:ss")));
            }

            if(order.getHandledAt() != null) {
                times.add(context.getString(R.string.order_time_delivering,
                        DateUtils.format(new Date(order.getHandledAt()),
                                "yyyy-MM-dd HH:mm:ss")));

                if(order.getCanceledAt() != null && order.getSignedAt() == null ) {
                    times.add(context.getString(R.string.order_time_cancel,
                            DateUtils.format(new Date(order.getCanceledAt()),
                                    "yyyy-MM-dd HH:mm:ss")));
                } else if(order.getSignedAt() != null) {
                    times.add(context.getString(R.string.order_time_signed,
                            DateUtils.format(new Date(order.getSignedAt()),
                                    "yyyy-MM-dd HH:mm:ss")));
                }
            } else if(order.getCanceledAt() != null) {
                times.add(context.getString(R.string.order_time_cancel,
                        DateUtils.format(new Date(order.getCanceledAt()),
                                "yyyy-MM-dd HH:mm:ss")));
            }

            mLayerOrderStatus.removeAllViews();
            for (int i = 0; i < times.size(); i++) {
                TextView mTxtOrderTime =
                        new TextView(context);
                mTxtOrderTime.setTextAppearance(context, R.style.txt_small_gray);
                mTxtOrderTime.setText(times.get(i));
                mLayerOrderStatus.addView(mTxtOrderTime);
            }

            fragment.hideRightTxt();
            fragment.hideRightImg();

            // All status-dependent sections are hidden first, for the same recycling reason as in
            // the owner content cell.
            mLayerOrderNotFinish.setVisibility(View.GONE);
            mLayerOrderDivider.setVisibility(View.GONE);
            mTxtCancelOrderReason.setVisibility(View.GONE);
            mLayerOrderFinish.setVisibility(View.GONE);
            mLayerDone.setVisibility(View.GONE);

            // Paid: the confirm button asks to take the order. Delivering: it asks to finish
            // delivery, and the title bar offers cancel.
            if (order.getStatus().equals(ShopOrderStatus.paid)) {

                mLayerOrderNotFinish.setVisibility(View.VISIBLE);
                mTxtOrderConfirm.setText(R.string.request_order);
            } else if (order.getStatus().equals(ShopOrderStatus.delivering)) {

                mLayerOrderNotFinish.setVisibility(View.VISIBLE);
                mTxtOrderConfirm.setText(R.string.request_order_done);

                fragment.showRightTxt();
                fragment.setRightTxt(R.string.cancel_order);

            } else if (order.getStatus().equals(ShopOrderStatus.ask4sign)) {

                // Awaiting signature only shows the title-bar image; the in-progress and finished
                // sections stay hidden.
                fragment.showRightImg();

            } else if (order.getStatus().equals(ShopOrderStatus.refunded) ||
                    order.getStatus().equals(ShopOrderStatus.canceled)) {

                // Canceled and refunded orders show the finished section with a cancel divider and
                // the order's prompting text as the reason.
                mLayerOrderFinish.setVisibility(View.VISIBLE);
                mLayerOrderDivider.setVisibility(View.VISIBLE);
                mTxtOrderDivider.setText(R.string.order_cancel);

                mTxtCancelOrderReason.setVisibility(View.VISIBLE);
                mTxtCancelOrderReason.setText(order.getPrompting());
            } else if(order.getStatus().equals(ShopOrderStatus.completed)) {
                mLayerOrderFinish.setVisibility(View.VISIBLE);
                mLayerOrderDivider.setVisibility(View.VISIBLE);
                mLayerDone.setVisibility(View.VISIBLE);
                mTxtOrderDivider.setText(R.string.order_courier_done);
                // When a rating exists, its text and score are shown. Otherwise both views go
                // INVISIBLE rather than GONE, so they still take their space in the layout.
                boolean isExist =
                        comments == null || comments.getRows() == null || comments.getRows().size() <= 0 ? false : true;
                if (isExist) {
                    CommentPO comment = comments.getRows().get(0);
                    mTxtCommentCourier.setText(
                            context.getString(R.string.order_comment, comment.getDescription()));
                    mRatingBar.setRating(comment.getScore());
                    mTxtCommentCourier.setVisibility(View.VISIBLE);
                    mRatingBar.setVisibility(View.VISIBLE);
                } else {
                    mTxtCommentCourier.setVisibility(View.INVISIBLE);
                    mRatingBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public OrderDetailAdapter(Context context) {
        this.context = context;
        // The inflater is created once here and reused by onCreateViewHolder for every cell.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Resets the count, re-derives courierMode and picks the cell count. A courier with 3 vendors
     * gets 5 cells (header, 3 goods, content); a courier with no vendor list gets 1, the header
     * only; an owner always gets 2. A null order leaves 0 cells.
     */
    public void setOrder(OrderPO order) {
        this.order = order;
        itemCount = 0;
        if (this.order != null) {
            if (userProfile != null) {
                // Plain equals of the profile id against the owner id; any other user is treated
                // as the courier.
                this.courierMode = !userProfile.getId().equals(this.order.getOwnerId());
            }
            vendorProducts = this.order.getVendorProducts();
            if (courierMode) {
                if (vendorProducts != null) {
                    itemCount = vendorProducts.size() + 2;
                } else {
                    itemCount = 1;
                }
            } else {
                itemCount = 2;
            }
        }
        // Refreshes the whole list, since the count and every view type can change with a new
        // order.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Unknown view types return null; getItemViewType only ever produces the four known codes.
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeHeader) {
            View view = inflater
                    .inflate(R.layout.cell_order_detail_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == viewTypeOwnerContent) {
            View view = inflater.inflate(
                    R.layout.cell_order_detail_owner_content, parent, false);
            holder = new OwnerContentViewHolder(view);
        } else if (viewType == viewTypeCourierGoods) {
            View view = inflater.inflate(
                    R.layout.cell_order_detail_courier_goods, parent, false);
            holder = new CourierGoodsViewHolder(view);
        } else if (viewType == viewTypeCourierContent) {
            View view = inflater.inflate(
                    R.layout.cell_order_detail_courier_content, parent, false);
            holder = new CourierContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's own type, which matches the class created for it in
        // onCreateViewHolder.
        if (holder.getItemViewType() == viewTypeHeader) {
            ((HeaderViewHolder) holder).bind();
        } else if (holder.getItemViewType() == viewTypeOwnerContent) {
            ((OwnerContentViewHolder) holder).bind();
        } else if (holder.getItemViewType() == viewTypeCourierGoods) {
            ((CourierGoodsViewHolder) holder).bind();
        } else if (holder.getItemViewType() == viewTypeCourierContent) {
            ((CourierContentViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    // courier: header, one goods cell per vendor, content; owner: header, content
    @Override
    public int getItemViewType(int position) {
        // The position-0 test comes first, so with a count of 1 the only cell is the header. With
        // a count of 5: position 0 is the header, 1 to 3 are goods cells, and 4 is the content
        // cell.
        return courierMode ? (position == 0 ? viewTypeHeader :
                (position < getItemCount() - 1 ? viewTypeCourierGoods : viewTypeCourierContent)) :
                (position == 0 ? viewTypeHeader : viewTypeOwnerContent);
    }

    /**
     * Builds a pattern like %03d. zeroPad(7, 3) gives 007; zeroPad(1234, 3) gives 1234 because the
     * width is only a minimum; zeroPad(-5, 3) gives -05 because the sign counts toward the width.
     */
    public static String zeroPad(int number, int length) {
        String format = "%0" + length + "d";
        return String.format(format, number);
    }

}
