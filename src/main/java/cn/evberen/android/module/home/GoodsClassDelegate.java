package cn.evberen.android.module.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.bean.GoodsClass;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's goods class grid.
 */
public class GoodsClassDelegate {

    /**
     * One cell per goods class (icon and name); a tap opens the stores of that class, with the
     * whole class list for switching.
     */
    public static class GcAdapter extends CommonAdapter<GoodsClass> {
        private ArrayList<GoodsClass> allGoodsClass;

        public GcAdapter(Context context, int layoutId, List<GoodsClass> datas) {
            super(context, layoutId, datas);
        }

        /**
         * The given list becomes the data itself, not a copy, and the whole grid redraws.
         */
        public void setData(List<GoodsClass> datas) {
            mDatas = datas;
            notifyDataSetChanged();
        }

        /**
         * allGoodsClass stays null until this is called, and it is passed on as is.
         */
        public void setAllGoddsClass(ArrayList<GoodsClass> allGoodsClass) {
            this.allGoodsClass = allGoodsClass;
        }

        /**
         * One listener serves all cells. The class comes from the view's tag, which convert resets
         * on every bind, so a recycled cell opens the class it now shows. mContext must be an
         * Activity or the cast fails. Fast repeat taps are ignored.
         */
        private View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    GoodsClass goodsClass = (GoodsClass) v.getTag();
                    StoreListAct.goStoreListAct((Activity) mContext, goodsClass, allGoodsClass);
                }
            }
        };

        @Override
        protected void convert(ViewHolder holder, GoodsClass classInfo, int position) {
            Glide.with(mContext).load(classInfo.xin_gc_ico).crossFade().into((ImageView) holder.getView(R.id.img_class));
            holder.setText(R.id.txt_class, classInfo.gc_name);
            holder.setTag(R.id.ll_class_item, classInfo);
            holder.setOnClickListener(R.id.ll_class_item, listener);
        }
    }
}
