/*
 * Lists a product page: an optional header row for the product followed by one row per comment.
 * The header exists only while setProduct holds a non-null product, so position 0 is the header
 * and comment i sits at position i + 1; without a product, comments start at position 0.
 * getItemViewType applies that rule, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands off to each holder's bind, which reads product, comments and quantity
 * from the adapter. quantity is shared by the header's number control, resetQuantity and
 * getQuantity.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.common.util.NumberUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.component.NumberControlView;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.AppUtil;

import io.techery.properratingbar.ProperRatingBar;

import java.util.List;

/**
 * 商品详情
 */
public class GoodDetailAdapter extends RecyclerView.Adapter {
    public static final String TAG = "GoodDetailAdapter";

    public static final int VIEW_TYPE_HEADER = 1;
    /**
     * Values 1 and 2; onCreateViewHolder returns null for any other type, but getItemViewType
     * yields only these two.
     */
    public static final int VIEW_TYPE_COMMENT = 1 << 1;

    Context context;
    private LayoutInflater inflater;

    private String placeholder = null;

    private List<CommentPO> comments;

    public GoodDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    ProductPO product;
    /**
     * Java's default 0 applies until a value is assigned; resetQuantity assigns 1.
     */
    int quantity;
    boolean enabled;

    public void setProduct(ProductPO product) {
        this.product = product;

        notifyDataSetChanged();
    }

    public void setComments(List<CommentPO> comments) {
        this.comments = comments;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (VIEW_TYPE_HEADER == viewType) {
            View view = inflater.inflate(R.layout.cell_good_detail_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (VIEW_TYPE_COMMENT == viewType) {
            View view = inflater.inflate(R.layout.cell_good_detail_comment, parent, false);
            holder = new CommentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_HEADER) {
            ((HeaderViewHolder) holder).bind();
        } else if (holder.getItemViewType() == VIEW_TYPE_COMMENT) {
            ((CommentViewHolder) holder).bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a product and 3 comments, positions 0 to 3 give HEADER, COMMENT, COMMENT, COMMENT;
        // without a product, every position is COMMENT.
        return (product != null && position == 0) ? VIEW_TYPE_HEADER : VIEW_TYPE_COMMENT;
    }

    @Override
    public int getItemCount() {
        int count = product != null ? 1 : 0;
        // Product plus 3 comments gives 4 rows; a product with null comments gives 1; no product
        // and null comments gives 0.
        return comments != null ? count + comments.size() : count;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImgIcon)
        SimpleDraweeView mImgIcon;
        @BindView(R.id.mTxtName)
        TextView mTxtName;
        @BindView(R.id.mRatingBar)
        ProperRatingBar mRatingBar;
        @BindView(R.id.mTxtDate)
        TextView mTxtDate;
        @BindView(R.id.mTxtComment)
        TextView mTxtComment;

        public CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind() {
            // Removes the header offset: with a product, adapter position 2 reads comments.get(1).
            int pos = product == null ? getAdapterPosition() : getAdapterPosition() - 1;
            CommentPO commentPO = comments.get(pos);
            if (commentPO.getProfile() == null || commentPO.getProfile().getAvatar() == null) {
                // Without a profile or avatar the row shows a bundled resource image, which also
                // replaces any image left from a recycled row.
                mImgIcon.setImageURI(Uri.parse("res:///2130903077"));
            } else {
                AppUtil.setDraweeView(mImgIcon, commentPO.getProfile().getAvatar());
            }

            mRatingBar.setRating(commentPO.getScore());

            // A missing profile sets null text, which clears a name left from a recycled row.
            mTxtName.setText(commentPO.getProfile() != null ? commentPO.getProfile().getNickname() : null);
            mTxtDate.setText(commentPO.getFromNow());
            // The hint appears only while the text is empty, so blank or whitespace-only
            // descriptions show it.
            mTxtComment.setHint(context.getString(R.string.no_comment_content));
            if (commentPO.getDescription() == null || commentPO.getDescription().trim().isEmpty()) {
                mTxtComment.setText(null);
            } else {
                mTxtComment.setText(commentPO.getDescription());
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mImgIcon)
        SimpleDraweeView mImgIcon;
        @BindView(R.id.mTxtTitle)
        TextView mTxtTitle;
        @BindView(R.id.mTxtPrice)
        TextView mTxtPrice;
        @BindView(R.id.mTxtGoodDescription)
        TextView mTxtGoodDescription;
        @BindView(R.id.mTxtGoToShop)
        TextView mTxtGoToShop;
        @BindView(R.id.mNumberControlView)
        NumberControlView mNumberControlView;
        @BindView(R.id.mTxtEmptyComment)
        TextView mTxtEmptyComment;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both listeners receive this holder and the adapter, and are attached once per holder
            // rather than on every bind.
            mNumberControlView.setNumberControlListener(new CountChangeListener(this, GoodDetailAdapter.this));
            mTxtGoToShop.setOnClickListener(new GoToShopListener(this, GoodDetailAdapter.this));
        }

        public void bind() {
            if (product != null) {
                // Pushes the adapter's current quantity into the control on every bind, so a
                // redraw restores it.
                mNumberControlView.setCurrentCount(quantity);
                AppUtil.setDraweeView(mImgIcon, product.getImg());
                mTxtTitle.setText(product.getName());
                mTxtGoodDescription.setText(product.getSubtitle());
                mTxtPrice.setText(context.getString(R.string.price, NumberUtils.format(product.getUnitPrice(), "#.##")));
            }
            // A count of 1 here means only the header row, i.e. no comments, so the label shows
            // the no-comment text.
            if (getItemCount() == 1) {
                mTxtEmptyComment.setText(R.string.good_no_comment);
            } else {
                mTxtEmptyComment.setText(R.string.good_comment);
            }
        }

        /**
         * Updates the field and this header's control directly, without notifying the adapter.
         */
        public void resetQuantity() {
            quantity = 1;
            mNumberControlView.setCurrentCount(quantity);
        }
    }

    /**
     * Redraws every row, so the header's bind pushes the new value 1 into its number control.
     */
    public void resetQuantity() {
        quantity = 1;
        notifyDataSetChanged();
    }

    public int getQuantity() {
        return quantity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
