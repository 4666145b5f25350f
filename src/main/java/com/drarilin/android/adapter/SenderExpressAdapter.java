/*
 * Builds the read-only detail list of an express order, seen from the sender's side, as rows of a
 * RecyclerView. setupData derives display flags from the order's state and photo lists. It then
 * builds two row lists that differ only in how many good rows they hold: the collapsed list shows
 * the first good and the expanded list shows every good. getItemCount and getItemViewType read
 * whichever list isExpandGood selects, onCreateCell inflates one cell per row type, and
 * onBindViewHolder fills each cell from the shared mExpressPO. Tapping a good row's expand bar
 * swaps lists with insert/remove animations, and a flag blocks further taps until the item
 * animator reports it has finished.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class SenderExpressAdapter extends BaseExpressAdapter {
    public static final String TAG = "SenderExpressAdapter";
    /**
     * Row view types returned by getItemViewType and matched in onCreateCell and onBindViewHolder;
     * TYPE_HEADER (0) is declared further down. Both photo types use the same layout and
     * TakePhotoCell and differ only in title and image list.
     */
    public static final int TYPE_EXPRESS_GOOD = 1;
    public static final int TYPE_PAY_INFO = 2;
    public static final int TYPE_COURIER_INFO = 3;
    public static final int TYPE_REMARK = 4;
    public static final int TYPE_ACTION_BUTTON = 5;
    public static final int TYPE_EXPRESS_WEIGHT = 6;
    public static final int TYPE_TAKE_PHOTO_BEFORE = 7;
    public static final int TYPE_TAKE_PHOTO_AFTER = 8;
    public static final int TYPE_TRACK_ENTER = 9;
    /**
     * When true, a completed order's action button shows the order-again label instead of the
     * comment-courier label.
     */
    private boolean isEvaluating;

    private boolean hasTakeSignPhoto = false;   // 是否拍照签收
    private boolean hasTakeConfirmPhoto = false; //是否拍照确认
    private boolean hasActionBtn = false;   // 是否有下边操作按钮
    private boolean hasPostMan = false; // 是否有快递员信息
    private boolean canModifyTip = false;   // 是否能够修改打赏价格
    private boolean hasExpired = false; // 是否过期

    /**
     * Both lists are rebuilt by setupData. Their rows after the goods are identical, so the
     * expanded list is longer by exactly goods count minus one rows, which start at position 2.
     */
    private Vector<ExpressCellType> mExpandViewDataList = new Vector<>();
    private Vector<ExpressCellType> mCollapsedViewDataList = new Vector<>();
    private List<ExpressGoodPO> mExpressGoodList = null;
    private boolean isExpandGood = false;
    /**
     * Cleared when an expand or collapse starts and set again once the item animator reports it is
     * finished, so taps during the animation are ignored.
     */
    private boolean enableExpandOrCollapse = true;
    /**
     * Position of the first good row, directly after the header at 0. With 3 goods, expanding
     * inserts 2 rows at positions 2 and 3.
     */
    private int mFirstExpressIndex = 1;

    public final int TYPE_HEADER = 0;


    public SenderExpressAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the flag and rebinds every row, so the action button label is chosen again.
     */
    public void setCommentPO(boolean isEvaluate) {
        this.isEvaluating = isEvaluate;
        notifyDataSetChanged();
    }


    /**
     * Flags are reset before they are derived, so that data from a previously shown order cannot
     * leak into this one. If the state is null, every reset flag stays false, while hasExpired
     * keeps its earlier value.
     */
    public void setupData(ExpressPO expressPO) {
        this.mExpressPO = expressPO;

        hasTakeSignPhoto = false;   // 是否拍照签收
        hasTakeConfirmPhoto = false; //是否拍照确认
        hasActionBtn = false;   // 是否有下边操作按钮
        canModifyTip = false;
        hasPostMan = false;

        mCollapsedViewDataList.clear();
        mExpandViewDataList.clear();

        if (mExpressPO != null && mExpressPO.getState() != null) {
            if (mExpressPO.getState() == ExpressOrderStatus.expired) {    // 订单是否过期
                hasExpired = true;
            } else {
                hasExpired = false;
            }
            // Ordinal comparisons depend on the declaration order of ExpressOrderStatus. For
            // example, any state declared before accepted that is not expired allows the tip to be
            // changed.
            if (mExpressPO.getState().ordinal() < ExpressOrderStatus.accepted.ordinal() && !hasExpired) {   // 快递员未接单 且 未过期
                canModifyTip = true;  // 可以修改打赏跳转页面
            }

            if (mExpressPO.getState().ordinal() > ExpressOrderStatus.todo.ordinal()&& (mExpressPO.getAcceptUser()!=null)) {
                hasPostMan = true;
            }

            if (mExpressPO.getState() == ExpressOrderStatus.confirmed || mExpressPO.getState() == ExpressOrderStatus.todo) {
                hasActionBtn = true;
            }

            if (mExpressPO.getState() == ExpressOrderStatus.deliveringCanceled) {
                hasActionBtn = true;
            }

            if (mExpressPO.getState().ordinal() >= ExpressOrderStatus.completed.ordinal()) {
                hasActionBtn = true;
            }

            // A photo row is added only when its list has at least one image, because that row
            // shows only the first one.
            if (mExpressPO.getConfirmedImg() != null && mExpressPO.getConfirmedImg().size() > 0) {
                hasTakeConfirmPhoto = true;
            }
            if (mExpressPO.getAsk4signImg() != null && mExpressPO.getAsk4signImg().size() > 0) {
                hasTakeSignPhoto = true;
            }
        }

        // An order with no goods gets one placeholder good named "其他" (other), and it is written
        // back into the order. This guarantees at least one good, so get(0) below and the expand
        // arithmetic never run on an empty list.
        if(mExpressPO.getCommodityList().size() == 0 && mExpressPO.getCommodityList().isEmpty()) {
            ExpressGoodPO g1 = new ExpressGoodPO();
            g1.setName("其他");
            List<ExpressGoodPO> goodPOList = new ArrayList<>();
            goodPOList.add(g1);
            mExpressPO.setCommodityList(goodPOList);
        }
        mExpressGoodList = mExpressPO.getCommodityList();

        // Collapsed row order: header, first good, courier, confirm photo, sign photo, remark, pay
        // info, action button. The optional rows follow the flags above.
        mCollapsedViewDataList.add(new ExpressCellType(TYPE_HEADER));
        ExpressCellType type = new ExpressCellType(TYPE_EXPRESS_GOOD);
        type.expressGoodPO = mExpressGoodList.get(0);
        mCollapsedViewDataList.add(type);

        if (hasPostMan) {
            mCollapsedViewDataList.add(new ExpressCellType(TYPE_COURIER_INFO));
        }

        if (hasTakeConfirmPhoto) {
            mCollapsedViewDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_BEFORE));
        }

        if (hasTakeSignPhoto) {
            mCollapsedViewDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_AFTER));
        }

        mCollapsedViewDataList.add(new ExpressCellType(TYPE_REMARK));
        mCollapsedViewDataList.add(new ExpressCellType(TYPE_PAY_INFO));

        if (hasActionBtn) {
            mCollapsedViewDataList.add(new ExpressCellType(TYPE_ACTION_BUTTON));
        }

        // Same order as the collapsed list, except that one good row is added per commodity, each
        // carrying its own ExpressGoodPO.
        mExpandViewDataList.add(new ExpressCellType(TYPE_HEADER));
        for (int i = 0; i < mExpressGoodList.size(); i++) {
            type = new ExpressCellType(TYPE_EXPRESS_GOOD);
            type.expressGoodPO = mExpressGoodList.get(i);
            mExpandViewDataList.add(type);
        }

        if (hasPostMan) {
            mExpandViewDataList.add(new ExpressCellType(TYPE_COURIER_INFO));
        }

        if (hasTakeConfirmPhoto) {
            mExpandViewDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_BEFORE));
        }

        if (hasTakeSignPhoto) {
            mExpandViewDataList.add(new ExpressCellType(TYPE_TAKE_PHOTO_AFTER));
        }

        mExpandViewDataList.add(new ExpressCellType(TYPE_REMARK));
        mExpandViewDataList.add(new ExpressCellType(TYPE_PAY_INFO));

        if (hasActionBtn) {
            mExpandViewDataList.add(new ExpressCellType(TYPE_ACTION_BUTTON));
        }
        // A full refresh is used because both row lists were replaced and their lengths may have
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder cell = null;
        if (viewType == TYPE_HEADER) {
            view = mLayoutInflater.inflate(R.layout.view_express_address, parent, false);
            cell = new HeaderCell(view);
        } else if (viewType == TYPE_EXPRESS_GOOD) {
            view = mLayoutInflater.inflate(R.layout.cell_express_good, parent, false);
            cell = new GoodCell(view);
        } else if (viewType == TYPE_REMARK) {
            view = mLayoutInflater.inflate(R.layout.cell_express_remark, parent, false);
            cell = new RemarkCell(view, false);
        } else if (viewType == TYPE_ACTION_BUTTON) {
            view = mLayoutInflater.inflate(R.layout.cell_action_btn, parent, false);
            cell = new ActionButtonCell(view);
        } else if (viewType == TYPE_TAKE_PHOTO_BEFORE || viewType == TYPE_TAKE_PHOTO_AFTER) {
            view = mLayoutInflater.inflate(R.layout.cell_express_take_photo, parent, false);
            cell = new TakePhotoCell(view);
        } else if (viewType == TYPE_PAY_INFO) {
            view = mLayoutInflater.inflate(R.layout.cell_express_detail_pay_info, parent, false);
            cell = new PayInfoCell(view);
        } else if (viewType == TYPE_COURIER_INFO) {
            view = mLayoutInflater.inflate(R.layout.cell_courier_info, parent, false);
            cell = new CourierCell(view);
        }
        return cell;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_EXPRESS_GOOD) {
            GoodCell goodCell = (GoodCell) holder;
            goodCell.setupData();
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            HeaderCell headerCell = (HeaderCell) holder;
            headerCell.setupData();
        } else if (holder.getItemViewType() == TYPE_ACTION_BUTTON) {
            ActionButtonCell actionButtonCell = (ActionButtonCell) holder;
            if (mExpressPO.getState() == ExpressOrderStatus.deliveringCanceled) {
                actionButtonCell.setupData(R.string.action_recycle_express);
            } else {
                if (mExpressPO.getState() == ExpressOrderStatus.confirmed || mExpressPO.getState() == ExpressOrderStatus.todo) {
                    actionButtonCell.setupData(R.string.tip_pay);
                } else {
                    if (mExpressPO.getState() == ExpressOrderStatus.completed && !isEvaluating) {
                        actionButtonCell.setupData(R.string.comment_courier);
                    } else {
                        actionButtonCell.setupData(R.string.action_express_order_again);
                    }
                }
            }
        } else if (holder.getItemViewType() == TYPE_REMARK) {
            RemarkCell remarkCell = (RemarkCell) holder;
            remarkCell.setupData(mExpressPO.getMemo(), false);
        } else if (holder.getItemViewType() == TYPE_TAKE_PHOTO_BEFORE) {
            TakePhotoCell cell = (TakePhotoCell) holder;
            // The confirm-photo row sets its title and loads only the first URL of the confirmed
            // image list.
            cell.mTxtTakePhoto.setText(R.string.title_express_photo_before);
            if (mExpressPO.getConfirmedImg() != null) {
                List<String> photoList = mExpressPO.getConfirmedImg();
                if (photoList.size() > 0) {
                    AppUtil.setDraweeView(cell.mImgTakePhoto, photoList.get(0));
                }
            }
        } else if (holder.getItemViewType() == TYPE_TAKE_PHOTO_AFTER) {
            // The sign-photo row does the same with the ask-for-sign image list.
            TakePhotoCell cell = (TakePhotoCell) holder;
            cell.mTxtTakePhoto.setText(R.string.title_express_photo_after);
            if (mExpressPO.getAsk4signImg() != null) {
                List<String> photoList = mExpressPO.getAsk4signImg();
                if (photoList.size() > 0) {
                    AppUtil.setDraweeView(cell.mImgTakePhoto, photoList.get(0));
                }
            }
        } else if (holder.getItemViewType() == TYPE_PAY_INFO) {
            PayInfoCell cell = (PayInfoCell) holder;
            cell.setupData(mExpressPO);
        } else if (holder.getItemViewType() == TYPE_COURIER_INFO) {
            CourierCell cell = (CourierCell) holder;
            cell.setupData(mExpressPO.getAcceptUser());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isExpandGood) {
            return mExpandViewDataList.get(position).type;
        } else {
            return mCollapsedViewDataList.get(position).type;
        }
    }

    @Override
    public int getItemCount() {
        if (isExpandGood) {
            return mExpandViewDataList.size();
        } else {
            return mCollapsedViewDataList.size();
        }
    }

    /**
     * isExpandGood flips before the insert is announced, so that RecyclerView sees the longer list
     * when it queries counts and types. ItemAnimator.isRunning(listener) calls the listener once
     * animations end, or at once if none are running. The listener then re-enables toggling and
     * rebinds the first good row, which drops its expand bar in expanded mode unless it is the
     * only good.
     */
    private void expandExpressGood() {
        if (enableExpandOrCollapse) {
            enableExpandOrCollapse = false;
            if (!isExpandGood) {
                isExpandGood = true;
                // Inserts goods count minus one rows right after the first good. With 4 goods, 3
                // rows are inserted starting at position 2.
                notifyItemRangeInserted(mFirstExpressIndex + 1, mExpressGoodList.size() - 1);
                mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                    @Override
                    public void onAnimationsFinished() {
                        enableExpandOrCollapse = true;
                        notifyItemChanged(mFirstExpressIndex);
                    }
                });
            }
        }
    }

    /**
     * The mirror of expand. isExpandGood is checked before the guard flag is cleared, so a
     * collapse on an already collapsed list returns without locking further toggles.
     */
    private void collapseExpressGood() {
        if (enableExpandOrCollapse) {
            if (!isExpandGood) {
                return;
            }
            enableExpandOrCollapse = false;
            isExpandGood = false;
            // Removes the same range that expand inserted. isExpandGood is already false, so the
            // adapter reports the shorter list.
            notifyItemRangeRemoved(mFirstExpressIndex + 1, mExpressGoodList.size() - 1);
            mRecyclerView.getItemAnimator().isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
                @Override
                public void onAnimationsFinished() {
                    // Rebinding the first good row brings back its expand bar with the expand text
                    // now that it is the only visible good.
                    notifyItemChanged(mFirstExpressIndex);
                    enableExpandOrCollapse = true;
                }
            });
        }
    }

    class GoodCell extends ExpressGoodCell {

        GoodCell(View view) {
            super(view);
        }

        /**
         * Displays a good read-only: the quantity field takes no input, the name is not clickable,
         * and the add and delete controls are hidden. The expand bar starts hidden and is shown
         * below only where it applies.
         */
        @Override
        void setupData() {
            mETxtExpressQuantity.setInputType(InputType.TYPE_NULL);
            mLayerExpressName.setClickable(false);
            mLayerAddGood.setVisibility(View.GONE);
            mLayerExpand.setVisibility(View.GONE);
            mLayerDivider.setVisibility(View.GONE);
            mTxtExpressDel.setVisibility(View.GONE);

            // The row's good is looked up by adapter position in whichever list is current. A
            // missing good is replaced by an empty one stored back into the row, so mExpressGood
            // is never null below.
            ExpressCellType cellType = null;
            if (isExpandGood) {
                cellType = mExpandViewDataList.get(getAdapterPosition());
            } else {
                cellType = mCollapsedViewDataList.get(getAdapterPosition());
            }
            if (cellType != null) {
                if (cellType.expressGoodPO == null) {
                    cellType.expressGoodPO = new ExpressGoodPO();
                }

                mExpressGood = cellType.expressGoodPO;
            }
            mETxtExpressQuantity.setText(mExpressGood.getCount());
            mTxtExpressName.setText(mExpressGood.getName());

            // The expand bar only matters with more than one good. Collapsed, it sits on the
            // single visible good with the expand text. Expanded, only the last good row shows it,
            // with the collapse text.
            if (mExpressGoodList.size() > 1) {
                if (isExpandGood) {
                    // Last good position is mFirstExpressIndex plus goods count minus one. With 3
                    // goods that is 1 + 2 = 3.
                    if (getAdapterPosition() == (mFirstExpressIndex + (mExpressGoodList.size() - 1))) {
                        mLayerDivider.setVisibility(View.VISIBLE);
                        mLayerExpand.setVisibility(View.VISIBLE);
                    }

                    mTxtExpandGood.setText(R.string.tip_collapse_good);
                } else {
                    mLayerDivider.setVisibility(View.VISIBLE);
                    mLayerExpand.setVisibility(View.VISIBLE);

                    mTxtExpandGood.setText(R.string.tip_expand_good);
                }
            } else {
                // With one good there is nothing to toggle, so expanded mode is switched off and
                // the bar hidden.
                isExpandGood = false;
                mLayerDivider.setVisibility(View.GONE);
                mLayerExpand.setVisibility(View.GONE);
            }

        }

        @Override
        void addGood() {

        }

        @Override
        void removeGood() {

        }

        @Override
        void setupListener() {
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
    }

    /**
     * Top row showing order number, status, optional platform tag, receiver, sender and station
     * blocks.
     */
    class HeaderCell extends BaseCell {
        @BindView(R.id.mTxtOrderNum)
        TextView mTxtOrderNum;
        @BindView(R.id.mTxtOrderStatus)
        TextView mTxtOrderStatus;
        @BindView(R.id.mLayerReceiverDivider)
        View mLayerReceiverDivider;
        @BindView(R.id.mLayerReceiverContent)
        RelativeLayout mLayerReceiverContent;
        @BindView(R.id.mTxtReceiverName)
        TextView mTxtReceiverName;
        @BindView(R.id.mTxtReceiverPhone)
        TextView mTxtReceiverPhone;
        @BindView(R.id.mTxtReceiverMapAddress)
        TextView mTxtReceiverMapAddress;
        @BindView(R.id.mLayerReceiver)
        LinearLayout mLayerReceiver;
        @BindView(R.id.mLinReceiver)
        TextView mLinReceiver;
        @BindView(R.id.mTxtEmptyReceiver)
        TextView mTxtEmptyReceiver;
        @BindView(R.id.mLayerSenderContent)
        RelativeLayout mLayerSenderContent;
        @BindView(R.id.mTxtSenderName)
        TextView mTxtSenderName;
        @BindView(R.id.mTxtSenderPhone)
        TextView mTxtSenderPhone;
        @BindView(R.id.mTxtSenderMapAddress)
        TextView mTxtSenderMapAddress;
        @BindView(R.id.mLayerSender)
        LinearLayout mLayerSender;
        @BindView(R.id.mLinSender)
        TextView mLinSender;
        @BindView(R.id.mTxtOrderOthers)
        TextView mTxtOrderOthers;
        @BindView(R.id.mLayerOrder)
        RelativeLayout mLayerOrder;
        @BindView(R.id.mImgReceiver)
        ImageView mImgReceiver;
        @BindView(R.id.mTxtEmptySender)
        TextView mTxtEmptySender;
        @BindView(R.id.mImgSender)
        ImageView mImgSender;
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

        /**
         * Binds the views and wires the click handlers once per holder. Each handler reads
         * mExpressPO at tap time, so it follows later setupData calls. The station image dials the
         * profile mobile when a profile exists, and the station's own phone otherwise.
         */
        HeaderCell(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setViewClickOnCell(mLayerReceiver);
            setViewClickOnCell(mLayerSender);
            mLayerOrder.setVisibility(View.VISIBLE);
            mLinReceiver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExpressPO != null && mExpressPO.getReceiveAddressDetail() != null) {
                        AppUtil.call(mContext, mExpressPO.getReceiveAddressDetail().getContactNumber());
                    }
                }
            });
            mLinSender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExpressPO != null && mExpressPO.getSendAddressDetail() != null) {
                        AppUtil.call(mContext, mExpressPO.getSendAddressDetail().getContactNumber());
                    }
                }
            });
            mImgStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExpressPO != null && mExpressPO.getStation() != null) {
                        if (mExpressPO.getStation().getProfile() != null) {
                            AppUtil.call(mContext, mExpressPO.getStation().getProfile().getMobile());
                        } else {
                            AppUtil.call(mContext, mExpressPO.getStation().getTel());
                        }
                    }
                }
            });
        }

        /**
         * Optional parts are hidden first so a rebind after the order changes starts from a known
         * state. Each branch below then shows only what the current order has.
         */
        public void setupData() {
            mLayerStation.setVisibility(View.GONE);
            mLayerStationDivider.setVisibility(View.GONE);
            mImgSender.setVisibility(View.GONE);
            mImgReceiver.setVisibility(View.GONE);
            mTxtOrderOthers.setVisibility(View.GONE);
            // Orders of type "meituan" or "eleme" that carry ext info show "#" plus the daily
            // sequence number, with a coloured background and logo. setCompoundDrawables uses the
            // drawable's bounds as given, so they are set to the intrinsic minimum size first.
            if ("meituan".equals(mExpressPO.getType())&& mExpressPO.getExtInfo()!=null) {
                mTxtOrderOthers.setVisibility(View.VISIBLE);
                mTxtOrderOthers.setText("#" + mExpressPO.getExtInfo().getDaySeq());
                mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_yellow));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.meituan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTxtOrderOthers.setCompoundDrawables(drawable, null, null, null);
            }else if("eleme".equals(mExpressPO.getType())&& mExpressPO.getExtInfo()!=null) {
                mTxtOrderOthers.setVisibility(View.VISIBLE);
                mTxtOrderOthers.setText("#" + mExpressPO.getExtInfo().getDaySn());
                mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_blue));
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ele);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTxtOrderOthers.setCompoundDrawables(drawable, null, null, null);
            }
            mTxtOrderNum.setText(mContext.getString(R.string.order_num, mExpressPO.getNum()));
            // Takes the status name from the first entry, so the order must carry at least one
            // status.
            mTxtOrderStatus.setText(mExpressPO.getStatus().get(0).getName());
            // The address line is the address joined directly to the room number, with no
            // separator. Without receiver details, an empty hint shows instead and the call link
            // is hidden.
            if (mExpressPO.getReceiveAddressDetail() != null) {
                mTxtReceiverName.setText(mExpressPO.getReceiveAddressDetail().getContactName());
                mTxtReceiverPhone.setText(mExpressPO.getReceiveAddressDetail().getContactNumber());
                mTxtReceiverMapAddress.setText(mExpressPO.getReceiveAddressDetail().getAddr() + mExpressPO.getReceiveAddressDetail().getRoomNo());
                mTxtEmptyReceiver.setVisibility(View.GONE);
                mLinReceiver.setVisibility(View.VISIBLE);
            } else {
                mTxtEmptyReceiver.setVisibility(View.VISIBLE);
                mLinReceiver.setVisibility(View.GONE);
            }


            if (mExpressPO.getSendAddressDetail() != null) {
                mTxtSenderName.setText(mExpressPO.getSendAddressDetail().getContactName());
                mTxtSenderPhone.setText(mExpressPO.getSendAddressDetail().getContactNumber());
                mTxtSenderMapAddress.setText(mExpressPO.getSendAddressDetail().getAddr() + mExpressPO.getSendAddressDetail().getRoomNo());
                mTxtEmptySender.setVisibility(View.GONE);
                mLinSender.setVisibility(View.VISIBLE);
            } else {
                mTxtEmptySender.setVisibility(View.VISIBLE);
                mLinSender.setVisibility(View.GONE);
            }

            // The station block appears only when a station is set. Name and phone come from the
            // station's profile when one exists, and from the station's own fields otherwise,
            // matching the dialing rule in the constructor.
            if (mExpressPO.getStation() != null) {
                mLayerStationDivider.setVisibility(View.VISIBLE);
                mLayerStation.setVisibility(View.VISIBLE);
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
     * Row whose entire item view is handed to setViewClickOnCell, the same hook HeaderCell uses
     * for its receiver and sender blocks.
     */
    class TrackEnterCell extends BaseCell {
        public TrackEnterCell(View itemView) {
            super(itemView);
            setViewClickOnCell(itemView);
        }
    }

}
