/*
 * Binds an "item_02" template: a grid of up to four small theme images with no big banner. It
 * binds either a recycled list row through convert or a one-off header through getTemplate. Each
 * filled slot stores its Themes entry as a view tag under the R.string.action_agree key, and one
 * shared click listener reads that tag to choose the screen by themeType. Slots are filled in
 * order from index 0, so a list of n themes fills the first n slots, up to four.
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

public class Template2Delegate implements ItemViewDelegate<TemplateInfo> {
    /**
     * Starts every activity and inflates the header; the goods and store branches cast it to
     * Activity, so it must be one.
     */
    private Context mContext;

    public Template2Delegate(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.template_2_layout;
    }

    @Override
    public boolean isForViewType(TemplateInfo item, int position) {
        // Exact match on "item_02"; templateType must not be null.
        if(item.templateType.equals("item_02")){
            return true;
        }
        return false;
    }

    @Override
    public void convert(ViewHolder holder, TemplateInfo itemInfo, int position) {
        // Resets all four slots first, because a recycled holder still carries the previous item's
        // images, listeners and tags.
        for (int slotId : new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4}) {
            ImageView slot = holder.getView(slotId);
            // Loading a null model through Glide into the view replaces any request still pending
            // on it, so a slow image from the earlier item cannot arrive after rebinding; it also
            // clears the shown image.
            Glide.with(slot.getContext()).load((String) null).into(slot);
            slot.setOnClickListener(null);
            // A null tag plus a null listener make a tap on an empty slot a no-op.
            slot.setTag(R.string.action_agree, null);
        }
        if(itemInfo.themeActivity.size()!=0){//集合为空时get(0)会越界
            ImageView smallImg1=holder.getView(R.id.img1);
            Glide.with(smallImg1.getContext()).load(itemInfo.themeActivity.get(0).getThemeLoge()).centerCrop().into(smallImg1);
            smallImg1.setOnClickListener(listenerSmall);
            smallImg1.setTag(R.string.action_agree,itemInfo.themeActivity.get(0));
            // Slots above the list size stay empty, as all slots were cleared above.
            if(itemInfo.themeActivity.size()>=2){
                ImageView smallImg2=holder.getView(R.id.img2);
                Glide.with(smallImg2.getContext()).load(itemInfo.themeActivity.get(1).getThemeLoge()).centerCrop().into(smallImg2);
                smallImg2.setOnClickListener(listenerSmall);
                smallImg2.setTag(R.string.action_agree,itemInfo.themeActivity.get(1));
                // Example: 3 themes pass the checks for sizes 1, 2 and 3, fill img1 to img3 and
                // stop at the size-4 check, leaving img4 as cleared above.
                if(itemInfo.themeActivity.size()>=3){
                    ImageView smallImg3=holder.getView(R.id.img3);
                    Glide.with(smallImg3.getContext()).load(itemInfo.themeActivity.get(2).getThemeLoge()).centerCrop().into(smallImg3);
                    smallImg3.setOnClickListener(listenerSmall);
                    smallImg3.setTag(R.string.action_agree,itemInfo.themeActivity.get(2));
                    // A fifth or later theme is never shown.
                    if(itemInfo.themeActivity.size()>=4){
                        ImageView smallImg4=holder.getView(R.id.img4);
                        Glide.with(smallImg4.getContext()).load(itemInfo.themeActivity.get(3).getThemeLoge()).centerCrop().into(smallImg4);
                        smallImg4.setOnClickListener(listenerSmall);
                        smallImg4.setTag(R.string.action_agree,itemInfo.themeActivity.get(3));
                    }
                }
            }
        }
    }
    /**
     * Shared by all four slots of every row; it keeps no row state and relies on the tag set
     * during binding. themeType 1 and 2 open the same web page, 3 the store web view with apiType
     * 2, 5 goods detail and 6 a store, both by tagerId. Other values are ignored.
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
                    // The ampersand suffix is appended as is; themeUrl "page?a=1" with themeId 7
                    // yields "page?a=1&client=android&theme_id=7".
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
                    // Case 3 passes showBanner as the image and the theme id, not tagerId, as
                    // targetId.
                    intent.putExtra("img", mThemes.getShowBanner());
                    mContext.startActivity(intent);
                    break;
                case 5:
                    int goodsId = mThemes.getTagerId();
                    // Casting mContext fails with ClassCastException if the adapter was built with
                    // a context that is not an Activity.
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
        // Inflated with the list as parent but not attached, then added as a header, so each call
        // appends another header before the rows.
        View template=LayoutInflater.from(mContext).inflate(R.layout.template_2_layout,xRView,false);
        xRView.addHeaderView(template);
        // A newly inflated view needs no reset, so unlike convert this path only fills slots.
        if(templateInfo.themeActivity.size()!=0){//集合为空时get(0)会越界
            ImageView smallImg1=(ImageView)template.findViewById(R.id.img1);
            Glide.with(smallImg1.getContext()).load(templateInfo.themeActivity.get(0).getThemeLoge()).centerCrop().into(smallImg1);
            smallImg1.setOnClickListener(listenerSmall);
            smallImg1.setTag(R.string.action_agree,templateInfo.themeActivity.get(0));
            if(templateInfo.themeActivity.size()>=2){
                ImageView smallImg2=(ImageView)template.findViewById(R.id.img2);
                Glide.with(smallImg2.getContext()).load(templateInfo.themeActivity.get(1).getThemeLoge()).centerCrop().into(smallImg2);
                smallImg2.setOnClickListener(listenerSmall);
                smallImg2.setTag(R.string.action_agree,templateInfo.themeActivity.get(1));
                if(templateInfo.themeActivity.size()>=3){
                    ImageView smallImg3=(ImageView)template.findViewById(R.id.img3);
                    Glide.with(smallImg3.getContext()).load(templateInfo.themeActivity.get(2).getThemeLoge()).centerCrop().into(smallImg3);
                    smallImg3.setOnClickListener(listenerSmall);
                    smallImg3.setTag(R.string.action_agree,templateInfo.themeActivity.get(2));
                    if(templateInfo.themeActivity.size()>=4){
                        ImageView smallImg4=(ImageView)template.findViewById(R.id.img4);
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
