/*
 * Feeds a list of express orders into a RecyclerView through ActionAdapter's cell hooks, with one
 * row layout per order. The local user's profile, read once in the constructor, gives each order a
 * role. The user is the sender when the profile id equals the send user id, the courier when it
 * equals the accept user id, and the recipient otherwise. That role picks the row label, the badge
 * in the extra text field and the detail screen a click opens. The inner cells read mData and the
 * profile straight from the adapter, so setData must supply the list before rows are bound.
 */
package com.drarilin.android.adapter;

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
import com.drarilin.android.R;
import com.drarilin.android.activity.AllotOrderActivity;
import com.drarilin.android.fragment.express.CourierExpressFragment;
import com.drarilin.android.fragment.express.ReceiverExpressFragment;
import com.drarilin.android.fragment.express.SenderExpressFragment;
import com.drarilin.android.fragment.express.order.ExpressOrderListFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.ExpressStatusPO;
import com.drarilin.android.pojo.UserProfilePO;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.Date;
import java.util.List;

/**
 * 说明：运单列表适配器
 */
public class ExpressOrderListAdapter extends ActionAdapter {
	public static final String TAG = "CourierExpressOrderListAdapter";
	/**
	 * Orders in display order. A null or empty list gives zero cells.
	 */
	private List<ExpressPO> mData;
	/**
	 * Assigned only in the constructor. Every role check calls getId().equals on it, so both the
	 * profile and its id must be non-null before a row is bound or clicked.
	 */
	private UserProfilePO mLocalUserProfile;
	private ExpressOrderListFragment mExpressOrderListFragment;

	public ExpressOrderListAdapter(Context mContext) {
		// Besides the row layout inflated in onCreateCell, the base class is handed this second
		// layout id.
		super(mContext, R.layout.layout_no_courier_order);
		mLocalUserProfile = ApiManager.getInstance().getLocalUserProfilePO();
	}

	public void setExpressOrderListFragment(ExpressOrderListFragment
			expressOrderListFragment) {
		mExpressOrderListFragment = expressOrderListFragment;
	}

	/**
	 * 设置数据并刷新列表：
	 * 集合非空时 showAction 设为 1，否则设为 -1
	 *
	 * @param orderPOs 数据集合
	 */
	public void setData(List<ExpressPO> orderPOs) {
		// Only the reference is stored, so later edits to the caller's list show up only after
		// another notify call.
		this.mData = orderPOs;
		if (mData != null && mData.size() > 0) {
			setShowAction(1);
		} else {
			setShowAction(-1);
		}
		// Rebinds every row, because the whole list may have been replaced.
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int viewType) {
		// Inflates with the parent for layout params but does not attach the view, because the
		// RecyclerView adds it itself.
		View view = mLayoutInflater.inflate(R.layout.cell_express_order, parent,
				false);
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
		// This count is also what setupData compares against to find the last row.
		return mData != null ? mData.size() : 0;
	}

	@Override
	public int getCellType(int position) {
		// Every order uses the same cell type, 0.
		return 0;
	}

	/**
	 * Holder for one order row. It binds its views in the constructor and fills them from mData in
	 * setupData.
	 */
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
		@BindView(R.id.top)
		AutoRelativeLayout top;
		@BindView(R.id.mFootView)
		View mFootView;
		@BindView(R.id.mTxtOrderOthers)
		TextView mTxtOrderOthers;

		OrderCell(View view) {
			super(view);
			// Binding must happen before the listeners below, which use the bound fields.
			ButterKnife.bind(this, view);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position can be NO_POSITION while the item is being removed or the data
					// is changing. The click is dropped then, instead of indexing mData with -1.
					int position = getAdapterPosition();
					if (position == RecyclerView.NO_POSITION) {
						return;
					}
					ExpressPO po = mData.get(position);
					// The sender check runs first, so a user who is both the sender and the accept
					// user gets the sender screen.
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

		/**
		 * Reads the order at the holder's current adapter position and rewrites every view, since
		 * a recycled holder still shows the previous order.
		 */
		public void setupData() {
			final ExpressPO po = mData.get(getAdapterPosition());
			// Hidden first, so a recycled row loses a badge its previous order had when the new
			// order matches no case below.
			mTxtOrderOthers.setVisibility(View.GONE);

			// Only the sender and courier roles get a badge. The sender badge depends on which of
			// two type strings the order has and needs extInfo to be non-null.
			if(mLocalUserProfile.getId().equals(po.getSendUserId())){
				if("meituan".equals(po.getType()) && po.getExtInfo()!=null){
					mTxtOrderOthers.setVisibility(View.VISIBLE);
					// The first type string shows "#" plus the day sequence from extInfo on a
					// yellow background. The second shows "#" plus the day number from extInfo on
					// blue.
					mTxtOrderOthers.setText("#"+po.getExtInfo().getDaySeq());
					mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_yellow));

					Drawable drawable = mContext.getResources().getDrawable(R.drawable.meituan);
					// setCompoundDrawables draws nothing sized unless bounds are set, so the icon
					// gets its minimum width and height.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					mTxtOrderOthers.setCompoundDrawables(drawable,null, null, null);
				}else if("eleme".equals(po.getType()) && po.getExtInfo()!=null){
					mTxtOrderOthers.setVisibility(View.VISIBLE);
					mTxtOrderOthers.setText("#"+po.getExtInfo().getDaySn());
					mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_blue));

					Drawable drawable = mContext.getResources().getDrawable(R.drawable.ele);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					mTxtOrderOthers.setCompoundDrawables(drawable,null, null, null);
				}
			}else  if (mLocalUserProfile.getId().equals(po.getAcceptUserId())){
				// A courier sees "#" plus the shop's day sequence on green, but only when shop
				// info is present.
				if(po.getShopInfo()!=null){
					mTxtOrderOthers.setVisibility(View.VISIBLE);
					mTxtOrderOthers.setText("#"+po.getShopInfo().getDaySeq());
					mTxtOrderOthers.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_green_999));

					Drawable drawable = mContext.getResources().getDrawable(R.drawable.xiaogui);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					mTxtOrderOthers.setCompoundDrawables(drawable,null, null, null);
				}
			}

			// With 5 orders, position 4 shows the footer and positions 0–3 hide it. GONE is set
			// explicitly because holders are reused.
			if (getAdapterPosition() == getCellCount() - 1) {
				mFootView.setVisibility(View.VISIBLE);
			} else {
				mFootView.setVisibility(View.GONE);
			}

			//发货地址
			if (mData.get(getAdapterPosition()).getSendAddressDetail() != null) {
				// An empty string clears the text left over from the previous order when no
				// address detail exists.
				mSendAddress.setText(mData.get(getAdapterPosition()).getSendAddressDetail().getAddr());
			} else {
				mSendAddress.setText("");
			}

			//收货地址
			if (mData.get(getAdapterPosition()).getReceiveAddressDetail() != null) {
				mReceiveAddress.setText(mData.get(getAdapterPosition()).getReceiveAddressDetail().getAddr());
			} else {
				mReceiveAddress.setText("");
			}

			// Same role order as the click handling: 寄件 for the sender, 送件 for the courier, 收件 for
			// everyone else.
			if (mLocalUserProfile.getId().equals(po.getSendUserId())) {
				mItemName.setText("寄件");
			} else if (mLocalUserProfile.getId().equals(po.getAcceptUserId())) {
				mItemName.setText("送件");
			} else {
				mItemName.setText("收件");
			}

			// The first entry of the status list is shown as the current status, so the list must
			// have at least one entry.
			final ExpressStatusPO currentStatus = po.getStatus().get(0);
			mOrderState.setText(currentStatus.getName());

			//显示商户名称+日期
			if ("selrozo".equals(po.getType())) {
				// For this type the shop name comes first, two spaces, then createdAt (epoch
				// milliseconds) formatted as yyyy-MM-dd HH:mm. Other types show only the date.
				mItemDate.setText(po.getShopInfo().getShopName()+"  "+CLDateUtil.formatDate(new Date(po.getCreatedAt()),
						"yyyy-MM-dd HH:mm"));
			} else {
				mItemDate.setText(CLDateUtil.formatDate(new Date(po.getCreatedAt()), "yyyy-MM-dd HH:mm"));
			}

			// Set again on each bind, replacing the old listener so it captures this bind's order
			// and status. Clicks inside this area are handled here rather than by the row
			// listener.
			top.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Expired or cancelled allot states open AllotOrderActivity with the whole
					// order serialized under "express". Every other state uses the same role
					// dispatch as the row click.
					if (ExpressOrderStatus.allotExpired == currentStatus.getState() ||
							ExpressOrderStatus.allotCancel == currentStatus.getState()) {
						Intent intent = new Intent(mContext, AllotOrderActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("express", po);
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
