/*
 * Lets the user rate and write a comment on one product from an order, or shows the comment
 * already made. open packs the product and the order id into arguments. initViews reads them,
 * shows the product image and name and, when an order id is present, starts a lookup of the user's
 * comment. bindExistingComment switches the form between read-only and editable based on
 * commentPage. submitComment checks the text length before it starts the submit task.
 */
package com.drarilin.android.fragment.shop;

import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.template.activity.CLBaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.pojo.LoadMorePO;
import com.drarilin.android.pojo.ProductPO;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;

import io.techery.properratingbar.ProperRatingBar;

public class GoodCommentFragment extends BaseFragment {

    public static final String TAG = "GoodCommentFragment";

    private static final String KEY_PRODUCT = "key_product";
    private static final String KEY_ORDER_ID = "key_order_id";

    @BindView(R.id.mImgIcon)
    SimpleDraweeView mImgIcon;
    @BindView(R.id.mTxtGoodName)
    TextView mTxtGoodName;
    @BindView(R.id.mRatingBar)
    ProperRatingBar mRatingBar;
    @BindView(R.id.mETxtComment)
    EditText mETxtComment;
    @BindView(R.id.mTxtCommentProduct)
    TextView mTxtCommentProduct;

    ProductPO product;
    String orderId;

    private HttpTask<CommentPO> submitTask;

    private HttpTask<LoadMorePO<CommentPO>> loadTask;
    /**
     * Result of the comment lookup. bindExistingComment reads only its first row.
     */
    LoadMorePO<CommentPO> commentPage;

    @Override
    public void setupContextView(ViewGroup rootView, ViewStubCompat viewStub, Bundle savedInstanceState) {
        viewStub.setLayoutResource(R.layout.fm_good_comment);
        viewStub.inflate();

        ButterKnife.bind(this, rootView);
        initViews();
        initListeners();
    }

    private void initViews() {
        showBackBtn();

        setTitle(R.string.comment_good);

        // getArguments is used without a null check, so the fragment must be started through open
        // or given equivalent arguments.
        product = (ProductPO) getArguments().getSerializable(KEY_PRODUCT);
        orderId = getArguments().getString(KEY_ORDER_ID);

        // A missing product leaves the image and name views as the layout defines them.
        if (product != null) {
            AppUtil.setDraweeView(mImgIcon, product.getImg());
            mTxtGoodName.setText(product.getName());
        }

        loadComment();
    }

    private void initListeners() {
        mTxtCommentProduct.setOnClickListener(new CommentProductClickListener(this));
    }

    final void bindExistingComment() {
        // A null or empty row list counts as no comment. For example, a page whose rows are an
        // empty list leaves the form editable.
        if (commentPage != null && commentPage.getRows() != null && commentPage.getRows().size() > 0) {
            CommentPO comment = commentPage.getRows().get(0);
            // TYPE_NULL stops keyboard entry, which makes the shown comment read-only.
            mETxtComment.setInputType(InputType.TYPE_NULL);
            mRatingBar.setClickable(false);
            mETxtComment.setText(comment.getDescription());
            mRatingBar.setRating(comment.getScore());
            // INVISIBLE hides the submit control but keeps its space in the layout.
            mTxtCommentProduct.setVisibility(View.INVISIBLE);
        } else {
            mETxtComment.setInputType(InputType.TYPE_CLASS_TEXT);
            mRatingBar.setClickable(true);
        }
    }

    final void submitComment() {
        // Counts the characters in the field. Eight characters show the limit message; nine or
        // more start the submit task with its progress and error dialogs.
        if (mETxtComment.getText().length() < 9) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.comment_limit));
        } else {
            submitTask = new SubmitCommentTask(this, getContext());
            submitTask.setShowErrorDialog(true);
            submitTask.setShowProgressDialog(true);
            submitTask.execute();
        }
    }


    private void loadComment() {
        // Without an order id no lookup runs, so no existing comment is fetched.
        if (orderId != null) {
            loadTask = new LoadOwnCommentTask(this, getContext());
            loadTask.setShowErrorDialog(true);
            loadTask.setShowProgressDialog(true);
            loadTask.execute();
        }
    }





    /**
     * Builds the arguments that initViews reads back, under the same KEY_PRODUCT and KEY_ORDER_ID
     * keys.
     */
    public static void open(CLBaseActivity fhActivity, ProductPO product, String orderId) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PRODUCT, product);
        args.putString(KEY_ORDER_ID, orderId);
        fhActivity.startCommonFragmentActivity(GoodCommentFragment.class, args, false, 0);
    }



}
