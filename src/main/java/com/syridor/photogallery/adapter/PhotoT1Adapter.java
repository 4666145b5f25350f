/*
 * Shows the photos of one group as a grid of thumbnails, each able to carry a selection mark.
 * Callers set the photos with setData, switch multi-selection with setRequestMultiFiles and pass
 * the chosen photos' URI strings with setSelectData. Each setter triggers a full rebind, and
 * setupData reads the two selection fields to decide the mark. A click hands the cell and its
 * photo to the listener, which decides what choosing a photo means.
 */
package com.syridor.photogallery.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syridor.cl.util.CLDeviceUtil;
import com.syridor.photogallery.pojo.PhotoPO;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.xgkp.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoT1Adapter extends RecyclerView.Adapter {

    public static final String TAG = "PhotoT1Adapter";

    private Context mContext;
    private LayoutInflater mLayerInflater;
    private List<PhotoPO> mData;

    /**
     * When false, cells show no selection mark at all.
     */
    private boolean mRequestMultiFiles;
    /**
     * Holds URI strings, matched against each photo's getUri().toString(); null means no photo
     * shows as selected.
     */
    private ArrayList<String> mSelectData;

    private OnCellClick mOnCellClick;

    public PhotoT1Adapter(Context context) {
        mContext = context;
        mLayerInflater = LayoutInflater.from(context);
    }

    public void setData(List<PhotoPO> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayerInflater.inflate(R.layout.cell_gallery_photo, parent, false);
        PhotoT1Cell cell = new PhotoT1Cell(view);
        return cell;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoT1Cell cell = (PhotoT1Cell)holder;
        PhotoPO po = mData.get(position);
        cell.setupData(po);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setOnCellClick(OnCellClick onCellClick) {
        mOnCellClick = onCellClick;
    }

    public void setRequestMultiFiles(boolean requestMultiFiles) {
        mRequestMultiFiles = requestMultiFiles;
        notifyDataSetChanged();
    }

    public void setSelectData(ArrayList<String> selectData) {
        mSelectData = selectData;
        notifyDataSetChanged();
    }

    public interface OnCellClick {
        void onPhotoChoose(PhotoT1Cell photoT1Cell,PhotoPO photoPO);
    }

    public class PhotoT1Cell extends RecyclerView.ViewHolder {

        public PhotoPO mPhotoPO;
        public SimpleDraweeView mCLBitmapView;
        public ImageView mImgSelect;

        public PhotoT1Cell(View itemView) {
            super(itemView);
            mCLBitmapView = (SimpleDraweeView)itemView.findViewById(R.id.cell_gallery_photo_mCLBitmapView);
            mImgSelect = (ImageView)itemView.findViewById(R.id.cell_gallery_photo_mImgSelect);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCellClick != null && mPhotoPO != null) {
                        // Passes the holder as well as the photo, giving the listener access to
                        // that cell's views such as mImgSelect.
                        mOnCellClick.onPhotoChoose(PhotoT1Cell.this,mPhotoPO);
                    }
                }
            });
        }

        public void setupData(PhotoPO photoGroupPO) {
            mPhotoPO = photoGroupPO;
            // In single-choice mode GONE removes the mark from layout; in multi-choice mode the
            // branch below overrides this, so unselected cells use INVISIBLE and keep the mark's
            // space.
            mImgSelect.setVisibility(mRequestMultiFiles ? View.VISIBLE : View.GONE);

            if (mRequestMultiFiles) {
                // A photo counts as selected when its URI string is in mSelectData, e.g. with that
                // string present the mark is VISIBLE, otherwise INVISIBLE.
                if ( mSelectData != null && mSelectData.contains(mPhotoPO.getUri().toString())) {
                    mImgSelect.setVisibility(View.VISIBLE);
                } else {
                    mImgSelect.setVisibility(View.INVISIBLE);
                }
            }

            PhotoPO po = photoGroupPO;
            // The thumbnail loads from the file path, while the selection check above is keyed by
            // getUri(); the two values are read separately from the photo.
            Uri uri = Uri.fromFile(new File(po.getFilePath()));
            // Thumbnails are requested at the dip2px result for 100, smaller than the 150 used for
            // group covers, and ResizeOptions make Fresco decode at that size.
            int size = CLDeviceUtil.dip2px(mContext, 100);
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(size, size))
                    .build();
            // Reusing the old controller lets Fresco avoid a fresh controller when a recycled cell
            // is rebound.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco
                    .newDraweeControllerBuilder()
                    .setOldController(mCLBitmapView.getController())
                    .setImageRequest(request)
                    .build();
            mCLBitmapView.setController(controller);
        }
    }

}
