/*
 * Shows comments as rows of a BaseRecyclerAdapter. setComments replaces the list and redraws. Each
 * bind fills the image, star score and relative date, plus one line made of the author's nickname
 * and the comment text. Row taps are passed to the inherited listener with the row position.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.util.AppUtil;

import io.techery.properratingbar.ProperRatingBar;

import java.util.List;

public class CommentPlazaAdapter extends BaseRecyclerAdapter {
    public final static String TAG = "CommentPlazaAdapter";

    List<CommentPO> comments;

    public CommentPlazaAdapter(Context ctx) {
        super(ctx, 0);
        setState(1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.cell_comment_plaza, parent, false);
        CommentPlazaViewHolder holder = new CommentPlazaViewHolder(v);
        return holder;
    }

    public void setComments(List<CommentPO> comments){
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentPlazaViewHolder viewHolder = (CommentPlazaViewHolder)holder;
        // No null check is needed because getDataItemCount reports zero rows while comments is
        // null, so no row is bound then.
        final CommentPO comment = comments.get(position);
        // 图像
        AppUtil.setDraweeView(viewHolder.mImgIcon, comment.getImages());
        // rating
        viewHolder.mRatingBar.setRating(comment.getScore());
        viewHolder.mTxtDate.setText(comment.getFromNow());
        // Example: a profile with nickname abc and a description of only spaces gives "abc : "
        // followed by the no_comment_content string; with no profile the line has no name prefix
        // at all.
        String text = "";
        if (comment.getProfile() != null){
            text = comment.getProfile().getNickname() + " : ";
        }

        // trim() makes a whitespace-only description count as empty.
        if (comment.getDescription() == null || comment.getDescription().trim().isEmpty()){
            text += context.getString(R.string.no_comment_content);
        }else{
            text += comment.getDescription();
        }

        viewHolder.mTxtComment.setText(text);
    }

    @Override
    public int getDataItemCount() {
        return comments != null ? comments.size() : 0;
    }

    @Override
    public int getDataItemViewType(int position) {
        return 0;
    }

    class CommentPlazaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mImgIcon)
        SimpleDraweeView mImgIcon;

        @BindView(R.id.mRatingBar)
        ProperRatingBar mRatingBar;

        @BindView(R.id.mTxtDate)
        TextView mTxtDate;

        @BindView(R.id.mTxtComment)
        TextView mTxtComment;

        CommentPlazaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 监听事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a listener is set are ignored.
                    if (listener != null){
                        listener.onItemClick(v, getPosition());
                    }
                }
            });
        }
    }
}
