/*
 * Lists merchant return requests, each row showing an order number, the goods image and name, the
 * quantity and the refund amount. The type given at construction picks the row mode. Type 1 shows
 * a confirm-receipt button, type 2 shows a refund status line, and other values hide both.
 * Confirming opens a dialog whose positive choice calls netEnter, which posts the refund id and a
 * stored merchant key to the server. On a 200 reply it hands the row position to the
 * CourierQuitGoodsRefresh. A details view opens the order detail screen when the order id is
 * present. setInfos only swaps the list and leaves the redraw to the caller.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.selrozo.b2b2c.android.bean.QuitGoodsInfos;
import net.selrozo.b2b2c.android.common.AnimateFirstDisplayListener;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.ui.turtlenew.ShangjiaOrderDetailsActivity;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class CourierQuitGoodsListAdapter extends BaseAdapter {

    /**
     * Shared image loader; the options round goods images with a radius argument of 100, and the
     * listener animates an image the first time it is shown.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getRoundedBitmapDisplayImageOptions(100);
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private ArrayList<QuitGoodsInfos> infos;
    Context context;
    CourierQuitGoodsRefresh courierQuitGoodsRefresh;
    /**
     * Row mode, fixed for the adapter's lifetime and read on every bind in getView.
     */
    private int type;

    public CourierQuitGoodsListAdapter(Context context, CourierQuitGoodsRefresh courierQuitGoodsRefresh, int type) {
        this.context = context;
        this.courierQuitGoodsRefresh = courierQuitGoodsRefresh;
        this.type = type;
    }

    public ArrayList<QuitGoodsInfos> getInfos() {
        return infos;
    }

    /**
     * Stores the reference without calling notifyDataSetChanged.
     */
    public void setInfos(ArrayList<QuitGoodsInfos> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The local name hides the infos field; it is final so the click listeners below can read
        // this row's record.
        final QuitGoodsInfos infos = this.infos.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.courier_quitgoods_list_item, null);
            holder.order_sn = (TextView) convertView.findViewById(R.id.order_sn);
            holder.goods_image = (ImageView) convertView.findViewById(R.id.goods_image);
            holder.goods_name = (TextView) convertView.findViewById(R.id.goods_name);
            holder.refund_amount = (TextView) convertView.findViewById(R.id.refund_amount);
            holder.goods_num = (TextView) convertView.findViewById(R.id.goods_num);
            holder.total_price = (TextView) convertView.findViewById(R.id.total_price);
            holder.details = convertView.findViewById(R.id.details);
            holder.shouhuo = (Button) convertView.findViewById(R.id.shouhuo);
            holder.zhuangtai = (TextView) convertView.findViewById(R.id.zhuangtai);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.order_sn.setText("订单号 : " + infos.getOrder_sn());
        imageLoader.displayImage(infos.getGoods_image(), holder.goods_image, options, animateFirstListener);
        holder.goods_name.setText(infos.getGoods_name());
        holder.refund_amount.setText("￥" + infos.getRefund_amount());
        holder.goods_num.setText("×" + infos.getGoods_num());
        // The total line repeats the refund amount shown above it.
        holder.total_price.setText("￥" + infos.getRefund_amount());

        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String order_id = infos.getOrder_id();
                // TextUtils.isEmpty covers both null and empty ids, and in either case the tap
                // does nothing.
                if (!TextUtils.isEmpty(order_id)) {
                    Intent intent = new Intent(context, ShangjiaOrderDetailsActivity.class);
                    intent.putExtra("order_id", order_id);
                    context.startActivity(intent);
                }
            }
        });


        // Only type 1 shows the receipt button. Types 2 and above, 0 and negatives all hide it.
        if (type == 1) {
            holder.shouhuo.setVisibility(View.VISIBLE);
        } else {
            holder.shouhuo.setVisibility(View.GONE);
        }

        if (type == 2) {
            holder.zhuangtai.setVisibility(View.VISIBLE);
            // Refund state "3" gets one label; every other value, including an unexpected one,
            // gets the second label.
            if (infos.getRefund_state().equals("3")) {
                holder.zhuangtai.setText("已完成");
            } else {
                holder.zhuangtai.setText("平台审核中");
            }

        } else {
            holder.zhuangtai.setVisibility(View.GONE);
        }


        // Attached in every mode, but it can only be tapped when type 1 has made the button
        // visible.
        holder.shouhuo.setOnClickListener(new View.OnClickListener() {//是否收货
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("选择");
                builder.setMessage("是否确认收货!");
                // Empty handler: choosing this button only closes the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position captured at bind time is passed on, so the request and the
                        // later refresh act on the same row.
                        netEnter(position);
                    }
                });
                builder.create().show();

            }
        });

        return convertView;

    }

    /**
     * Shows a loading dialog and then posts asynchronously. The callback dismisses the dialog
     * whatever the result code.
     */
    final void netEnter(final int position) {
        ToastUtil.showLodingDialog(context, "请稍后~~~");
        // Looked up in the current list when the request is made, using the row position captured
        // at bind time.
        String refund_id = infos.get(position).getRefund_id();
        HashMap<String, String> map = new HashMap<>();
        map.put("refund_id", refund_id);//退货id
        // The merchant key is whatever SpUtils returns for store_merchants_key in this context.
        map.put("key", SpUtils.getSpString(context, "store_merchants_key"));//商家key
        RemoteDataHandler.asyncLoginPostDataString("https://wx.shop.example/mobile/index.php?act=seller_return&op=order_list_kuaidi_receive", map,
                (MyShopApplication) context.getApplicationContext(), new RemoteDataHandler.Callback() {
                    @Override
                    public void dataLoaded(ResponseData data) {
                        ToastUtil.dissMissDialog();
                        String json = data.getJson();
                        // Only code 200 counts as success; any other code hands the JSON body to
                        // ShopHelper.showApiError.
                        if (data.getCode() == 200) {
                            // With no refresh callback, the success toast is skipped as well, and
                            // the request ends with only the loading dialog closed.
                            if (courierQuitGoodsRefresh != null) {
                                ToastUtil.showSystemToast(context, "提交成功!");
                                courierQuitGoodsRefresh.refresh(position);
                            }
                        } else {
                            ShopHelper.showApiError(context, json);
                        }
                    }
                });
    }

    /**
     * Caches the child views of one inflated row, so findViewById runs once per row rather than on
     * every bind.
     */
    private class ViewHolder {
        private TextView order_sn, goods_name, goods_num, refund_amount, total_price, zhuangtai;
        private Button shouhuo;
        private ImageView goods_image;
        private View details;
    }

    /**
     * Implemented by the owning screen; refresh receives the position of the row whose receipt was
     * confirmed.
     */
    public interface CourierQuitGoodsRefresh {
        public void refresh(int position);
    }

}
