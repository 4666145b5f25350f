package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.bean.SelrozoStore;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.common.SystemHelper;

/**
 * 我关注的店铺：头像、店名、粉丝数，每行一个“取消关注”按钮（回调给出行号）。
 */
public class SearchLiveAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private List<SelrozoStore> mData;
    /**
     * May be null. Taps are then ignored.
     */
    private onListViewListener listener;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    /**
     * The int passed as isFocus is the row position of the tapped button.
     */
    public interface onListViewListener {
        void onItemClick(int isFocus);
    }

    public SearchLiveAdapter(Context context, List<SelrozoStore> data) {
        mLayoutInflater = LayoutInflater.from(context);
        mData = data;
    }

    /**
     * Does not refresh; the caller calls notifyDataSetChanged. The list must not be null.
     */
    public void setData(List<SelrozoStore> data) {
        mData = data;
    }

    public void setOnListViewListener(onListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the root layout params of item_search_live are not
            // applied.
            convertView = mLayoutInflater.inflate(R.layout.item_search_live, null);
            holder.mItemStoreAvatar = (ImageView) convertView.findViewById(R.id.mItemStoreAvatar);
            holder.mItemStoreName = (TextView) convertView.findViewById(R.id.mItemStoreName);
            holder.mItemStoreFans = (TextView) convertView.findViewById(R.id.mItemStoreFans);
            holder.mItemFocus = (TextView) convertView.findViewById(R.id.mItemFocus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelrozoStore store = mData.get(position);
        imageLoader.displayImage(store.getStore_avatar(), holder.mItemStoreAvatar, options);
        holder.mItemStoreName.setText(store.getStore_name());
        holder.mItemStoreFans.setText("粉丝:" + store.getFansNum());
        // Rebound on each call so a recycled row reports its current position.
        holder.mItemFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView mItemStoreAvatar;
        TextView mItemStoreName;
        TextView mItemStoreFans;
        TextView mItemFocus;
    }
}
