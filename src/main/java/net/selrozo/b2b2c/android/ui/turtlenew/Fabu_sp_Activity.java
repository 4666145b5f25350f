/*
 * Lets a merchant fill in and publish a new product: pick and upload a cover image, walk a
 * three-level category tree fetched from the server, choose a region, and post the form. Server
 * calls run on plain worker threads or an async upload helper, and their JSON comes back to the UI
 * thread through myHandler as message 1 (category list), 2 (image upload) or 3 (publish result),
 * while message 5 refreshes the local preview. The shared fields deeps, gcid, gcid2 and cre_id
 * carry the category path between taps: deeps says which level the next picker answer fills, gcid
 * and gcid2 are the parent ids for levels two and three, and cre_id is the leaf id sent on
 * publish. No category or publish request is sent unless a merchant key is stored under
 * "store_merchants_key". Uploaded cover names build up in mUriPhoto, and detail image values come
 * back from the details screen into mUriDetail; both go into the publish request.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.syridor.cl.util.CLImageUtil;
import com.syridor.photogallery.activity.PhotoGalleryActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.util.AppUtil;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.leefeng.citypicker.CityPicker;
import me.leefeng.citypicker.CityPickerListener;

import net.selrozo.b2b2c.android.common.FileUtils;
import net.selrozo.b2b2c.android.common.MyExceptionHandler;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.T;
import net.selrozo.b2b2c.android.custom.MyGridView;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.utils.BitmapUtils;
import net.selrozo.b2b2c.android.utils.CityPickers;
import net.selrozo.b2b2c.android.utils.CitycodeUtil;
import net.selrozo.b2b2c.android.utils.Cityinfo;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.HttpXmlClient;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CityPickerListener so the region chosen in the CityPicker arrives through getCity,
 * and View.OnClickListener so most buttons share the single onClick switch.
 */
public class Fabu_sp_Activity extends Activity implements View.OnClickListener, CityPickerListener {
    /**
     * 头部的界面
     */
    @BindView(R.id.ImgBack)
    ImageView back;
    //添加图片
    @BindView(R.id.Imgcamera)
    ImageButton imgBtn;
    /**
     * Opens the product details screen under request code 2; its result replaces mUriDetail.
     */
    @BindView(R.id.Imgcamera2)
    ImageButton imgBtn2;

    /**
     * Tapping this label or leimu_layout requests the root category list with gc_id "0" and deep
     * "0".
     */
    @BindView(R.id.leimu)
    TextView leimu;
    /**
     * The publish button; onClick validates the form in a fixed order before fabus is started.
     */
    @BindView(R.id.btn_fb)
    TextView btn_fb;
    //商品名称、成本价、商品描述的输入框
    @BindView(R.id.spname)
    EditText name;
    @BindView(R.id.chengben_pric)
    EditText chengben_price;
    @BindView(R.id.sp_miaoshu)
    EditText sp_miaoshu;
    /**
     * Shows previews of the uploaded cover images; a new MyBaseAdapter over mData is set each time
     * the list changes.
     */
    @BindView(R.id.mFabuGridView)
    MyGridView gridView;
    /**
     * Stock count, required before publishing and sent as g_storage.
     */
    @BindView(R.id.kucun_num)
    EditText kucun_num;
    /**
     * Stock alarm threshold, sent as g_alarm exactly as typed, including when empty.
     */
    @BindView(R.id.kucun_yujing)
    EditText kucun_yujing;
    //分类布局
    private View leimu_layout;
    private View layouts;
    //选择地区的自定义工具
    private CityPicker cityPicker;
    /**
     * Holds the chosen region, filled by getCity or the city popup; publishing needs it non-empty,
     * and its text is sent as region.
     */
    @BindView(R.id.cityse)
    TextView citys;
    //一级分类选择器
    OptionsPickerView mGoodsKindPV;

    /**
     * First-level category label; levels two and three open only when this text is neither empty
     * nor the prompt text "点击选择".
     */
    @BindView(R.id.mGoodsKind1)
    TextView mGoodsKind1;
    @BindView(R.id.mGoodsKind2)
    TextView mGoodsKind2;
    @BindView(R.id.mGoodsKind3)
    TextView mGoodsKind3;

    OptionsPickerView pvOptions;
    private int LEIMU = 0;
    //选填布局的展开状态
    private Boolean select = false;
    private View city;
    //市场价
    @BindView(R.id.price)
    EditText danwei;
    /**
     * Bound to the view id danwei and sent as g_price, while the field danwei above is bound to
     * the id price, is required, and is sent as g_marketprice.
     */
    @BindView(R.id.danwei)
    EditText goodPrice;

    private View danwei_layout, xtView;
    private List<Cityinfo> province_list = new ArrayList<Cityinfo>();
    private HashMap<String, List<Cityinfo>> city_map = new HashMap<String, List<Cityinfo>>();
    //分类选择弹窗
    PopupWindow popupWindow;
    //分类数据
    ArrayList<String> gcName;
    /**
     * Maps each category name to its gc_id and is rebuilt together with gcName on every response;
     * if two categories share a name, the later id wins.
     */
    HashMap<String, String> gcId;
    //我的application
    MyShopApplication myApplication;
    //上传图片
    List<String> mData = new ArrayList<>();
    private List<String> mDataDetail = new ArrayList<>();
    /**
     * Server file names of the uploaded covers, joined with commas into image_all when publishing.
     */
    List<String> mUriPhoto = new ArrayList<String>();
    /**
     * Replaced wholesale by the "detail" list the details screen returns; each entry becomes one
     * image item in m_body.
     */
    private List<String> mUriDetail = new ArrayList<>();

    /**
     * Server file name of the most recent upload, sent as image_path; publishing is refused while
     * it is empty.
     */
    String uploadFrontUri;
    private String city_code_string, city_string;
    /**
     * Set just before showDefaultIcon so the picked image's URI is evicted from Fresco's memory
     * cache once, then cleared there.
     */
    private boolean isNeedRefreshIconCache;
    String uploadFrontUriDetail;
    //城市选择工具
    private CitycodeUtil citycodeUtil;
    private String keys;
    int tag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu_sp_muban);
        ButterKnife.bind(this);
        MyExceptionHandler.getInstance().setContext(this);
        myApplication = (MyShopApplication) getApplicationContext();
        // The activity serves as both the picker's context and its listener, so a chosen city
        // comes back through getCity.
        cityPicker = new CityPicker(this, this);
        // Only logs whether a merchant key is present; nothing is fetched at start-up.
        if (!TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
            DebugUtils.printLogD("kk: merchant key present");
        }

        initView();
    }

    @Override
    public void getCity(String city) {
        citys.setText(city);
    }

    @Override
    public void onBackPressed() {
        // An open city picker takes the back press and closes; only when it is hidden does the
        // activity handle back normally.
        if (cityPicker.isShow()) {
            cityPicker.close();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Category level the next picker answer fills: 0 for the first level, 1 for the second, 2 for
     * the third. Click handlers set it before starting a worker thread, and the selection listener
     * reads it when the user picks.
     */
    int deeps = 0;
    /**
     * Parent id used to request the second level; "0" stands for the root of the tree.
     */
    String gcid = "0";
    /**
     * Parent id used to request the third level, stored when a second-level item is picked.
     */
    String gcid2 = "2";

    //商家中心一级分类
    final void applyFirstKind() {

        // Resets the path to the root before requesting the first level; without a stored key
        // nothing is requested and no dialog is shown.
        deeps = 0;
        gcid = "0";
        if (!TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    get_fenlei("0", deeps + "");
                }
            }).start();
        }
    }

    /**
     * 初始化控制
     */
    private void initView() {

        // These views have no @BindView and are looked up by hand.
        city = findViewById(R.id.city);
        leimu_layout = findViewById(R.id.leimu_layout);

        layouts = findViewById(R.id.layout);
        // These listeners all go to this activity's onClick switch, which tells the views apart by
        // id.
        back.setOnClickListener(this);
        imgBtn.setOnClickListener(this);
        imgBtn2.setOnClickListener(this);
        leimu_layout.setOnClickListener(this);
        leimu.setOnClickListener(this);
        danwei.setOnClickListener(this);
        btn_fb.setOnClickListener(this);
        citys.setOnClickListener(this);
        // The first-level label has its own listener, which sets deeps to 0 so the picker answer
        // replaces the first level instead of filling a deeper one.
        mGoodsKind1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
                    ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "正在获取..");
                    deeps = 0;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            get_fenlei("0", deeps + "");
                        }
                    }).start();
                } else {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "商家账号未登录请重新登录!");
                }
            }
        });

    }

    /**
     * 一级分类选择器控制
     */
    final void setGoodsKind() {
        // The listener reads deeps when the user picks, not when it is installed. At depth 1 it
        // fills the second label and gcid2; at depth 2 it fills the third label and cre_id. At
        // depth 0 it clears the lower labels and cre_id, stores gcid and fetches the next level at
        // once. For example, picking a first-level item whose gc_id is "12" sets gcid "12" and
        // deeps 1, then calls get_fenlei("12", "1").
        mGoodsKindPV.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (deeps == 1) {
                    mGoodsKind2.setText(gcName.get(options1));
                    gcid2 = gcId.get(gcName.get(options1));
                    return;
                } else if (deeps == 2) {
                    mGoodsKind3.setText(gcName.get(options1));
                    // The id gets a trailing "|", so a leaf gc_id of "57" is stored as "57|" and
                    // later sent as cate_id.
                    cre_id = gcId.get(gcName.get(options1)) + "|";
                    return;
                }
                mGoodsKind1.setText(gcName.get(options1));
                mGoodsKind2.setText("");
                mGoodsKind3.setText("");
                // A new first-level choice clears cre_id, because the earlier leaf no longer
                // belongs to the chosen branch.
                cre_id = null;
                gcid = gcId.get(gcName.get(options1));
                ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "正在获取..");
                tag = 1;
                deeps = 1;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        get_fenlei(gcid, deeps + "");
                    }
                }).start();
            }
        });
        // Reopens the second level under the current gcid with deeps 1; this needs a stored key
        // and a real first-level choice in the first label.
        mGoodsKind2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
                    if (!mGoodsKind1.getText().toString().equals("点击选择") && !TextUtils.isEmpty(mGoodsKind1.getText().toString())) {
                        ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "正在获取..");
                        deeps = 1;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                get_fenlei(gcid, deeps + "");
                            }
                        }).start();
                    } else {
                        ToastUtil.showToast(Fabu_sp_Activity.this, "请先选择一级商品分类!");
                    }
                } else {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "商家账号未登录请重新登录!");
                }
            }
        });

        // Same as the second level, but it requests the children of gcid2 and sets deeps 2 so the
        // answer fills the third label and cre_id.
        mGoodsKind3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
                    if (!mGoodsKind2.getText().toString().equals("点击选择") && !TextUtils.isEmpty(mGoodsKind2.getText().toString())) {
                        deeps = 2;
                        ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "正在获取..");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                get_fenlei(gcid2, deeps + "");
                            }
                        }).start();
                    } else {
                        ToastUtil.showToast(Fabu_sp_Activity.this, "请先选择二级商品分类!");
                    }
                } else {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "商家账号未登录请重新登录!");
                }

            }

        });
    }

    /**
     * 请求分类数据后传递过来的json
     *
     * @param result json
     */
    final void setKindData(String result) {
        // Parses class_list into gcName, in server order, and gcId, then builds a new
        // OptionsPickerView over the names. If class_list is missing, the exception is printed and
        // gcName, gcId and the picker keep their earlier values.
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("class_list");
            gcName = new ArrayList<String>();
            gcId = new HashMap<String, String>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is parsed again from its string form before gc_name and gc_id are
                // read.
                JSONObject js = new JSONObject(jsonArray.get(i).toString());
                gcName.add(js.getString("gc_name"));
                gcId.put(js.getString("gc_name"), js.getString("gc_id"));

            }
            mGoodsKindPV = new OptionsPickerView(this);
            mGoodsKindPV.setPicker(gcName);
            mGoodsKindPV.setCyclic(false);
            mGoodsKindPV.setTitle("请选择分类");
            // The lists are rebuilt on every response, and the picker is shown when the level has
            // entries.
            if (!gcName.isEmpty()) {
                mGoodsKindPV.show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for several views, chosen by view id.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.leimu_layout://分类选择器展示
                // The loading dialog is shown before the key check; the list arrives later as
                // message 1 and the dialog is dismissed there.
                ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "正在获取..");
                if (!TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            get_fenlei("0", "0");
                        }
                    }).start();
                }
                break;
            case R.id.xuantian_layout://是否选填
                if (select) {
                    xtView.setVisibility(View.GONE);
                    select = false;
                } else {
                    xtView.setVisibility(View.VISIBLE);
                    select = true;
                }
                break;
            case R.id.ImgBack:
                finish();
                break;
            // Asks the gallery for exactly one picture under request code 1, which
            // onActivityResult compresses and uploads.
            case R.id.Imgcamera://添加图片
                Intent intent = new Intent(Fabu_sp_Activity.this, PhotoGalleryActivity.class);
                intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
                intent.putExtra(PhotoGalleryActivity.REQUEST_TYPE, PhotoGalleryActivity.REQUEST_TYPE_CHOOSE_PIC);
                startActivityForResult(intent, 1);
                break;
            case R.id.leimu:
                ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "正在获取..");
                if (!TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            get_fenlei("0", "0");
                        }
                    }).start();
                } else {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "商家账号未登录请重新登录!");
                }
                break;
            case R.id.cityse:
                cityPicker.show();
                break;
            case R.id.Imgcamera2://商品详情图片添加
                Intent detailsIntent = new Intent(Fabu_sp_Activity.this, activity_fabu_goods_details.class);
                startActivityForResult(detailsIntent, 2);
                break;
            // Checks run in order and the first failure shows its toast. For example, a filled
            // name with no uploaded image stops at the image message. The category check fails
            // only when all three labels are empty.
            case R.id.btn_fb:
                if (TextUtils.isEmpty(name.getText().toString())) {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "商品名称不能为空！");
                } else if (TextUtils.isEmpty(uploadFrontUri)) {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "请先上传一张图片");
                } else if (TextUtils.isEmpty(mGoodsKind1.getText().toString()) && TextUtils.isEmpty(mGoodsKind2.getText().toString()) && TextUtils.isEmpty(mGoodsKind3.getText().toString())) {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "请选择分类");
                } else if (TextUtils.isEmpty(citys.getText().toString())) {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "请选择城市所在地");
                } else if (TextUtils.isEmpty(danwei.getText().toString())) {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "市场价不能为空！");
                } else if (TextUtils.isEmpty(kucun_num.getText().toString())) {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "库存数量不能为空！");
                } else if (!TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
                    ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "正在发布");
                    new Thread(new Runnable() {//发布商品接口
                        @Override
                        public void run() {
                            fabus();
                        }
                    }).start();
                } else {
                    ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "商家账号未登录/未注册商户账号");
                }

                break;
        }
    }

    /**
     * This runs on a worker thread, and its result goes to the UI through message 1. If the post
     * throws, only the loading dialog is dismissed and no message is sent. If the device is
     * offline, nothing is sent and the dialog is dismissed on the UI thread.
     */
    public void get_fenlei(String id, String deep) {

        String url = "https://shop.example/mobile/index.php?act=seller_goods_class&op=class_list";
        // The form sends the merchant key, the parent gc_id and the level. A root request sends
        // gc_id "0" and deep "0"; the second level for parent "12" sends "12" and "1".
        HashMap<String, String> paramMap2 = new HashMap<>();
        paramMap2.put("key", SpUtils.getSpString(myApplication, "store_merchants_key"));
        paramMap2.put("gc_id", id);
        paramMap2.put("deep", deep);
        if (TextUtils.isEmpty(SpUtils.getSpString(myApplication, "store_merchants_key"))) {
            ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "商家账号未登录/未注册商户账号");
        } else {
            if (NetworkUtils.isConnected(Fabu_sp_Activity.this)) {
                try {

                    // HttpXmlClient.post blocks until the response arrives, so this method has to
                    // run off the UI thread.
                    String sss = HttpXmlClient.post(url, paramMap2);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = sss;
                    myHandler.sendMessage(message);
                } catch (Exception e) {
                    ToastUtil.dissMissDialog();
                }
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.dissMissDialog();
                    }
                });
            }

        }
    }

    public void fabus() {
        // Builds the goods_add form. Many keys get fixed placeholder values first, and the user's
        // fields are added later; a HashMap put on an existing key replaces the value, so g_name
        // and sup_id end up with their later values.
        HashMap<String, String> paramMap2 = new HashMap<>();
        paramMap2.put("sup_id", "");
        paramMap2.put("g_barcode", "");
        paramMap2.put("b_name", "");
        paramMap2.put("b_id", "");
        paramMap2.put("search_brand_keyword", "");
        paramMap2.put("goods_image", "");
        paramMap2.put("region", citys.getText().toString());
        paramMap2.put("city_id", "109");
        paramMap2.put("province_id", "6");
        paramMap2.put("g_jingle", "0");
        paramMap2.put("transport_id", "0");
        paramMap2.put("transport_title", "0");
        paramMap2.put("spec", "0");
        paramMap2.put("sp_name", "0");
        paramMap2.put("sp_value", "0");
        paramMap2.put("type_id", "0");
        paramMap2.put("attr", "");
        paramMap2.put("sgcate_id", "");
        paramMap2.put("g_vat", "0");
        paramMap2.put("freight", "0");
        paramMap2.put("g_freight", "0");
        paramMap2.put("g_name", "0");

        // Joins the uploaded names and drops the final comma: ["a.jpg", "b.jpg"] becomes
        // "a.jpg,b.jpg," and then "a.jpg,b.jpg".
        String iageArr = "";
        for (int i = 0; i < mUriPhoto.size(); i++) {
            iageArr += mUriPhoto.get(i) + ",";
        }
        paramMap2.put("image_all", iageArr.substring(0, iageArr.length() - 1));

        // Each detail value becomes an object of type "image", so a single entry "d1" is sent as
        // [{"type":"image","value":"d1"}].
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mUriDetail.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "image");
                jsonObject.put("value", mUriDetail.get(i));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        paramMap2.put("m_body", jsonArray.toString());
        paramMap2.put("g_discount", "100");
        // cate_id carries the leaf id with its "|" suffix, as set by the picker listener or
        // showPopupWindow.
        paramMap2.put("cate_id", cre_id);
        DebugUtils.printLogD("idsss" + cre_id);
        paramMap2.put("key", SpUtils.getSpString(myApplication, "store_merchants_key"));

        paramMap2.put("g_state", "1");
        // The three labels are joined with "<", so the labels A, B and C give "A<B<C", and an
        // empty label leaves an empty slot such as "A<<".
        paramMap2.put("cate_name", mGoodsKind1.getText().toString() + "<" + mGoodsKind2.getText().toString() + "<" + mGoodsKind3.getText().toString());
        // Replaces the placeholder "0" put under g_name earlier with the typed product name.
        paramMap2.put("g_name", name.getText().toString());
        paramMap2.put("g_price", goodPrice.getText().toString());
        paramMap2.put("image_path", uploadFrontUri);
        paramMap2.put("g_marketprice", danwei.getText().toString());

        if (!TextUtils.isEmpty(chengben_price.getText().toString())) {
            paramMap2.put("g_costprice", chengben_price.getText().toString());
        } else {
            paramMap2.put("g_costprice", "");
        }

        paramMap2.put("g_storage", kucun_num.getText().toString());
        paramMap2.put("g_alarm", kucun_yujing.getText().toString());
        if (!TextUtils.isEmpty(sp_miaoshu.getText().toString())) {
            paramMap2.put("g_body", sp_miaoshu.getText().toString());
        } else {
            paramMap2.put("g_body", "");
        }
        paramMap2.put("g_commend", "1");
        paramMap2.put("add_album", "109");
        paramMap2.put("sup_id", "0");
        paramMap2.put("sgcate_id[]", "0");

        String url = "https://shop.example/mobile/index.php?act=seller_goods&op=goods_add";
        // Blocking post; the raw response goes to the handler as message 3, which finishes the
        // activity on success.
        String result = HttpXmlClient.post(url, paramMap2);
        Message message = new Message();
        message.what = 3;
        message.obj = result;
        myHandler.sendMessage(message);

    }

    /**
     * Puts the products listed in commonids on sale on its own worker thread, and shows its toasts
     * through runOnUiThread because the response is read off the UI thread.
     */
    public void shangjia(String id) {
        final HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("key", SpUtils.getSpString(myApplication, "store_merchants_key"));
        paramMap.put("commonids", id);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "https://shop.example/mobile/index.php?act=seller_goods&op=goods_selling";
                String xx = HttpXmlClient.post(url, paramMap);
                try {
                    JSONObject xxx = new JSONObject(xx);
                    // optString returns an empty string when error is absent, so a response
                    // without an error key counts as success.
                    final String error = xxx.optString("error");
                    if (TextUtils.isEmpty(error)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Fabu_sp_Activity.this, "上架成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Fabu_sp_Activity.this, error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1) {//封面
            if (data != null && data.getData() != null) {

                Uri selectImg = data.getData();
                // 加载图片并限制像素
                String path = selectImg.getPath().replace("file://", "");
                File imageFile = AppUtil.getCreateCompressImageFile(1);
                // Compresses the picked image into imageFile, with 720 and 1080 as the width and
                // height limits.
                CLImageUtil.compressImageFromFile(path, imageFile.toString(), 720, 1080);
                Uri selectedImage = Uri.fromFile(imageFile);
                Log.v("", "uri>>" + selectImg.toString());
                String imageUrl = selectImg.toString();
                // Set before showDefaultIcon so a previously cached copy of the same URI is not
                // shown from memory.
                isNeedRefreshIconCache = true;
                upload(FileUtils.getPath(Fabu_sp_Activity.this, selectedImage));
                showDefaultIcon(imageUrl);
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {//详情
            mUriDetail = data.getStringArrayListExtra("detail");

        }

    }

    public void upload(String FileName) {
        File selectImg = new File(FileName);
        // Files of 5 × 1024 × 1024 = 5,242,880 bytes or more are refused with the file-too-large
        // toast; smaller ones are uploaded only while the device is online.
        if (selectImg.length() < 1024 * 1024 * 5) {
            try {
                if (NetworkUtils.isConnected(Fabu_sp_Activity.this)) {
                    uploadImage(selectImg, FileName);
                } else {
                    ToastUtil.showToast(Fabu_sp_Activity.this, "network connected is error");
                }
            } catch (IOException e) {
                T.showShort(Fabu_sp_Activity.this, "图片文件过大");
            }
        } else {
            T.showShort(Fabu_sp_Activity.this, "图片文件过大");
        }
    }

    /**
     * 显示默认图片
     */
    private void showDefaultIcon(String url) {
        // The cache entry is evicted at most once per pick, because the flag is cleared as soon as
        // it is used.
        if (isNeedRefreshIconCache) {
            isNeedRefreshIconCache = false;
            Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(url));
        }
        if (null != url) {
            // The URL goes through the handler as message 5, so mData and the grid are updated on
            // the UI thread.
            Message message = new Message();
            message.what = 5;
            message.obj = url;
            myHandler.sendMessage(message);
        }
    }

    /**
     * 分类选择器具
     */
    private void showPopupWindow(View parent, final int leibie, final String gouwu) {
        // Builds a NumberPickerView popup from class_list and keeps names and ids in parallel
        // arrays with the same index. On confirm it sets cre_id and then acts on leibie: 1
        // requests the children at deep "3", while 2 and 3 write the name into the third label.
        try {
            JSONObject jsonObject = new JSONObject(gouwu);
            DebugUtils.printLogD(jsonObject.getJSONArray("class_list").toString());
            JSONArray jsonArray = jsonObject.getJSONArray("class_list");
            final String[] date = new String[jsonArray.length()];
            final String[] ids = new String[jsonArray.length()];
            for (int j = 0; j < jsonArray.length(); j++) {

                JSONObject js = new JSONObject(jsonArray.get(j).toString());
                date[j] = js.getString("gc_name");
                ids[j] = js.getString("gc_id");
            }
            View view = LayoutInflater.from(this).inflate(R.layout.pop_pickview, null);
                        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, true);
                        popupWindow.setTouchable(true);
                        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                return false;
                                // 这里如果返回true的话，touch事件将被拦截
                                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                            }
                        });

                        final NumberPickerView picker = (NumberPickerView) view.findViewById(R.id.picker);
                        picker.setDisplayedValues(date);
                        picker.setMinValue(0);
                        // With fewer than five entries the picker starts on the first one;
                        // otherwise it starts on index 4. So 3 entries give a maximum of 2 and a
                        // start of 0, and 8 entries give a maximum of 7 and a start of 4.
                        if (date.length < 5 && date.length != 0) {
                            picker.setMaxValue(date.length - 1);
                            picker.setValue(0);
                        } else {
                            picker.setMaxValue(date.length - 1);
                            picker.setValue(4);
                        }
                        Button btn = (Button) view.findViewById(R.id.btn_yes);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id is stored with the same trailing "|" that the picker
                                // listener uses.
                                cre_id = ids[picker.getValue()] + "|";
                                switch (leibie) {
                                    case 1:
                                        get_fenlei(ids[picker.getValue()], "3");
                                        break;
                                    case 2:
                                        mGoodsKind3.setText(date[picker.getValue()]);
                                        break;
                                    case 3:
                                        mGoodsKind3.setText(date[picker.getValue()]);
                                        break;
                                }

                                popupWindow.dismiss();
                            }

                        });
                        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.yuanjiao_white));
                        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    } catch (JSONException e) {
                    }
    }

    /**
     * create_name holds the last city string from the city popup; cre_id is the chosen leaf
     * category id with a "|" suffix, or null after a new first-level choice.
     */
    String create_name, cre_id;

    /**
     * A city popup one third of the screen tall. On confirm it copies the picker's city string
     * into create_name and citys, then looks up the city's codes through CitycodeUtil.
     */
    private void showPopupWindow(View parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.select_city, null);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenHeight(this) / 3, true);
        Button btn = (Button) view.findViewById(R.id.btn_yes);
        final CityPickers cityPick = (CityPickers) view.findViewById(R.id.citypicker);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create_name = cityPick.getCity_string();
                citys.setText(cityPick.getCity_string());
                citycodeUtil = new CitycodeUtil(getApplicationContext(), citys.getText().toString(), "", 1);
                citycodeUtil.getCode();
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.yuanjiao_white));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }



    /**
     * Shows a loading dialog, downsamples the file with revitionImageSize using 800, scales the
     * result to 640 × 640 whatever its proportions, and posts it as the part FILES. The callback
     * decodes the body as UTF-8 and forwards it as message 2; a null body is not forwarded.
     */
    public void uploadImage(File file, String filePath) throws IOException {

        ToastUtil.showLodingDialog(Fabu_sp_Activity.this, "请稍后...");
        HashMap<String, String> paramMap = new HashMap<>();

        paramMap.put("key", SpUtils.getSpString(this, "store_merchants_key"));
        paramMap.put("name", "FILES");

        HashMap<String, Bitmap> fileMap = new HashMap<>();
        Bitmap bitmap = BitmapUtils.revitionImageSize(file.getPath(), 800);
        // createScaledBitmap sets both sides to 640, so an 800 × 600 bitmap also comes out 640 ×
        // 640.
        bitmap = Bitmap.createScaledBitmap(bitmap, 640, 640, true);

        fileMap.put("FILES", bitmap);

        RemoteDataHandler.asyncBitmapPostString("https://shop.example/mobile/index.php?act=seller_album&op=image_upload", paramMap, fileMap,
                new RemoteDataHandler.Callback() {

                    @Override
                    public void dataLoaded(RemoteDataHandler.Data data) {
                        try {
                            if (data.responseData != null) {
                                String json = new String(data.responseData, "UTF-8");
                                Message message = new Message();
                                message.what = 2;
                                message.obj = json;
                                myHandler.sendMessage(message);
                            }
                        } catch (UnsupportedEncodingException e) {
                            ToastUtil.dissMissDialog();
                        }

                    }
                });
    }

    /**
     * Created while the activity is being constructed on the main thread, so the handler uses the
     * main looper, and every message from the worker threads is handled on the UI thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://商品分类的选择
                    // Rebuilds the category lists and picker first; the selection listener is
                    // installed only once a picker exists.
                    setKindData(msg.obj.toString());
                    if (mGoodsKindPV != null) {
                        mGoodsKindPV.isShowing();
                        setGoodsKind();
                    }
                    ToastUtil.dissMissDialog();
                    break;
                case 2://上传图片
                    ToastUtil.dissMissDialog();
                    try {
                        // A successful upload has datas.image_info. Its file_name becomes
                        // uploadFrontUri and is added to mUriPhoto, its url is added to mData, and
                        // the grid gets a new adapter.
                        JSONObject jsons = new JSONObject(msg.obj.toString());
                        JSONObject j = jsons.optJSONObject("datas");
                        if (j == null || j.optJSONObject("image_info") == null) {
                            ToastUtil.showToast(Fabu_sp_Activity.this, "上传图片失败，请稍后重试");
                            break;
                        }
                        JSONObject js = j.optJSONObject("image_info");
                        uploadFrontUri = js.optString("file_name");
                        mData.add(js.optString("url"));
                        mUriPhoto.add(uploadFrontUri);
                        gridView.setAdapter(new MyBaseAdapter(Fabu_sp_Activity.this, mData));
                        gridView.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        ToastUtil.showToast(Fabu_sp_Activity.this, "上传图片失败，请稍后重试");
                        e.printStackTrace();
                    }

                    break;
                case 3://发布
                    ToastUtil.dissMissDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // isNull is true both when error is missing and when it is JSON null, and
                        // either case counts as a successful publish that closes the screen.
                        if (jsonObject.isNull("error")) {
                            Toast.makeText(Fabu_sp_Activity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            ToastUtil.showToast(Fabu_sp_Activity.this, jsonObject.opt("error").toString());
                        }
                    } catch (JSONException e) {
                        ToastUtil.showToast(Fabu_sp_Activity.this, getString(R.string.network_inavaible));
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    ToastUtil.showToast(Fabu_sp_Activity.this, "上传图片失败，请稍后重试");
                    break;
                case 5:
                    // Removes one occurrence of the URL and appends it again, so a URL added twice
                    // keeps one copy at the end of mData; it also removes a matching string from
                    // mUriPhoto.
                    mUriPhoto.remove(msg.obj.toString());
                    mData.remove(msg.obj.toString());
                    mData.add(msg.obj.toString());
                    gridView.setAdapter(new MyBaseAdapter(Fabu_sp_Activity.this, mData));
                    ToastUtil.dissMissDialog();
                    break;
            }

        }
    };

    /**
     * Shows each URL string in mData as an image in a SimpleDraweeView. It keeps the list
     * reference it is given, so the handler refreshes the grid by setting a new adapter.
     */
    public class MyBaseAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mLayoutInflater;
        private List<String> mData;

        public MyBaseAdapter(Context context, List<String> Data) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
            this.mData = Data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (null == convertView) {
                viewHolder = new ViewHolder();
                convertView = mLayoutInflater.inflate(R.layout.gridview_goods_photo, null);
                viewHolder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.mGoodsPhoto);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String Url = mData.get(position);
            viewHolder.imageView.setImageURI(Uri.parse(Url));
            return convertView;
        }

        class ViewHolder {
            SimpleDraweeView imageView;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen resets the category state to the root (depth 0, gc_id "0")
        // while no first-level category is chosen.
        if (mGoodsKind1.getText().toString().equals("点击选择") || TextUtils.isEmpty(mGoodsKind1.getText().toString())) {
            deeps = 0;
            gcid = "0";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isdown = false;
        // The back key first closes an open city picker through onBackPressed. Otherwise it resets
        // the category state and finishes directly, returning true so the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cityPicker.isShow()) {
                onBackPressed();
                return true;
            }
            deeps = 0;
            gcid = "0";
            finish();
            return true;
        }

        return isdown;

    }

}
