/*
 * Edits a group-buy offer for one goods item: it shows the goods and takes a group size, a price
 * and a stock, and, when the goods has specs, a price and stock for each spec. initView reads the
 * offer from the intent, turns the spec JSON into guigelist rows with getMap and getMaps, then
 * fills each row's saved values with getMapss and getMapItem. GuigeAdapter's watchers write row
 * edits back into guigelist. index and priceitem record which row's field should take focus again
 * when the list redraws. On confirm, updateFirstData checks the spec prices, builds a JSON string
 * with one entry per spec, and sends it with the form values through a RequestTask.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.adapter.PingdanAddGridAdapter;
import cn.evberen.android.bean.GuigeSecondBean;
import cn.evberen.android.bean.PingtuanGoodsListBean;
import cn.evberen.android.bean.PingtuanListData;
import cn.evberen.android.util.ImageLoaderUtil;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class PingTuanEditActivity extends BaseActivity {
    @BindView(R.id.goodsimg)
    ImageView goodsimg;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.goodsprice)
    TextView goodsprice;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.queding_view)
    AutoLinearLayout quedingView;
    @BindView(R.id.person_num)
    EditText personNum;
    @BindView(R.id.pingtuan_price)
    EditText pingtuanPrice;
    @BindView(R.id.kuncun_num)
    EditText kuncunNum;
    @BindView(R.id.pingtuan_pricelayout)
    AutoLinearLayout pingtuanPricelayout;
    @BindView(R.id.kucun_numlayout)
    AutoLinearLayout kucunNumlayout;
    @BindView(R.id.guigeTip)
    TextView guigeTip;
    @BindView(R.id.guigelist)
    ListView guigelistView;
    /**
     * The offer being edited, read from the "user" intent extra in initView; every goods value
     * shown and every id sent comes from it.
     */
    private PingtuanListData pingtuanListData;
    private PingdanAddGridAdapter pingTuanGoodsListAdapter;
    private RequestTask<String> mRequesupdate;
    private View back;
    private TextView bianji, title;
    private int page = 1;
    private List<PingtuanListData> list;
    private PingtuanGoodsListBean pingtuanGoodsListBean;
    /**
     * One row per spec, in the key order getMaps reads; the adapter draws it, watchers write into
     * it, and updateFirstData reads prices and stocks from it.
     */
    private List<GuigeSecondBean> guigelist = new ArrayList<>();
    private GuigeAdapter guigeAdapter;
    /**
     * maps keeps the value last read by getMap; specValue is cleared and rebuilt on each
     * updateFirstData call.
     */
    private String maps, specValue = "";
    /**
     * Set to "0.00" in onCreate, so 9.9 is formatted as "9.90" and 9.999 as "10.00".
     */
    private DecimalFormat df;//实例化格式对象，设置小数位数
    /**
     * index is the row whose stock field takes focus on the next getView, and priceitem is the row
     * whose price field does; -1 means no row. Each touch handler sets one of them and resets the
     * other to -1.
     */
    private int index = -1;
    private int priceitem = -1;

    /**
     * Draws guigelist rows; rows are read straight from guigelist by position, since getItem gives
     * null.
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
            final ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.guigegriditem, null);
                holder = new ViewHolder();
                holder.check_white = (CheckBox) convertView.findViewById(R.id.guige_checkbox);
                holder.guigeitem = (TextView) convertView.findViewById(R.id.guigename_item);
                holder.guige_price_item = (EditText) convertView.findViewById(R.id.price_item);
                holder.guige_kuncun_item = (EditText) convertView.findViewById(R.id.kuncun_item);
                holder.deleteguige = convertView.findViewById(R.id.deleteguige);
                holder.guige_kuncun_item.setTag(position);
                holder.guige_price_item.setTag(position);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The delete control is hidden on every row in this screen.
            holder.deleteguige.setVisibility(View.GONE);
            holder.guigeitem.setText(guigelist.get(position).getSp_value_name());
            // Saved stock and price appear as hints, not text, so an untouched field stays empty.
            // Joining with "" always gives non-empty text, so the hint is the value as text: stock
            // 5 shows "5".
            holder.guige_kuncun_item.setHint(TextUtils.isEmpty(guigelist.get(position).getGuige_kucun() + "") ? "" : guigelist.get(position).getGuige_kucun() + "");
            holder.guige_price_item.setHint(TextUtils.isEmpty(guigelist.get(position).getGuige_price() + "") ? "" : guigelist.get(position).getGuige_price() + "");
            holder.guigeitem.setText(guigelist.get(position).getSp_value_name());
            // The previous watcher is removed before a new one is added, so a recycled row's
            // field writes only into its current position.
            if (holder.priceWatcher != null) {
                holder.guige_price_item.removeTextChangedListener(holder.priceWatcher);
            }
            holder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field stores 0 and warns. A price of 0 is below any positive
                    // goods price, so it passes the check in updateFirstData.
                    if (s.length() == 0) {
                        guigelist.get(position).setGuige_price(0);
                        ShowToast("请设定规格价格!");
                    } else {
                        // Non-numeric text such as a lone "." is stored as 0.
                        try {
                            guigelist.get(position).setGuige_price(Double.parseDouble(s.toString()));
                        } catch (NumberFormatException e) {
                            guigelist.get(position).setGuige_price(0);
                        }
                    }
                    // Marks this row so its price field takes focus again after a redraw rebuilds
                    // the rows.
                    priceitem = position;
                }
            };
            holder.guige_price_item.addTextChangedListener(holder.priceWatcher);
            // Drops a stock watcher carried over from recycling. A new one is attached only when
            // the field gains focus, so a stock field that has not been focused writes nothing.
            if (holder.kucunWatcher != null) {
                holder.guige_kuncun_item.removeTextChangedListener(holder.kucunWatcher);
                holder.kucunWatcher = null;
            }
            holder.guige_kuncun_item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Any earlier watcher is removed before this one is attached, so only
                        // one watcher stays on the field.
                        if (holder.kucunWatcher != null) {
                            holder.guige_kuncun_item.removeTextChangedListener(holder.kucunWatcher);
                        }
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
                                    guigelist.get(position).setGuige_kucun(Integer.parseInt(s.toString()));
                                }
                                index = position;
                            }
                        };
                        holder.guige_kuncun_item.addTextChangedListener(holder.kucunWatcher);
                    }
                }
            });

            // On touch-up, marks this row's stock field for focus and clears the price mark.
            // Returning false lets the EditText still handle the touch itself.
            holder.guige_kuncun_item.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == (MotionEvent.ACTION_UP)) {
                        index = position;
                        priceitem = -1;
                        Log.i("0302", "onTouch" + index);
                    }
                    return false;
                }
            });
            // The mirror of the stock handler: it marks this row's price field and clears the
            // stock mark.
            holder.guige_price_item.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == (MotionEvent.ACTION_UP)) {
                        priceitem = position;
                        index = -1;
                        Log.i("0302", "onTouch" + index);
                    }
                    return false;
                }
            });
            // Focus is cleared and then requested only for the marked row. With priceitem 2, only
            // row 2's price field asks for focus, so typing survives notifyDataSetChanged.
            holder.guige_price_item.clearFocus();
            holder.guige_kuncun_item.clearFocus();
            if (priceitem != -1) {
                if (priceitem == position) {
                    holder.guige_price_item.requestFocus();
                }
            }
            if (index != -1) {
                if (index == position) {
                    holder.guige_kuncun_item.requestFocus();
                }
            }
            // Puts the cursor after any existing text in both fields.
            holder.guige_kuncun_item.setSelection(holder.guige_kuncun_item.getText().length());
            holder.guige_price_item.setSelection(holder.guige_price_item.getText().length());
            return convertView;
        }

    }

    /**
     * Caches a row's views in the convertView tag, along with the watchers now attached so they
     * can be removed before the row is reused.
     */
    class ViewHolder {
        CheckBox check_white;
        TextView guigeitem;
        View deleteguige;
        EditText guige_price_item;
        EditText guige_kuncun_item;
        TextWatcher priceWatcher, kucunWatcher;
        ImageView videoFlag, imageView;
        ImageView deleteimg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_pingtuan);
        df = new DecimalFormat("0.00");
        // Must follow setContentView, since the binding looks up views in that layout; initView
        // then uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initBar(1);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // Touching the group-size field clears both row marks, so no spec row pulls focus back on
        // a redraw.
        personNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == (MotionEvent.ACTION_UP)) {
                    index = -1;
                    priceitem = -1;
                    Log.i("0302", "onTouch" + index);
                }
                return false;
            }
        });
        guigeAdapter = new GuigeAdapter();
        guigelistView.setAdapter(guigeAdapter);
        // The list is empty at this point; getMapItem sizes it again once the rows hold values.
        setListViewHeight(guigelistView, 1);
        // The extra is required: the next line reads from it without a null check.
        pingtuanListData = (PingtuanListData) getIntent().getSerializableExtra("user");
        // With no spec, the spec list and tip are hidden and the single price and stock fields are
        // used. With specs, those fields are hidden and set to 1 and 9999, so the confirm check
        // passes and those values are sent.
        if (TextUtils.isEmpty(pingtuanListData.getGoods_spec())) {
            guigelistView.setVisibility(View.GONE);
            guigeTip.setVisibility(View.GONE);
        } else {
            pingtuanPricelayout.setVisibility(View.GONE);
            kuncunNum.setText("9999");
            pingtuanPrice.setText("1");
            kucunNumlayout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(pingtuanListData.getGoods_spec())) {
            // Brackets are stripped so the text parses as one object. The value under the key
            // getMap returns is itself an object of spec id to spec name, and getMaps turns it
            // into rows.
            getMaps(getMap(pingtuanListData.getGoods_spec().replace("[", "").replace("]", "").toString()));
            // Saved per-spec values come from getPintuanStr when present, otherwise from
            // getGoods_specValue.
            if (TextUtils.isEmpty(pingtuanListData.getPintuanStr())) {
                getMapss(pingtuanListData.getGoods_specValue());
            } else {
                getMapss(pingtuanListData.getPintuanStr());
            }
        }
        back = findViewById(R.id.back);
        bianji = (TextView) findViewById(R.id.mRightEdit);
        bianji.setVisibility(View.GONE);
        title = (TextView) findViewById(R.id.title);
        title.setText("拼团");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelp(v);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be filled. With specs, price and stock are already filled,
                // so only the group size is checked here.
                if (TextUtils.isEmpty(personNum.getText().toString()) || TextUtils.isEmpty(pingtuanPrice.getText().toString()) || TextUtils.isEmpty(kuncunNum.getText().toString())) {
                    ShowToast("请先填写人数,价格以及商品数量!");
                    return;
                }
                if (Integer.parseInt(personNum.getText().toString()) <= 1) {
                    ShowToast("拼团人数不能小于两人");
                } else {
                    // The loading dialog is closed on each outcome of updateFirstData: a rejected
                    // price, success, failure, or an error.
                    ToastUtil.showLodingDialog(getActivity(), "发布中,请稍后...");
                    updateFirstData();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageLoaderUtil.setImgNoCircle(goodsimg, pingtuanListData.getGoods_image());
        goodsname.setText(pingtuanListData.getGoods_name());
        goodsprice.setText("¥ " + pingtuanListData.getGoods_price());
        // Only the button colour follows the field, gray when it is empty and green otherwise;
        // clicks still go through the checks above.
        personNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    btnOk.setBackgroundColor(getResources().getColor(R.color.common_gray0));
                } else {
                    btnOk.setBackgroundColor(getResources().getColor(R.color.green_new));
                }
            }
        });
        // Appending "" always gives non-empty text, so only a nonzero saved group size counts.
        // When it is nonzero, all three fields are filled from the offer, replacing the 1 and 9999
        // placeholders.
        if (!TextUtils.isEmpty("" + pingtuanListData.getPintuanOrderNum()) && (pingtuanListData.getPintuanOrderNum() != 0)) {
            personNum.setText("" + pingtuanListData.getPintuanOrderNum());
            pingtuanPrice.setText("" + pingtuanListData.getPintuanPrice());
            kuncunNum.setText("" + pingtuanListData.getPintuanStorage());
        }
    }

    /**
     * Checks spec prices, serializes guigelist into specValue, and sends the offer; the request
     * runs only when the check passes.
     */
    private void updateFirstData() {
        // issmall stays true unless a spec's group price is not below the goods price.
        boolean issmall = true;
        specValue = "";
        if (guigelist.size() != 0) {
            for (int i = 0; i < guigelist.size(); i++) {
                // An equal price also fails: a spec at 10.00 on goods at 10.00 blocks sending.
                if ((guigelist.get(i).getGuige_price()) >= (pingtuanListData.getGoods_price())) {
                    issmall = false;
                }
                if (i == 0) {
                    // Builds JSON by hand, keyed by spec id as getMapss reads it back, for example
                    // {"11":{"pintuan_price":9.90,"pintuan_stock":5},"12":{...}}; the closing brace
                    // is added after the loop.
                    specValue = specValue + "{\"" + guigelist.get(i).getSp_id() + "\":{\"pintuan_price\":" + df.format(guigelist.get(i).getGuige_price()) + ",\"pintuan_stock\":" + guigelist.get(i).getGuige_kucun() + "}";
                } else {
                    specValue = specValue + ",\"" + guigelist.get(i).getSp_id() + "\":{\"pintuan_price\":" + df.format(guigelist.get(i).getGuige_price()) + ",\"pintuan_stock\":" + guigelist.get(i).getGuige_kucun() + "}";
                }
            }
        }
        // With no specs nothing is compared, so the single group price is not checked against the
        // goods price here.
        if (guigelist.size() == 0) {
            issmall = true;
        }
        // The closing brace is added only when at least one spec wrote an entry, so a goods
        // without specs sends an empty pintuanStr.
        if (!TextUtils.isEmpty(specValue)) {
            specValue = specValue + "}";
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goodsId", pingtuanListData.getGoods_id());
        jsonObject.addProperty("pintuanOrderNum", Integer.parseInt(personNum.getText().toString()));
        // The price is rounded through df: "9.999" becomes "10.00", which is sent as 10.0.
        jsonObject.addProperty("pintuanPrice", TextUtils.isEmpty(pingtuanPrice.getText().toString()) ? 0 : Double.parseDouble(df.format(Double.parseDouble(pingtuanPrice.getText().toString()))));
        //库存未填写时直接传9999
        jsonObject.addProperty("pintuanStorage", TextUtils.isEmpty(kuncunNum.getText().toString()) ? 9999 : Integer.parseInt(kuncunNum.getText().toString()));
        // The discount is always sent as 1.0.
        jsonObject.addProperty("pintuanDiscount", 1.0);//拼团折扣
        jsonObject.addProperty("pintuanStr", specValue);
        // The task is built before the price check but run only when issmall holds.
        mRequesupdate = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Only the exact data "success" counts as done.
                if ("success".equals(po.getData())) {
                    ShowToast("发布成功");
                    setIntent(PingtuanGoodsListActivity.class);
                    ToastUtil.dissMissDialog();
                    finish();
                } else {
                    ToastUtil.dissMissDialog();
                    ShowToast("修改失败");
                }
            }

            @Override
            public void onError(AppPO<String> po) {
                super.onError(po);
                // A refused or failed request closes the loading dialog too.
                ToastUtil.dissMissDialog();
                ShowToast("修改失败");
            }

            @Override
            public AppPO<String> doInBackground(Object... objects) throws Exception {
                // Sends jsonObject to updatePingDan with the base request builder; the result goes
                // to onRequestEnd or onError.
                return ApiManager.getInstance().updatePingDan(createRequestBuilder(), jsonObject);
            }
        };
        if (issmall) {
            mRequesupdate.execute();
        } else {
            ToastUtil.dissMissDialog();
            ShowToast("拼团价必须低于商品价格");
        }
    }

    // 返回最后一个键对应的值
    private String getMap(String json) {
        // With an empty object the loop does not run, so the previous maps is returned, which is
        // null on the first call.
        Map itemm = JSON.parseObject(json);
        for (Object k : itemm.keySet()) {
            maps = itemm.get(k).toString();
        }
        return maps;
    }

    /**
     * Each key must parse as an integer spec id, and its value becomes the row's name. Rows are
     * appended, so a second call would add the specs again.
     */
    private void getMaps(String json) {
        Map itemm = JSON.parseObject(json);
        for (Object k : itemm.keySet()) {
            GuigeSecondBean guigeSecondBean = new GuigeSecondBean();
            guigeSecondBean.setSp_value_name(itemm.get(k).toString());
            guigeSecondBean.setSp_id(Integer.parseInt(k.toString()));
            guigelist.add(guigeSecondBean);
        }
    }

    /**
     * Maps a spec id, as text, to that spec's saved value JSON; entries stay between getMapss
     * calls.
     */
    private Map<String, String> mapsitem = new HashMap();

    private void getMapss(String json) {
        // Flattens the outer object to id-to-text first, then matches each row by its sp_id
        // written as a string.
        Map itemm = JSON.parseObject(json);
        for (Object k : itemm.keySet()) {
            mapsitem.put(k.toString(), itemm.get(k).toString());
        }
        for (int i = 0; i < guigelist.size(); i++) {
            // A spec id absent from the value JSON (a spec added after the values were saved)
            // passes null to getMapItem, which keeps the row's defaults.
            getMapItem(mapsitem.get(String.valueOf(guigelist.get(i).getSp_id())), i);
        }
    }

    private void getMapItem(String json, int i) {
        // Only pintuan_stock and pintuan_price are read, and other keys are skipped. The list
        // redraws and resizes once for each row.
        Map itemm = json == null ? new HashMap() : JSON.parseObject(json);
        for (Object k : itemm.keySet()) {
            if (k.toString().equals("pintuan_stock")) {
                guigelist.get(i).setGuige_kucun(Integer.parseInt(itemm.get(k).toString()));
            } else if (k.toString().equals("pintuan_price")) {
                guigelist.get(i).setGuige_price(Double.parseDouble(itemm.get(k).toString()));
            }
        }
        guigeAdapter.notifyDataSetChanged();
        setListViewHeight(guigelistView, 1);
    }

    /**
     * 说明: the group-buy notes page.
     */
    private void showHelp(View v) {
        // Opens PingdanWebActivity on its PINGDAN_HELP page. The only trigger is bianji, which
        // initView hides.
        Intent intent = new Intent(this, PingdanWebActivity.class);
        intent.putExtra("url", PingdanWebActivity.PINGDAN_HELP);
        startActivity(intent);
    }
}
