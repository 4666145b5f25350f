/*
 * Binds one home-feed row for a themed activity: a title with a colored dot, a banner image, and a
 * horizontal strip of the theme's goods. The delegate claims rows whose store name is empty and
 * stores the row's theme as a view tag, so one shared click listener can open that theme. It
 * builds the nested GoodsAdapter on the first bind of a holder and refills it on later binds of
 * the recycled holder. GoodsAdapter draws each good with the theme's background and price colors
 * and opens the good's detail screen on tap.
 */
package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.CommendGood;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.bean.Themes;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.WelcomeActivity;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;

//活动分类item视图
public class HuoDongDelegate implements ItemViewDelegate<Store_HomeData> {
    /**
     * When 1, rows that have goods hide the "more" link and the title; any other value leaves
     * their visibility unchanged.
     */
    private int flag = 0;

    /**
     * The context loads drawables, builds the nested list and starts screens, so it must stay
     * usable as long as rows are bound.
     */
    public HuoDongDelegate(Context mContext, int flag) {
        this.mContext = mContext;
        this.flag = flag;
    }

    private Context mContext;

    @Override
    public int getItemViewLayoutId() {
        return R.layout.home_huodong_item;
    }

    @Override
    public boolean isForViewType(Store_HomeData item, int position) {
        // Rows with a null or empty store name are theme rows handled here; rows carrying a store
        // name are left to other delegates.
        return TextUtils.isEmpty(item.getStore_name());
    }

    /**
     * One listener serves both the image and the "more" link; it reads the theme that convert
     * stored on the tapped view under the shared tag key, so both views must be tagged before a
     * tap works.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Themes mThemes = (Themes) v.getTag(R.string.umeng_socialize_text_alipay_key);
            WelcomeActivity.goToHuoDong(mContext, mThemes, false);
        }
    };

    @Override
    public void convert(final ViewHolder holder, Store_HomeData huodong, int position) {
        holder.setOnClickListener(R.id.huodong_item_img, listener);

        holder.setOnClickListener(R.id.txt_more, listener);

        // Tags are rewritten on every bind, so a recycled holder never opens the previous row's
        // theme.
        holder.setTag(R.id.huodong_item_img, R.string.umeng_socialize_text_alipay_key, huodong.getTheme());
        holder.setTag(R.id.txt_more, R.string.umeng_socialize_text_alipay_key, huodong.getTheme());
        TextView huoDongTitle = holder.getView(R.id.txt_huodong_title);
        huoDongTitle.setText(huodong.getTheme().getThemeName());


        // mutate() gives this row its own copy of the circle drawable, so setting the theme color
        // does not recolor other views that loaded the same resource.
        GradientDrawable myImage = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.cir_icon_red).mutate();
        try {
            DebugUtils.printLogD("颜色:" + huodong.getTheme().themeColor);
            // Only a seven-character value such as "#FF8800" is applied; any other length, or a
            // parse failure caught below, keeps the drawable's own color.
            if (!TextUtils.isEmpty(huodong.getTheme().themeColor) && huodong.getTheme().themeColor.length() == 7) {
                myImage.setColor(Color.parseColor(huodong.getTheme().themeColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        huoDongTitle.setCompoundDrawablesWithIntrinsicBounds(myImage, null, null, null);

        // The placeholder shows while the theme logo loads; dontAnimate skips the fade so a
        // recycled image is swapped in directly.
        Glide.with(MyShopApplication.getInstance())
                .load(huodong.getTheme().getThemeLoge())
                .centerCrop()
                .placeholder(R.drawable.color6)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .dontAnimate()
                .into((ImageView) holder.getView(R.id.huodong_item_img));


        RecyclerView xRV = holder.getView(R.id.huodong_goods);
        List<CommendGood> goods = huodong.getGoodList();
        // A null or empty goods list hides the strip; an adapter already attached keeps its old
        // items but is not shown.
        if (goods == null || goods.size() == 0) {
            holder.setVisible(R.id.huodong_goods, false);

        } else {
            holder.setVisible(R.id.huodong_goods, true);

            // The first bind of a holder builds the horizontal layout and adapter; later binds of
            // the same recycled holder reuse them.
            if (xRV.getAdapter() == null) {
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                xRV.setLayoutManager(manager);
                xRV.getLayoutManager().setAutoMeasureEnabled(false);
                GoodsAdapter adapter = new GoodsAdapter(mContext, R.layout.huodong_goods_item, goods);
                adapter.setThemes(huodong.getTheme());
                xRV.setAdapter(adapter);
            } else {
                // setThemes runs before setData because setData's notifyDataSetChanged rebinds
                // every item, and onBindViewHolder reads its colors and price text from the
                // current theme.
                GoodsAdapter adapter = (GoodsAdapter) xRV.getAdapter();
                adapter.setThemes(huodong.getTheme());
                adapter.setData(goods);
            }
            if (flag == 1) {
                holder.setVisible(R.id.txt_more, false);
                holder.setVisible(R.id.txt_huodong_title, false);
            }

        }


    }

    /**
     * Keeps its own copy of the goods list plus the theme that styles each item; a tap opens the
     * good found by the position stored on the item view.
     */
    public static class GoodsAdapter extends RecyclerView.Adapter<ViewHolder> {


        public GoodsAdapter(Context context, int layoutId, List<CommendGood> datas) {
            this.context = context;
            this.layoutId = layoutId;
            this.data = new ArrayList<>();
            this.data.addAll(datas);
            // A screen width of 1080 gives 1080 / 3 - 30 = 330; this value goes into the thumbnail
            // query of each image URL.
            w = JUtils.getScreenWidth() / 3 - 30;
        }

        /**
         * Copies into the internal list instead of keeping the caller's list, so later changes to
         * the caller's list reach the adapter only through another setData call.
         */
        public void setData(List<CommendGood> datas) {
            this.data.clear();
            this.data.addAll(datas);
            notifyDataSetChanged();
        }

        /**
         * Does not refresh on its own; the new theme shows on the next bind, such as the one
         * setData triggers.
         */
        public void setThemes(Themes themes) {
            this.themes = themes;
        }

        /**
         * Reads the position stored as the item view's tag in onBindViewHolder; the context is
         * cast to Activity, so the adapter must be built with an activity context.
         */
        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                CommendGood good = data.get(position);
                GoodsDetailActivity.startActivity((Activity) context, v, good.getGoods_id(), good.getGoods_image(), good.getMemberId(), good.getGoodsTag());
            }
        };
        private Context context;
        private int w;

        private List<CommendGood> data;
        private int layoutId;
        private Themes themes;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            ViewHolder viewHolder = new ViewHolder(context, v);
            // The listener is attached once per created holder; only the position tag changes when
            // the holder is rebound.
            viewHolder.setOnClickListener(R.id.huodong_item_goods, listener);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            CommendGood goods = data.get(position);
            holder.setText(R.id.txt_goods_name, goods.getGoods_name());
            // Appends a thumbnail query built from w to the good's image URL.
            Glide.with(MyShopApplication.getInstance())
                    .load(goods.getGoods_image() + "?imageMogr2/thumbnail/x" + w)
                    .centerCrop()
                    .placeholder(R.drawable.color6)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .into((ImageView) holder.getView(R.id.goods_img));

            // Each item gets its own mutated copy of the background, as with the title dot above.
            GradientDrawable myImage = (GradientDrawable) context.getResources().getDrawable(R.drawable.theme_goods_bg).mutate();
            try {
                // Four- and seven-character color strings both pass this check; any value
                // Color.parseColor rejects is caught and the default background stays.
                if ((!TextUtils.isEmpty(themes.themeColor)) && (themes.themeColor.length() == 4 || themes.themeColor.length() == 7)) {
                    myImage.setColor(Color.parseColor(themes.themeColor));
                }
                DebugUtils.printLogD("颜色2:" + themes.themeColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RelativeLayout themeContainer = holder.getView(R.id.theme_container);
            themeContainer.setBackground(myImage);

            // This position tag is what the click listener uses to find the good.
            holder.setTag(R.id.huodong_item_goods, position);

            // Without a price explanation the upper line is the original price, struck through
            // below; with one, the explanation text is shown without a strike.
            String leftStr;
            if (TextUtils.isEmpty(themes.priceExplain)) {
                leftStr = "¥" + goods.getNewGoodsPrice();
            } else {
                leftStr = themes.priceExplain;
            }
            TextView priceTxt = holder.getView(R.id.txt_price);
            String currentPrice = StringUtil.decimal("" + goods.getNewDiscountPrice());
            // Example: if the original price text is 12.5 and the current one is 9.90, the text is
            // "¥12.5 \n¥9.90"; lastIndexOf("¥") is 7, so indexes 0 to 7 get 9sp white text and 7
            // to 12 get 13sp in the price color, and indexOf(" ") is 5, so the strike covers
            // "¥12.5".
            StringBuilder sb = new StringBuilder(leftStr + " \n¥" + currentPrice);
            SpannableString spannableString = new SpannableString(sb);
            try {
                // A price color that fails to parse only drops this span; the size and white spans
                // below are still applied.
                ForegroundColorSpan colorTheme = new ForegroundColorSpan(Color.parseColor(themes.priceColor));
                // lastIndexOf finds the "¥" appended before the current price, even when a price
                // explanation also contains one.
                spannableString.setSpan(colorTheme, sb.lastIndexOf("¥"), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                ForegroundColorSpan whiteColor = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                final AbsoluteSizeSpan mAbsoluteSizeSpan = new AbsoluteSizeSpan(9, true);
                final AbsoluteSizeSpan priceSize = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(mAbsoluteSizeSpan, 0, sb.lastIndexOf("¥"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(priceSize, sb.lastIndexOf("¥"), sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(whiteColor, 0, sb.lastIndexOf("¥"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (TextUtils.isEmpty(themes.priceExplain)) {
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    spannableString.setSpan(strikethroughSpan, 0, sb.indexOf(" "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                priceTxt.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
