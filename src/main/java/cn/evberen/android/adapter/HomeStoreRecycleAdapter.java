/*
 * Drives the home screen's vertical store list, which mixes two row kinds chosen per entry: an
 * entry with an empty store name becomes a theme row, and any other becomes a store row. Each row
 * holds a nested horizontal HomeStoreGoodsAdapter, which onBindViewHolder refills with that
 * entry's goods. A row remembers the position it was last bound to as a string tag, and binding
 * the same position again returns at once. Store rows also set free-shipping labels, an
 * open/closed marker and an expandable discount panel. Taps on a store header go through a
 * double-click guard to the store page.
 */
package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.HomeThemeHolder;
import cn.evberen.android.bean.Store_HomeData;
import cn.evberen.android.util.ExpandView;
import cn.evberen.android.util.JUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xgkp.android.R;

import java.util.List;

import lanmenia.NewStoreMoreHundredActivity;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;

public class HomeStoreRecycleAdapter extends RecyclerView.Adapter {
    /**
     * Row kinds that getItemViewType returns and that onCreateViewHolder and onBindViewHolder
     * switch on.
     */
    private final int THEME_TYPE = 0, STORE_LIST_TYPE = 1;
    private Context context;
    private List<Store_HomeData> data;
    private boolean isScrolling = false;
    private onRecycleViewListener onRecycleViewListener = null;
    private onRecycleHeadListner onRecycleHeadListner = null;
    int w;
    /**
     * The constructor overwrites this default with the stored preference under "mianyou".
     */
    private String mianyou = "true";
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public HomeStoreRecycleAdapter(Context context, List<Store_HomeData> data) {
        this.context = context;
        // The list is kept, not copied; setData later clears and refills this same object, so the
        // caller's list changes with it.
        this.data = data;
        mianyou = SpUtils.getSpString(MyShopApplication.getInstance(), "mianyou");

    }

    public interface onRecycleViewListener {
        void onItemClick(View view, int position);
    }

    public interface onRecycleHeadListner {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one makes a theme row.
        return TextUtils.isEmpty(data.get(position).getStore_name()) ? THEME_TYPE : STORE_LIST_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Recomputed from the current screen width each time a holder is created, for example 1080
        // / 3 - 30 = 330.
        w = JUtils.getScreenWidth() / 3 - 30;
        View view;
        RecyclerView.ViewHolder holder = null;
        if (viewType == THEME_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_theme_adapter, parent, false);
            // The bind step casts this holder's nested recycler adapter to HomeStoreGoodsAdapter,
            // so the theme holder has to supply one.
            holder = new HomeThemeHolder(view, context);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_list_adapter, parent, false);
            holder = new HomeStoreViewHolder(view, context);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holde, int position) {
        switch (getItemViewType(position)) {
            case THEME_TYPE:
                HomeThemeHolder hold = null;
                hold = (HomeThemeHolder) holde;
                // The tag holds the position as a string, so comparing it with
                // String.valueOf(position) skips a holder that already shows this position; new
                // data at an unchanged position is not redrawn by this branch.
                if (hold.themeTag.getTag() != null && hold.themeTag.getTag().equals(String.valueOf(position))) {
                    return;
                } else {
                    ((((HomeStoreGoodsAdapter) hold.familiarRecyclerView.getAdapter()))).RefreshData(data.get(position).getGoodList());
                    hold.themeTag.setTag("" + position);

                    hold.setData(data.get(position), position, context);
                }
                break;
            case STORE_LIST_TYPE:
                HomeStoreViewHolder holder = (HomeStoreViewHolder) holde;
                // Same string-tag shortcut as for theme rows, here kept on the distance view.
                if (holder.distance.getTag() != null && holder.distance.getTag().equals("" + position)) {

                    return;
                } else {
                    // Any non-null tag value shows the activity marker; the tag's content itself
                    // is not displayed here.
                    if (data.get(position).getTag() != null) {
                        holder.textTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.textTag.setVisibility(View.GONE);
                    }
                    ((((HomeStoreGoodsAdapter) holder.familiarRecyclerView.getAdapter()))).RefreshData(data.get(position).getCommendGood());
                    holder.familiarRecyclerView.setVisibility(View.VISIBLE);
                    holder.setData(data.get(position));
                    holder.name.setText(data.get(position).getStore_name());
                    //店铺和活动触发
                    holder.l1.setTag(position);
                    holder.l1.setOnClickListener(llClick);
                    holder.distance.setText(data.get(position).getDistance());
                    holder.sales_num.setText("月销 " + data.get(position).getStore_sales());
                    holder.goodnums.setText(" | 商品: " + data.get(position).getGoodsNum());
                    // getBusiness true means the store is open, so the rest marker is hidden.
                    if (data.get(position).getBusiness()) {
                        holder.store_rest.setVisibility(View.GONE);
                    } else {
                        holder.store_rest.setVisibility(View.VISIBLE);
                    }
                    Store_HomeData itemStore = data.get(position);

                    // Recycled holders keep the previous row's label state, so each known flag
                    // sets visibility explicitly; any other value leaves mianyouview and
                    // peisongicon as they were last bound.
                    switch (itemStore.getFlagPackageMall()) {
                        case 0://平台包邮//
                            holder.mianyouview.setVisibility(View.VISIBLE);
                            holder.mianyouview.setText("平台免邮");
                            holder.peisongicon.setVisibility(View.VISIBLE);
                            break;
                        case 1://商家包邮//
                            holder.mianyouview.setText("商家包邮");
                            // For flag 1 the label text is always set but shown only when
                            // isPackageMall is true, while the delivery icon shows either way.
                            if (itemStore.isPackageMall()) {
                                holder.mianyouview.setVisibility(View.VISIBLE);
                                holder.peisongicon.setVisibility(View.VISIBLE);
                            } else {
                                holder.mianyouview.setVisibility(View.GONE);
                                holder.peisongicon.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2://不包邮//
                            holder.mianyouview.setVisibility(View.GONE);
                            holder.peisongicon.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }


                    // A null list hides the panel, but any non-null list shows it, even an empty
                    // one. More than two entries make the panel tappable to expand, and two or
                    // fewer clear any listener a recycled holder still carried.
                    if (data.get(position).getYouhuiList() != null) {
                        if (data.get(position).getYouhuiList().size() > 2) {
                            holder.mExpandView.setTag(position);
                            holder.mExpandView.setOnClickListener(ExpandClicke);
                        } else {
                            holder.mExpandView.setOnClickListener(null);
                        }
                        holder.mExpandView.setVisibility(View.VISIBLE);
                        holder.mExpandView.setContentView(data.get(position).getYouhuiList());
                    } else {
                        holder.mExpandView.setVisibility(View.GONE);
                    }

                    // Written last, so the early-return check above only matches holders that
                    // finished binding.
                    holder.distance.setTag("" + position);
                }

                break;
        }

    }

    private View.OnClickListener llClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position comes from the tag set on l1 during bind.
            int position = (int) view.getTag();
            if (!ClickUtils.isFastDoubleClick()) { //防重复点击
                // This cast needs the adapter's context to be an Activity.
                NewStoreMoreHundredActivity.startActivity((Activity) context, view, data.get(position).getStore_id());
            }
        }
    };

    private View.OnClickListener ExpandClicke = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Toggles the tapped panel itself, so this listener does not read the position tag
            // stored on it.
            ExpandView expandView = (ExpandView) view;
            if (expandView.isExpand()) {
                expandView.collapse();  //收起详情
            } else {
                expandView.expand();    //打开详情
            }
        }

    };

    public boolean isScrolling() {
        return isScrolling;
    }

    public List<Store_HomeData> getData() {
        return data;
    }

    public void setData(List<Store_HomeData> data) {
        // Passing the adapter's own list (from getData) empties it: clear runs before addAll, and
        // the size check then sees zero.
        this.data.clear();
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setIsScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnRecycleViewListener(HomeStoreRecycleAdapter.onRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

    /**
     * Shares its name with the overload above; Java picks one by argument type, and this one
     * stores the head listener.
     */
    public void setOnRecycleViewListener(HomeStoreRecycleAdapter.onRecycleHeadListner onRecycleViewListensr) {
        this.onRecycleHeadListner = onRecycleViewListensr;
    }
}
