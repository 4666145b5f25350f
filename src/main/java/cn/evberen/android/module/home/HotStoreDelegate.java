/*
 * Draws a store that has a non-empty name as one item of a multi-type list and leaves other items
 * to other delegates. convert fills the store fields and shows the hot-store title only at the
 * first position it binds. It also picks the free-shipping labels from the store's flag, makes the
 * discount list expandable past two entries and fills a horizontal goods strip. The strip's
 * adapter is created on a holder's first bind and refilled on later ones.
 */
package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.CommendGood;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.util.ExpandView;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;

public class HotStoreDelegate implements ItemViewDelegate<Store_HomeData> {
    private Context mContext;
    private boolean isShowHotTile;
    /**
     * -1 means nothing is bound yet. The first position convert receives is stored here and keeps
     * the title for the life of the delegate, so if position 2 is bound first, only position 2 can
     * show it.
     */
    private int headerTitlePosition = -1;
    /**
     * Opens the store page of the clicked store.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the store set on l1 in convert, and the context cast requires an
            // Activity.
            if (!ClickUtils.isFastDoubleClick()) {
                Store_HomeData itemStore = (Store_HomeData) v.getTag();
                NewStoreMoreHundredActivity.startActivity((Activity) mContext, v, itemStore.getStore_id());
            }

        }
    };
    private Drawable loadingImg;

    public HotStoreDelegate(Context mContext, boolean isShowHotTile) {
        this.mContext = mContext;
        this.isShowHotTile = isShowHotTile;
        // If getting the drawable throws NullPointerException, the stack trace is printed and
        // loadingImg stays null.
        try {
            loadingImg = mContext.getResources().getDrawable(R.drawable.color6);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.goods_list_adapter;
    }

    @Override
    public boolean isForViewType(Store_HomeData item, int position) {
        // TextUtils.isEmpty also counts a null name as empty, so this delegate does not claim
        // items that have no name.
        return !TextUtils.isEmpty(item.getStore_name());
    }

    @Override
    public void convert(ViewHolder holder, Store_HomeData itemStore, int position) {
        if (-1 == headerTitlePosition) {
            headerTitlePosition = position;
        }

        //唯一的heatder
        if (headerTitlePosition == position) {

            // The title shows at the stored position only when the delegate was built with
            // isShowHotTile true, and every other position hides it so that reused views drop it.
            if (isShowHotTile) {
                holder.setVisible(R.id.texttag, true);
            } else {
                holder.setVisible(R.id.texttag, false);
            }
        } else {
            holder.setVisible(R.id.texttag, false);
        }

        holder.setText(R.id.mStoreName, itemStore.getStore_name());

        Glide.with(MyShopApplication.getInstance())
                .load(itemStore.getStore_avatar())
                .placeholder(R.drawable.color6)
                .error(R.mipmap.store_small)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into((ImageView) holder.getView(R.id.mStoreAvatar));
        holder.setText(R.id.near, itemStore.getDistance());
        holder.setText(R.id.sales_num, "月销 " + itemStore.getStore_sales());
        holder.setText(R.id.goodsnums, " | 商品: " + itemStore.getGoodsNum());
        holder.setTag(R.id.l1, itemStore);
        holder.setOnClickListener(R.id.l1, listener);

        // Flags 0 and 2 fix the label's visibility, while flag 1 shows its text only when
        // isPackageMall() is true; all three show peisongicon. Any other flag changes neither
        // view, so a reused row keeps what the previous store set.
        switch (itemStore.getFlagPackageMall()) {
            case 0:
                holder.setVisible(R.id.mianyous, true);
                holder.setVisible(R.id.peisongicon, true);
                holder.setText(R.id.mianyous, "平台免邮");
                break;
            case 1:
                holder.setText(R.id.mianyous, "商家包邮");
                if (itemStore.isPackageMall()) {
                    holder.setVisible(R.id.mianyous, true);
                    holder.setVisible(R.id.peisongicon, true);
                } else {
                    holder.setVisible(R.id.mianyous, false);
                    holder.setVisible(R.id.peisongicon, true);
                }
                break;
            case 2:
                holder.setVisible(R.id.mianyous, false);
                holder.setVisible(R.id.peisongicon, true);
                break;
        }

        ExpandView expandView = holder.getView(R.id.expandView);
        // A null list hides the expand view. Two entries or fewer get no click listener because
        // there is nothing more to reveal, and more than two tag the view with the position and
        // attach the toggle.
        if (itemStore.getYouhuiList() != null) {
            if (itemStore.getYouhuiList().size() <= 2) {
                expandView.setOnClickListener(null);
            } else {
                expandView.setTag(position);
                expandView.setOnClickListener(ExpandClicke);
            }
            expandView.setVisibility(View.VISIBLE);
            expandView.setContentView(itemStore.getYouhuiList());
        } else {
            expandView.setVisibility(View.GONE);
        }

        RecyclerView xRV = holder.getView(R.id.mGoodsListView);
        List<CommendGood> goods = itemStore.getCommendGood();
        // A holder's goods list has no adapter only on its first bind, so the layout manager and
        // adapter are set up once and later binds just swap the data. Both paths call addAll on
        // the goods, so getCommendGood() must not return null here.
        if (xRV.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            xRV.setLayoutManager(manager);
            xRV.getLayoutManager().setAutoMeasureEnabled(false);
            xRV.setAdapter(new GoodsAdapter(mContext, R.layout.home_goods_item_layout, goods));
        } else {
            GoodsAdapter adapter = (GoodsAdapter) xRV.getAdapter();
            adapter.setData(goods);
        }

    }


    /**
     * Shows one store's goods from its own copy of the list, which is filled at construction and
     * replaced as a whole by setData.
     */
    public static class GoodsAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        private int layoutId;
        private List<CommendGood> data;
        private int w;

        public GoodsAdapter(Context context, int layoutId, List<CommendGood> datas) {
            this.context = context;
            this.layoutId = layoutId;
            data = new ArrayList<>();
            data.addAll(datas);
            // On a 1080-pixel screen this is 1080 / 3 - 30 = 330, which is sent in the image URL
            // as the thumbnail size.
            w = JUtils.getScreenWidth() / 3 - 30;
        }

        /**
         * Needs a non-null list, as the constructor does; the whole list is announced as changed
         * because its size may differ.
         */
        public void setData(List<CommendGood> datas) {
            data.clear();
            data.addAll(datas);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            ViewHolder viewHolder = new ViewHolder(context, v);
            // The listener is attached once per created item and finds its goods through the
            // position tagged at bind time.
            viewHolder.setOnClickListener(R.id.store_goods_item, itemOnClick);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CommendGood goods = data.get(position);
            Glide.with(MyShopApplication.getInstance())
                    .load(goods.getGoods_image() + "?imageMogr2/thumbnail/x" + w)
                    .centerCrop()
                    .placeholder(R.drawable.color6)
                    .error(R.mipmap.load_error)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into((ImageView) holder.getView(R.id.goods_image));

            holder.setText(R.id.goodsname, goods.getGoods_name());

            // INVISIBLE keeps the space the icon takes, so the layout around it does not shift
            // between goods with and without it.
            if (goods.getIsXianshi() == 1) {
                holder.getView(R.id.tejia_icons).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tejia_icons).setVisibility(View.INVISIBLE);
            }

            // The struck-through original price and the formatted discount price show only when
            // isXianshi is 1 and price_discount is non-zero; otherwise only the plain price shows
            // and price_hui is hidden.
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
            holder.setTag(R.id.store_goods_item, position);

        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        private View.OnClickListener itemOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    // The tagged position indexes the current data list, so a click opens
                    // whichever goods sits at that position when clicked.
                    int position = (Integer) v.getTag();
                    GoodsDetailActivity.startActivity((Activity) context, v, data.get(position).getGoods_id(), data.get(position).getGoods_image(), data.get(position).getMemberId(), data.get(position).getGoodsTag());
                }
            }
        };
    }

    /**
     * 展开/收起 View
     */
    private View.OnClickListener ExpandClicke = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Attached only to expand views with more than two entries, and each click flips the
            // view between expanded and collapsed.
            ExpandView expandView = (ExpandView) v;

            if (expandView.isExpand()) {
                expandView.collapse();
            } else {
                expandView.expand();
            }
        }
    };
}
