/*
 * Shows the sub-classes of one top-level goods class as a vertical list, where each row holds a
 * title and a four-column grid of third-level classes with icons. getInstance puts the id into the
 * arguments, and onCreateView reads it back, sets up the list and starts getSubClassById. When
 * that request ends, SubClassAdapter.setData replaces the rows. Each SubClassViewHolder sizes its
 * nested grid and passes the third-level list to its ThirdClassAdapter. Tapping a grid icon starts
 * SearchStoreComplexActivity with that class's gc_id.
 */
package cn.evberen.android.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.activity.SearchStoreComplexActivity;
import cn.evberen.android.bean.GoodsClass;
import cn.evberen.android.bean.SubGoodsClass;
import cn.evberen.android.fragment.BaseFragment;
import cn.evberen.android.util.DisplayUtil;
import cn.evberen.android.util.JUtils;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

import lanmenia.wiget.RecycleViewDivider;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class GoodsClassFmt extends BaseFragment {

    private XRecyclerView xRecyclerView;
    private SubClassAdapter subClassAdapter;
    /**
     * The adapter copies this list's items when it is built, so later results reach the screen
     * through SubClassAdapter.setData, not through this list.
     */
    private List<SubGoodsClass> subClasses = new ArrayList<>();
    /**
     * Kept across onCreateView calls so the layout is inflated only once, though the list is
     * rewired and a request is fired on every call.
     */
    private View container;
    private String topClassId;

    /**
     * Stores the id under "topClassId", the same key that onCreateView reads back.
     */
    public static GoodsClassFmt getInstance(String topClassId) {
        GoodsClassFmt fmt = new GoodsClassFmt();
        Bundle bundle = new Bundle();
        bundle.putString("topClassId", topClassId);
        fmt.setArguments(bundle);
        return fmt;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup vg, @Nullable Bundle savedInstanceState) {
        if (container == null) {
            container = inflater.inflate(R.layout.recyclerview_layout, vg, false);
        }
        xRecyclerView = (XRecyclerView) container.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        // Load-more and pull-refresh are both off, so the list shows a single fetched page.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setAdapter(subClassAdapter = new SubClassAdapter(getActivity(), subClasses));
        // Auto-measure is turned off. Nested grid heights are set explicitly in
        // SubClassViewHolder.refreshData.
        xRecyclerView.getLayoutManager().setAutoMeasureEnabled(false);
        // Relies on arguments having been set, as getInstance does. Without them getArguments()
        // returns null and this line throws.
        topClassId = getArguments().getString("topClassId");
        getSubClassById(topClassId);
        return container;
    }

    /**
     * The parameter shadows the field. The anonymous task captures the parameter, calls
     * getSubClass with an empty request builder, and hands the result to the adapter when the
     * request ends.
     */
    private void getSubClassById(String topClassId) {
        RequestTask<List<SubGoodsClass>> mRequestGoodsClass = new RequestTask<List<SubGoodsClass>>(getActivity()) {
            @Override
            public void onRequestEnd(AppPO<List<SubGoodsClass>> po) {
                // Closes any dialog held by ToastUtil before the rows are shown.
                ToastUtil.dissMissDialog();
                // Null or empty data clears the list, because setData treats both as no rows.
                subClassAdapter.setData(po.getData());
            }

            @Override
            public AppPO<List<SubGoodsClass>> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getSubClass(createEmptyRequestBuilder(), topClassId);
            }
        };
        mRequestGoodsClass.execute();
    }

    /**
     * Keeps its own list, filled only by the constructor and setData.
     */
    private static class SubClassAdapter extends RecyclerView.Adapter<SubClassAdapter.SubClassViewHolder> {

        private List<SubGoodsClass> subClasses = new ArrayList<>();
        private Context mContext;

        public SubClassAdapter(Context mContext, List<SubGoodsClass> subClasses) {
            this.mContext = mContext;
            if (subClasses != null && subClasses.size() > 0) {
                this.subClasses.addAll(subClasses);
            }
        }

        /**
         * Replaces all rows and then redraws the whole list with notifyDataSetChanged.
         */
        public void setData(List<SubGoodsClass> subClasses) {
            this.subClasses.clear();
            if (subClasses != null && subClasses.size() > 0) {
                this.subClasses.addAll(subClasses);
            }
            notifyDataSetChanged();
        }

        @Override
        public SubClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the item root's layout_ attributes are not applied.
            View view = LayoutInflater.from(mContext).inflate(R.layout.gc_list_item, null);
            SubClassViewHolder holder = new SubClassViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(SubClassViewHolder holder, int position) {
            holder.refreshData(subClasses.get(position));
        }

        @Override
        public int getItemCount() {
            return subClasses.size();
        }

        /**
         * Each holder builds its grid, adapter and dividers once in the constructor. Rebinding
         * only swaps data, so decorations do not pile up.
         */
        public class SubClassViewHolder extends RecyclerView.ViewHolder {
            private TextView titleTxt;
            private RecyclerView recyclerView;
            private GridLayoutManager manager;
            private ThirdClassAdapter adapter;

            public SubClassViewHolder(View itemView) {
                super(itemView);
                titleTxt = (TextView) itemView.findViewById(R.id.txt_title);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_sub_classes);
                // Four columns, matching the divide-by-4 row and height math in refreshData.
                manager = new GridLayoutManager(recyclerView.getContext(), 4);
                recyclerView.setLayoutManager(manager);
                // Starts empty. refreshData fills it through setThirdData.
                adapter = new ThirdClassAdapter(recyclerView.getContext(), null);
                recyclerView.setAdapter(adapter);
                // An 8dp white divider is added in both orientations, giving gaps between columns
                // and between rows.
                int diverHeight = DisplayUtil.dipToPix(titleTxt.getContext(), 8);
                int diverColor = titleTxt.getContext().getResources().getColor(R.color.white);
                recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                        diverHeight, diverColor));
                recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL,
                        diverHeight, diverColor));
            }

            /**
             * Gives the grid an explicit height of rows × (itemHeight + 20). Rows is ceil(n/4), so
             * a null or empty list gives 0. For example, 10 items give ceil(2.5) = 3 rows. On a
             * 1080px screen where dipToPix(20) is 60 and dipToPix(25) is 75, itemHeight is
             * (1080−60)/4 + 75 = 330, so the height is (330+20)×3 = 1050.
             */
            public void refreshData(SubGoodsClass subClass) {
                // Assumes selrozoGoodsClass is non-null.
                titleTxt.setText(subClass.selrozoGoodsClass.getGc_name());
                List<GoodsClass> thirdData = subClass.goodsClassList;
                int row = thirdData == null ? 0 : (int) Math.ceil(1.0 * thirdData.size() / 4.0);
                int itemHeight = (JUtils.getScreenWidth() - DisplayUtil.dipToPix(titleTxt.getContext(), 5 * 4))
                        / 4 + DisplayUtil.dipToPix(titleTxt.getContext(), 25);
                // Added as raw pixels, with no dp conversion.
                int diverHeight = 20;   //recycleView.diver的厚度
                int recyclerViewHeight = (itemHeight + diverHeight) * row;
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                params.height = recyclerViewHeight;
                // The width is the screen width minus 16dp.
                params.width = JUtils.getScreenWidth() - DisplayUtil.dipToPix(titleTxt.getContext(), 4 * 4);
                recyclerView.setLayoutParams(params);
                // A null list clears the grid, as setThirdData treats null as empty.
                adapter.setThirdData(thirdData);
            }
        }
    }

    /**
     * Same copy-and-replace pattern as SubClassAdapter, applied to the cells of one grid.
     */
    private static class ThirdClassAdapter extends RecyclerView.Adapter<ThirdClassAdapter.ThirdClassViewHolder> {

        private List<GoodsClass> thirdClasses = new ArrayList<>();
        private Context mContext;

        public ThirdClassAdapter(Context mContext, List<GoodsClass> thirdClasses) {
            this.mContext = mContext;
            if (thirdClasses != null && thirdClasses.size() > 0) {
                this.thirdClasses.addAll(thirdClasses);
            }
        }

        public void setThirdData(List<GoodsClass> thirdClasses) {
            this.thirdClasses.clear();
            if (thirdClasses != null && thirdClasses.size() > 0) {
                this.thirdClasses.addAll(thirdClasses);
            }
            notifyDataSetChanged();
        }

        @Override
        public ThirdClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, like the sub-class rows.
            View view = LayoutInflater.from(mContext).inflate(R.layout.third_class_item, null);
            ThirdClassViewHolder holder = new ThirdClassViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(ThirdClassViewHolder holder, int position) {
            // Passes the adapter's context on for the Glide load.
            holder.refreshData(mContext, thirdClasses.get(position));
        }

        @Override
        public int getItemCount() {
            return thirdClasses.size();
        }

        public class ThirdClassViewHolder extends RecyclerView.ViewHolder {
            private TextView titleTxt;
            private ImageView imgClass;

            public ThirdClassViewHolder(View itemView) {
                super(itemView);
                titleTxt = (TextView) itemView.findViewById(R.id.tab_item_txt);
                imgClass = (ImageView) itemView.findViewById(R.id.tab_item_img);
                ViewGroup.LayoutParams params = imgClass.getLayoutParams();
                // The icon width is a quarter of the screen width minus 60dp, and the height adds
                // 20px. If dipToPix(60) is 180 on a 1080px screen, that gives 225×245.
                params.width = (JUtils.getScreenWidth() - DisplayUtil.dipToPix(titleTxt.getContext(), 60)) / 4;
                params.height = params.width + 20;
                imgClass.setLayoutParams(params);
            }


            public void refreshData(Context mContext, GoodsClass goodsClass) {
                titleTxt.setText(goodsClass.gc_name);
                Glide.with(mContext).load(goodsClass.xin_gc_ico).into(imgClass);
                // The bound item is stored on the view, so the single shared listener reads
                // whichever item the recycled holder currently shows.
                imgClass.setTag(R.string.tag_key, goodsClass);
                imgClass.setOnClickListener(listener);
            }

            /**
             * Created once per holder and reused across binds. It is attached only in refreshData
             * after the tag is set, so a click always finds a tag.
             */
            private View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsClass goodsClass = (GoodsClass) v.getTag(R.string.tag_key);
                    Bundle bundle = new Bundle();
                    // The extras carry a fixed "name" string and the class id under "gdld". The
                    // activity is started from the image's own context.
                    Intent intent = new Intent(imgClass.getContext(), SearchStoreComplexActivity.class);
                    bundle.putString("name", "商品");
                    bundle.putInt("gdld", goodsClass.gc_id);
                    intent.putExtras(bundle);
                    imgClass.getContext().startActivity(intent);
                }
            };
        }
    }
}
