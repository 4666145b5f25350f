/*
 * A bottom-sheet dialog in which the user picks a goods spec combination and a quantity, then adds
 * it to the cart, buys it now or starts a group buy, depending on dialogType. The first show
 * inflates the layout and calls setUp and initByData. initByData fixes the discount and the button
 * label, then either builds tag sections from the goods_spec JSON or takes price, stock and
 * packaging fee straight from the goods. Each tag click stores the choice for its section, joins
 * the choices into a comma key and looks that key up in the group-buy or spec-value JSON to set
 * priceAndCount. The counter callbacks recompute moneyTotal and pageFee from priceAndCount. Submit
 * requires a resolved priceAndCount; adding to the cart sends a JSON request and posts a
 * CartAddDeleteEvent on EventBus.
 */
package cn.evberen.android.module.goodsDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.evberen.android.activity.OrderComfirmActivity;
import cn.evberen.android.bean.CartAddDeleteEvent;
import cn.evberen.android.bean.CartList;
import cn.evberen.android.bean.GoodsList;
import cn.evberen.android.bean.NewGoodsDetail;
import cn.evberen.android.util.GlideRoundTransforms;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.mcxtzhang.lib.AnimShopButton;
import com.mcxtzhang.lib.IOnAddDelListener;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class AddCartDialog extends Dialog implements OnTagClickListener, View.OnClickListener, IOnAddDelListener {
    private static int default_width = 160;
    private static int default_height = 120;
    private AnimShopButton btn_add_delect;

    private JsonObject jsonObject;
    private View container;
    private GoodsList goodsList;
    private NewGoodsDetail goodsDetail;
    private Context mContext;
    private ScrollView slStandard;
    private View lin;
    private TextView txt_submit;
    private ImageView goodsImage;
    private TextView txtGoodsName;
    private TextView pop_price;
    private TextView youhuiTextView;
    /**
     * Formats amounts to two decimals, e.g. 12.5 becomes "12.50".
     */
    public DecimalFormat dffo = new DecimalFormat("0.00");
    private double discount = 1;//默认的折扣率是1
    /**
     * Running total passed to ShopHelper.showYouhui. It is recomputed on show, on tag clicks and
     * in the counter callbacks.
     */
    private double moneyTotal = 0;
    /**
     * Packaging fee multiplied by the count. It stays 0 until a tag click or a counter callback
     * sets it.
     */
    private double pageFee = 0;
    /**
     * Comma-joined key of the selected spec values. It stays empty until a tag is clicked, and it
     * is sent as spec_key to both the cart request and the order screen.
     */
    private String specKey = "";
    // 1 加入购物车  0 立即购买 2 一键开团
    private int dialogType;
    //flag = false 时用折扣价作为商品价格；为 true 且无规格时加入购物车带上 flg=add
    private boolean flag = false;
    /**
     * Carried through into the CartAddDeleteEvent; it is -1 when never set.
     */
    private int positionInList = -1;
    /**
     * Owned copy of the current cart lines, used to add any quantity already in the cart for the
     * same goods and spec.
     */
    private List<CartList> cartList = new ArrayList<>();
    /**
     * Null until resolved. For goods without a spec it is built in initByData; for goods with a
     * spec it is set only when the selected key matches an entry. Submit and the counter callbacks
     * check it before use.
     */
    private PriceAndStock priceAndCount;

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    /**
     * Copies the elements rather than keeping the caller's list; a null argument leaves the list
     * empty.
     */
    public void setCartList(List<CartList> cartList) {
        this.cartList.clear();
        if (cartList != null)
            this.cartList.addAll(cartList);
    }

    /**
     * Spec sections parsed from goods_spec once per dialog. Their count sets the length of
     * selectedStandard.
     */
    private List<HashMap<String, HashMap<String, String>>> sectionDatas;

    /**
     * When flag is false, the passed goodsDetail object itself gets newDiscountPrice as its goods
     * price, before any view exists.
     */
    public AddCartDialog(Context context, NewGoodsDetail goodsDetail, int dialogType, boolean flag) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.goodsDetail = goodsDetail;
        this.dialogType = dialogType;
        this.flag = flag;
        if (!flag)
            this.goodsDetail.setGoods_price(goodsDetail.newDiscountPrice);
    }

    @Override
    public void show() {
        super.show();
        // The views are inflated and wired only on the first show. Later shows reuse them, so
        // initByData runs once per dialog.
        if (null == container) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            container = inflater.inflate(R.layout.add_shopping_cart_layout, null);
            setContentView(container);
            setUp();

        }
        // The window placement is reapplied on every show: anchored to the bottom, full width,
        // content height, with decor padding removed so the sheet reaches the screen edges.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);

        // The opening total includes the packaging fee. For example, price 20, fee 1, count 2 and
        // discount 0.8 give (20+1)*2*0.8 = 33.6.
        moneyTotal = (goodsDetail.getGoods_price() + goodsDetail.getPackagingFee())
                * btn_add_delect.getCount() * discount;

        ShopHelper.showYouhui(moneyTotal, goodsDetail.getPackageMallList(), goodsDetail.getRuleList(), youhuiTextView, pageFee);
    }

    private void setUp() {
        btn_add_delect = (AnimShopButton) findViewById(R.id.btn_add_delect);
        goodsImage = (ImageView) findViewById(R.id.Goods_image);
        youhuiTextView = (TextView) findViewById(R.id.favourableMessage);
        pop_price = (TextView) findViewById(R.id.price_pop);
        txt_submit = (TextView) findViewById(R.id.txt_submit);
        txtGoodsName = (TextView) findViewById(R.id.txt_goods_name);
        slStandard = (ScrollView) findViewById(R.id.sl_standard);
        lin = findViewById(R.id.lin);
        txt_submit.setOnClickListener(this);
        findViewById(R.id.close_pop).setOnClickListener(this);
        btn_add_delect.setOnAddDelListener(this);
        initByData();
    }

    private void initByData() {
        // The discount applies only when the goods is flagged xianshi and has a nonzero
        // price_discount, which is scaled down by ten. Otherwise the discount keeps its value of
        // 1.
        if (goodsDetail.getPrice_discount() != 0 && goodsDetail.xianshi) {
            discount = goodsDetail.getPrice_discount() / 10;//折扣的数值
        }
        // dialogType picks the button label here and the submit action in onClick: 1 adds to the
        // cart, 2 starts a group buy and resets the discount to 1, and any other value buys now.
        if (dialogType == 1) {
            txt_submit.setText("加入购物车");
        } else if (dialogType == 2) {
            discount = 1;//拼团不显示折扣
            txt_submit.setText("一键开团");
        } else {
            txt_submit.setText("确定");
        }
        txtGoodsName.setText(goodsDetail.getGoods_name());
        // The label starts at newDiscountPrice without the discount applied; a matching tag click
        // replaces it with the spec price times the discount.
        pop_price.setText("¥" + dffo.format(goodsDetail.newDiscountPrice));
        Glide.with(MyShopApplication.getInstance())
                .load(goodsDetail.getGoods_image())
                .centerCrop().
                transform(new GlideRoundTransforms(MyShopApplication.getInstance())).
                error(R.mipmap.loading_new).into(goodsImage);

        // Goods with a spec show the spec area. The sections are cleared before they are filled
        // again, so repeated fills do not stack duplicate rows.
        if (!TextUtils.isEmpty(goodsDetail.getGoods_spec())) {
            slStandard.setVisibility(View.VISIBLE);
            lin.setVisibility(View.VISIBLE);
            //规格段落只解析一次
            if (sectionDatas == null) {
                //解析出规格段落
                Gson gson = new Gson();
                // Expected shape: a list of objects, each mapping one section name to a map of
                // value keys and display values.
                sectionDatas = gson.fromJson(goodsDetail.getGoods_spec(), new TypeToken<List<HashMap<String, HashMap<String, String>>>>() {
                }.getType());
            }
            //获取当前规格段落的线性布局
            LinearLayout sectionAll = (LinearLayout) findViewById(R.id.llStandards);
            //先清除
            sectionAll.removeAllViews();
            //开始填充
            addAllSections(mContext, sectionAll, goodsDetail.getGoods_spec(), this);
        } else {
            // Without a spec, no key lookup ever happens. priceAndCount is built here so that
            // submit and the counter callbacks work without any tag click.
            slStandard.setVisibility(View.GONE);
            //无需选择规格的话,直接使用商品的价格、库存和包装费
            priceAndCount = new PriceAndStock();
            priceAndCount.price = goodsDetail.getGoods_price();
            priceAndCount.stock = goodsDetail.getGoods_storage();
            priceAndCount.pagefee = goodsDetail.getPackagingFee();
        }

    }


    @Override
    public void onItemClick(FlowTagLayout parent, View view, int position) {
        // Records the tapped tag for its section, or clears that section to null when the tag
        // tapped is the one already recorded. In both cases the adapter is handed the tapped key.
        // The key is then rebuilt and looked up; a miss sets priceAndCount to null, which blocks
        // submit. The price and totals are refreshed only on a match.
        StandardAdapter adapter = (StandardAdapter) parent.getAdapter();
        if (selectedStandard == null) {
            // Allocated on the first click with one slot per section. Sections not yet picked stay
            // null.
            selectedStandard = new String[sectionDatas.size()];
        }
        //再次点击已选中的标签则取消该段落的选择
        if (adapter.getSelectedPosition() != null && adapter.getSelectedPosition().equals(adapter.getItem(position).key)) {
            selectedStandard[adapter.getSectionPosition()] = null;
        } else {
            selectedStandard[adapter.getSectionPosition()] = adapter.getItem(position).key;
        }
        adapter.setSelectedPosition(adapter.getItem(position).key);
        adapter.notifyDataSetChanged();
        specKey = createKey();
        //根据规格数据，生产key,取数据
        priceAndCount = getPriceAndStockByKey(specKey);
        if (priceAndCount != null) {

            // For example, spec price 50, count 2 and discount 0.9 give a total of 90 and a label
            // of ¥45.00. Here the packaging fee is kept out of the total and passed separately as
            // pageFee.
            moneyTotal = priceAndCount.price * btn_add_delect.getCount() * discount;
            pop_price.setText("¥" + dffo.format(priceAndCount.price * discount));
            pageFee = priceAndCount.pagefee * btn_add_delect.getCount();
            // A total of zero or less hides the promotion text instead of calling showYouhui.
            if (moneyTotal <= 0){
                //说明没有数据。需要隐藏控件
                youhuiTextView.setVisibility(View.GONE);
            } else {
                youhuiTextView.setVisibility(View.VISIBLE);
                ShopHelper.showYouhui(moneyTotal, goodsDetail.getPackageMallList(), goodsDetail.getRuleList(), youhuiTextView, pageFee);
            }
        }


    }
    private String[] selectedStandard = null;

    //生产key,拼接成类似 红,大码这样子
    private String createKey() {
        // Joins the choices in section order and then drops the trailing comma, e.g. ["red","L"]
        // becomes "red,L". A null slot is appended as the text null, so that key finds no entry.
        // This is only called after onItemClick has allocated selectedStandard.
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : selectedStandard) {
            stringBuilder.append(key).append(",");
        }
        if (stringBuilder.length() > 0) {
            //删除最后一个逗号
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    private PriceAndStock getPriceAndStockByKey(String key) {
        // The group-buy branch reads pintuan_price and pintuan_stock from the pintuanStr map and
        // does not set pagefee. The other branch maps goods_specValue entries straight to
        // PriceAndStock. Both parse their JSON on every call and return null when parsing gives
        // null or the key is absent.
        if (goodsDetail.getPintuanFlag() == 1) {//拼团价格
            Gson gson = new Gson();
            Map<String, HashMap<String, Double>> sectionDatas = gson.fromJson(
                    goodsDetail.getPintuanStr(),
                    new TypeToken<HashMap<String, HashMap<String, Double>>>() {
                    }.getType()
            );
            if (sectionDatas != null) {
                if (sectionDatas.containsKey(key)) {
                    HashMap<String, Double> priceStock = sectionDatas.get(key);
                    PriceAndStock toret = new PriceAndStock();
                    toret.price = priceStock.get("pintuan_price");
                    toret.stock = priceStock.get("pintuan_stock");
                    return toret;
                }
            }

        } else {
            //解析出各规格组合的价格和库存
            Gson gson = new Gson();
            Map<String, PriceAndStock> sectionDatas = gson.fromJson(
                    goodsDetail.getGoods_specValue(),
                    new TypeToken<HashMap<String, PriceAndStock>>() {
                    }.getType());
            if (sectionDatas != null)
                if (sectionDatas.containsKey(key))
                    return sectionDatas.get(key);
        }

        return null;
    }

    //提交到购物车
    private void addToCar(int storeid, String store_name, String goods_name, final int goods_id, double goods_price,
                          final int goods_num, String goods_image, int bl_id, String store_avatar, String spec_key,
                          String spec_values, String goods_spec) {
        // buyer_id comes from the JPUSH_KEY preference through Integer.parseInt, which throws if
        // the stored text is not an integer. The body carries only buyer_id, goods_id, goods_num
        // and spec_key, plus flg in one case.
        jsonObject = new JsonObject();
        jsonObject.addProperty("buyer_id", Integer.parseInt(SpUtils.getSpString(MyShopApplication.getInstance(), "JPUSH_KEY")));
        jsonObject.addProperty("goods_id", goods_id);
        jsonObject.addProperty("goods_num", goods_num);
        jsonObject.addProperty("spec_key", spec_key);
        // flg=add is sent only when there is no spec key and the dialog was built with flag true.
        if (TextUtils.isEmpty(spec_key) && flag) {
            jsonObject.addProperty("flg", "add");
        }
        // On success the dialog shows a toast, dismisses and posts the event. The event's
        // goods_num is the total sent, which may include quantity already in the cart, while its
        // amount uses only the counter value times price and discount.
        RequestTask<CartList> addCartTask = new RequestTask<CartList>(mContext) {
            @Override
            public void onRequestEnd(AppPO<CartList> po) {
                ToastUtil.showToast(mContext, "加入购物车成功");
                dismiss();
                EventBus.getDefault().post(new CartAddDeleteEvent(goods_num, goods_id, 3, -1, positionInList,
                        priceAndCount.price * btn_add_delect.getCount() * discount));
            }

            @Override
            public AppPO<CartList> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().alertSelrozoCart(createRequestBuilder(), jsonObject);
            }
        };
        // Asks the task to show an error dialog when the request fails.
        addCartTask.setShowErrorDialog(true);
        addCartTask.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_pop:
                dismiss();
                break;
            case R.id.txt_submit:
                //为了防止规格没有选择完毕
                if (!TextUtils.isEmpty(goodsDetail.getGoods_spec()) && priceAndCount == null) {
                    ToastUtil.showToast(mContext, "请选择商品规格");
                    return;
                }
                if (dialogType == 1)
                    addShoppingCart();
                else if (dialogType == 2)//拼团
                    toKaiTuan();
                else
                    buyNow();
                break;
        }
    }

    //一键开团操作
    private void toKaiTuan() {
        // Opens order confirmation with cart_id in the form "goodsId|count", e.g. "123|2", ifcart
        // 0, and the pintuan flag with pintuan_num "0". No stock check is made on this path.
        Intent intent = new Intent();
        intent.setClass(mContext, OrderComfirmActivity.class);
        intent.putExtra("spec_key", specKey);
        intent.putExtra("ifcart", 0);
        intent.putExtra("cart_id", goodsDetail.getGoods_id() + "|" + btn_add_delect.getCount());
        //拼团
        intent.putExtra("pintuan", true);
        intent.putExtra("pintuan_num", "0");
        mContext.startActivity(intent);
        if (isShowing())
            dismiss();
        return;
    }

    private void buyNow() {

        // Buying now needs any positive stock. The cart_id has the same "goodsId|count" form, and
        // the group-buy extras are left out.
        if (priceAndCount.stock > 0) {
            Intent intent = new Intent();
            intent.setClass(mContext, OrderComfirmActivity.class);
            intent.putExtra("spec_key", specKey);
            intent.putExtra("ifcart", 0);
            intent.putExtra("cart_id", goodsDetail.getGoods_id() + "|" + btn_add_delect.getCount());
            //不是拼团
            mContext.startActivity(intent);
            if (isShowing())
                dismiss();
        } else {
            ToastUtil.showToast(mContext, "库存不足");
        }
    }


    //加入购物车
    private void addShoppingCart() {
        if (priceAndCount.stock > 0) {
            // goodsCount is the quantity already in the cart for this goods and spec key, plus the
            // counter value. For example, 3 of "red,L" in the cart and a counter of 2 give 5,
            // which is compared against the stock. If several cart lines match, the last one wins.
            int goodsCount = 0;
            for (int i = 0; cartList != null && i < cartList.size(); i++) {
                CartList selrozoCart = cartList.get(i);
                if (selrozoCart.getGoods_id() == goodsDetail.getGoods_id() && !TextUtils.isEmpty(selrozoCart.getSpec_key()))
                    if (TextUtils.equals(specKey, selrozoCart.getSpec_key()))
                        goodsCount = selrozoCart.getGoods_num() + btn_add_delect.getCount();
            }
            // No matching cart line, or one matched only through an empty spec key, leaves
            // goodsCount at 0, so only the counter value is sent.
            if (goodsCount == 0) {
                goodsCount = btn_add_delect.getCount();
            }
            //有规格而且库存足够
            if (!TextUtils.isEmpty(goodsDetail.getGoods_spec()) && priceAndCount.stock >= goodsCount) {
                addToCar(goodsDetail.getStore_id(),
                        goodsDetail.getStore_name(), goodsDetail.getGoods_name(),
                        goodsDetail.getGoods_id(), priceAndCount.price, goodsCount,
                        goodsDetail.getGoods_image(), 0, goodsDetail.getStore_avatar(), specKey, goodsDetail.getGoods_specValue(), goodsDetail.getGoods_spec());

            } else if (TextUtils.isEmpty(goodsDetail.getGoods_spec())) {//无规格

                // Goods without a spec skip the comparison of goodsCount with the stock and only
                // need the positive stock checked above.
                addToCar(goodsDetail.getStore_id(),
                        goodsDetail.getStore_name(), goodsDetail.getGoods_name(),
                        goodsDetail.getGoods_id(), priceAndCount.price, goodsCount,
                        goodsDetail.getGoods_image(), 0, goodsDetail.getStore_avatar(), specKey, goodsDetail.getGoods_specValue(), goodsDetail.getGoods_spec());
            } else {
                ToastUtil.showToast(mContext, "库存不足");
            }
            // Dismisses right after the request starts or after the stock toast. The success
            // callback also calls dismiss.
            if (isShowing()) {
                dismiss();
            }
        } else {
            ToastUtil.showToast(mContext, "库存不足");
        }
    }


    @Override
    public void onAddSuccess(int count) {
        // Without a resolved price the counter snaps back to 1. When the new count is above the
        // stock, it is stepped back by one; the totals above are computed before that step-back.
        if (priceAndCount == null) {
            ToastUtil.showToast(mContext, "请选择商品规格");
            btn_add_delect.setCount(1);
        } else {
            moneyTotal = priceAndCount.price * btn_add_delect.getCount() * discount;
            pageFee = priceAndCount.pagefee * btn_add_delect.getCount();
            if (!(priceAndCount.stock >= count)) {
                ToastUtil.showToast(mContext, "库存不足");
                btn_add_delect.setCount(count - 1);
            }
            if (moneyTotal <= 0) {
                youhuiTextView.setVisibility(View.GONE);
            } else {
                youhuiTextView.setVisibility(View.VISIBLE);
                ShopHelper.showYouhui(moneyTotal, goodsDetail.getPackageMallList(), goodsDetail.getRuleList(), youhuiTextView, pageFee);
            }
        }
    }

    @Override
    public void onAddFailed(int loveCareNum, FailType failType) {

    }

    @Override
    public void onDelSuccess(int loveCareNum) {
        // The counter never stays below 1.
        if (btn_add_delect.getCount() == 0) {
            btn_add_delect.setCount(1);//最少也要保证显示 1
        }
        if (priceAndCount == null) {
            btn_add_delect.setCount(1);
            ToastUtil.showToast(mContext, "请选择商品规格");
        } else {
            moneyTotal = priceAndCount.price * btn_add_delect.getCount() * discount;
            pageFee = priceAndCount.pagefee * btn_add_delect.getCount();
            if (moneyTotal <= 0) {
                youhuiTextView.setVisibility(View.GONE);
            } else {
                youhuiTextView.setVisibility(View.VISIBLE);
                ShopHelper.showYouhui(moneyTotal, goodsDetail.getPackageMallList(), goodsDetail.getRuleList(), youhuiTextView,pageFee);
            }
        }
    }

    @Override
    public void onDelFaild(int loveCareNum, FailType failType) {

    }

    /**
     * 创建一段规格项目
     */
    private StandardAdapter createItemSection(Context mContext, ViewGroup parentView, Map<String, Map<String, String>> sectionItem, OnTagClickListener tagClickListener) {
        // Each section map is expected to hold one entry. The loop keeps the last key, which
        // becomes both the title and the lookup for the section's values.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.standard_section_layout, null);
        TextView sectionTitle = (TextView) convertView.findViewById(R.id.txtSectionTitle);
        FlowTagLayout flowTagLayout = (FlowTagLayout) convertView.findViewById(R.id.standardList);
        String sectionName = null;
        for (Map.Entry<String, Map<String, String>> entry : sectionItem.entrySet()) {
            sectionName = entry.getKey();
        }
        sectionTitle.setText(sectionName);
        //准备标签数据
        List<KeyValue> items = new ArrayList<KeyValue>();

        // Each value entry becomes one tag, with its key stored for createKey and its value
        // available for display.
        for (Map.Entry<String, String> entry : sectionItem.get(sectionName).entrySet()) {
            KeyValue kv = new KeyValue();
            kv.key = entry.getKey();
            kv.value = entry.getValue();
            items.add(kv);
        }

        StandardAdapter itemAdapter = new StandardAdapter(mContext, items);
        flowTagLayout.setAdapter(itemAdapter);
        itemAdapter.setStandardType(sectionName);
        if (tagClickListener != null) {
            flowTagLayout.setOnTagClickListener(tagClickListener);
        }
        //添加到父View
        parentView.addView(convertView);
        return itemAdapter;
    }

    /**
     * 批量添加规格项目
     */
    private void addAllSections(Context mContext, ViewGroup parentView, String standardSections, OnTagClickListener tagClickListener) {
        //解析出规格段落
        Gson gson = new Gson();
        // Parses the spec JSON again, separately from the sectionDatas field.
        List<Map<String, Map<String, String>>> sectionDatas = gson.fromJson(standardSections, new TypeToken<List<Map<String, Map<String, String>>>>() {
        }.getType());
        //填充到整个View
        for (int i = 0; i < sectionDatas.size(); i++) {
            Map<String, Map<String, String>> sectionItem = sectionDatas.get(i);
            StandardAdapter itemAdapter = createItemSection(mContext, parentView, sectionItem, tagClickListener);
            // The index set here is what onItemClick uses to write into selectedStandard, so the
            // key order follows the order of the JSON list.
            itemAdapter.setSectionPosition(i);//设置一下这个段落是设置给哪个段落的,这个信息比较重要
            itemAdapter.notifyDataSetChanged();
        }
    }
}
