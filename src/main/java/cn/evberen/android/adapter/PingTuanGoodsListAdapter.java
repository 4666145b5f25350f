package cn.evberen.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.DeletePingdanListener;
import cn.evberen.android.activity.PingTuanEditActivity;
import cn.evberen.android.bean.PingtuanListData;
import cn.evberen.android.util.ReminderDialog;

import com.bumptech.glide.Glide;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.google.gson.JsonObject;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * The store's group-buy goods (拼团): each with its group price, group size and stock; 编辑 opens
 * the group-buy settings, 删除 takes the goods out of group buying (then the listener drops the
 * row). The mask view covers the screen while the question is open.
 */
public class PingTuanGoodsListAdapter extends BaseAdapter {
    /**
     * Shown while the delete question is open; hidden again by either dialog button.
     */
    private Context mContext;
    private List<PingtuanListData> mData;
    private AutoRelativeLayout mask;
    private DeletePingdanListener deleteListener;

    /**
     * The data list belongs to the caller. The delete listener drops the row from it after the
     * server call.
     */
    public PingTuanGoodsListAdapter(Context context, List<PingtuanListData> data, AutoRelativeLayout mask,
                                    DeletePingdanListener deleteListener) {
        this.mContext = context;
        this.mData = data;
        this.mask = mask;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_seller_pingtuan, parent, false);
        }
        final PingtuanListData goods = mData.get(position);
        // The placeholder also hides a recycled row's old picture until the new one loads.
        Glide.with(mContext).load(goods.getGoods_image()).placeholder(R.drawable.color6)
                .into((ImageView) convertView.findViewById(R.id.pingtuan_goods_image));
        ((TextView) convertView.findViewById(R.id.pingtuan_goods_name)).setText(goods.getGoods_name());
        ((TextView) convertView.findViewById(R.id.pingtuan_goods_info)).setText("拼团价¥" + goods.getPintuanPrice()
                + "  " + goods.getPintuanOrderNum() + "人团  库存" + goods.getPintuanStorage());
        // The layout is shared with the goods picker grid, so the check box is hidden on every
        // bind.
        convertView.findViewById(R.id.pingtuan_check).setVisibility(View.GONE);
        convertView.findViewById(R.id.pingtuan_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods goes in as the "user" extra, so PingtuanListData must be storable in
                // an Intent.
                Intent intent = new Intent(mContext, PingTuanEditActivity.class);
                intent.putExtra("user", goods);
                mContext.startActivity(intent);
            }
        });
        convertView.findViewById(R.id.pingtuan_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mask goes up before the dialog. Both buttons take it down, so it never stays
                // over the list after an answer.
                mask.setVisibility(View.VISIBLE);
                ReminderDialog.Builder.newBuilder().setTitle("提示").setMessage("确定不再拼团该商品吗？")
                        .setTxtLeft("取消", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {
                                mask.setVisibility(View.GONE);
                            }
                        })
                        .setTxtRight("确定", new ReminderDialog.DialogOnClickListener() {
                            @Override
                            public void txtOnClick() {
                                mask.setVisibility(View.GONE);
                                delete(position, goods);
                            }
                        }).createDialog(mContext).show();
            }
        });
        return convertView;
    }

    /**
     * Sends pintuanFlag 0 for the goods id, which takes the goods out of group buying. The
     * position is the one captured when the row was bound.
     */
    private void delete(final int position, PingtuanListData goods) {
        final JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goodsId", goods.getGoods_id());
        jsonObject.addProperty("pintuanFlag", 0);
        RequestTask<String> task = new RequestTask<String>(mContext) {
            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updatePingDan(createRequestBuilder(), jsonObject);
            }

            @Override
            public void onRequestEnd(AppPO<String> po) {
                deleteListener.deleteData(position);
            }
        };
        // Request failures are shown to the user in a dialog.
        task.setShowErrorDialog(true);
        task.execute();
    }
}
