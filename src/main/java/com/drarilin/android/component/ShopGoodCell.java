/*
 * A vertical, centred product cell that inflates its layout into itself, keeps the icon, title,
 * price and recommend-badge views for callers to fill, and holds the ProductPO it shows. Setting
 * the product only drives the badge visibility; the other views are left to callers.
 */
package com.drarilin.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.pojo.ProductPO;

public class ShopGoodCell extends LinearLayout {

    public static final String TAG = "ShopGoodCell";
    private SimpleDraweeView imgIcon;
    private TextView txtTitle;
    private TextView txtPrice;
    private ImageView imgRecommend;
    /**
     * Last product passed to setProductPO; null until then.
     */
    private ProductPO productPO;

    public ShopGoodCell(Context context) {
        super(context);
        init();
    }

    public ShopGoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attached to this view, so the finds below search this cell's own children.
        View rootView = inflater.inflate(R.layout.cell_shop_good, this, true);
        imgIcon = (SimpleDraweeView) rootView.findViewById(R.id.mImgIcon);
        txtTitle = (TextView) rootView.findViewById(R.id.mTxtTitle);
        txtPrice = (TextView) rootView.findViewById(R.id.mTxtPrice);
        imgRecommend = (ImageView) rootView.findViewById(R.id.mImgRecommend);
    }

    public SimpleDraweeView getImgIcon() {
        return imgIcon;
    }

    public TextView getTxtTitle() {
        return txtTitle;
    }

    public TextView getTxtPrice() {
        return txtPrice;
    }

    public ProductPO getProductPO() {
        return productPO;
    }

    public ImageView getImgRecommend() {
        return imgRecommend;
    }

    /**
     * Official recommendations show the badge, and others hide it with GONE so it takes no space;
     * a null product is stored but leaves the badge as it was.
     */
    public void setProductPO(ProductPO productPO) {
        this.productPO = productPO;
        if (productPO != null) {
            if (productPO.isOfficialRecommend())
                imgRecommend.setVisibility(VISIBLE);
            else
                imgRecommend.setVisibility(GONE);
        }
    }
}
