/*
 * Binds TejiaBean items to item_tejia rows and shows each row's name, distance, sales count,
 * store, image, discount label and a discounted price worked out from the goods price and the
 * discount. The mode set by setFlag decides which controls a row shows and what a choice in the
 * discount popup does. In mode 0 the popup never opens. In mode 1 a chosen discount goes to
 * OnClick.onUpdate, and in mode 2 it is written into the bean and reflected on the row. Every row
 * handler calls the OnClick listener directly, so setOnClick must be called before the user can
 * tap a row.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.evberen.android.bean.TejiaBean;
import cn.evberen.android.util.PopupWindowHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.SystemHelper;

public class TejiaAdapter extends BaseAdapter {

    private List<TejiaBean> mData;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();
    private int screenWidth;
    /**
     * Scratch values shared by all rows: each bind and each popup choice overwrites them, so they
     * only hold the figures of the most recent row handled.
     */
    private double dis;
    private double price;
    /**
     * Holds the popup most recently opened from any row; the item-click handler dismisses through
     * this field.
     */
    private PopupWindowHelper popupWindowHelper;
    private int flag = 0;
    private boolean isEdit;
    private OnClick onClick;
    /**
     * Row events for the caller: onCheck reports the checkbox state with the row's discount,
     * onUpdate carries a mode 1 discount choice, and onDelete carries a delete tap.
     */
    public interface OnClick{
        void onCheck(boolean isFlag, int position, double discount);
        void onUpdate(int position, double discount);
        void onDelete(int position);
    }
    /**
     * The width argument is kept as the screen width; the discount popup list is sized to half of
     * it.
     */
    public TejiaAdapter(Context context, List<TejiaBean> list,int width){
        this.mContext = context;
        this.mData = list;
        mLayoutInflater = LayoutInflater.from(context);
        this.isEdit = isEdit;
        this.screenWidth = width;

    }

    /**
     * Only swaps the list reference; the list redraws once the caller calls notifyDataSetChanged.
     */
    public void setData(List<TejiaBean> mData) {
        this.mData = mData;
    }

    /**
     * Read on each bind and on each popup choice, so a change shows after the rows are bound
     * again; values other than 0, 1 and 2 leave the three controls as the recycled view had them.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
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
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_tejia,null);
            holder.mItemPhoto = (ImageView) convertView.findViewById(R.id.mItemPhoto);
            holder.mItemDelete = (ImageView) convertView.findViewById(R.id.mItemDelete);
            holder.mItemDiscountDown = (ImageView) convertView.findViewById(R.id.mItemDiscountDown);
            holder.mItemCheck = (CheckBox) convertView.findViewById(R.id.mItemCheck);
            holder.mItemGoodsName = (TextView) convertView.findViewById(R.id.mItemGoodsName);
            holder.mItemGoodsPrice = (TextView) convertView.findViewById(R.id.mItemGoodsPrice);
            holder.mItemGoodsMarkerPrice = (TextView) convertView.findViewById(R.id.mItemGoodsMarkerPrice);
            holder.mItemGoodsLocation = (TextView) convertView.findViewById(R.id.mItemGoodsLocation);
            holder.mItemGoodsSold = (TextView) convertView.findViewById(R.id.mItemGoodsSold);
            holder.mItemGoodsStoreName = (TextView) convertView.findViewById(R.id.mItemGoodsStoreName);
            holder.mItemDiscount = (TextView) convertView.findViewById(R.id.mItemDiscount);
            holder.mDiscountRelativeLayout = (AutoRelativeLayout) convertView.findViewById(R.id.mDiscountRelativeLayout);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();


        }
        if (flag == 0){
            holder.mItemCheck.setVisibility(View.GONE);
            holder.mItemDelete.setVisibility(View.GONE);
            holder.mItemDiscountDown.setVisibility(View.GONE);
        }else if (flag == 1){
            holder.mItemCheck.setVisibility(View.GONE);
            holder.mItemDelete.setVisibility(View.VISIBLE);
            holder.mItemDiscountDown.setVisibility(View.VISIBLE);
        }else if(flag == 2){
            holder.mItemCheck.setVisibility(View.VISIBLE);
            holder.mItemDelete.setVisibility(View.GONE);
            holder.mItemDiscountDown.setVisibility(View.VISIBLE);
        }
        holder.mItemGoodsName.setText(mData.get(position).getGoods_name());
        holder.mItemGoodsLocation.setText(mData.get(position).getDistance()+"");//距离
        holder.mItemGoodsSold.setText("已售:"+mData.get(position).getGoods_salenum());//销售数
        holder.mItemGoodsStoreName.setText(mData.get(position).getStore_name());
        // The previous row's check listener is detached before unchecking, so this reset is not
        // reported to the caller.
        holder.mItemCheck.setOnCheckedChangeListener(null);
        try {
            holder.mItemCheck.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageLoader.displayImage(mData.get(position).getGoods_image(),holder.mItemPhoto,options);
        // A stored discount of 0 is shown as 5.0. For example, a goods price of 80 with discount 0
        // gives dis 5.0, so the label reads "5.0折" and the price is 80*5.0/10 = 40.0.
        if (mData.get(position).getPrice_discount() == 0){
            dis= 5.0;
        }else {
            dis = mData.get(position).getPrice_discount();
        }
        holder.mItemDiscount.setText(dis+"折");
        // Price times discount over ten, rounded half-up to two places: a price of 12.5 at
        // discount 3 gives 3.75.
        BigDecimal b  = new BigDecimal(mData.get(position).getGoods_price()*dis/10);
        price = b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.mItemGoodsPrice.setText("￥"+price);
        holder.mItemGoodsMarkerPrice.setText("￥"+mData.get(position).getGoods_price());
        holder.mItemGoodsMarkerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // Same object as holder, captured by the listeners below so each handler acts on this
        // row's views.
        final ViewHolder finalHolder = holder;
        holder.mDiscountRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inflates a fresh popup with the same five discount labels.
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_discount, null);
                popupWindowHelper = new PopupWindowHelper(contentView);
                ListView listView = (ListView) contentView.findViewById(R.id.mLayoutListView);
                listView.getLayoutParams().width= screenWidth/2;
                DisplayMetrics dm = new DisplayMetrics();
                final List<String> list = new ArrayList<String>();
                list.add("5折");
                list.add("4折");
                list.add("3折");
                list.add("2折");
                list.add("1折");
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, R.layout.item_discount,list);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                        // The first character of the chosen label is parsed as the discount, so
                        // "3折" gives 3.0.
                        double discount = Double.parseDouble(list.get(position1).substring(0,1));
                        popupWindowHelper.dismiss();
                        // In mode 1 the change goes to the listener; in mode 2 it is kept in
                        // mData and shown on this row's labels.
                        if (flag == 1){
                            onClick.onUpdate(position,discount);
                        }else if (flag == 2) {
                            // Writing into the bean makes the next bind of this row show the new
                            // discount instead of falling back to 5.0.
                            mData.get(position).setPrice_discount(discount);
                            // A checked row is reported again so the selection carries the new discount.
                            if (finalHolder.mItemCheck.isChecked()) {
                                onClick.onCheck(false, position, discount);
                                onClick.onCheck(true, position, discount);
                            }
                            finalHolder.mItemDiscount.setText(list.get(position1));
                            // Repeats the bind-time price rule with the new discount: a price of
                            // 12.5 with "3折" gives 3.75.
                            BigDecimal b = new BigDecimal(mData.get(position).getGoods_price() * Double.parseDouble(list.get(position1).substring(0,1)) / 10);
                            price = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            finalHolder.mItemGoodsPrice.setText("￥" + price);
                        }
                    }
                });
                // In mode 0 the popup and its list are still built, but they are not shown.
                if (flag == 1 || flag == 2) {
                    popupWindowHelper.showAsPopUp(finalHolder.mDiscountRelativeLayout, 0, 250);
                }
            }
        });
        holder.mItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onDelete(position);
            }
        });
        holder.mItemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the discount back as the first character of the label, so "3.0折" and "3折"
                // both send 3, and 7.5 would be sent as 7.
                onClick.onCheck(isChecked,position, Integer.parseInt(finalHolder.mItemDiscount.getText().toString().substring(0,1)));
            }
        });
        return convertView;
    }
    /**
     * Caches one row's child views so recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        ImageView mItemPhoto;
        ImageView mItemDelete;
        ImageView mItemDiscountDown;
        CheckBox mItemCheck;
        TextView mItemGoodsName;
        TextView mItemGoodsPrice;
        TextView mItemGoodsMarkerPrice;
        TextView mItemGoodsLocation;
        TextView mItemGoodsSold;
        TextView mItemGoodsStoreName;
        TextView mItemDiscount;
        AutoRelativeLayout mDiscountRelativeLayout;
    }
}
