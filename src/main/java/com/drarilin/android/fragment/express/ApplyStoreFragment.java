/*
 * Collects a store application form, checks it field by field and posts it to the server. initView
 * builds the opening and closing time pickers and starts the requests for store kinds and business
 * categories. Each request creates a fresh list plus an options picker over it. setListeners then
 * hands this fragment to listener classes for the fields, pickers and kindness list. Deeper
 * category levels load on demand through loadThirdCategories and loadFourthCategories, which read
 * the chosen names from shared fields. validateInput gates fillStoreInfo, which builds a StorePO,
 * and submitStore, which turns that StorePO into POST parameters.
 */
package com.drarilin.android.fragment.express;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.drarilin.android.R;
import com.drarilin.android.adapter.KindnessListAdapter;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.LocationPO;
import com.drarilin.android.pojo.StorePO;
import com.drarilin.android.util.ValidateUtils;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class ApplyStoreFragment extends BaseContentFragment {
    public static final String TAG = "ApplyStoreFragment";
    @BindView(R.id.mStoreUsername)
    EditText mStoreUsername;
    @BindView(R.id.mStoreName)
    EditText mStoreName;
    @BindView(R.id.mStoreKind)
    TextView mStoreKind;
    @BindView(R.id.mStoreWay)
    RadioGroup mStoreWay;
    @BindView(R.id.mStoreContact)
    EditText mStoreContact;
    @BindView(R.id.mStoreContactPhone)
    EditText mStoreContactPhone;
    @BindView(R.id.mStorePlace)
    TextView mStorePlace;
    @BindView(R.id.mStoreAddressDetail)
    EditText mStoreAddressDetail;
    @BindView(R.id.mStoreTimeStart)
    TextView mStoreTimeStart;
    @BindView(R.id.mStoreTimeEnd)
    TextView mStoreTimeEnd;
    @BindView(R.id.mStoreWx)
    EditText mStoreWx;
    @BindView(R.id.mLayerCreate)
    TextView mLayerCreate;
    @BindView(R.id.mKindnessFirst)
    TextView mKindnessFirst;
    @BindView(R.id.mKindnessSecond)
    TextView mKindnessSecond;
    @BindView(R.id.mKindnessThird)
    TextView mKindnessThird;
    @BindView(R.id.mKindnessCommit)
    TextView mKindnessCommit;
    @BindView(R.id.mKindnessList)
    ListView mKindnessList;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;

    /**
     * Built anew by fillStoreInfo on each fully valid attempt and read by submitStore straight
     * after, so it is null until the first valid submit.
     */
    private StorePO store;
    com.bigkoo.pickerview.TimePickerView endTimePicker;
    com.bigkoo.pickerview.TimePickerView startTimePicker;
    LocationPO location;
    ArrayList<String> firstCategories;
    com.bigkoo.pickerview.OptionsPickerView firstCategoryPicker;
    /**
     * Maps each top-level category name to its numeric id; fillStoreInfo reads it with the store
     * kind text as the key.
     */
    HashMap<String, Integer> firstCategoryIds;
    ArrayList<String> secondCategories;
    com.bigkoo.pickerview.OptionsPickerView secondCategoryPicker;
    /**
     * loadThirdCategories looks up selectedFirstCategory here to get the gc_id for its request.
     */
    HashMap<String, Integer> secondCategoryIds;
    ArrayList<String> thirdCategories;
    com.bigkoo.pickerview.OptionsPickerView thirdCategoryPicker;
    /**
     * loadFourthCategories looks up selectedSecondCategory here to get the gc_id for its request.
     */
    HashMap<String, Integer> thirdCategoryIdMap;
    ArrayList<String> fourthCategories;
    com.bigkoo.pickerview.OptionsPickerView fourthCategoryPicker;
    /**
     * Recreated empty by loadFourthCategories on every call, alongside fourthCategories.
     */
    HashMap<String, Integer> thirdCategoryIds;

    /**
     * storeClasses and selectedClassIds are each joined with "-" in fillStoreInfo. validateInput
     * refuses to submit while storeClasses is empty.
     */
    List<String> storeClasses = new ArrayList<>();
    /**
     * Backs the adapter created in initKindnessList.
     */
    List<String> kindnessItems = new ArrayList<>();
    List<String> selectedClassIds = new ArrayList<>();
    private MyShopApplication app;
    private String selectedThirdId;
    private String selectedSecondId;
    String selectedFirstCategory;
    String selectedSecondCategory;
    String selectedThirdCategory;
    private String pendingText;
    KindnessListAdapter kindnessAdapter;
    /**
     * Both strings are reset to empty at the start of fillStoreInfo, so repeated submits don't
     * pile up earlier joins.
     */
    private String classNames = "";
    private String classIds = "";


    @Override
    public int getLayoutId() {
        // app is assigned here, so this must run before any load or submit method, since they all
        // send app.getLoginKey().
        app = (MyShopApplication) getActivity().getApplicationContext();
        return R.layout.fm_store;
    }

    @Override
    public void initView() {
        showBackBtn();
        setTitle(R.string.drawer_item_store);
        mScrollView.smoothScrollTo(0, 20);

        // setListeners attaches option listeners only to pickers that exist, so the pickers are
        // created here first.
        initTimePickers();
        // With no network, each load only shows a toast and leaves its picker null.
        loadFirstCategories();
        loadSecondCategories();
    }

    @Override
    public void setListeners() {
        mStorePlace.setOnClickListener(new PlacePickerClickListener(this));

        getCLBaseActivity().setActivityResultListener(new ActivityResultListener(this));

        mStoreTimeStart.setOnClickListener(new StartTimeClickListener(this));

        mStoreTimeEnd.setOnClickListener(new EndTimeClickListener(this));

        mStoreKind.setOnClickListener(new StoreKindClickListener(this));

        // Null when loadFirstCategories found no connection; then no selection listener is
        // attached and the picker is never used.
        if (firstCategoryPicker != null) {
            firstCategoryPicker.setOnoptionsSelectListener(new FirstCategorySelectListener(this));
        }

        mKindnessFirst.setOnClickListener(new FirstKindnessClickListener(this));

        if (secondCategoryPicker != null) {
            secondCategoryPicker.setOnoptionsSelectListener(new SecondCategorySelectListener(this));
        }

        mKindnessSecond.setOnClickListener(new SecondKindnessClickListener(this));
        mKindnessThird.setOnClickListener(new ThirdKindnessClickListener(this));

        mKindnessCommit.setOnClickListener(new CommitClickListener(this));

        mLayerCreate.setOnClickListener(new CreateLayerClickListener(this));

        mKindnessList.setOnItemClickListener(new KindnessItemClickListener(this));

    }

    /**
     * 校验输入内容
     */
    final void validateInput() {
        // Checks run in form order and stop at the first failure, so each attempt shows at most
        // one toast. Only a form that passes every check reaches fillStoreInfo and then
        // submitStore.
        if (TextUtils.isEmpty(mStoreName.getText().toString())) {
            Toast.makeText(getContext(), "店铺名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mStoreKind.getText().toString())) {
            Toast.makeText(getContext(), "店铺分类不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mStoreContact.getText().toString())) {
            Toast.makeText(getContext(), "店铺联系人不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mStoreContactPhone.getText().toString())) {
            Toast.makeText(getContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
        } else if (!ValidateUtils.isPhoneNumber(mStoreContactPhone.getText().toString())) {
            Toast.makeText(getContext(), R.string.tip_fill_correct_phone_num, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mStorePlace.getText().toString())) {
            Toast.makeText(getContext(), "营业地点不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mStoreAddressDetail.getText().toString())) {
            Toast.makeText(getContext(), "门牌号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mStoreTimeStart.getText().toString()) || TextUtils.isEmpty(mStoreTimeEnd.getText().toString())) {
            Toast.makeText(getContext(), "营业时间不能为空", Toast.LENGTH_SHORT).show();
        } else if (storeClasses.size() == 0) {
            Toast.makeText(getContext(), "请添加经营类目", Toast.LENGTH_SHORT).show();
        } else {
            fillStoreInfo();
            submitStore();
        }
    }

    private void fillStoreInfo() {
        store = new StorePO();
        store.setSellerName("");
        store.setStoreName(mStoreName.getText().toString());
        // The store kind's display text is the key that recovers the numeric id sent as sc_id.
        int id = firstCategoryIds.get(mStoreKind.getText().toString());
        store.setScId(id + "");
        Log.v(TAG, "id:" + id);
        // Delivery method is a fixed value; mStoreWay is not read here.
        store.setDeliveryMethod("飞鸟速递");
        store.setContactsName(mStoreContact.getText().toString());
        store.setContactsPhone(mStoreContactPhone.getText().toString());
        store.setCompanyAddress(mStorePlace.getText().toString());
        store.setMallAddresDetail(mStoreAddressDetail.getText().toString());
        // For example, a start of 09:00 and an end of 21:30 give the open time 09:00-21:30.
        store.setOpenTime(mStoreTimeStart.getText().toString() + "-" + mStoreTimeEnd.getText().toString());
        // store_class carries how many categories were chosen, not their ids.
        store.setStoreClass(storeClasses.size() + "");

        classIds = "";
        classNames = "";
        // Every id is followed by "-", so ids 12 and 7 build "12-7-". The substring below drops
        // the last dash to give "12-7". Names are joined the same way.
        for (int i = 0; i < selectedClassIds.size(); i++) {
            classIds = classIds + selectedClassIds.get(i) + "-";
        }
        for (int i = 0; i < storeClasses.size(); i++) {
            classNames = classNames + storeClasses.get(i) + "-";
        }

        store.setStoreClassIds(classIds.substring(0, classIds.length() - 1));
        store.setStoreClassName(classNames.substring(0, classNames.length() - 1));

        // WeChat is optional; when the field is blank the store keeps no value, and submitStore
        // then omits the parameter.
        if (!TextUtils.isEmpty(mStoreWx.getText().toString())) {
            store.setWechat(mStoreWx.getText().toString());
        }
    }

    /**
     * Both pickers choose hours and minutes only, start at the current time and scroll cyclically.
     * Their listeners receive this fragment.
     */
    private void initTimePickers() {
        // 开始时间选择器
        startTimePicker = new com.bigkoo.pickerview.TimePickerView(getContext(), com.bigkoo.pickerview.TimePickerView.Type.HOURS_MINS);
        startTimePicker.setTime(new Date());
        startTimePicker.setTitle("请选择开店时间");
        startTimePicker.setCyclic(true);

        startTimePicker.setOnTimeSelectListener(new StartTimePickerListener(this));

        // 结束时间选择器
        endTimePicker = new com.bigkoo.pickerview.TimePickerView(getContext(), com.bigkoo.pickerview.TimePickerView.Type.HOURS_MINS);
        endTimePicker.setTime(new Date());
        endTimePicker.setTitle("请选择关店时间");
        endTimePicker.setCyclic(true);
        endTimePicker.setOnTimeSelectListener(new EndTimePickerListener(this));
    }

    /**
     * Formats in 24-hour HH:mm, so 2:05 PM becomes 14:05. A new SimpleDateFormat is made per call
     * because instances of that class keep internal state and cannot be shared across threads.
     */
    public static String formatTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    private void loadFirstCategories() {
        // Each load method and submitStore checks for a connection first; when offline, nothing is
        // sent.
        if (NetworkUtils.isConnected(getActivity())) {
            // The list and id map are replaced before the request. The picker below is built over
            // this same list right away, without waiting for the response.
            firstCategories = new ArrayList<>();
            firstCategoryIds = new HashMap<>();

            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("key", app.getLoginKey());

            // The asynchronous post returns at once; FirstCategoryCallback receives this fragment
            // to handle the reply.
            RemoteDataHandler.asyncLoginPostDataString("http://wx.shopservice.example/mobile/index.php?act=member_index&op=mall_category", postParams, app, new FirstCategoryCallback(this));

            // 初始化选择器
            firstCategoryPicker = new com.bigkoo.pickerview.OptionsPickerView<>(getContext());
            firstCategoryPicker.setPicker(firstCategories);
            firstCategoryPicker.setCyclic(false);
            firstCategoryPicker.setTitle("店铺分类");
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.network_inavaible));
        }
    }

    /**
     * Same pattern as loadFirstCategories, but it asks the category endpoint with no gc_id, giving
     * the top of the business category tree.
     */
    private void loadSecondCategories() {
        if (NetworkUtils.isConnected(getActivity())) {
            secondCategories = new ArrayList<>();
            secondCategoryIds = new HashMap<>();

            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("key", app.getLoginKey());

            RemoteDataHandler.asyncLoginPostDataString("http://wx.shopservice.example/mobile/index.php?act=member_index&op=category", postParams, app, new SecondCategoryCallback(this));

            // 初始化选择器
            secondCategoryPicker = new com.bigkoo.pickerview.OptionsPickerView<>(getContext());
            secondCategoryPicker.setPicker(secondCategories);
            secondCategoryPicker.setCyclic(false);
            secondCategoryPicker.setTitle("请选择经营类目");
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.network_inavaible));
        }
    }

    final void loadThirdCategories() {
        if (NetworkUtils.isConnected(getActivity())) {
            // selectedFirstCategory must be set before this call. If it has no entry, the null id
            // becomes the string "null" through concatenation and is sent as gc_id.
            selectedSecondId = secondCategoryIds.get(selectedFirstCategory) + "";
            thirdCategories = new ArrayList<>();
            thirdCategoryIdMap = new HashMap<>();

            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("key", app.getLoginKey());

            // The chosen id is appended as gc_id, so this level lists the children of the selected
            // category.
            RemoteDataHandler.asyncLoginPostDataString("http://wx.shopservice.example/mobile/index.php?act=member_index&op=category&gc_id=" + selectedSecondId, postParams, app, new ThirdCategoryCallback(this));

            // 初始化选择器
            thirdCategoryPicker = new com.bigkoo.pickerview.OptionsPickerView<>(getContext());
            thirdCategoryPicker.setPicker(thirdCategories);
            thirdCategoryPicker.setCyclic(false);
            thirdCategoryPicker.setTitle("请选择经营类目");
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.network_inavaible));
        }
    }

    final void loadFourthCategories() {
        if (NetworkUtils.isConnected(getActivity())) {
            // selectedSecondCategory must be set first; its id in thirdCategoryIdMap becomes the
            // gc_id for this request.
            selectedThirdId = thirdCategoryIdMap.get(selectedSecondCategory) + "";
            fourthCategories = new ArrayList<>();
            // Fresh collections mean a reply for an earlier selection is not mixed into the
            // current picker's list.
            thirdCategoryIds = new HashMap<>();

            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("key", app.getLoginKey());

            RemoteDataHandler.asyncLoginPostDataString("http://wx.shopservice.example/mobile/index.php?act=member_index&op=category&gc_id=" + selectedThirdId, postParams, app, new FourthCategoryCallback(this));

            // 初始化选择器
            fourthCategoryPicker = new com.bigkoo.pickerview.OptionsPickerView<>(getContext());
            fourthCategoryPicker.setPicker(fourthCategories);
            fourthCategoryPicker.setCyclic(false);
            fourthCategoryPicker.setTitle("请选择经营类目");
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.network_inavaible));
        }
    }

    /**
     * Reads store, so fillStoreInfo must have run just before; validateInput keeps that order.
     */
    private void submitStore() {
        if (NetworkUtils.isConnected(getActivity())) {
            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("key", app.getLoginKey());
            // seller_name is always sent empty, matching fillStoreInfo.
            postParams.put("seller_name", "");
            postParams.put("store_name", store.getStoreName());
            postParams.put("sc_id", store.getScId());
            postParams.put("delivery_method", store.getDeliveryMethod());
            postParams.put("contacts_name", store.getContactsName());
            postParams.put("contacts_phone", store.getContactsPhone());
            postParams.put("mall_addres", store.getCompanyAddress());
            postParams.put("mall_addres_detail", store.getMallAddresDetail());
            postParams.put("open_time", store.getOpenTime());
            // The wechat parameter is sent only when the store has a non-empty value.
            if (!TextUtils.isEmpty(store.getWechat())) {
                postParams.put("wechat", store.getWechat());
            }

            postParams.put("store_class", store.getStoreClass());
            postParams.put("store_class_ids", store.getStoreClassIds());
            postParams.put("store_class_names", store.getStoreClassName());

            // StoreSubmitCallback gets this fragment to react to the server's answer.
            RemoteDataHandler.asyncLoginPostDataString("http://wx.shopservice.example/mobile/index.php?act=member_index&op=step4", postParams, app, new StoreSubmitCallback(this));
        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.network_inavaible));
        }
    }

    /**
     * Rebuilds the adapter over kindnessItems and then resizes the list so every row shows at full
     * height.
     */
    final void initKindnessList() {
        kindnessAdapter = new KindnessListAdapter(getContext(), kindnessItems);
        mKindnessList.setAdapter(kindnessAdapter);

        // The height fix must follow setAdapter, because setListViewHeight returns early when
        // there is no adapter.
        setListViewHeight(mKindnessList);
    }

    /**
     * 设置ListView的高度
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        if (listView == null) return;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as the recycled view makes the adapter inflate a new row just for
            // measuring.
            View listItem = listAdapter.getView(i, null, listView);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            listItem.measure(w, h);
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n - 1 dividers between them, hence the count minus one.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

}
