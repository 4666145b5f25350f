/*
 * Renders the home row of type 1: a header with the city text and a search icon, above an
 * auto-playing banner pager. The BannerComponent is built once per ViewPager and kept in the
 * pager's tag. Later binds of a recycled row reuse it and only hand over the new banner list.
 */
package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.evberen.android.activity.CityPickerActivity;
import cn.evberen.android.activity.SearchActivity;
import cn.evberen.android.bean.HomeItemInfo;

import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class BannerDelegate implements ItemViewDelegate<HomeItemInfo> {
    private Activity context;

    public BannerDelegate(Activity context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.banner_delegate_layout;
    }

    @Override
    public boolean isForViewType(HomeItemInfo item, int position) {
        return item.type == 1;
    }

    @Override
    public void convert(ViewHolder holder, HomeItemInfo itemInfo, int position) {
        // Set on every bind; each call replaces the view's previous listener instead of adding
        // another.
        holder.setOnClickListener(R.id.banner_txt_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, CityPickerActivity.class);
                context.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.img_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, SearchActivity.class);
                context.startActivity(intent);
            }
        });
        // The city text is re-read from the "mycity" preference on every bind, so the value shown
        // is whatever is stored at bind time.
        holder.setText(R.id.banner_txt_address, SpUtils.getSpString(MyShopApplication.getInstance(), "mycity"));
        ViewPager vpBanner = holder.getView(R.id.vp_banner);
        IndicatorAdapter adapter;
        // A null tag marks the first bind of this pager. The indicator, adapter and component are
        // wired here with auto-play every 3000 ms, and storing the component in the tag marks the
        // pager as set up.
        if (vpBanner.getTag() == null) {
            FixedIndicatorView indicator = holder.getView(R.id.banner_indicator);
            adapter = new IndicatorAdapter(vpBanner.getContext(), null);
            BannerComponent bannerComponent = new BannerComponent(indicator, vpBanner, false);
            bannerComponent.setAdapter(adapter);
            bannerComponent.setAutoPlayTime(3000);
            vpBanner.setTag(bannerComponent);

        } else {
            BannerComponent bannerComponent = (BannerComponent) vpBanner.getTag();
            // Relies on the IndicatorAdapter set in the first branch being the component's
            // adapter.
            adapter = (IndicatorAdapter) bannerComponent.getAdapter();
        }
        adapter.setBanners(itemInfo.banner);
    }


}
