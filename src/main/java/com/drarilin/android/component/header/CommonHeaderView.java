/*
 * Toolbar header built by inflating a layout into a ViewStubCompat and holding its title,
 * right-side text and image, and segment tab strip. The constructor does the inflation, so every
 * getter is ready once it returns. getHeader and getHeaderView expose the object and its root view
 * through CLHeaderController.
 */
package com.drarilin.android.component.header;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syridor.template.component.CLHeaderController;
import com.flyco.tablayout.SegmentTabLayout;
import com.drarilin.android.R;

public class CommonHeaderView implements CLHeaderController<CommonHeaderView> {
    public static final String TAG = "CommonHeaderView";
    private Context mContext;
    private View mContextView;

    private Toolbar mToolbar;

    private TextView mTxtTitle;
    private TextView mTxtRight;
    private ImageView mImgRight;
    private SegmentTabLayout mSegmentTabLayout;

    public CommonHeaderView(Context context, ViewStubCompat upView) {
        mContext = context;
        setupView(upView);
    }

    @Override
    public CommonHeaderView getHeader() {
        // Returns itself, so code typed against CLHeaderController gets this class and its
        // getters.
        return this;
    }

    @Override
    public View getHeaderView() {
        return mContextView;
    }

    /**
     * The layout must be set before inflate. Inflating replaces the stub in its parent, so each
     * stub can back only one header.
     */
    public void setupView(ViewStubCompat upView) {
        upView.setLayoutResource(R.layout.view_tool_bar);
        mContextView = upView.inflate();
        mToolbar = ((Toolbar) mContextView.findViewById(R.id.mToolbar));

        mTxtTitle = (TextView) mContextView.findViewById(R.id.mTxtTitle);
        mTxtRight = ((TextView) mContextView.findViewById(R.id.mTxtRight));
        mImgRight = ((ImageView) mContextView.findViewById(R.id.mImgRight));
        mSegmentTabLayout = (SegmentTabLayout) mContextView.findViewById(R.id.mSegmentTabLayout);
    }

    public TextView getTxtTitle() {
        return mTxtTitle;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public TextView getTxtRight() {
        return mTxtRight;
    }

    public ImageView getImgRight() {
        return mImgRight;
    }

    public SegmentTabLayout getSegmentTabLayout() {
        return mSegmentTabLayout;
    }
}
