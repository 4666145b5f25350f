/*
 * Holds one goods cell's views and loads its image through Glide. The constructor looks up the
 * views once, computes a thumbnail width from the screen width and strikes through the
 * original-price text. setData or setSearchData then request an image sized to that width, while
 * the adapter fills in the text fields.
 */
package cn.evberen.android.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.bean.CommendGood;
import cn.evberen.android.bean.SelrozoGoods;
import cn.evberen.android.util.JUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;

public class HomeStoreGoodsHolder extends RecyclerView.ViewHolder {

    public ImageView img;
    public TextView name, sales_num;
    public TextView price,pricehui;
    public View tejiaicon;
    private int w = 0;

    public HomeStoreGoodsHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.goodsname);
        price = (TextView) itemView.findViewById(R.id.price_goods);
        img = (ImageView) itemView.findViewById(R.id.goods_image);
        tejiaicon = itemView.findViewById(R.id.tejia_icons);
        pricehui = (TextView) itemView.findViewById(R.id.price_hui);
        // About a third of the screen, so on a 1080-pixel-wide screen this is 1080 / 3 - 30 = 330.
        w = JUtils.getScreenWidth() / 3 - 30;
        // setFlags replaces every paint flag, which is why anti-aliasing is set here together with
        // strike-through.
        pricehui.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    //加载图片
    public void setData(CommendGood netImage) {
        // The width is appended as a thumbnail parameter in the query string, so a width of 330
        // requests "...?imageMogr2/thumbnail/x330", and a failed load shows load_error.
        Glide.with(MyShopApplication.getInstance()).load(netImage.getGoods_image() + "?imageMogr2/thumbnail/x" + w).centerCrop().error(R.mipmap.load_error)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(img);
    }

    //加载图片
    public void setSearchData(SelrozoGoods netImage) {
        // Same request as setData, but for search results and with no error image.
        Glide.with(MyShopApplication.getInstance()).load(netImage.getGoods_image() + "?imageMogr2/thumbnail/x" + w).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).into(img);
    }
}
