/*
 * Click listener that opens a share board for the current goods, offering QQ, QZone, WeChat and
 * SMS, and reports board clicks to the fragment's shareBoardlistener.
 */
package net.selrozo.b2b2c.android.ui.type;

import android.view.View;

import com.xgkp.android.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

class GoodsDetailFragmentClosure4 implements View.OnClickListener {
    final GoodsDetailFragment fragment;

    GoodsDetailFragmentClosure4(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The text joins goodsName, the product page link and the app name in parentheses,
        // separated by spaces. The target URL is that same link: for example, goodsId 15 gives a
        // URL ending in goods_id=15. goodsName and goodsId are read when the button is clicked.
        new ShareAction(fragment.getActivity())
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SMS)
                .withText(fragment.goodsName + "     http://shop.example/wap/tmpl/product_detail.html?goods_id=" + fragment.goodsId + "     (" + fragment.getString(R.string.app_name) + ")")
                .withTitle(fragment.goodsName)
                .withTargetUrl("http://shop.example/wap/tmpl/product_detail.html?goods_id=" + fragment.goodsId)
                .setShareboardclickCallback(fragment.shareBoardlistener)
                .open();
    }
}
