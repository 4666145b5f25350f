/*
 * Renders the home-feed row of type 3 as a horizontal strip of recommended stores, each showing a
 * banner, an avatar and a name. The first bind of a holder attaches a RecommendAdapter with the
 * row's list, and later binds hand the new list to that same adapter. Tapping a store opens its
 * store page, except for taps that ClickUtils judges to follow a previous one too quickly.
 */
package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.HomeItemInfo;
import cn.evberen.android.bean.Store_HomeData;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

public class RecommendationDelegate implements ItemViewDelegate<HomeItemInfo> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.recommendation_delegate_layout;
    }

    @Override
    public boolean isForViewType(HomeItemInfo item, int position) {
        return item.type == 3;
    }

    @Override
    public void convert(ViewHolder holder, HomeItemInfo itemInfo, int position) {
        RecyclerView recommendRv = holder.getView(R.id.recommend_rv);
        // The first bind of a holder creates the layout manager and adapter; rebinding a recycled
        // holder only swaps the list.
        if (recommendRv.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(recommendRv.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendRv.setLayoutManager(manager);
            RecommendAdapter adapter = new RecommendAdapter(recommendRv.getContext(),R.layout.recommend_item,itemInfo.recommendationToEveryDay);
            recommendRv.setAdapter(adapter);
        } else {
            RecommendAdapter adapter = (RecommendAdapter) recommendRv.getAdapter();
            adapter.setData(itemInfo.recommendationToEveryDay);
        }

    }

    public static class RecommendAdapter extends CommonAdapter<Store_HomeData> {


        public RecommendAdapter(Context context, int layoutId, List<Store_HomeData> datas) {
            super(context, layoutId, datas);

        }

        /**
         * Compares references only: passing the same list instance does not refresh, even if its
         * contents changed, while a different instance replaces the data and redraws every item.
         */
        public void setData(List<Store_HomeData> datas){
            if (mDatas!=datas){
                mDatas=datas;
                notifyDataSetChanged();
            }
        }

        /**
         * Reads the store from the item view's tag set in convert; mContext is cast to Activity,
         * so the adapter needs an activity context.
         */
        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                if (!ClickUtils.isFastDoubleClick()) {
                    Store_HomeData itemStore = (Store_HomeData) mView.getTag();
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext, mView, itemStore.getStore_id());
                }
            }
        };

        @Override
        protected void convert(ViewHolder holder, Store_HomeData store_homeData, int position) {
            // The tag is reset on every bind, so a recycled view opens the store it now shows.
            holder.getConvertView().setOnClickListener(listener);
            holder.getConvertView().setTag(store_homeData);
            ImageView bigImg = holder.getView(R.id.image);

            Glide.with(bigImg.getContext()).load(store_homeData.getSelrozoRecomBanner()).centerCrop().into(bigImg);
            ImageView smallImg = holder.getView(R.id.store_icon);
            Glide.with(smallImg.getContext()).load(store_homeData.getStore_avatar()).centerCrop().into(smallImg);
            holder.setText(R.id.tv_store_name,store_homeData.getStore_name());
        }
    }

}
