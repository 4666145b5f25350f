package cn.evberen.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evberen.android.util.DisplayUtil;
import cn.evberen.android.util.ImageLoaderUtil;

import java.util.List;

/**
 * Grid of the pictures of one goods evaluation (the image URLs of its comma-separated image field).
 */
public class EvalueImgAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Must not be null: getCount reads its size.
     */
    private List<String> list;

    public EvalueImgAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled cells are the ImageViews made below, so the cast holds.
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each picture fills its column's width at a fixed 80 dp height, cropped to fill.
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPix(mContext, 80)));
        }
        ImageLoaderUtil.setImgNoCircle(imageView, list.get(i));
        return imageView;
    }
}
