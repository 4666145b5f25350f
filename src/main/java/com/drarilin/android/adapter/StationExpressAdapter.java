/*
 * Shows a list of ExpressPO records as rows of a RecyclerView, on top of BaseRecyclerAdapter.
 * setExpressList stores the list, passes a state to the base class and refreshes. The overrides
 * then report the record count, build a StationExpressCell from cell_station_express for each new
 * row, and copy one record's numbers, remark, postman, addresses and first status into a cell.
 * Each cell binds its views in its constructor and hands itself and the adapter to a click
 * listener on the postman call icon.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpressPO;

import java.util.List;

import me.drakeet.labelview.LabelView;

public class StationExpressAdapter extends BaseRecyclerAdapter {
    public static final String TAG = StationExpressAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied. It is null until setExpressList runs, which getDataItemCount
     * treats as zero rows.
     */
    List<ExpressPO> expressList;


    public StationExpressAdapter(Context context) {
        // Besides the context, the base class receives R.layout.empty_order_list, while row views
        // come from cell_station_express inflated in onCreateDataViewHolder.
        super(context,R.layout.empty_order_list);
    }

    public void setExpressList(List<ExpressPO> expressList) {
        this.expressList = expressList;
        // A non-empty list gives state 1 and a null or empty one gives -1; for example, an empty
        // ArrayList yields -1 just like null.
        if (this.expressList != null && this.expressList.size() > 0) setState(1);
        else setState(-1);
        notifyDataSetChanged();
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every row uses the same view type, so onCreateDataViewHolder ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout parameters but not attached, as RecyclerView
        // attaches holder views itself.
        View view = inflater.inflate(R.layout.cell_station_express, parent, false);
        StationExpressCell expressCell = new StationExpressCell(view);
        return expressCell;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder h, int position) {
        StationExpressCell holder = (StationExpressCell) h;
        // position indexes expressList directly, so it must be below getDataItemCount.
        ExpressPO e = expressList.get(position);
        holder.mLabelAppOrderNum.setText(e.getNum());
        // Falls back to the unbind_express_num string when the organization order id is null, so
        // the label never receives null.
        holder.mLabelExpressNum.setText(e.getOrganizationOrderId() != null ? e.getOrganizationOrderId() : context.getString(R.string.unbind_express_num));
        // A null memo becomes an empty string instead of being skipped, because a recycled cell
        // would otherwise keep the previous record's remark. The postman else branch below clears
        // its labels for the same reason.
        holder.mLabelRemark.setText(e.getMemo() != null ? e.getMemo() : "");
        if (e.getAcceptUser() != null) {
            holder.mLabelPostmanName.setText(e.getAcceptUser().getNickname());
            holder.mLabelPostmanPhone.setText(e.getAcceptUser().getMobile());
        } else {
            holder.mLabelPostmanName.setText("");
            holder.mLabelPostmanPhone.setText("");
        }
        // Both address blocks are always filled from the record, so the empty-address texts and
        // arrow images are hidden on every bind. The address details are read without a null
        // check, so every record needs non-null send and receive address details.
        holder.mTxtEmptyReceiver.setVisibility(View.GONE);
        holder.mTxtReceiverName.setText(e.getReceiveAddressDetail().getContactName());
        holder.mTxtReceiverPhone.setText(e.getReceiveAddressDetail().getContactNumber());
        holder.mTxtReceiverMapAddress.setText(e.getReceiveAddressDetail().getCompleteAddress());
        holder.mImgReceiver.setVisibility(View.GONE);
        holder.mTxtEmptySender.setVisibility(View.GONE);
        holder.mTxtSenderName.setText(e.getSendAddressDetail().getContactName());
        holder.mTxtSenderPhone.setText(e.getSendAddressDetail().getContactNumber());
        holder.mTxtSenderMapAddress.setText(e.getSendAddressDetail().getCompleteAddress());
        holder.mImgSender.setVisibility(View.GONE);
        // getStatus must return a non-empty list, since get(0) on an empty one throws
        // IndexOutOfBoundsException.
        holder.mTxtStationOrderStatus.setText(e.getStatus().get(0).getName());
    }

    @Override
    public int getDataItemCount() {
        return expressList != null ? expressList.size() : 0;
    }

    /**
     * Inner, non-static holder, so it can pass the enclosing adapter to its click listener. Its
     * package-visible fields are filled by the binding class of the same name.
     */
    class StationExpressCell extends RecyclerView.ViewHolder {
        @BindView(R.id.mLabelExpressNum)
        LabelView mLabelExpressNum;//快递单号

        @BindView(R.id.mTxtStationOrderStatus)
        TextView mTxtStationOrderStatus;//订单状态
//订单 开始
        @BindView(R.id.mTxtOrderNum)
        TextView mTxtOrderNum;//订单编号 标题
        @BindView(R.id.mTxtOrderStatus)
        TextView mTxtOrderStatus;//订单状态

        @BindView(R.id.mLayerOrder)
        RelativeLayout mLayerOrder;//订单布局

        @BindView(R.id.mTxtEmptySender)
        TextView mTxtEmptySender;//寄件人地址为空时候显示的文字

        @BindView(R.id.mTxtSenderName)
        TextView mTxtSenderName;//寄件人地址 标题
        @BindView(R.id.mTxtSenderPhone)
        TextView mTxtSenderPhone;//联系方式

        @BindView(R.id.mTxtSenderMapAddress)//邮寄地址
                TextView mTxtSenderMapAddress;

        @BindView(R.id.mLayerSenderContent)
        RelativeLayout mLayerSenderContent;//寄件人地址布局
        @BindView(R.id.mImgSender)
        ImageView mImgSender;//箭头
        @BindView(R.id.mLayerSender)
        LinearLayout mLayerSender;//寄件人地址全布局


        @BindView(R.id.mLayerReceiverDivider)
        View mLayerReceiverDivider;//收货人地址上的分割线

        @BindView(R.id.mTxtEmptyReceiver)
        TextView mTxtEmptyReceiver;//收货人地址为空时显示的文字

        @BindView(R.id.mTxtReceiverName)
        TextView mTxtReceiverName;//收货人地址 标题
        @BindView(R.id.mTxtReceiverPhone)
        TextView mTxtReceiverPhone;//联系方式
        @BindView(R.id.mTxtReceiverMapAddress)//邮寄地址
                TextView mTxtReceiverMapAddress;

        @BindView(R.id.mLayerReceiverContent)
        RelativeLayout mLayerReceiverContent;//收货人地址布局
        @BindView(R.id.mImgReceiver)
        ImageView mImgReceiver;//箭头
        @BindView(R.id.mLayerReceiver)
        LinearLayout mLayerReceiver;//收货人地址全布局


        @BindView(R.id.mLayerStationDivider)
        View mLayerStationDivider;//站点上的分割线

        @BindView(R.id.mTxtStationTip)
        TextView mTxtStationTip;//站点提示

        @BindView(R.id.mTxtStationName)
        TextView mTxtStationName;//站点上的显示的站点名称

        @BindView(R.id.mTxtStationPhone)
        TextView mTxtStationPhone;//站点联系方式

        @BindView(R.id.mTxtStationMapAddress)//站点地址
                TextView mTxtStationMapAddress;

        @BindView(R.id.mLayerStationContent)
        RelativeLayout mLayerStationContent;//站点布局
        @BindView(R.id.mImgStation)
        ImageView mImgStation;//箭头
        @BindView(R.id.mLayerStation)
        LinearLayout mLayerStation;//站点全布局
//订单 结束
        //订单子列表
        @BindView(R.id.mLabelAppOrderNum)
        LabelView mLabelAppOrderNum;//订单编号
        @BindView(R.id.mLabelPostmanName)
        LabelView mLabelPostmanName;//取件人姓名
        @BindView(R.id.mLabelPostmanPhone)
        LabelView mLabelPostmanPhone;//电话

        @BindView(R.id.mImgPostManCall)
        ImageView mImgPostManCall;//电话icon

        @BindView(R.id.mLayerPostMan)
        RelativeLayout mLayerPostMan;//取件人布局

        @BindView(R.id.mLabelRemark)
        LabelView mLabelRemark;//备注信息
//订单子列表  结束


        StationExpressCell(View view) {
            super(view);
            // Binding must come first: mImgPostManCall is null until ButterKnife fills it, so
            // setting its listener earlier would throw a NullPointerException.
            ButterKnife.bind(this, view);
            //对配送员的电话进行拨打
            mImgPostManCall.setOnClickListener(new PostmanCallClickListener(this,StationExpressAdapter.this));

        }
    }

}
