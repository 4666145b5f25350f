/*
 * Pages through one full-size ImageView per ActivityListData. All views are created and loaded
 * with Glide up front in the constructor. instantiateItem and destroyItem only add and remove
 * these prebuilt views, and isViewFromObject compares by identity because each page's object is
 * its view.
 */
package cn.evberen.android.module.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evberen.android.bean.ActivityListData;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ActivityListData> activityList;
    /**
     * Filled once in the constructor, so the views stay in step with getCount only while
     * activityList is not changed afterwards.
     */
    private List<View> views = new ArrayList<>();

    public BannerAdapter(List<ActivityListData> activityList, Context mContext) {
        this.activityList = activityList;
        this.mContext = mContext;
        for (int i = 0; i < activityList.size(); i++) {
            ActivityListData bannerItem = activityList.get(i);
            ImageView img = new ImageView(mContext);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            img.setLayoutParams(params);
            // The page index is stored under the R.string.action_agree tag key so the click
            // listener can tell which banner was tapped.
            img.setTag(R.string.action_agree, i);
            img.setOnClickListener(clickListener);
            Glide.with(mContext)
                    .load(bannerItem.getThemeLoge())
                    .into(img);
            views.add(img);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag(R.string.action_agree);

        }
    };

    @Override
    public int getCount() {
        return activityList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
