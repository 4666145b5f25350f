/*
 * Lists stores one row each, and every row holds its store's details and a horizontal strip of
 * recommended goods. onCreateViewHolder builds each row once with its own goods adapter, spacing
 * and the view pool that all rows share. onBindViewHolder fills the store fields and hands that
 * row's goods adapter the store's list. A click on l1 opens the store page from the Store_HomeData
 * tagged there, and a click on a goods item opens its detail page from the tagged CommendGood;
 * both casts need the context to be an Activity.
 */
package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.adapter.SpacesItemDecoration;
import cn.evberen.android.bean.CommendGood;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.StringUtil;
import cn.evberen.android.view.CustomTagView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;

public class HomeRvAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;

    /**
     * The constructor replaces this with the caller's own list, not a copy, so changes to that
     * list show only once the adapter is notified.
     */
    private List<Store_HomeData> dataList = new ArrayList<Store_HomeData>();

    /**
     * Opens the store page of the clicked store.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that ClickUtils counts as a fast double click are dropped; the tag read next
            // is the store set on l1 during binding.
            if (!ClickUtils.isFastDoubleClick()) {
                Store_HomeData itemStore = (Store_HomeData) v.getTag();
                NewStoreMoreHundredActivity.startActivity((Activity) mContext, v, itemStore.getStore_id());
            }

        }
    };
    private RecyclerView.RecycledViewPool viewPool;

    public HomeRvAdapter(Context context, List datas) {
        this.mContext = context;
        this.dataList = datas;
        viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 spare views of type 0 for the goods lists of all rows. GoodsAdapter does
        // not override getItemViewType, so every goods item has that type, and views scrolled out
        // of one store's strip can be reused in another's.
        viewPool.setMaxRecycledViews(0,20);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DebugUtils.d("home adapter onCreateViewHolder", "viewType :" + viewType);
        // Runs once per created row, so setup done here on the goods list lasts across rebinds,
        // while per-store data is set in onBindViewHolder.
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, R.layout.hot_store_item);
        RecyclerView goodsRv = holder.getView(R.id.mGoodsListView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //初始化的时候先调用的onCreateViewHolder,然后才执行onBind..
        manager.setRecycleChildrenOnDetach(true);
        // With children recycled on detach, the goods views go back to the shared pool when this
        // goods list is detached from the window.
        goodsRv.setLayoutManager(manager);
        // Each row gets its own GoodsAdapter, which stays empty until onBindViewHolder passes in
        // the store's goods through setData.
        goodsRv.setAdapter(new GoodsAdapter(mContext, R.layout.newhome_goods_item_layout));
        // The decoration is added here and not at bind time, so the 10dp spacing is not added
        // again each time the row is rebound.
        goodsRv.addItemDecoration(new SpacesItemDecoration(JUtils.dip2px(10)));
        goodsRv.setRecycledViewPool(viewPool);
        goodsRv.setHasFixedSize(true);
        return holder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Store_HomeData storeInfo = dataList.get(position);
        DebugUtils.d("Home position:", "position：" + position + " " + storeInfo.getStore_name());
        holder.setText(R.id.mStoreName, storeInfo.getStore_name());

        if (storeInfo.getBusiness()) {
            holder.setVisible(R.id.tv_business, false);
        } else {
            holder.setVisible(R.id.tv_business, true);
        }

        //线设置默认的，再网络加载图片
        Glide.with(MyShopApplication.getInstance())
                .load(storeInfo.getStore_avatar())
                .placeholder(R.drawable.color6)
                .error(R.mipmap.store_small)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into((ImageView) holder.getView(R.id.mStoreAvatar));

        // The star image comes from the credit's half-star range, and the text shows the credit to
        // one decimal place, so 4.26 becomes 4.3.
        int resourceId = getResourceId(storeInfo.getStore_credit());
        String strCredit = String.format("%.1f", storeInfo.getStore_credit());
        holder.setImageResource(R.id.img_star, resourceId);
        holder.setText(R.id.tv_credit, strCredit);
        holder.setText(R.id.tv_packageMallStr, storeInfo.getPackageMallStr());
        CustomTagView tagView = (CustomTagView) holder.getView(R.id.tv_subtract);
        tagView.setStrList(storeInfo.getYouhuiList());

        holder.setText(R.id.near, storeInfo.getDistance());
        // Both values must be integral for %d; with 12 sales and 30 goods the text reads 销量12 |
        // 商品30.
        String strNumber = String.format("销量%d | 商品%d", storeInfo.getStore_sales(), storeInfo.getGoodsNum());
        holder.setText(R.id.sales_num, strNumber);
        holder.setTag(R.id.l1, storeInfo);
        holder.setOnClickListener(R.id.l1, listener);

        // Only a value of 1 shows the badge, and any other value hides it, so a reused row drops
        // an earlier store's badge; peisongicon below follows the same rule.
        if (storeInfo.getIsPopular() == 1) {
            holder.setVisible(R.id.tv_brand_stroe, true);
        } else {
            holder.setVisible(R.id.tv_brand_stroe, false);
        }
        holder.setText(R.id.tv_packageMallStr, storeInfo.getPackageMallStr());

        if (storeInfo.getJoinPackageMall() == 1) {
            holder.setVisible(R.id.peisongicon, true);
        } else {
            holder.setVisible(R.id.peisongicon, false);
        }
        RecyclerView xRV = holder.getView(R.id.mGoodsListView);
        List<CommendGood> goods = storeInfo.getCommendGood();
        // The cast holds because onCreateViewHolder puts a GoodsAdapter on every row; a null or
        // empty goods list leaves the strip empty.
        GoodsAdapter adapter = (GoodsAdapter) xRV.getAdapter();
        adapter.setData(goods);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Shows one store's goods from its own copy of the list, so a later change to the store's list
     * reaches it only through another setData call.
     */
    public static class GoodsAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        private int layoutId;
        private List<CommendGood> data = new ArrayList<>();
        /**
         * Thumbnail size in pixels, sent in the image URL: a third of the screen width less 30, so
         * a 1080-pixel screen gives 1080 / 3 - 30 = 330.
         */
        private int w;

        public GoodsAdapter(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
            w = JUtils.getScreenWidth() / 3 - 30;
        }

        /**
         * Copies the given goods into this adapter's own list; null or an empty list leaves it
         * empty.
         */
        public void setData(List<CommendGood> datas) {
            data.clear();

            if (datas != null && datas.size() > 0){
                data.addAll(datas);
            }

            // The new list may hold more or fewer goods than the one shown, so the whole list is
            // announced as changed.
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            ViewHolder viewHolder = new ViewHolder(context, v);
            viewHolder.setOnClickListener(R.id.store_goods_item, itemOnClick);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CommendGood goods = data.get(position);
            DebugUtils.d("StoreData", "position " + goods.getStore_name() + ":" + position + "   " + goods.getGoods_name());
            Glide.with(MyShopApplication.getInstance())
                    .load(goods.getGoods_image() + "?imageMogr2/thumbnail/x" + w)
                    .centerCrop()
                    .placeholder(R.drawable.color6)
                    .error(R.drawable.color6)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into((ImageView) holder.getView(R.id.goods_image));

            holder.setText(R.id.goodsname, goods.getGoods_name());

            // A discount shows only when isXianshi is 1 and price_discount is non-zero. In that
            // case the struck-through original price goes into price_hui and the formatted
            // discount price into price_goods. Otherwise price_hui is hidden, so a reused item
            // drops an old discount.
            if (goods.getIsXianshi() == 1 && goods.getPrice_discount() != 0) {
                SpannableString spannableString = new SpannableString("¥" + goods.getNewGoodsPrice());
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                TextView huiTxt = holder.getView(R.id.price_hui);
                huiTxt.setText(spannableString);
                String price = StringUtil.decimal(goods.getNewDiscountPrice() + "");
                holder.setText(R.id.price_goods, "¥" + price);
                holder.setVisible(R.id.price_hui, true);
            } else {
                holder.setText(R.id.price_goods, "¥" + goods.getNewGoodsPrice());
                holder.setVisible(R.id.price_hui, false);
            }
            //点击事件
            holder.setTag(R.id.store_goods_item, goods);

        }

        @Override
        public int getItemCount() {
            return data != null ? data.size() : 0;
        }

        /**
         * Reads the CommendGood that binding tagged on store_goods_item and opens its detail page
         * with its id, image, member id and goods tag, after the same fast-double-click check as
         * the store rows.
         */
        private View.OnClickListener itemOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    CommendGood goods = (CommendGood) v.getTag();
                    GoodsDetailActivity.startActivity((Activity) context, v, goods.getGoods_id(), goods.getGoods_image(), goods.getMemberId(), goods.getGoodsTag());
                }
            }
        };
    }

    /**
     * Picks a star image in half-star steps, each range open below and closed above. 3.2 falls in
     * (3, 3.5] and gets star_three_half, and 4.5 gets star_four_half. Zero, negatives, NaN and
     * values over 5 keep the default star_zero, the same image that (0, 0.5] gets.
     */
    private int getResourceId(float star) {
        int resourceId = R.mipmap.star_zero;
        if (0 < star && star <= 0.5) {
            resourceId = R.mipmap.star_zero;
        } else if (0.5 < star && star <= 1) {
            resourceId = R.mipmap.star_one;
        } else if (1 < star && star <= 1.5) {
            resourceId = R.mipmap.star_one_half;
        } else if (1.5 < star && star <= 2) {
            resourceId = R.mipmap.star_two;
        } else if (2 < star && star <= 2.5) {
            resourceId = R.mipmap.star_two_half;
        } else if (2.5 < star && star <= 3) {
            resourceId = R.mipmap.star_three;
        } else if (3 < star && star <= 3.5) {
            resourceId = R.mipmap.star_three_half;
        } else if (3.5 < star && star <= 4) {
            resourceId = R.mipmap.star_four;
        } else if (4 < star && star <= 4.5) {
            resourceId = R.mipmap.star_four_half;
        } else if (4.5 < star && star <= 5) {
            resourceId = R.mipmap.star_five;
        }
        return resourceId;
    }

}
