package com.drarilin.android.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.android.R;
import com.drarilin.android.pojo.VendorPO;

/**
 * Header of a group of products from one vendor: a divider above it and the vendor's name.
 */
public class VendorGroupView extends LinearLayout {

    private final TextView mTxtGroupName;
    private final View mLayerDivider;
    private VendorPO vendorPO;

    public VendorGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated into this view so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.view_vendor_group, this, true);
        mTxtGroupName = (TextView) findViewById(R.id.view_vendor_group_mTxtGroupName);
        mLayerDivider = findViewById(R.id.view_vendor_group_mLayerDivider);
    }

    public TextView getTxtGroupName() {
        return mTxtGroupName;
    }

    /**
     * The divider above the group.
     */
    public View getLayerDivider() {
        // The caller decides its visibility; this view never changes it.
        return mLayerDivider;
    }

    public VendorPO getVendorPO() {
        return vendorPO;
    }

    public void setVendorPO(VendorPO vendorPO) {
        // Held for the caller only; the name text is not set from it.
        this.vendorPO = vendorPO;
    }
}
