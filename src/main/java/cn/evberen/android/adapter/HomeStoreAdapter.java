package cn.evberen.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.evberen.android.bean.Store_HomeData;

import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.common.ShopHelper;

/**
 * The stores of a label or goods class in the old home lists: each row the store card (name,
 * avatar, distance, sales, goods count, its goods); a tap on the card opens the store.
 */
public class HomeStoreAdapter extends BaseAdapter {
    private Activity mContext;
    private List<Store_HomeData> list;

    public HomeStoreAdapter(Activity mContext, List<Store_HomeData> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeStoreViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_list_adapter, parent, false);
            // The holder is made once per inflated row and kept in its tag; reused rows take it
            // back from there.
            holder = new HomeStoreViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            holder = (HomeStoreViewHolder) convertView.getTag();
        }
        final Store_HomeData store = list.get(position);
        holder.setData(store);
        holder.name.setText(store.getStore_name());
        holder.distance.setText(store.getDistance());
        holder.sales_num.setText("月销 " + store.getStore_sales());
        holder.goodnums.setText(" | 商品: " + store.getGoodsNum());
        ((HomeStoreGoodsAdapter) holder.familiarRecyclerView.getAdapter()).RefreshData(store.getCommendGood());
        // Set again on each bind, so a reused row opens the store it now shows.
        holder.l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopHelper.toStorePage(mContext, store.getStore_id());
            }
        });
        return convertView;
    }
}
