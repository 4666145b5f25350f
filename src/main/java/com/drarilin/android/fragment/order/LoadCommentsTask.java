package com.drarilin.android.fragment.order;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the comments made on the order's courier; the first one is the order's rating.
 */
class LoadCommentsTask extends HttpTask<LoadMorePO<CommentPO>> {

    private final OrderDetailFragment fragment;
    private final String orderId;

    LoadCommentsTask(OrderDetailFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        // The id is taken at creation, so a later change of the fragment's id does not affect this
        // request.
        this.orderId = fragment.orderId;
    }

    @Override
    public AppPO<LoadMorePO<CommentPO>> doInBackground(Object... params) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        // Only comments on the courier are asked for, not those on products.
        body.addProperty("targetType", "courier");
        return post("obtainComments", body, new TypeToken<AppPO<LoadMorePO<CommentPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(LoadMorePO<CommentPO> data, Exception e) {
        // A failed load or a detached view keeps the comments already shown.
        if (data != null && fragment.getView() != null) {
            fragment.comments = data;
            fragment.adapter.setComments(data);
        }
    }
}
