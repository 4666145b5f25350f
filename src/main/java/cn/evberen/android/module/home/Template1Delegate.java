/*
 * Binds an "item_01" template: one large banner plus up to two small theme images. It binds either
 * a recycled list row through convert or a one-off list header through getTemplate. Each image
 * carries its data object as a view tag under the R.string.action_agree key, and two shared click
 * listeners read that tag back to pick the screen to open. Binding must therefore run before any
 * click can be handled. The Context given to the constructor starts every screen and is cast to
 * Activity for the store and goods launches.
 */
package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.activity.HomeStoreWebViewActivity;
import cn.evberen.android.activity.WebViewActivity;
import cn.evberen.android.bean.TemplateInfo;
import cn.evberen.android.bean.Themes;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import lanmenia.NewStoreMoreHundredActivity;

public class Template1Delegate implements ItemViewDelegate<TemplateInfo> {
    /**
     * Used both to inflate the header in getTemplate and to start every activity; the store and
     * goods branches cast it to Activity, so it must be one.
     */
    private Context mContext;

    public Template1Delegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.template_1_layout;
    }

    @Override
    public boolean isForViewType(TemplateInfo item, int position) {
        // Exact, case-sensitive match, and templateType must not be null here. The other two
        // delegates test "item_02" and "item_03", so each item matches at most one of the three.
        if(item.templateType.equals("item_01")){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, TemplateInfo itemInfo, int position) {
        // Holders are reused, so every view in the row is rebound here rather than assumed empty.
        ImageView bigImg=holder.getView(R.id.img_big);
        bigImg.setOnClickListener(listener);
        // The whole TemplateInfo is stored rather than a Themes entry, because the big image's
        // listener switches on the template's own actionType and reads its tagerId.
        bigImg.setTag(R.string.action_agree,itemInfo);
        Glide.with(bigImg.getContext()).load(itemInfo.selrozoRecomBanner).centerCrop().into(bigImg);
        // Only the first two themes are shown. Example: a list of 3 themes fills img1 and img2 and
        // the third is dropped.
        if(itemInfo.themeActivity.size()>=1){//这个保护需要,
            ImageView smallImg1=holder.getView(R.id.img1);
            Glide.with(smallImg1.getContext()).load(itemInfo.themeActivity.get(0).getThemeLoge()).centerCrop().into(smallImg1);
            smallImg1.setOnClickListener(listenerSmall);
            smallImg1.setTag(R.string.action_agree,itemInfo.themeActivity.get(0));
            // Slots this item does not fill are cleared, so a recycled holder keeps no old image,
            // listener or tag on them.
            if(itemInfo.themeActivity.size()>=2) {//这个保护需要
                ImageView smallImg2 = holder.getView(R.id.img2);
                Glide.with(smallImg2.getContext()).load(itemInfo.themeActivity.get(1).getThemeLoge()).centerCrop().into(smallImg2);
                smallImg2.setOnClickListener(listenerSmall);
                smallImg2.setTag(R.string.action_agree,itemInfo.themeActivity.get(1));
            } else {
                clearSmall((ImageView) holder.getView(R.id.img2));
            }
        } else {
            clearSmall((ImageView) holder.getView(R.id.img1));
            clearSmall((ImageView) holder.getView(R.id.img2));
        }
    }

    /**
     * Empties a slot's image, click handler and tag together, so a tap on a blank slot does
     * nothing instead of opening the previous row's theme.
     */
    private void clearSmall(ImageView smallImg) {
        smallImg.setImageDrawable(null);
        smallImg.setOnClickListener(null);
        smallImg.setTag(R.string.action_agree, null);
    }
    /*点击事件*/
    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View mView) {
            TemplateInfo templateInfo= (TemplateInfo) mView.getTag(R.string.action_agree);
            switch (templateInfo.actionType){
                case 1://去到单品馆
                    // The cast requires mContext to be an Activity.
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext,null,templateInfo.tagerId);
                    break;
                case 2://去到h5页面
                    Intent intent=new Intent();
                    intent.setClass(mContext,HomeStoreWebViewActivity.class);
                    // apiType 1 with the template's tagerId separates this launch from the small
                    // images' case 3, which sends apiType 2 with a theme id.
                    intent.putExtra("apiType",1);
                    intent.putExtra("targetId",templateInfo.tagerId);
                    intent.putExtra("title",templateInfo.labelName);
                    // showBanner goes to the next screen as its image, while this row itself shows
                    // selrozoRecomBanner.
                    intent.putExtra("img",templateInfo.showBanner);
                    mContext.startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Handles small-image taps by themeType. Values 1 and 2 build the same web page intent, 3
     * opens the store web view with apiType 2, 5 opens goods detail and 6 a store, both by
     * tagerId. Any other value, such as 4, does nothing.
     */
    private View.OnClickListener listenerSmall=new View.OnClickListener() {
        @Override
        public void onClick(View mView) {
            Intent intent = null;
            Themes mThemes = (Themes) mView.getTag(R.string.action_agree);
            switch (mThemes.getThemeType()) {
                case 1:
                    intent = new Intent();
                    intent.setClass(mContext, WebViewActivity.class);
                    // The suffix starts with an ampersand, so it joins a query already present in
                    // themeUrl; themeUrl "page?a=1" with themeId 7 gives
                    // "page?a=1&client=android&theme_id=7".
                    intent.putExtra("url", mThemes.getThemeUrl() + "&client=android&theme_id=" + mThemes.getThemeId());
                    intent.putExtra("title", mThemes.getThemeName());
                    intent.putExtra("img", mThemes.getThemeLoge());
                    mContext.startActivity(intent);
                    break;
                case 2:
                    intent = new Intent();
                    intent.setClass(mContext, WebViewActivity.class);
                    intent.putExtra("url", mThemes.getThemeUrl() + "&client=android&theme_id=" + mThemes.getThemeId());
                    intent.putExtra("title", mThemes.getThemeName());
                    intent.putExtra("img", mThemes.getThemeLoge());
                    mContext.startActivity(intent);
                    break;
                case 3:
                    intent = new Intent();
                    intent.setClass(mContext, HomeStoreWebViewActivity.class);
                    intent.putExtra("apiType", 2);
                    intent.putExtra("targetId", mThemes.getThemeId());
                    intent.putExtra("title", mThemes.getThemeName());
                    // Unlike cases 1 and 2, the image passed on here is showBanner, not the logo.
                    intent.putExtra("img", mThemes.getShowBanner());
                    mContext.startActivity(intent);
                    break;
                case 5:
                    int goodsId = mThemes.getTagerId();
                    // Only the goods id varies; the other arguments are constants passed the same
                    // way for every goods launch.
                    GoodsDetailActivity.startActivity((Activity) mContext, null, goodsId, "", 0, "");
                    break;
                case 6:
                    int storeId = mThemes.getTagerId();
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext, null, storeId);
                    break;
            }
        }
    };
    /**
     * Builds a standalone header instead of a recycled row. It inflates with the list as parent
     * for layout params but unattached, then registers the view through addHeaderView, so each
     * call adds one more header. Binding mirrors convert; slots left unfilled keep the layout's
     * defaults because the view is newly inflated.
     */
    public View getTemplate(XRecyclerView xr,TemplateInfo templateInfo){
        View template1=LayoutInflater.from(mContext).inflate(R.layout.template_1_layout,xr,false);
        xr.addHeaderView(template1);
        ImageView bigImg=(ImageView)template1.findViewById(R.id.img_big);
        bigImg.setOnClickListener(listener);
        bigImg.setTag(R.string.action_agree,templateInfo);
        Glide.with(bigImg.getContext()).load(templateInfo.selrozoRecomBanner).centerCrop().into(bigImg);
        if(templateInfo.themeActivity.size()>=1){//这个保护需要,
            ImageView smallImg1=(ImageView)template1.findViewById(R.id.img1);
            Glide.with(smallImg1.getContext()).load(templateInfo.themeActivity.get(0).getThemeLoge()).centerCrop().into(smallImg1);
            smallImg1.setOnClickListener(listenerSmall);
            smallImg1.setTag(R.string.action_agree,templateInfo.themeActivity.get(0));
            if(templateInfo.themeActivity.size()>=2) {//这个保护需要
                ImageView smallImg2 = (ImageView)template1.findViewById(R.id.img2);
                Glide.with(smallImg2.getContext()).load(templateInfo.themeActivity.get(1).getThemeLoge()).centerCrop().into(smallImg2);
                smallImg2.setOnClickListener(listenerSmall);
                smallImg2.setTag(R.string.action_agree,templateInfo.themeActivity.get(1));
            }
        }
        // Returns the header already registered with the list.
        return template1;
    }
}
