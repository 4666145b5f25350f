package com.drarilin.android.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.android.R;
import com.drarilin.android.pojo.ProductPO;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One product row of an order or cart group: picture, name, price, count, an entry to comment
 * the product, and a divider below (none under the last row of a group).
 */
public class ProductItemView extends LinearLayout {

    private final SimpleDraweeView mImgIcon;
    private final TextView mTxtName;
    private final TextView mTxtPrice;
    private final TextView mTxtCount;
    private final TextView mTxtCommentProduct;
    private final View mViewDivider;
    /**
     * Held for the caller only; setting it does not refill the texts, which callers set through
     * the getters.
     */
    private ProductPO productPO;

    public ProductItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated into this view so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.view_product_item, this, true);
        mImgIcon = (SimpleDraweeView) findViewById(R.id.view_product_item_mImgIcon);
        mTxtName = (TextView) findViewById(R.id.view_product_item_mTxtName);
        mTxtPrice = (TextView) findViewById(R.id.view_product_item_mTxtPrice);
        mTxtCount = (TextView) findViewById(R.id.view_product_item_mTxtCount);
        mTxtCommentProduct = (TextView) findViewById(R.id.view_product_item_mTxtCommentProduct);
        mViewDivider = findViewById(R.id.view_product_item_mViewDivider);
    }

    public SimpleDraweeView getImgIcon() {
        return mImgIcon;
    }

    public TextView getTxtName() {
        return mTxtName;
    }

    public TextView getTxtPrice() {
        return mTxtPrice;
    }

    public TextView getTxtCount() {
        return mTxtCount;
    }

    public TextView getTxtCommentProduct() {
        return mTxtCommentProduct;
    }

    public ProductPO getProductPO() {
        return productPO;
    }

    public void setProductPO(ProductPO productPO) {
        this.productPO = productPO;
    }

    /**
     * The last row of a group has no divider below it.
     */
    public void setLastItem() {
        // GONE, not INVISIBLE, so the divider's space goes too. Nothing here shows it again, so it
        // stays hidden for this view's life.
        mViewDivider.setVisibility(GONE);
    }
}
