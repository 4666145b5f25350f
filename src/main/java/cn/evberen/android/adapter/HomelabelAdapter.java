/*
 * Fills a list or grid of category labels, each with a name and a round icon, from a list that may
 * end in a "查看全部" (view all) or "收起" (collapse) control entry. getView reuses convertView through
 * a ViewHolder stored in its tag and then sets the text. It chooses the icon in two passes: first
 * by the entry's name, then by the last slot's position compared with a count of eight. The second
 * pass can override the first.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.LabelClasses;
import cn.evberen.android.util.ImageLoaderUtil;

import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

public class HomelabelAdapter extends BaseAdapter {
    private Context mContext;
    private List<LabelClasses> list;

    public HomelabelAdapter(Context mContext, List<LabelClasses> list) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied, so the host view supplies them.
            view = LayoutInflater.from(mContext).inflate(R.layout.label_item, null);
            holder.name = (TextView) view.findViewById(R.id.label_name);
            holder.storeimg = (CircleImageView) view.findViewById(R.id.label_img);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The collapse entry shows its icon with no caption, while every other entry shows its own
        // name.
        if (list.get(i).getLabelName().equals("收起")) {
            holder.name.setText("");
        } else {
            holder.name.setText(list.get(i).getLabelName());
        }
        // Plain labels load their logo here unless they sit in the last slot, which the block
        // below decides; in a list of five, entries 0 to 3 load here and entry 4 loads below.
        if (!list.get(i).getLabelName().equals("收起") && !list.get(i).getLabelName().equals("查看全部") && i != (list.size() - 1)) {
            ImageLoaderUtil.setImg(holder.storeimg, list.get(i).getLabel_logo());
        } else if (list.get(i).getLabelName().equals("查看全部")) {
            holder.storeimg.setImageResource(R.mipmap.lookall);
        } else if (list.get(i).getLabelName().equals("收起")) {
            holder.storeimg.setImageResource(R.mipmap.lookallno);
        }

        // With more than 8 items, the last slot is forced to the collapse icon. With fewer than 8
        // it loads its logo. At exactly 8 a plain label in the last slot loads its logo too.
        if (list.size() > 8 && i == list.size() - 1) {
            // With nine entries, slot 8 ends on lookallno even if it is "查看全部", which overrides
            // the first pass.
            holder.storeimg.setImageResource(R.mipmap.lookallno);
        } else if (list.size() < 8 && i == list.size() - 1) {
            ImageLoaderUtil.setImg(holder.storeimg, list.get(i).getLabel_logo());
        } else if (list.size() == 8 && i == list.size() - 1 && !list.get(i).getLabelName().equals("收起") && !list.get(i).getLabelName().equals("查看全部")) {
            // With eight entries ending in "查看全部", this branch is skipped and the lookall icon
            // from the first pass stays.
            ImageLoaderUtil.setImg(holder.storeimg, list.get(i).getLabel_logo());
        }
        return view;
    }

    class ViewHolder {
        CircleImageView storeimg;
        TextView name;

    }
}
