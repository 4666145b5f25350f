package com.drarilin.android.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One category of the shop's category grid: its icon over its name.
 */
public class CategoryAllCell extends LinearLayout {

    private final SimpleDraweeView mImgIcon;
    private final TextView mTxtTitle;

    public CategoryAllCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflated into this cell so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.cell_shop_category, this, true);
        // These ids must exist in cell_shop_category, or the fields are null.
        mImgIcon = (SimpleDraweeView) findViewById(R.id.cell_shop_category_mImgIcon);
        mTxtTitle = (TextView) findViewById(R.id.cell_shop_category_mTxtTitle);
    }

    public SimpleDraweeView getImgIcon() {
        return mImgIcon;
    }

    public TextView getTxtTitle() {
        return mTxtTitle;
    }
}
