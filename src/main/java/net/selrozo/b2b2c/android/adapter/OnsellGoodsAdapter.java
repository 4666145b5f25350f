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
import net.selrozo.b2b2c.android.utils.StringUtils;

/**
 * Rows of the store's goods on sale: tick (for taking several off sale), picture, name, price,
 * stock and time; 编辑, 下架 and 删除 go to the host through ListeningListener with the row's position.
 */
public class OnsellGoodsAdapter extends BaseAdapter {

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private final Context context;
    private final ListeningListener listener;
    private ArrayList<OnsellGoodsInfo> infos;

    public OnsellGoodsAdapter(Context context, ListeningListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Does not redraw; the host calls notifyDataSetChanged after setting or changing the list.
     */
    public void setInfos(ArrayList<OnsellGoodsInfo> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list before setInfos counts as empty.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_merchant_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OnsellGoodsInfo info = infos.get(position);
        holder.bind(info, imageLoader, options, animateFirstListener);
        // Detaches the old listener before setChecked. Otherwise restoring a recycled row's tick
        // would report it against the wrong position.
        holder.select.setOnCheckedChangeListener(null);
        // The tick is read from is_select on each bind. The adapter never writes it, so the host
        // must keep it for the tick to survive scrolling.
        holder.select.setChecked(info.is_select());
        holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onSelectListener(position, isChecked);
            }
        });
        // The label is set on every bind because InventoryGoodsAdapter shares this holder and
        // writes 上架.
        holder.shelves.setText("下架");
        holder.shelves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.unShow(position);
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

    /**
     * A row of the merchant's goods lists (on sale and warehouse share it).
     */
    static class ViewHolder {
        final CheckBox select;
        final ImageView image;
        final TextView name, price, storage, addtime;
        final Button editor, shelves, delete;

        /**
         * All views are looked up once per inflated row, so item_merchant_goods must hold every
         * id; both goods lists depend on it.
         */
        ViewHolder(View view) {
            select = (CheckBox) view.findViewById(R.id.goods_select);
            image = (ImageView) view.findViewById(R.id.goods_image);
            name = (TextView) view.findViewById(R.id.goods_name);
            price = (TextView) view.findViewById(R.id.goods_price);
            storage = (TextView) view.findViewById(R.id.goods_storage);
            addtime = (TextView) view.findViewById(R.id.goods_addtime);
            editor = (Button) view.findViewById(R.id.goods_editor);
            shelves = (Button) view.findViewById(R.id.goods_shelves);
            delete = (Button) view.findViewById(R.id.goods_delete);
        }

        /**
         * Sets only the data views. The tick, button label and listeners are left to each adapter,
         * since they differ between the two lists.
         */
        void bind(OnsellGoodsInfo info, ImageLoader imageLoader, DisplayImageOptions options, ImageLoadingListener listener) {
            imageLoader.displayImage(info.getGoods_image(), image, options, listener);
            name.setText(info.getGoods_name());
            price.setText("￥" + info.getGoods_price());
            storage.setText("库存: " + info.getGoods_storage_sum());
            // A null add time shows nothing rather than being passed to getStrTime.
            addtime.setText(info.getGoods_addtime() == null ? "" : StringUtils.getStrTime(info.getGoods_addtime()));
        }
    }

    public interface ListeningListener {
        void onSelectListener(int position, boolean is_select);

        void onDeleteListener(int position);

        void unShow(int position);

        void editorListener(int position);
    }
}
