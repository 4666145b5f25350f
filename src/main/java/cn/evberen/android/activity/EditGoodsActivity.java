/*
 * Edits an existing goods item: onCreate requests its detail by the intent's id, MyListener turns
 * the reply into a GoodsDetailBean, and initDatas fills the form, the spec rows in guigelist and
 * the media grid backed by imgList. The user then changes platform categories through three
 * chained popups, the store category through another popup, spec rows through GuigeBusEven events,
 * and pictures or a video through pickers. Publishing runs isDataEmpty, then an AsyncTask that
 * uploads local media, then publishGoods, which sends the edit request. Preference keys such as
 * videopath, videoImgPath, html and storestcid carry state between these steps and other screens.
 */
package cn.evberen.android.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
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
import cn.evberen.android.bean.FenleiBeans;
import cn.evberen.android.bean.GoodsDetailBean;
import cn.evberen.android.bean.GuigeBusEven;
import cn.evberen.android.bean.GuigeSecondBean;
import cn.evberen.android.bean.HtmlEven;
import cn.evberen.android.bean.ProgressEvent;
import cn.evberen.android.bean.StoreBean;
import cn.evberen.android.bean.StroreFenleiList;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.CommonUtil;
import cn.evberen.android.util.Mydialog;
import cn.evberen.android.util.PopupWindowHelper;
import cn.evberen.android.view.CBProgressBar;
import cn.evberen.android.view.ContainsEmojiEditText;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.syridor.cl.util.CLImageUtil;
import com.google.gson.Gson;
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
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.config.AutoLayoutConifg;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * Must stay registered with EventBus between onCreate and onDestroy, because spec selections, the
 * description flag and upload progress reach it as events; myhandler runs the UI updates that some
 * of those callbacks and list clicks request.
 */
public class EditGoodsActivity extends BaseActivity {
    @BindView(R.id.mia)
    RelativeLayout mia;
    @BindView(R.id.upload_view)
    AutoRelativeLayout uploadView;
    /**
     * Set from the detail response; publishGoods reads goods_id and goods_image from it, so
     * publishing needs the detail to have loaded.
     */
    private GoodsDetailBean goodsDetail;
    private View bianji;
    /**
     * Request code passed to MediaPickerActivity.open and matched in onActivityResult.
     */
    private static final int REQUEST_MEDIA = 100;
    private View back;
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
    @BindView(R.id.add_guige)
    TextView addGuige;
    private TextView title;
    @BindView(R.id.goods_image)
    TextView goodsImage;
    @BindView(R.id.goodsimageGrid)
    GridView goodsimageGrid;

    private TagAdapter<String> mSizeTagAdapter;
    private FlowTagLayout mSizeFlowTagLayout;
    private TextView btnOk;
    private View btnAdd;
    private View popView;
    private PopupWindowHelper popupWindowHelper;
    private String spec = "";
    private String specValue = "";
    // "0" marks the add-picture slot
    private List<String> imgList = new ArrayList<>();
    /**
     * A value of -1 means the level is not chosen; choosing a higher level resets the lower ones
     * to -1, and publishGoods sends nothing while any of the three is -1.
     */
    private int firstid = -1;
    private int secondId = -1;
    private int thirdid = -1;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    private TextView fenleiname;
    private View popCancel;
    private View popOk;
    /**
     * Category level the shared popup is choosing, 1 to 3; the one, two and three click handlers
     * set it before the request, so the select listener stores the picked id in the right field.
     */
    private int selectFlag = 1;
    @BindView(R.id.style_instore)
    TextView styleInstore;
    private EditText storefenleiname;


    private FlowTagLayout mFenleiLayout;
    private TagAdapter<String> mFenleiAdapter;
    private View btnAdds;

    private TextView fenleinames;
    private TextView btnoks;
    private PopupWindowHelper popHelpFenlei;
    private View popFenlei;
    private RequestTask<FenleiBeans> mrequestFenlei;
    private String selectString;
    /**
     * Store category id sent as goods_stcids; loaded from the detail and replaced when a tag is
     * picked in the store category popup.
     */
    private int storeStcid = 0;
    /**
     * Parent spec id; loaded from goods_spec_parentId, written into every row by getMapss and
     * updated by GuigeBusEven events. Zero means none is set yet.
     */
    private int spid = 0;
    /**
     * listStoreFenlei holds the tag names and fenleiList the matching records; initSizeData fills
     * both from the same response, so one tag position indexes both.
     */
    private List<String> listStoreFenlei = new ArrayList<>();
    private List<StroreFenleiList> fenleiList = new ArrayList<>();


    /**
     * Runtime permission requests exist only from API 23, hence the TargetApi marker; a caller has
     * to be on that level or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestCameraPermission() {

        requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            int grantResult = grantResults[0];

        }


    }

    /**
     * Copies the loaded detail into fields and views; it must run after the adapters exist, since
     * it notifies adapter and guigeAdapter. Spec rows are rebuilt in passes: getMap strips the
     * brackets of goods_spec and takes the inner object, getMaps makes one row per key with that
     * key as a temporary sp_id, and getMapss fills price and stock by that key before replacing it
     * with spid.
     */
    private void initDatas() {
        keyword.setText(TextUtils.isEmpty(goodsDetail.getData().keyword_seo) ? null : goodsDetail.getData().keyword_seo);
        storeStcid = goodsDetail.getData().getGoods_stcids();
        spid = goodsDetail.getData().getGoods_spec_parentId();
        // For example, with goods_spec [{"L":{"0":"Red","1":"Blue"}}], L being the spec label,
        // removing the brackets leaves one object whose value {"0":"Red","1":"Blue"} getMap
        // returns, and getMaps then adds row Red with sp_id 0 and row Blue with sp_id 1.
        if (!TextUtils.isEmpty(goodsDetail.getData().getGoods_spec())) {
            getMaps(getMap(goodsDetail.getData().getGoods_spec().replace("[", "").replace("]", "").toString()));
            getMapss(goodsDetail.getData().getGoods_specValue());
        }

        // Spec rows carry their own stock, so the single stock field is hidden whenever any row
        // exists and shown when there is none.
        if (guigelist.size() > 0) {
            kucunlayout.setVisibility(View.GONE);
        } else {
            kucunlayout.setVisibility(View.VISIBLE);
        }
        goodsname.setText(goodsDetail.getData().getGoods_name());
        if (!TextUtils.isEmpty(goodsDetail.getData().getGoods_stcidsName())) {
            styleInstore.setText(goodsDetail.getData().getGoods_stcidsName());
        }
        one.setText(goodsDetail.getData().getGc_id_1Name());
        two.setText(goodsDetail.getData().getGc_id_2Name());
        three.setText(goodsDetail.getData().getGc_id_3Name());
        firstid = goodsDetail.getData().getGc_id_1();
        secondId = goodsDetail.getData().getGc_id_2();
        thirdid = goodsDetail.getData().getGc_id_3();

        kucunnums.setText(goodsDetail.getData().getGoods_storage() + "");
        yuanjia.setText(goodsDetail.getData().getGoods_marketprice() + "");
        shoujia.setText(goodsDetail.getData().getGoods_price() + "");
        dabaoprice.setText(CommonUtil.ReserveDecimal(goodsDetail.getData().getPackagingFee()) + "");
        // Tag img means picture mode: the grid shows every stored picture plus the add slot, and
        // the video path is cleared. Any other tag is taken as video mode, where the grid shows
        // only the cover from goods_image and the first entry of imageOrVideo becomes the video
        // path.
        if (goodsDetail.getData().getGoodsTag().equals("img")) {
            imageFlag = 0;
            imgList.clear();
            imgList.addAll(goodsDetail.getData().getImageOrVideo());
            imgList.add("0");
            Glide.with(getActivity()).load(R.mipmap.img_green).into(videoorImage);
            SpUtils.writeSp(getActivity(), "videopath", "");
            adapter.notifyDataSetChanged();
            // Message 3 makes myhandler recompute the grid height for the new entry count.
            Message s = new Message();
            s.what = 3;
            myhandler.sendMessage(s);


        } else {
            imageFlag = 1;
            imgList.clear();
            imgList.add(goodsDetail.getData().getGoods_image());
            // The cover path is saved before changeImage, which reads videoImgPath back and
            // rebuilds imgList from it.
            SpSave("videoImgPath", goodsDetail.getData().getGoods_image());
            SpUtils.writeSp(getActivity(), "videopath", goodsDetail.getData().getImageOrVideo().get(0));
            adapter.notifyDataSetChanged();
            changeImage(imageFlag);
        }


    }

    /**
     * Result of the last getMap call; when a parsed object has no keys it still holds the value
     * from the previous call.
     */
    private String maps = null;
    /**
     * Maps each specValue key to the JSON text of that entry's price and stock, filled by
     * getMapss; entries from earlier calls are kept.
     */
    private Map<String, String> mapsitem = new HashMap<>();

    /**
     * Returns the value of the parsed object's key; when the object has several keys, the one kept
     * is whichever the loop visits last.
     */
    private String getMap(String json) {
        Map mapTypes = (Map) JSON.parseObject(json);
        for (Object obj : mapTypes.keySet()) {
            System.out.println("首次解析的key为：" + obj + "值为：" + mapTypes.get(obj));
            maps = mapTypes.get(obj).toString();
        }
        return maps;
    }

    /**
     * Each key must be an integer string, or Integer.parseInt throws; initDatas runs inside the
     * try in onSucceed, which then logs and stops filling the form.
     */
    private void getMaps(String json) {
        Map mapTypes = (Map) JSON.parseObject(json);
        for (Object obj : mapTypes.keySet()) {
            GuigeSecondBean sb = new GuigeSecondBean();
            sb.setSp_value_name(mapTypes.get(obj).toString());
            sb.setSp_id(Integer.parseInt(obj.toString()));
            guigelist.add(sb);
        }
    }

    /**
     * Indexes each spec row's price/stock JSON by its key, then fills every row by looking up its
     * sp_id, then sets the row's sp_id to the parent spec id. A row with no matching entry passes
     * null to getMapItem.
     */
    private void getMapss(String json) {
        Map mapTypes = (Map) JSON.parseObject(json);
        for (Object obj : mapTypes.keySet()) {
            mapsitem.put(obj.toString(), mapTypes.get(obj).toString());
        }
        for (int i = 0; i < guigelist.size(); i++) {
            // For example, with specValue {"0":{"price":12.5,"stock":3}}, the row whose sp_id is 0
            // receives the text {"price":12.5,"stock":3}.
            getMapItem(mapsitem.get(guigelist.get(i).getSp_id() + ""), i);
            // After this line sp_id no longer matches the specValue key, so the lookup above has
            // to come first.
            guigelist.get(i).setSp_id(spid);
        }
    }

    /**
     * Sets stock and price from the entry and ignores any other key; a missing key leaves that
     * value as it was. The list is refreshed and resized once per row.
     */
    private void getMapItem(String json, int i) {
        Map mapTypes = (Map) JSON.parseObject(json);
        for (Object obj : mapTypes.keySet()) {
            System.out.println("最后s一次解析的key为：" + obj + "值为：" + mapTypes.get(obj));
            if (obj.toString().equals("stock")) {
                guigelist.get(i).setGuige_kucun(Integer.parseInt(mapTypes.get(obj).toString()));
                continue;
            } else if (obj.toString().equals("price")) {
                guigelist.get(i).setGuige_price(Double.parseDouble(mapTypes.get(obj).toString()));
                continue;
            }

        }
        guigeAdapter.notifyDataSetChanged();
        setListViewHeight(guigeList, 1);


    }

    /**
     * Builds the store category popup once; the PopupWindowHelper that shows it is created later
     * by the styleInstore click, after initSizeData has started loading the tags.
     */
    private void initPopBuy() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_fenlei_select, null);
        btnOk = (TextView) popView.findViewById(R.id.btn_ok);
        btnOk.setVisibility(View.GONE);
        fenleiname = (TextView) popView.findViewById(R.id.fenlei_name);
        fenleiname.setText("店内分类");
        btnAdd = popView.findViewById(R.id.btn_add);
        mSizeFlowTagLayout = (FlowTagLayout) popView.findViewById(R.id.size_flow_layout);

        mSizeTagAdapter = new TagAdapter<>(this);
        mSizeFlowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        mSizeFlowTagLayout.setAdapter(mSizeTagAdapter);

        mSizeFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int j) {
                // Only a non-empty selection changes anything; in single mode the built string is
                // one tag name. The third argument j indexes fenleiList, so the tag order must
                // follow fenleiList, as initSizeData arranges.
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    storeStcid = fenleiList.get(j).getStc_id();
                    styleInstore.setText(sb.toString());
                    popupWindowHelper.dismiss();
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();
            }
        });

        // Closes the tag popup and opens the add dialog built in initViews; its views are looked
        // up and its listeners set again on every open, replacing the earlier ones.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowHelper.dismiss();

                popCancel = popaddfenlei.findViewById(R.id.dimissDialog);
                popOk = popaddfenlei.findViewById(R.id.ok);
                storefenleiname = (EditText) popaddfenlei.findViewById(R.id.fenleiname);
                popaddfenlei.show();

                popOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // An empty name keeps the dialog open with a toast; otherwise the name
                        // goes to addData and the dialog closes without waiting for the reply.
                        if (TextUtils.isEmpty(storefenleiname.getText().toString())) {
                            ToastUtil.showToast(getActivity(), "请输入分类!");
                        } else {
                            addData(storefenleiname.getText().toString());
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
     * Builds the popup shared by all three platform category levels; getsFenlei1, 2 and 3 fill it,
     * set its title and show it, and selectFlag tells the listener which level the pick belongs
     * to. Its add button is hidden.
     */
    private void initPopFenlei() {
        popFenlei = LayoutInflater.from(getActivity()).inflate(R.layout.pop_fenlei_select, null);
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
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int j) {
                // The popup closes on any tap, even one that leaves nothing selected.
                popHelpFenlei.dismiss();
                if (selectedList != null && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    selectString = sb.toString();

                    // Picking a level clears every lower level, both text and id. For example,
                    // changing level 1 sets secondId and thirdid to -1, and publishGoods then
                    // refuses to send until both are picked again.
                    if (selectFlag == 1) {
                        one.setText(selectString);
                        firstid = fenleiFirstBean.get(j).getGc_id();
                        two.setText("");
                        three.setText("");
                        secondId = -1;
                        thirdid = -1;
                    } else if (selectFlag == 2) {
                        two.setText(selectString);
                        secondId = fenlei2Bean.get(j).getGc_id();
                        thirdid = -1;
                        three.setText("");
                    } else if (selectFlag == 3) {
                        three.setText(selectString);
                        thirdid = fenlei3Bean.get(j).getGc_id();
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
        btnAdds.setVisibility(View.GONE);

    }

    /**
     * Starts the request for the level in flag. Levels 2 and 3 use the id picked one level up plus
     * the store's category id from storestcid, which must parse as an integer.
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

    private RequestTask<List<StroreFenleiList>> mRequestdata;
    private RequestTask<StroreFenleiList> mRequesadd;

    /**
     * Reloads the store categories on every open of the popup, replacing both lists; when the
     * store has none, the tag area is hidden.
     */
    private void initSizeData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        mRequestdata = new RequestTask<List<StroreFenleiList>>(getActivity()) {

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
     * Creates a store category on the server; when the reply carries a name, the returned record
     * is appended to fenleiList, while the typed name is appended to listStoreFenlei either way.
     */
    private void addData(final String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stc_name", name);
        jsonObject.addProperty("store_id", AppConfig.getStoreId());
        mRequesadd = new RequestTask<StroreFenleiList>(getActivity()) {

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
     * Bytes reported so far by ProgressEvent; divided by allFileLength to get the upload fraction.
     */
    private long writedDatas;
    private String html_string = "";

    /**
     * Posts message 4 so the label changes on the handler's thread instead of the posting one,
     * then keeps the event's path in html_string. publishGoods sends mobile_body from
     * getSp("html"), not from this field.
     */
    public void onEvent(HtmlEven s) {
        Message sa = new Message();
        sa.what = 4;
        myhandler.sendMessage(sa);
        html_string = s.getPath();
        DebugUtils.printLogD(html_string + "保存的数据" + getSp("html"));
    }

    /**
     * Flag 0 appends the chosen rows, and flag 1 replaces them. While spid is 0 the first event
     * adopts its spid. When the spid matches, a flag-0 event's rows are appended once by the
     * second branch with stock set to 999.
     */
    public void onEvent(GuigeBusEven guige) {
        // For example, with spid 0 and a flag-0 event whose getSpid() and first row sp_id are both
        // 5, the first block sets spid to 5 and adds nothing, and the second appends the rows with
        // stock 999. A flag-0 event needs at least one row, since get(0) is read for it.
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
        if (guigelist.size() > 0) {
            kucunlayout.setVisibility(View.GONE);
        } else {
            kucunlayout.setVisibility(View.VISIBLE);
        }

        guigeAdapter.notifyDataSetChanged();
        setListViewHeight(guigeList, 1);
    }

    private List<String> fenleiFirst = new ArrayList<>();
    /**
     * Created with the activity on the main thread and used to run UI work asked for from
     * callbacks. Cases 1 and 2 behave alike: a toast about an unpriced row while nullsprice is
     * set, otherwise a toast asking for a store category when storeStcid is negative.
     */
    Handler myhandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (guigelist != null && guigelist.size() != 0) {
                        for (int i = 0; i < guigelist.size(); i++) {
                            if (TextUtils.isEmpty(guigelist.get(i).getGuige_price() + "")) {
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
                            if (TextUtils.isEmpty(guigelist.get(i).getGuige_price() + "")) {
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
                    setViewHeight();
                    break;
                case 4:
                    htmlset.setText("已设置");
                    break;

                // An already uploaded video, a path containing http, is published with state 1
                // directly; a local one starts AsynUploadVideo.
                case 6:
                    DebugUtils.printLogD("视频上传");
                    if (getSp("videopath").contains("http")) {
                        publishGoods("1", "video");
                    } else {
                        AsynUploadVideo videoupload = new AsynUploadVideo();
                        videoupload.execute();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Spec rows shown by guigeAdapter. Having any hides the single stock field, and publishGoods
     * turns them into goods_spec and goods_specValue.
     */
    private List<GuigeSecondBean> guigelist = new ArrayList<>();
    private String guige = "";

    /**
     * Add-category dialog, built in initViews and reused by every open from the store category
     * popup.
     */
    private Mydialog popaddfenlei;

    private MyGridViewAdapter adapter;

    /**
     * 0 is picture mode and 1 video mode; it decides what the grid's add slot opens, how
     * onActivityResult handles picked media and whether the grid shows the video badge.
     */
    private int imageFlag = 0;
    /**
     * Request builder passed to every uploadImageQN call.
     */
    private Request.Builder builder = new Request.Builder();
    private boolean nullsprice = false;
    @BindView(R.id.guige_list)
    ListView guigeList;
    private GuigeAdapter guigeAdapter;

    private RequestTask<List<FenleiBeans>> mRequestCartClear;

    private RequestTask<String> mRequestCartClears;

    /**
     * Records behind the tags for levels 1, 2 and 3; the select listener takes gc_id by tag
     * position from the list of the level being chosen.
     */
    private List<FenleiBeans> fenleiFirstBean = new ArrayList<>();
    private List<FenleiBeans> fenlei2Bean = new ArrayList<>();
    private List<FenleiBeans> fenlei3Bean = new ArrayList<>();
    @BindView(R.id.fnelLayout)
    RelativeLayout fnelLayout;
    @BindView(R.id.goodsname)
    ContainsEmojiEditText goodsname;
    @BindView(R.id.goodsorvideoLayout)
    RelativeLayout goodsorvideoLayout;
    @BindView(R.id.nameLayout)
    RelativeLayout nameLayout;
    @BindView(R.id.shoujiaLayout)
    RelativeLayout shoujiaLayout;
    @BindView(R.id.yuanjiaLayout)
    RelativeLayout yuanjiaLayout;
    @BindView(R.id.storefenleiLayout)
    RelativeLayout storefenleiLayout;
    @BindView(R.id.kucunlayout)
    RelativeLayout kucunlayout;
    @BindView(R.id.dabaoLayout)
    RelativeLayout dabaoLayout;
    @BindView(R.id.dabaoprice)
    EditText dabaoprice;
    @BindView(R.id.kucunnums)
    EditText kucunnums;
    @BindView(R.id.lines)
    View lines;
    @BindView(R.id.htmlset)
    TextView htmlset;
    @BindView(R.id.miaoshulayo)
    RelativeLayout miaoshulayo;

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
    private List<String> photos = new ArrayList<>();
    @BindView(R.id.videoorImage)
    ImageView videoorImage;
    /**
     * Set by compressWithLs: the list size before compression and the size expected once every
     * picked file has arrived.
     */
    private int nornalsize = 0;
    private int totalsize = 0;
    private View gl;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.shoujia)
    EditText shoujia;
    @BindView(R.id.yuanjia)
    EditText yuanjia;

    @BindView(R.id.publish)
    TextView publish;
    @BindView(R.id.save)
    TextView save;
    @BindView(com.xgkp.android.R.id.line1)
    View line1;

    @BindView(R.id.line2)
    View line2;
    @BindView(com.xgkp.android.R.id.line3)
    View line3;
    @BindView(R.id.views)
    RelativeLayout views;
    @BindView(R.id.keyword)
    EditText keyword;


    private File f;
    @BindView(R.id.upload_progress)
    CBProgressBar uploadProgress;
    private boolean isNull = false;
    private int guigeflag = 0;
    /**
     * Row whose stock field (index) or price field (priceitem) was last touched or typed in, -1
     * for none; GuigeAdapter.getView gives focus back to that field after each rebind.
     */
    private int index = -1;
    private int priceitem = -1;
    /**
     * Total bytes of the files being uploaded; set by compressImages or UploadVideoQN before any
     * upload starts, and reset when progress reaches 100.
     */
    private long allFileLength;
    private String videoImg;


    /**
     * Main image sent as goods_image: the first remote or uploaded picture, or the uploaded video
     * cover.
     */
    private String qnImgPath = "";
    /**
     * Comma-joined media addresses sent as imgVideo; in video mode only the uploaded video.
     */
    private StringBuffer qnVedioPath = new StringBuffer();
    /**
     * Set by the upload methods on the background thread and read in onPostExecute to choose
     * between a failure toast and publishGoods.
     */
    private boolean uploadFailed = false;


    /**
     * The order matters: views are bound before use, the picker options exist before the grid can
     * open the picker, and videopath is cleared before initViews calls changeImage(0). The detail
     * request is sent last, and its reply fills the form later through MyListener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addgoods_activity);
        AutoLayoutConifg.getInstance().init(this);
        initBar(1);
        ButterKnife.bind(this);
        builders = new MediaOptions.Builder();
        options = builders.setIsCropped(false).setFixAspectRatio(true).selectPhoto().canSelectMultiPhoto(true).build();
        SpSave("videopath", "");
        imgList.add("0");
        initViews();
        initOnclick();

        EventBus.getDefault().register(this);
        SpUtils.writeSp(getActivity(), "videopath", "");

        // Touching a field outside the spec list resets priceitem and index, so the next spec list
        // rebind does not pull focus back into a row; returning false lets the field handle the
        // touch as usual.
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

        // The intent id defaults to 1 when absent, and longitude and latitude must be stored as
        // numeric strings, since Double.parseDouble throws on anything else.
        getGoods_Detail(getIntent().getIntExtra("id", 1), Double.parseDouble(getSp("longitude")), Double.parseDouble(getSp("latitude")));
    }

    /**
     * Queues a POST with the JSON body under what 0, which MyListener.onSucceed matches. memberId
     * is 0 when the JPUSH_KEY preference is empty, and that key's string otherwise.
     */
    private void getGoods_Detail(int id, Double longitude, Double latitude) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("longitude", longitude);
        jsonObject.addProperty("latitude", latitude);
        jsonObject.addProperty("goodsId", id);
        jsonObject.addProperty("action", "info");
        if (TextUtils.isEmpty(SpUtils.getSpString(getActivity(), "JPUSH_KEY"))) {
            jsonObject.addProperty("memberId", 0);
        } else {
            jsonObject.addProperty("memberId", SpUtils.getSpString(getActivity(), "JPUSH_KEY"));
        }
        com.yolanda.nohttp.rest.Request<String> request = NoHttp.createStringRequest("http://shop.example/api/v1/getGoodsByGoodId2", RequestMethod.POST);
        request.addHeader("androidApi", "3.5.5");
        request.setDefineRequestBodyForJson(String.valueOf(jsonObject));
        requestQueue.add(0, request, new MyListener());

    }


    public class MyListener implements OnResponseListener<String> {
        public MyListener() {

        }

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            DebugUtils.printLogD("返回的数据" + response.get());

            switch (what) {
                case 0:
                    goodsDetail = new Gson().fromJson(response.get(), GoodsDetailBean.class);

                    if (goodsDetail.getSucceeded()) {
                        // A multi-spec item gets only an alert whose button finishes the activity,
                        // and the form stays empty. Any other item is copied in by initDatas; an
                        // exception there is logged and the rest of the form is left as it was.
                        if (goodsDetail.getData().isMoreSpec == 1) {
                            AlertView alert = new AlertView("提示", "多规格商品需要在PC端后台进行编辑操作！", null, new String[]{"确定"},
                                    null, EditGoodsActivity.this.getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int positio) {
                                    if (positio == 0) {
                                        finish();
                                    }
                                }
                            });
                            alert.show();


                        }
                        try {
                            if (goodsDetail.getData().isMoreSpec != 1) {
                                initDatas();
                            }
                        } catch (Exception e) {
                            DebugUtils.printLogD("数据异常");
                        }

                    }


            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Failure and finish both dismiss the loading dialog.
            ToastUtil.dissMissDialog();
        }

        @Override
        public void onFinish(int what) {
            ToastUtil.dissMissDialog();
        }
    }

    private void initOnclick() {
        gl = findViewById(R.id.guigel);
        miaoshulayo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntent(GoodsWebViewActivity.class);
            }
        });

        gl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent s = new Intent(getActivity(), GuigeSeletcActivity.class);
                // The spec screen gets the first row's sp_id, which getMapss has set to spid, or 0
                // when there are no rows.
                s.putExtra("spid", guigelist.size() == 0 ? 0 : guigelist.get(0).getSp_id());
                startActivity(s);
            }
        });
        // Switching mode goes through changeImage, which empties imgList, so pictures or the cover
        // chosen in the other mode leave the grid.
        videoorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageFlag == 0) {
                    imageFlag = 1;
                    changeImage(imageFlag);

                } else {
                    imageFlag = 0;
                    changeImage(imageFlag);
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

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level 2 needs level 1 text and level 3 needs level 2 text; these checks read the
                // labels, while publishGoods checks the ids.
                if (TextUtils.isEmpty(one.getText().toString())) {
                    ShowToast("请先选择一级分类");
                } else {
                    selectFlag = 2;
                    initFenleiData(firstid, selectFlag);
                }
            }
        });
        // A new PopupWindowHelper is made for every open while the tag request runs; the select
        // listener dismisses whichever is current.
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

        // Publish sends goods_state 2 and save sends 0; both show the same confirm dialog, and
        // only its first button goes on. isFastDoubleClick drops a quick repeated tap.
        publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    AlertView alert = new AlertView("确定发布", "商品发布后需经过后台审核,待审核成功后,将自动发布商品.请先确认商品信息无误.", "返回编辑", new String[]{"确定发布"},
                            null, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int positio) {
                            if (positio == 0) {
                                isDataEmpty("2");
                            }
                        }
                    });
                    alert.show();
                }

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    AlertView alert = new AlertView("确定发布", "商品发布后需经过后台审核,待审核成功后,将自动发布商品.请先确认商品信息无误.", "返回编辑", new String[]{"确定发布"},
                            null, getActivity(), AlertView.Style.Alert, new com.bigkoo.alertview.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int positio) {
                            if (positio == 0) {
                                isDataEmpty("0");
                            }
                        }
                    });
                    alert.show();
                }
            }
        });
    }

    /**
     * Checks in order and stops at the first problem with a toast: spec rows, network, sale price,
     * name, level 3 category, then media. A stored video path decides the media step whatever
     * imageFlag is: a remote one publishes at once, a local one is uploaded first. Without a
     * video, the pictures go through AsynUpload, which carries status on to publishGoods.
     */
    private void isDataEmpty(String status) {
        guigeflag = 0;
        if (guigelist.size() != 0) {
            for (int i = 0; i < guigelist.size(); i++) {
                if (TextUtils.isEmpty(guigelist.get(i).getGuige_price() + "") || TextUtils.isEmpty(guigelist.get(i).getGuige_kucun() + "")) {
                    guigeflag++;
                } else {
                    // Stock of 0 or below, or a price of exactly 0, counts as a bad row; for
                    // example rows priced 12.5 with stock 0 and 8 with stock 3 give guigeflag 1,
                    // and nothing is sent.
                    if (guigelist.get(i).getGuige_kucun() <= 0 || guigelist.get(i).getGuige_price() == 0.00) {
                        guigeflag++;
                    }
                }
            }
        }
        if (guigeflag > 0) {
            ShowToast("规格里面价格或者库存不能为0!");
        } else {
            if (NetworkUtils.isConnected(getActivity())) {
                if (TextUtils.isEmpty(shoujia.getText().toString())) {
                    ShowToast("售价不能为空");
                } else if (TextUtils.isEmpty(goodsname.getText().toString())) {
                    ShowToast("商品名称不能为空!");
                } else if (TextUtils.isEmpty(three.getText().toString())) {
                    ShowToast("商品分类未选择");
                } else if (imgList.size() > 0) {
                    if (!TextUtils.isEmpty(SpUtils.getSpString(getActivity(), "videopath"))) {

                        if (getSp("videopath").contains("http")) {
                            publishGoods(status, "video");
                        } else {
                            AsynUploadVideo uploader = new AsynUploadVideo();
                            uploader.execute(status);
                        }
                    } else {
                        // The add slot counts as one entry, so a size above one means at least one
                        // picture is present.
                        if (imgList.size() > 1) {
                            AsynUpload uploader = new AsynUpload();
                            uploader.execute(status);
                        } else {
                            ShowToast("请选择图片");
                        }
                    }


                } else {
                    ShowToast("请填写必要数据！");
                }
            } else {
                ShowToast("网络故障");
            }
        }
    }


    /**
     * adapter and guigeAdapter are created before changeImage runs, because changeImage notifies
     * adapter; the popups are built here too, so the click handlers find them.
     */
    private void initViews() {
        goodsImage.setText(Html.fromHtml(getString(R.string.goods_img)));
        goodsClass.setText(Html.fromHtml(getString(R.string.goods_class)));
        goodsName.setText(Html.fromHtml(getString(R.string.goods_name)));
        goodsPrice.setText(Html.fromHtml(getString(R.string.goods_price)));
        classInStore.setText(Html.fromHtml(getString(R.string.class_instore)));
        titleGoodsCount.setText(Html.fromHtml(getString(R.string.goods_count)));
        // A maximum of 100 matches the percentage onEventMainThread computes.
        uploadProgress.setMax(100);

        popaddfenlei = new Mydialog(getActivity(), 1);
        popaddfenlei.setContentView(R.layout.add_fenlei);

        back = findViewById(R.id.back);
        bianji = findViewById(R.id.mRightEdit);
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(com.xgkp.android.R.id.title);
        title.setText("编辑商品");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new MyGridViewAdapter();
        guigeAdapter = new GuigeAdapter();
        guigeList.setAdapter(guigeAdapter);
        setListViewHeight(guigeList, 0);
        goodsimageGrid.setAdapter(adapter);
        goodsimageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In picture mode the add slot opens the picker unless the list is full: five
                // pictures plus the slot make six entries, above five, so a toast is shown
                // instead. In video mode the slot opens the recorder. Tapping any other entry
                // plays the video only when a video path is set.
                if (imgList.get(position).equals("0")) {
                    if (imageFlag == 0) {
                        if (imgList.size() > 5) {
                            ToastUtil.showSystemToast(getActivity(), "最多可上传5张商品图片");
                        } else {
                            MediaPickerActivity.open(EditGoodsActivity.this, REQUEST_MEDIA, options);
                        }
                    } else {
                        setIntent(WXRecordActivity.class);
                    }
                } else {
                    if (!TextUtils.isEmpty(SpUtils.getSpString(getActivity(), "videopath"))) {
                        Intent intent = new Intent(getActivity(), VideoPrevireActivity.class);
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
        // Until the detail arrives firstid holds the store's category id from storestcid;
        // initDatas later replaces it with gc_id_1. storestcid must parse as an integer.
        firstid = Integer.parseInt(getSp("storestcid"));


        imageFlag = 0;
        changeImage(imageFlag);
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background hides the soft keyboard.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(views.getWindowToken(), 0);

            }
        });


    }

    /**
     * Runs on return from the recorder or the preview as well as after onCreate, when the path has
     * just been cleared. A set video path switches to video mode; for a local file a frame is
     * saved through saveBitmap to a new randomly named file, deleting the one from the previous
     * pass. The grid height is recomputed either way.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            if (!TextUtils.isEmpty(SpUtils.getSpString(getActivity(), "videopath"))) {
                imageFlag = 1;

                if (!SpUtils.getSpString(getActivity(), "videopath").contains("http")) {
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    mmr.setDataSource(SpUtils.getSpString(getActivity(), "videopath"));
                    Bitmap bitmap = mmr.getFrameAtTime();
                    if (f != null && f.exists()) {
                        f.delete();
                    }
                    f = new File(Environment.getExternalStorageDirectory() + "/" +
                            new Random().nextLong() + "xiaoguiVideo.jpg");
                    saveBitmap(bitmap, f);
                    mmr.release();
                }
                changeImage(imageFlag);
            }
            setViewHeight();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mode 0 leaves only the add slot and clears the video path. Mode 1 shows the cover from
     * videoImgPath at index 0 with no add slot when a video path is set, so tapping it previews
     * the video, and otherwise only the add slot, which opens the recorder. Either way the grid is
     * refreshed and resized.
     */
    private void changeImage(int imageFlag) {
        if (imageFlag == 0) {
            imgList.clear();
            imgList.add("0");
            Glide.with(getActivity()).load(R.mipmap.img_green).into(videoorImage);
            SpUtils.writeSp(getActivity(), "videopath", "");
        } else {
            imgList.clear();

            adapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(SpUtils.getSpString(getActivity(), "videopath"))) {

                videoImg = getSp("videoImgPath");

                imgList.add(0, videoImg);

            } else {
                imgList.add("0");
            }
            Glide.with(getActivity()).load(R.mipmap.video_green).into(videoorImage);
        }

        adapter.notifyDataSetChanged();
        setViewHeight();
    }

    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_MEDIA is handled. In picture mode a cancel leaves the list as it was;
        // otherwise the picked paths go to photos, the add slot is removed from both ends, and
        // compressWithLs appends the compressed files and restores the slot.
        if (requestCode == REQUEST_MEDIA) {
            if (imageFlag == 0) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                List<MediaItem> mediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                photos.clear();

                // The loading dialog stays up until compressWithLs sees the last file arrive.
                ToastUtil.showLodingDialog(getActivity(), "压缩图片...");
                if (mediaSelectedList != null) {
                    try {
                        for (int i = 0; i < mediaSelectedList.size(); i++) {
                            // A NullPointerException here ends the loop, keeping the paths
                            // gathered before it.
                            photos.add(mediaSelectedList.get(i).getPathOrigin(this));
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }


                if (imgList.size() > 0) {
                    if (imgList.get(imgList.size() - 1).equals("0")) {
                        imgList.remove(imgList.size() - 1);
                    }
                    if (imgList.size() > 0) {
                        if (imgList.get(0).equals("0")) {
                            imgList.remove(0);
                        }

                    }
                }
                compressWithLs(photos);

            } else {
                // This branch caps the list at five paths plus the add slot.
                if (imageFlag == 1 && resultCode == RESULT_OK && imgList.size() < 6) {
                    imgList.remove(imgList.size() - 1);
                    List<MediaItem> mediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
                    // For example, starting from only the add slot with seven items picked, the
                    // slot is removed, the first five paths are added and the slot is put back,
                    // giving six entries.
                    if (mediaSelectedList != null && mediaSelectedList.size() > 5) {
                        for (int i = 0; i < 5; i++) {
                            if (imgList.size() < 5) {
                                imgList.add(mediaSelectedList.get(i).getPathOrigin(this));
                            }
                        }
                    } else if (mediaSelectedList != null && mediaSelectedList.size() <= 5) {
                        for (int i = 0; i < mediaSelectedList.size(); i++) {
                            if (imgList.size() < 5) {
                                imgList.add(mediaSelectedList.get(i).getPathOrigin(this));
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

    /**
     * Totals are fixed before launch because the callbacks arrive one file at a time and need to
     * know when the last has come.
     */
    private void compressWithLs(List<String> photos) {
        nornalsize = imgList.size();
        totalsize = nornalsize + photos.size();
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {


                        imgList.add(file.getAbsolutePath());
                        // Only the callback that brings the list to totalsize finishes it. For
                        // example, 2 kept pictures and 4 picked make totalsize 6; after the fourth
                        // file the sixth picture is cut and the slot added, leaving 5 pictures and
                        // the slot. With 1 kept and 2 picked, totalsize is 3 and the slot is
                        // simply appended.
                        if (imgList.size() == totalsize) {
                            if (totalsize < 5) {
                                imgList.add("0");
                            } else if (totalsize >= 5) {
                                // keep at most five pictures followed by the add slot
                                imgList.subList(5, imgList.size()).clear();
                                imgList.add("0");
                            }
                            adapter.notifyDataSetChanged();
                            setViewHeight();
                            ToastUtil.dissMissDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Each call makes a new randomly named directory under external storage as the target for
     * compressed pictures.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/XGKP/image/" + new Random().nextLong();
        File file = new File(path);
        if (file.mkdirs()) {

        }
        return path;
    }

    /**
     * The grid has three columns of square cells as wide as a third of the screen. For example, 4
     * entries need ceil(4/3) = 2 rows, so on a 1080-pixel-wide screen the grid gets 1080 * 2 / 3 =
     * 720 pixels and its layout 720 pixels plus 40 dp.
     */
    private void setViewHeight() {

        int row = (int) Math.ceil(imgList.size() * 1.0d / 3);
        int viewHeight = DisplayUtil.getWindowWidth(EditGoodsActivity.this) * row / 3;
        goodsorvideoLayout.getLayoutParams().height = cn.evberen.android.util.DisplayUtil.dipToPix(this, 40) + viewHeight;
        goodsimageGrid.getLayoutParams().height = viewHeight;

    }

    /**
     * Unregisters from EventBus so no events reach the finished activity, and clears the stored
     * description so the next edit starts without it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SpSave("html", "");
    }

    /**
     * Builds the spec strings and the edit request, then sends it only if every spec row has a
     * nonzero price and positive stock and all three category levels are chosen. The goods_state
     * argument is sent as the body's goods_state.
     */
    private void publishGoods(final String goods_state, final String goodsTag) {
        // The spec strings and guigeflag are rebuilt from scratch on every call, so rows edited
        // since an earlier attempt are picked up.
        specValue = "";
        spec = "";
        guigeflag = 0;
        if (guigelist.size() != 0) {
            for (int i = 0; i < guigelist.size(); i++) {
                if (TextUtils.isEmpty(guigelist.get(i).getGuige_price() + "") || TextUtils.isEmpty(guigelist.get(i).getGuige_kucun() + "")) {
                    guigeflag++;
                } else {
                    if (guigelist.get(i).getGuige_kucun() <= 0 || guigelist.get(i).getGuige_price() == 0.00) {
                        guigeflag++;
                    } else {
                        if (i == 0) {
                            spec = spec + "{\"" + i + "\":\"" + guigelist.get(i).getSp_value_name() + "\"";
                            specValue = specValue + "{\"" + i + "\":{" + "\"price\":" + guigelist.get(i).getGuige_price() + ",\"stock\":" + guigelist.get(i).getGuige_kucun() + "}";
                        } else {
                            spec = spec + ",\"" + i + "\":\"" + guigelist.get(i).getSp_value_name() + "\"";
                            specValue = specValue + ",\"" + i + "\":{" + "\"price\":" + guigelist.get(i).getGuige_price() + ",\"stock\":" + guigelist.get(i).getGuige_kucun() + "}";

                        }
                    }

                }
            }

        }

        // Keys are row indices. For rows Red (12.5, stock 3) and Blue (8.0, stock 5), spec becomes
        // [{"L":{"0":"Red","1":"Blue"}}] with L the label written by the code, and specValue
        // {"0":{"price":12.5,"stock":3},"1":{"price":8.0,"stock":5}}, the same shapes initDatas
        // reads back.
        if (!TextUtils.isEmpty(spec)) {
            specValue = specValue + "}";
            spec = "[{\"规格\":" + spec + "}}]";
        }

        String goodsName = goodsname.getText().toString().trim();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goods_id", goodsDetail.getData().getGoods_id());
        jsonObject.addProperty("goodsName", goodsName);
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
        // Empty stock is sent as 0; otherwise the text must be an integer or Integer.parseInt
        // throws. An empty packaging fee is likewise sent as 0.
        if (TextUtils.isEmpty(kucunnums.getText().toString())) {
            jsonObject.addProperty("goods_storage", 0);
        } else {
            jsonObject.addProperty("goods_storage", Integer.parseInt(kucunnums.getText().toString()));
        }
        jsonObject.addProperty("packagingFee", Float.parseFloat(TextUtils.isEmpty(dabaoprice.getText().toString()) ? "0" : dabaoprice.getText().toString()));
        jsonObject.addProperty("goods_spec", spec);
        jsonObject.addProperty("goods_specValue", specValue);
        // While qnVedioPath is empty, for example when a remote video is published without an
        // upload, imgVideo falls back to the item's stored goods_image. storeId below must parse
        // as an integer.
        jsonObject.addProperty("imgVideo", TextUtils.isEmpty(qnVedioPath) ? goodsDetail.getData().getGoods_image() : qnVedioPath.toString());
        jsonObject.addProperty("storeId", Integer.parseInt(AppConfig.getStoreId()));
        jsonObject.addProperty("store_name", AppConfig.getStoreName());
        jsonObject.addProperty("mobile_body", getSp("html"));
        // The first row's sp_id is sent as the parent spec id, or 0 when there are no rows.
        if (guigelist.size() > 0) {
            jsonObject.addProperty("goods_spec_parentId", guigelist.get(0).getSp_id());
        } else {
            jsonObject.addProperty("goods_spec_parentId", 0);
        }

        // The request is built before the checks but runs only if they pass; the loading dialog
        // closes and showDialog appears only when the reply data is success.
        mRequestCartClears = new RequestTask<String>(getActivity()) {

            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (po.getData().equals("success")) {
                    ToastUtil.dissMissDialog();
                    showDialog();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().editGoods(createRequestBuilder(), jsonObject);
            }

        };
        mRequestCartClears.setShowErrorDialog(true);

        if (guigeflag > 0) {
            ShowToast("规格里面价格或者库存不能为空或者为0!");
        } else {
            if (firstid != -1 && secondId != -1 && thirdid != -1) {
                mRequestCartClears.execute();
            } else {
                ShowToast("商品分类未选择");
            }

        }


    }

    /**
     * Skips remote entries and the add slot, and compresses each local file to a new file bounded
     * by 720x1280.
     * allFileLength is reset and summed here so the upload progress events have a total to divide
     * by.
     */
    private List<Uri> compressImages(List<String> list) {
        List<Uri> uris = new ArrayList<Uri>();
        allFileLength = 0;
        for (String file : list) {
            if (file.contains("http") || file.equals("0")) {
                continue;
            }
            file = file.replace("file://", "");
            File newFile = AppUtil.getCreateCompressImageFile(1);
            CLImageUtil.compressImageFromFile(file, newFile.toString(), 720, 1280);
            uris.add(Uri.fromFile(newFile));
            allFileLength += newFile.length();
        }
        return uris;
    }


    /**
     * Runs on AsynUpload's background thread. Remote entries are added to qnVedioPath first, in
     * list order, then each local file is compressed, uploaded and appended as the media base
     * address plus the returned key; qnImgPath is the first address added. For one remote entry R,
     * one local picture and the add slot, the result is R, a comma and the new address, with
     * qnImgPath R. Only IOException and JSONException are caught, setting uploadFailed.
     */
    public void UploadImageQN() {
        String resultKey;

        try {
            uploadFailed = false;
            qnImgPath = "";
            qnVedioPath = new StringBuffer();
            for (String s : imgList) {
                if (s.contains("http")) {
                    qnVedioPath.append(s).append(",");
                    if (TextUtils.isEmpty(qnImgPath)) {
                        qnImgPath = s;
                    }
                }
            }
            // compressImages skips the add-slot entry "0" as well as the "http" entries.
            List<Uri> uris = compressImages(imgList);
            for (Uri mUri : uris) {
                resultKey = ApiManager.getInstance().uploadImageQN(builder, mUri.getPath());
                qnVedioPath.append("http://media.example/" + resultKey).append(",");
                if (TextUtils.isEmpty(qnImgPath)) {
                    qnImgPath = "http://media.example/" + resultKey;
                }

            }
            // Drops the trailing comma left by the last append.
            if (qnVedioPath.length() > 0) {
                qnVedioPath.deleteCharAt(qnVedioPath.length() - 1);
            }
        } catch (IOException e) {
            uploadFailed = true;
            e.printStackTrace();
        } catch (JSONException e) {
            uploadFailed = true;
            e.printStackTrace();
        }

    }

    /**
     * Uploads the cover frame and then the video. Sizes are summed first so the progress ratio
     * covers both files. Failures are printed and mark the upload as failed, so publishing is
     * skipped.
     */
    public void UploadVideoQN() {
        try {
            uploadFailed = false;
            qnVedioPath = new StringBuffer();

            allFileLength = 0;
            String videoImgPath = getSp("videoImgPath");
            String videoPath = getSp("videopath");
            // File.length gives 0 for a missing file, so such a file adds nothing to the progress
            // total.
            allFileLength += new File(videoImgPath).length();
            allFileLength += new File(videoPath).length();
            qnImgPath = ("http://media.example/" + ApiManager.getInstance().uploadImageQN(builder, getSp("videoImgPath")));
            qnVedioPath.append("http://media.example/" + ApiManager.getInstance().uploadImageQN(builder, getSp("videopath")));
            DebugUtils.printLogD("上传完毕");
        } catch (IOException e) {
            uploadFailed = true;
            e.printStackTrace();
        } catch (JSONException e) {
            uploadFailed = true;
            e.printStackTrace();
        }

    }


    /**
     * Uploads the video off the main thread, then publishes on the main thread unless the upload
     * failed. The status string
     * passed to execute comes back in onPostExecute.
     */
    class AsynUploadVideo extends AsyncTask<String, Integer, String> {
        /**
         * execute must be given the status as its first argument; it is returned unchanged so
         * onPostExecute can pass it to publishGoods.
         */
        @Override
        protected String doInBackground(String... strings) {
            int i = 0;
            UploadVideoQN();
            return strings[i];
        }

        @Override
        protected void onPostExecute(String s) {
            if (uploadFailed) {
                ToastUtil.dissMissDialog();
                ShowToast("上传失败");
            } else {
                publishGoods(s, "video");
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Uploads the pictures off the main thread, then, unless the upload failed, publishes them as
     * an image item with the given status.
     */
    class AsynUpload extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... strings) {
            int i = 0;
            UploadImageQN();
            return strings[i];
        }

        @Override
        protected void onPostExecute(String s) {
            if (uploadFailed) {
                ToastUtil.dissMissDialog();
                ShowToast("上传失败");
            } else {
                publishGoods(s, "img");
            }
            super.onPostExecute(s);
        }
    }


    /**
     * The continue button only closes the dialog; the list button posts StoreBean(2) on EventBus
     * and then finishes the activity.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("商品修改成功！");
        builder.setNegativeButton("继续修改", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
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
     * Loads the level 2 categories under gcId, then fills the shared popup's names and fenlei2Bean
     * and shows the popup titled as level 2; an empty reply hides the tag area.
     */
    private void getsFenlei2(int scId, int gcId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scId", scId);
        jsonObject.addProperty("gcId", gcId);
        mRequestCartClear = new RequestTask<List<FenleiBeans>>(getActivity()) {

            @Override
            public void onRequestEnd(AppPO<List<FenleiBeans>> po) {
                fenlei2Bean.clear();
                fenleiFirst.clear();
                // The bean list's first entries follow the response order, the same as the names,
                // so the tag position the listener gets picks the matching gc_id.
                for (int i = 0; i < po.getData().size(); i++) {
                    fenleiFirst.add(po.getData().get(i).getGc_name());
                    fenlei2Bean.addAll(po.getData());
                }
                popHelpFenlei.showFromBottom(views);
                fenleinames.setText("二级分类");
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
                return ApiManager.getInstance().getfenleitwo(createRequestBuilder(), jsonObject);
            }

        };
        mRequestCartClear.execute();
    }

    /**
     * Same flow as getsFenlei2 for level 3, filling fenlei3Bean and showing the popup with the
     * level 3 title.
     */
    private void getsFenlei3(int scId, int gcId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scId", scId);
        jsonObject.addProperty("gcId", gcId);
        mRequestCartClear = new RequestTask<List<FenleiBeans>>(getActivity()) {

            @Override
            public void onRequestEnd(AppPO<List<FenleiBeans>> po) {
                fenleiFirst.clear();
                fenlei3Bean.clear();
                fenleiFirst.clear();
                for (int i = 0; i < po.getData().size(); i++) {
                    fenleiFirst.add(po.getData().get(i).getGc_name());
                    fenlei3Bean.addAll(po.getData());
                }
                popHelpFenlei.showFromBottom(views);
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

        };
        mRequestCartClear.setShowErrorDialog(true);
        mRequestCartClear.execute();
    }

    /**
     * Level 1 needs no parent id; the store's category id from storestcid alone selects the list.
     */
    private void getsFenlei1() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("scId", Integer.parseInt(getSp("storestcid")));
        mRequestCartClear = new RequestTask<List<FenleiBeans>>(getActivity()) {

            @Override
            public void onRequestEnd(AppPO<List<FenleiBeans>> po) {
                fenleiFirst.clear();
                fenleiFirstBean.clear();
                for (int i = 0; i < po.getData().size(); i++) {
                    fenleiFirst.add(po.getData().get(i).getGc_name());
                    fenleiFirstBean.addAll(po.getData());
                }
                popHelpFenlei.showFromBottom(views);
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

        };
        mRequestCartClear.setShowErrorDialog(true);
        mRequestCartClear.execute();
    }

    private MediaOptions.Builder builders;
    private MediaOptions options;


    /**
     * Watcher bound to a holder: i of 0 writes the price, and any other value the stock, of the
     * row tagged on that field. Empty text stores 0 and shows a toast; other text must parse as a
     * number.
     */
    class MyTextWatcher implements TextWatcher {
        private int i = 0;
        private ViewHolder mHolder;

        public MyTextWatcher(ViewHolder holder, int is) {
            Log.i("0302", "构造函数TextWatcher");
            mHolder = holder;
            this.i = is;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (i == 0) {
                int position = (Integer) mHolder.guige_price_item.getTag();
                if (s.length() == 0) {
                    guigelist.get(position).setGuige_price(0);
                    ShowToast("请设定规格价格!");
                } else {
                    guigelist.get(position).setGuige_price(Double.parseDouble(s.toString()));
                }
            } else {
                int position = (Integer) mHolder.guige_kuncun_item.getTag();
                if (s.length() == 0) {
                    guigelist.get(position).setGuige_kucun(0);
                    ShowToast("请设定规格价格!");
                } else {
                    guigelist.get(position).setGuige_kucun(Integer.parseInt(s.toString()));
                }
            }
        }
    }


    /**
     * Shared by both adapters: the grid uses the three image views and the spec list the rest. The
     * watcher fields keep the listener last attached so it can be removed before a new one is
     * added on rebind.
     */
    class ViewHolder {
        ImageView imageView;
        ImageView deleteimg;
        ImageView videoFlag;

        CheckBox check_white;
        TextView guigeitem;
        EditText guige_kuncun_item;
        EditText guige_price_item;
        View deleteguige;
        TextWatcher priceWatcher;
        TextWatcher kucunWatcher;
    }


    /**
     * Rows are read straight from guigelist; getItem returns null, so callers work by position.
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

        /**
         * The position is tagged only when a row view is first inflated, so a reused view keeps
         * its old tag. The price text watcher is replaced on every bind, and writes to the
         * position captured here.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder vh;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.guigegriditem, null);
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

            // Stored values are shown as hints, not text, so an untouched field stays empty while
            // its hint shows, for example, 999 for a row just added by a GuigeBusEven.
            if (TextUtils.isEmpty(guigelist.get(position).getGuige_kucun() + "")) {

                vh.guige_kuncun_item.setHint("0");
            } else {

                vh.guige_kuncun_item.setHint(guigelist.get(position).getGuige_kucun() + "");
            }
            if (TextUtils.isEmpty(guigelist.get(position).getGuige_price() + "")) {

                vh.guige_price_item.setHint("0");
            } else {

                vh.guige_price_item.setHint(guigelist.get(position).getGuige_price() + "");


            }


            // Delete removes the row at this bind's position and shows the single stock field
            // again once the list is empty.
            vh.deleteguige.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    guigelist.remove(position);
                    notifyDataSetChanged();
                    if (guigelist.size() > 0) {
                        kucunlayout.setVisibility(View.GONE);
                    } else {
                        kucunlayout.setVisibility(View.VISIBLE);
                    }
                }
            });


            vh.guigeitem.setText(guigelist.get(position).getSp_value_name());
            // Removing the previous watcher first keeps one price watcher per field, so typing in
            // a reused view updates only the row it now shows.
            if (vh.priceWatcher != null) {
                vh.guige_price_item.removeTextChangedListener(vh.priceWatcher);
            }
            vh.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // For example, typing 12.5 stores 12.5; a lone dot fails to parse and stores
                    // 0, and clearing the field stores 0 with a toast. Setting priceitem makes the
                    // next rebind give focus back to this row.
                    if (s.length() == 0) {
                        guigelist.get(position).setGuige_price(0);
                        ShowToast("请设定规格价格!");
                    } else {
                        try {
                            guigelist.get(position).setGuige_price(Double.parseDouble(s.toString()));
                        } catch (NumberFormatException e) {
                            guigelist.get(position).setGuige_price(0);
                        }
                    }
                    priceitem = position;
                }
            };
            vh.guige_price_item.addTextChangedListener(vh.priceWatcher);

            // Each time the field gains focus it replaces the stock watcher with one for this
            // position.
            vh.guige_kuncun_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (vh.kucunWatcher != null) {
                            vh.guige_kuncun_item.removeTextChangedListener(vh.kucunWatcher);
                        }
                        vh.kucunWatcher = new TextWatcher() {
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
                                    guigelist.get(position).setGuige_kucun(Integer.parseInt(s.toString()));
                                }
                                index = position;
                            }
                        };
                        vh.guige_kuncun_item.addTextChangedListener(vh.kucunWatcher);
                    }
                }
            });

            // Touching stock marks this row in index and clears priceitem, and the price touch
            // below does the reverse, so at most one field is marked for refocus.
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
            // Focus is cleared first and then given back only to the marked field of the marked
            // row; the cursor then goes to the end of each field's text.
            vh.guige_price_item.clearFocus();
            vh.guige_kuncun_item.clearFocus();

            if (priceitem != -1) {
                if (priceitem == position) {
                    vh.guige_price_item.requestFocus();
                }
            }
            if (index != -1) {
                if (index == position) {
                    vh.guige_kuncun_item.requestFocus();
                }
            }
            vh.guige_kuncun_item.setSelection(vh.guige_kuncun_item.getText().length());
            vh.guige_price_item.setSelection(vh.guige_price_item.getText().length());
            return convertView;
        }
    }


    /**
     * Draws imgList: a remote entry, one containing http, loads as a URL, any other non-slot entry
     * as a local file, and the add slot as the add icon with no delete button or video badge.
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
                convertView = View.inflate(getActivity(), R.layout.gridview_item, null);
                vh = new ViewHolder();
                vh.imageView = (ImageView) convertView.findViewById(R.id.photo);
                vh.deleteimg = (ImageView) convertView.findViewById(R.id.deleteimg);
                vh.videoFlag = (ImageView) convertView.findViewById(R.id.videoFlag);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            if (!imgList.get(position).equals("0")) {
                DebugUtils.printLogD("非0的时候" + imgList.get(position) + "位置" + position);
                if (imgList.get(position).contains("http")) {
                    Glide.with(getActivity()).load(imgList.get(position)).dontAnimate().centerCrop().into(vh.imageView);
                } else {
                    Glide.with(getActivity()).load(new File(imgList.get(position))).dontAnimate().centerCrop().into(vh.imageView);
                }
                vh.deleteimg.setVisibility(View.VISIBLE);
                // The video badge is shown only in video mode.
                if (imageFlag == 1) {
                    vh.videoFlag.setVisibility(View.VISIBLE);
                }
            }
            if (imgList.get(position).equals("0")) {
                DebugUtils.printLogD("是0的时候" + imgList.get(position) + "位置" + position);
                Glide.with(getActivity()).load(R.mipmap.add_img).into(vh.imageView);
                vh.deleteimg.setVisibility(View.GONE);
                vh.videoFlag.setVisibility(View.GONE);
            }

            vh.deleteimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing in video mode also clears the video path, so isDataEmpty takes the
                    // picture route next. An empty list gets the add slot back, and message 3
                    // resizes the grid.
                    imgList.remove(position);
                    if (imageFlag == 1) {
                        SpUtils.writeSp(getActivity(), "videopath", "");
                    }
                    if (imgList.size() == 0) {
                        imgList.add("0");
                    }
                    adapter.notifyDataSetChanged();
                    Message s = new Message();
                    s.what = 3;
                    myhandler.sendMessage(s);
                }
            });
            return convertView;
        }
    }


    private File f1;

    /**
     * Runs on the main thread. Each event adds its bytes; for example, 250000 written of 1000000
     * gives 0.25 and a bar at 25. The bar view appears while progress is 0 and is hidden at 100,
     * when both counters reset and a loading dialog covers the publish step.
     */
    public void onEventMainThread(ProgressEvent event) {
        writedDatas += event.getWritedDatas();
        double progress = 1f * writedDatas / allFileLength;
        if (uploadProgress.getProgress() == 0 && uploadView.getVisibility() == View.GONE) {
            uploadView.setVisibility(View.VISIBLE);
        }
        uploadProgress.setProgress((int) (progress * 100));
        if (uploadProgress.getProgress() >= 100 && uploadView.getVisibility() == View.VISIBLE) {
            uploadView.setVisibility(View.GONE);
            writedDatas = 0;
            allFileLength = 0;
            ToastUtil.showLodingDialog(this, "发布中");

        }
        DebugUtils.d("process", "allFileLength= " + allFileLength + "       writedDatas=" + writedDatas + "    progress=" + progress);
    }
}
