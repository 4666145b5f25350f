/*
 * Builds a courier's detail screen for one delivery order as a RecyclerView list of typed cells.
 * setupData reads the order and the local user profile and works out permission flags from the
 * order state and from who accepted the order. It then fills mDataList with one ExpressCellType
 * per row. getItemCount and getItemViewType read that list, onCreateCell inflates the matching
 * holder, and onBindViewHolder fills it from the order, the comment and the locally chosen photos.
 * The goods rows form one contiguous block right after the header, and insertGood and delGood edit
 * that block while keeping the size counters in step.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.R;
import com.drarilin.android.component.ExpressNameDialog;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.AppUtil;

import io.techery.properratingbar.ProperRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CourierExpressAdapter extends BaseExpressAdapter {
    public static final String TAG = "CourierExpressAdapter";

    /**
     * View type codes stored in ExpressCellType.type and returned by getItemViewType; onCreateCell
     * switches on them to pick a layout and holder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EXPRESS_GOOD = 1;
    public static final int TYPE_EXPRESS_WEIGHT = 2;
    public static final int TYPE_PAY_INFO = 3;
    public static final int TYPE_REMARK = 4;
    public static final int TYPE_TAKE_PHOTO_BEFORE = 6;
    public static final int TYPE_TAKE_PHOTO_AFTER = 7;
    public static final int TYPE_BOTTOM_ACTION2 = 8;
    public static final int TYPE_EXPRESS_BIND = 9;
    public static final int TYPE_EXPRESS_COMMENT = 10;

    /**
     * Created lazily on the first tap on a good's name, then reused by every GoodCell.
     */
    protected ExpressNameDialog mExpressNameDialog;

    /**
     * Counters describing the goods block, all recomputed at the end of setupData. Because the
     * header sits at index 0, the index of the last good equals the number of goods.
     */
    protected int expressGoodSize = 1;
    protected int endExpressGoodIndex = 1;
    /**
     * underGoodsCellSize counts the rows after the goods, and unGoodsCellSize adds the header to
     * that. minCellSize is the list size when exactly one good remains, and delGood refuses to
     * shrink below it.
     */
    protected int underGoodsCellSize = 0;
    protected int unGoodsCellSize = 0;
    protected int minCellSize = 0;

    /**
     * Permission and visibility flags, reset and derived from the order in setupData, then read by
     * onBindViewHolder and the cells.
     */
    private boolean canModifyOrderInfo = false;
    private boolean canTakeSignPhoto = false;

    private boolean hasTakeOrder = false;
    private boolean hasActionBtn = false;
    private boolean hasOrderPay = false;
    private boolean hasBindInfo = false;
    private boolean hasComment = false;

    /**
     * Photo paths chosen on the device that are not yet part of the order. onBindViewHolder
     * prefers them over the order's own images, but only while the matching permission flag is
     * set.
     */
    private String mLocalConfirmedImg = null;
    private String mLocalAsk4SignImg = null;

    private ExpressPO mExpressPO;
    private CommentPO mCommentPO;
    private UserProfilePO mLocalUserProfile;

    /**
     * One entry per adapter row, in display order, so a row's adapter position indexes straight
     * into this list.
     */
    private Vector<ExpressCellType> mDataList = new Vector<>();

    public CourierExpressAdapter(Context context) {
        super(context);
    }

    /**
     * Only setupData turns mCommentPO into a comment row, so a comment set after setupData is not
     * shown until setupData runs again; the rebind here updates only an existing comment row.
     */
    public void setCommentPO(CommentPO commentPO) {
        mCommentPO = commentPO;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds every row from the order: it clears the list, resets the flags, derives them again
     * from the state, and appends cells in a fixed order. That order is header, goods,
     * before-photo, after-photo, bind, remark, pay info, comment, action buttons.
     */
    public void setupData(ExpressPO po) {
        mExpressPO = po;
        // Fetched on each call so the accepting-user check below compares against the current
        // local profile.
        mLocalUserProfile = ApiManager.getInstance().getLocalUserProfilePO();

        mDataList.clear();

        canModifyOrderInfo = false;
        hasTakeOrder = false;
        hasActionBtn = false;
        canTakeSignPhoto = false;
        hasOrderPay = false;
        hasComment = false;

        // The comment row depends only on whether a comment was supplied before this call.
        if(mCommentPO != null)
            hasComment = true;

        if (mExpressPO != null) {
            // The order counts as taken by this courier when the local user's id equals the
            // accepting user id and the state is accepted or later by enum ordinal, excluding
            // allotTodo. These ordinal comparisons depend on the declaration order of
            // ExpressOrderStatus.
            if (mExpressPO.getState().ordinal() >= ExpressOrderStatus.accepted.ordinal()
                    && mExpressPO.getState() != ExpressOrderStatus.allotTodo
                    && mLocalUserProfile != null
                    && TextUtils.equals(mExpressPO.getAcceptUserId(), mLocalUserProfile.getId()))
                hasTakeOrder = true;

            // Picks the action-button permissions for each state. Only accepted allows editing
            // goods, and only delivering allows the sign photo and bind row. Confirmed and any
            // state not listed get no buttons.
            if (mExpressPO.getState() == ExpressOrderStatus.todo || mExpressPO.getState() == ExpressOrderStatus.paid)
                hasActionBtn = true;
            else if (mExpressPO.getState() == ExpressOrderStatus.allotTodo)
                hasActionBtn = true;
            else if (mExpressPO.getState() == ExpressOrderStatus.accepted) {
                canModifyOrderInfo = true;
                hasActionBtn = true;
            } else if (mExpressPO.getState() == ExpressOrderStatus.confirmed) {
                // no action available for confirmed orders
            } else if (mExpressPO.getState() == ExpressOrderStatus.delivering) {
                hasActionBtn = true;
                canTakeSignPhoto = true;
            } else if (mExpressPO.getState() == ExpressOrderStatus.ask4sign)
                hasActionBtn = true;

            // If someone else has accepted the order, the buttons are removed, except in
            // allotTodo.
            if (!hasTakeOrder
                    && mExpressPO.getAcceptUser() != null
                    && mExpressPO.getState() != ExpressOrderStatus.allotTodo)
                hasActionBtn = false;

            // From delivering onward (again excluding allotTodo), the after-photo row is added and
            // the action labels switch to the completion texts.
            if (mExpressPO.getState().ordinal() >= ExpressOrderStatus.delivering.ordinal() && mExpressPO.getState() != ExpressOrderStatus.allotTodo)
                hasOrderPay = true;
        }

        mDataList.add(new ExpressCellType(TYPE_HEADER));

        // An order with no goods gets one placeholder good with a fixed name. It is written back
        // into the order so the goods block always has at least one row.
        if (mExpressPO.getCommodityList().size() == 0
                && mExpressPO.getCommodityList().isEmpty()) {
            ExpressGoodPO expressGoodPO1 = new ExpressGoodPO();
            expressGoodPO1.setName("其他");
            List<ExpressGoodPO> expressGoodPOList = new ArrayList<>();
            expressGoodPOList.add(expressGoodPO1);
            mExpressPO.setCommodityList(expressGoodPOList);
        }
        List<ExpressGoodPO> goodPOs = mExpressPO.getCommodityList();
        // Each good becomes its own cell holding a reference to the order's good object, so edits
        // made in a GoodCell change the order's list in place.
        for (int i = 0; i < goodPOs.size(); i++) {
            ExpressCellType cellType = new ExpressCellType(TYPE_EXPRESS_GOOD);
            cellType.expressGoodPO = goodPOs.get(i);
            mDataList.add(cellType);
        }

        // The before-photo row appears only when this courier holds the order.
        if (hasTakeOrder) {
            mDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_BEFORE));
        }

        if (hasOrderPay)
            mDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_AFTER));

        if (canTakeSignPhoto)
            mDataList.add(new ExpressCellType(TYPE_EXPRESS_BIND));

        mDataList.add(new ExpressCellType(TYPE_REMARK));
        mDataList.add(new ExpressCellType(TYPE_PAY_INFO));

        if (hasComment)
            mDataList.add(new ExpressCellType(TYPE_EXPRESS_COMMENT));

        if (hasActionBtn)
            mDataList.add(new ExpressCellType(TYPE_BOTTOM_ACTION2));

        // cell counts around the goods block, excluding the header
        expressGoodSize = goodPOs.size();
        endExpressGoodIndex = goodPOs.size();
        // Example: with two goods, a before-photo row, remark, pay info and action rows, the size
        // is 7. That gives underGoodsCellSize 7-2-1=4, unGoodsCellSize 5 and minCellSize 6.
        underGoodsCellSize = mDataList.size() - expressGoodSize - 1;
        unGoodsCellSize = underGoodsCellSize + 1;
        minCellSize = unGoodsCellSize + 1;
        notifyDataSetChanged();

    }

    /**
     * Inflates the layout for the requested type. Both photo types share one layout and holder,
     * and differ only in what onBindViewHolder writes into them. A type not listed here leaves the
     * holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {
            case TYPE_HEADER:
                view = mLayoutInflater.inflate(R.layout.view_express_address, parent, false);
                holder = new HeaderCell(view);
                break;

            case TYPE_EXPRESS_GOOD:
                view = mLayoutInflater.inflate(R.layout.cell_express_good, parent, false);
                holder = new GoodCell(view);
                break;

            case TYPE_REMARK:
                view = mLayoutInflater.inflate(R.layout.cell_express_remark, parent, false);
                holder = new RemarkCell(view, false);
                break;

            case TYPE_TAKE_PHOTO_BEFORE:
            case TYPE_TAKE_PHOTO_AFTER:
                view = mLayoutInflater.inflate(R.layout.cell_express_take_photo, parent, false);
                holder = new TakePhotoCell(view);
                break;

            case TYPE_BOTTOM_ACTION2:
                view = mLayoutInflater.inflate(R.layout.cell_action_btn2, parent, false);
                holder = new ActionButton2Cell(view);
                break;

            case TYPE_PAY_INFO:
                view = mLayoutInflater.inflate(R.layout.cell_express_detail_pay_info, parent, false);
                holder = new PayInfoCell(view);
                break;

            case TYPE_EXPRESS_COMMENT:
                view = mLayoutInflater.inflate(R.layout.cell_express_comment, parent, false);
                holder = new ExpressCommentCell(view);
                break;

            case TYPE_EXPRESS_BIND:
                view = mLayoutInflater.inflate(R.layout.cell_express_bind, parent, false);
                holder = new ExpressBindCell(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_EXPRESS_GOOD) {
            GoodCell goodCell = (GoodCell)holder;
            goodCell.setupData();
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            HeaderCell headerCell = (HeaderCell) holder;
            headerCell.setupData();
        } else if(holder.getItemViewType() == TYPE_PAY_INFO) {
            PayInfoCell payInfoCell = (PayInfoCell)holder;
            payInfoCell.setupData(mExpressPO);
        } else if(holder.getItemViewType() == TYPE_REMARK) {
            RemarkCell remarkCell = (RemarkCell)holder;
            remarkCell.setupData(mExpressPO.getMemo(), false);
        } else if(holder.getItemViewType() == TYPE_TAKE_PHOTO_BEFORE) {
            final TakePhotoCell takePhotoCell = (TakePhotoCell)holder;
            takePhotoCell.mTxtTakePhoto.setText(R.string.title_express_photo_before);
            // The locally picked before-photo wins only while the order is still editable
            // (accepted state). Otherwise the first image in the order's confirmed list is shown,
            // and an empty list leaves the image view unchanged.
            if(canModifyOrderInfo
                    && mLocalConfirmedImg != null)
                AppUtil.setDraweeView(takePhotoCell.mImgTakePhoto, mLocalConfirmedImg);
            else if(mExpressPO.getConfirmedImg() != null) {
                List<String> imgs = mExpressPO.getConfirmedImg();
                if(imgs.size() > 0)
                    AppUtil.setDraweeView(takePhotoCell.mImgTakePhoto, imgs.get(0));
            }
        } else if(holder.getItemViewType() == TYPE_TAKE_PHOTO_AFTER) {
            final TakePhotoCell takePhotoCell = (TakePhotoCell)holder;
            takePhotoCell.mTxtTakePhoto.setText(R.string.title_express_photo_after);
            // Same choice for the after-photo, keyed on canTakeSignPhoto (delivering state) and
            // the order's ask4sign image list.
            if(canTakeSignPhoto
                    && mLocalAsk4SignImg != null)
                AppUtil.setDraweeView(takePhotoCell.mImgTakePhoto, mLocalAsk4SignImg);
            else if(mExpressPO.getAsk4signImg() != null) {
                List<String> imgs = mExpressPO.getAsk4signImg();
                if(imgs.size() > 0)
                    AppUtil.setDraweeView(takePhotoCell.mImgTakePhoto, imgs.get(0));
            }
        } else if(holder.getItemViewType() == TYPE_BOTTOM_ACTION2) {
            final ActionButton2Cell actionButtonCell = (ActionButton2Cell)holder;
            actionButtonCell.showAction(false, true);
            // Button labels follow the flags. An order not taken by this courier offers cancel and
            // take; from delivering onward it offers a sign-code request in ask4sign and
            // completion otherwise; any other taken order offers confirm receipt. Each taken case
            // also offers modify good.
            if(!hasTakeOrder) {
                actionButtonCell.setupData(R.string.common_cancel, R.string.take_order_now);
            } else if(hasOrderPay) {
                if(mExpressPO.getState() == ExpressOrderStatus.ask4sign)
                    actionButtonCell.setupData(R.string.action_modify_good, R.string.request_order_sign_code);
                else
                    actionButtonCell.setupData(R.string.action_modify_good, R.string.request_order_done);
            } else {
                actionButtonCell.setupData(R.string.action_modify_good, R.string.confirm_receipt);
            }
        } else if(holder.getItemViewType() == TYPE_EXPRESS_BIND) {
            ((ExpressBindCell)holder).mTxtBindNum.setText(mExpressPO.getOrganizationOrderId());
        } else if(holder.getItemViewType() == TYPE_EXPRESS_COMMENT) {
            ExpressCommentCell commentCell = (ExpressCommentCell)holder;
            // A comment cell exists only when mCommentPO was set, but the check keeps a later null
            // assignment from failing here.
            if(mCommentPO != null) {
                commentCell.mTxtCommentCourier.setText(mCommentPO.getDescription());
                commentCell.mRatingBar.setRating(mCommentPO.getScore());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position).type;
    }

    /**
     * Collects the good objects in display order. Newly inserted rows have no object until their
     * GoodCell is bound, so unbound rows are skipped rather than returned as null.
     */
    public List<ExpressGoodPO> getExpressGoodList() {
        List<ExpressGoodPO> goodPOs = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            ExpressCellType type = mDataList.get(i);
            if(type.type == TYPE_EXPRESS_GOOD) {
                if(type.expressGoodPO != null)
                    goodPOs.add(type.expressGoodPO);
            }
        }
        return goodPOs;
    }

    /**
     * Adds an empty good right after the current last good. It does nothing while the RecyclerView
     * is animating, so positions cannot shift mid-animation.
     */
    public void insertGood() {
        if(!mRecyclerView.isAnimating()) {
            // The insertion index is size minus the rows below the goods. With 7 rows and 4 below,
            // the new good goes to index 3, straight after the last good at index 2.
            mDataList.insertElementAt(new ExpressCellType(TYPE_EXPRESS_GOOD), mDataList.size() - underGoodsCellSize);
            // After insertion the new size is 8, so 8-4-1=3 is the new good's index. Because of
            // the header offset, that is also the new goods count and the new last-good index.
            int updateIndex = mDataList.size() - underGoodsCellSize - 1;
            notifyItemInserted(updateIndex);
            expressGoodSize = updateIndex;
            endExpressGoodIndex = updateIndex;
            // isRunning with a listener calls back once the current animations end. The previous
            // last good and the rows after it are rebound then, so controls that depend on being
            // last are refreshed.
            mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                @Override
                public void onAnimationsFinished() {
                    notifyItemRangeChanged(endExpressGoodIndex - 1, endExpressGoodIndex);
                }
            });
        }
    }

    /**
     * Removes the good at the given adapter position. It is skipped while animating, and also when
     * only one good is left, since minCellSize equals the size of a list with a single good.
     */
    public void delGood(int position) {

        if(mRecyclerView.isAnimating() || mDataList.size() <= minCellSize)
            return;

        // Whether the removed row was the last good has to be known before removal, because the
        // counters are recomputed afterwards.
        final boolean isDelLastGood = position == endExpressGoodIndex;
        mDataList.remove(position);
        notifyItemRemoved(position);
        // The goods count is rebuilt from the fixed non-goods count. Example: with 7 rows, 5 of
        // them non-goods, removing one good leaves 6-5=1 good, at index 1.
        expressGoodSize = mDataList.size() - unGoodsCellSize;
        endExpressGoodIndex =  expressGoodSize;
        mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                // Once the removal animation ends, a single remaining good is rebound so it picks
                // up the one-good layout. Otherwise, when the last good was removed, only the new
                // last good is rebound.
                if(expressGoodSize == 1)
                    notifyItemRangeChanged(1, endExpressGoodIndex);
                else if(isDelLastGood)
                    notifyItemChanged(endExpressGoodIndex);
            }
        });
    }

    /**
     * Shows the courier's rating: the comment text and its score on a rating bar.
     */
    public class ExpressCommentCell extends BaseCell {
        @BindView(R.id.mTxtCommentCourier)
        TextView mTxtCommentCourier;
        @BindView(R.id.mRatingBar)
        ProperRatingBar mRatingBar;

        ExpressCommentCell(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shown only in the delivering state. Its text holds the order's organization order id, and
     * both layers forward clicks through setViewClickOnCell.
     */
    class ExpressBindCell extends BaseCell{
        @BindView(R.id.mTxtBindNum)
        TextView mTxtBindNum;
        @BindView(R.id.mTxtBindLabel)
        TextView mTxtBindLabel;
        @BindView(R.id.mLayerBindNum)
        RelativeLayout mLayerBindNum;
        @BindView(R.id.mLayerCreateQRCode)
        RelativeLayout mLayerCreateQRCode;

        ExpressBindCell(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setViewClickOnCell(mLayerBindNum);
            setViewClickOnCell(mLayerCreateQRCode);
        }
    }

    /**
     * One goods row. It edits its good in place, only while canModifyOrderInfo is true, and
     * changes the goods block through the adapter's insertGood and delGood.
     */
    class GoodCell extends ExpressGoodCell {

        GoodCell(View view) {
            super(view);
        }

        @Override
        void addGood() {
            // Adding needs edit permission and a visible add layer.
            if(canModifyOrderInfo && mLayerAddGood.getVisibility() == View.VISIBLE)
                insertGood();
        }

        @Override
        void removeGood() {
            // The holder's current adapter position is passed so delGood removes this exact row
            // even after earlier inserts or removals.
            if(canModifyOrderInfo)
                delGood(getAdapterPosition());
        }

        @Override
        void setupData() {
            // TYPE_NULL blocks keyboard entry, making the quantity read-only unless the order is
            // editable.
            mETxtExpressQuantity.setInputType(canModifyOrderInfo ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NULL);
            mLayerExpressName.setClickable(canModifyOrderInfo);
            // getAdapterPosition is negative while the holder is not tied to a row, for example
            // during a layout pass after a change; binding is skipped then.
            if(getAdapterPosition() >= 0) {
                ExpressCellType type = mDataList.get(getAdapterPosition());
                if(type != null) {
                    // Rows added by insertGood have no good yet. One is created and stored in the
                    // cell entry so the same object survives rebinding and is returned by
                    // getExpressGoodList.
                    if(type.expressGoodPO == null) {
                        type.expressGoodPO = new ExpressGoodPO();
                    }
                    mExpressGood = type.expressGoodPO;
                }
                mETxtExpressQuantity.setText(mExpressGood.getCount());
                mTxtExpressName.setText(mExpressGood.getName());

                if(expressGoodSize > 1)
                    mTxtExpressDel.setVisibility(View.GONE);
                else
                    mTxtExpressDel.setVisibility(View.GONE);
                mLayerDivider.setVisibility(View.GONE);
                mLayerAddGood.setVisibility(View.GONE);
                if(getAdapterPosition() == endExpressGoodIndex) {
                    mLayerAddGood.setVisibility(View.GONE);
                    mLayerDivider.setVisibility(View.GONE);
                }
                if(!canModifyOrderInfo) {
                    mTxtExpressDel.setVisibility(View.GONE);
                    mLayerAddGood.setVisibility(View.GONE);
                    mLayerDivider.setVisibility(View.GONE);
                }
            }
        }

        @Override
        void setupListener() {
            // Opens the shared name dialog with the current name. The chosen name is written into
            // the good bound to this holder, and the row is refreshed through setupData.
            mLayerExpressName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mExpressNameDialog == null)
                        mExpressNameDialog = new ExpressNameDialog(mContext);
                    mExpressNameDialog.update(mExpressGood.getName(), new ExpressNameDialog.OnNameSelectedListener() {
                        @Override
                        public void onSelected(String name) {
                            mExpressGood.setName(name);
                            setupData();
                        }
                    });
                    mExpressNameDialog.show();
                }
            });
        }
    }

    /**
     * Order summary row: order number and status, optional shop info, the receiver, sender and
     * station blocks, and a map entry point. Contact and navigation details appear only for the
     * courier who holds the order.
     */
    class HeaderCell extends BaseCell {
        @BindView(R.id.mTxtOrderNum)
        TextView mTxtOrderNum;
        @BindView(R.id.mTxtOrderStatus)
        TextView mTxtOrderStatus;
        @BindView(R.id.mTxtOrderOthers)
        TextView mTxtOrderOthers;
        @BindView(R.id.mImgReceiver)
        ImageView mImgReceiver;
        @BindView(R.id.mTxtReceiverName)
        TextView mTxtReceiverName;
        @BindView(R.id.mTxtReceiverPhone)
        TextView mTxtReceiverPhone;
        @BindView(R.id.mTxtReceiverMapAddress)
        TextView mTxtReceiverMapAddress;
        @BindView(R.id.mTxtEmptyReceiver)
        TextView mTxtEmptyReceiver;
        @BindView(R.id.mLayerReceiverContent)
        RelativeLayout mLayerReceiverContent;
        @BindView(R.id.mLayerReceiver)
        LinearLayout mLayerReceiver;
        @BindView(R.id.mLayerReceiverDivider)
        View mLayerReceiverDivider;
        @BindView(R.id.mLayerOrder)
        RelativeLayout mLayerOrder;
        @BindView(R.id.mImgSender)
        ImageView mImgSender;
        @BindView(R.id.mTxtSenderName)
        TextView mTxtSenderName;
        @BindView(R.id.mTxtSenderPhone)
        TextView mTxtSenderPhone;
        @BindView(R.id.mTxtSenderMapAddress)
        TextView mTxtSenderMapAddress;
        @BindView(R.id.mTxtEmptySender)
        TextView mTxtEmptySender;
        @BindView(R.id.mLayerSenderContent)
        RelativeLayout mLayerSenderContent;
        @BindView(R.id.mLayerSender)
        LinearLayout mLayerSender;
        @BindView(R.id.mLayerStationDivider)
        View mLayerStationDivider;
        @BindView(R.id.mImgStation)
        ImageView mImgStation;
        @BindView(R.id.mTxtStationName)
        TextView mTxtStationName;
        @BindView(R.id.mTxtStationPhone)
        TextView mTxtStationPhone;
        @BindView(R.id.mTxtStationMapAddress)
        TextView mTxtStationMapAddress;
        @BindView(R.id.mLayerStationContent)
        RelativeLayout mLayerStationContent;
        @BindView(R.id.mLayerStation)
        LinearLayout mLayerStation;
        @BindView(R.id.mLayerGotoMap)
        LinearLayout mLayerGotoMap;
        @BindView(R.id.mLinReceiver)
        TextView mLinReceiver;
        @BindView(R.id.mLinSender)
        TextView mLinSender;
        @BindView(R.id.mSenderNavigation)
        TextView mSenderNavigation;
        @BindView(R.id.mReceiverNavigation)
        TextView mReceiverNavigation;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.mStoreName)
        TextView mStoreName;
        @BindView(R.id.store_name_info)
        LinearLayout store_name_info;

        /**
         * Clicks on the contact, image and navigation views are forwarded through
         * setViewClickOnCell, so the click handling for them lies outside this class.
         */
        HeaderCell(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setViewClickOnCell(mLayerReceiver);
            setViewClickOnCell(mLayerSender);
            setViewClickOnCell(mImgReceiver);
            setViewClickOnCell(mImgSender);
            setViewClickOnCell(mImgStation);
            setViewClickOnCell(mLayerGotoMap);
            setViewClickOnCell(mSenderNavigation);
            setViewClickOnCell(mReceiverNavigation);
            setViewClickOnCell(mLinReceiver);
            setViewClickOnCell(mLinSender);


            mLayerOrder.setVisibility(View.VISIBLE);
        }

        /**
         * The station block, order extras, shop row and divider are hidden first, then shown again
         * only when the order has the matching data. A recycled holder therefore never keeps stale
         * visibility.
         */
        public void setupData() {
            mLayerStation.setVisibility(View.GONE);
            mLayerStationDivider.setVisibility(View.GONE);

            mTxtOrderNum.setText(mContext.getString(R.string.order_num, mExpressPO.getNum()));
            // The status text comes from the first entry of the order's status list.
            mTxtOrderStatus.setText(mExpressPO.getStatus().get(0).getName());

            mTxtOrderOthers.setVisibility(View.GONE);
            store_name_info.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            // Shop details appear only for orders whose type equals this fixed value and that
            // carry shop info: the shop name and its day sequence number shown after a '#' prefix.
            if("selrozo".equals(mExpressPO.getType())) {
                if(mExpressPO.getShopInfo() != null){
                    mTxtOrderOthers.setVisibility(View.VISIBLE);
                    store_name_info.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    mTxtOrderOthers.setText("#"+mExpressPO.getShopInfo().getDaySeq());
                    mStoreName.setText(mExpressPO.getShopInfo().getShopName());
                    mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_green_999));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.xiaogui);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to its minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTxtOrderOthers.setCompoundDrawables(drawable, null, null, null);
                }
            }

            if(mExpressPO.getReceiveAddressDetail() != null) {
                mTxtReceiverName.setText(mExpressPO.getReceiveAddressDetail().getContactName());
                mTxtReceiverPhone.setText(mExpressPO.getReceiveAddressDetail().getContactNumber());
                // The full address is the street address with the room number appended directly,
                // with no separator.
                mTxtReceiverMapAddress.setText(mExpressPO.getReceiveAddressDetail().getAddr() + mExpressPO.getReceiveAddressDetail().getRoomNo());
                mTxtEmptyReceiver.setVisibility(View.GONE);
                mImgReceiver.setVisibility(View.GONE);
                mLinReceiver.setVisibility(View.VISIBLE);
                mReceiverNavigation.setVisibility(View.VISIBLE);
                // Until this courier holds the order, the receiver's phone is cleared and the call
                // and navigation views are made INVISIBLE, so they keep their space in the layout.
                if(!hasTakeOrder){
                    mImgReceiver.setVisibility(View.GONE);
                    mLinReceiver.setVisibility(View.INVISIBLE);
                    mReceiverNavigation.setVisibility(View.INVISIBLE);
                    mTxtReceiverPhone.setText(null);
                }
            } else {
                mTxtEmptyReceiver.setVisibility(View.VISIBLE);
            }

            if(mExpressPO.getSendAddressDetail() != null) {

                mTxtSenderName.setText(mExpressPO.getSendAddressDetail().getContactName());
                mTxtSenderPhone.setText(mExpressPO.getSendAddressDetail().getContactNumber());
                mTxtSenderMapAddress.setText(mExpressPO.getSendAddressDetail().getAddr() + mExpressPO.getSendAddressDetail().getRoomNo());
                mTxtEmptySender.setVisibility(View.GONE);
                mImgSender.setVisibility(View.GONE);
                mLinSender.setVisibility(View.VISIBLE);
                mSenderNavigation.setVisibility(View.VISIBLE);
                if(!hasTakeOrder){
                    mImgSender.setVisibility(View.GONE);
                    mLinSender.setVisibility(View.INVISIBLE);
                    mSenderNavigation.setVisibility(View.INVISIBLE);
                    mTxtSenderPhone.setText(null);
                }
            } else {
                mTxtEmptySender.setVisibility(View.VISIBLE);
            }

            // The station block shows the station profile's nickname and mobile when a profile
            // exists. Otherwise it falls back to the station's own name and phone; the address
            // always comes from the station.
            if(mExpressPO.getStation() != null) {

                mLayerStationDivider.setVisibility(View.VISIBLE);
                mLayerStation.setVisibility(View.VISIBLE);
                if(mExpressPO.getStation().getProfile() != null){
                    mTxtStationName.setText(mExpressPO.getStation().getProfile().getNickname());
                    mTxtStationPhone.setText(mExpressPO.getStation().getProfile().getMobile());
                }else{
                    mTxtStationName.setText(mExpressPO.getStation().getName());
                    mTxtStationPhone.setText(mExpressPO.getStation().getTel());
                }
                mTxtStationMapAddress.setText(mExpressPO.getStation().getAddr());
            }
            // The map entry point is offered only to the courier holding the order.
            mLayerGotoMap.setVisibility(hasTakeOrder ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the locally picked before-photo and rebinds every row so the photo cell shows it,
     * provided the order is still editable.
     */
    public void setLocalConfirmedImg(String lastChooseBeforePhoto) {
        mLocalConfirmedImg = lastChooseBeforePhoto;
        notifyDataSetChanged();
    }

    public String getLocalConfirmedImg() {
        return mLocalConfirmedImg;
    }

    public String getLocalAsk4SignImg() {
        return mLocalAsk4SignImg;
    }

    /**
     * Stores the locally picked sign photo and rebinds every row. It is displayed only while
     * canTakeSignPhoto is set.
     */
    public void setLocalAsk4SignImg(String mLocalAsk4SignImg) {
        this.mLocalAsk4SignImg = mLocalAsk4SignImg;
        notifyDataSetChanged();
    }

    /**
     * Permission derived in setupData: true only in the accepted state, and gates editing of
     * goods.
     */
    public boolean isCanModifyOrderInfo() {
        return canModifyOrderInfo;
    }

    /**
     * True only in the delivering state. It gates the bind row and the local sign photo.
     */
    public boolean isCanTakeSignPhoto() {
        return canTakeSignPhoto;
    }
}
