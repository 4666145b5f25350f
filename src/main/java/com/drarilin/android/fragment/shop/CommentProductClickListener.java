package com.drarilin.android.fragment.shop;

import android.view.View;

/**
 * 评价: sends the comment on the product.
 */
class CommentProductClickListener implements View.OnClickListener {

    private final GoodCommentFragment fragment;

    CommentProductClickListener(GoodCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any checks on the comment before sending are left to submitComment.
        fragment.submitComment();
    }
}
