/*
 * Shows the user's saved addresses in a RecyclerView and switches between browsing and an editing
 * mode with checkboxes. In editing mode the positions of checked rows collect in mSelectIndex.
 * getSelectLocationList maps those positions to address ids, and removeSelectedLocation uses them
 * for removal notifications and then clears them. A row click toggles the checkbox, returns the
 * address to the calling activity, or opens the address screen, depending on isEditing and
 * isRequestAddress. setData should come first, because it also loads the profile that
 * onBindViewHolder reads for the default tag.
 */
package com.drarilin.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.fragment.location.AddressFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.WebLocationPO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * description: 我的地址列表适配器
 */

public class MineAddressAdapter extends RecyclerView.Adapter {
    public static final String TAG = "MineAddressAdapter";
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Null means zero rows.
     */
    private List<WebLocationPO> mWebLocationPOList;
    private boolean isEditing;
    /**
     * A LinkedHashSet keeps positions in the order they were checked and ignores the same position
     * added twice.
     */
    private Set<Integer> mSelectIndex;
    private UserProfilePO mLocalUserProfilePO;
    private boolean isRequestAddress;//true：是选择收件地址 false：是我的地址列表

    public MineAddressAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mSelectIndex = new LinkedHashSet<>();
    }

    public void setData(List<WebLocationPO> data) {
        // The profile is read again on every setData call. onBindViewHolder calls it without a
        // null check, so it must be non-null before rows bind.
        mLocalUserProfilePO = ApiManager.getInstance().getLocalUserProfilePO();
        this.mWebLocationPOList = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.cell_mine_address, parent, false);
        return new MineAddressCell(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MineAddressCell cell = (MineAddressCell) holder;
        Log.v(TAG, "onBindViewHolder>>" + position);
        WebLocationPO webLocationPO = mWebLocationPOList.get(position);

        // Checkbox state comes from mSelectIndex rather than from the view, because a recycled row
        // would otherwise keep another row's tick.
        if (isEditing) {
            cell.mCheckBox.setChecked(mSelectIndex.contains(position));
            cell.mCheckBox.setVisibility(View.VISIBLE);
            cell.mImgArrow.setVisibility(View.GONE);
        } else {
            cell.mCheckBox.setVisibility(View.GONE);
            cell.mImgArrow.setVisibility(View.VISIBLE);
        }

        cell.mTxtReceiverName.setText(webLocationPO.getContactName());
        cell.mTxtReceiverPhone.setText(webLocationPO.getContactNumber());
        cell.mTxtMapAddress.setText(webLocationPO.getAddr());

        // 有默认地址才显示默认
        if (webLocationPO.getId() != null && mLocalUserProfilePO.getDefaultAddress()!= null &&
                mLocalUserProfilePO.getDefaultAddress().equals(webLocationPO.getId())) {
            cell.mTxtDefault.setVisibility(View.VISIBLE);
        } else {
            cell.mTxtDefault.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list.
        return mWebLocationPOList != null ? mWebLocationPOList.size() : 0;
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setEditing(boolean editing) {
        // Changing mode drops the old selection and rebinds every row, so checkboxes and arrows
        // swap. With 4 rows this rebinds positions 0 to 3.
        isEditing = editing;
        mSelectIndex.clear();
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Maps each selected position to its address id, in selection order. The result is empty when
     * nothing is selected, and each position must still be a valid index into the list.
     */
    public List<String> getSelectLocationList() {
        List<String> result = new ArrayList<>();
        if (mSelectIndex.size() > 0) {
            for (Integer index : mSelectIndex) {
                WebLocationPO webLocationPO = mWebLocationPOList.get(index);
                result.add(webLocationPO.getId());
            }
        }
        return result;
    }

    public void clearSelected() {
        mSelectIndex.clear();
    }

    /**
     * 地址列表删除
     */
    public void removeSelectedLocation() {
        int count = 0;
        if (mWebLocationPOList != null) {
            count = mWebLocationPOList.size();
        }
        // When every row is selected, for example 3 of 3, one range removal from 0 covers them
        // all. Otherwise each selected position is notified one by one, followed by a full
        // refresh.
        if (mSelectIndex.size() == count) {
            notifyItemRangeRemoved(0, count);
        } else {
            for (Integer integer : mSelectIndex) {
                Log.v(TAG, "remove position>>" + integer);
                notifyItemRemoved(integer);
            }
            notifyDataSetChanged();
        }
        // Cleared last, so the next edit starts with no selection.
        mSelectIndex.clear();
    }

    /**
     * true：是选择收件地址 false：是我的地址列表
     */
    public void setRequestAddress(boolean requestAddress) {
        isRequestAddress = requestAddress;
    }

    public UserProfilePO getLocalUserProfilePO() {
        return mLocalUserProfilePO;
    }

    class MineAddressCell extends RecyclerView.ViewHolder {
        @BindView(R.id.mCheckBox)
        AppCompatCheckBox mCheckBox;
        @BindView(R.id.mTxtReceiverName)
        TextView mTxtReceiverName;
        @BindView(R.id.mTxtReceiverPhone)
        TextView mTxtReceiverPhone;
        @BindView(R.id.mTxtDefault)
        TextView mTxtDefault;
        @BindView(R.id.mTxtMapAddress)
        TextView mTxtMapAddress;
        @BindView(R.id.mImgArrow)
        ImageView mImgArrow;

        /**
         * Binds the row's views, then installs the row click handler and the checkbox handler that
         * keeps mSelectIndex in step.
         */
        MineAddressCell(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In editing mode a click only flips the checkbox, and its listener below
                    // updates the selection.
                    if (isEditing) {
                        mCheckBox.setChecked(!mCheckBox.isChecked());
                    } else {
                        // In pick mode the chosen address goes back under "key_web_location" with
                        // RESULT_OK, and the activity finishes.
                        if(isRequestAddress){//选择收件地址
                            CLBaseActivity activity = CLBaseActivity.getBaseActivity(mContext);
                            Intent data = new Intent();
                            data.putExtra("key_web_location", (Serializable) mWebLocationPOList.get(getAdapterPosition()));
                            activity.setResult(Activity.RESULT_OK, data);
                            activity.finish();

                        }else{//我的地址列表
                            Bundle bundle = new Bundle();
                            // Otherwise the address is passed under the same key to
                            // AddressFragment, opened in the common fragment activity.
                            bundle.putSerializable("key_web_location", (Serializable) mWebLocationPOList.get(getAdapterPosition()));
                            CLBaseActivity.getBaseActivity(mContext).startCommonFragmentActivity(AddressFragment.class,
                                    bundle, false, 0);
                        }
                    }
                }
            });
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Stores the row's layout position. Unchecking removes exactly that
                        // position, and checking it again adds nothing new.
                        mSelectIndex.add(getLayoutPosition());
                    } else {
                        mSelectIndex.remove(getLayoutPosition());
                    }
                }
            });
        }
    }
}
