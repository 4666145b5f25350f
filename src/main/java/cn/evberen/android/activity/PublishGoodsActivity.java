/*
 * Runs a product-publishing screen where the user picks images or one recorded video, a
 * three-level category, an in-store category, prices, stock and optional spec rows, then submits
 * the product. Category choices come from server requests whose results fill single-select tag
 * popups; spec rows arrive as EventBus events and are edited in place through GuigeAdapter.
 * Publishing is checked in the click handler and again in isDataEmpty, then an AsyncTask uploads
 * the media off the main thread, fills qnImgPath and qnVedioPath, and on success calls
 * publishGoods, which builds the JSON body and sends it. In image mode imgList ends with the "0"
 * placeholder that draws the add tile, and the recorded video path is shared through the
 * "videopath" preference.
 */
package cn.evberen.android.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.adapter.TagAdapter;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.LoadingDialog;
import cn.evberen.android.bean.FenleiBeans;
import cn.evberen.android.bean.GuigeBusEven;
import cn.evberen.android.bean.GuigeSecondBean;
import cn.evberen.android.bean.HtmlEven;
import cn.evberen.android.bean.ProgressEvent;
import cn.evberen.android.bean.StoreBean;
import cn.evberen.android.bean.StroreFenleiList;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.Mydialog;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.view.CBProgressBar;
import cn.evberen.android.view.ContainsEmojiEditText;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.syridor.cl.util.CLImageUtil;
import com.google.gson.JsonObject;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.squareup.okhttp.Request;
import com.sunfusheng.marqueeview.DisplayUtil;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;
import com.yixia.WXRecordActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

public class PublishGoodsActivity extends BaseAct {

    /**
     * Request code used by requestCameraPermission and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;

    @BindView(R.id.goods_image)
    TextView goodsImage;
    @BindView(R.id.title_goods_class)
    TextView goodsClass;

    @BindView(R.id.title_goods_name)
    TextView goodsName;
    @BindView(R.id.title_goods_price)
    TextView goodsPrice;
    @BindView(R.id.title_class_instore)
    TextView classInStore;
    @BindView(R.id.title_kucun)
    TextView titleGoodsCount;

    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    /**
     * Builder and options are filled in onCreate: photos only, several at once, no cropping, fixed
     * aspect ratio; options is passed to MediaPickerActivity.open from the grid click.
     */
    private MediaOptions.Builder builders;
    private MediaOptions options;
    /**
     * Request code sent to the media picker; onActivityResult only handles results that carry this
     * code.
     */
    private static final int REQUEST_MEDIA = 100;

    @BindView(R.id.goodsname)
    ContainsEmojiEditText goodsname;
    private TextView title;
    private View back;
    private View bianji;
    @BindView(R.id.goodsimageGrid)
    GridView goodsimageGrid;
    private MyGridViewAdapter adapter;
    @BindView(R.id.kucunnums)
    EditText kucunnums;
    @BindView(R.id.guige_list)
    ListView guigeList;
    @BindView(R.id.publish)
    TextView publish;
    private PopupWindowHelper popupWindowHelper;
    private View popView;
    private TextView btnok;
    private View btnAdd;
    private TextView yy;
    private FlowTagLayout mSizeFlowTagLayout;
    private TagAdapter<String> mSizeTagAdapter;

    //保存商品
    @BindView(R.id.save)
    TextView save;
    /**
     * spec and specValue are rebuilt as JSON text by publishGoods on each call and sent as
     * goods_spec and goods_specValue.
     */
    private String spec = "";
    private String specValue = "";

    @BindView(R.id.goodsorvideoLayout)
    RelativeLayout goodsorvideoLayout;
    @BindView(R.id.videoorImage)
    ImageView videoorImage;
    @BindView(R.id.views)
    RelativeLayout views;
    /**
     * Backing list of the image grid: file paths of chosen images (or the video thumbnail path)
     * followed, in image mode, by "0", the marker that MyGridViewAdapter draws as the add tile.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Category ids chosen in the popup for levels one, two and three; -1 means not chosen, and
     * publishGoods refuses to send while any of them is -1. firstid is first seeded from the
     * "storestcid" preference in initViews.
     */
    private int firstid = -1;
    private int secondId = -1;
    private int thirdid = -1;
    /**
     * Which category level the shared popup is picking (1, 2 or 3); set by the one/two/three click
     * handlers before the request, read by the tag listener to decide which id and text to update.
     */
    private int selectFlag = 1;
    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.dabaoprice)
    EditText dabaoprice;
    private TextView btnoks;
    private TagAdapter<String> mFenleiAdapter;
    private TextView fenleiname;
    private TextView fenleinames;
    private View btnAdds;
    private FlowTagLayout mFenleiLayout;
    private RequestTask<List<FenleiBeans>> mRequestCartClear;
    private RequestTask<StroreFenleiList> mRequesadd;
    private RequestTask<List<StroreFenleiList>> mRequestdata;
    private String selectString;
    private RequestTask<String> mRequestCartClears;

    //店内分类
    @BindView(R.id.add_guige)
    TextView addGuige;
    /**
     * Id of the chosen in-store category, taken from fenleiList at the selected tag position; 0
     * until the user picks one, and sent as goods_stcids.
     */
    private int storeStcid = 0;
    private View popFenlei;
    private PopupWindowHelper popHelpFenlei;
    /**
     * Names shown in the category popup; the same list is cleared and refilled for each level by
     * getsFenlei1/2/3.
     */
    private List<String> fenleiFirst = new ArrayList<>();
    private Mydialog popaddfenlei;
    private View popCancel;
    private View popOk;
    private EditText storefenleiName;
    @BindView(R.id.storefenleiLayout)
    RelativeLayout storefenleiLayout;
    @BindView(R.id.style_instore)
    TextView styleInstore;
    /**
     * sp_id of the spec group currently held in guigelist; 0 until the first GuigeBusEven sets it.
     */
    private int spid = 0;
    /**
     * listStoreFenlei holds the names and fenleiList the beans of the in-store categories in the
     * same order, so a tag position picked in the popup maps straight to its stc_id.
     */
    private List<String> listStoreFenlei = new ArrayList<>();
    private List<StroreFenleiList> fenleiList = new ArrayList<>();
    //售价
    @BindView(R.id.shoujia)
    EditText shoujia;
    //原价
    @BindView(R.id.yuanjia)
    EditText yuanjia;
    @BindView(R.id.yuan)
    TextView yuan;
    //库存布局
    @BindView(R.id.kucunlayout)
    RelativeLayout kucunlayout;

    @BindView(R.id.dabaoLayout)
    RelativeLayout dabaoLayout;
    @BindView(R.id.shoujiaLayout)
    RelativeLayout shoujiaLayout;
    @BindView(R.id.miaoshulayo)
    RelativeLayout miaoshulayo;
    @BindView(R.id.yuanjiaLayout)
    RelativeLayout yuanjiaLayout;
    @BindView(R.id.nameLayout)
    RelativeLayout nameLayout;
    @BindView(R.id.fnelLayout)
    RelativeLayout fnelLayout;
    @BindView(R.id.mia)
    RelativeLayout mia;
    @BindView(com.xgkp.android.R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(com.xgkp.android.R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.line6)
    View line6;
    @BindView(R.id.line7)
    View line7;
    @BindView(R.id.line8)
    View line8;
    @BindView(R.id.line9)
    View line9;
    @BindView(R.id.lines)
    View lines;
    private String html_string = "";
    @BindView(R.id.htmlset)
    TextView htmlset;
    /**
     * Spec rows edited in GuigeAdapter; when it is non-empty the plain stock field is hidden and
     * each row carries its own price and stock.
     */
    private List<GuigeSecondBean> guigelist = new ArrayList<>();
    private String guige = "";
    /**
     * Media mode: 0 means images, 1 means video. It decides what the add tile opens and how
     * changeImage rebuilds imgList.
     */
    private int imageFlag = 0;
    /**
     * Shared request builder handed to every media upload call.
     */
    private Request.Builder builder = new Request.Builder();
    private boolean nullsprice = false;
    /**
     * Main-thread handler: what 3 resizes the image grid, 4 marks the description as set, 6 starts
     * a video upload, and 1 and 2 show a toast about spec prices or the in-store category.
     */
    Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (guigelist != null && guigelist.size() != 0) {
                        for (int i = 0; i < guigelist.size(); i++) {
                            //判断规格价格是否为空
                            if (TextUtils.isEmpty("" + guigelist.get(i).getGuige_price())) {
                                nullsprice = true;
                            }
                        }
                    }
                    if (nullsprice) {
                        ShowToast("存在商品规格未填写价格");
                    } else {
                        if (storeStcid < 0) {
                            ShowToast("请先选择店内分类");
                        }
                    }
                    break;
                case 2:
                    if (guigelist != null && guigelist.size() != 0) {
                        for (int i = 0; i < guigelist.size(); i++) {
                            if (TextUtils.isEmpty("" + guigelist.get(i).getGuige_price())) {
                                nullsprice = true;
                            }
                        }
                    }
                    if (nullsprice) {
                        ShowToast("存在商品规格未填写价格");
                    } else {
                        if (storeStcid < 0) {
                            ShowToast("请先选择店内分类");
                        }
                    }
                    break;
                case 3:
                    // Sent by the grid delete button, so the resize runs as its own message after
                    // the adapter refresh.
                    setViewHeight();
                    break;
                case 4:
                    // Posted from onEvent(HtmlEven) so the label is changed on the main thread.
                    htmlset.setText("已设置");
                    break;
                case 6:
                    DebugUtils.printLogD("视频上传");
                    // Started with no parameters, unlike the call in isDataEmpty, which passes the
                    // goods state flag.
                    AsynUploadVideo videoupload = new AsynUploadVideo();
                    videoupload.execute();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private List<FenleiBeans> fenleiFirstBean = new ArrayList<>();
    private List<FenleiBeans> fenlei2Bean = new ArrayList<>();
    private List<FenleiBeans> fenlei3Bean = new ArrayList<>();
    /**
     * Path of the video thumbnail read from the "videoImgPath" preference when changeImage
     * switches to video mode.
     */
    private String videoImg;
    /**
     * Paths returned by the picker; cleared and refilled on each result before compressWithLs
     * merges them into imgList.
     */
    private List<String> photos = new ArrayList<>();
    private int nornalsize = 0;
    private int totalsize = 0;
    private boolean isNull = false;
    private int guigeflag = 0;
    /**
     * index and priceitem remember which spec row's stock or price field was last touched, so
     * GuigeAdapter.getView can put focus back on it after a rebind; -1 means none.
     */
    private int index = -1;
    private int priceitem = -1;

    /**
     * Frame grabbed from the recorded video; onResume deletes the previous file before writing a
     * new one.
     */
    private File f;
    private File f1;
    /**
     * Request body built by publishGoods and read later by the request task's doInBackground.
     */
    private JsonObject jsonObject;
    /**
     * URL of the cover image: the first uploaded image in image mode, or the thumbnail in video
     * mode; sent as goods_image.
     */
    private String qnImgPath = null;
    /**
     * Comma-joined URLs of all uploaded images, or the single video URL in video mode; sent as
     * imgVideo.
     */
    private StringBuffer qnVedioPath = new StringBuffer();
    /**
     * Set by the upload methods when an IOException occurs; read in onPostExecute to decide
     * between a failure toast and publishGoods.
     */
    private boolean uploadFailed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, or the bound fields would find no
        // views.
        setContentView(R.layout.addgoods_activity);
        initStatusBar(GREEN_BAR);
        ButterKnife.bind(this);
        builders = new MediaOptions.Builder();
        options = builders
                .setIsCropped(false)
                .setFixAspectRatio(true)
                .selectPhoto()
                .canSelectMultiPhoto(true)
                .build();
        // The video path is cleared both through SpSave and SpUtils so a path left from an earlier
        // visit does not switch onResume into video mode.
        SpSave("videopath", "");
        // Seeds the grid with the add tile before any picture is chosen.
        imgList.add("0");
        // initViews creates the adapters, popups and dialog that the listeners set up in
        // initOnclick use later.
        initViews();
        initOnclick();
        SpUtils.writeSp(getContext(), "videopath", "");
        // Touching any plain field clears index and priceitem so GuigeAdapter stops pulling focus
        // back into a spec row; returning false lets the touch still reach the EditText.
        goodsname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    priceitem = -1;
                    index = -1;
                    Log.i("0302", "onTouch" + index);
                }
                return false;
            }
        });

        dabaoprice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    priceitem = -1;
                    index = -1;
                    Log.i("0302", "onTouch" + index);
                }
                return false;
            }
        });

        kucunnums.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    priceitem = -1;
                    index = -1;
                    Log.i("0302", "onTouch" + index);
                }
                return false;
            }
        });
        shoujia.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    priceitem = -1;
                    index = -1;
                    Log.i("0302", "onTouch" + index);
                }
                return false;
            }
        });

        // Clears the sale price when the whole text is a lone "."; text such as ".5" or "1." stays
        // as typed.
        shoujia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".")) {
                    shoujia.setText(null);
                }
            }
        });

    }

    /**
     * 店内分类选择
     */
    private void initPopBuy() {
        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_fenlei_select, null);
        btnok = (TextView) popView.findViewById(R.id.btn_ok);
        btnok.setVisibility(View.GONE);
        yy = (TextView) popView.findViewById(R.id.fenlei_name);
        yy.setText("店内分类");
        btnAdd = popView.findViewById(R.id.btn_add);
        mSizeFlowTagLayout = (FlowTagLayout) popView.findViewById(R.id.size_flow_layout);
        mSizeTagAdapter = new TagAdapter<>(this);
        mSizeFlowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mSizeFlowTagLayout.setAdapter(mSizeTagAdapter);
        mSizeFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                // The layout is in single-check mode, so selectedList holds one index and sb ends
                // up as that one name; an empty list, as after unchecking, leaves the popup open
                // and the choice unchanged.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    // position indexes fenleiList, which initSizeData fills in the same order as
                    // the tag names.
                    storeStcid = fenleiList.get(position).getStc_id();
                    styleInstore.setText(sb.toString());
                    popupWindowHelper.dismiss();
                }
            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
            }
        });
        // The confirm and cancel listeners are attached again each time the add dialog opens; an
        // empty name only shows a toast and keeps the dialog open.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
                popaddfenlei.show();
                popOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(storefenleiName.getText().toString())) {
                            ToastUtil.showToast(getContext(), "请输入分类!");
                        } else {
                            addData(storefenleiName.getText().toString());
                            popaddfenlei.dismiss();
                        }
                    }
                });
                popCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popaddfenlei.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 分类选择
     */
    private void initPopFenlei() {
        popFenlei = LayoutInflater.from(getContext()).inflate(R.layout.pop_fenlei_select, null);
        popHelpFenlei = new PopupWindowHelper(popFenlei);
        btnoks = (TextView) popFenlei.findViewById(R.id.btn_ok);
        btnoks.setVisibility(View.GONE);
        fenleinames = (TextView) popFenlei.findViewById(R.id.fenlei_name);
        btnAdds = popFenlei.findViewById(R.id.btn_add);
        mFenleiLayout = (FlowTagLayout) popFenlei.findViewById(R.id.size_flow_layout);
        mFenleiAdapter = new TagAdapter<>(this);
        mFenleiLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mFenleiLayout.setAdapter(mFenleiAdapter);
        mFenleiLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position) {
                // The popup is closed first, so it also closes when the tap clears the selection.
                popHelpFenlei.dismiss();
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    selectString = sb.toString();

                    // Picking a new first level clears levels two and three, ids and text, so
                    // children of the old parent cannot be sent with the new one; picking level
                    // two clears level three the same way.
                    if (selectFlag == 1) {
                        one.setText(selectString);
                        firstid = fenleiFirstBean.get(position).getGc_id();
                        two.setText("");
                        three.setText("");
                        secondId = -1;
                        thirdid = -1;
                    } else if (selectFlag == 2) {
                        two.setText(selectString);
                        secondId = fenlei2Bean.get(position).getGc_id();
                        thirdid = -1;
                        three.setText("");
                    } else if (selectFlag == 3) {
                        three.setText(selectString);
                        thirdid = fenlei3Bean.get(position).getGc_id();
                    }
                }

            }
        });
        btnoks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popHelpFenlei.dismiss();
            }
        });
        // The add button is hidden here because these categories only come from the server.
        btnAdds.setVisibility(View.GONE);
    }

    /**
     * 请求数据
     */
    private void initFenleiData(int gcid, int flag) {
        if (flag == 1) {
            getsFenlei1();
        } else if (flag == 2) {
            fenleiFirst.clear();
            getsFenlei2(Integer.parseInt(getSp("storestcid")), firstid);
        } else if (flag == 3) {
            fenleiFirst.clear();
            getsFenlei3(Integer.parseInt(getSp("storestcid")), secondId);
        }
    }

    /**
     * 店内分类请求
     */
    private void initSizeData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        mRequestdata = new RequestTask<List<StroreFenleiList>>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<List<StroreFenleiList>> po) {
                fenleiList.clear();
                fenleiList.addAll(po.getData());
                listStoreFenlei.clear();
                for (int i = 0; i < po.getData().size(); i++) {
                    listStoreFenlei.add(po.getData().get(i).getStc_name());
                }
                mSizeTagAdapter.onlyAddAll(listStoreFenlei);
                mSizeTagAdapter.notifyDataSetChanged();
                if (listStoreFenlei.size() == 0) {
                    mSizeFlowTagLayout.setVisibility(View.GONE);
                } else {
                    mSizeFlowTagLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public AppPO<List<StroreFenleiList>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getStoreFenlei(createRequestBuilder(), jsonObject);

            }
        };
        mRequestdata.setShowErrorDialog(true);
        mRequestdata.execute();
    }

    /**
     * 添加分类
     */
    private void addData(final String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stc_name", name);
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        mRequesadd = new RequestTask<StroreFenleiList>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<StroreFenleiList> po) {
                if (!TextUtils.isEmpty(po.getData().getStc_name())) {
                    fenleiList.add(po.getData());
                }
                listStoreFenlei.add(name);
                mSizeTagAdapter.notifyDataSetChanged();
            }

            @Override
            public AppPO<StroreFenleiList> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().addStoreFenlei(createRequestBuilder(), jsonObject);

            }
        };
        mRequesadd.setShowErrorDialog(true);
        mRequesadd.execute();
    }

    /**
     * The HtmlEven handler routes the label change through myhandler; the description itself is
     * read from the "html" preference by publishGoods.
     */
    public void onEvent(HtmlEven event) {
        Message message = new Message();
        message.what = 4;
        myhandler.sendMessage(message);
        html_string = event.getPath();
        DebugUtils.printLogD(html_string + "保存的数据" + getSp("html"));

    }

    /**
     * flag 1 replaces all rows with the event's beans. flag 0 appends them: if the event's spid
     * equals the first bean's sp_id each bean is added with stock 999, otherwise they are added as
     * they came. The event must carry at least one bean, since get(0) is read.
     */
    public void onEvent(GuigeBusEven guige) {
        if (guige.getFlag() == 0 || spid == 0) {
            spid = guige.getSpid();
            if (guige.getFlag() != 0 || spid != guige.getGuigebean().get(0).getSp_id()) {
                guigelist.addAll(guige.getGuigebean());
            }
        }
        if (guige.getFlag() == 0 && spid == guige.getGuigebean().get(0).getSp_id()) {
            for (int i = 0; i < guige.getGuigebean().size(); i++) {
                guige.getGuigebean().get(i).setGuige_kucun(999);
                guigelist.add(guige.getGuigebean().get(i));
            }
        } else if (guige.getFlag() == 1) {
            guigelist.clear();
            guigelist.addAll(guige.getGuigebean());
        }
        // With spec rows present the stock is taken per row, so the single stock field is hidden;
        // it comes back once the list is empty.
        if (guigelist.size() > 0) {
            kucunlayout.setVisibility(View.GONE);
        } else {
            kucunlayout.setVisibility(View.VISIBLE);
        }
        guigeAdapter.notifyDataSetChanged();
        AppUtil.setListViewHeight(guigeList, 1);
    }

    private void initOnclick() {
        dabaoprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the sale price: only a text that is exactly "." is cleared.
                if (s.length() == 1 && s.toString().equals(".")) {
                    dabaoprice.setText(null);
                }
            }
        });
        // Looked up by hand rather than through ButterKnife, so it must run after setContentView.
        gl = this.findViewById(R.id.guigel);
        miaoshulayo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(GoodsWebViewActivity.class);
            }
        });

        gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent s = new Intent(getContext(), GuigeSeletcActivity.class);
                // Passes the sp_id of the current rows, or 0 when there are none, to the spec
                // selection screen.
                s.putExtra("spid", guigelist.size() == 0 ? 0 : guigelist.get(0).getSp_id());
                startActivity(s);
            }
        });
        // Switches between image and video mode; changeImage rebuilds imgList, and leaving video
        // mode also clears the stored video path.
        videoorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageFlag == 0) {
                    imageFlag = 1;
                    changeImage(imageFlag);
                    goodsImage.setText("商品视频");
                } else {
                    imageFlag = 0;
                    changeImage(imageFlag);
                    goodsImage.setText("商品图片");
                }
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFlag = 1;
                initFenleiData(0, selectFlag);
            }
        });
        // Each lower level opens only after its parent has text; three uses the same rule with
        // level two.
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(one.getText().toString())) {
                    ShowToast("请先选择一级分类");
                } else {
                    selectFlag = 2;
                    initFenleiData(firstid, selectFlag);
                }
            }
        });
        // The popup is shown straight away and its tags fill in when the request ends.
        styleInstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSizeData();
                popupWindowHelper = new PopupWindowHelper(popView);
                popupWindowHelper.showFromBottom(views);
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(two.getText().toString())) {
                    ShowToast("请先选择二级分类");
                } else {
                    selectFlag = 3;
                    initFenleiData(secondId, selectFlag);
                }
            }
        });
        // publish passes "2" and save passes "0"; the flag travels through isDataEmpty and the
        // upload task to publishGoods, where it becomes goods_state.
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap that ClickUtils treats as too fast is dropped, so one tap starts
                // one upload.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (imgList.size() < 0) {
                    ShowToast("请先选择图片或视频！");
                } else if (TextUtils.isEmpty(goodsname.getText().toString())) {
                    ShowToast("商品名称不能为空！");
                } else if (TextUtils.isEmpty(three.getText().toString())) {
                    ShowToast("请先补齐商品分类！");
                } else if (TextUtils.isEmpty(styleInstore.getText().toString())) {
                    ShowToast("请填写商品店内分类！");
                } else if (guigelist.size() == 0 && TextUtils.isEmpty(kucunnums.getText().toString())) {
                    ShowToast("请填写商品库存！");
                } else if (TextUtils.isEmpty(shoujia.getText().toString())) {
                    ShowToast("请填写商品售价！");
                } else {
                    AlertView alertView = new AlertView("确定发布", "商品发布后需经过后台审核,待审核成功后,将自动发布商品.请先确认商品信息无误.", "返回编辑"
                            , new String[]{"确定发布"}, null, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Only position 0, the single entry of the others array, goes on to
                            // the upload; the cancel button just closes the dialog.
                            if (position == 0) {
                                isDataEmpty("2");
                            }
                        }
                    });
                    alertView.show();
                }
            }

        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (imgList.size() < 0) {
                    ShowToast("请先选择图片或视频！");
                } else if (TextUtils.isEmpty(goodsname.getText().toString())) {
                    ShowToast("商品名称不能为空！");
                } else if (TextUtils.isEmpty(three.getText().toString())) {
                    ShowToast("请先补齐商品分类！");
                } else if (TextUtils.isEmpty(styleInstore.getText().toString())) {
                    ShowToast("请填写商品店内分类！");
                } else if (guigelist.size() == 0 && TextUtils.isEmpty(kucunnums.getText().toString())) {
                    ShowToast("请填写商品库存！");
                } else if (TextUtils.isEmpty(shoujia.getText().toString())) {
                    ShowToast("请填写商品售价！");
                } else {
                    AlertView alertView = new AlertView("确定发布", "商品发布后需经过后台审核,待审核成功后,将自动发布商品.请先确认商品信息无误.", "返回编辑"
                            , new String[]{"确定发布"}, null, getContext(), AlertView.Style.Alert, new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position == 0) {
                                isDataEmpty("0");
                            }
                        }
                    });
                    alertView.show();

                }
            }
        });
    }

    //检测规格数据
    private void isDataEmpty(String flag) {
        guigeflag = 0;
        if (guigelist.size() != 0) {
            for (int i = 0; i < guigelist.size(); i++) {
                if (TextUtils.isEmpty(guigelist.get(i).getGuige_kucun() + "") || guigelist.get(i).getGuige_kucun() <= 0) {
                    guigelist.get(i).setGuige_kucun(9999);
                }
                if (TextUtils.isEmpty(guigelist.get(i).getGuige_price() + "") || guigelist.get(i).getGuige_price() <= 0) {
                    guigeflag++;
                }
            }
        }
        if (guigeflag > 0) {
            ShowToast("规格里面价格不能为0");
        } else {
            if (NetworkUtils.isConnected(getContext())) {
                if (TextUtils.isEmpty(shoujia.getText().toString())) {
                    ShowToast("售价不能为空");
                } else {
                    if (TextUtils.isEmpty(goodsname.getText().toString())) {
                        ShowToast("商品名称不能为空!");
                    } else {
                        if (TextUtils.isEmpty(three.getText().toString())) {
                            ShowToast("商品分类未选择");
                        } else {
                            // Image upload needs more than one entry because the trailing "0"
                            // counts: one picture gives ["pic", "0"], size 2, and passes, while
                            // ["0"] alone asks for a picture.
                            if (imgList.size() > 0) {
                                // A stored video path wins over images, so video mode sends the
                                // video and its thumbnail.
                                if (!TextUtils.isEmpty(SpUtils.getSpString(getContext(), "videopath"))) {
                                    AsynUploadVideo uploader = new AsynUploadVideo();
                                    uploader.execute(flag);
                                } else {
                                    if (imgList.size() > 1) {
                                        AsynUpload uploader = new AsynUpload();
                                        uploader.execute(flag);
                                    } else {
                                        ShowToast("请选择图片");
                                    }
                                }

                            } else {
                                ShowToast("请填写必要数据！");
                            }
                        }

                    }

                }

            } else {
                ShowToast("网络故障");
            }

        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        goodsImage.setText(Html.fromHtml(getString(R.string.goods_img)));
        goodsClass.setText(Html.fromHtml(getString(R.string.goods_class)));
        goodsName.setText(Html.fromHtml(getString(R.string.goods_name)));
        goodsPrice.setText(Html.fromHtml(getString(R.string.goods_price)));
        classInStore.setText(Html.fromHtml(getString(R.string.class_instore)));
        titleGoodsCount.setText(Html.fromHtml(getString(R.string.goods_count)));

        // 100 matches the percentage computed in onEventMainThread.
        uploadProgress.setMax(100);

        popaddfenlei = new Mydialog(getContext(), 1);
        popaddfenlei.setContentView(R.layout.add_fenlei);

        popCancel = popaddfenlei.findViewById(R.id.dimissDialog);
        popOk = popaddfenlei.findViewById(R.id.ok);
        storefenleiName = (EditText) popaddfenlei.findViewById(R.id.fenleiname);

        back = findViewById(R.id.back);
        bianji = findViewById(R.id.mRightEdit);
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText("发布商品");
        /*** 设置返回按钮 **/
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new MyGridViewAdapter();
        guigeAdapter = new GuigeAdapter();
        guigeList.setAdapter(guigeAdapter);
        AppUtil.setListViewHeight(guigeList, 0);
        goodsimageGrid.setAdapter(adapter);
        // Tapping the add tile opens the picker in image mode or the recorder in video mode;
        // tapping a filled tile opens the preview only when a video path is stored.
        goodsimageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (imgList.get(position).equals("0")) {
                    if (imageFlag == 0) {
                        // Five pictures plus the add tile make six entries, so the picker is
                        // refused; four pictures plus the tile make five and it opens.
                        if (imgList.size() > 5) {
                            ToastUtil.showSystemToast(getContext(), "最多可上传5张商品图片");
                        } else {
                            MediaPickerActivity.open(PublishGoodsActivity.this, REQUEST_MEDIA, options);
                        }

                    } else {
                        setIntent(WXRecordActivity.class);
                    }
                } else {
                    if (!TextUtils.isEmpty(SpUtils.getSpString(getContext(), "videopath"))) {
                        Intent intent = new Intent(getContext(), VideoPrevireActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("videoPath", getSp("videopath"));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }

            }
        });
        initPopBuy();
        initPopFenlei();
        getSp("storestcid");
        // Level one starts as the store's own category id from preferences until the user picks
        // one.
        firstid = Integer.parseInt(getSp("storestcid"));
        imageFlag = 0;
        changeImage(imageFlag);
        // Tapping the background hides the soft keyboard.
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //强制隐藏键盘
                imm.hideSoftInputFromWindow(views.getWindowToken(), 0);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty video path, such as one stored by the recorder, puts the screen into video
        // mode and grabs a frame from it.
        if (!TextUtils.isEmpty(SpUtils.getSpString(getContext(), "videopath"))) {
            imageFlag = 1;
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(SpUtils.getSpString(getContext(), "videopath"));
            Bitmap bitmap = mmr.getFrameAtTime();
            if (f != null && f.exists()) {
                f.delete();
            }
            // A random number in the name gives each grabbed frame its own file in external
            // storage; the previous one was deleted just above.
            f = new File(Environment.getExternalStorageDirectory() + "/" + new Random().nextLong() + "xiaoguiVideo.jpg");
            AppUtil.saveBitmap(bitmap, f);
            try {
                // The retriever is released once the frame is taken; a failure there is only
                // logged.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            changeImage(imageFlag);
        }
        // Runs even without a video so the grid height follows imgList after any return to this
        // screen.
        setViewHeight();
    }

    /**
     * Image mode resets imgList to just the add tile and clears the video path, so switching
     * discards a chosen video. Video mode shows the thumbnail from "videoImgPath" when a video
     * exists, otherwise the add tile.
     */
    private void changeImage(int imageFlag) {
        if (imageFlag == 0) {
            imgList.clear();
            imgList.add("0");
            Glide.with(getContext()).load(R.mipmap.img_green).into(videoorImage);
            SpUtils.writeSp(getContext(), "videopath", "");
        } else {
            imgList.clear();
            adapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(SpUtils.getSpString(getContext(), "videopath"))) {
                videoImg = getSp("videoImgPath");
                imgList.add(0, videoImg);
            } else {
                imgList.add("0");
            }
            Glide.with(getContext()).load(R.mipmap.video_green).into(videoorImage);
        }
        adapter.notifyDataSetChanged();
        setViewHeight();
    }

    /**
     * Removes the add tile, inserts the picked paths at the front until five entries exist, then
     * appends the tile again. With ["a", "0"] and five picks b..f: b, c, d and e go in, f is
     * skipped, giving [e, d, c, b, a, "0"].
     */
    private void compressWithLs(List<String> photos) {
        nornalsize = imgList.size();
        totalsize = nornalsize + photos.size();
        imgList.remove(imgList.size() - 1);
        for (String photo : photos) {
            if (imgList.size() > 4) {
                break;
            }
            imgList.add(0, photo);
        }
        imgList.add("0");
        adapter.notifyDataSetChanged();
        setViewHeight();
        // Closes the loading dialog that onActivityResult opened before calling here.
        ToastUtil.dissMissDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In image mode the list is read whatever the result code is; a cancelled pick gives no
        // items and changes nothing.
        if (requestCode == REQUEST_MEDIA) {
            if (imageFlag == 0) {
                List<MediaItem> mediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                if (mediaSelectedList != null && mediaSelectedList.size() > 0) {
                    photos.clear();
                    ToastUtil.showLodingDialog(getContext(), "压缩图片...");
                    for (int i = 0; i < mediaSelectedList.size(); i++) {
                        DebugUtils.printLogD("路径：" + mediaSelectedList.get(i).getPathOrigin(this) + "\n" + mediaSelectedList.get(i).getUriOrigin().getPath());
                        photos.add(mediaSelectedList.get(i).getPathOrigin(this));
                    }
                    compressWithLs(photos);
                }
            } else {
                // Video mode keeps at most five paths, then puts the add tile back and resizes the
                // grid.
                if (imageFlag == 1 && resultCode == RESULT_OK) {
                    if (imgList.size() < 6) {
                        imgList.remove(imgList.size() - 1);
                        List<MediaItem> mediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                        if (mediaSelectedList != null && mediaSelectedList.size() > 5) {
                            for (int i = 0; i < 5; i++) {
                                if (imgList.size() < 5) {
                                    imgList.add(mediaSelectedList.get(i).getPathOrigin(this));
                                }
                            }
                        } else {
                            if (mediaSelectedList != null && mediaSelectedList.size() <= 5) {
                                for (int i = 0; i < mediaSelectedList.size(); i++) {
                                    if (imgList.size() < 5) {
                                        imgList.add(mediaSelectedList.get(i).getPathOrigin(this));
                                    }
                                }
                            }
                        }
                        imgList.add("0");
                        adapter.notifyDataSetChanged();
                        setViewHeight();
                    }

                }
            }
        }
    }

    /**
     * The grid has three columns with tiles as tall as a third of the window width, so rows =
     * ceil(n / 3); on a 1080 px wide window four entries give two rows, 720 px, and the outer
     * layout adds 40 dp for its title.
     */
    private void setViewHeight() {
        int row = (int) Math.ceil(1.0 * imgList.size() / 3);
        int viewHeight = DisplayUtil.getWindowWidth(this) * row / 3;
        goodsorvideoLayout.getLayoutParams().height = cn.evberen.android.util.DisplayUtil.dipToPix(this, 40) + viewHeight;
        goodsimageGrid.getLayoutParams().height = viewHeight;
    }

    /**
     * Unregisters from EventBus to match the register call in initView, and clears the stored
     * description so the next screen starts empty.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SpSave("html", "");
    }

    /**
     * Draws imgList in the grid; "0" becomes the add tile with no delete or video marker, any
     * other entry is loaded as a file.
     */
    class MyGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.gridview_item, null);
                vh = new ViewHolder();
                vh.imageView = (ImageView) convertView.findViewById(R.id.photo);
                vh.deleteimg = (ImageView) convertView.findViewById(R.id.deleteimg);
                vh.videoFlag = (ImageView) convertView.findViewById(R.id.videoFlag);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            if (!imgList.get(position).equals("0")) {

                Glide.with(getContext()).load(new File(imgList.get(position))).dontAnimate().centerCrop().into(vh.imageView);
                vh.deleteimg.setVisibility(View.VISIBLE);
                if (imageFlag == 1) {
                    vh.videoFlag.setVisibility(View.VISIBLE);
                }

            }
            if (imgList.get(position).equals("0")) {
                Glide.with(getContext()).load(R.mipmap.add_img).into(vh.imageView);
                vh.deleteimg.setVisibility(View.GONE);
                vh.videoFlag.setVisibility(View.GONE);
            }
            // Deleting removes the entry at the bound position; in video mode it also clears the
            // video path, and an emptied list gets the add tile back so the grid never shows zero
            // tiles.
            vh.deleteimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgList.remove(position);
                    if (imageFlag == 1) {
                        SpUtils.writeSp(getContext(), "videopath", "");
                    }
                    if (imgList.size() == 0) {
                        imgList.add("0");
                    }
                    adapter.notifyDataSetChanged();
                    // Resizing goes through message 3 rather than running inline.
                    Message message = new Message();
                    message.what = 3;
                    myhandler.sendMessage(message);
                }
            });

            return convertView;
        }
    }


    /**
     * Total bytes to upload, summed before sending; it is the denominator of the progress bar.
     */
    private long allFileLength;

    @Override
    protected int getLayout() {
        return R.layout.addgoods_activity;
    }

    /**
     * Registers for the EventBus events handled above and gives the packaging fee a decimal number
     * keyboard.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        dabaoprice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

    }

    /**
     * Builds the spec text from the rows and sends the product. Rows A (price 10.0, stock 5) and B
     * (price 12.5, stock 3) give spec [{"规格":{"0":"A","1":"B"}}] and specValue
     * {"0":{"price":10.0,"stock":5},"1":{"price":12.5,"stock":3}}; keys are the row indexes.
     */
    private void publishGoods(String goods_state, String goodsTag) {
        specValue = "";
        spec = "";
        guigeflag = 0;
        if (guigelist.size() != 0) {
            for (int i = 0; i < guigelist.size(); i++) {
                if (TextUtils.isEmpty(guigelist.get(i).getGuige_price() + "") || TextUtils.isEmpty(guigelist.get(i).getGuige_kucun() + "")) {
                    guigeflag++;
                } else {
                    // A row needs stock above 0 and a price other than 0; any other row is counted
                    // in guigeflag, which stops the request further down.
                    if (guigelist.get(i).getGuige_kucun() > 0 && guigelist.get(i).getGuige_price() != 0) {
                        if (i == 0) {
                            spec = spec + "{\"" + i + "\":\"" + guigelist.get(i).getSp_value_name() + "\"";
                            specValue = specValue + "{\"" + i + "\":{\"price\":" + guigelist.get(i).getGuige_price() +
                                    ",\"stock\":" + guigelist.get(i).getGuige_kucun() + "}";
                        } else {
                            spec = spec + ",\"" + i + "\":\"" + guigelist.get(i).getSp_value_name() + "\"";
                            specValue = specValue + ",\"" + i + "\":{\"price\":" + guigelist.get(i).getGuige_price() + ",\"stock\":" + guigelist.get(i).getGuige_kucun() + "}";
                        }

                    } else {
                        guigeflag++;
                    }
                }

            }
        }
        // Closing braces are added only when at least one row went in; with no rows both strings
        // stay empty.
        if (!TextUtils.isEmpty(spec)) {
            specValue = specValue + "}";
            spec = "[{\"规格\":" + spec + "}}]";
        }


        String goodsName = goodsname.getText().toString().trim();
        jsonObject = new JsonObject();
        jsonObject.addProperty("goodsName", goodsName);
        // goods_state is the "0" or "2" chosen by the save or publish button.
        jsonObject.addProperty("goods_state", Integer.parseInt(goods_state));
        jsonObject.addProperty("gc_id_1", firstid);
        jsonObject.addProperty("gc_id_2", secondId);
        jsonObject.addProperty("gc_id_3", thirdid);
        jsonObject.addProperty("goods_stcids", storeStcid);
        jsonObject.addProperty("goodsTag", goodsTag);
        jsonObject.addProperty("goods_image", qnImgPath);
        jsonObject.addProperty("goods_marketprice", yuanjia.getText().toString());
        jsonObject.addProperty("goods_price", shoujia.getText().toString());
        jsonObject.addProperty("keyword_seo", keyword.getText().toString());
        // An empty stock field is sent as 0, as when spec rows carry the stock; an empty packaging
        // fee is sent as 0 too.
        if (TextUtils.isEmpty(kucunnums.getText().toString())) {
            jsonObject.addProperty("goods_storage", 0);
        } else {
            jsonObject.addProperty("goods_storage", Integer.parseInt(kucunnums.getText().toString()));
        }
        jsonObject.addProperty("packagingFee", Float.parseFloat(TextUtils.isEmpty(dabaoprice.getText().toString()) ? "0" : dabaoprice.getText().toString()));
        jsonObject.addProperty("goods_spec", spec);
        jsonObject.addProperty("goods_specValue", specValue);
        jsonObject.addProperty("imgVideo", qnVedioPath.toString());
        // storeId falls back to 0 when no store id is known.
        jsonObject.addProperty("storeId", AppConfig.getStoreId() == null ? 0 : Integer.parseInt(AppConfig.getStoreId()));
        jsonObject.addProperty("store_name", AppConfig.getStoreName());
        // The description comes from the "html" preference, which onDestroy clears.
        jsonObject.addProperty("mobile_body", getSp("html"));
        if (guigelist.size() > 0) {
            jsonObject.addProperty("goods_spec_parentId", guigelist.get(0).getSp_id());
        } else {
            jsonObject.addProperty("goods_spec_parentId", 0);
        }

        // The task is built before the checks below but only executed when they pass; a data value
        // of "success" opens the result dialog.
        mRequestCartClears = new RequestTask<String>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (po.getData().equals("success")) {
                    showDialog();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().publisGoods(createRequestBuilder(), jsonObject);
            }

            // The loading dialog is shown before the request and dismissed in onFinish.
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDialog.Builder.getBuilder().setMessage("正在努力提交").show(PublishGoodsActivity.this);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();

            }
        };
        mRequestCartClears.setShowErrorDialog(true);
        if (guigeflag > 0) {
            ShowToast("规格价格或库存不能为空或者为0");
        } else {
            if (firstid == -1 || secondId == -1 || thirdid == -1) {
                ShowToast("商品分类未选择");
            } else {
                mRequestCartClears.execute();
            }
        }
    }

    //压缩图片
    private List<Uri> compressImages(List<String> imgList) {
        List<Uri> uris = new ArrayList<>();
        allFileLength = 0;
        for (String s : imgList) {
            s = s.replace("file://", "");
            File newFile = AppUtil.getCreateCompressImageFile(1);
            CLImageUtil.compressImageFromFile(s, newFile.toString(), 720, 1280);
            uris.add(Uri.fromFile(newFile));
            allFileLength += newFile.length();

        }
        return uris;
    }

    public void UploadImageQN() {
        uploadFailed = false;
        try {
            // The last entry, the add tile, is left out of the upload.
            List<Uri> uris = compressImages(imgList.subList(0, imgList.size() - 1));
            qnVedioPath = new StringBuffer();
            for (Uri mUri : uris) {
                String resultKey = ApiManager.getInstance().uploadImageQN(builder, mUri.getPath());
                qnVedioPath.append("http://media.example/" + resultKey);
                qnVedioPath.append(",");
                // Only the first uploaded image becomes the cover; qnImgPath starts null and is
                // reset to "" by the result dialog, so the next submit takes a new one.
                if (TextUtils.isEmpty(qnImgPath)) {
                    qnImgPath = "http://media.example/" + resultKey;
                }
            }
            // Drops the trailing comma, so keys k1 and k2 give "<base>/k1,<base>/k2".
            if (qnVedioPath.length() > 0) {
                qnVedioPath.deleteCharAt(qnVedioPath.length() - 1);
            }
        } catch (IOException e) {
            uploadFailed = true;
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the thumbnail and video sizes first so progress has its total, then uploads the
     * thumbnail as the cover and the video as imgVideo; both go through uploadImageQN.
     */
    public void UploadVideoQN() {
        uploadFailed = false;
        try {
            qnVedioPath = new StringBuffer();
            allFileLength = 0;
            String videoImgPath = this.getSp("videoImgPath");
            String videoPath = this.getSp("videopath");
            allFileLength += new File(videoImgPath).length();
            allFileLength += new File(videoPath).length();
            qnImgPath = "http://media.example/" + ApiManager.getInstance().uploadImageQN(builder, getSp("videoImgPath"));
            qnVedioPath.append("http://media.example/" + ApiManager.getInstance().uploadImageQN(builder, getSp("videopath")));
            DebugUtils.printLogD("上传完毕");
        } catch (IOException e) {
            uploadFailed = true;
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "Continue" keeps the filled page for another submit and clears the cover URL; "product list"
     * posts StoreBean(2) and closes the screen.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("商品提交成功,正在审核！");
        builder.setNegativeButton("继续添加", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ShowToast("重新编辑当前页面即可继续发布！！");
                qnImgPath = "";
            }
        });
        builder.setPositiveButton("商品列表", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new StoreBean(2));
                finish();
            }
        });
        builder.show();
    }

    /**
     * Asks for the camera at runtime, a call available from API 23.
     */
    @TargetApi(23)
    private void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE:
                // Reads the first grant result, so the array must hold at least one entry.
                int grantResult = grantResults[0];
                break;
        }
    }

    /**
     * 第二级分类
     */
    private void getsFenlei2(int scId, int gcId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scId", scId);
        jsonObject.addProperty("gcId", gcId);

        mRequestCartClear = new RequestTask<List<FenleiBeans>>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<List<FenleiBeans>> po) {
                fenlei2Bean.clear();
                fenleiFirst.clear();
                for (int i = 0; i < po.getData().size(); i++) {
                    fenleiFirst.add(po.getData().get(i).getGc_name());
                    fenlei2Bean.addAll(po.getData());
                }
                try {
                    popHelpFenlei.showFromBottom(views);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                fenleinames.setText("二级分类");
                mFenleiAdapter.onlyAddAll(fenleiFirst);
                mFenleiAdapter.notifyDataSetChanged();
                // No names hides the tag area but leaves the popup and its title showing.
                if (fenleiFirst.size() == 0) {
                    mFenleiLayout.setVisibility(View.GONE);
                } else {
                    mFenleiLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public AppPO<List<FenleiBeans>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getfenleitwo(createRequestBuilder(), jsonObject);

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDialog.Builder.getBuilder().setMessage("正在努力加载").show(PublishGoodsActivity.this);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();

            }
        };
        mRequestCartClear.execute();

    }

    /**
     * 第三级分类
     * */
    private void getsFenlei3(int scId, int gcId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scId", scId);
        jsonObject.addProperty("gcId", gcId);

        mRequestCartClear = new RequestTask<List<FenleiBeans>>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<List<FenleiBeans>> po) {
                fenleiFirst.clear();
                fenlei3Bean.clear();
                fenleiFirst.clear();
                for (int i = 0; i < po.getData().size(); i++) {
                    fenleiFirst.add(po.getData().get(i).getGc_name());
                    fenlei3Bean.addAll(po.getData());
                }
                try {
                    popHelpFenlei.showFromBottom(views);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                fenleinames.setText("三级分类");
                mFenleiAdapter.onlyAddAll(fenleiFirst);
                mFenleiAdapter.notifyDataSetChanged();
                if (fenleiFirst.size() == 0) {
                    mFenleiLayout.setVisibility(View.GONE);
                } else {
                    mFenleiLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public AppPO<List<FenleiBeans>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getfenleithree(createRequestBuilder(), jsonObject);

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDialog.Builder.getBuilder().setMessage("正在努力加载").show(PublishGoodsActivity.this);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();

            }
        };
        mRequestCartClear.setShowErrorDialog(true);
        mRequestCartClear.execute();
    }

    /**
     * 第一级分类
     * */
    private void getsFenlei1() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scId", Integer.parseInt(getSp("storestcid")));
        mRequestCartClear = new RequestTask<List<FenleiBeans>>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<List<FenleiBeans>> po) {
                fenleiFirst.clear();
                fenleiFirstBean.clear();
                for (int i = 0; i < po.getData().size(); i++) {
                    fenleiFirst.add(po.getData().get(i).getGc_name());
                    fenleiFirstBean.addAll(po.getData());
                }
                try {
                    popHelpFenlei.showFromBottom(views);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }

                fenleinames.setText("一级分类");
                mFenleiAdapter.onlyAddAll(fenleiFirst);
                mFenleiAdapter.notifyDataSetChanged();
                if (fenleiFirst.size() == 0) {
                    mFenleiLayout.setVisibility(View.GONE);
                } else {
                    mFenleiLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public AppPO<List<FenleiBeans>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getfenleiFirst(createRequestBuilder(), jsonObject);

            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                LoadingDialog.Builder.getBuilder().setMessage("正在努力加载").show(PublishGoodsActivity.this);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                LoadingDialog.Builder.getBuilder().dismiss();

            }
        };
        mRequestCartClear.setShowErrorDialog(true);
        mRequestCartClear.execute();
    }

    /**
     * Adds each reported byte count and sets the bar to written / total. With 2,000,000 bytes to
     * send and 500,000 written the bar shows 25; the view appears on the first event and hides at
     * 100, resetting both counters for the next upload.
     */
    public void onEventMainThread(ProgressEvent event) {
        writedDatas += event.getWritedDatas();
        double progress = 1.0F * writedDatas / allFileLength;
        if (uploadProgress.getProgress() == 0 && uploadView.getVisibility() == View.GONE) {
            uploadView.setVisibility(View.VISIBLE);
        }
        uploadProgress.setProgress((int) (100.0 * progress));
        if (uploadProgress.getProgress() >= 100 && uploadView.getVisibility() == View.VISIBLE) {
            uploadView.setVisibility(View.GONE);
            writedDatas = 0;
            allFileLength = 0;
        }
        DebugUtils.d("process", "allFileLength= " + allFileLength + "       writedDatas=" + writedDatas + "    progress=" + progress);
    }

    @BindView(R.id.upload_view)
    AutoRelativeLayout uploadView;
    @BindView(R.id.upload_progress)
    CBProgressBar uploadProgress;
    /**
     * Running sum of bytes reported by ProgressEvent since the last completed upload.
     */
    private long writedDatas;
    private View gl;
    private GuigeAdapter guigeAdapter;

    /**
     * doInBackground uploads the images off the main thread and returns the goods state it was
     * given; onPostExecute, on the main thread, then shows a failure toast or calls publishGoods
     * with tag "img". It must be executed with one parameter, since params[0] is read.
     */
    class AsynUpload extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            UploadImageQN();
            return params[0];//做完这个返回值，将进入onPostExecute中
        }

        @Override
        protected void onPostExecute(String s) {
            if (uploadFailed) {
                ShowToast("上传失败");
            } else {
                publishGoods(s, "img");
            }
            super.onPostExecute(s);
        }

    }

    //视频上传
    class AsynUploadVideo extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            UploadVideoQN();
            return params[0];//做完这个返回值，将进入onPostExecute中
        }

        @Override
        protected void onPostExecute(String s) {
            if (uploadFailed) {
                ShowToast("上传失败");
            } else {
                publishGoods(s, "video");
            }
            super.onPostExecute(s);
        }

    }


    /**
     * Shows one editable row per spec with name, price, stock and a delete button, writing edits
     * straight back into guigelist.
     */
    class GuigeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return guigelist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder vh;

            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.guigegriditem, null);
                vh = new ViewHolder();
                vh.check_white = (CheckBox) convertView.findViewById(R.id.guige_checkbox);
                vh.guigeitem = (TextView) convertView.findViewById(R.id.guigename_item);
                vh.guige_price_item = (EditText) convertView.findViewById(R.id.price_item);
                vh.guige_kuncun_item = (EditText) convertView.findViewById(R.id.kuncun_item);
                vh.deleteguige = convertView.findViewById(R.id.deleteguige);
                vh.guige_kuncun_item.setTag(position);
                vh.guige_price_item.setTag(position);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // Stock and price are written back from the model on each bind, because recycled views
            // may hold another row's text.
            vh.guige_kuncun_item.removeTextChangedListener(vh.kucunWatcher);
            // Removing the watchers before setText keeps the restored model text from firing a
            // watcher that belongs to another row.
            vh.guige_price_item.removeTextChangedListener(vh.priceWatcher);
            vh.guige_kuncun_item.setText("" + guigelist.get(position).getGuige_kucun());
            // A price of 0 is shown as an empty field rather than "0".
            vh.guige_price_item.setText(guigelist.get(position).getGuige_price() == 0 ? "" : "" + guigelist.get(position).getGuige_price());
            // Deleting a row refreshes the list and shows the plain stock field again once no rows
            // remain.
            vh.deleteguige.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guigelist.remove(position);
                    guigeAdapter.notifyDataSetChanged();
                    AppUtil.setListViewHeight(guigeList, 0);
                    if (guigelist.size() > 0) {
                        kucunlayout.setVisibility(View.GONE);
                    } else {
                        kucunlayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            vh.guigeitem.setText(guigelist.get(position).getSp_value_name());
            final ViewHolder holder = vh;
            vh.guige_price_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus) {
                        // A watcher is added every time the field gains focus, replacing the one
                        // added before. It writes into the row captured at bind time.
                        holder.guige_price_item.removeTextChangedListener(holder.priceWatcher);
                        holder.priceWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Empty text sets the price to 0 and asks for a price; a leading
                                // "." clears the field, which runs this watcher again with empty
                                // text, so typing "." ends with price 0.
                                if (s.length() == 0) {
                                    guigelist.get(position).setGuige_price(0);
                                    ShowToast("请设定规格价格!");
                                } else {
                                    if (s.toString().startsWith(".")) {
                                        holder.guige_price_item.setText(null);
                                        return;
                                    }
                                    guigelist.get(position).setGuige_price(Double.parseDouble(s.toString()));
                                }
                                // Remembers this row so getView refocuses its price field after
                                // the list rebinds.
                                priceitem = position;

                            }
                        };
                        holder.guige_price_item.addTextChangedListener(holder.priceWatcher);

                    }

                }
            });

            vh.guige_kuncun_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Same pattern as the price watcher: a new watcher per focus, stock 0 on empty
                    // text, and index set to this row.
                    if (hasFocus) {
                        holder.guige_kuncun_item.removeTextChangedListener(holder.kucunWatcher);
                        holder.kucunWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (s.length() == 0) {
                                    guigelist.get(position).setGuige_kucun(0);
                                    ShowToast("请设定规格库存!");
                                } else {
                                    if (s.toString().startsWith(".")) {
                                        holder.guige_kuncun_item.setText(null);
                                        return;
                                    }
                                    guigelist.get(position).setGuige_kucun(Integer.parseInt(s.toString()));
                                }
                                index = position;

                            }

                        };
                        holder.guige_kuncun_item.addTextChangedListener(holder.kucunWatcher);

                    }
                }
            });

            // Touching a stock field records its row in index and clears priceitem; the price
            // field below does the reverse. Returning false lets the EditText still take the
            // touch.
            vh.guige_kuncun_item.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        index = position;
                        priceitem = -1;
                        Log.i("0302", "onTouch" + index);
                    }
                    return false;
                }
            });
            vh.guige_price_item.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        priceitem = position;
                        index = -1;
                        Log.i("0302", "onTouch" + index);
                    }
                    return false;
                }
            });
            // notifyDataSetChanged rebinds every row, so focus is cleared and then returned to the
            // last touched row's field; the caret is moved to the end of the text.
            vh.guige_price_item.clearFocus();
            vh.guige_kuncun_item.clearFocus();
            if (priceitem != -1 && priceitem == position) {
                vh.guige_price_item.requestFocus();
            }
            if (index != -1 && index == position) {
                vh.guige_kuncun_item.requestFocus();
            }
            vh.guige_kuncun_item.setSelection(vh.guige_kuncun_item.getText().length());
            vh.guige_price_item.setSelection(vh.guige_price_item.getText().length());
            return convertView;
        }

    }

    /**
     * Holder shared by both adapters; the grid uses the image fields, the spec list uses the rest,
     * and the two watchers are kept so they can be removed before a rebind or a replacement.
     */
    class ViewHolder {
        CheckBox check_white;
        TextView guigeitem;
        EditText guige_price_item;
        EditText guige_kuncun_item;
        View deleteguige;
        ImageView imageView;
        ImageView videoFlag;
        ImageView deleteimg;
        TextWatcher priceWatcher;
        TextWatcher kucunWatcher;
    }

}
