/*
 * Shows a seller's pending refund and return requests in a list and sends the seller's agree or
 * refuse decision to the server. getView binds one row per request; the agree button opens a
 * confirmation dialog and the refuse button opens a bottom popup that asks for a reason. Both
 * paths end in httpSelect, which posts the decision and, on a 200 response, calls the
 * QuitGoodsRefresh listener with the row position. The one popupWindow field is shared by every
 * row and popup method, so opening a popup first dismisses any popup already showing.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.syridor.common.util.DensityUtil;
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

/**
 * Callers must call setInfos before the list is drawn, because getView reads this.infos directly.
 */
public class QuitGoodsAdapter extends BaseAdapter {
    Context context;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Backing list that positions index into, both in getView and later in httpSelect when a
     * network request is built.
     */
    private ArrayList<QuitGoodsInfos> infos;
    /**
     * Round-corner display options used for every goods thumbnail.
     */
    private DisplayImageOptions options = SystemHelper.getRoundedBitmapDisplayImageOptions(100);
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    /**
     * Holds the most recently created popup, so that list buttons and the network callback can
     * dismiss it.
     */
    PopupWindow popupWindow;
    /**
     * Told which position finished so the host can reload or remove that row; it may be null, in
     * which case success is silent.
     */
    QuitGoodsRefresh quitGoodsRefresh;

    public QuitGoodsAdapter(Context context, QuitGoodsRefresh quitGoodsRefresh) {
        this.context = context;
        this.quitGoodsRefresh = quitGoodsRefresh;
    }

    public ArrayList<QuitGoodsInfos> getInfos() {
        return infos;
    }

    public void setInfos(ArrayList<QuitGoodsInfos> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before any data arrives.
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
        // The local name infos shadows the field and holds only this row's request.
        final QuitGoodsInfos infos = this.infos.get(position);
        ViewHolder viewHolder = null;
        // Row views are recycled. Child views are looked up once per inflated row and cached in
        // the tag, so later calls only rebind data.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.quitgood_item, null);
            viewHolder.textOrderStoreName = (TextView) convertView.findViewById(R.id.textOrderStoreName);
            viewHolder.imageGoodsPic = (ImageView) convertView.findViewById(R.id.imageGoodsPic);
            viewHolder.textGoodsName = (TextView) convertView.findViewById(R.id.textGoodsName);
            viewHolder.textGoodsSPec = (TextView) convertView.findViewById(R.id.textGoodsSPec);
            viewHolder.textGoodsPrice = (TextView) convertView.findViewById(R.id.textGoodsPrice);
            viewHolder.textGoodsNUM = (TextView) convertView.findViewById(R.id.textGoodsNUM);
            viewHolder.textOrderAllPrice = (TextView) convertView.findViewById(R.id.textOrderAllPrice);
            viewHolder.textOrderShippingFee = (TextView) convertView.findViewById(R.id.textOrderShippingFee);
            viewHolder.refuse = (Button) convertView.findViewById(R.id.refuse);
            viewHolder.consent = (Button) convertView.findViewById(R.id.consent);
            viewHolder.textOrderSuccess = (TextView) convertView.findViewById(R.id.textOrderSuccess);
            viewHolder.details = convertView.findViewById(R.id.details);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textOrderStoreName.setText(infos.getStore_name());
        imageLoader.displayImage(infos.getGoods_image(), viewHolder.imageGoodsPic, options, animateFirstListener);
        viewHolder.textGoodsName.setText(infos.getGoods_name());
        viewHolder.textGoodsSPec.setText("订单号:" + infos.getOrder_sn());
        // Both the unit price field and the total field show the refund amount.
        viewHolder.textGoodsPrice.setText("￥" + infos.getRefund_amount());
        viewHolder.textGoodsNUM.setText("数量 : " + infos.getGoods_num());
        viewHolder.textOrderAllPrice.setText("￥" + infos.getRefund_amount());
        /**
         * 显示退换货类型
         */
        viewHolder.textOrderSuccess.setVisibility(View.VISIBLE);
        // The label depends on return_type, and for type "3" also on visit_type. For example, type
        // "3" with visit_type "2" shows 上门换货. Both getters must return non-null, since equals is
        // called on them.
        if (infos.getReturn_type().equals("1")) {
            viewHolder.textOrderSuccess.setText("退款");
        } else if (infos.getReturn_type().equals("2")) {
            viewHolder.textOrderSuccess.setText("快递退货");
        } else if (infos.getReturn_type().equals("3")) {
            if (infos.getVisit_type().equals("1")) {
                viewHolder.textOrderSuccess.setText("上门退货");
            } else if (infos.getVisit_type().equals("2")) {
                viewHolder.textOrderSuccess.setText("上门换货");
            } else {
                viewHolder.textOrderSuccess.setText("上门退换货");
            }
        }
        // Listeners are set again on every bind because a recycled row may now show a different
        // position. Each listener captures the final position argument.
        viewHolder.consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                showConSent2(position);
            }
        });
        // Both action buttons are forced visible on each bind.
        viewHolder.consent.setVisibility(View.VISIBLE);
        viewHolder.refuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                showRefuse(position);

            }
        });
        viewHolder.refuse.setVisibility(View.VISIBLE);
        viewHolder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String order_id = infos.getOrder_id();
                // With an empty order id, tapping details does nothing.
                if (!TextUtils.isEmpty(order_id)) {
                    Intent intent = new Intent(context, ShangjiaOrderDetailsActivity.class);
                    intent.putExtra("order_id", order_id);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Lets the seller refuse the request at this position. The confirm button only submits once
     * the trimmed reason is non-empty, sending state 3 with that reason. The cancel button just
     * dismisses the popup.
     */
    final void showRefuse(final int position) {
        View view = View.inflate(context, R.layout.show_quit_style2, null);
        final EditText text = (EditText) view.findViewById(R.id.content);
        view.findViewById(R.id.refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = text.getText().toString().trim();
                // Whitespace-only input counts as empty because of trim(), so it shows the toast
                // and sends nothing.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showSystemToast(context, "拒绝原因未填写!");
                } else {
                    httpSelect(3, s, "", position);
                }

            }
        });
        // A new popup replaces the field each time. The old one was already dismissed by the row's
        // click handler.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xffedf3ff);
        popupWindow.setBackgroundDrawable(dw);
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Focusable so the EditText can take keyboard input. Outside taps do not close it; only
        // the cancel button or a successful submit does.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // The popup is raised 140 pixels above the bottom when a navigation bar is present, and 20
        // otherwise.
        if (DensityUtil.checkDeviceHasNavigationBar(context)) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 140);
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
        }
    }

    /**
     * Asks the seller to confirm agreement with a plain dialog. Unlike refusing, no popup and no
     * message are involved.
     */
    final void showConSent2(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("选择");
        // Refund type "1" gets the refund wording; any other type gets the return/exchange
        // wording.
        if (infos.get(position).getRefund_type().equals("1")) {
            builder.setMessage("是否同意退款!");
        } else {
            builder.setMessage("是否同意退换货!");
        }

        // The negative button has an empty handler; the dialog still closes on tap.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Agreeing sends state 2 with an empty message and an empty type id.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                httpSelect(2, "", "", position);
            }
        });
        builder.create().show();
    }

    /**
     * An agree popup with a radio choice that computes type_id: "2" when the_door is checked,
     * otherwise "1". The confirm button sends state 2 with that type_id.
     */
    private void showConsent(final int position) {
        View view = View.inflate(context, R.layout.show_quit_style1, null);
        final RadioButton theDoor = (RadioButton) view.findViewById(R.id.the_door);
        final RadioButton courier = (RadioButton) view.findViewById(R.id.courier);
        view.findViewById(R.id.refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither radio checked, type_id keeps the default "1".
                String type_id = "1";
                if (theDoor.isChecked()) {
                    type_id = "2";
                } else if (courier.isChecked()) {
                    type_id = "1";
                }
                httpSelect(2, "", type_id, position);

            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0xffedf3ff);
        popupWindow.setBackgroundDrawable(dw);
        //设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Unlike the refuse popup, this one is not focusable, since it has no text field.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        if (DensityUtil.checkDeviceHasNavigationBar(context)) {
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 140);
        } else {
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
        }

    }

    /**
     * Posts one decision for the request at position, with state 2 for agree or 3 for refuse as
     * the callers pass it. A loading dialog stays up until the callback runs, whether or not it
     * succeeds.
     */
    final void httpSelect(int state, String message, String type_id, final int position) {
        ToastUtil.showLodingDialog(context, "请稍后~~~");
        String refund_id = infos.get(position).getRefund_id();
        HashMap<String, String> paramValue = new HashMap<String, String>();
        String http;
        // Refund type "1" goes to the refund endpoint. Every other type goes to the order update
        // endpoint and also sends the row's return_type.
        if (infos.get(position).getRefund_type().equals("1")) {
            http = "https://shop.example/mobile/index.php?act=seller_return&op=refund";
        } else {
            http = "https://shop.example/mobile/index.php?act=seller_return&op=order_update2";
            paramValue.put("return_type", infos.get(position).getReturn_type());
        }
        // Authenticates with the merchant key stored in shared preferences under
        // store_merchants_key.
        paramValue.put("key", SpUtils.getSpString(context, "store_merchants_key"));
        paramValue.put("refund_id", refund_id);
        paramValue.put("seller_state", state + "");
        paramValue.put("seller_message", message + "");
        // The application context must be MyShopApplication, or this cast fails.
        RemoteDataHandler.asyncLoginPostDataString(http, paramValue, (MyShopApplication) context.getApplicationContext(), new RemoteDataHandler.Callback() {
            @Override
            public void dataLoaded(ResponseData data) {
                ToastUtil.dissMissDialog();
                String json = data.getJson();
                // Only code 200 counts as success. Any other code shows the server's error from
                // the JSON body, and the popup stays open so the seller can retry.
                if (data.getCode() == 200) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // The success toast and the refresh both depend on the listener being set.
                    if (quitGoodsRefresh != null) {
                        ToastUtil.showSystemToast(context, "提交成功!");
                        quitGoodsRefresh.refresh(position);
                    }
                } else {
                    ShopHelper.showApiError(context, json);
                }
            }
        });
    }

    /**
     * Cached child views of one inflated row, stored as that row's tag.
     */
    private static class ViewHolder {
        private TextView textOrderStoreName;
        private ImageView imageGoodsPic;
        private TextView textGoodsName;
        private TextView textGoodsSPec;
        private TextView textGoodsPrice;
        private TextView textGoodsNUM;
        private TextView textOrderAllPrice;
        private TextView textOrderShippingFee;
        private Button refuse, consent;
        private TextView textOrderSuccess;
        private View details;

    }

    /**
     * Implemented by the host, which decides how to update the list after a decision is accepted
     * for the given position.
     */
    public interface QuitGoodsRefresh {
        void refresh(int position);
    }
}
