/*
 * Shows a flat list of cart entries in a RecyclerView, with one inflated row per ShopCartPO
 * showing image, price, title, check box and quantity control. Selection is kept as a set of list
 * positions, not of entries, so setData and deleteSelected clear it whenever the list is replaced
 * or rewritten. Each holder attaches click, quantity and check listeners that receive the holder
 * and this adapter. Selection changes are reported through OnSelectionChangeListener.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.base.util.NumberFormatUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.component.NumberControlView;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.util.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ShopCartAdapter extends RecyclerView.Adapter {
    public static final String TAG = "ShopCartAdapter";

    private Context context;
    private LayoutInflater inflater;
    List<ShopCartPO> data;
    /**
     * Holds positions into data. The LinkedHashSet keeps insertion order and ignores duplicates,
     * and getSelected hands out this same live set rather than a copy.
     */
    Set<Integer> selectedPositions;
    OnSelectionChangeListener selectionListener;

    public ShopCartAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedPositions = new LinkedHashSet<>();
    }

    /**
     * Clears the old selection before swapping lists, because old positions would point into the
     * new list. The listener is then told with the now empty set.
     */
    public void setData(List<ShopCartPO> data) {
        selectedPositions.clear();
        this.data = data;
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedPositions, this.data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cell_shop_cart, parent, false);
        return new ShopCartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopCartViewHolder shopCartHolder = (ShopCartViewHolder) holder;
        ShopCartPO shopCartPO = data.get(position);
        ProductPO productPO = shopCartPO.getProduct();
        if (productPO != null) {
            ImageLoader.loadImage(shopCartHolder.mImgIcon, productPO.getImg());
            shopCartHolder.mTxtPrice.setText(context.getString(R.string.price, NumberFormatUtil.format(productPO.getUnitPrice(), "#.##")));
            shopCartHolder.mTxtTitle.setText(productPO.getName());
        }
        shopCartHolder.mCheckBox.setChecked(!selectedPositions.contains(position));
        shopCartHolder.mNumberControlView.setCurrentCount(shopCartPO.getQuantity());
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData, gives zero rows, so no bind is attempted on
        // it.
        return data != null ? data.size() : 0;
    }

    class ShopCartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCheckBox) AppCompatCheckBox mCheckBox;
        @BindView(R.id.mImgIcon) SimpleDraweeView mImgIcon;
        @BindView(R.id.mTxtTitle) TextView mTxtTitle;
        @BindView(R.id.mTxtPrice) TextView mTxtPrice;
        @BindView(R.id.mNumberControlView) NumberControlView mNumberControlView;
        ShopCartViewHolder(View itemView) {
            super(itemView);
            // Fields are bound before the listeners are attached, because the next lines use
            // mNumberControlView and mCheckBox.
            ButterKnife.bind(this, itemView);
            // Listeners are made once per holder, not on every bind, and get the holder plus this
            // adapter rather than a fixed position.
            itemView.setOnClickListener(new ShopCartItemClickListener(this, ShopCartAdapter.this));
            mNumberControlView.setNumberControlListener(new ShopCartQuantityListener(this, ShopCartAdapter.this));
            mCheckBox.setOnCheckedChangeListener(new ShopCartCheckListener(this, ShopCartAdapter.this));
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public Set<Integer> getSelected() {
        return selectedPositions;
    }

    /**
     * Adds every index from 0 to size-1; with three entries the set becomes {0,1,2}. This only
     * requests a redraw and makes no listener call.
     */
    public void selectAll() {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                selectedPositions.add(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The set is cleared only when data exists, but a redraw is requested in both cases.
     */
    public void clearSelection() {
        if (data != null) {
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        if (data != null) {
            List<ShopCartPO> unSelectedItems = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (selectedPositions.contains(i)) { //删除 选中过的 position  //add 未选中的 到数组
                    unSelectedItems.add(data.get(i));
                }
            }
            // The list is cleared and refilled in place, so a caller still holding the list passed
            // to setData sees the new contents. Positions are then dropped because indices have
            // shifted.
            data.clear();
            data.addAll(unSelectedItems);
            selectedPositions.clear();
        }
        notifyDataSetChanged();
    }

    public List<ShopCartPO> getData() {
        return data;
    }

    /**
     * onSelectionChanged carries the whole set and list, while onItemSelectionChanged also passes
     * one entry and its position.
     */
    public interface OnSelectionChangeListener {

        void onSelectionChanged(Set<Integer> selected, List<ShopCartPO> shopCartPOs);

        void onItemSelectionChanged(Set<Integer> selected, ShopCartPO shopCartPO, int position, List<ShopCartPO> shopCartPOs);
    }


}
