/*
 * Binds a list of goods items to the cells of a grid and shows at most six of them. Each cell is
 * inflated once, and its views are cached in a holder stored as the cell's tag. Recycled cells are
 * only rebound: the name is shown or hidden, the original price is struck through, the promotion
 * price is drawn in red, and the image is loaded by the shared image loader.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.XiaoGuiData;
import net.selrozo.b2b2c.android.common.SystemHelper;

/**
 * home否子页面 适配器
 */
public class HomeActivityXiaoguiAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Assigned by reference in the constructor, so later changes to the caller's list show here
     * once the grid refreshes.
     */
    private ArrayList<XiaoGuiData.Item> mData;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    public HomeActivityXiaoguiAdapter(Context context, ArrayList<XiaoGuiData.Item> data) {
        super();

        this.mContext = context;
        this.mData = data;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    // Shows at most six items
    @Override
    public int getCount() {
        // For example, 9 items give 6 cells, 4 items give 4 cells and an empty list gives 0.
        return mData.size() <= 6 ? mData.size() : 6;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed through the adapter, so callers must read them from their own
        // list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are looked up only for a newly inflated cell; a recycled cell reuses the holder
        // kept in its tag.
        if (view == null) {
            holder = new ViewHolder();

            view = mLayoutInflater.inflate(R.layout.gridview_xiaogui_item, null);
            holder.title = (TextView) view.findViewById(R.id.mGVName);
            holder.photo = (TextView) view.findViewById(R.id.mPhoto);
            holder.goodsPrice = (TextView) view.findViewById(R.id.mGVGoodsPrice);
            holder.price = (TextView) view.findViewById(R.id.mGVPromotionPrice);
            holder.image = (ImageView) view.findViewById(R.id.mGVImageView);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        XiaoGuiData.Item item = mData.get(position);
        if (item.getGoods_name() != null && !"".equals(item.getGoods_name())) {
            // Visibility is reset here because a recycled cell may have been hidden for an earlier
            // item with no name.
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(item.getGoods_name());
        } else {
            holder.title.setVisibility(View.GONE);
        }
        holder.goodsPrice.setText("¥" + item.getGoods_price());
        // setFlags replaces all the paint's flags with strike-through alone.
        holder.goodsPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.price.setText(item.getGoods_promotion_price());
        holder.price.setTextColor(Color.parseColor("#ff0000"));
        holder.photo.setTextSize(10);
        // Rebinding the holder's image view here also replaces any image request left over from
        // the recycled cell.
        imageLoader.displayImage(item.getGoods_image(), holder.image, options);
        return view;
    }

    class ViewHolder {
        TextView title;
        ImageView image;
        TextView photo;
        TextView price;
        TextView goodsPrice;
    }
}
