/*
 * Shows store entries as rows holding an image resource and a name, reusing each row's child views
 * through a holder stored in the view's tag.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.bean.MyStoreBean;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class MyStoreAdapter extends BaseAdapter {
    private List<MyStoreBean>  mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public MyStoreAdapter(Context context, List<MyStoreBean> data){
        this.mContext=context;
        setData(data);
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    /**
     * An empty input is swapped for a fresh ArrayList, and a non-empty list is kept by reference;
     * data must be non-null because size() is called on it.
     */
    public void setData(List<MyStoreBean> data){
        mData=data.size()==0?new ArrayList<MyStoreBean>():data;
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean at the position, while every item id is 0.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder=new ViewHolder();
            // Inflating against the parent without attaching applies the parent's layout params
            // and leaves attaching to the list itself.
            convertView=mLayoutInflater.inflate(R.layout.item_my_store,parent,false);
            holder.mItemAvatar= (ImageView) convertView.findViewById(R.id.mItemAvatar);
            holder.mItemName= (TextView) convertView.findViewById(R.id.mItemName);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // getImage supplies a drawable resource id, so the image is set synchronously rather than
        // loaded.
        holder.mItemAvatar.setImageResource(mData.get(position).getImage());
        holder.mItemName.setText(mData.get(position).getName());
        return convertView;
    }

    class ViewHolder{
        ImageView mItemAvatar;
        TextView mItemName;
    }
}
