package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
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

import net.selrozo.b2b2c.android.bean.HomeGoodsList;
import net.selrozo.b2b2c.android.common.SystemHelper;

/**
 * The home page's goods floor: a cell per goods with its picture, name and price.
 */
public class HomeGoodsMyGridViewListAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty so the grid can be bound before setHomeGoodsList is called.
     */
    private ArrayList<HomeGoodsList> homeGoodsList = new ArrayList<HomeGoodsList>();

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    public HomeGoodsMyGridViewListAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Does not redraw; the host calls notifyDataSetChanged. A null list makes getCount throw.
     */
    public void setHomeGoodsList(ArrayList<HomeGoodsList> homeGoodsList) {
        this.homeGoodsList = homeGoodsList;
    }

    @Override
    public int getCount() {
        return homeGoodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return homeGoodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_home_goods_grid, viewGroup, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.home_goods_image);
            holder.name = (TextView) view.findViewById(R.id.home_goods_name);
            holder.price = (TextView) view.findViewById(R.id.home_goods_price);
            // The holder rides on the view's tag, so a recycled cell skips the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HomeGoodsList goods = homeGoodsList.get(position);
        holder.name.setText(goods.getGoods_name());
        holder.price.setText("¥" + goods.getGoods_promotion_price());
        imageLoader.displayImage(goods.getGoods_image(), holder.image, options);
        return view;
    }

    /**
     * Views of one cell, found once when it is inflated.
     */
    class ViewHolder {
        ImageView image;
        TextView name;
        TextView price;
    }
}
