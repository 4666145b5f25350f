package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the comment already made on this product of the order, if any.
 */
class LoadOwnCommentTask extends HttpTask<LoadMorePO<CommentPO>> {

    private final GoodCommentFragment fragment;
    private final JsonObject body = new JsonObject();

    LoadOwnCommentTask(GoodCommentFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        body.addProperty("orderId", fragment.orderId);
        body.addProperty("targetType", "product");
        // productId is sent only once the product is known; without it just orderId and targetType
        // are sent.
        if (fragment.product != null) {
            body.addProperty("productId", fragment.product.getId());
        }
    }

    @Override
    public AppPO<LoadMorePO<CommentPO>> doInBackground(Object... params) throws Exception {
        return post("obtainComments", body, new TypeToken<AppPO<LoadMorePO<CommentPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(LoadMorePO<CommentPO> data, Exception e) {
        if (fragment.getView() != null) {
            // Set even to null on failure, so bindExistingComment must cope with having no page.
            fragment.commentPage = data;
            fragment.bindExistingComment();
        }
    }
}
