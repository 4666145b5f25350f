/*
 * Header for the order screen, inflated into a ViewStubCompat, with references to its title, back
 * image and progress bar. It follows the same pattern as the other headers: the constructor
 * inflates, getHeaderView returns the root view, and the getters hand out the views.
 */
package com.drarilin.android.component.header;

import android.content.Context;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridor.template.component.CLHeaderController;
import com.drarilin.android.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ReceiveOrderHeaderView implements
        CLHeaderController<ReceiveOrderHeaderView> {
    public static final String TAG = "CommonHeaderView";
    private Context mContext;
    private View mContextView;

    private TextView mTxtTitle;
    private ImageView mImgBack;
    private MaterialProgressBar mProgressBar;

    public ReceiveOrderHeaderView(Context context, ViewStubCompat upView) {
        mContext = context;
        setupView(upView);
    }

    @Override
    public ReceiveOrderHeaderView getHeader() {
        return this;
    }

    @Override
    public View getHeaderView() {
        return mContextView;
    }

    /**
     * The layout is set before inflating. Inflation takes the stub out of its parent, so this can
     * succeed only once per stub.
     */
    public void setupView(ViewStubCompat upView) {
        upView.setLayoutResource(R.layout.header_courier_order);
        mContextView = upView.inflate();
        mTxtTitle = (TextView) mContextView
                .findViewById(R.id.mTxtTitle);
        mImgBack = (ImageView) mContextView.findViewById(R.id.mImgBack);
        mProgressBar = (MaterialProgressBar) mContextView.findViewById(R.id.mProgressBar);
    }

    public TextView getTxtTitle() {
        return mTxtTitle;
    }

    public ImageView getImgBack() {
        return mImgBack;
    }

    public MaterialProgressBar getProgressbar() {
        return mProgressBar;
    }

}
