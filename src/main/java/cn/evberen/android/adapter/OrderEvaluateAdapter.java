/*
 * Shows buyers' evaluations of orders: the goods image, goods name, date added, order number and
 * evaluation text, plus the store's reply when one exists. Each row's reply button passes its
 * position to an OnReplyClick set by the owner, who handles the reply and refreshes the data. Rows
 * are recycled through a holder stored in the view tag, and each bind reads from the list current
 * at that moment.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.CheckEvaluateBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

/**
 * 订单评价
 */

public class OrderEvaluateAdapter extends BaseAdapter {
    private Context mContext;
    private List<CheckEvaluateBean> mData;
    private LayoutInflater mLayoutInflater;
    private OnReplyClick onReplyClick;
    /**
     * One loader singleton and one shared set of display options serve every row's goods image.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getDisplayImageOptions();

    public OrderEvaluateAdapter(Context context, List<CheckEvaluateBean> list) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        setData(list);
    }

    /**
     * Stores the list by reference and does not notify, so the owner calls notifyDataSetChanged
     * after replacing it.
     */
    public void setData(List<CheckEvaluateBean> list) {
        this.mData = list;
    }

    public void setOnReplyClick(OnReplyClick onReplyClick) {
        this.onReplyClick = onReplyClick;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return mData.size();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_order_evaluate, null);

            // The avatar is a CircleImageView, so the goods image is drawn clipped to a circle.
            holder.mItemAvatar = (CircleImageView) convertView.findViewById(R.id.mItemAvatar);
            holder.mItemName = (TextView) convertView.findViewById(R.id.mItemName);
            holder.mItemDate = (TextView) convertView.findViewById(R.id.mItemDate);
            holder.mItemOrder = (TextView) convertView.findViewById(R.id.mItemOrder);
            holder.mItemEvaluate = (TextView) convertView.findViewById(R.id.mItemEvaluate);
            holder.mItemEvaluateStore = (TextView) convertView.findViewById(R.id.mItemEvaluateStore);
            holder.mItemReply = (TextView) convertView.findViewById(R.id.mItemReply);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Loaded asynchronously; a recycled row gets the new image request for its current
        // position.
        imageLoader.displayImage(mData.get(position).getGeval_goodsimage(), holder.mItemAvatar, options);
        holder.mItemName.setText(mData.get(position).getGeval_goodsname());
        holder.mItemDate.setText(mData.get(position).getGeval_addtime());
        // The order number is shown after a fixed label prefix.
        holder.mItemOrder.setText("订单号:" + mData.get(position).getGeval_orderno());
        holder.mItemEvaluate.setText(mData.get(position).getGeval_content());
        // TextUtils.isEmpty treats both null and an empty string as no reply, which hides the
        // reply line; otherwise it shows after a store-reply prefix.
        if (!TextUtils.isEmpty(mData.get(position).getGeval_content_again())) {
            holder.mItemEvaluateStore.setVisibility(View.VISIBLE);
            holder.mItemEvaluateStore.setText("店家回复:" + mData.get(position).getGeval_content_again());
        } else {
            holder.mItemEvaluateStore.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind so a recycled row reports its current position;
        // onReplyClick must be set before a click.
        holder.mItemReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReplyClick.onReply(position);
            }
        });

        return convertView;
    }

    /**
     * Child views of one inflated row, looked up once per new view.
     */
    class ViewHolder {
        CircleImageView mItemAvatar;
        TextView mItemName;
        TextView mItemDate;
        TextView mItemOrder;
        TextView mItemEvaluate;
        TextView mItemEvaluateStore;
        TextView mItemReply;
    }

    /**
     * Receives the position of the evaluation whose reply button was clicked.
     */
    public interface OnReplyClick {
        void onReply(int position);
    }
}
