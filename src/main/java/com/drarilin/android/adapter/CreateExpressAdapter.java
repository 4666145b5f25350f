/*
 * RecyclerView adapter for a new-delivery form whose rows come from a Vector of cell-type entries:
 * the address header at index 0, goods rows from index 1, then the remark, fee breakdown and
 * submit rows. insertGood and delGood edit that vector and keep expressGoodSize,
 * endExpressGoodIndex and minCellSize in step with it. The goods cells read those counters to
 * decide which add and delete controls to show. Addresses, tips and the carriage fee live in
 * adapter fields that the header, fee and bottom cells read when bound, so their setters trigger a
 * rebind. getExpressGoodList, getRemark and the location getters hand the entered data back to the
 * caller.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.component.ExpressNameDialog;
import com.drarilin.android.fragment.other.BrowseFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.CalculateCarriageFeePO;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.WebLocationPO;
import com.drarilin.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import me.drakeet.labelview.LabelView;

public class CreateExpressAdapter extends BaseExpressAdapter {
    public static final String TAG = "CreateExpressAdapter";


    /**
     * Row view types: each vector entry carries one of these as its type, and getItemViewType
     * returns it unchanged.
     */
    public final int TYPE_HEADER = 0;//收寄地址
    public final int TYPE_EXPRESS_GOOD = 1;//物品控件
    public final int TYPE_EXPRESS_WEIGHT = 2;//物品承重/重量
    public final int TYPE_PAY_INFO = 3;//收取物品费用的条目
    public final int TYPE_REMARK = 4;
    public final int TYPE_CREATE_ORDER = 5;//阅读须知条目
    public final int TYPE_EXPRESS_WEIGHT_KG = 6;//重量


    protected int expressGoodSize = 1; //物品cell的数量
    protected int endExpressGoodIndex = 1;  //物品cell结尾的index
    protected int underGoodsCellSize = 0;//物品后面的cell条目个数;
    protected int unGoodsCellSize = 0;//不可删除的cell条目数量;相对于物品个数的
    protected int minCellSize = 0;//最小允许的cell的数量,小于这个数量不允许删
    private float festivalCharge; //节日小费
    private float weatherCharge;  //天气小费
    private float nightCharge;   //夜间小费

    /**
     * Stays urgent until setExpressType or setDataFromExpressPO replaces it.
     */
    private String mExpressType = "urgent"; //快件类型


    protected ExpressNameDialog mExpressNameDialog;
    private WebLocationPO mSenderLocation; //寄件地址
    private WebLocationPO mWebLocationPO; //默认地址
    private WebLocationPO mReceiveLocation; //收件地址

    /**
     * Null until setCarriageFeePO supplies one; the fee row and the total both treat null as no
     * fee yet.
     */
    private CalculateCarriageFeePO mCarriageFeePO;
    private float payCount;
    private String mRemark;


    protected Vector<ExpressCellType> mCanModifyDataList;//可修改的数据list


    public CreateExpressAdapter(Context mContext) {
        super(mContext);
        mCanModifyDataList = new Vector<>();
        mCanModifyDataList.add(new ExpressCellType(TYPE_HEADER));
        mCanModifyDataList.add(new ExpressCellType(TYPE_EXPRESS_GOOD));
        mCanModifyDataList.add(new ExpressCellType(TYPE_REMARK));
        mCanModifyDataList.add(new ExpressCellType(TYPE_PAY_INFO));
        mCanModifyDataList.add(new ExpressCellType(TYPE_CREATE_ORDER));

        // The starting list has five rows: header, one empty goods row, remark, fee and submit. A
        // minCellSize of 5 therefore blocks deleting the only goods row, and unGoodsCellSize
        // counts the header plus the three trailing rows.
        expressGoodSize = 1;
        endExpressGoodIndex = 1;
        underGoodsCellSize = 3;
        unGoodsCellSize = underGoodsCellSize + 1;
        minCellSize = mCanModifyDataList.size();
    }


    /**
     * Rebuilds the rows from a stored order: the header, one goods row per commodity in list
     * order, then the three trailing rows. Goods start at index 1, so the last goods index equals
     * the goods count; with three commodities they sit at 1 to 3 and endExpressGoodIndex is 3.
     * minCellSize becomes 5, the size with a single goods row, so deletion stops at one good.
     */
    public void setDataFromExpressPO(ExpressPO mFromExpressPO) {
        mExpressType = mFromExpressPO.getType();
        mSenderLocation = mFromExpressPO.getSendAddressDetail();
        mReceiveLocation = mFromExpressPO.getReceiveAddressDetail();

        //物品列表
        mCanModifyDataList.clear();
        mCanModifyDataList.add(new ExpressCellType(TYPE_HEADER));
        List<ExpressGoodPO> expressGoodPOs = mFromExpressPO.getCommodityList();
        for (int i = 0; i < expressGoodPOs.size(); i++) {
            ExpressCellType good = new ExpressCellType(TYPE_EXPRESS_GOOD);
            good.expressGoodPO = expressGoodPOs.get(i);
            mCanModifyDataList.add(good);
        }
        mCanModifyDataList.add(new ExpressCellType(TYPE_REMARK));
        mCanModifyDataList.add(new ExpressCellType(TYPE_PAY_INFO));
        mCanModifyDataList.add(new ExpressCellType(TYPE_CREATE_ORDER));

        expressGoodSize = expressGoodPOs.size();
        endExpressGoodIndex = expressGoodSize;
        underGoodsCellSize = 3;
        unGoodsCellSize = underGoodsCellSize + 1;
        minCellSize = unGoodsCellSize + 1;
        notifyDataSetChanged();
    }


    /**
     * The header stays at row 0 because every insert and delete happens after it, so only that row
     * is redrawn.
     */
    public void setSenderLocation(WebLocationPO senderLocation) {
        mSenderLocation = senderLocation;
        notifyItemChanged(0);
    }

    public void setReceiveLocation(WebLocationPO receiveLocation) {
        mReceiveLocation = receiveLocation;
        notifyItemChanged(0);
    }


    public String getExpressType() {
        return mExpressType;
    }

    public void setExpressType(String expressType) {
        mExpressType = expressType;
    }

    public WebLocationPO getSenderLocation() {
        return mSenderLocation;
    }

    public WebLocationPO getReceiveLocation() {
        return mReceiveLocation;
    }

    public String getRemark() {
        return mRemark;
    }

    /**
     * The tips feed both the fee breakdown row and the total in the submit row, so every row is
     * rebound.
     */
    public void setTip(float nightCharge, float weatherCharge, float festivalCharge) {
        this.nightCharge = nightCharge;
        this.weatherCharge = weatherCharge;
        this.festivalCharge = festivalCharge;
        notifyDataSetChanged();
    }

    /**
     * A null fee is stored but triggers no redraw, so the rows keep their last values until
     * something else rebinds them.
     */
    public void setCarriageFeePO(CalculateCarriageFeePO carriageFeePO) {
        mCarriageFeePO = carriageFeePO;
        if (mCarriageFeePO != null) {
            notifyDataSetChanged();
        }
    }


    /**
     * Each of the five row types the vector holds is mapped to its own layout and holder class.
     */
    @Override
    public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_HEADER) {
            view = mLayoutInflater.inflate(R.layout.view_express_address, parent, false);
            viewHolder = new HeaderCell(view);
        } else if (viewType == TYPE_EXPRESS_GOOD) {
            view = mLayoutInflater.inflate(R.layout.cell_express_good, parent, false);
            viewHolder = new GoodCell(view);
        } else if (viewType == TYPE_PAY_INFO) {
            view = mLayoutInflater.inflate(R.layout.cell_create_express_pay_info, parent, false);
            viewHolder = new CreateStatusPayInfoCell(view);
        } else if (viewType == TYPE_REMARK) {
            view = mLayoutInflater.inflate(R.layout.cell_express_remark, parent, false);
            viewHolder = new RemarkCell(view, true);
        } else if (viewType == TYPE_CREATE_ORDER) {
            view = mLayoutInflater.inflate(R.layout.cell_create_express_bottom, parent, false);
            viewHolder = new BottomCell(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_EXPRESS_GOOD) {
            GoodCell goodCell = (GoodCell) holder;
            goodCell.setupData();
        } else if (holder.getItemViewType() == TYPE_HEADER) {
            HeaderCell headerCell = (HeaderCell) holder;
            headerCell.setupDataOnCreate();
        } else if (holder.getItemViewType() == TYPE_PAY_INFO) {
            CreateStatusPayInfoCell payInfoCell = (CreateStatusPayInfoCell) holder;
            payInfoCell.setupData();
        } else if (holder.getItemViewType() == TYPE_REMARK) {
            RemarkCell remarkCell = (RemarkCell) holder;
            // A fresh listener is set on every bind; it stores the remark text in mRemark, the
            // value getRemark returns.
            remarkCell.setCallbackListener(new CallBackListener<String>() {
                @Override
                public void callback(String data, RecyclerView.ViewHolder cell) {
                    mRemark = data;
                }
            });
        } else if (holder.getItemViewType() == TYPE_CREATE_ORDER) {
            BottomCell cell = (BottomCell) holder;
            // The total is the night, carriage, weather and festival amounts added up, for example
            // 5 + 12.5 + 2 + 0 = 19.5, rounded by AppUtil.floatRound before display. Without a fee
            // object, payCount stays 0 and the label keeps its previous text.
            payCount = 0;
            if (mCarriageFeePO != null) {
                float tmpCarriageFee = mCarriageFeePO.getCarriageFee();
                payCount = nightCharge + tmpCarriageFee + weatherCharge + festivalCharge;
                cell.mLabelTotalPrice.setText(String.valueOf(AppUtil.floatRound(payCount)));
            }
        }
    }


    /**
     * Adapter position and vector index are the same, so the type comes straight from the entry.
     */
    @Override
    public int getItemViewType(int position) {
        return mCanModifyDataList.get(position).type;
    }


    @Override
    public int getItemCount() {
        return mCanModifyDataList.size() ;
    }



    /**
     * Adds an empty goods row directly before the remark row. The call is ignored while the list
     * is animating, so row indices and counters do not drift apart mid-animation.
     */
    public synchronized void insertGood() {
        if (mRecyclerView.isAnimating()) return;

        mCanModifyDataList.insertElementAt((new ExpressCellType(TYPE_EXPRESS_GOOD)), mCanModifyDataList.size() - underGoodsCellSize);

        // This is the index of the new row, and also the goods count, since goods start at 1. From
        // five rows: insert at 2, the size becomes 6, and updateIndex = 6 - 3 - 1 = 2, so
        // expressGoodSize and endExpressGoodIndex both become 2.
        int updateIndex = mCanModifyDataList.size() - underGoodsCellSize - 1;
        notifyItemInserted(updateIndex);
        expressGoodSize = updateIndex;
        endExpressGoodIndex = updateIndex;


        // isRunning calls the listener once running animations finish, or right away if none are
        // running. It then rebinds endExpressGoodIndex rows starting at the previous last row, for
        // example rows 1 and 2 after the insert above. The old last goods row hides its add button
        // and shows delete, and the new row shows add.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        itemAnimator.isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                notifyItemRangeChanged(endExpressGoodIndex - 1, endExpressGoodIndex);
            }
        });
    }



    /**
     * Removes the goods row at position unless the list is animating or only one goods row is
     * left, which is when the size is at or below minCellSize.
     */
    public synchronized void delGood(final int position) {
        if (mRecyclerView.isAnimating() || mCanModifyDataList.size() <= minCellSize)
            return;

        // This is compared before removal, against the old last goods index.
        final boolean isDelLastGood = position == endExpressGoodIndex ? true : false;


        mCanModifyDataList.remove(position);
        notifyItemRemoved(position);

        // The goods count is the size minus the header and the three trailing rows. For example, 7
        // rows (3 goods) minus one removal leaves 6, so 6 - 4 = 2 goods, and the last goods row is
        // now index 2.
        expressGoodSize = mCanModifyDataList.size() - unGoodsCellSize;
        endExpressGoodIndex = expressGoodSize;


        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        itemAnimator.isRunning(new RecyclerView.ItemAnimator.ItemAnimatorFinishedListener() {
            @Override
            public void onAnimationsFinished() {
                // With one good left, that row is rebound to hide delete and show add. If the
                // removed row was the last one, the new last row is rebound so its add button
                // appears. Removing a middle row rebinds nothing here.
                if (expressGoodSize == 1)
                    notifyItemRangeChanged(1, endExpressGoodIndex);
                else if (isDelLastGood)
                    notifyItemChanged(endExpressGoodIndex);
            }
        });
    }



    class HeaderCell extends BaseCell {
        @BindView(R.id.mTxtSenderPhone)
        TextView mTxtSenderPhone;
        @BindView(R.id.mTxtSenderName)
        TextView mTxtSenderName;
        @BindView(R.id.mTxtEmptySender)
        TextView mTxtEmptySender;
        @BindView(R.id.mTxtSenderMapAddress)
        TextView mTxtSenderMapAddress;
        @BindView(R.id.mLayerSender)
        LinearLayout mLayerSender;
        @BindView(R.id.mTxtReceiverPhone)
        TextView mTxtReceiverPhone;
        @BindView(R.id.mTxtReceiverName)
        TextView mTxtReceiverName;
        @BindView(R.id.mTxtEmptyReceiver)
        TextView mTxtEmptyReceiver;
        @BindView(R.id.mTxtReceiverMapAddress)
        TextView mTxtReceiverMapAddress;
        @BindView(R.id.mLayerReceiver)
        LinearLayout mLayerReceiver;
        @BindView(R.id.mImgSender)
        ImageView mImgSender;
        @BindView(R.id.mImgReceiver)
        ImageView mImgReceiver;

        /**
         * Both address blocks are wired through setViewClickOnCell from BaseCell, so taps on them
         * go through the base cell's click handling.
         */
        HeaderCell(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mImgReceiver.setImageResource(R.mipmap.icon_right_arrow_gray);
            mImgSender.setImageResource(R.mipmap.icon_right_arrow_gray);

            setViewClickOnCell(mLayerReceiver);
            setViewClickOnCell(mLayerSender);
        }


        /**
         * Reads the shared default address from ApiManager on each bind. The receiver has no
         * fallback, so its texts are cleared and the empty hint is shown whenever mReceiveLocation
         * is null.
         */
        public void setupDataOnCreate() {
            if (ApiManager.getInstance().getDefaultAddress() != null) {
                mWebLocationPO = ApiManager.getInstance().getDefaultAddress();
            }

            //设置默认的收件地址
            if (mReceiveLocation != null) {
                mTxtReceiverName.setText(mReceiveLocation.getContactName());
                mTxtReceiverPhone.setText(mReceiveLocation.getContactNumber());
                mTxtReceiverMapAddress.setText(mReceiveLocation.getCompleteAddress());
                mTxtEmptyReceiver.setVisibility(View.GONE);
            } else {
                mTxtReceiverName.setText(null);
                mTxtReceiverPhone.setText(null);
                mTxtReceiverMapAddress.setText(null);
                mTxtEmptyReceiver.setVisibility(View.VISIBLE);
            }


            //设置默认的寄件地址
            if (mWebLocationPO != null && mSenderLocation == null) {
                // The default fills the sender only while it is unset, so a sender that is already
                // set is never overwritten by a later default. getSenderLocation then returns the
                // default as well.
                mSenderLocation = mWebLocationPO;
            }

            if (mSenderLocation != null) {
                mTxtSenderName.setText(mSenderLocation.getContactName());
                mTxtSenderPhone.setText(mSenderLocation.getContactNumber());
                mTxtSenderMapAddress.setText(mSenderLocation.getCompleteAddress());
                mTxtEmptySender.setVisibility(View.GONE);
            } else {
                mTxtSenderName.setText(null);
                mTxtSenderPhone.setText(null);
                mTxtSenderMapAddress.setText(null);
                mTxtEmptySender.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * A goods row bound to the ExpressGoodPO held in its vector entry, so the name and count it
     * edits are what getExpressGoodList returns.
     */
    class GoodCell extends ExpressGoodCell {
        GoodCell(View view) {
            super(view);
        }

        @Override
        void addGood() {
            if (mLayerAddGood.getVisibility() == View.VISIBLE)  //确保点击的时候是最后添加物品的按钮
                insertGood();
        }

        @Override
        void removeGood() {
            // getAdapterPosition is this row's current index in the vector, which is the index
            // delGood removes.
            delGood(getAdapterPosition());
        }

        @Override
        void setupData() {
            // An entry without a goods object gets an empty one here, stored back into the entry
            // so edits survive rebinding and scrolling.
            ExpressCellType express = mCanModifyDataList.get(getAdapterPosition());
            if (express != null) {
                if (express.expressGoodPO == null)
                    express.expressGoodPO = new ExpressGoodPO();
                this.mExpressGood = express.expressGoodPO;
            }

            mETxtExpressQuantity.setEnabled(true);
            mETxtExpressQuantity.setText(mExpressGood.getCount());
            mTxtExpressName.setText(mExpressGood.getName());

            // With several goods, every row shows delete and only the row at endExpressGoodIndex
            // shows add. A single goods row hides delete and the divider and shows add, so it
            // cannot be removed from the UI.
            if (expressGoodSize > 1) {
                mTxtExpressDel.setVisibility(View.VISIBLE);
                mLayerAddGood.setVisibility(View.GONE);

                if (getAdapterPosition() == endExpressGoodIndex)
                    mLayerAddGood.setVisibility(View.VISIBLE);
            } else {
                mLayerDivider.setVisibility(View.GONE);
                mTxtExpressDel.setVisibility(View.GONE);
                mLayerAddGood.setVisibility(View.VISIBLE);
            }
        }

        @Override
        void setupListener() {
            // The name dialog is created on first use and kept on the adapter, so all goods rows
            // share it. update gives it the current name and a listener that writes the chosen
            // name into this row's goods object and redraws the row.
            mLayerExpressName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExpressNameDialog == null)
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




    public class CreateStatusPayInfoCell extends BaseCell {


        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.mTxtServiceCharge)
        TextView mTxtServiceCharge;
        @BindView(R.id.mServiceTipInfo)
        RelativeLayout mServiceTipInfo;
        @BindView(R.id.divider2)
        View divider2;
        @BindView(R.id.mTxtFestivalCharge)
        TextView mTxtFestivalCharge;
        @BindView(R.id.mFestivalTipInfo)
        RelativeLayout mFestivalTipInfo;
        @BindView(R.id.mTxtExpressCarriageFee)
        TextView mTxtExpressCarriageFee;
        @BindView(R.id.mTxtExpressCarriageFeeTip)
        TextView mTxtExpressCarriageFeeTip;
        @BindView(R.id.mLayerExpressCarriageFee)
        RelativeLayout mLayerExpressCarriageFee;
        @BindView(R.id.mETxtTip)
        TextView mETxtTip;
        @BindView(R.id.mNightCharge)
        RelativeLayout mNightCharge;

        CreateStatusPayInfoCell(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setViewClickOnCell(mLayerExpressCarriageFee);
            setViewClickOnCell(mNightCharge);
            setViewClickOnCell(mServiceTipInfo);
        }

        /**
         * The weather and festival rows, with their dividers, are hidden when zero. The night tip
         * and carriage fee stay visible: they show 0.00 in gray when zero or absent, and their
         * value in the highlight color otherwise. Tips print by float concatenation, for example
         * 3.0, while the carriage fee is rounded by AppUtil.floatRound.
         */
        public void setupData() {
            if (nightCharge != 0) {
                mETxtTip.setText(nightCharge + "");
                mETxtTip.setTextColor(mContext.getResources().getColor(R.color.text_sole2));
            } else {
                mETxtTip.setText("0.00");
                mETxtTip.setTextColor(mContext.getResources().getColor(R.color.common_gray0));

            }
            if (weatherCharge != 0) {
                mServiceTipInfo.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                mTxtServiceCharge.setText(weatherCharge + "");
            } else {
                mServiceTipInfo.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }

            if (festivalCharge != 0) {
                mFestivalTipInfo.setVisibility(View.VISIBLE);
                divider2.setVisibility(View.VISIBLE);
                mTxtFestivalCharge.setText(festivalCharge + "");
            } else {
                mFestivalTipInfo.setVisibility(View.GONE);
                divider2.setVisibility(View.GONE);
            }

            if (mCarriageFeePO != null) {//收取承运费
                mTxtExpressCarriageFee.setText(String.valueOf(AppUtil.floatRound(mCarriageFeePO.getCarriageFee())));
                mTxtExpressCarriageFee.setTextColor(mContext.getResources().getColor(R.color.text_sole2));
            } else {
                mTxtExpressCarriageFee.setText("0.00");
                mTxtExpressCarriageFee.setTextColor(mContext.getResources().getColor(R.color.common_gray0));

            }
        }
    }



    class BottomCell extends BaseCell {
        @BindView(R.id.mLabelTotalPrice)
        TextView mLabelTotalPrice;
        @BindView(R.id.mTxtTotalPriceTip)
        TextView mTxtTotalPriceTip;
        @BindView(R.id.mCheckBoxAgree)
        CheckBox mCheckBoxAgree;
        @BindView(R.id.mLabelAgreeLimit)
        LabelView mLabelAgreeLimit;
        @BindView(R.id.mTxtPublishOrder)
        TextView mTxtPublishOrder;

        /**
         * The submit view's enabled state follows the agreement checkbox each time it changes, and
         * its click goes through setViewClickOnCell. The agreement label opens a fixed contract
         * page, and the cast requires the adapter's context to be a CLBaseActivity.
         */
        BottomCell(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.setViewClickOnCell(mTxtPublishOrder);
            mCheckBoxAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mTxtPublishOrder.setEnabled(isChecked);
                }
            });
            mLabelAgreeLimit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "http://static.example/contract.html";
                    BrowseFragment.goToWebBrowseFragment((CLBaseActivity) mContext, url);
                }
            });
        }

        public  void setupData(){


        }

    }



    /**
     * Collects goods objects in row order and skips entries whose object is still null. That
     * happens for a goods row that has not been bound yet, for example a row inserted but never
     * scrolled into view.
     */
    public List<ExpressGoodPO> getExpressGoodList(){
        List<ExpressGoodPO> expressGoodPOs=new ArrayList<>();

        for(int i=0;i<mCanModifyDataList.size();i++){
            ExpressCellType tmp=mCanModifyDataList.get(i);
            if(tmp.type==TYPE_EXPRESS_GOOD && tmp.expressGoodPO!=null){
                expressGoodPOs.add(tmp.expressGoodPO);
            }
        }

        return expressGoodPOs;
    }
}
