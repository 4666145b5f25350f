/*
 * Inflates the account header layout into this LinearLayout, binds its avatar, name and phone
 * views through ButterKnife, and hands them out through getters for callers to fill in.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;

public class AccountHeaderView extends LinearLayout
{

    public static final String TAG = "AccountHeaderView";
    @BindView(R.id.mImgIcon)
    SimpleDraweeView mImgIcon;
    @BindView(R.id.mTxtName)
    TextView mTxtName;
    @BindView(R.id.mTxtPhone)
    TextView mTxtPhone;

    public AccountHeaderView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With this view as root the layout is attached here, so rootView is this view itself and
        // the bind below searches its own children.
        View rootView = inflater.inflate(R.layout.view_account_header, this);
        ButterKnife.bind(this, rootView);

        // Top padding equal to the status bar height pushes the content below it; the other three
        // sides are set to zero, overriding any padding the layout gave.
        int statusBarHeight = com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(getContext());
        if (statusBarHeight > 0){
            this.setPadding(0,statusBarHeight,0,0);
        }
    }

    public SimpleDraweeView getImgIcon() {
        return mImgIcon;
    }

    public TextView getTxtName() {
        return mTxtName;
    }

    public TextView getTxtPhone() {
        return mTxtPhone;
    }
}
