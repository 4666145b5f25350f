/*
 * Feeds a banner pager in which each page shows one campaign image and a tap opens a screen chosen
 * by the entry's theme type. The adapter keeps its own copy of the banner list, which setBanners
 * replaces. Because getItemPosition returns POSITION_NONE, the pager rebuilds every page after a
 * refresh. Each page view carries two tags, its holder and its position, and the shared click
 * listener uses the position to look up the entry.
 */
package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.activity.HomeStoreWebViewActivity;
import cn.evberen.android.activity.WebViewActivity;
import cn.evberen.android.bean.ActivityListData;

import com.bumptech.glide.Glide;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

public class IndicatorAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private Context mContext;
    private List<ActivityListData> banners;

    /**
     * Works from a private copy; a null or empty list leaves the pager with no pages.
     */
    public IndicatorAdapter(Context mContext, List<ActivityListData> banners) {
        this.mContext = mContext;
        this.banners = banners;
        this.banners = new ArrayList<>();
        if (banners != null && banners.size() != 0) {
            this.banners.addAll(banners);
        }
    }

    /**
     * Replacing the contents and notifying lets the same adapter instance show new banner data;
     * null or empty clears all pages.
     */
    public void setBanners(List<ActivityListData> banners) {
        this.banners.clear();
        if (banners != null && banners.size() > 0) {
            this.banners.addAll(banners);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_guide, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {

        ItemHolder holder;
        // A new page view caches its holder under one tag key; a reused view reads it back, so
        // findViewById runs once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.banner_item_layout, container, false);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView moduleImg = (ImageView) convertView.findViewById(R.id.banner_img);
            holder = new ItemHolder();
            holder.img = moduleImg;
            convertView.setTag(R.string.action_auth_again, holder);
        } else {
            holder = (ItemHolder) convertView.getTag(R.string.action_auth_again);
        }
        // The position is rewritten on every call because a reused view may have shown a different
        // banner.
        convertView.setTag(R.string.umeng_socialize_text_alipay_key, position);
        Glide.with(mContext).load(banners.get(position).getThemeLoge()).dontAnimate().into(holder.img);

        convertView.setOnClickListener(listener);

        return convertView;
    }

    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.string.umeng_socialize_text_alipay_key);

            Intent intent = new Intent();
            ActivityListData mThemes = banners.get(position);

            // Types 1 and 2 open the same web view with client and theme id appended to the theme
            // URL; type 3 opens the store web view with apiType 2 and the theme id as target;
            // types 5 and 6 open a goods detail or store page for the target id and cast mContext
            // to Activity; any other type does nothing.
            switch (mThemes.getThemeType()) {
                case 1:
                    intent.setClass(mContext, WebViewActivity.class);
                    intent.putExtra("url", mThemes.getThemeUrl() + "&client=android&theme_id=" + mThemes.getThemeId());
                    intent.putExtra("title", mThemes.getThemeName());
                    intent.putExtra("img", mThemes.getThemeLoge());
                    mContext.startActivity(intent);
                    break;
                case 2:
                    intent.setClass(mContext, WebViewActivity.class);
                    intent.putExtra("url", mThemes.getThemeUrl() + "&client=android&theme_id=" + mThemes.getThemeId());
                    intent.putExtra("title", mThemes.getThemeName());
                    intent.putExtra("img", mThemes.getThemeLoge());
                    mContext.startActivity(intent);
                    break;
                case 3:
                    intent.setClass(mContext, HomeStoreWebViewActivity.class);
                    intent.putExtra("apiType", 2);
                    intent.putExtra("targetId", mThemes.getThemeId());
                    intent.putExtra("title", mThemes.getThemeName());
                    intent.putExtra("img", mThemes.getShowBanner());
                    mContext.startActivity(intent);
                    break;
                case 5:
                    int targetId = mThemes.getTagerId();
                    GoodsDetailActivity.startActivity((Activity) (mContext), v, targetId, "", 0, "");
                    break;
                case 6:
                    int storeId = mThemes.getTagerId();
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext, v, storeId);
                    break;

                default:
                    break;
            }

        }
    };


    public class ItemHolder {
        public ImageView img;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // which lets setBanners show changed images at unchanged positions.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
