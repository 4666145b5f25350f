package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.Home3Data;
import net.selrozo.b2b2c.android.common.SystemHelper;

/**
 * The home page's picture-grid floor (home3): a cell per picture.
 */
public class HomeActivityMyGridViewListAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty so getCount works before setHome3Datas is called.
     */
    private ArrayList<Home3Data> home3Datas = new ArrayList<Home3Data>();

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    public HomeActivityMyGridViewListAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Does not redraw; the host calls notifyDataSetChanged. A null list makes getCount throw.
     */
    public void setHome3Datas(ArrayList<Home3Data> home3Datas) {
        this.home3Datas = home3Datas;
    }

    @Override
    public int getCount() {
        return home3Datas.size();
    }

    @Override
    public Object getItem(int position) {
        return home3Datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_home3_grid, viewGroup, false);
        }
        // Casts the row itself, so item_home3_grid's root must be an ImageView. A recycled cell
        // just gets the new picture.
        imageLoader.displayImage(home3Datas.get(position).getImage(), (ImageView) view, options);
        return view;
    }
}
