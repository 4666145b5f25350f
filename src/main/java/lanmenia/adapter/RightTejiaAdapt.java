package lanmenia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.bean.Goodsmap_item;
import cn.evberen.android.bean.ResumeEven;
import cn.evberen.android.util.GlideRoundTransforms;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;

/**
 * The goods of the special-price screen, a class label row before each class's goods. One goods
 * row at a time is picked (ResumeEven with its position); a row shows its special-price discount.
 * The label rows' positions go into ShopHelper's menu map (label -> position) for the left list.
 */
public class RightTejiaAdapt extends RecyclerView.Adapter {
    private static final int MENU_TYPE = 0;
    private static final int DISH_TYPE = 1;
    private Context mContext;
    private DecimalFormat dffo = new DecimalFormat("0.00");
    private List<Goodsmap_item> listdata = new ArrayList<>();
    private String cache = "加载中...";

    public RightTejiaAdapt(Context context) {
        this.mContext = context;
    }

    public void setData(List<Goodsmap_item> listdata) {
        this.listdata.clear();
        if (listdata != null) {
            this.listdata.addAll(listdata);
        }
        ShopHelper.getmenuInstance().clear();
        for (int i = 0; i < this.listdata.size(); i++) {
            if (!TextUtils.isEmpty(this.listdata.get(i).getLabel())) {
                ShopHelper.getmenuInstance().put(this.listdata.get(i).getLabel(), i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TextUtils.isEmpty(listdata.get(position).getLabel()) ? DISH_TYPE : MENU_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == MENU_TYPE) {
            return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.right_menu_item, parent, false));
        }
        return new DishViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rightgoodsmanage, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Goodsmap_item item = listdata.get(position);
        if (holder instanceof MenuViewHolder) {
            MenuViewHolder menu = (MenuViewHolder) holder;
            menu.title.setText(item.getLabel());
            menu.layout.setContentDescription(position + "");
            return;
        }
        DishViewHolder dish = (DishViewHolder) holder;
        dish.name.setText(item.getGoods_name());
        dish.price.setText(dffo.format(item.newGoodsPrice));
        dish.layout.setContentDescription(position + "");
        dish.stock.setText("库存 : " + item.getGoods_storage() + " \t月销 : " + item.getGoods_salenum());
        if (item.getPrice_discount() != 0) {
            dish.discount.setText("特价" + item.getPrice_discount() + " 折");
            dish.discount.setVisibility(View.VISIBLE);
        } else {
            dish.discount.setVisibility(View.GONE);
        }
        dish.check.setChecked(item.ischeck());
        Glide.with(MyShopApplication.getInstance()).load(item.getGoods_image()).centerCrop()
                .transform(new GlideRoundTransforms(mContext, 5)).error(R.mipmap.load_error).into(dish.image);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Goodsmap_item other : listdata) {
                    other.setIscheck(false);
                }
                item.setIscheck(true);
                EventBus.getDefault().post(new ResumeEven(position, position));
            }
        };
        dish.layout.setOnClickListener(pick);
        dish.check.setOnClickListener(pick);
    }

    /** The class label of the row at the position (a goods row: the nearest label before it). */
    public String getMenuOfMenuByPosition(int position) {
        if (position < 0 || position >= listdata.size()) {
            return cache;
        }
        for (int i = position; i >= 0; i--) {
            if (!TextUtils.isEmpty(listdata.get(i).getLabel())) {
                cache = listdata.get(i).getLabel();
                break;
            }
        }
        return cache;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView title;

        MenuViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.right_menu_item);
            title = (TextView) itemView.findViewById(R.id.right_menu_tv);
            itemView.findViewById(R.id.editClass).setVisibility(View.GONE);
            itemView.findViewById(R.id.deleteClass).setVisibility(View.GONE);
        }
    }

    private class DishViewHolder extends RecyclerView.ViewHolder {
        View layout;
        TextView name;
        TextView price;
        TextView stock;
        TextView discount;
        CheckBox check;
        ImageView image;

        DishViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.right_dish_item);
            name = (TextView) itemView.findViewById(R.id.right_dish_name);
            price = (TextView) itemView.findViewById(R.id.right_dish_price);
            stock = (TextView) itemView.findViewById(R.id.kucunnum);
            discount = (TextView) itemView.findViewById(R.id.xianshizhekou);
            check = (CheckBox) itemView.findViewById(R.id.check_goods);
            image = (ImageView) itemView.findViewById(R.id.goods_image);
            itemView.findViewById(R.id.mores).setVisibility(View.GONE);
            itemView.findViewById(R.id.jian).setVisibility(View.GONE);
            itemView.findViewById(R.id.lastitem).setVisibility(View.GONE);
            itemView.findViewById(R.id.tag).setVisibility(View.GONE);
            itemView.findViewById(R.id.failTip).setVisibility(View.GONE);
        }
    }
}
