package com.drarilin.android.adapter;

import android.view.View;

/**
 * Sends the buyer's comment and stars for the courier.
 */
class CommentCourierClickListener implements View.OnClickListener {

    private final OrderDetailAdapter.OwnerContentViewHolder holder;
    private final OrderDetailAdapter adapter;

    CommentCourierClickListener(OrderDetailAdapter.OwnerContentViewHolder holder, OrderDetailAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment != null) {
            // The stars are rounded to a whole number, so 3.5 becomes 4. The text is sent as
            // typed, even when empty.
            adapter.fragment.submitComment(holder.mETxtCommentCourier.getText().toString(),
                    Math.round(holder.mRatingBar.getRating()));
        }
    }
}
