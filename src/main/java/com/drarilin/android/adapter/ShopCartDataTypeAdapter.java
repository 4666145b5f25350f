/*
 * Shows a cart grouped by vendor in one RecyclerView. Each ShopCartDataType element is either a
 * header carrying a VendorPO or an item carrying a ShopCartPO, and its type field picks the view
 * type. Item rows reuse the cart row layout with holder listeners, while headers are
 * VendorGroupView instances built in code. Selection is a set of positions into data. shopCartPOs
 * is a second list holding only the cart entries: setData receives it and deleteSelected rebuilds
 * it. After setData and deleteSelected, the listener gets the selection together with both lists.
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

import com.syridor.common.util.NumberUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.component.NumberControlView;
import com.drarilin.android.component.VendorGroupView;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.pojo.ShopCartPO;
import com.drarilin.android.pojo.VendorPO;
import com.drarilin.android.pojo.type.ShopCartDataType;
import com.drarilin.android.util.AppUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

//根据 type 区分 供应商(0) 和 单品(1) 的 item 显示
public class ShopCartDataTypeAdapter extends RecyclerView.Adapter {
    public static final String TAG = "ShopCartAdapter";

    private Context context;
    private LayoutInflater inflater;
    List<ShopCartDataType> data;
    Set<Integer> selectedPositions;
    OnSelectionChangeListener selectionListener;
    /**
     * Kept beside data so callers get the cart entries without the headers; deleteSelected
     * rebuilds it to match the item rows it keeps.
     */
    List<ShopCartPO> shopCartPOs;

    public ShopCartDataTypeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.selectedPositions = new LinkedHashSet<>();
    }

    public void setData(List<ShopCartDataType> data, List<ShopCartPO> shopCartPOs) {
        // Selection is emptied first, because positions taken from the previous list have no
        // meaning in the new one.
        selectedPositions.clear();
        this.data = data;
        this.shopCartPOs = shopCartPOs;
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selectedPositions, this.shopCartPOs, this.data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // TYPE_GOOD inflates an item row. Every other type gets a header built in code.
        if (viewType == ShopCartDataType.TYPE_GOOD) {
            View view = inflater.inflate(R.layout.cell_shop_cart, parent, false);
            holder = new ShopCartViewHolder(view);
        } else {
            // Headers have no layout resource; the view is constructed directly with the adapter's
            // context.
            VendorGroupView rootview = new VendorGroupView(context);
            holder = new VendorViewHolder(rootview);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ShopCartDataType.TYPE_GOOD) {
            ShopCartViewHolder shopCartHolder = (ShopCartViewHolder) holder;
            // Reading shopCartPO and then calling getProduct means every item element must carry a
            // non-null shopCartPO, just as header elements below must carry a vendorPO.
            ShopCartDataType shopCartDataType = data.get(position);
            ShopCartPO shopCartPO = shopCartDataType.shopCartPO;
            ProductPO productPO = shopCartPO.getProduct();
            if (productPO != null) {
                AppUtil.setDraweeView(shopCartHolder.mImgIcon, productPO.getImg());
                shopCartHolder.mTxtPrice.setText(context.getString(R.string.price, NumberUtils.format(productPO.getUnitPrice(), "#.##")));
                shopCartHolder.mTxtTitle.setText(productPO.getName());
            }
            shopCartHolder.mCheckBox.setChecked(!selectedPositions.contains(position));
            shopCartHolder.mNumberControlView.setCurrentCount(shopCartPO.getQuantity());
        } else {
            VendorViewHolder vendorViewHolder = (VendorViewHolder) holder;
            ShopCartDataType dataType = data.get(position);
            VendorPO vendorPO = dataType.vendorPO;
            vendorViewHolder.vendorView.getTxtGroupName().setText(vendorPO.getName());
            // Headers show only the vendor name, and the divider is set to GONE on each header
            // bind rather than once at creation.
            vendorViewHolder.vendorView.getLayerDivider().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Called only for positions below getItemCount, so data is non-null here. The stored type,
        // for example TYPE_GOOD, becomes the viewType passed to onCreateViewHolder.
        return data.get(position).type;
    }

    @Override
    public int getItemCount() {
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
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new DataTypeItemClickListener(this, ShopCartDataTypeAdapter.this));
            mNumberControlView.setNumberControlListener(new DataTypeQuantityListener(this, ShopCartDataTypeAdapter.this));
            mCheckBox.setOnCheckedChangeListener(new DataTypeCheckListener(this, ShopCartDataTypeAdapter.this));
        }
    }

    class VendorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept as a typed field so onBindViewHolder can reach the group name and divider without
         * casting itemView.
         */
        VendorGroupView vendorView;

        public VendorViewHolder(VendorGroupView vendorView) {
            super(vendorView);
            this.vendorView = vendorView;
        }
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public Set<Integer> getSelected() {
        return selectedPositions;
    }

    /**
     * Only TYPE_GOOD positions are added, so header positions never enter the set.
     */
    public void selectAll() {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).type==ShopCartDataType.TYPE_GOOD) {
                    selectedPositions.add(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        if (data != null) {
            selectedPositions.clear();
        }
        // Requests a redraw even when data is null and nothing was cleared.
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        if (data != null) {
            List<ShopCartDataType> unSelectedItems = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ShopCartDataType shopCartDataType = data.get(i);
                // The first pass keeps every vendor header, plus the item rows admitted by the
                // check on selectedPositions, and preserves their order.
                if (shopCartDataType.type == ShopCartDataType.TYPE_VENDOR) {
                    unSelectedItems.add(shopCartDataType);
                } else {
                    if (selectedPositions.contains(i)) { //删除 选中过的 position  //add 未选中的 到数组
                        unSelectedItems.add(shopCartDataType);
                    }
                }
            }
            // data and shopCartPOs are both emptied in place, so lists the caller passed to
            // setData change along with them.
            data.clear();
            List<ShopCartDataType> resultData = new ArrayList<>();
            shopCartPOs.clear();
            // The second pass drops headers that no longer have items. A header is kept only when
            // the next element is an item, a header in last place is dropped, and every item is
            // kept. For [V1, V2, G1, V3] this keeps V2 and G1, giving data [V2, G1] and
            // shopCartPOs holding only G1's ShopCartPO.
            for (int i=0;i<unSelectedItems.size();i++){
                ShopCartDataType shopCartDataType = unSelectedItems.get(i);
                if((i+1)<unSelectedItems.size()){
                    ShopCartDataType shopCartDataType1 = unSelectedItems.get(i+1);
                    if(shopCartDataType1.type!=ShopCartDataType.TYPE_VENDOR||shopCartDataType.type!=ShopCartDataType.TYPE_VENDOR){
                        if (shopCartDataType.type!=ShopCartDataType.TYPE_VENDOR){
                            shopCartPOs.add(shopCartDataType.shopCartPO);
                        }
                        resultData.add(shopCartDataType);
                    }
                }else{
                    if (shopCartDataType.type!=ShopCartDataType.TYPE_VENDOR){
                        shopCartPOs.add(shopCartDataType.shopCartPO);
                        resultData.add(shopCartDataType);
                    }
                }
            }

            data.addAll(resultData);
            // Indices have shifted, so the selection is emptied before the listener reports the
            // rebuilt lists.
            selectedPositions.clear();
        }
        notifyDataSetChanged();
        if (selectionListener!=null){
            selectionListener.onSelectionChanged(selectedPositions,shopCartPOs,data);
        }
    }

    public List<ShopCartDataType> getData() {
        return data;
    }

    /**
     * Unlike the flat adapter's listener, both calls also pass the full typed list, so positions
     * in selected index that list, headers included.
     */
    public interface OnSelectionChangeListener {

        void onSelectionChanged(Set<Integer> selected, List<ShopCartPO> shopCartPOs, List<ShopCartDataType> shopCartDataTypes);

        void onItemSelectionChanged(Set<Integer> selected, ShopCartPO shopCartPO, int position, List<ShopCartDataType> shopCartDataTypes);
    }


}
