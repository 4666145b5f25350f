/*
 * Feeds a RecyclerView that shows one express order from the receiving side. The rows are a header
 * with order, receiver, sender and station details, then goods rows, optional before and after
 * photo rows, a remark row, and an action button for some order states. setupData builds two row
 * lists from the ExpressPO: a collapsed one holding only the first good and an expanded one
 * holding every good. isExpandGood picks which list the item count, view types and good binding
 * read. Tapping the toggle on a good row inserts or removes rows from position 2 with animation,
 * and enableExpandOrCollapse blocks another toggle until the item animator finishes. setupData
 * must run before the list is shown, since every other method reads what it fills.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ReceiverExpressAdapter extends BaseExpressAdapter {

    /**
     * View type ids stored in each ExpressCellType and matched in onCreateCell and
     * onBindViewHolder. Each id must differ from the others, including the instance constants 0
     * and 1 below.
     */
    public static final int TYPE_EXPRESS_WEIGHT = 2;
    public static final int TYPE_PAY_INFO = 3;
    public static final int TYPE_TAKE_PHOTO_BEFORE = 6;
    public static final int TYPE_TAKE_PHOTO_AFTER = 7;
    public static final int TYPE_BOTTOM_ACTION = 8;
    public static final int TYPE_REMARK = 4;
    public static final String TAG = "ReceiverExpressAdapter";
    /**
     * Header and good types are instance fields rather than static, but they are compared the same
     * way as the static types.
     */
    public final int TYPE_HEADER = 0;
    public final int TYPE_EXPRESS_GOOD = 1;

    /**
     * Recomputed on every setupData call. They decide which optional rows go into both lists, so
     * the two lists always hold the same non-good rows in the same order.
     */
    private boolean hasTakeSignPhoto = false;
    private boolean hasTakeConfirmPhoto = false;
    private boolean hasActionBtn = false;

    //    cache expanded view data
    private Vector<ExpressCellType> mExpandViewDataList = new Vector<>();

    //    cache collapsed view data
    private Vector<ExpressCellType> mCollapsedViewDataList = new Vector<>();

    /**
     * Commodity list of the current order. After setupData it holds at least one item, because an
     * empty order gets a placeholder good.
     */
    private List<ExpressGoodPO> mExpressGoodList = null;
    /**
     * Chooses which of the two row lists is live. It starts collapsed, and expand, collapse and
     * GoodCell binding change it.
     */
    private boolean isExpandGood = false;
    /**
     * Cleared when an expand or collapse starts and set again when the item animator reports it
     * has finished, so taps during the animation are ignored.
     */
    private boolean enableExpandOrCollapse = true;

    public ReceiverExpressAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Both flags and both lists are reset first, so calling again with another order leaves
     * nothing behind. Example: 3 goods, a confirmed photo, no sign photo and state verify give
     * collapsed rows header, good0, photo-before, remark, action (5 rows). The expanded rows are
     * header, good0 to good2, photo-before, remark, action (7 rows). The gap of 2 equals size - 1,
     * the range used when toggling.
     */
    public void setupData(ExpressPO mExpressPO) {
        this.mExpressPO = mExpressPO;

        hasTakeSignPhoto = false;
        hasTakeConfirmPhoto = false;
        hasActionBtn = false;

        mCollapsedViewDataList.clear();
        mExpandViewDataList.clear();

//        计算是否有底部FooterBottom，是否有上传图片Cell
        if (mExpressPO.getConfirmedImg() != null && mExpressPO.getConfirmedImg().size() > 0) {
            hasTakeConfirmPhoto = true;
        }

        if (mExpressPO.getAsk4signImg() != null && mExpressPO.getAsk4signImg().size() > 0) {
            hasTakeSignPhoto = true;
        }

        // Only the verify and ask4sign states get the bottom action row. A null or any other state
        // leaves it out.
        if (mExpressPO.getState() != null) {
            if (mExpressPO.getState() == ExpressOrderStatus.verify) {
                hasActionBtn = true;
            } else if (mExpressPO.getState() == ExpressOrderStatus.ask4sign) {
                hasActionBtn = true;
            }
        }

//        判断物品列表是否为空，如果为空，添加一个默认的物品
        if (mExpressPO.getCommodityList().size() == 0 && mExpressPO.getCommodityList().isEmpty()) {
            ExpressGoodPO expressGoodPO = new ExpressGoodPO();
            expressGoodPO.setName("其他");
            List<ExpressGoodPO> list = new ArrayList<>();
            list.add(expressGoodPO);
            // The placeholder is written back into the order itself, so later reads of the
            // commodity list see it too.
            mExpressPO.setCommodityList(list);
        }
        mExpressGoodList = mExpressPO.getCommodityList();

//        折叠视图的item
        mCollapsedViewDataList.add(new ExpressCellType(TYPE_HEADER));
        // The collapsed list shows only the first good, at position 1.
        ExpressCellType expressCellType = new ExpressCellType(TYPE_EXPRESS_GOOD);
        expressCellType.expressGoodPO = mExpressGoodList.get(0);
        mCollapsedViewDataList.add(expressCellType);
        if (hasTakeConfirmPhoto) {
            mCollapsedViewDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_BEFORE));
        }
        if (hasTakeSignPhoto) {
            mCollapsedViewDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_AFTER));
        }
        mCollapsedViewDataList.add(new ExpressCellType(TYPE_REMARK));
        if (hasActionBtn) {
            mCollapsedViewDataList.add(new ExpressCellType(TYPE_BOTTOM_ACTION));
        }


//        展开视图需要展示的item
        mExpandViewDataList.add(new ExpressCellType(TYPE_HEADER));
        // Goods fill positions 1 to n in list order, so the last good sits at position n, the list
        // size. GoodCell relies on this to place the collapse control.
        for (int i = 0; i < mExpressGoodList.size(); i++) {
            ExpressCellType type = new ExpressCellType(TYPE_EXPRESS_GOOD);
            type.expressGoodPO = mExpressGoodList.get(i);
            mExpandViewDataList.add(type);
        }
        if (hasTakeConfirmPhoto) {
            mExpandViewDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_BEFORE));
        }
        if (hasTakeSignPhoto) {
            mExpandViewDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_AFTER));
        }
        mExpandViewDataList.add(new ExpressCellType(TYPE_REMARK));
        if (hasActionBtn) {
            mExpandViewDataList.add(new ExpressCellType(TYPE_BOTTOM_ACTION));
        }

        // A full refresh is used because the row count and types may change completely between
        // orders.
        notifyDataSetChanged();
    }

    /**
     * Both photo types share one layout and cell class and are told apart only when bound. A view
     * type not listed here returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == TYPE_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.view_express_address, parent, false);
            viewHolder = new HeaderCell(view);
        } else if (viewType == TYPE_EXPRESS_GOOD) {
            View view = mLayoutInflater.inflate(R.layout.cell_express_good, parent, false);
            viewHolder = new GoodCell(view);
        } else if (viewType == TYPE_REMARK) {
            View view = mLayoutInflater.inflate(R.layout.cell_express_remark, parent, false);
            viewHolder = new RemarkCell(view, false);
        } else if (viewType == TYPE_BOTTOM_ACTION) {
            View view = mLayoutInflater.inflate(R.layout.cell_action_btn, parent, false);
            viewHolder = new ActionButtonCell(view);
        } else if (viewType == TYPE_TAKE_PHOTO_BEFORE || viewType == TYPE_TAKE_PHOTO_AFTER) {
            View view = mLayoutInflater.inflate(R.layout.cell_express_take_photo, parent, false);
            viewHolder = new TakePhotoCell(view);
        }

        return viewHolder;
    }

    /**
     * Branches on the holder's view type rather than the position. Header and good cells read the
     * order and row lists themselves.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_EXPRESS_GOOD) {
            GoodCell cell = (GoodCell) holder;
            cell.setupData();
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            HeaderCell cell = (HeaderCell) holder;
            cell.setupData();
        } else if (holder.getItemViewType() == TYPE_BOTTOM_ACTION) {
            ActionButtonCell cell = (ActionButtonCell) holder;
            // The button label depends on the order state. Each state matches one of the two that
            // setupData accepts for this row.
            if (mExpressPO.getState() == ExpressOrderStatus.verify) {
//                审核中的标记已经寄出
                cell.setupData(R.string.action_confirm_post_express);
            } else if (mExpressPO.getState() == ExpressOrderStatus.ask4sign) {
//                待签收的标记已收到快递
                cell.setupData(R.string.action_confirm_get_express);
            }
        } else if (holder.getItemViewType() == TYPE_REMARK) {
            RemarkCell cell = (RemarkCell) holder;
            cell.setupData(mExpressPO.getMemo(), false);
        } else if (holder.getItemViewType() == TYPE_TAKE_PHOTO_BEFORE) {
            TakePhotoCell cell = (TakePhotoCell) holder;
            cell.mTxtTakePhoto.setText(R.string.title_express_photo_before);
            // Only the first confirmed image is shown. A null or empty list leaves the image view
            // as it was.
            if (mExpressPO.getConfirmedImg() != null) {
                List<String> imgs = mExpressPO.getConfirmedImg();
                if (imgs.size() > 0) {
                    AppUtil.setDraweeView(cell.mImgTakePhoto, imgs.get(0));
                }
            }
        } else if (holder.getItemViewType() == TYPE_TAKE_PHOTO_AFTER) {
            TakePhotoCell cell = (TakePhotoCell) holder;
            cell.mTxtTakePhoto.setText(R.string.title_express_photo_after);
            // Same as the before photo but reads the sign-request images, again showing only the
            // first.
            if (mExpressPO.getAsk4signImg() != null) {
                List<String> imgs = mExpressPO.getAsk4signImg();
                if (imgs.size() > 0) {
                    AppUtil.setDraweeView(cell.mImgTakePhoto, imgs.get(0));
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position indexes whichever list is live. Changing isExpandGood must go with a
        // matching notify call, or the RecyclerView's count and this one disagree.
        return isExpandGood ? mExpandViewDataList.get(position).type : mCollapsedViewDataList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return isExpandGood ? mExpandViewDataList.size() : mCollapsedViewDataList.size();
    }

    /**
     * Header row that binds order number, status, receiver, sender and optional station details
     * from the current order.
     */
    class HeaderCell extends BaseCell {

        @BindView(R.id.mLayerOrder)
        RelativeLayout mLayerOrder;
        @BindView(R.id.mTxtOrderStatus)
        TextView mTxtOrderStatus;
        @BindView(R.id.mTxtOrderNum)
        TextView mTxtOrderNum;

        @BindView(R.id.mLayerReceiver)
        LinearLayout mLayerReceiver;
        @BindView(R.id.mLayerReceiverContent)
        RelativeLayout mLayerReceiverContent;
        @BindView(R.id.mTxtReceiverName)
        TextView mTxtReceiverName;
        @BindView(R.id.mTxtReceiverPhone)
        TextView mTxtReceiverPhone;
        @BindView(R.id.mTxtReceiverMapAddress)
        TextView mTxtReceiverMapAddress;
        @BindView(R.id.mLinReceiver)
        TextView mLinReceiver;
        @BindView(R.id.mTxtEmptyReceiver)
        TextView mTxtEmptyReceiver;


        //        发货人相关
        //                发货人名字
        @BindView(R.id.mTxtSenderName)
        TextView mTxtSenderName;
//                发货人联系电话
        @BindView(R.id.mTxtSenderPhone)
        TextView mTxtSenderPhone;
        //                发货人门牌号地址
        @BindView(R.id.mTxtSenderMapAddress)
        TextView mTxtSenderMapAddress;
        @BindView(R.id.mLinSender)
        TextView mLinSender;
        @BindView(R.id.mTxtEmptySender)
        TextView mTxtEmptySender;
        @BindView(R.id.mLayerSenderContent)
        RelativeLayout mLayerSenderContent;
        @BindView(R.id.mLayerSender)
        LinearLayout mLayerSender;

        @BindView(R.id.mImgSender)
        ImageView mImgSender;
        @BindView(R.id.mImgReceiver)
        ImageView mImgReceiver;

        @BindView(R.id.mTxtStationName)
        TextView mTxtStationName;
        @BindView(R.id.mTxtStationPhone)
        TextView mTxtStationPhone;
        @BindView(R.id.mTxtStationMapAddress)
        TextView mTxtStationMapAddress;
        @BindView(R.id.mLayerStationDivider)
        View mLayerStationDivider;
        @BindView(R.id.mLayerStationContent)
        RelativeLayout mLayerStationContent;
        @BindView(R.id.mLayerStation)
        LinearLayout mLayerStation;
        @BindView(R.id.mLayerReceiverDivider)
        View mLayerReceiverDivider;
        @BindView(R.id.mImgStation)
        ImageView mImgStation;

        /**
         * The order block is made visible once at creation, since setupData never hides it. The
         * receiver and sender layers and lines are passed to setViewClickOnCell.
         */
        HeaderCell(View view) {
            super(view);
            ButterKnife.bind(this, view);

            setViewClickOnCell(mLayerReceiver);
            setViewClickOnCell(mLayerSender);

            setViewClickOnCell(mLinReceiver);
            setViewClickOnCell(mLinSender);

            mLayerOrder.setVisibility(View.VISIBLE);
        }

        /**
         * The station block and the sender and receiver images are hidden first on each bind
         * because holders are reused. The station block is shown again only when the order has a
         * station.
         */
        public void setupData() {


            mLayerStation.setVisibility(View.GONE);
            mLayerStationDivider.setVisibility(View.GONE);
            mImgSender.setVisibility(View.GONE);
            mImgReceiver.setVisibility(View.GONE);

            mTxtOrderNum.setText(mContext.getString(R.string.order_num, mExpressPO.getNum()));

            // The status text comes from the first entry of the order's status list.
            mTxtOrderStatus.setText(mExpressPO.getStatus().get(0).getName());

            if (mExpressPO.getReceiveAddressDetail() != null) {
                mTxtReceiverName.setText(mExpressPO.getReceiveAddressDetail().getContactName());
                mTxtReceiverPhone.setText(mExpressPO.getReceiveAddressDetail().getContactNumber());
                // The address shown is the street address followed directly by the room number,
                // with no separator.
                mTxtReceiverMapAddress.setText(mExpressPO.getReceiveAddressDetail().getAddr() +
                        mExpressPO.getReceiveAddressDetail().getRoomNo());

                mTxtEmptyReceiver.setVisibility(View.GONE);
                mLinReceiver.setVisibility(View.VISIBLE);

            } else {
                mTxtEmptyReceiver.setVisibility(View.VISIBLE);
                mLinReceiver.setVisibility(View.GONE);
            }

            if (mExpressPO.getSendAddressDetail() != null) {
                mTxtSenderName.setText(mExpressPO.getSendAddressDetail().getContactName());
                mTxtSenderPhone.setText(mExpressPO.getSendAddressDetail().getContactNumber());
                mTxtSenderMapAddress.setText(mExpressPO.getSendAddressDetail().getAddr() +
                        mExpressPO.getSendAddressDetail().getRoomNo());
                mTxtEmptySender.setVisibility(View.GONE);
                mLinSender.setVisibility(View.VISIBLE);
            } else {
                mTxtEmptySender.setVisibility(View.VISIBLE);
                mLinSender.setVisibility(View.GONE);
            }

            if (mExpressPO.getStation() != null) {
                mLayerStationDivider.setVisibility(View.VISIBLE);
                mLayerStation.setVisibility(View.VISIBLE);
                // The station profile's nickname and mobile are preferred over the station's own
                // name and tel. The address always comes from the station.
                if (mExpressPO.getStation().getProfile() != null) {
                    mTxtStationName.setText(mExpressPO.getStation().getProfile().getNickname());
                    mTxtStationPhone.setText(mExpressPO.getStation().getProfile().getMobile());
                } else {
                    mTxtStationName.setText(mExpressPO.getStation().getName());
                    mTxtStationPhone.setText(mExpressPO.getStation().getTel());
                }
                mTxtStationMapAddress.setText(mExpressPO.getStation().getAddr());
            }
        }
    }

    /**
     * Read-only good row: quantity cannot be edited, the name cannot be tapped, and add and delete
     * are hidden. Its only action is the expand or collapse toggle.
     */
    class GoodCell extends ExpressGoodCell {

        GoodCell(View itemView) {
            super(itemView);
        }

        @Override
        void setupData() {
            // TYPE_NULL stops the quantity field from taking keyboard input, so it acts as a
            // label.
            mETxtExpressQuantity.setInputType(InputType.TYPE_NULL);
            mLayerExpressName.setClickable(false);

            mLayerAddGood.setVisibility(View.GONE);

            mLayerExpand.setVisibility(View.GONE);
            mLayerDivider.setVisibility(View.GONE);
            mTxtExpressDel.setVisibility(View.GONE);

            // Finds its own row by adapter position in the live list. A row without a good gets an
            // empty ExpressGoodPO stored back into it, so later binds reuse the same object.
            ExpressCellType type;
            if (isExpandGood) {
                type = mExpandViewDataList.get(getAdapterPosition());
            } else {
                type = mCollapsedViewDataList.get(getAdapterPosition());
            }

            if (type != null) {
                if (type.expressGoodPO == null) {
                    type.expressGoodPO = new ExpressGoodPO();
                }
                mExpressGood = type.expressGoodPO;
            }

            mETxtExpressQuantity.setText(mExpressGood.getCount());
            mTxtExpressName.setText(mExpressGood.getName());

            // With more than one good, the collapsed view shows the expand toggle on its single
            // good row. The expanded view shows the collapse toggle only on the last good, whose
            // position equals the list size; with 3 goods that is row 3.
            if (mExpressGoodList.size() > 1) {
                if (isExpandGood) {
                    if (getAdapterPosition() == mExpressGoodList.size()) {
                        mLayerDivider.setVisibility(View.VISIBLE);
                        mLayerExpand.setVisibility(View.VISIBLE);
                    }
                    // The collapse text is set on every expanded good row, but only the last one
                    // makes the toggle visible.
                    mTxtExpandGood.setText(R.string.tip_collapse_good);

                } else {
                    mLayerDivider.setVisibility(View.VISIBLE);
                    mLayerExpand.setVisibility(View.VISIBLE);
                    mTxtExpandGood.setText(R.string.tip_expand_good);
                }
            } else {
                // With a single good there is nothing to expand, so the flag is forced back to
                // collapsed and the toggle hidden.
                isExpandGood = false;
                mLayerDivider.setVisibility(View.GONE);
                mLayerExpand.setVisibility(View.GONE);
            }

        }

        @Override
        void setupListener() {
            // The click reads isExpandGood at tap time, so one listener serves both directions.
            mLayerExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpandGood) {
                        collapseExpressGood();
                    } else {
                        expandExpressGood();
                    }
                }
            });
        }

        /**
         * Adding and removing goods do nothing in this receiver view.
         */
        @Override
        void addGood() {
        }

        @Override
        void removeGood() {
        }
    }

    /**
     * The flag is set before the notify call so getItemCount already returns the expanded size
     * when the RecyclerView asks. With 3 goods, size - 1 = 2 rows are inserted at positions 2 and
     * 3, right after the first good.
     */
    private void expandExpressGood() {
        if (enableExpandOrCollapse) {
            enableExpandOrCollapse = false;

            if (!isExpandGood) {
                isExpandGood = true;
                notifyItemRangeInserted(2, mExpressGoodList.size() - 1);
                // isRunning with a listener calls it once running animations end, or at once if
                // none are running. Row 1 is then rebound so its toggle hides or moves to the last
                // good.
                mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                    @Override
                    public void onAnimationsFinished() {
                        enableExpandOrCollapse = true;
                        notifyItemChanged(1);
                    }
                });
            }
        }
    }

    /**
     * Runs only while expanded and not already animating. It removes the same size - 1 rows
     * starting at position 2.
     */
    private void collapseExpressGood() {
        if (enableExpandOrCollapse && isExpandGood) {
            enableExpandOrCollapse = false;

            isExpandGood = false;

            notifyItemRangeRemoved(2, mExpressGoodList.size() - 1);
            // After the removal animation, row 1 is rebound so it shows the expand toggle again
            // before toggling is re-enabled.
            mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                @Override
                public void onAnimationsFinished() {
                    notifyItemChanged(1);
                    enableExpandOrCollapse = true;
                }
            });
        }
    }
}
