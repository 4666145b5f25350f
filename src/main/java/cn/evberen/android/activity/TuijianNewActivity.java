/*
 * Shows a paged, pull-to-refresh list of a store's recommended goods and lets each row withdraw
 * its recommendation or change its shelf state. onCreate binds the views, wires the adapter and
 * refresh listener, then loads page one. onRefresh and onLoad reset or advance the shared page
 * counter before calling initData again. Each response is merged into listems, the single list the
 * inner adapter reads and that successful row actions shrink by index. The popupWindow slot holds
 * the row menu opened last, so its touch handler and the shelf-change callback can dismiss it.
 */
package cn.evberen.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.GoodsManageData;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.ImageLoaderUtil;
import cn.evberen.android.view.SwipyRefreshLayout;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class TuijianNewActivity extends BaseAppcomatActivity implements SwipyRefreshLayout.OnRefreshListener{

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;
    @BindView(R.id.mTitleName)
    TextView mTitleName;
    @BindView(R.id.mTitleRight)
    TextView mTitleRight;
    @BindView(R.id.mTitleRightImageView)
    ImageView mTitleRightImageView;
    @BindView(R.id.swipe_refresh)
    SwipyRefreshLayout refeshLayout;
    @BindView(R.id.tuijian_listview)
    ListView listView;
    /**
     * Current page index, starting at 1. onLoad raises it before the request, and the callback
     * lowers it again when that page comes back empty, so it tracks the last page actually shown.
     */
    private int page=1;
    private SalingGoodsAdapter adapter;
    /**
     * Backing list for the adapter. Page one replaces its contents, later pages append to it, and
     * successful row actions remove entries by index.
     */
    private List<GoodsManageData> listems = new ArrayList<>();
    /**
     * One-element array so the anonymous listeners can replace and clear the open menu. It holds
     * only the popup created last.
     */
    private PopupWindow[] popupWindow = new PopupWindow[1];
    private RequestTask<List<GoodsManageData>> mRequestCartClear;
    /**
     * Assigned by shangxiajia; the adapter declares its own field of the same name, which its
     * tuijian method assigns instead.
     */
    private RequestTask<String> mRequestCartClears;
    @BindView(R.id.nullData)
    TextView nullData;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView and the other setup calls because they use the bound
        // views. initData runs last, so the adapter and refresh listener exist before the first
        // response arrives.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijian_newview);
        ButterKnife.bind(this);
        initBar(GREEN_BAR);
        initView();
        initOnclick();
        initSwipeFresh();
        initData();
    }
    private void initView(){
        mTitleName.setText("推荐商品");
        adapter = new SalingGoodsAdapter(getActivity());
        listView.setAdapter(adapter);
    }
    private void initSwipeFresh() {
        refeshLayout.setFirstIndex(0);
        refeshLayout.setColorSchemeColors(getResources().getColor(R.color.green_new));
        refeshLayout.setOnRefreshListener(this);
    }
    private void initData(){
        // The body captures page when the request is built, so a later change to page does not
        // alter a request already sent.
        JsonObject jsonObject =  new JsonObject();
        jsonObject.addProperty("storeId",AppConfig.getStoreId());
        jsonObject.addProperty("pageIndex",page);
        mRequestCartClear = new RequestTask<List<GoodsManageData>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<GoodsManageData>> po) {
                if(refeshLayout.isRefreshing()){
                    refeshLayout.setRefreshing(false);
                }
                // Taken before page is adjusted. Example: page 3 returns no goods, so page drops
                // back to 2, a toast reports that everything is loaded, and the check below
                // returns with the list unchanged.
                boolean firstPage = page==1;
                if(po.getData().size()==0&&page>1){
                    page--;
                    ShowToast("已加载全部商品");
                }
                // An empty page past page one returns here; an empty first page goes on to clear
                // the list and show the empty-data label.
                if(po.getData().size()==0&&!firstPage){
                    return;
                }
                // Page one replaces the whole list, so a refresh drops rows that are gone on the
                // server; later pages append in server order.
                if(page==1){
                    listems.clear();
                    listems.addAll(po.getData());
                }else {
                    for (int i = 0; i < po.getData().size(); i++) {
                        listems.add(po.getData().get(i));
                    }
                }
                if(page==1&&listems.size()<=0){
                    nullData.setVisibility(View.VISIBLE);
                }else {
                    nullData.setVisibility(View.GONE);
                }
                setData();
            }

            @Override
            public AppPO<List<GoodsManageData>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getGoodsTuijian(createRequestBuilder(),jsonObject);
            }
        };
        // Request errors are reported through RequestTask's error dialog.
        mRequestCartClear.setShowErrorDialog(true);
        mRequestCartClear.execute();
    }
    /**
     * Notifies the adapter on each load; the refresh spinner is stopped here as well
     * as in the callback.
     */
    private void setData(){
        adapter.notifyDataSetChanged();
        if(refeshLayout.isRefreshing()){
            refeshLayout.setRefreshing(false);
        }
    }
    private void initOnclick(){
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    //刷新
    @Override
    public void onRefresh(int index) {
        // A refresh always restarts from page one, and the callback then replaces listems.
        page=1;
        initData();
    }
    //加载更多
    @Override
    public void onLoad(int index) {

        // Advanced before the request; an empty result steps it back so the next pull asks for the
        // same page again.
        page++;
        initData();
    }
    /**
     * Adapter over the activity's listems. It renders each good and starts the per-row
     * recommendation and shelf requests, which remove the row from listems on success.
     */
    class SalingGoodsAdapter extends BaseAdapter {
        private RequestTask<String> mRequestCartClears;
        private Context mContext;
        private LayoutInflater mLayoutInflater;

        public SalingGoodsAdapter(Context context) {
            mContext = context;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return listems.size();
        }

        @Override
        public Object getItem(int position) {
            return listems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view gets a fresh holder and its own confirm dialog; recycled views reuse
            // both through the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                //加载布局文件
                convertView = mLayoutInflater.inflate(R.layout.saling_goods_item, null);
                //获取HolderView
                holder.name = (TextView) convertView.findViewById(R.id.itemgoodsname);
                holder.pricered = (TextView) convertView.findViewById(R.id.price_it);
                holder.pricehui = (TextView) convertView.findViewById(R.id.pricehui);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.kucun = (TextView) convertView.findViewById(R.id.kucunnum);
                holder.salenums = (TextView) convertView.findViewById(R.id.salesnum);
                holder.btn_more =  convertView.findViewById(R.id.btn_more);
                holder.jian =  convertView.findViewById(R.id.jian);
                holder.quxiao =  convertView.findViewById(R.id.quxiaotuijian);
                holder.xiajia = (TextView) convertView.findViewById(R.id.xiajia_view);
                holder.xiajia1 =   convertView.findViewById(R.id.xiajia_view1);
                // Built only when a new row view is inflated; the confirm reads the holder's
                // current position, so a recycled view acts on the row it now shows.
                holder.alertView = new AlertView("提示", "确定取消推荐该商品吗?", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int positio) {
                        if(positio==0){
                            tuijian(false,holder.position);
                        }
                    }
                });
                //设置标记
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //设置数据
            holder.name.setText(listems.get(position).getGoods_name());
            holder.pricered.setText("¥ "+listems.get(position).getGoods_price());
            holder.pricehui.setText("¥ "+listems.get(position).getGoods_marketprice());
            holder.salenums.setText("销量 "+listems.get(position).getGoods_salenum());
            holder.kucun.setText("库存 "+listems.get(position).getGoods_storage());
            // Looked up on every bind rather than cached when the view is created.
            holder.mGoodsAvatar = (ImageView) convertView.findViewById(R.id.mGoodsAvatar);
            holder.time.setText(listems.get(position).getGoods_addtime());
            // Kept so the confirm dialog built with this view acts on the row it currently shows.
            holder.position = position;
            ViewHolder holder1 = holder;
            // The cancel button only opens this view's confirm dialog; the withdrawal happens in
            // the dialog's callback.
            holder.quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder1.alertView.show();
                }
            });
            // The badge follows getGoods_commend, separate from the store-level flag that the menu
            // checks.
            if(listems.get(position).getGoods_commend()){
                holder.jian.setVisibility(View.VISIBLE);
            }else {
                holder.jian.setVisibility(View.GONE);
            }
            // States 0 and 10 show the grey marker and a label, and state 1 hides both. Any other
            // value leaves both views as a recycled row last set them.
            if(listems.get(position).getGoods_state()==0){
                //当商品下架 显示灰色图标
                holder.xiajia1.setVisibility(View.VISIBLE);
                holder.xiajia.setVisibility(View.VISIBLE);
                holder.xiajia.setText("【已下架】");
            }else if(listems.get(position).getGoods_state()==10){
                holder.xiajia1.setVisibility(View.VISIBLE);
                holder.xiajia.setVisibility(View.VISIBLE);
                holder.xiajia.setText("【违规(禁售)】");
            }else if(listems.get(position).getGoods_state()==1){
                holder.xiajia1.setVisibility(View.GONE);
                holder.xiajia.setVisibility(View.GONE);
            }
            ImageLoaderUtil.setImgCircle(holder.mGoodsAvatar ,listems.get(position).getGoods_image());
            // Each tap inflates a new menu and replaces the shared popup slot. The listeners
            // inside capture the position of this bind.
            holder.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View popupWindow_view = mLayoutInflater.inflate(R.layout.pop_editgoods, null, false);
                    // Wider screens get a quarter of the width, others a third minus 20 pixels,
                    // and the height is a fifth either way. Example: 1080 wide gives 270, 720 wide
                    // gives 220, and a height of 1920 gives 384.
                    if(ScreenUtil.getScreenWidth(mContext)>720) {
                        popupWindow[0] = new PopupWindow(popupWindow_view, (ScreenUtil.getScreenWidth(mContext)) / 4, (ScreenUtil.getScreenHeight(mContext)) / 5, true);
                    }else {
                        popupWindow[0] = new PopupWindow(popupWindow_view, (ScreenUtil.getScreenWidth(mContext)) / 3-20, (ScreenUtil.getScreenHeight(mContext)) / 5, true);
                    }
                    popupWindow[0].setAnimationStyle(R.style.SlideRightAnimation);
                    // A touch on the menu body dismisses the menu and clears the slot; returning
                    // false leaves the touch unconsumed.
                    popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (popupWindow[0] != null && popupWindow[0].isShowing()) {
                                popupWindow[0].dismiss();
                                popupWindow[0] = null;
                            }
                           return false;
                        }
                    });
                    ((TextView) popupWindow_view.findViewById(R.id.xiajia)).setText("上架");
                    // When the store flag is 1, the item loses its icons and is relabelled, and
                    // the click below withdraws the recommendation; otherwise the click
                    // recommends.
                    if(listems.get(position).getIs_store_commend()==1){
                        ((TextView) popupWindow_view.findViewById(R.id.tuijian)).setCompoundDrawables(null ,null ,null ,null);
                        ((TextView) popupWindow_view.findViewById(R.id.tuijian)).setText("取消推荐");
                    }
                    popupWindow_view.findViewById(R.id.tuijian).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listems.get(position).getIs_store_commend()==1){
                                tuijian(false,position);
                            }else {
                                tuijian(true,position);
                            }
                        }
                    });
                    // Always requests state true for the row's goods id.
                    popupWindow_view.findViewById(R.id.xiajia).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shangxiajia(listems.get(position).getGoods_id(), true,position);
                        }
                    });
                    popupWindow[0].showAsDropDown(v);
                }
            });
            holder.mGoodsAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast relies on the adapter having been built with the activity, as
                    // initView does.
                    GoodsDetailActivity.startActivity((Activity)mContext,v,listems.get(position).getGoods_id(), listems.get(position).getGoods_image(),listems.get(position).getMemberId(),listems.get(position).getGoodsTag());
                }
            });
            return convertView;
        }
        /**
         * Sends the goods id and the wanted store-recommend flag. A reply whose data equals
         * "success" removes the entry at the index captured when the request started, then
         * refreshes the list.
         */
        private void tuijian(boolean bl,final int position){
            ToastUtil.showLodingDialog(getActivity(),"取消中...");
            JsonObject jsonObject =  new JsonObject();
            jsonObject.addProperty("goodsId",listems.get(position).getGoods_id());
            jsonObject.addProperty("isStoreCommend",bl);
            mRequestCartClears = new RequestTask<String>(getActivity()) {
                @Override
                public void onRequestEnd(AppPO<String> po) {
                    if(po.getData().equals("success")){
                        listems.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    // The loading dialog is dismissed whatever the answer.
                    ToastUtil.dissMissDialog();
                }

                @Override
                public AppPO<String> doInBackground(Object... params) throws Exception {
                    return ApiManager.getInstance().tuijianGoods(createRequestBuilder(),jsonObject);
                }
            };
            mRequestCartClears.setShowErrorDialog(true);
            mRequestCartClears.execute();
        }
        /**
         * Caches a row's child views, its confirm dialog and the list index it was last bound to.
         */
        class ViewHolder {
            TextView name;
            TextView pricered;
            TextView pricehui;
            TextView kucun;
            TextView salenums;
            TextView time;
            ImageView mGoodsAvatar;
            TextView xiajia;
            View btn_more;
            View jian;
            View quxiao;
            View xiajia1;
            AlertView alertView;
            int position;
        }
    }
    /**
     * Sends the goods id as a decimal string together with the requested state. On "success" the
     * entry at position leaves the list, and the open menu is dismissed whatever the reply data.
     */
    private void shangxiajia(int goods_id, boolean goods_state, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goodsStr", goods_id + "");
        jsonObject.addProperty("goods_state", goods_state);
        mRequestCartClears = new RequestTask<String>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if(po.getData().equals("success")){
                    listems.remove(position);
                    adapter.notifyDataSetChanged();
                }
                // the popup may already have been dismissed and cleared by a touch
                if (popupWindow[0] != null) {
                    popupWindow[0].dismiss();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().shangxiajia(createRequestBuilder(),jsonObject);
            }
        };
        mRequestCartClears.setShowErrorDialog(true);
        mRequestCartClears.execute();
    }

}
