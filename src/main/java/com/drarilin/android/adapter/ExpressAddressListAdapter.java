/*
 * Lists saved express addresses. The list is used either to pick one address and hand it back to
 * the calling activity (request mode) or to manage addresses through modify, delete and checkbox
 * selection. setData loads the list and the local user profile, chooses the action state of the
 * base adapter, and refreshes. onBindCell fills each row and restores its checkbox from a set of
 * selected ids. Each holder's listeners are attached once and look up their row through
 * getAdapterPosition when the event fires. The selection set is shared by binding, the checkbox
 * listener, delete and getSelectLocationList.
 */
package com.drarilin.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.fragment.location.AddressFragment;
import com.drarilin.android.fragment.location.ExpressAddressListFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.WebLocationPO;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ExpressAddressListAdapter extends ActionAdapter {

    public static final String TAG = "ExpressAddressListAdapter";

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private boolean isEditing;

    /**
     * A LinkedHashSet keeps each id once and in the order it was checked; checking B and then A
     * makes getSelectLocationList return [B, A].
     */
    private Set<String> mSelectLocationSet = new LinkedHashSet<>();
    private List<WebLocationPO> mWebLocationPOList;

    private boolean isRequestAddress;

    private UserProfilePO mLocalUserProfilePO;

    private ExpressAddressListFragment mExpressAddressListFragment;

    private String mType = null;

    public ExpressAddressListAdapter(Context context, String type) {
        // The empty-address layout is handed to the base adapter together with the context.
        super(context, R.layout.empty_address);
        this.mContext = context;
        this.mType = type;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * The flag is read by the row click handler; while it is false, tapping a row outside request
     * mode does nothing.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
        notifyDataSetChanged();
    }

    public boolean isEditing() {
        return isEditing;
    }

    public void setExpressAddressListFragment(ExpressAddressListFragment mExpressAddressListFragment) {
        this.mExpressAddressListFragment = mExpressAddressListFragment;
    }

    public void setData(List<WebLocationPO> data) {
        // The profile is fetched again on every setData, so the default-address badge follows the
        // latest profile; binding relies on this profile having been loaded.
        mLocalUserProfilePO = ApiManager.getInstance().getLocalUserProfilePO();
        this.mWebLocationPOList = data;
        // A non-empty list passes 1 to setShowAction, while a null or empty list passes -1.
        if (mWebLocationPOList != null&& mWebLocationPOList.size() > 0) {
            setShowAction(1);
        } else {
            setShowAction(-1);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateCell(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.cell_express_address, parent, false);
        final ExpressAddressCell mExpressAddressCell = new ExpressAddressCell(view);
        return mExpressAddressCell;
    }

    @Override
    public void onBindCell(RecyclerView.ViewHolder holder, int position) {
        ExpressAddressCell mExpressAddressCell = (ExpressAddressCell) holder;
        final WebLocationPO webLocationPO = mWebLocationPOList.get(position);
        mExpressAddressCell.mTxtReceiverName.setText(webLocationPO.getContactName());
        mExpressAddressCell.mTxtReceiverPhone.setText(webLocationPO.getContactNumber());
        mExpressAddressCell.mTxtMapAddress.setText(webLocationPO.getCompleteAddress());

        // Request mode hides the divider and the modify/delete bar, so a row there can only be
        // picked.
        if (isRequestAddress) {
            mExpressAddressCell.mLayerDivider.setVisibility(View.GONE);
            mExpressAddressCell.mLayerAction.setVisibility(View.GONE);
        } else {
            mExpressAddressCell.mLayerDivider.setVisibility(View.VISIBLE);
            mExpressAddressCell.mLayerAction.setVisibility(View.VISIBLE);
        }

        // The badge shows only when three things hold: the profile has a non-empty default address
        // id, that id equals this row's id, and the list type is "type_sender". A receiver list
        // therefore never shows it.
        if (mLocalUserProfilePO.getDefaultAddress() != null && !TextUtils.isEmpty(mLocalUserProfilePO.getDefaultAddress())) {
            if (webLocationPO.getId().equals(mLocalUserProfilePO.getDefaultAddress()) && TextUtils.equals(mType, "type_sender")) {
                mExpressAddressCell.mTxtReceiverDefault.setVisibility(View.VISIBLE);
            } else {
                mExpressAddressCell.mTxtReceiverDefault.setVisibility(View.GONE);
            }
        } else {
            mExpressAddressCell.mTxtReceiverDefault.setVisibility(View.GONE);
        }

        // Restore the checkbox from the id set so a recycled view does not keep another row's state.
        mExpressAddressCell.mBinding = true;
        // mBinding is raised just before and lowered just after, so onCheckedChanged returns early
        // for this programmatic change instead of editing the selection set.
        mExpressAddressCell.mCheckBox.setChecked(mSelectLocationSet.contains(webLocationPO.getId()));
        mExpressAddressCell.mBinding = false;
    }

    @Override
    public int getCellCount() {
        return mWebLocationPOList != null ? mWebLocationPOList.size() : 0;
    }

    @Override
    public int getCellType(int position) {
        // Every row uses the same view type, 0.
        return 0;
    }

    public List<String> getSelectLocationList() {
        // The list is a new copy, so a caller changing it does not alter the selection.
        List<String> selectLocationList = new ArrayList<>(mSelectLocationSet);
        return selectLocationList;
    }

    /**
     * No refresh follows, so checkboxes already on screen keep their ticks until they are bound
     * again.
     */
    public void clearSelected() {
        mSelectLocationSet.clear();
    }

    public void setRequestAddress(boolean requestAddress) {
        // The list is not refreshed here, so the change applies only to rows bound afterwards, for
        // example by a later setData.
        isRequestAddress = requestAddress;
    }

    public UserProfilePO getLocalUserProfilePO() {
        return mLocalUserProfilePO;
    }

    class ExpressAddressCell extends RecyclerView.ViewHolder {

        @BindView(R.id.mTxtReceiverName)
        TextView mTxtReceiverName;

        @BindView(R.id.mTxtReceiverPhone)
        TextView mTxtReceiverPhone;

        @BindView(R.id.mTxtMapAddress)
        TextView mTxtMapAddress;

        @BindView(R.id.mLayerDivider)
        View mLayerDivider;

        @BindView(R.id.mCheckBox)
        AppCompatCheckBox mCheckBox;

        @BindView(R.id.mTxtModify)
        TextView mTxtModify;

        @BindView(R.id.mTxtDel)
        TextView mTxtDel;

        @BindView(R.id.mLayerAction)
        RelativeLayout mLayerAction;

        @BindView(R.id.mTxtReceiverDefault)
        TextView mTxtReceiverDefault;

        /**
         * True only while onBindCell sets the checkbox, telling the change listener to ignore that
         * event.
         */
        boolean mBinding;

        ExpressAddressCell(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In request mode a tap returns the row's location under "key_web_location"
                    // with RESULT_OK and closes the activity. Otherwise, while editing, the tap
                    // acts as a click on the checkbox, which toggles it and runs the change
                    // listener.
                    if (isRequestAddress) {
                        CLBaseActivity mCLBaseActivity = CLBaseActivity.getBaseActivity(mContext);
                        Intent intent = new Intent();
                        intent.putExtra("key_web_location", mWebLocationPOList.get(getAdapterPosition()));
                        mCLBaseActivity.setResult(Activity.RESULT_OK, intent);
                        mCLBaseActivity.finish();
                    } else {
                        if (isEditing) {
                            mCheckBox.performClick();
                        }
                    }
                }
            });


            mTxtModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit screen receives the list type and the row's location and is opened
                    // as AddressFragment through the base activity.
                    Bundle bundle = new Bundle();
                    bundle.putString("key_type", mType);
                    bundle.putSerializable("key_web_location", mWebLocationPOList.get(getAdapterPosition()));
                    CLBaseActivity mCLBaseActivity = CLBaseActivity.getBaseActivity(mContext);
                    mCLBaseActivity.startCommonFragmentActivity(AddressFragment.class, bundle, false, 0);
                }
            });

            mTxtDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id leaves the selection before the delete request, so a deleted address
                    // is not returned by getSelectLocationList afterwards.
                    mSelectLocationSet.remove(mWebLocationPOList.get(getAdapterPosition()).getId());
                    mExpressAddressListFragment.requestDeleteWebLocationListsTask(mWebLocationPOList.get(getAdapterPosition()));
                }
            });

            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mBinding) {
                        return;
                    }
                    // The row is found by its current adapter position, because this listener is
                    // attached once while the holder is reused for many positions.
                    WebLocationPO webLocationPO = mWebLocationPOList.get(getAdapterPosition());
                    // A checked box adds the row's id to the selection, and an unchecked box
                    // removes it.
                    if (isChecked) {
                        if (!mSelectLocationSet.contains(webLocationPO.getId())) {
                            mSelectLocationSet.add(webLocationPO.getId());
                        }
                    } else {
                        if (mSelectLocationSet.contains(webLocationPO.getId())) {
                            mSelectLocationSet.remove(webLocationPO.getId());
                        }
                    }
                }
            });
        }
    }
}
