/*
 * Binds each WebLocationPO to an address row and routes taps from its four clickable views through
 * one shared listener. Each view is tagged with its row position at bind time, and the listener
 * reads that tag back to find the entry. Edit taps open SettingAddressAct directly, and default
 * and delete taps are handed to the OutsideClick set by the hosting activity. A tap on the row
 * body returns the address as the activity result and finishes the screen.
 */
package cn.evberen.android.module.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.WebLocationPO;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class UserAddressAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private List<WebLocationPO> mData;
    /**
     * Holds the default-address id used for the selected state; it is null until setData is first
     * called, so no row starts marked.
     */
    private UserProfilePO userProfilePO;

    public UserAddressAdapter(Context mContext, List<WebLocationPO> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Replaces the list reference rather than copying it; callers still need notifyDataSetChanged
     * to redraw.
     */
    public void setData(List<WebLocationPO> mData, UserProfilePO userProfilePO) {
        this.mData = mData;
        this.userProfilePO = userProfilePO;
    }

    private OutsideClick outsideClick;

    public void setOutsideClick(OutsideClick outsideClick) {
        this.outsideClick = outsideClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout
                .listview_address_item, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WebLocationPO bean = mData.get(position);
        holder.setText(R.id.textAddressName, bean.getContactName());
        holder.setText(R.id.textAddressPhone, bean.getContactNumber());
        holder.setText(R.id.textAddressAddress, bean.getCompleteAddress());
        // Both branches set the state explicitly because a recycled holder keeps the selection of
        // the row it showed before.
        if (userProfilePO != null && TextUtils.equals(bean.getId(), userProfilePO
                .getDefaultAddress())) {
            holder.getView(R.id.btnDefaultAddress).setSelected(true);
        } else {
            holder.getView(R.id.btnDefaultAddress).setSelected(false);
        }
        // The position is stored as a tag so the shared listener can recover it; it is the
        // position at bind time.
        holder.setTag(R.id.mItemEdit, position);
        holder.setOnClickListener(R.id.mItemEdit, listener);
        holder.setTag(R.id.view, position);
        holder.setOnClickListener(R.id.view, listener);
        holder.setTag(R.id.btnDefaultAddress, position);
        holder.setOnClickListener(R.id.btnDefaultAddress, listener);
        holder.setTag(R.id.mItemDel, position);
        holder.setOnClickListener(R.id.mItemDel, listener);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag set in onBindViewHolder.
            int pos = (int) v.getTag();
            WebLocationPO bean = mData.get(pos);
            switch (v.getId()) {
                case R.id.mItemEdit:
                    SettingAddressAct.comeHere(mContext, "edit", bean);
                    break;
                case R.id.btnDefaultAddress:
                case R.id.mItemDel:
                    // Requires setOutsideClick to have been called; the activity decides what
                    // default and delete do.
                    outsideClick.click(v, pos);
                    break;
                case R.id.view:
                    // The context is later cast to Activity, so the adapter must be built with
                    // one; the result only reaches a caller that started this screen for a result.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("webLocation", bean);
                    Intent i = new Intent();
                    i.putExtras(bundle);
                    ((Activity) mContext).setResult(Activity.RESULT_OK, i);
                    // When the myadstyle preference holds any text, the chosen address is also
                    // written to shared preferences under fixed keys before the screen closes.
                    if (!TextUtils.isEmpty(SpUtils.getSpString(mContext,"myadstyle"))){
                        SpUtils.writeSp(mContext, "ad_name", bean.getCompleteAddress());
                        SpUtils.writeSp(mContext, "true_name", bean.getContactName());
                        SpUtils.writeSp(mContext, "ad_phone", bean.getContactNumber());
                        SpUtils.writeSp(mContext, "ad_id", bean.getId());
                    }
                    ((Activity) mContext).finish();
                    break;
            }
        }
    };

    /**
     * Callback for actions the adapter leaves to its host, given the tapped view and its row
     * position.
     */
    public interface OutsideClick {
        public void click(View v, int pos);
    }

}
