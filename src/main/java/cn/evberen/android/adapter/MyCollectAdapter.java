/*
 * Binds a list of collected goods to list rows. Each row shows the goods image, name, distance,
 * sold count, store name and current price, with a struck-through list price under it; a check box
 * appears only in edit mode. Each row's check state is read from a map keyed by position that the
 * owner can swap in through setMap_NumberSelected, and user toggles go back to the owner through
 * OnCheck, so the owner keeps the selection and the adapter only shows it. The setters do not
 * refresh the list themselves, so the owner calls notifyDataSetChanged after them.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.bean.MyCollectBean;
import cn.evberen.android.util.CommonUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;

import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.common.SystemHelper;

public class MyCollectAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private List<MyCollectBean> mData;
    private Context mContext;
    private OnCheck onCheck;
    private boolean isEdit;
    /**
     * One shared loader singleton and one set of display options serve every row's goods image.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    /**
     * Row position to checked flag; while it is empty every check box is drawn unchecked.
     */
    private HashMap<Integer, Boolean> map_NumberSelected;

    /**
     * Starts with an empty selection map, so all rows begin unchecked until the owner supplies its
     * own map.
     */
    public MyCollectAdapter(Context context, List<MyCollectBean> data, boolean edit) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        mData = data;
        isEdit = edit;
        map_NumberSelected = new HashMap<>();
    }


    public void setData(List<MyCollectBean> data) {
        mData = data;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setOnCheck(OnCheck onCheck) {
        this.onCheck = onCheck;
    }

    /**
     * Keeps the caller's map reference, so later changes the caller makes to that map show on the
     * next redraw.
     */
    public void setMap_NumberSelected(HashMap<Integer, Boolean> map_NumberSelected) {
        this.map_NumberSelected = map_NumberSelected;
    }

    @Override
    public int getCount() {
        // mData must be non-null; rows are addressed only by position, since getItem and getItemId
        // return no real data.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_my_collect, null);

            holder.mItemGoodsAvatar = (ImageView) convertView.findViewById(R.id.mItemGoodsAvatar);
            holder.mItemGoodsFree = (ImageView) convertView.findViewById(R.id.mItemGoodsFree);
            holder.mItemGoodsReduce = (ImageView) convertView.findViewById(R.id.mItemGoodsReduce);
            holder.mItemGoodsFirst = (ImageView) convertView.findViewById(R.id.mItemGoodsFirst);
            holder.mItemGoodsDiscount = (ImageView) convertView.findViewById(R.id.mItemGoodsDiscount);
            holder.mItemGoodsName = (TextView) convertView.findViewById(R.id.mItemGoodsName);
            holder.mItemGoodsMarkerPrice = (TextView) convertView.findViewById(R.id.mItemGoodsMarkerPrice);
            holder.mItemGoodsLocation = (TextView) convertView.findViewById(R.id.mItemGoodsLocation);
            holder.mItemGoodsSold = (TextView) convertView.findViewById(R.id.mItemGoodsSold);
            holder.mItemGoodsStoreName = (TextView) convertView.findViewById(R.id.mItemGoodsStoreName);
            holder.mItemGoodsPrice = (TextView) convertView.findViewById(R.id.mItemGoodsPrice);
            holder.mItemCheck = (CheckBox) convertView.findViewById(R.id.mItemCheck);
            // The holder is stored as the view's tag so a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyCollectBean bean = mData.get(position);
        // The image loads asynchronously from the bean's image address into the avatar view, using
        // the shared options.
        imageLoader.displayImage(mData.get(position).getGoods_image(), holder.mItemGoodsAvatar, options);
        holder.mItemGoodsName.setText(bean.getGoods_name());
        holder.mItemGoodsLocation.setText(bean.getDistance());
        holder.mItemGoodsSold.setText("已售:" + bean.getGoods_salenum());
        holder.mItemGoodsStoreName.setText(bean.getStore_name());
        holder.mItemGoodsPrice.setText("¥" + CommonUtil.ReserveDecimal(bean.getNewDiscountPrice()));
        holder.mItemGoodsMarkerPrice.setText("¥" + CommonUtil.ReserveDecimal(bean.getNewGoodsPrice()));
        // setFlags replaces the paint's flags with strike-through alone rather than adding it to
        // the existing flags.
        holder.mItemGoodsMarkerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // A positive discount price such as 12.5 shows the struck-through list price; zero or a
        // negative value hides it.
        if (bean.getNewDiscountPrice() > 0) {
            holder.mItemGoodsMarkerPrice.setVisibility(View.VISIBLE);
        } else {
            holder.mItemGoodsMarkerPrice.setVisibility(View.GONE);
        }

        // Only visibility depends on edit mode; the check state below is still set while the box
        // is hidden.
        if (isEdit) {
            holder.mItemCheck.setVisibility(View.VISIBLE);
        } else {
            holder.mItemCheck.setVisibility(View.GONE);
        }

        // An empty map clears the check box, so a recycled row does not keep a previous row's
        // check state.
        holder.mItemCheck.setOnCheckedChangeListener(null);
        // When the map has entries, this position's value is unboxed into setChecked, so the map
        // is expected to hold an entry for every position drawn.
        if (map_NumberSelected.size() != 0) {
            holder.mItemCheck.setChecked(map_NumberSelected.get(position));
        } else {
            holder.mItemCheck.setChecked(false);
        }

        // Attached after setChecked so the state set above does not fire onCheck; the owner must
        // call setOnCheck before any user toggle, and the captured final position names the row.
        holder.mItemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheck.onCheck(position, isChecked);
            }
        });

        return convertView;
    }

    /**
     * Child views of one inflated row, looked up once and reused while the view is recycled.
     */
    class ViewHolder {
        ImageView mItemGoodsAvatar;
        ImageView mItemGoodsFree;
        ImageView mItemGoodsReduce;
        ImageView mItemGoodsFirst;
        ImageView mItemGoodsDiscount;
        TextView mItemGoodsName;
        TextView mItemGoodsMarkerPrice;
        TextView mItemGoodsLocation;
        TextView mItemGoodsSold;
        TextView mItemGoodsStoreName;
        TextView mItemGoodsPrice;
        CheckBox mItemCheck;
    }

    /**
     * Called with the row position and new state whenever the user toggles a box; the owner
     * updates its selection map from it.
     */
    public interface OnCheck {
        void onCheck(int position, boolean isCheck);
    }
}
