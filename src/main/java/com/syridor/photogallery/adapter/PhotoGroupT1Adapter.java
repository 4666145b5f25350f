/*
 * Shows a list of photo groups in a RecyclerView, where each entry is either a take-photo cell or
 * a group cell with a folder name, a photo count and a cover thumbnail. Callers pass the list with
 * setData and a listener with setOnCellClick. Each entry's getType picks the view type;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only group cells.
 * Clicks reach the listener through onTakePhotoClick or onGroupClick, and both handlers read
 * mOnCellClick at click time, so the listener can be set before or after cells exist.
 */
package com.syridor.photogallery.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syridor.cl.util.CLDeviceUtil;
import com.syridor.photogallery.pojo.PhotoGroupPO;
import com.syridor.photogallery.pojo.PhotoPO;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.xgkp.android.R;

import java.io.File;
import java.util.List;

public class PhotoGroupT1Adapter extends RecyclerView.Adapter {

    public static final String TAG = "PhotoGroupT1Adapter";

    private Context mContext;
    private LayoutInflater mLayerInflater;
    /**
     * Kept by reference from setData; a null list yields zero rows through getItemCount, and
     * setData must be called again after the list changes so the RecyclerView redraws.
     */
    private List<PhotoGroupPO> mData;

    private OnCellClick mOnCellClick;

    public PhotoGroupT1Adapter(Context context) {
        mContext = context;
        mLayerInflater = LayoutInflater.from(context);
    }

    public void setData(List<PhotoGroupPO> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result = null;
        View view;
        if (viewType == PhotoGroupPO.TYPE_TAKE_PIC) {
            view = mLayerInflater.inflate(R.layout.cell_take_photo, parent, false);
            PhotoGroupT1Cell cell = new PhotoGroupT1Cell(view);
            // The take-photo cell carries no data, so its click handler is attached once here at
            // creation and is never rebound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCellClick != null) {
                        mOnCellClick.onTakePhotoClick(v);
                    }
                }
            });
            result = cell;
        } else if (viewType == PhotoGroupPO.TYPE_GROUP) {
            view = mLayerInflater.inflate(R.layout.cell_gallery_group, parent, false);
            PhotoGroupT2Cell cell = new PhotoGroupT2Cell(view);
            result = cell;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Take-photo cells need no binding, so only group cells are filled from the list.
        if (holder.getItemViewType() == PhotoGroupPO.TYPE_GROUP) {
            PhotoGroupT2Cell cell = (PhotoGroupT2Cell)holder;
            PhotoGroupPO po = mData.get(position);
            cell.setupData(po);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from each entry, so take-photo and group entries can be mixed in any
        // order in the list.
        PhotoGroupPO po = mData.get(position);
        return po.getType();
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setOnCellClick(OnCellClick onCellClick) {
        mOnCellClick = onCellClick;
    }

    public interface OnCellClick {
        void onTakePhotoClick(View view);
        void onGroupClick(View view, PhotoGroupPO photoGroupPO);
    }

    public class PhotoGroupT1Cell extends RecyclerView.ViewHolder {

        public PhotoGroupT1Cell(View itemView) {
            super(itemView);

        }
    }

    /**
     * A non-static inner class, so it can reach the adapter's mContext and mOnCellClick directly.
     */
    public class PhotoGroupT2Cell extends RecyclerView.ViewHolder {

        public PhotoGroupPO mPhotoGroupPO;
        public SimpleDraweeView mCLBitmapView;
        public TextView mTxtGroupName;
        public TextView mTxtCount;

        public PhotoGroupT2Cell(View itemView) {
            super(itemView);
            mCLBitmapView = (SimpleDraweeView)itemView.findViewById(R.id.cell_gallery_group_mCLBitmapView);
            mTxtGroupName = (TextView)itemView.findViewById(R.id.cell_gallery_group_mTxtGroupName);
            mTxtCount = (TextView)itemView.findViewById(R.id.cell_gallery_group_mTxtCount);

            // Attached once per holder; because it reads mPhotoGroupPO when clicked, a recycled
            // holder reports whichever group was bound to it last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCellClick != null && mPhotoGroupPO != null) {
                        mOnCellClick.onGroupClick(v, mPhotoGroupPO);
                    }
                }
            });
        }

        public void setupData(PhotoGroupPO photoGroupPO) {
            mPhotoGroupPO = photoGroupPO;
            File file = photoGroupPO.getFilePath();
            // The group name is the last part of the group's file path, e.g. a group at
            // /sdcard/DCIM/Camera shows Camera.
            mTxtGroupName.setText(file.getName());

            List<PhotoPO> photoPOList = photoGroupPO.getPhotoPOList();
            if (photoPOList != null && photoPOList.size() > 0) {
                // The count is the list size followed by a fixed suffix character, e.g. a group of
                // 12 photos shows 12 and then that character.
                mTxtCount.setText(photoPOList.size() + "\u5f20");
                // The first photo in the group serves as the cover thumbnail.
                PhotoPO po = photoPOList.get(0);
                Uri uri = Uri.fromFile(new File(po.getFilePath()));
                int size = CLDeviceUtil.dip2px(mContext, 150);
                // ResizeOptions make Fresco decode the cover at about size by size pixels instead
                // of full resolution, keeping memory low across many cells.
                ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(size, size))
                        .build();
                // Passing the old controller lets Fresco reuse it when a recycled holder is
                // rebound, instead of starting from a fresh one.
                PipelineDraweeController controller = (PipelineDraweeController) Fresco
                        .newDraweeControllerBuilder()
                        .setOldController(mCLBitmapView.getController())
                        .setImageRequest(request)
                        .build();
                mCLBitmapView.setController(controller);
            }
        }
    }

}
