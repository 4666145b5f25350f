/*
 * Binds one order line item per row: loads the goods image with Glide, shows name, spec, count,
 * discounted price and a struck-through original price, and opens the goods detail screen when the
 * image is tapped. The tapped item travels via a view tag to one shared listener.
 */
package cn.evberen.android.module.orderDetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.extend_order_goods;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderGoodsListAdapter extends CommonAdapter<extend_order_goods> {

  public OrderGoodsListAdapter(Context context, int layoutId, List<extend_order_goods> datas) {
    super(context, layoutId, datas);
  }

  @Override
  protected void convert(ViewHolder holder, extend_order_goods goods, int position) {
    TextView txtSubtractPrice = (TextView) holder.getView(R.id.txt_subtract_price);
    // Applied on every bind because recycled rows reuse the same TextView.
    txtSubtractPrice.getPaint()
        .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加中划线
    holder.setOnClickListener(R.id.img_goods, goodsItemListener);
    // Tagging the image with its item lets the single shared listener recover which goods were
    // tapped.
    holder.setTag(R.id.img_goods, R.string.tag_key, goods);
    Glide.with(mContext)
        .load(goods.getGoods_image())
        .placeholder(R.drawable.color6)
        .into((ImageView) holder.getView(R.id.img_goods));
    holder.setText(R.id.txt_goods_name, goods.getGoods_name());
    holder.setText(R.id.txt_goods_descript, goods.getGoods_spec());
    // A goods_num of 3 shows as "x3".
    holder.setText(R.id.txt_goods_count, "x" + goods.getGoods_num());
    holder.setText(R.id.txt_price, "¥ " + goods.getNewDiscountPrice());
    holder.setText(R.id.txt_subtract_price, "¥ " + goods.getNewGoodsPrice());
  }

  private View.OnClickListener goodsItemListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Ignored when ClickUtils reports a fast double click. mContext must be an Activity for the
      // cast, and goods_id must parse as an int or parseInt throws NumberFormatException.
      if (!ClickUtils.isFastDoubleClick()) {
        extend_order_goods goods = (extend_order_goods) v.getTag(R.string.tag_key);
        GoodsDetailActivity.startActivity((Activity) mContext, v,
            Integer.parseInt(goods.getGoods_id()), goods.getGoods_image(), goods.getMemberId(),
            goods.getGoodsTag());
      }
    }
  };
}
