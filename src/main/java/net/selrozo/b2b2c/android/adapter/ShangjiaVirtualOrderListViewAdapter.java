package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.xgkp.android.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.VirtualList;
import net.selrozo.b2b2c.android.common.AnimateFirstDisplayListener;
import net.selrozo.b2b2c.android.common.SystemHelper;

/**
 * The store's virtual-goods orders: number, state, the goods and the amount.
 */
public class ShangjiaVirtualOrderListViewAdapter extends BaseAdapter {

    /**
     * One loader instance is shared across the app, so its memory and disk caches serve every
     * list.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private final Context context;
    private ArrayList<VirtualList> virtualLists;

    public ShangjiaVirtualOrderListViewAdapter(Context context) {
        this.context = context;
    }

    public void setVirtualLists(ArrayList<VirtualList> virtualLists) {
        this.virtualLists = virtualLists;
    }

    @Override
    public int getCount() {
        // A missing list counts as empty, so the adapter can be attached before the orders arrive.
        return virtualLists == null ? 0 : virtualLists.size();
    }

    @Override
    public Object getItem(int position) {
        return virtualLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused; a fresh one is inflated only when none is passed in.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shangjia_virtual_order, null);
        }
        // Every field below is set on each call, so a reused row keeps no text or picture from its
        // last order.
        VirtualList order = virtualLists.get(position);
        ((TextView) convertView.findViewById(R.id.order_sn)).setText("订单号: " + order.getOrder_sn() + "  " + order.getBuyer_name());
        ((TextView) convertView.findViewById(R.id.order_state)).setText(order.getState_desc());
        // The picture loads asynchronously; the shared listener fades it in only the first time
        // that address is shown.
        imageLoader.displayImage(order.getGoods_image_url(), (ImageView) convertView.findViewById(R.id.goods_image), options, animateFirstListener);
        ((TextView) convertView.findViewById(R.id.goods_name)).setText(order.getGoods_name());
        ((TextView) convertView.findViewById(R.id.goods_price_num)).setText("￥" + order.getGoods_price() + "  ×" + order.getGoods_num());
        ((TextView) convertView.findViewById(R.id.order_amount)).setText("合计: ￥" + order.getOrder_amount());
        return convertView;
    }
}
