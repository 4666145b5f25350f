package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.util.HttpTask;

/**
 * The buyer's comment and stars for the courier of a completed order; the comments are then
 * loaded again, which locks the form.
 */
class SubmitCommentTask extends HttpTask<CommentPO> {

    private final OrderDetailFragment fragment;
    private final String orderId;
    private final String courierId;
    private final String content;
    private final int rate;

    SubmitCommentTask(OrderDetailFragment fragment, Context context, String content, int rate) {
        super(context, content, rate);
        this.fragment = fragment;
        // Read on the calling thread when the task is built. The order must already be loaded, or
        // getCourierId() fails here.
        this.orderId = fragment.orderId;
        this.courierId = fragment.order.getCourierId();
        this.content = content;
        this.rate = rate;
    }

    @Override
    public AppPO<CommentPO> doInBackground(Object... params) throws Exception {
        return ApiManager.getInstance().addComment(createRequestBuilder(), orderId, courierId, "courier", null, content, rate);
    }

    @Override
    public void onTaskLoadData(CommentPO data, Exception e) {
        // The comments reload only on success and only while the view exists; a failed send leaves
        // the form open.
        if (data != null && fragment.getView() != null) {
            fragment.loadComments();
        }
    }
}
