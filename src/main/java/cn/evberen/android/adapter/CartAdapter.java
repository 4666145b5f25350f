/*
 * Renders a shopping cart as a two-level list, with stores as groups and their goods as children,
 * and an order bar under each store's last item. Both row kinds are bound from the shared mData
 * list, and their views are reused through tagged view holders. The +/- buttons update only the
 * count label in place. The check boxes only compute the toggled value, and both report through
 * the callback, so totals and check marks change only when rows are bound again. The isEdit flag
 * switches every row between edit mode and a normal mode driven by store status. The submit button
 * gathers one store's selected, non-deleted cart ids and spec keys and opens the order
 * confirmation screen.
 */
package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.activity.OrderComfirmActivity;
import cn.evberen.android.bean.SelrozoCart;
import cn.evberen.android.bean.SelrozoCartReturn;
import cn.evberen.android.util.CommonUtil;
import cn.evberen.android.util.PopupWindowHelper;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

/**
 * Expandable cart list in which each group is one store (SelrozoCartReturn) and each child is one
 * cart item (SelrozoCart) of that store. Count, selection and spec changes are not written back
 * here; they are reported through ChangeGoodsNum, and the owner updates the data and refreshes the
 * list.
 */
public class CartAdapter extends BaseExpandableListAdapter {
    /**
     * Receives every count and selection change. Click handlers use it without a null check, so
     * setChangeGoodsNum must be called before rows can be tapped.
     */
    private ChangeGoodsNum changeGoodsNum;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Backs every row; the group and child positions handed to the callback index into this list
     * and into each store's cart list.
     */
    private List<SelrozoCartReturn> mData;
    /**
     * Scratch value shared by the + and - handlers; each click reloads it from the cart item
     * first, so nothing carries over between clicks.
     */
    private int mGoodsNum;
    /**
     * When true, every store and item shows its check box, regardless of store status or deleted
     * items, and the order bars are hidden.
     */
    private boolean isEdit = false;
    /**
     * Scratch for a toggled selection, reloaded from the data on each click rather than read from
     * the view.
     */
    private boolean isSelect = false;
    /**
     * first, map and mapTypesFirst are refilled by jsonToMaps each time a child row with a spec is
     * bound, so they describe only the most recently bound row.
     */
    private ArrayList<Object> first = new ArrayList<>();
    private Map<Object, Object> map = new LinkedHashMap<>();
    private Map mapTypesFirst = new LinkedHashMap();
    private List<String> mSpinnerData = new ArrayList<String>();
    /**
     * spec holds the non-empty keys of the last bound row's spec value; map2 is added to for every
     * such row and is not cleared here, so entries from different rows share it.
     */
    private List<String> spec = new ArrayList<String>();
    private Map<Object, Object> map2 = new LinkedHashMap<>();
    private PopupWindowHelper popupWindowHelper;
    /**
     * Read when binding the order bar; the packaging-fee note is hidden when this is 0.
     */
    private double packagingFee;
    private String mSpecResult = "";
    private MyAdpater myAdpater;

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list appear on
     * the next redraw.
     */
    public CartAdapter(Context context, List<SelrozoCartReturn> data) {
        mContext = context;
        mData = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference; the caller has to refresh the list view for rows to change.
     */
    public void setData(List<SelrozoCartReturn> data) {
        mData = data;
    }

    /**
     * Only stores the flag; the rows switch mode the next time they are bound.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setChangeGoodsNum(ChangeGoodsNum changeGoodsNum) {
        this.changeGoodsNum = changeGoodsNum;
    }


    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every store has a non-null cart list.
        return mData.get(groupPosition).getCartList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mData.get(groupPosition).getCartList().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list view does not try to track
     * rows across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_shopcart_store, null);
            holder.mStoreCheck = (ImageView) convertView.findViewById(R.id.mStoreCheck);
            holder.mStoreAvatar = (CircleImageView) convertView.findViewById(R.id.mStoreAvatar);
            holder.mStoreName = (TextView) convertView.findViewById(R.id.mStoreName);
            holder.range = convertView.findViewById(R.id.range);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearLayout);
            holder.mStorePhoto = (ImageView) convertView.findViewById(R.id.mStorePhoto);
            convertView.setTag(holder);
        } else {
            // If the recycled view carries some other tag, holder stays null; the binding below
            // then throws, the outer catch logs it, and the view is returned unbound.
            try {
                holder = (GroupViewHolder) convertView.getTag();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        try {
            // The range view is hidden only on the first store header.
            if (groupPosition == 0) {
                holder.range.setVisibility(View.GONE);
            }else {
                holder.range.setVisibility(View.VISIBLE);
            }
            holder.mStoreName.setText(mData.get(groupPosition).getStore_name());
            holder.mStoreCheck.setSelected(mData.get(groupPosition).isSelected());
            // The avatar is requested only when binding runs on the main thread; otherwise the
            // image already in the view is left in place.
            if (Util.isOnMainThread()) {
                Glide.with(mContext.getApplicationContext())
                        .load(mData.get(groupPosition).getStore__avatar())
                        .placeholder(R.mipmap.store_small)
                        .into(holder.mStoreAvatar);
            }
            if (isEdit) {//编辑状态
                holder.mStoreCheck.setVisibility(View.VISIBLE);
                holder.mStorePhoto.setVisibility(View.GONE);
            } else {//非编辑状态
                // Three normal-mode cases. Business flag set and state 1 shows a check box. State
                // 1 without the flag shows the rest badge. Any other state, for example state 2
                // with the flag set, falls to the closed badge. INVISIBLE keeps the check box's
                // space in the layout.
                if (mData.get(groupPosition).isBusinessFlag() && mData.get(groupPosition).getStore_state() == 1) {
                    holder.mStoreCheck.setVisibility(View.VISIBLE);
                    holder.mStorePhoto.setVisibility(View.GONE);
                } else if (mData.get(groupPosition).getStore_state() == 1 && !mData.get(groupPosition).isBusinessFlag()) {
                    holder.mStorePhoto.setVisibility(View.VISIBLE);
                    holder.mStorePhoto.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_rest));
                    holder.mStoreCheck.setVisibility(View.INVISIBLE);
                } else {
                    holder.mStorePhoto.setVisibility(View.VISIBLE);
                    holder.mStorePhoto.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shopping_close));
                    holder.mStoreCheck.setVisibility(View.INVISIBLE);
                }
            }
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShopHelper.toStorePage(mContext, mData.get(groupPosition).getStore_id());
                }
            });
            // A store toggle is reported with childPosition -1, so the callback must treat -1 as
            // the whole store.
            holder.mStoreCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSelect = mData.get(groupPosition).isSelected();
                    isSelect = !isSelect;
                    changeGoodsNum.onSelectChange(groupPosition, -1, isSelect);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_shopcart_goods, null);
            holder.mGoodsName = (TextView) convertView.findViewById(R.id.mGoodsName);
            holder.mGoodsAvatar = (ImageView) convertView.findViewById(R.id.mGoodsAvatar);
            holder.mGoodsReduce = (ImageView) convertView.findViewById(R.id.mGoodsReduce);
            holder.mGoodsAdd = (ImageView) convertView.findViewById(R.id.mGoodsAdd);
            holder.mGoodsPrice = (TextView) convertView.findViewById(R.id.mGoodsPrice);
            holder.mGoodsCheck = (ImageView) convertView.findViewById(R.id.mGoodsCheck);
            holder.mGoodsSelect = (TextView) convertView.findViewById(R.id.mGoodsSelect);
            holder.imgSpinner = (ImageView) convertView.findViewById(R.id.img_spinner);
            holder.mGoodsMarketPrice = (TextView) convertView.findViewById(R.id.mGoodsMarketPrice);
            holder.text1 = (TextView) convertView.findViewById(R.id.text1);
            holder.mGoodsNum = (TextView) convertView.findViewById(R.id.mGoodsNum);
            holder.mItemFailure = (TextView) convertView.findViewById(R.id.mItemFailure);//失效标识
            holder.mAllTotal = (TextView) convertView.findViewById(R.id.mAllTotal);
            holder.mSubmitOrders = (TextView) convertView.findViewById(R.id.mSubmitOrders);
            holder.mPriceMemo = (TextView) convertView.findViewById(R.id.mPriceMemo);
            holder.childLinearLayout = (LinearLayout) convertView.findViewById(R.id.childLinearLayout);
            holder.bottom = (LinearLayout) convertView.findViewById(com.xgkp.android.R.id.bottom);
            holder.v = convertView.findViewById(R.id.v);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // the store's order bar is shown only under the last goods item, and not while editing
        if (childPosition == mData.get(groupPosition).getCartList().size() - 1) {
            if (!isEdit) {
                holder.bottom.setVisibility(View.VISIBLE);
                holder.v.setVisibility(View.VISIBLE);
            }else {
                holder.bottom.setVisibility(View.GONE);
                holder.v.setVisibility(View.GONE);
            }
        } else {
            holder.bottom.setVisibility(View.GONE);
            holder.v.setVisibility(View.GONE);
        }

        // The total covers only selected, non-deleted items of this store; see setTotalPrice for a
        // worked sum.
        double price = CommonUtil.ReserveDecimal(setTotalPrice(groupPosition));
        holder.mAllTotal.setText("¥ " + price);
        // The fee is cast to int, so 2.5 is shown as 2 in the note.
        holder.mPriceMemo.setText(String.format("(含打包费%d元)", (int) packagingFee));
        if (packagingFee==0) {
            holder.mPriceMemo.setVisibility(View.GONE);
        }else {
            holder.mPriceMemo.setVisibility(View.VISIBLE);
        }
        // A zero total disables submitting, for example when no item of the store is selected.
        if (price == 0) {
            holder.mSubmitOrders.setEnabled(false);
            holder.mSubmitOrders.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_gray));
        } else {
            holder.mSubmitOrders.setEnabled(true);
            holder.mSubmitOrders.setBackground(mContext.getResources().getDrawable(R.drawable.rect_radius_green));
        }
        try {

            final ChildViewHolder finalHolder = holder;
            holder.mGoodsName.setText(mData.get(groupPosition).getCartList().get(childPosition).getGoods_name());
            Glide.with(mContext).load(mData.get(groupPosition).getCartList().get(childPosition).getGoods_image()).into(holder.mGoodsAvatar);
            holder.mGoodsNum.setText("" + mData.get(groupPosition).getCartList().get(childPosition).getGoods_num());
            holder.mGoodsCheck.setSelected(mData.get(groupPosition).getCartList().get(childPosition).isSelected());

            // Edit mode lets every item be checked, including ones marked deleted, and hides the
            // failure mark.
            if (isEdit) {//编辑状态
                holder.text1.setBackgroundColor(mContext.getResources().getColor(R.color.nc_bg_dark));
                holder.mGoodsCheck.setVisibility(View.VISIBLE);
                holder.mItemFailure.setVisibility(View.INVISIBLE);
                holder.imgSpinner.setVisibility(View.GONE);
            } else {//非编辑状态
                holder.text1.setBackgroundColor(Color.WHITE);
                holder.imgSpinner.setVisibility(View.GONE);
                // In an open, active store, a deleted item shows the failure mark in place of its
                // check box. In any other store, no item can be checked, and only deleted items
                // show the mark.
                if (mData.get(groupPosition).isBusinessFlag() && mData.get(groupPosition).getStore_state() == 1) {
                    if (mData.get(groupPosition).getCartList().get(childPosition).isDelFlag()) {
                        holder.mItemFailure.setVisibility(View.VISIBLE);
                        holder.mGoodsCheck.setVisibility(View.INVISIBLE);
                    } else {
                        holder.mItemFailure.setVisibility(View.INVISIBLE);
                        holder.mGoodsCheck.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.mGoodsCheck.setVisibility(View.INVISIBLE);
                    if (mData.get(groupPosition).getCartList().get(childPosition).isDelFlag()) {
                        holder.mItemFailure.setVisibility(View.VISIBLE);
                    } else {
                        holder.mItemFailure.setVisibility(View.INVISIBLE);
                    }
                }
            }

            holder.childLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity on tap, outside the try block, so the
                    // adapter must be built with an Activity context.
                    GoodsDetailActivity.startActivity(
                            (Activity) mContext,
                            v,
                            mData.get(groupPosition).getCartList().get(childPosition).getGoods_id(),
                            mData.get(groupPosition).getCartList().get(childPosition).getGoods_image(),
                            mData.get(groupPosition).getCartList().get(childPosition).getMemberId(),
                            mData.get(groupPosition).getCartList().get(childPosition).getGoodsTag());
                }
            });

            // Asks for one more unit. For example, count 5 with storage 5 gives 6 > 5, so a toast
            // shows and the label keeps 5. The callback still receives 6, leaving the owner to
            // apply or reject it.
            holder.mGoodsAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGoodsNum = mData.get(groupPosition).getCartList().get(childPosition).getGoods_num();
                    mGoodsNum = mGoodsNum + 1;
                    if (mGoodsNum > mData.get(groupPosition).getCartList().get(childPosition).getGoods_storage()) {
                        if (!"0".equals(mGoodsNum)) {
                            Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        finalHolder.mGoodsNum.setText("" + mGoodsNum);
                    }
                    changeGoodsNum.onChange(groupPosition, childPosition, mGoodsNum);
                }
            });

            // Decrements with a floor of 1. Count 1 stays 1, and the callback is still called with
            // 1.
            holder.mGoodsReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGoodsNum = mData.get(groupPosition).getCartList().get(childPosition).getGoods_num();
                    if (mGoodsNum > 1) {
                        mGoodsNum = mGoodsNum - 1;
                    }
                    finalHolder.mGoodsNum.setText("" + mGoodsNum);
                    changeGoodsNum.onChange(groupPosition, childPosition, mGoodsNum);
                }
            });

            // Reports the toggled item selection; the data itself is changed by the owner.
            holder.mGoodsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isSelect = mData.get(groupPosition).getCartList().get(childPosition).isSelected();
                    isSelect = !isSelect;
                    changeGoodsNum.onSelectChange(groupPosition, childPosition, isSelect);
                }
            });
            // A spec is handled only when the string is non-empty and not the literal text "null".
            if (!TextUtils.isEmpty(mData.get(groupPosition).getCartList().get(childPosition).
                    getGoods_spec()) && mData.get(groupPosition).getCartList().get(childPosition).
                    getGoods_spec() != null && !"null".equals(mData.get(groupPosition).getCartList().get(childPosition).
                    getGoods_spec())) {
                // Turns an array of one-key objects into a single object. For example,
                // [{"a":1},{"b":2}] loses its brackets to give {"a":1},{"b":2}, and "},{" becomes
                // "," to give {"a":1,"b":2}. Any brackets inside values are stripped as well.
                String s = mData.get(groupPosition).getCartList().get(childPosition).getGoods_spec().
                        replace("[", "").replace("]", "").replace("},{", ",").toString();
                jsonToMaps(s);
                if (!TextUtils.isEmpty(mData.get(groupPosition).getCartList().get(childPosition).getGoods_specValue()) &&
                        mData.get(groupPosition).getCartList().get(childPosition).getGoods_specValue() != null &&
                        !"null".equals(mData.get(groupPosition).getCartList().get(childPosition).getGoods_specValue())) {
                    String f = mData.get(groupPosition).getCartList().get(childPosition).getGoods_specValue();
                    f.replace(" ", "");
                    // This local map, not the field of the same name, holds the parsed spec value;
                    // keys with text go to spec and all pairs go to map2.
                    Map mapTypesFirst = JSON.parseObject(f);
                    spec.clear();
                    for (Object k : mapTypesFirst.keySet()) {
                        if (!TextUtils.isEmpty(k.toString())) {
                            spec.add(k.toString());
                        }
                        map2.put(k, mapTypesFirst.get(k));
                    }
                }
                // The spec label is visible only when a spec exists, but it is given the
                // spec_key_value text either way.
                holder.text1.setVisibility(View.VISIBLE);
            } else {
                holder.text1.setVisibility(View.INVISIBLE);
                holder.imgSpinner.setVisibility(View.GONE);

            }
            holder.text1.setText(mData.get(groupPosition).getCartList().get(childPosition).getSpec_key_value());
            // Collects only this store's items that are selected and not deleted. With spec keys
            // "1" and "2", the loop builds "1,2," and the trailing comma is cut to "1,2". With no
            // match, spec_key stays empty and the id list is empty.
            holder.mSubmitOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Integer> mCartList = new ArrayList<>();
                    String spec_key = "";
                    for (SelrozoCart bean : mData.get(groupPosition).getCartList()) {
                        if (!bean.isDelFlag() && bean.isSelected()) {
                            mCartList.add(bean.getCart_id());
                            spec_key += (bean.getSpec_key() + ",");
                        }
                    }
                    if (!TextUtils.isEmpty(spec_key)) {
                        spec_key = spec_key.substring(0, spec_key.length() - 1);
                    }
                    Intent intent = new Intent(mContext, OrderComfirmActivity.class);
                    intent.putExtra("spec_key", spec_key);
                    intent.putExtra("ifcart", 1);
                    intent.putExtra("cartId", mCartList);
                    mContext.startActivity(intent);
                }
            });
            // The shown price is the discount price. The struck-through market price appears only
            // when that discount price is above 0.
            holder.mGoodsPrice.setText("¥" + CommonUtil.ReserveDecimal(mData.get(groupPosition).getCartList().get(childPosition).getNewDiscountPrice()));

            if (mData.get(groupPosition).getCartList().get(childPosition).getNewDiscountPrice() > 0.00) {
                holder.mGoodsMarketPrice.setVisibility(View.VISIBLE);
                // setFlags replaces every paint flag with strike-through alone, rather than adding
                // it to the existing flags.
                holder.mGoodsMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mGoodsMarketPrice.setText("¥ " + CommonUtil.ReserveDecimal(mData.get(groupPosition).getCartList().get(childPosition).getNewGoodsPrice()));
            } else {
                holder.mGoodsMarketPrice.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable by the list; taps are handled by the listeners set on each
        // row's own views.
        return false;
    }

    /**
     * Caches the views of one inflated store header so recycled headers skip findViewById.
     */
    class GroupViewHolder {
        ImageView mStoreCheck;
        CircleImageView mStoreAvatar;
        TextView mStoreName;
        View range;
        LinearLayout linearLayout;
        ImageView mStorePhoto;

    }

    /**
     * Caches the views of one goods row, including the store order bar (bottom) and the view v
     * that is shown and hidden with it.
     */
    class ChildViewHolder {
        TextView mGoodsName;
        ImageView mGoodsAvatar;
        ImageView mGoodsReduce;
        ImageView mGoodsAdd;
        TextView mGoodsPrice;
        ImageView mGoodsCheck;
        TextView mGoodsSelect;
        ImageView imgSpinner;
        TextView text1;
        TextView mGoodsNum;
        TextView mGoodsMarketPrice;
        TextView mItemFailure;
        TextView mAllTotal;
        TextView mSubmitOrders;
        TextView mPriceMemo;
        LinearLayout childLinearLayout;
        LinearLayout bottom;
        View v;
    }

    /**
     * Callbacks through which the owner applies changes to mData and redraws the list.
     */
    public interface ChangeGoodsNum {
        void onSelectChange(int groupPosition, int childPosition, boolean isSelect);

        void onChange(int groupPosition, int childPosition, int goods_num);

        void onSpecClick(String value, int groupPosition, String key, int childPosition, int goodsid, int cartId, double goodsPrice);

    }

    /**
     * Fills first with the top-level keys and merges each key's inner object into map. For
     * example, {"a":{"x":1},"b":{"y":2}} gives first [a, b] and map {x:1, y:2}. A repeated inner
     * key keeps the last value. A parse failure is logged, and whatever was filled before it
     * stays.
     */
    public void jsonToMaps(String jsonData) {
        first.clear();
        map.clear();
        try {
            mapTypesFirst = JSON.parseObject(jsonData);
            for (Object k : mapTypesFirst.keySet()) {
                first.add(k);
                jsonToMaps2(mapTypesFirst.get(k).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception thrown while parsing an inner value reaches the try block in jsonToMaps, which
     * catches it.
     */
    public void jsonToMaps2(String jsonData) {//解析二级Map
        Map mapTypesSecond = JSON.parseObject(jsonData);
        for (Object k : mapTypesSecond.keySet()) {
            map.put(k, mapTypesSecond.get(k));
        }
    }

    /**
     * Holds the single text view of a spec row in MyAdpater.
     */
    class ViewHolder {
        TextView textView;
    }


    /**
     * Shows a list of strings, one per layout_spec row. getItem returns null and getItemId returns
     * 0, so users of this adapter must read values from their own list.
     */
    private class MyAdpater extends BaseAdapter {
        private List<String> mDataList;

        public MyAdpater(List<String> mDataList) {
            this.mDataList = mDataList;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.layout_spec, null);
                holder.textView = convertView.findViewById(R.id.textView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(mDataList.get(position));
            return convertView;
        }
    }

    /**
     * Sums discount price times count over selected, non-deleted items. For example, 12.5 × 2 plus
     * 3.0 × 1 gives 28.0, while an unselected 10.0 item adds nothing.
     */
    private double setTotalPrice(int groupPos) {
        List<SelrozoCart> list = mData.get(groupPos).getCartList();
        double totalPrice = 0.0;
        double packagingFee = 0.0;
        for (int i = 0; i < list.size(); i++) {
            SelrozoCart bean = list.get(i);
            if (bean.isSelected() && !bean.isDelFlag()) {
                totalPrice += (bean.getNewDiscountPrice() * bean.getGoods_num());
                packagingFee += bean.getPackagingFee();
            }
        }
        return totalPrice;
    }
}
