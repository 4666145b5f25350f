package com.drarilin.android.fragment.shop;

import android.content.Context;

import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.util.HttpTask;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

/**
 * Loads the comments on the product: the first page (refresh), or the next one appended.
 */
class LoadDetailCommentsTask extends HttpTask<LoadMorePO<CommentPO>> {

    private final GoodDetailFragment fragment;
    private final boolean refresh;
    private final JsonObject body = new JsonObject();

    LoadDetailCommentsTask(GoodDetailFragment fragment, Context context, boolean refresh) {
        super(context, refresh);
        this.fragment = fragment;
        // With no page loaded yet, appending becomes a first load, so the append below never meets
        // a null page.
        this.refresh = refresh || fragment.commentPage == null;
        body.addProperty("productId", fragment.productId);
        body.addProperty("targetType", "product");
        // Without next the server gets no cursor; load more is enabled only while next is
        // non-null.
        if (!this.refresh && fragment.commentPage.getNext() != null) {
            body.addProperty("next", fragment.commentPage.getNext());
        }
    }

    @Override
    public AppPO<LoadMorePO<CommentPO>> doInBackground(Object... params) throws Exception {
        return post("obtainComments", body, new TypeToken<AppPO<LoadMorePO<CommentPO>>>() {
        });
    }

    @Override
    public void onTaskLoadData(LoadMorePO<CommentPO> data, Exception e) {
        if (fragment.getView() == null) {
            return;
        }
        // Only the load-more indicator is stopped here; the refresh indicator is stopped by
        // LoadProductDetailTask.
        fragment.mSwipeToLoadLayout.setLoadingMore(false);
        if (data != null) {
            if (refresh) {
                fragment.commentPage = data;
            } else {
                fragment.commentPage.appendListData(data);
            }
            fragment.adapter.setComments(fragment.commentPage.getRows());
            fragment.mSwipeToLoadLayout.setLoadMoreEnabled(fragment.commentPage.getNext() != null);
        }
    }
}
