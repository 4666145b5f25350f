/*
 * Shows a courier's express orders as RecyclerView rows and sends a tap on a row to the order
 * screen that fits the local user's role. setData stores the list, passes 1 or -1 to the base
 * class's setShowAction depending on whether there are rows, and redraws. The base class then asks
 * getCellCount, onCreateCell and onBindCell for the rows. Each OrderCell reads its order from the
 * shared mData by adapter position and fills its views in setupData. It compares the local user's
 * id with the order's sender and acceptor ids to choose the badge and the screen to open.
 */
package cn.evberen.android.module.courierOrder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.cl.util.CLDateUtil;
import com.syridor.template.activity.CLBaseActivity;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.drarilin.android.activity.AllotOrderActivity;
import com.drarilin.android.adapter.ActionAdapter;
import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.drarilin.android.fragment.express.ReceiverExpressFragment;
import com.drarilin.android.fragment.express.SenderExpressFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.ExpressStatusPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Date;
import java.util.List;

public class CourierExpressOrderListAdapter extends ActionAdapter {
    public static final String TAG = CourierExpressOrderListAdapter.class.getSimpleName();
    private List<ExpressPO> mData;
    /**
     * Read once when the adapter is built. Every role check in the rows compares against this
     * profile's id, so a null id makes those checks throw.
     */
    private UserProfilePO mLocalUserProfile = ApiManager.getInstance().getLocalUserProfilePO();
    /**
     * The list type the fragment passes in; the value "all" blanks the state text in every row.
     */
    private String type;

    public CourierExpressOrderListAdapter(Context mContext,String type) {
        super(mContext, R.layout.layout_no_courier_order);
        this.type=type;
    }

    public void setData(List<ExpressPO> orderPOs) {
        mData = orderPOs;
        // A null list and an empty list both lead to -1, and getCellCount reports 0 rows for
        // either.
        if (mData != null && mData.size() > 0) {
            setShowAction(1);
        } else {
            setShowAction(-1);
        }
        // Every row is redrawn on each call, not only the rows that changed.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int cellType) {
        View view = mLayoutInflater.inflate(R.layout.cell_express_order, parent, false);
        RecyclerView.ViewHolder viewHolder = new OrderCell(view);
        return viewHolder;
    }

    @Override
    public void onBindCell(RecyclerView.ViewHolder holder, int position) {
        OrderCell cell = (OrderCell) holder;
        cell.setupData();
    }

    @Override
    public int getCellCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getCellType(int position) {
        // There is only one row layout, so onCreateCell ignores cellType.
        return 0;
    }

    class OrderCell extends RecyclerView.ViewHolder {

        @BindView(R.id.photo)
        ImageView photo;

        @BindView(R.id.mItemDate)
        TextView mItemDate;

        @BindView(R.id.mItemName)
        TextView mItemName;

        @BindView(R.id.mSendAddress)
        TextViewDrawable mSendAddress;

        @BindView(R.id.mReceiveAddress)
        TextViewDrawable mReceiveAddress;

        @BindView(R.id.mOrderState)
        TextView mOrderState;

        @BindView(R.id.mItemImg)
        ImageView mItemImg;

        @BindView(com.xgkp.android.R.id.top)
        AutoRelativeLayout top;
        /**
         * 分线处
         */
        @BindView(R.id.mFootView)
        View mFootView;

        @BindView(R.id.mTxtOrderOthers)
        TextView mTxtOrderOthers;

        OrderCell(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. A row that is being removed reports
                    // NO_POSITION and is ignored instead of indexing mData with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ExpressPO po = mData.get(position);
                    // The sender check runs first: a user who is both sender and acceptor gets the
                    // sender screen, and a user who is neither gets the receiver screen.
                    if (mLocalUserProfile.getId().equals(po.getSendUserId())) {
                        SenderExpressFragment.gotoFragment(CLBaseActivity.getBaseActivity(mContext), po.getId());
                    } else if (mLocalUserProfile.getId().equals(po.getAcceptUserId())) {
                        CourierExpressFragment.gotoFragment(CLBaseActivity.getBaseActivity(mContext), po.getId());
                    } else {
                        ReceiverExpressFragment.gotoFragment(CLBaseActivity.getBaseActivity(mContext), po.getId());
                    }
                }
            });
        }

        public void setupData() {
            final ExpressPO po = mData.get(getAdapterPosition());
            // The badge is hidden first because holders are reused. A holder that showed a
            // "meituan" order from this sender and is rebound to a plain order must not keep the
            // old "#" number.
            mTxtOrderOthers.setVisibility(View.GONE);
            if (mLocalUserProfile.getId().equals(po.getSendUserId())) {
                if ("meituan".equals(po.getType())) {
                    if (po.getExtInfo()!=null) {
                        mTxtOrderOthers.setVisibility(View.VISIBLE);
                        mTxtOrderOthers.setText("#" + po.getExtInfo().getDaySeq());
                        mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_yellow));
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.meituan);
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its minimum size first; without bounds the icon would have no
                        // size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTxtOrderOthers.setCompoundDrawables(drawable, null, null, null);
                    }
                }else if ("eleme".equals(po.getType())) {
                    if (po.getExtInfo()!=null) {
                        mTxtOrderOthers.setVisibility(View.VISIBLE);
                        // This is the same badge as for meituan orders, but the number comes from
                        // getDaySn and the background is blue.
                        mTxtOrderOthers.setText("#" + po.getExtInfo().getDaySn());
                        mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_blue));
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ele);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTxtOrderOthers.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            } else {
                // For orders the local user accepted, the badge number comes from the shop info
                // instead of the ext info.
                if (mLocalUserProfile.getId().equals(po.getAcceptUserId())) {
                    if (po.getShopInfo()!=null) {
                        mTxtOrderOthers.setVisibility(View.VISIBLE);
                        mTxtOrderOthers.setText("#" + po.getShopInfo().getDaySeq());
                        mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_green_999));
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.xiaogui);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mTxtOrderOthers.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            }
            // Only the last row shows the foot view. With 5 orders, position 4 shows it and
            // positions 0 to 3 hide it.
            if (getAdapterPosition() == getCellCount() - 1) {
                mFootView.setVisibility(View.VISIBLE);
            } else {
                mFootView.setVisibility(View.GONE);
            }

           if (mData.get(getAdapterPosition()).getSendAddressDetail()!=null) {
               mSendAddress.setText(mData.get(getAdapterPosition()).getSendAddressDetail().getAddr());
           }else {
               // The text is cleared when the detail is missing, so a reused holder does not show
               // another order's address.
               mSendAddress.setText("");
           }

            if (mData.get(getAdapterPosition()).getReceiveAddressDetail()!=null) {
                mReceiveAddress.setText(mData.get(getAdapterPosition()).getReceiveAddressDetail().getAddr());
            }else {
                mReceiveAddress.setText("");
            }
            // The first status entry is taken as the current one, so each order needs a non-empty
            // status list.
            final ExpressStatusPO currentStatus = po.getStatus().get(0);
            if ("all".equals(type)) {
                mOrderState.setText("");
            }else {
                // The getFromNow() text is shown for every list type other than "all".
                mOrderState.setText(mData.get(getAdapterPosition()).getFromNow());
            }

            mItemName.setText(currentStatus.getName());
            // For "selrozo" orders the shop name is prefixed to the date and getShopInfo() must be
            // non-null.
            if ("selrozo".equals(po.getType())) {
                mItemDate.setText(po.getShopInfo().getShopName() + "  " + CLDateUtil.formatDate(new Date(po.getCreatedAt()), "yyyy-MM-dd HH:mm"));
            } else {
                mItemDate.setText(CLDateUtil.formatDate(new Date(po.getCreatedAt()), "yyyy-MM-dd HH:mm"));
            }
            // A new listener is set on each bind so that it captures this row's order and status.
            // The row-wide listener set in the constructor skips the allotment check made here.
            top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An expired or cancelled allotment opens AllotOrderActivity with the whole
                    // order under the "express" key. Any other state uses the same role routing as
                    // a plain row tap.
                    if (ExpressOrderStatus.allotExpired == currentStatus.getState() || ExpressOrderStatus.allotCancel == currentStatus.getState()) {
                        Intent intent = new Intent(mContext,AllotOrderActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("express",po);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        if (mLocalUserProfile.getId().equals(po.getSendUserId())) {
                            SenderExpressFragment.gotoFragment(CLBaseActivity.getBaseActivity(mContext), po.getId());
                        } else if (mLocalUserProfile.getId().equals(po.getAcceptUserId())) {
                            CourierExpressFragment.gotoFragment(CLBaseActivity.getBaseActivity(mContext), po.getId());
                        } else {
                            ReceiverExpressFragment.gotoFragment(CLBaseActivity.getBaseActivity(mContext), po.getId());
                        }
                    }
                }
            });
        }
    }
}
