/*
 * Builds the shop home list as up to four rows in a fixed order: advert banner, category grid, hot
 * products and new products. Each setter stores its data and calls notifyDataSetChanged.
 * getItemCount then rebuilds itemTypes from whatever data is present, and getItemViewType,
 * onCreateViewHolder and onBindViewHolder use those types to pick and fill each row. Row holders
 * are inner classes that read the adapter's fields at bind time. The banner auto-turns only while
 * its row is attached to the window.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syridor.common.util.DensityUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.component.CategoryAllCell;
import com.drarilin.android.component.ShopGoodCell;
import com.drarilin.android.pojo.AdvertPO;
import com.drarilin.android.pojo.CategoryPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter {
    public static final String TAG = "ShopAdapter";

    /**
     * Row view-type ids: itemTypes holds one per position, and both onCreateViewHolder and
     * onBindViewHolder branch on them, so the values must stay distinct.
     */
    public static final int TYPE_AD = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_HOT = 3;
    public static final int TYPE_NEW = 4;

    private List<AdvertPO> adverts;
    private List<CategoryPO> categories;
    private List<ProductPO> hotProducts;
    /**
     * hotLoadMore keeps the whole object passed to setHotProducts, while hotProducts holds only
     * its rows for binding; newLoadMore and newProducts pair up the same way.
     */
    LoadMorePO<ProductPO> hotLoadMore;

    private List<ProductPO> newProducts;
    LoadMorePO<ProductPO> newLoadMore;

    /**
     * Row kinds by position, rewritten on each getItemCount call; e.g. adverts plus new products
     * only gives [TYPE_AD, TYPE_NEW].
     */
    private List<Integer> itemTypes;
    Context context;
    private LayoutInflater inflater;

    public ShopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        itemTypes = new ArrayList<Integer>();
    }

    /**
     * Any non-null list, even an empty one, makes the banner row appear, because getItemCount
     * checks only for null.
     */
    public void setAdverts(List<AdvertPO> adverts) {
        this.adverts = adverts;
        notifyDataSetChanged();
    }

    /**
     * As with adverts, a non-null but empty list still yields a category row.
     */
    public void setCategories(List<CategoryPO> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only ad rows are AdViewHolder, so the cast follows the type check.
        if(holder.getItemViewType() == TYPE_AD) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            // Turning starts when the row attaches, with 5000L as the interval argument;
            // onViewDetachedFromWindow stops it, so a banner scrolled off screen does not keep
            // turning.
            adViewHolder.mConvenientBanner.startTurning(5000L);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder.getItemViewType() == TYPE_AD) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            adViewHolder.mConvenientBanner.stopTurning();
        }
    }

    public void setHotProducts(LoadMorePO<ProductPO> loadMore) {
        this.hotLoadMore = loadMore;
        if(this.hotLoadMore != null) {
            // The hot row exists only while these rows are non-null and non-empty, as getItemCount
            // checks.
            this.hotProducts = loadMore.getRows();
        }
        notifyDataSetChanged();
    }

    public void setNewProducts(LoadMorePO<ProductPO> loadMore) {
        this.newLoadMore = loadMore;
        if(this.newLoadMore != null) {
            this.newProducts = loadMore.getRows();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType == TYPE_AD) {
            View adView = inflater.inflate(R.layout.cell_shop_ad, parent, false);
            viewHolder = new AdViewHolder(adView);
        } else if(viewType == TYPE_CATEGORY) {
            View categoryView = inflater.inflate(R.layout.cell_shop_category_all, parent, false);
            viewHolder = new CategoryAllViewHolder(categoryView);
        } else if(viewType == TYPE_HOT || viewType == TYPE_NEW) {
            View groupView = inflater.inflate(R.layout.cell_shop_group, parent, false);
            viewHolder = new ShopGroupViewHolder(groupView);
        }
        return viewHolder;
    }

    /**
     * Page holder for ConvenientBanner: createView builds one SimpleDraweeView, and UpdateUI loads
     * an advert's image into it. The image field holds the view from this instance's createView,
     * so UpdateUI relies on createView having run first.
     */
    public class AdvertBannerView implements com.bigkoo.convenientbanner.holder.Holder<AdvertPO> {
        private SimpleDraweeView image;
        @Override
        public View createView(Context context) {
            // The image view is built on a context themed with R.style.fresco_photo_center_drop,
            // not on the plain context passed in.
            ContextThemeWrapper theme = new ContextThemeWrapper(context, R.style.fresco_photo_center_drop);
            image = new SimpleDraweeView(theme);
            return image;
        }

        @Override
        public void UpdateUI(Context context, int position, AdvertPO data) {
            AppUtil.setDraweeView(image, data.getImg());
            // The listener is replaced on each update and carries the advert for this page.
            image.setOnClickListener(new AdvertClickListener(this, data));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows refill their banner with the current adverts on every bind.
        if(holder.getItemViewType() == TYPE_AD) {
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            adViewHolder.bindAdverts();
        } else if(holder.getItemViewType() == TYPE_CATEGORY) {
            CategoryAllViewHolder categoryViewHolder = (CategoryAllViewHolder) holder;
            categoryViewHolder.bindCategories();
        } else if(holder.getItemViewType() == TYPE_NEW) {
            ShopGroupViewHolder shopGoodHolder = (ShopGroupViewHolder) holder;
            shopGoodHolder.bindProducts(newProducts);
        } else if(holder.getItemViewType() == TYPE_HOT) {
            ShopGroupViewHolder shopGoodHolder = (ShopGroupViewHolder) holder;
            shopGoodHolder.bindProducts(hotProducts);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads itemTypes as last rebuilt by getItemCount, so a count must have run since the
        // latest data change, or a position may be missing or stale.
        return itemTypes.get(position);
    }

    // Rebuilds the row type list while counting the rows
    @Override
    public int getItemCount() {
        // E.g. adverts set, categories null, three hot products and an empty new list give count 2
        // and itemTypes [TYPE_AD, TYPE_HOT].
        int count = 0;
        // Clearing first keeps itemTypes the same length as count; without it, types from earlier
        // calls would pile up and shift positions.
        itemTypes.clear();
        if(adverts != null) {
            count++;
            itemTypes.add(TYPE_AD);
        }
        if(categories != null) {
            count++;
            itemTypes.add(TYPE_CATEGORY);
        }
        // Product groups, unlike adverts and categories, also need at least one item before their
        // row is added.
        if(hotProducts != null && hotProducts.size() > 0) {
            count++;
            itemTypes.add(TYPE_HOT);
        }
        if(newProducts != null && newProducts.size() > 0) {
            count++;
            itemTypes.add(TYPE_NEW);
        }
        return count;
    }

    /**
     * Holds the banner for the single ad row; the banner is refilled on each bind.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mConvenientBanner)
        ConvenientBanner mConvenientBanner;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /** The banner takes adverts as they are at this bind. */
        public void bindAdverts() {
            // The two indicator drawables are the normal and the focused page mark, and the
            // indicator is centred horizontally.
            mConvenientBanner.setPages(new AdvertBannerItemListener(this, ShopAdapter.this), adverts)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }


    }

    /**
     * Shows every category as a cell in a four-column grid, rebuilt from scratch on each bind.
     */
    public class CategoryAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mGridLayout)
        GridLayout mGridLayout;

        public CategoryAllViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCategories() {
            // Clearing first stops cells from earlier binds stacking up when a recycled holder is
            // bound again.
            mGridLayout.removeAllViews();
            if(categories == null) {
                return;
            }
            for(int i=0; i<categories.size(); i++) {
                // Index i goes to row i/4 and column i%4; e.g. i=6 lands in row 1, column 2.
                // Weight 1 on the column spec lets the four columns share spare width equally.
                GridLayout.Spec row = GridLayout.spec(i/4);
                GridLayout.Spec col = GridLayout.spec(i%4, 1, 1f);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(row, col);
                // Only a bottom margin is set, which spaces the grid rows apart.
                layoutParams.setMargins(0, 0, 0, DensityUtil.dipToPx(context, 18));
                CategoryPO category = categories.get(i);

                CategoryAllCell cellView = new CategoryAllCell(context);
                cellView.getTxtTitle().setText(category.getName());
                AppUtil.setDraweeView(cellView.getImgIcon(), category.getIcon());
                mGridLayout.addView(cellView, layoutParams);
                // The CategoryPO is stored as the cell's tag, so it stays reachable from the cell
                // view.
                cellView.setTag(category);
                cellView.setOnClickListener(new CategoryAllItemClickListener(this));
            }
        }
    }

    /**
     * Lays categories out as cells in one horizontal LinearLayout inside a HorizontalScrollView,
     * in list order.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mLayerContent)
        LinearLayout mLayerContent;
        @BindView(R.id.mHorizontalScrollView)
        HorizontalScrollView mHorizontalScrollView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCategories() {
            // Every cell shares this one params object.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Old cells are removed before the null check, so a null list leaves the row empty.
            mLayerContent.removeAllViews();
            if(categories == null) {
                return;
            }
            for(int i=0; i<categories.size(); i++) {
                CategoryPO category = categories.get(i);

                CategoryAllCell cellView = new CategoryAllCell(context);
                cellView.getTxtTitle().setText(category.getName());
                AppUtil.setDraweeView(cellView.getImgIcon(), category.getIcon());
                mLayerContent.addView(cellView, layoutParams);
                cellView.setTag(category);
                cellView.setOnClickListener(new CategoryItemClickListener(this));
            }
        }
    }

    /**
     * Group row with a title, a "more" text and up to two product cells.
     */
    class ShopGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mLayerSpace)
        View mLayerSpace;
        @BindView(R.id.mTxtGroupName)
        TextView mTxtGroupName;
        @BindView(R.id.mTxtMore)
        TextView mTxtMore;
        @BindView(R.id.mShopGoodCell01)
        ShopGoodCell mShopGoodCell01;
        @BindView(R.id.mShopGoodCell02)
        ShopGoodCell mShopGoodCell02;

        public ShopGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are attached once per holder, not on each bind; each gets this holder and
            // the adapter, and bindProducts stores the current product on each cell.
            mShopGoodCell01.setOnClickListener(new ProductCell01ClickListener(this, ShopAdapter.this));
            mShopGoodCell01.getImgRecommend().setOnClickListener(new ProductCell01ImageClickListener(this, ShopAdapter.this));
            mShopGoodCell02.setOnClickListener(new ProductCell02ClickListener(this, ShopAdapter.this));
            mShopGoodCell02.getImgRecommend().setOnClickListener(new ProductCell02ImageClickListener(this, ShopAdapter.this));
            mTxtMore.setOnClickListener(new GroupMoreClickListener(this, ShopAdapter.this));
        }

        public void bindProducts(List<ProductPO> products) {
            // Both cells start invisible and only the filled ones are shown. With one product, the
            // second slot stays empty but still takes space, since it is INVISIBLE rather than
            // GONE.
            mShopGoodCell01.setVisibility(View.INVISIBLE);
            mShopGoodCell02.setVisibility(View.INVISIBLE);
            // The title follows the holder's view type: TYPE_HOT shows title_hot, and any other
            // type shows title_new.
            this.mTxtGroupName.setText(this.getItemViewType() == TYPE_HOT ? R.string.title_hot : R.string.title_new);
            // Covers at most the first two products; e.g. five products fill both cells, and one
            // fills only mShopGoodCell01. products must be non-null, and getItemCount creates
            // group rows only for non-empty lists.
            for(int i=0; i<products.size() && i<2; i++) {
                ProductPO product = products.get(i);

                if(i == 0) {
                    // The product is kept on the cell as well as shown in its image, title and
                    // price.
                    mShopGoodCell01.setProductPO(product);
                    mShopGoodCell01.setVisibility(View.VISIBLE);
                    AppUtil.setDraweeView(mShopGoodCell01.getImgIcon(), product.getImg());
                    mShopGoodCell01.getTxtTitle().setText(product.getName());
                    mShopGoodCell01.getTxtPrice().setText(context.getString(R.string.price
                            , com.syridor.common.util.NumberUtils.format(product.getUnitPrice(), "#.##")));
                } else {
                    // The second cell is filled the same way, from the second product.
                    mShopGoodCell02.setProductPO(product);
                    mShopGoodCell02.setVisibility(View.VISIBLE);
                    mShopGoodCell02.getTxtTitle().setText(product.getName());
                    AppUtil.setDraweeView(mShopGoodCell02.getImgIcon(), product.getImg());
                    mShopGoodCell02.getTxtPrice().setText(context.getString(R.string.price
                            , com.syridor.common.util.NumberUtils.format(product.getUnitPrice(), "#.##")));
                }


            }



        }
    }
}
