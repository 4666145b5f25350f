package com.drarilin.android.fragment.shop;

import android.app.Activity;
import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.util.HttpTask;

/**
 * Sends the comment and stars on a product of the order, then closes the form with RESULT_OK.
 */
class SubmitCommentTask extends HttpTask<CommentPO> {

    private final GoodCommentFragment fragment;
    private final String orderId;
    private final String productId;
    private final String content;
    private final int score;

    /**
     * Every value is read here, when the task is built. doInBackground reads no views, and edits
     * made after this point are not sent.
     */
    SubmitCommentTask(GoodCommentFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.orderId = fragment.orderId;
        // With no product the id is null, and that key is left out of the request body.
        this.productId = fragment.product == null ? null : fragment.product.getId();
        this.content = fragment.mETxtComment.getText().toString();
        // The rating is rounded to whole stars: 3.5 gives 4, and 2.4 gives 2.
        this.score = Math.round(fragment.mRatingBar.getRating());
    }

    @Override
    public AppPO<CommentPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().addComment(createRequestBuilder(), orderId, productId, "product", null, content, score);
    }

    @Override
    public void onTaskLoadData(CommentPO data, Exception e) {
        Activity activity = fragment.getActivity();
        // A failed call leaves the form open. A detached fragment has no activity to close.
        if (data != null && activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
