package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.xgkp.android.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.OnsellGoodsInfo;
import net.selrozo.b2b2c.android.common.AnimateFirstDisplayListener;
import net.selrozo.b2b2c.android.common.SystemHelper;

/**
 * Rows of the store's goods in the warehouse (off sale): tick, picture, name, price, stock
 * and time; 编辑, 上架 and 删除 go to the host through InventoryListeningListener with the row's position.
 */
public class InventoryGoodsAdapter extends BaseAdapter {

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private final Context context;
    private final InventoryListeningListener listener;
    private ArrayList<OnsellGoodsInfo> infos;

    public InventoryGoodsAdapter(Context context, InventoryListeningListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does not redraw; the host calls notifyDataSetChanged.
     */
    public void setInfos(ArrayList<OnsellGoodsInfo> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Shares OnsellGoodsAdapter's row layout and holder; only the shelves button's label and
        // callback differ.
        OnsellGoodsAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_merchant_goods, null);
            holder = new OnsellGoodsAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OnsellGoodsAdapter.ViewHolder) convertView.getTag();
        }
        OnsellGoodsInfo info = infos.get(position);
        holder.bind(info, imageLoader, options, animateFirstListener);
        // The old listener is removed first. Otherwise setChecked on a recycled row would report a
        // change for the row it showed before.
        holder.select.setOnCheckedChangeListener(null);
        // The tick is read from the item, not kept by the view. The adapter never writes is_select
        // itself.
        holder.select.setChecked(info.is_select());
        holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onSelectListener(position, isChecked);
            }
        });
        // Set on each bind because the holder is shared with the on-sale list, which labels this
        // button 下架.
        holder.shelves.setText("上架");
        holder.shelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.show(position);
            }
        });
        holder.editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.editorListener(position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteListener(position);
            }
        });
        return convertView;
    }

    public interface InventoryListeningListener {
        void onSelectListener(int position, boolean is_select);

        void onDeleteListener(int position);

        void show(int position);

        void editorListener(int position);
    }
}
