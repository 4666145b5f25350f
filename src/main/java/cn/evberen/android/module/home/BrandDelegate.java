/*
 * Renders home row type 4 as a horizontal, snapping RecyclerView of store images, and scales the
 * pages around the current one while it scrolls. Scroll distance builds up in mCurrentItemOffset.
 * From it and the page width mOnePageWidth, the delegate derives the current page and a fraction
 * that moves the heights of the current page and its neighbours between 0.9 and 1. getBrandView
 * runs the same setup on any view that contains brand_rv. The scroll state lives in the delegate,
 * so every list it binds shares it.
 */
package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.ImageView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.HomeItemInfo;
import cn.evberen.android.bean.PopularStore;
import cn.evberen.android.util.JUtils;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

public class BrandDelegate implements ItemViewDelegate<HomeItemInfo> {

    /**
     * Height scale of the pages beside the current one; the current page moves between 1 and this
     * value.
     */
    private float mScale = 0.9f;
    private Context mContext;

    public BrandDelegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        // mOnePageWidth is first set here, and the scroll maths in convert's listener divides by
        // it, so it relies on this having run.
        mOnePageWidth = JUtils.dip2px(310);
        return R.layout.brand_delegate_layout;
    }

    @Override
    public boolean isForViewType(HomeItemInfo item, int position) {
        return item.type == 4;
    }

    @Override
    public void convert(ViewHolder holder, HomeItemInfo itemInfo, int position) {
        RecyclerView rv = (RecyclerView) holder.getView(R.id.brand_rv);
        // A null adapter marks the first bind. The layout manager, adapter, snap helper and scroll
        // listener are attached once, and later binds only hand the new list to the adapter, so
        // scroll listeners do not pile up.
        if (rv.getAdapter() == null) {

            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rv.setLayoutManager(linearLayoutManager);
            BrandAdapter adapter = new BrandAdapter(rv.getContext(), R.layout.brand_item_layout, itemInfo.brandStore);
            rv.setAdapter(adapter);
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rv);
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // dx is signed, so the offset is the net scroll from the start, e.g. three
                    // forward steps of one page width and one back leave two widths.
                    mCurrentItemOffset += dx;
                    computeCurrentItemPos();
                    onScrolledChangedCallback(recyclerView);
                }

            });
        } else {
            BrandAdapter adapter = (BrandAdapter) rv.getAdapter();
            adapter.setData(itemInfo.brandStore);
        }

    }
    private int mOnePageWidth;
    private int mCurrentItemOffset;
    private int mCurrentItemPos;

    /**
     * Same setup as convert for a view outside the multi-type list. It sets the page width itself
     * because getItemViewLayoutId may not have run, and it returns the view it was given.
     */
    public View getBrandView(List<PopularStore> itemInfo, View BrandDelegate) {
        RecyclerView rv = (RecyclerView) BrandDelegate.findViewById(R.id.brand_rv);
        mOnePageWidth = JUtils.dip2px(310);

        if (rv.getAdapter() == null) {

            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rv.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rv.setLayoutManager(linearLayoutManager);
            BrandAdapter adapter = new BrandAdapter(rv.getContext(), R.layout.brand_item_layout, itemInfo);
            rv.setAdapter(adapter);
            SnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rv);
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    mCurrentItemOffset += dx;
                    computeCurrentItemPos();
                    onScrolledChangedCallback(recyclerView);
                }

            });
        } else {
            BrandAdapter adapter = (BrandAdapter) rv.getAdapter();
            adapter.setData(itemInfo);
        }

        return BrandDelegate;
    }

    private void computeCurrentItemPos() {
        // Rounds up, e.g. with width 310 an offset of 400 gives ceil(1.29) = 2, an offset of 310
        // gives 1 and 0 gives 0.
        mCurrentItemPos = (int) Math.ceil(mCurrentItemOffset * 1.0f / mOnePageWidth);
    }

    /***
     * Scales the current item and its neighbours according to the scroll offset
     *
     * @param mRecyclerView
     */
    private void onScrolledChangedCallback(RecyclerView mRecyclerView) {
        // Because the position is rounded up, offset is zero or negative, e.g. 400 − 2×310 = −220,
        // so percent = 220/310 ≈ 0.71. The 0.0001 floor keeps percent above zero.
        int offset = mCurrentItemOffset - (mCurrentItemPos * mOnePageWidth);
        float percent = (float) Math.max(Math.abs(offset) * 1.0 / mOnePageWidth, 0.0001);
        View leftView = null;
        View rightView = null;
        if (mCurrentItemPos > 0)
            leftView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos - 1);
        View currentView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos);
        // A right neighbour is looked up only when a next item exists, just as a left one only
        // when the position is above zero.
        if (mCurrentItemPos < mRecyclerView.getAdapter().getItemCount() - 1)
            rightView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos + 1);
        if (leftView != null) {
            // For p ≈ 0.71, the neighbours get 0.1×0.71 + 0.9 ≈ 0.97 and the current page gets 1 −
            // 0.1×0.71 ≈ 0.93. At p near 0 the current page is at full height and the neighbours
            // are at 0.9.
            leftView.setScaleY((1 - mScale) * percent + mScale);
        }
        if (currentView != null) {
            currentView.setScaleY((mScale - 1) * percent + 1);
        }
        if (rightView != null) {
            rightView.setScaleY((1 - mScale) * percent + mScale);
        }

    }


    public static class BrandAdapter extends CommonAdapter<PopularStore> {

        public BrandAdapter(Context context, int layoutId, List<PopularStore> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Compares references, so passing the same list object again does not refresh; in-place
         * changes to that list need a notify elsewhere.
         */
        public void setData(List<PopularStore> datas) {
            if (mDatas != datas) {
                mDatas = datas;
                notifyDataSetChanged();
            }
        }


        @Override
        protected void convert(ViewHolder holder, PopularStore brandStoreInfo, int position) {
            ImageView img = holder.getView(R.id.img_brand);
            // The store is put on the image's tag so the one shared listener can tell which store
            // was tapped.
            holder.setTag(R.id.img_brand, R.string.action_agree, brandStoreInfo);
            holder.setOnClickListener(R.id.img_brand, listener);
            Glide.with(img.getContext())
                    .load(brandStoreInfo.brandImg)
                    .centerCrop()
                    .into(img);
        }

        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // Fast double taps are ignored. mContext here is the CommonAdapter's context and
                // is cast to Activity, so the adapter must be built with an Activity context.
                if (!ClickUtils.isFastDoubleClick()) {
                    PopularStore itemStore = (PopularStore) mView.getTag(R.string.action_agree);
                    NewStoreMoreHundredActivity.startActivity((Activity)mContext,mView,itemStore.storeId);
                }
            }
        };
    }
}
