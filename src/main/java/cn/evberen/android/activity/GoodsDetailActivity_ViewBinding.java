/*
 * Connects a goods-detail activity to the views of its inflated layout and later lets go of them,
 * through ButterKnife's Unbinder contract. The constructor looks up every view under source by
 * resource id, casts it to the field's declared type and stores it straight into the target's
 * fields, so the activity may use those fields only after construction returns. unbind reverses
 * this by nulling each of the same fields and then its own target reference, which makes a second
 * call fail. Both halves list the same fields, so a field added to or removed from one must be
 * mirrored in the other.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.TextureView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.FadeScrollView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.xgkp.android.R;

import net.selrozo.b2b2c.android.utils.headportrait.CircleImageView;

/**
 * The bound type is generic so that a subclass of GoodsDetailActivity can be bound by the same
 * code; every assignment below reaches the activity through T.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
    /**
     * Holds the bound activity between construction and unbind; a null here marks that the
     * bindings were already cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread since it reads the view hierarchy; source has to contain every id
     * looked up below.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(T target, View source) {
        // Kept so that unbind can later reach the same instance and clear the fields this
        // constructor fills.
        this.target = target;

        // Each lookup is required: if the id is absent from source, or the view found is not of
        // the given class, the call fails instead of leaving the field null, and the quoted text
        // names the field in that failure's message.
        target.ims = Utils.findRequiredViewAsType(source, R.id.ims, "field 'ims'", ImageView.class);
        target.bigLayout = Utils.findRequiredViewAsType(source, R.id.big_layout, "field 'bigLayout'", RelativeLayout.class);
        // The header image is bound as CircleImageView, so the layout must declare that custom
        // view at this id for the cast to succeed.
        target.headRightImg = Utils.findRequiredViewAsType(source, R.id.head_right_img, "field 'headRightImg'", CircleImageView.class);
        target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", ImageView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
        target.priceItemTwo = Utils.findRequiredViewAsType(source, R.id.price_item_two, "field 'priceItemTwo'", TextView.class);
        target.goodsweb = Utils.findRequiredViewAsType(source, R.id.Goodsweb, "field 'goodsweb'", TextView.class);
        target.distances = Utils.findRequiredViewAsType(source, R.id.distances, "field 'distances'", TextView.class);
        target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", TextView.class);
        target.storebtn = Utils.findRequiredViewAsType(source, R.id.storebtn, "field 'storebtn'", TextView.class);
        target.addtocars = Utils.findRequiredViewAsType(source, R.id.addtocars, "field 'addtocars'", TextView.class);
        target.buy1 = Utils.findRequiredViewAsType(source, R.id.buy1, "field 'buy1'", TextView.class);
        target.kaituan1 = Utils.findRequiredViewAsType(source, R.id.kaituan1, "field 'kaituan1'", TextView.class);
        target.accounts = Utils.findRequiredViewAsType(source, R.id.accounts, "field 'accounts'", TextView.class);
        target.buy2 = Utils.findRequiredViewAsType(source, R.id.buy_2, "field 'buy2'", TextView.class);
        target.shoucangGoods = Utils.findRequiredViewAsType(source, R.id.shoucangGoods, "field 'shoucangGoods'", TextView.class);
        target.xianshizhekou = Utils.findRequiredViewAsType(source, R.id.xianshizhekou, "field 'xianshizhekou'", TextView.class);
        // ViewPager comes from the support library, matching the android.support annotations
        // above; a different pager class at main_vp would fail this cast.
        target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
        target.goodsBack = Utils.findRequiredViewAsType(source, R.id.goods_back, "field 'goodsBack'", TextView.class);
        target.addGuanzhu = Utils.findRequiredViewAsType(source, R.id.add_guanzhu, "field 'addGuanzhu'", ImageView.class);
        target.goodsShare = Utils.findRequiredViewAsType(source, R.id.goods_share, "field 'goodsShare'", ImageView.class);
        target.goodsMessage = Utils.findRequiredViewAsType(source, R.id.goods_message, "field 'goodsMessage'", ImageView.class);
        target.myRelativeLayout = Utils.findRequiredViewAsType(source, R.id.my_relative_layout, "field 'myRelativeLayout'", RelativeLayout.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
        target.iszan = Utils.findRequiredViewAsType(source, R.id.iszan, "field 'iszan'", ImageView.class);
        target.iszanNum = Utils.findRequiredViewAsType(source, R.id.iszan_num, "field 'iszanNum'", TextView.class);
        target.iszannoNum = Utils.findRequiredViewAsType(source, R.id.iszanno_num, "field 'iszannoNum'", TextView.class);
        target.dianzanLayout = Utils.findRequiredViewAsType(source, R.id.dianzan_layout, "field 'dianzanLayout'", RelativeLayout.class);
        // findRequiredView, with no class, leaves the field typed as plain View; line, overlayBg,
        // line2 and huiline are bound this way, so code using them can rely only on View methods.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.commonNum = Utils.findRequiredViewAsType(source, R.id.common_num, "field 'commonNum'", TextView.class);
        // FadeScrollView is the project's own scroll view from cn.evberen.android.view; only its
        // type is checked here.
        target.scrollviewGoodsdetail = Utils.findRequiredViewAsType(source, R.id.scrollview_goodsdetail, "field 'scrollviewGoodsdetail'", FadeScrollView.class);
        target.goodsHuiprice = Utils.findRequiredViewAsType(source, R.id.goods_huiprice, "field 'goodsHuiprice'", TextView.class);
        target.rightHead = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'rightHead'", RelativeLayout.class);
        target.bottomDetailview = Utils.findRequiredViewAsType(source, R.id.bottom_detailview, "field 'bottomDetailview'", RelativeLayout.class);
        target.goodsNameItem = Utils.findRequiredViewAsType(source, R.id.goods_name_item, "field 'goodsNameItem'", TextView.class);
        target.priceItem = Utils.findRequiredViewAsType(source, R.id.price_item, "field 'priceItem'", TextView.class);
        target.leftBottomView = Utils.findRequiredViewAsType(source, R.id.left_bottom_view, "field 'leftBottomView'", RelativeLayout.class);
        // The TextureView, SeekBar and their enclosing layout are only fetched here; nothing in
        // this binding attaches listeners or a surface to them.
        target.videoTexture = Utils.findRequiredViewAsType(source, R.id.video_texture, "field 'videoTexture'", TextureView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.VideoLayout = Utils.findRequiredViewAsType(source, R.id.Video_Layout, "field 'VideoLayout'", RelativeLayout.class);
        target.goodsCar = Utils.findRequiredViewAsType(source, R.id.goods_car, "field 'goodsCar'", ImageView.class);
        target.goodsBuy = Utils.findRequiredViewAsType(source, R.id.goods_buy, "field 'goodsBuy'", ImageView.class);
        target.imgAnimation = Utils.findRequiredViewAsType(source, R.id.img_animation, "field 'imgAnimation'", ImageView.class);
        target.overlayBg = Utils.findRequiredView(source, R.id.overlay_bg, "field 'overlayBg'");
        target.goodstitles = Utils.findRequiredViewAsType(source, R.id.goodstitles, "field 'goodstitles'", TextView.class);
        target.addGoodsToCart = Utils.findRequiredViewAsType(source, R.id.addGoodsToCart, "field 'addGoodsToCart'", TextView.class);
        target.goodsInfo = Utils.findRequiredViewAsType(source, R.id.goodsInfo, "field 'goodsInfo'", TextView.class);
        target.goodsInfoLayout = Utils.findRequiredViewAsType(source, R.id.goodsInfoLayout, "field 'goodsInfoLayout'", RelativeLayout.class);
        target.rightDetail = Utils.findRequiredViewAsType(source, R.id.rightDetail, "field 'rightDetail'", TextView.class);
        target.commonrightDetail = Utils.findRequiredViewAsType(source, R.id.commonrightDetail, "field 'commonrightDetail'", TextView.class);
        // Binding the XRecyclerView does not give it an adapter or layout manager; those must be
        // set by the activity before it can show items.
        target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", XRecyclerView.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
        target.huiline = Utils.findRequiredView(source, R.id.huiline, "field 'huiline'");
        target.radioLayout = Utils.findRequiredViewAsType(source, R.id.radioLayout, "field 'radioLayout'", RelativeLayout.class);
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detailLayout, "field 'detailLayout'", RelativeLayout.class);
        target.goodsFlag = Utils.findRequiredViewAsType(source, R.id.goodsFlag, "field 'goodsFlag'", RadioButton.class);
        target.detailFlag = Utils.findRequiredViewAsType(source, R.id.detailFlag, "field 'detailFlag'", RadioButton.class);
        target.commonFlag = Utils.findRequiredViewAsType(source, R.id.commonFlag, "field 'commonFlag'", RadioButton.class);
        // The three RadioButtons are bound as separate fields in addition to topRadiogroup, giving
        // direct references to each button alongside the group.
        target.topRadiogroup = Utils.findRequiredViewAsType(source, R.id.topRadiogroup, "field 'topRadiogroup'", RadioGroup.class);
        target.commonLayout = Utils.findRequiredViewAsType(source, R.id.commonLayout, "field 'commonLayout'", RelativeLayout.class);
        target.pingtuanList = Utils.findRequiredViewAsType(source, R.id.pingtuan_list, "field 'pingtuanList'", ListView.class);
        // vsWebView holds the ViewStub itself, not what it inflates; once a stub is inflated it
        // removes itself from the hierarchy, so this field then refers to a detached stub and the
        // inflated view must be taken from the inflate call.
        target.vsWebView = Utils.findRequiredViewAsType(source, R.id.vs_webview, "field 'vsWebView'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be cleared last while the activity's fields are
        // still reachable through the copy.
        T target = this.target;
        // A null target means unbind already ran, so calling it twice throws IllegalStateException
        // rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared in the same order the constructor assigned them; the order has no effect, but
        // each field set in the constructor must appear here or its view stays referenced.
        target.ims = null;
        target.bigLayout = null;
        target.headRightImg = null;
        target.collection = null;
        target.topView = null;
        target.priceItemTwo = null;
        target.goodsweb = null;
        target.distances = null;
        target.chat = null;
        target.storebtn = null;
        target.addtocars = null;
        target.buy1 = null;
        target.kaituan1 = null;
        target.accounts = null;
        target.buy2 = null;
        target.shoucangGoods = null;
        target.xianshizhekou = null;
        target.mainVp = null;
        target.goodsBack = null;
        target.addGuanzhu = null;
        target.goodsShare = null;
        target.goodsMessage = null;
        target.myRelativeLayout = null;
        target.goodsName = null;
        target.goodsPrice = null;
        target.iszan = null;
        target.iszanNum = null;
        target.iszannoNum = null;
        target.dianzanLayout = null;
        target.line = null;
        target.commonNum = null;
        target.scrollviewGoodsdetail = null;
        target.goodsHuiprice = null;
        target.rightHead = null;
        target.bottomDetailview = null;
        target.goodsNameItem = null;
        target.priceItem = null;
        target.leftBottomView = null;
        target.videoTexture = null;
        target.seekbar = null;
        target.VideoLayout = null;
        target.goodsCar = null;
        target.goodsBuy = null;
        target.imgAnimation = null;
        target.overlayBg = null;
        target.goodstitles = null;
        target.addGoodsToCart = null;
        target.goodsInfo = null;
        target.goodsInfoLayout = null;
        target.rightDetail = null;
        target.commonrightDetail = null;
        target.rvEvaluate = null;
        target.line2 = null;
        target.commonTitle = null;
        target.huiline = null;
        target.radioLayout = null;
        target.detailLayout = null;
        target.goodsFlag = null;
        target.detailFlag = null;
        target.commonFlag = null;
        target.topRadiogroup = null;
        target.commonLayout = null;
        target.pingtuanList = null;
        // vsWebView is the last field; clearing it only drops the stub reference and does not
        // remove or inflate anything.
        target.vsWebView = null;

        // Clearing the target last is what arms the guard above for any later call.
        this.target = null;
    }
}
