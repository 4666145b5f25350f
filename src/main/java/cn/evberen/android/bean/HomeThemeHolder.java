/*
 * Binds one row of a list. The constructor looks up the logo, inner list and tag views and sets
 * the inner list up once with a horizontal layout and its own adapter. setData then loads the
 * logo, shows the tag only at position 0 and sets a logo click that passes the theme to
 * WelcomeActivity.goToHuoDong.
 */
package cn.evberen.android.bean;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.evberen.android.adapter.HomeStoreGoodsAdapter;
import cn.evberen.android.util.ImageLoaderUtil;
import cn.evberen.android.view.MyRecycleView;
import cn.evberen.android.view.XCRoundRectImageView;

import com.xgkp.android.R;

import net.selrozo.b2b2c.android.WelcomeActivity;
import net.selrozo.b2b2c.android.common.MyShopApplication;

public class HomeThemeHolder extends RecyclerView.ViewHolder {
    public XCRoundRectImageView goodsimage;
    public MyRecycleView familiarRecyclerView;
    public View themeTag;

    public HomeThemeHolder(View itemView, Context context) {
        super(itemView);
        goodsimage = (XCRoundRectImageView) itemView.findViewById(R.id.themelogo);
        familiarRecyclerView = (MyRecycleView) itemView.findViewById(R.id.mGoodsListView);
        themeTag= itemView.findViewById(R.id.themetag);

        // Built from the application instance, not the passed context, with the orientation set
        // before the manager is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyShopApplication.getInstance());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        familiarRecyclerView.setLayoutManager(linearLayoutManager);
        familiarRecyclerView.setHasFixedSize(true);
        familiarRecyclerView.setNestedScrollingEnabled(false);
        HomeStoreGoodsAdapter familiarRecommendAdapter = new HomeStoreGoodsAdapter(context);
        familiarRecyclerView.setAdapter(familiarRecommendAdapter);
    }

    public void setData(final Store_HomeData data, int position, final Context context) {
        ImageLoaderUtil.setImgNoCircle(goodsimage, data.getTheme().getThemeLoge());
        // Both branches matter because holders are reused: one bound at position 0 and later
        // rebound at position 3 must hide its tag again.
        if (position == 0) {
            themeTag.setVisibility(View.VISIBLE);
        } else {
            themeTag.setVisibility(View.GONE);
        }
        // Each bind replaces the previous listener; the theme is read at click time, and a null
        // theme makes the click do nothing.
        goodsimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Themes mThemes = data.getTheme();
                if (mThemes != null) {
                    WelcomeActivity.goToHuoDong(context, mThemes,false);
                }
            }
        });
    }
}
