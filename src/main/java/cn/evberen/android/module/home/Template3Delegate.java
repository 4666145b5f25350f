/*
 * Binds an "item_03" template: one large banner plus up to four small theme images. It binds into
 * a recycled list row through convert or a one-off list header through getTemplate. The big image
 * carries the whole TemplateInfo as its tag and each small image carries one Themes entry, both
 * under the R.string.action_agree key. Two shared listeners read those tags back on click and
 * start the matching screen with the constructor's Context. The big listener switches on
 * actionType and the small one on themeType, so binding must run before clicks because both depend
 * on the tags it sets.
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

public class Template3Delegate implements ItemViewDelegate<TemplateInfo> {
    /**
     * Used for inflation and every startActivity call; store and goods launches cast it to
     * Activity, so it must be one.
     */
    private Context mContext;

    public Template3Delegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.template_3_layout;
    }

    @Override
    public boolean isForViewType(TemplateInfo item, int position) {
        // Exact, case-sensitive match; templateType must not be null.
        if(item.templateType.equals("item_03")){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, TemplateInfo itemInfo, int position) {
        // The big image is always rebound from this item, so unlike the small slots it needs no
        // separate reset.
        ImageView bigImg=holder.getView(R.id.img_big);
        bigImg.setOnClickListener(listener);
        // Tagged with the TemplateInfo itself because the big listener switches on its actionType
        // and reads tagerId, labelName and showBanner.
        bigImg.setTag(R.string.action_agree,itemInfo);
        Glide.with(bigImg.getContext()).load(itemInfo.selrozoRecomBanner).centerCrop().into(bigImg);
        // Clears all four small slots before filling any, so a holder recycled from a row with
        // more themes keeps none of its extra images or click targets.
        for (int smallId : new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4}) {
            ImageView smallImg = holder.getView(smallId);
            smallImg.setImageDrawable(null);
            smallImg.setOnClickListener(null);
            smallImg.setTag(R.string.action_agree, null);
        }
        // Nested size checks keep get(i) within bounds. Example: 3 themes fill img1 to img3 and
        // leave img4 cleared.
        if(itemInfo.themeActivity.size()>=1){
            ImageView smallImg1=holder.getView(R.id.img1);
            Glide.with(smallImg1.getContext()).load(itemInfo.themeActivity.get(0).getThemeLoge()).centerCrop().into(smallImg1);
            smallImg1.setOnClickListener(listenerSmall);
            smallImg1.setTag(R.string.action_agree,itemInfo.themeActivity.get(0));
            if(itemInfo.themeActivity.size()>=2) {
                ImageView smallImg2 = holder.getView(R.id.img2);
                Glide.with(smallImg2.getContext()).load(itemInfo.themeActivity.get(1).getThemeLoge()).centerCrop().into(smallImg2);
                smallImg2.setOnClickListener(listenerSmall);
                smallImg2.setTag(R.string.action_agree,itemInfo.themeActivity.get(1));
                if(itemInfo.themeActivity.size()>=3) {
                    ImageView smallImg3 = holder.getView(R.id.img3);
                    Glide.with(smallImg3.getContext()).load(itemInfo.themeActivity.get(2).getThemeLoge()).centerCrop().into(smallImg3);
                    smallImg3.setOnClickListener(listenerSmall);
                    smallImg3.setTag(R.string.action_agree,itemInfo.themeActivity.get(2));
                    // A fifth or later theme is not shown.
                    if(itemInfo.themeActivity.size()>=4) {
                        ImageView smallImg4 = holder.getView(R.id.img4);
                        Glide.with(smallImg4.getContext()).load(itemInfo.themeActivity.get(3).getThemeLoge()).centerCrop().into(smallImg4);
                        smallImg4.setOnClickListener(listenerSmall);
                        smallImg4.setTag(R.string.action_agree,itemInfo.themeActivity.get(3));
                    }
                }
            }
        }
    }
    /**
     * Shared across all bound big images and holding no row state. actionType 1 opens a store by
     * tagerId and 2 the store web view; any other value is ignored.
     */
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
                    // The h5 case sends the id as "themeId" with no apiType (stores by theme), while
                    // Template1 sends "targetId" with apiType 1.
                    intent.putExtra("themeId",templateInfo.tagerId);
                    intent.putExtra("title",templateInfo.labelName);
                    // showBanner is passed on as the next screen's image, while the row itself
                    // shows selrozoRecomBanner.
                    intent.putExtra("img",templateInfo.showBanner);
                    mContext.startActivity(intent);
                    break;
            }
        }
    };
    /**
     * Small-image handler with the same mapping as the other templates. themeType 1 and 2 open one
     * web page, 3 the store web view with apiType 2, 5 goods detail by tagerId and 6 a store by
     * tagerId. Other values do nothing.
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
                    // The suffix begins with an ampersand and joins themeUrl's existing query;
                    // "page?a=1" with themeId 7 becomes "page?a=1&client=android&theme_id=7".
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
                    // Here the theme id goes out as targetId, while cases 5 and 6 use tagerId
                    // instead.
                    intent.putExtra("targetId", mThemes.getThemeId());
                    intent.putExtra("title", mThemes.getThemeName());
                    intent.putExtra("img", mThemes.getShowBanner());
                    mContext.startActivity(intent);
                    break;
                case 5:
                    int goodsId = mThemes.getTagerId();
                    // The goods id is the only varying argument; the rest are fixed values, passed
                    // the same way by every template.
                    GoodsDetailActivity.startActivity((Activity) mContext, null, goodsId, "", 0, "");
                    break;
                case 6:
                    int storeId = mThemes.getTagerId();
                    NewStoreMoreHundredActivity.startActivity((Activity) mContext, null, storeId);
                    break;
            }
        }
    };
    /*这里用与头部*/
    public View getTemplate(XRecyclerView xRView,TemplateInfo templateInfo){
        // Inflates with the list as layout parent but unattached, then adds the view as a header,
        // so each call adds one more header. Binding copies convert except for the slot reset,
        // which a newly inflated view does not need.
        View template=LayoutInflater.from(mContext).inflate(R.layout.template_3_layout,xRView,false);
        xRView.addHeaderView(template);
        ImageView bigImg=(ImageView)template.findViewById(R.id.img_big);
        bigImg.setOnClickListener(listener);
        bigImg.setTag(R.string.action_agree,templateInfo);
        Glide.with(bigImg.getContext()).load(templateInfo.selrozoRecomBanner).centerCrop().into(bigImg);
        // Same nested bounds checks as convert: n themes fill the first n small slots, up to four;
        // unfilled slots keep their layout defaults here.
        if(templateInfo.themeActivity.size()>=1){
            ImageView smallImg1=(ImageView)template.findViewById(R.id.img1);
            Glide.with(smallImg1.getContext()).load(templateInfo.themeActivity.get(0).getThemeLoge()).centerCrop().into(smallImg1);
            smallImg1.setOnClickListener(listenerSmall);
            smallImg1.setTag(R.string.action_agree,templateInfo.themeActivity.get(0));
            if(templateInfo.themeActivity.size()>=2) {
                ImageView smallImg2 = (ImageView)template.findViewById(R.id.img2);
                Glide.with(smallImg2.getContext()).load(templateInfo.themeActivity.get(1).getThemeLoge()).centerCrop().into(smallImg2);
                smallImg2.setOnClickListener(listenerSmall);
                smallImg2.setTag(R.string.action_agree,templateInfo.themeActivity.get(1));
                if(templateInfo.themeActivity.size()>=3) {
                    ImageView smallImg3 = (ImageView)template.findViewById(R.id.img3);
                    Glide.with(smallImg3.getContext()).load(templateInfo.themeActivity.get(2).getThemeLoge()).centerCrop().into(smallImg3);
                    smallImg3.setOnClickListener(listenerSmall);
                    smallImg3.setTag(R.string.action_agree,templateInfo.themeActivity.get(2));
                    if(templateInfo.themeActivity.size()>=4) {
                        ImageView smallImg4 = (ImageView)template.findViewById(R.id.img4);
                        Glide.with(smallImg4.getContext()).load(templateInfo.themeActivity.get(3).getThemeLoge()).centerCrop().into(smallImg4);
                        smallImg4.setOnClickListener(listenerSmall);
                        smallImg4.setTag(R.string.action_agree,templateInfo.themeActivity.get(3));
                    }
                }
            }
        }
        // Returns the header already registered with the list.
        return template;
    }
}
