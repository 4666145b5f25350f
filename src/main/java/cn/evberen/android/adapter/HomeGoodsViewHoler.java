/*
 * Holds the views of one home goods row, and sizes and loads its goods image. The constructor
 * inflates homegoodsadapter and computes w, half the screen width minus 15. w serves both as the
 * image view width and as the thumbnail size requested in the image URL. The adapter calls
 * setLayoutParams and then setData on each bind.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evberen.android.bean.HOTData;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.view.XCRoundRectImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

public class HomeGoodsViewHoler extends RecyclerView.ViewHolder {
    private int height = 415;
    private int w = 0;
    /**
     * Field initializers run after super(), so itemView is already the inflated row here.
     */
    public TextView name = (TextView) itemView.findViewById(R.id.goodsname_home);
    public TextView price = (TextView) itemView.findViewById(R.id.goodsprice_home);
    public TextView distance = (TextView) itemView.findViewById(R.id.goods_distance);
    public TextView pricehui = (TextView) itemView.findViewById(R.id.price_huihome);
    public TextView sales = (TextView) itemView.findViewById(R.id.sales_);
    public View imgicon = itemView.findViewById(R.id.img_icon);

    public View isrest = itemView.findViewById(R.id.reset);
    public XCRoundRectImageView itemview_img = (XCRoundRectImageView) itemView.findViewById(R.id.itemview_img);
    public CircleImageView storeimg = (CircleImageView) itemView.findViewById(R.id.store_img);
    private float screenWidth;//屏幕宽度
    private float width;//图片宽度

    private ViewGroup.LayoutParams layoutParams;
    private Context context;

    public HomeGoodsViewHoler(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.homegoodsadapter, parent, false));
        // A screen width of 1080 gives w = 540 - 15 = 525, using integer division.
        w = JUtils.getScreenWidth() / 2 - 15;
        context = parent.getContext();
        screenWidth = JUtils.getScreenWidth();
        // These are the image view's own layout params, which setLayoutParams edits in place.
        layoutParams = itemview_img.getLayoutParams();
    }

    public void setData(HOTData netImage, int layoutType) {
        // Other layout types skip both image loads.
        if (layoutType == 1) {
            // The URL gets a thumbnail query sized by w. A 20% thumbnail shows first, the
            // transformed result is disk-cached, and the image fades in, center-cropped.
            Glide.with(context)
                    .load(netImage.getGoods_image() + "?imageMogr2/thumbnail/x" + w)
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .crossFade()
                    .centerCrop()
                    .into(itemview_img);
            Glide.with(context)
                    .load(netImage.getStore_avatar())
                    .into(storeimg);
        }
    }


    public void setLayoutParams(HOTData netImage, int layoutType) {
        if (layoutType == 1) {
            width = screenWidth;
        } else if (layoutType == 2) {
            width = screenWidth / 2;
        }
        // The image width is w for every layout type, for example 525 on a 1080-wide screen.
        layoutParams.width = w;
        itemview_img.setLayoutParams(layoutParams);
    }

}
