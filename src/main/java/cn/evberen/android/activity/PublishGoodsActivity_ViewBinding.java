/*
 * Connects the views of a goods-publishing screen to fields of a PublishGoodsActivity and later
 * detaches them. The constructor finds each view by resource id inside the given root view and
 * writes it straight into the activity's fields, so those fields must be visible from this
 * package. unbind reverses every assignment and then drops the activity reference. Calls must come
 * in order: the constructor once, then unbind at most once, because a second unbind finds the
 * reference cleared and throws.
 */
package cn.evberen.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberen.android.view.CBProgressBar;
import cn.evberen.android.view.ContainsEmojiEditText;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T is generic so that subclasses of PublishGoodsActivity can be bound with the same lookups; the
 * activity is the only state this class holds.
 */
public class PublishGoodsActivity_ViewBinding<T extends PublishGoodsActivity> implements Unbinder {
    /**
     * The constructor sets this and unbind clears it; null means the binding has already been
     * released.
     */
    protected T target;

    /**
     * This must run on the UI thread because it touches views. Each lookup uses ButterKnife's
     * required variant, which throws an IllegalStateException naming the quoted field when source
     * lacks the id. The layout must therefore contain every id below, or construction fails at the
     * first missing one.
     */
    @UiThread
    public PublishGoodsActivity_ViewBinding(T target, View source) {
        this.target = target;
        // The class argument casts the found view, so a view of another type under this id fails
        // here rather than later, when the field is used.
        target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", CBProgressBar.class);
        target.uploadView = Utils.findRequiredViewAsType(source, R.id.upload_view, "field 'uploadView'", AutoRelativeLayout.class);
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", TextView.class);
        target.goodsimageGrid = Utils.findRequiredViewAsType(source, R.id.goodsimageGrid, "field 'goodsimageGrid'", GridView.class);
        target.goodsorvideoLayout = Utils.findRequiredViewAsType(source, R.id.goodsorvideoLayout, "field 'goodsorvideoLayout'", RelativeLayout.class);
        // Divider views use the untyped lookup because their fields only need View; the fully
        // qualified R is the same class as the imported one.
        target.line1 = Utils.findRequiredView(source, com.xgkp.android.R.id.line1, "field 'line1'");
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", RelativeLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.fnelLayout = Utils.findRequiredViewAsType(source, R.id.fnelLayout, "field 'fnelLayout'", RelativeLayout.class);
        target.line3 = Utils.findRequiredView(source, com.xgkp.android.R.id.line3, "field 'line3'");
        target.storefenleiLayout = Utils.findRequiredViewAsType(source, R.id.storefenleiLayout, "field 'storefenleiLayout'", RelativeLayout.class);
        target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
        target.yuanjiaLayout = Utils.findRequiredViewAsType(source, R.id.yuanjiaLayout, "field 'yuanjiaLayout'", RelativeLayout.class);
        target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
        target.shoujiaLayout = Utils.findRequiredViewAsType(source, R.id.shoujiaLayout, "field 'shoujiaLayout'", RelativeLayout.class);
        target.line6 = Utils.findRequiredView(source, R.id.line6, "field 'line6'");
        target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
        target.dabaoLayout = Utils.findRequiredViewAsType(source, R.id.dabaoLayout, "field 'dabaoLayout'", RelativeLayout.class);
        target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
        target.goodsname = Utils.findRequiredViewAsType(source, R.id.goodsname, "field 'goodsname'", ContainsEmojiEditText.class);
        target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", TextView.class);
        target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
        target.styleInstore = Utils.findRequiredViewAsType(source, R.id.style_instore, "field 'styleInstore'", TextView.class);
        target.yuanjia = Utils.findRequiredViewAsType(source, R.id.yuanjia, "field 'yuanjia'", EditText.class);
        target.shoujia = Utils.findRequiredViewAsType(source, R.id.shoujia, "field 'shoujia'", EditText.class);
        target.dabaoprice = Utils.findRequiredViewAsType(source, R.id.dabaoprice, "field 'dabaoprice'", EditText.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.publish = Utils.findRequiredViewAsType(source, R.id.publish, "field 'publish'", TextView.class);
        target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", RelativeLayout.class);
        target.videoorImage = Utils.findRequiredViewAsType(source, R.id.videoorImage, "field 'videoorImage'", ImageView.class);
        target.addGuige = Utils.findRequiredViewAsType(source, R.id.add_guige, "field 'addGuige'", TextView.class);
        target.mia = Utils.findRequiredViewAsType(source, R.id.mia, "field 'mia'", RelativeLayout.class);
        target.guigeList = Utils.findRequiredViewAsType(source, R.id.guige_list, "field 'guigeList'", ListView.class);
        target.miaoshulayo = Utils.findRequiredViewAsType(source, R.id.miaoshulayo, "field 'miaoshulayo'", RelativeLayout.class);
        target.line8 = Utils.findRequiredView(source, R.id.line8, "field 'line8'");
        target.line9 = Utils.findRequiredView(source, R.id.line9, "field 'line9'");
        target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
        target.htmlset = Utils.findRequiredViewAsType(source, R.id.htmlset, "field 'htmlset'", TextView.class);
        target.kucunnums = Utils.findRequiredViewAsType(source, R.id.kucunnums, "field 'kucunnums'", EditText.class);
        target.kucunlayout = Utils.findRequiredViewAsType(source, R.id.kucunlayout, "field 'kucunlayout'", RelativeLayout.class);
        // From here on, field names differ from their ids: title_goods_class fills goodsClass and
        // title_kucun fills titleGoodsCount. Renaming either side means editing both together.
        target.goodsClass = Utils.findRequiredViewAsType(source, R.id.title_goods_class, "field 'goodsClass'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.title_goods_name, "field 'goodsName'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.title_goods_price, "field 'goodsPrice'", TextView.class);
        target.titleGoodsCount = Utils.findRequiredViewAsType(source, R.id.title_kucun, "field 'titleGoodsCount'", TextView.class);
        target.classInStore = Utils.findRequiredViewAsType(source, R.id.title_class_instore, "field 'classInStore'", TextView.class);
        target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
    }

    /**
     * A subclass that overrides this must call super, or these fields stay populated.
     */
    @Override
    @CallSuper
    public void unbind() {
        PublishGoodsActivity publishGoodsActivity = this.target;
        // This guards against a second call: after the first unbind, target is null, so calling
        // again throws instead of doing nothing.
        if (publishGoodsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each field assigned in the constructor is set back to null here, one for one, so the
        // activity keeps no view references after unbinding. A field added to the constructor
        // needs a matching line here.
        publishGoodsActivity.uploadProgress = null;
        publishGoodsActivity.uploadView = null;
        publishGoodsActivity.goodsImage = null;
        publishGoodsActivity.goodsimageGrid = null;
        publishGoodsActivity.goodsorvideoLayout = null;
        publishGoodsActivity.line1 = null;
        publishGoodsActivity.nameLayout = null;
        publishGoodsActivity.line2 = null;
        publishGoodsActivity.fnelLayout = null;
        publishGoodsActivity.line3 = null;
        publishGoodsActivity.storefenleiLayout = null;
        publishGoodsActivity.line4 = null;
        publishGoodsActivity.yuanjiaLayout = null;
        publishGoodsActivity.line5 = null;
        publishGoodsActivity.shoujiaLayout = null;
        publishGoodsActivity.line6 = null;
        publishGoodsActivity.yuan = null;
        publishGoodsActivity.dabaoLayout = null;
        publishGoodsActivity.line7 = null;
        publishGoodsActivity.goodsname = null;
        publishGoodsActivity.three = null;
        publishGoodsActivity.two = null;
        publishGoodsActivity.one = null;
        publishGoodsActivity.styleInstore = null;
        publishGoodsActivity.yuanjia = null;
        publishGoodsActivity.shoujia = null;
        publishGoodsActivity.dabaoprice = null;
        publishGoodsActivity.save = null;
        publishGoodsActivity.publish = null;
        publishGoodsActivity.views = null;
        publishGoodsActivity.videoorImage = null;
        publishGoodsActivity.addGuige = null;
        publishGoodsActivity.mia = null;
        publishGoodsActivity.guigeList = null;
        publishGoodsActivity.miaoshulayo = null;
        publishGoodsActivity.line8 = null;
        publishGoodsActivity.line9 = null;
        publishGoodsActivity.lines = null;
        publishGoodsActivity.htmlset = null;
        publishGoodsActivity.kucunnums = null;
        publishGoodsActivity.kucunlayout = null;
        publishGoodsActivity.goodsClass = null;
        publishGoodsActivity.goodsName = null;
        publishGoodsActivity.goodsPrice = null;
        publishGoodsActivity.titleGoodsCount = null;
        publishGoodsActivity.classInStore = null;
        publishGoodsActivity.keyword = null;
        // Clearing the reference last is what makes the guard above fire on any later call.
        this.target = null;
    }
}
