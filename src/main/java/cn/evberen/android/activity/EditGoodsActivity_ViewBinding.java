/*
 * Connects the views of a goods-editing form to fields of an EditGoodsActivity. These include
 * upload progress and preview areas, an image grid, a list, several text input boxes, row layouts
 * with separator views, and title labels. The constructor resolves each field from the source view
 * by resource id, most of them checked against an expected widget class. unbind nulls the same
 * fields and then its own target reference. Construct once on the UI thread and unbind once. The
 * set of fields assigned in the constructor and the set cleared in unbind should stay matched, or
 * a field would keep its view after unbind.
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

public class EditGoodsActivity_ViewBinding<T extends EditGoodsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  @UiThread
  public EditGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups are by id within source. The quoted text only appears in the exception ButterKnife
    // throws when the id is missing or the view has another class, and that exception stops
    // construction at that point.
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", CBProgressBar.class);
    // AutoRelativeLayout comes from the autolayout library, so the view at upload_view must be
    // that class or a subclass for the type check to pass.
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.upload_view, "field 'uploadView'", AutoRelativeLayout.class);
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", TextView.class);
    target.goodsimageGrid = Utils.findRequiredViewAsType(source, R.id.goodsimageGrid, "field 'goodsimageGrid'", GridView.class);
    target.goodsorvideoLayout = Utils.findRequiredViewAsType(source, R.id.goodsorvideoLayout, "field 'goodsorvideoLayout'", RelativeLayout.class);
    // The line views use findRequiredView, which has no class check, so any View with this id is
    // accepted and stored as a plain View. The fully qualified com.xgkp.android.R here is the same
    // class as the imported R.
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
    // goodsname must be a ContainsEmojiEditText from this app's view package; a plain EditText at
    // that id would fail the type check.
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
    // Several fields take ids whose names differ from the field names, such as title_goods_class
    // for goodsClass. Renaming the id in the layout means changing the R.id reference here too.
    target.goodsClass = Utils.findRequiredViewAsType(source, R.id.title_goods_class, "field 'goodsClass'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.title_goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.title_goods_price, "field 'goodsPrice'", TextView.class);
    target.titleGoodsCount = Utils.findRequiredViewAsType(source, R.id.title_kucun, "field 'titleGoodsCount'", TextView.class);
    target.classInStore = Utils.findRequiredViewAsType(source, R.id.title_class_instore, "field 'classInStore'", TextView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound, though the order has no effect. Every
    // field set in the constructor needs a matching line here, or that view stays referenced from
    // the activity.
    target.uploadProgress = null;
    target.uploadView = null;
    target.goodsImage = null;
    target.goodsimageGrid = null;
    target.goodsorvideoLayout = null;
    target.line1 = null;
    target.nameLayout = null;
    target.line2 = null;
    target.fnelLayout = null;
    target.line3 = null;
    target.storefenleiLayout = null;
    target.line4 = null;
    target.yuanjiaLayout = null;
    target.line5 = null;
    target.shoujiaLayout = null;
    target.line6 = null;
    target.yuan = null;
    target.dabaoLayout = null;
    target.line7 = null;
    target.goodsname = null;
    target.three = null;
    target.two = null;
    target.one = null;
    target.styleInstore = null;
    target.yuanjia = null;
    target.shoujia = null;
    target.dabaoprice = null;
    target.save = null;
    target.publish = null;
    target.views = null;
    target.videoorImage = null;
    target.addGuige = null;
    target.mia = null;
    target.guigeList = null;
    target.miaoshulayo = null;
    target.line8 = null;
    target.line9 = null;
    target.lines = null;
    target.htmlset = null;
    target.kucunnums = null;
    target.kucunlayout = null;
    target.goodsClass = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.titleGoodsCount = null;
    target.classInStore = null;
    target.keyword = null;

    // Dropping the target last means the guard above can only trip after every field has been
    // cleared.
    this.target = null;
  }
}
