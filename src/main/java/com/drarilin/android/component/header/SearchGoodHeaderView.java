/*
 * Search header inflated into a ViewStubCompat, holding a cancel text, a search container and the
 * search input. The constructor inflates it at once; callers attach behaviour through the getters,
 * such as listening to the EditText and the cancel text.
 */
package com.drarilin.android.component.header;

import android.content.Context;
import android.support.v7.widget.ViewStubCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syridor.template.component.CLHeaderController;
import com.drarilin.android.R;

public class SearchGoodHeaderView implements
        CLHeaderController<SearchGoodHeaderView> {
    public static final String TAG = "SearchGoodHeaderView";
    private Context mContext;
    private View mContextView;

    private TextView mTxtCancel;
    private LinearLayout mLayerSearch;
    private EditText mETxtSearch;

    public SearchGoodHeaderView(Context context, ViewStubCompat upView) {
        mContext = context;
        setupView(upView);
    }

    @Override
    public SearchGoodHeaderView getHeader() {
        return this;
    }

    @Override
    public View getHeaderView() {
        return mContextView;
    }

    /**
     * The layout must be set before inflate. Inflating replaces the stub, so this works once per
     * stub.
     */
    public void setupView(ViewStubCompat upView) {
        upView.setLayoutResource(R.layout.header_search_good);
        mContextView = upView.inflate();
        mTxtCancel = (TextView) mContextView
                .findViewById(R.id.mTxtCancel);
        mLayerSearch = (LinearLayout) mContextView.findViewById(R.id.mLayerSearch);
        mETxtSearch = (EditText) mContextView.findViewById(R.id.mETxtSearch);
    }

    public TextView getTxtCancel() {
        return mTxtCancel;
    }

    public LinearLayout getLayerSearch() {
        return mLayerSearch;
    }

    public EditText getETxtSearch() {
        return mETxtSearch;
    }
}
