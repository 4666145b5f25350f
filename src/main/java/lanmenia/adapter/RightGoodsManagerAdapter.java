/*
 * Shows a flat list of Goodsmap_item entries in a RecyclerView that mixes category header rows and
 * goods rows, picking each row's type from the item's label. Header rows offer rename and delete
 * of a store category. Goods rows show price, stock, discount, state tag and image, and one shared
 * popup offers listing toggle, recommend toggle, edit and delete. The listing, recommend, goods
 * delete, category delete and rename actions each run a RequestTask against ApiManager and, in
 * onRequestEnd, may change listdata, refresh the list or report to the EditStoreClasslListener.
 * setData fills listdata before binding, and every listener indexes that same list by the position
 * captured at bind time.
 */
package lanmenia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.EditStoreClasslListener;
import cn.evberen.android.activity.EditGoodsActivity;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.Goodsmap_item;
import cn.evberen.android.bean.ResumeEven;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.GlideRoundTransforms;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.Mydialog;
import cn.evberen.android.util.PopupWindowHelper;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

/**
 * Keeps one list, listdata, that is both the adapter's data and the target of local updates after
 * server calls, so a position captured by a listener points at the right item only until that list
 * is reshaped and rebound.
 */
public class RightGoodsManagerAdapter extends RecyclerView.Adapter{
    /**
     * View type for category header rows, chosen by getItemViewType when the label is non-empty
     * and does not contain 加载中; DISH_TYPE covers every other item.
     */
    private final int MENU_TYPE = 0;
    private final int DISH_TYPE = 1;
    private final int HEAD_TYPE = 2;
    private Context mContext;//上下文
    /**
     * Prices always show two decimals, e.g. 12.5 is shown as 12.50 and 3 as 3.00.
     */
    public DecimalFormat dffo = new DecimalFormat("0.00");
    /**
     * The adapter's own list: setData clears and refills it, so removals here leave the caller's
     * list object alone, while the item objects are shared and check or state changes show through
     * them.
     */
    private  List<Goodsmap_item> listdata=new ArrayList<>();
    private View popfenleiToview;
    private PopupWindowHelper popHelpFenleiTo;
    private AlertView deleteAlert;
    private AlertView alertView;
    /**
     * A new PopupWindow is built on each tap of a row's more button, always wrapping the single
     * popupWindow_view; request callbacks dismiss whichever instance was built last.
     */
    private PopupWindow popwindoemore;
    /**
     * One inflated popup layout reused for all goods rows; each more tap rewrites its labels and
     * click listeners for the tapped position.
     */
    private View popupWindow_view;
    private View outview;
    /**
     * Told about category renames and deletes so the owning screen can update its own category
     * data.
     */
    private EditStoreClasslListener storeClasslListener;
    /**
     * Holds only the most recent request; each action overwrites it just before executing.
     */
    private RequestTask<String> mRequestCartClears;
    /**
     * Category rename dialog built once with the addfenleinew layout and rebound by editClass for
     * whichever header was tapped.
     */
    private Mydialog popView;

    public RightGoodsManagerAdapter(Context context, EditStoreClasslListener storeClasslListener, View popoutview) {
        this.mContext = context;
        this.storeClasslListener = storeClasslListener;
        this.outview=popoutview;
        // Inflating the goods popup here, with no parent, means each more tap only rebinds it
        // instead of inflating again.
        popupWindow_view = LayoutInflater.from(context).inflate(R.layout.pop_editgoods, null, false);
        //右侧列表点击了编辑按钮弹出的popview
        popView = new Mydialog(mContext, 1);
        popView.setContentView(R.layout.addfenleinew);
    }
    /**
     * 重写此方法可以在onBindViewHolder方法中根据viewType填充不同View
     */
    @Override
    public int getItemViewType(int position) {
        // A null or empty label, or one containing 加载中, marks a goods row; any other label is a
        // header. Example: an item labelled 饮品 binds as MENU_TYPE, an item with no label as
        // DISH_TYPE.
        return TextUtils.isEmpty(listdata.get(position).getLabel())||listdata.get(position).getLabel().contains("加载中") ? DISH_TYPE : MENU_TYPE;
    }

    /**
     * Provide a reference to the views for each onData item
     * Complex onData items may need more than one view per item, and
     * you provide access to all the views for a onData item in a view holder
     */
    private class MenuViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout right_menu_layout;
        private TextView right_menu_title;//小分类title
        private View editview;//编辑分类
        private View deleteview;//删除分类
        public MenuViewHolder(View itemView) {
            super(itemView);
            right_menu_layout = (LinearLayout) itemView.findViewById(R.id.right_menu_item);
            right_menu_title = (TextView) itemView.findViewById(R.id.right_menu_tv);
            deleteview = itemView.findViewById(R.id.deleteClass);
            editview = itemView.findViewById(R.id.editClass);
            // Both category actions are made visible on every header row, whatever the layout's
            // default visibility is.
            editview.setVisibility(View.VISIBLE);
            deleteview.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 菜品信息ViewHolder
     */
    private class DishViewHolder extends RecyclerView.ViewHolder {
        private TextView discount;
        private TextView kuncun;
        private TextView right_dish_name_tv;//菜品名称
        private ImageView goodsimage;//菜品图片
        private TextView right_dish_price_tv;//菜品价格
        private RelativeLayout right_dish_layout;
         private CheckBox checkBox;//是否选中
         private View mores;//更多操作
         private View tuijian;//推荐标记
         private View last;//是否最后一个
         private TextView tag;//商品状态标签
        private TextView failTip;//审核失败原因
        public DishViewHolder(View itemView) {
            super(itemView);
            discount= (TextView) itemView.findViewById(R.id.xianshizhekou);
            kuncun= (TextView) itemView.findViewById(R.id.kucunnum);
            right_dish_name_tv = (TextView) itemView.findViewById(R.id.right_dish_name);
            goodsimage= (ImageView) itemView.findViewById(R.id.goods_image);
            right_dish_price_tv = (TextView) itemView.findViewById(R.id.right_dish_price);
            right_dish_layout = (RelativeLayout) itemView.findViewById(R.id.right_dish_item);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_goods);
            mores = itemView.findViewById(R.id.mores);
            tuijian =  itemView.findViewById(R.id.jian);
            last =  itemView.findViewById(R.id.lastitem);
            tag = (TextView) itemView.findViewById(R.id.tag);
            failTip = (TextView) itemView.findViewById(R.id.failTip);
        }
    }

    public void setData( List<Goodsmap_item> listdata){
        this.listdata.clear();
        // The old tapped index is reset because it no longer refers to the same item after the
        // list is replaced; a null or empty argument leaves the adapter with zero rows.
        p=-1;
        if(listdata!=null&&listdata.size()!=0){
            this.listdata.addAll(listdata);
        }
        DebugUtils.printLogD("长度"+this.listdata.size());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than MENU_TYPE gets the goods layout, so DISH_TYPE rows use
        // rightgoodsmanage.
        if (viewType == MENU_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_menu_item, parent, false);
            holder = new MenuViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rightgoodsmanage, parent, false);
            holder = new DishViewHolder(view);
        }
        return holder;
    }
    /**
     * Index of the goods row last tapped, or -1 when none; the row click handler unchecks it
     * before checking a new row, and deleteAllData shifts it when a row before it is removed.
     */
    private int p=-1;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // - get element from your onData set at this position
        // - replace the contents of the view with that element
        DebugUtils.printLogD("位置"+position);
        // The type is recomputed from the item, so the cast below relies on the holder having been
        // created for the same kind of label.
        if (getItemViewType(position) == MENU_TYPE) {
            final MenuViewHolder menuholder = (MenuViewHolder) holder;
            if(menuholder==null){
                return;
            }
            menuholder.right_menu_title.setText(listdata.get(position).getLabel());
            // The position is stored as text in the content description, e.g. "3" for the fourth
            // row.
            menuholder.right_menu_layout.setContentDescription(position + "");
            // The listener captures the bound position, so it acts on whatever item sits at that
            // index when tapped.
            menuholder.editview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editClass(position);
                }
            });
            menuholder.deleteview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // Only the confirmation dialog opens here; the goods popup is closed in case it
                   // is still showing.
                   deleteClass(position);
                    if (popwindoemore!=null&& popwindoemore.isShowing()){
                        popwindoemore.dismiss();
                    }
                }
            });
        }else{
            final DishViewHolder dishholder = (DishViewHolder) holder;
            if(dishholder==null) {
                return;
            }
            final Goodsmap_item dish = listdata.get(position);
            dishholder.right_dish_name_tv.setText(dish.getGoods_name());
            // newDiscountPrice is read directly as a field and formatted to two decimals.
            dishholder.right_dish_price_tv.setText(dffo.format(dish.newDiscountPrice));
            dishholder.right_dish_layout.setContentDescription(position + "");
            dishholder.checkBox.setChecked(listdata.get(position).ischeck());
            // The last marker shows only on the final item of the whole list, e.g. position 9 of a
            // 10-item list, and is hidden on recycled rows otherwise.
            if (position==listdata.size()-1){
                dishholder.last.setVisibility(View.VISIBLE);
            }else {
                dishholder.last.setVisibility(View.GONE);
            }
            // The time-limited badge needs the flag equal to 1 and a non-zero discount; e.g. flag
            // 1 with discount 8 shows 限时8 折, flag 0 hides the badge.
            if(dish.getIsXianshi()==1&&dish.getPrice_discount()!=0){
                dishholder.discount.setText("限时"+dish.getPrice_discount()+" 折");
                dishholder.discount.setVisibility(View.VISIBLE);
            }else{
                dishholder.discount.setVisibility(View.GONE);
            }
            // Stock and monthly sales share one text view, separated by a tab.
            dishholder.kuncun.setText("库存 : "+ dish.getGoods_storage()+" \t月销 : "+dish.getGoods_salenum());
            dishholder.mores. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Wraps the shared view at its own size; the last argument makes the popup
                    // focusable.
                    popwindoemore = new PopupWindow( popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popwindoemore.setAnimationStyle(R.style.SlideRightAnimation);
                    // A touch on the popup content dismisses it; returning false leaves the event
                    // unconsumed.
                    popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
                        public boolean onTouch(View v, MotionEvent event) {
                            if ( popwindoemore!=null&& popwindoemore.isShowing()){
                                popwindoemore.dismiss();
                            }
                            return false;
                        }
                    });

                    // State 1 offers 下架 and every other state offers 上架, since the second
                    // condition is the negation of the first.
                    if (listdata.get(position).getGoods_state() == 1) {
                        ((TextView) popupWindow_view.findViewById(R.id.xiajia)).setText("下架");
                    } else if(listdata.get(position).getGoods_state() != 1) {
                        ((TextView) popupWindow_view.findViewById(R.id.xiajia)).setText("上架");
                    }
                    popupWindow_view.findViewById(R.id.xiajia).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only states 0 and 1 can be toggled; any other state, such as 2 or 3,
                            // shows a toast and sends no request.
                            if (listdata.get(position).getGoods_state()==0||listdata.get(position).getGoods_state()==1){
                            }else {
                                ToastUtil.showToast(mContext,"商品无法执行上下架功能!");
                                return;
                            }
                            // A listed item (state 1) is sent false to take it down and state 0 is
                            // sent true; e.g. state 0 calls shangxiajia(id, true, pos) and becomes
                            // 1 on success.
                            if(listdata.get(position).getGoods_state() == 1){
                                shangxiajia(listdata.get(position).getGoods_id(),false,position);
                            }else {
                                shangxiajia(listdata.get(position).getGoods_id(),true,position);
                            }

                             // Closes at once; the request callback later dismisses the same popup
                             // again.
                             if ( popwindoemore!=null&& popwindoemore.isShowing()){
                                 popwindoemore.dismiss();
                                    }
                        }
                    });

                    // The recommend label follows the item. Because the view is shared, the removed
                    // drawable carries over to later rows that are not recommended.
                    if (listdata.get(position).getGoods_commend()) {
                        ((TextView) popupWindow_view.findViewById(R.id.tuijian)).setCompoundDrawables(null,null,null,null);
                        ((TextView) popupWindow_view.findViewById(R.id.tuijian)).setText("取消推荐");
                    } else {
                        ((TextView) popupWindow_view.findViewById(R.id.tuijian)).setText("推荐");
                    }
                    // Sends the opposite of the current recommend flag; the popup stays open until
                    // the request ends.
                    popupWindow_view.findViewById(R.id.tuijian).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listdata.get(position).getGoods_commend()) {
                                tuijian(false,position);
                            }else {
                                tuijian(true,position);
                            }
                        }
                    });
                    popupWindow_view.findViewById(R.id.edit_goods).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // State 2 blocks editing; any other state opens EditGoodsActivity with
                            // the goods id under the key id.
                            if (listdata.get(position).getGoods_state()==2){
                                ToastUtil.showToast(mContext,"审核中的商品不可编辑!");
                            }else {
                                Intent intents = new Intent(mContext, EditGoodsActivity.class);
                                intents.putExtra("id", listdata.get(position).getGoods_id());
                                mContext.startActivity(intents);
                            }
                             if (popwindoemore!=null&& popwindoemore.isShowing()){
                                 popwindoemore.dismiss();
                             }
                        }
                    });
                    // Shows a confirm dialog naming the goods; only index 0, the single entry of
                    // the others array, starts the delete.
                    popupWindow_view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //显示窗口
                            new AlertView("提示", "确定删除【" +listdata.get(position).getGoods_name() + "】商品吗?", "取消",
                                    new String[]{"确定"},
                                    null,
                                    mContext,
                                    AlertView.Style.Alert,
                                    new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position2) {
                                            if (position2 == 0) {
                                                // The id is turned into a string because the delete
                                                // call sends it as goodsStr.
                                                deleteAllData(""+listdata.get(position).getGoods_id(),position);
                                            }
                                        }
                                    }).show();
                            // The popup closes as soon as the dialog is shown, before the user
                            // answers.
                            if (  popwindoemore!=null&& popwindoemore.isShowing()){
                                popwindoemore.dismiss();
                            }
                        }
                    });
                    // Anchored just below the tapped more button.
                    popwindoemore.showAsDropDown(view);
                }
            });
            dishholder.goodsimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the context to Activity, so the adapter must be built with an Activity
                    // context; the image view is passed along with id, image, member id and tag.
                    GoodsDetailActivity.startActivity((Activity) mContext,dishholder.goodsimage, listdata.get(position).getGoods_id(),listdata.get(position).getGoods_image(),listdata.get(position).getMemberId(),listdata.get(position).getGoodsTag());
                }
            });
            // The recommend marker mirrors the item's flag and is hidden on recycled rows that are
            // not recommended.
            if (listdata.get(position).getGoods_commend()) {
                dishholder.tuijian.setVisibility(View.VISIBLE);
            }else {
                dishholder.tuijian.setVisibility(View.GONE);
            }
            dishholder.right_dish_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the previously tapped row is unchecked here. Rows checked by other
                    // means keep their state; setData and a row's removal keep p in the list.
                    if (p!=-1&&p!=position){
                        listdata.get(p).setIscheck(false);
                    }
                    // Checks the tapped row even if it was already checked; no notify call is
                    // made, so other rows' checkboxes redraw only on their next bind.
                    listdata.get(position).setIscheck(true);
                    // The tapped position is passed as both arguments of ResumeEven.
                    EventBus.getDefault().post(new ResumeEven(position,position));
                    p=position;
                }
            });

            // Reset on every bind because holders are recycled and only a review failure shows
            // this tip.
            dishholder.failTip.setVisibility(View.GONE);
            // The state tag handling below is nested inside this image check, so it runs only for
            // items with an image URL.
            if (!TextUtils.isEmpty(dish.getGoods_image())){
                // First load applies grayscale and a radius-5 rounded transform; for listed items
                // the load below targets the same view in colour and takes its place.
                Glide.with(MyShopApplication.getInstance())
                        .load(dish.getGoods_image())
                        .centerCrop()
                        .bitmapTransform(new GrayscaleTransformation(mContext))
                        .transform(new GlideRoundTransforms(mContext,5))
                        .crossFade()
                        .error(R.drawable.rect_radius_gray)
                        .into(dishholder.goodsimage);
            // Each state branch sets the tag. failTip is hidden above and shown only for a
            // review failure.
            if (listdata.get(position).getGoods_state()==1) {//上架
                Glide.with(MyShopApplication.getInstance())
                        .load(dish.getGoods_image())
                        .centerCrop()
                        .transform(new GlideRoundTransforms(mContext, 5))
                        .crossFade()
                        .error(R.mipmap.load_error)
                        .into(dishholder.goodsimage);
                dishholder.tag.setVisibility(View.GONE);
            }else if (listdata.get(position).getGoods_state()==0){//0为下架
                dishholder.tag.setText("【已下架】");
                dishholder.tag.setVisibility(View.VISIBLE);
            }else if (listdata.get(position).getGoods_state()==2){//2为待审核
                dishholder.tag.setText("【审核中】");
                dishholder.tag.setVisibility(View.VISIBLE);
            }else if (listdata.get(position).getGoods_state()==3){//3为审核失败
                dishholder.tag.setText("【审核失败】");
                dishholder.tag.setVisibility(View.VISIBLE);
                // The server's verify message follows the fixed prefix, e.g. 审核失败:图片不清晰.
                dishholder.failTip.setText("审核失败:" + listdata.get(position).goods_verify_msg);
                dishholder.failTip.setVisibility(View.VISIBLE);
            }else if (listdata.get(position).getGoods_state()==3){
                dishholder.tag.setText("【违规(禁售)】");
                dishholder.tag.setVisibility(View.VISIBLE);
            }
            }

        }
    }

    //删除小分类对话框
    public void deleteClass(final int position) {
        //显示窗口
        new AlertView("提示", "确定删除该分类吗？\n" +"（该分类下的所有商品也会一同删除）", "取消",
                new String[]{"确定"},
                null,
                mContext,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position2) {
                        if (position2 == 0) {
                            // Sends the header item's category id and index; removal of the row is
                            // left to the listener called in delectData.
                            delectData(listdata.get(position).getStcids(), position);
                        }
                    }
                }).show();
    }
    private void deleteAllData(String goodsStr, final int pos) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goodsStr", goodsStr);
        // The store id must parse as an int, otherwise parseInt throws before any request is
        // built.
        jsonObject.addProperty("storeId", Integer.parseInt(AppConfig.getStoreId()));
        mRequestCartClears = new RequestTask<String>(mContext) {

            @Override
            public void onRequestEnd(AppPO<String> po) {
                // The popup is closed and the row removed regardless of what po holds.
                if ( popwindoemore!=null&& popwindoemore.isShowing()){
                    popwindoemore.dismiss();
                }
                        // p is shifted so it keeps pointing at the same item: p=5 with pos=2
                        // becomes 4, p=2 with pos=2 becomes -1, and p=1 stays 1.
                        listdata.remove(pos);
                        if (p==pos) p=-1;
                        if (p>pos) p--;
                // A full refresh rebinds every row, so listeners capture positions that match the
                // shortened list.
                notifyDataSetChanged();
            }
            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().deleteAll(createRequestBuilder(),jsonObject);
            }
        };
        mRequestCartClears.execute();
    }

    private void shangxiajia(int id, final boolean flags,final int position) {
        JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("goodsStr", id+"");
            // flags true asks to list the goods and false to take it down; goods id and store id
            // go in the same body.
            jsonObject.addProperty("goods_state", flags);
            jsonObject.addProperty("storeId", Integer.parseInt(AppConfig.getStoreId()));
        mRequestCartClears = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Only the data string success updates the item, setting state 1 when listed and 0
                // when taken down; any other result leaves it unchanged.
                if (po.getData().equals("success")) {
                    if (flags) {
                        listdata.get(position).setGoods_state(1);
                    } else {
                        listdata.get(position).setGoods_state(0);
                    }
                    notifyDataSetChanged();
                }
                // The popup is closed whether or not the change succeeded.
                popwindoemore.dismiss();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().shangxiajia(createRequestBuilder(), jsonObject);
            }
        };
        // Failed requests show an error dialog instead of failing silently.
        mRequestCartClears.setShowErrorDialog(true);
        mRequestCartClears.execute();
    }

    private void tuijian(final boolean flags, final int position) {
        JsonObject jsonObject = new JsonObject();
        // The body carries the goods id and the new recommend flag, with no store id.
        jsonObject.addProperty("goodsId", listdata.get(position).getGoods_id());
        jsonObject.addProperty("isStoreCommend", flags);
        mRequestCartClears = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                if (po.getData().equals("success")) {
                    // On success the item's flag becomes the sent value, which drives both the row
                    // marker and the popup label.
                    listdata.get(position).setGoods_commend(flags);
                    notifyDataSetChanged();
                }
                popwindoemore.dismiss();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().tuijianGoods(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClears.setShowErrorDialog(true);
        mRequestCartClears.execute();
    }

    private void delectData(int id, final int position) {
        // The loading dialog stays up until onRequestEnd, which closes it on both success and
        // failure.
        ToastUtil.showLodingDialog(mContext,"删除中...");
        mRequestCartClears = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                ToastUtil.dissMissDialog();
                if (po.getData().equals("success")) {
                        // The listener gets index, category id, label and the action name delete;
                        // this method removes nothing from listdata itself.
                        storeClasslListener.deitData(position,listdata.get(position).getStcids(),listdata.get(position).getLabel(),"delete");
                        notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(mContext, "删除失败");
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // Only the category id is sent, with no request body.
                return ApiManager.getInstance().delectSort(createRequestBuilder(), id);
            }
        };
        mRequestCartClears.execute();
    }
    private void updateFenlei(final int position, final String name) {
        ToastUtil.showLodingDialog(mContext,"修改中...");
        JsonObject jsonObject = new JsonObject();
        // The body pairs the category id with the new name.
        jsonObject.addProperty("stc_id", listdata.get(position).getStcids());
        jsonObject.addProperty("className", name);
        mRequestCartClears = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                ToastUtil.dissMissDialog();
                if (po.getData().equals("success")) {
                    // The refresh runs before setLabel, so the new label appears at the next bind;
                    // the listener receives the new name directly rather than reading it from the
                    // item.
                    notifyDataSetChanged();
                    popView.dismiss();
                    // Closing the keyboard casts the context to Activity, the same requirement as
                    // opening goods details.
                    JUtils.closeInputMethod((Activity) mContext);
                    storeClasslListener.deitData(position,listdata.get(position).getStcids(), name,"edit");
                    listdata.get(position).setLabel(name);
                } else {
                    ToastUtil.showToast(mContext, "修改失败");
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().updateStoreFenlei(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClears.execute();
    }

    public void editClass(final int position) {
        // The shared dialog is rebound to this header each time: title, hint showing the current
        // label, and an OK listener capturing the position.
        final View popCancel = popView.findViewById(R.id.cancel);
        final View popOk = popView.findViewById(R.id.ok);
        final EditText fenleiname = (EditText) popView.findViewById(R.id.fenleiname);
        ((TextView) popView.findViewById(R.id.poptitle)).setText("修改分类");
        fenleiname.setHint(listdata.get(position).getLabel());
        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input shows a toast and keeps the dialog open; any non-empty text, even
                // spaces, is sent as the new name.
                if (TextUtils.isEmpty(fenleiname.getText())) {
                    ToastUtil.showToast(mContext, "请输入分类!");
                    return;
                }else{
                    updateFenlei(position, fenleiname.getText().toString());
                }

            }
        });
        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popView.dismiss();
            }
        });
        // Cancel only closes the dialog; typed text is not cleared and remains at the next open.
        popView.show();
    }

    /**
     * 根据当前右侧菜品列表第一个可见的position获取所属菜单分类
     */
    public String getMenuOfMenuByPosition(int position) {
        DebugUtils.printLogD(listdata.get(position).getLabel()+"菜单位置" + position);
        // For a goods row it walks back to the nearest header and caches that label; for a header
        // it returns its own label. Example: rows [饮品, a, b] at position 2 check index 1 (goods),
        // then 0 (header), and return 饮品.
        if(listdata == null || TextUtils.isEmpty(listdata.get(position).getLabel())||listdata.get(position).getLabel().contains("加载中")){
            // Goods rows return the nearest header label before them. With no header before
            // the row this is the last label returned, at first the initial "加载中..." text.
            for (int i = position - 1; i >= 0; i--) {
                if (getItemViewType(i) == MENU_TYPE) {
                    cache = listdata.get(i).getLabel();
                    break;
                }
            }
            return cache;
        }else{
            // Header rows refresh the cache so later goods rows without a header before them fall
            // back to this label.
            cache=listdata.get(position).getLabel();
            return listdata.get(position).getLabel();
        }
    }
    /**
     * Last label returned, shared across calls; starts as 加载中... until a header has been seen.
     */
    private String cache="加载中...";

    /**
     * 获取右侧内容列表的item数量
     */
    @Override
    public int getItemCount() {
        // Counts headers and goods together, since both live in the same list.
        return listdata.size();
    }

}
