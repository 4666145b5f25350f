/*
 * Left-hand category list whose selection is stored in the data itself, as a select flag on each
 * StoreGoodsClassList item. When a row is clicked, setSelectedNum clears every flag, sets the
 * clicked one and refreshes the list. notifyItemSelected then hands that position and the item's
 * stc_name to each registered listener. onBindViewHolder only reads the flags, so whoever changes
 * them must refresh the adapter. Callers can also use setSelectedNum directly to move the
 * highlight without informing listeners.
 */
package lanmenia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.bean.StoreGoodsClassList;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;

public class LeftGoodsMangeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<StoreGoodsClassList> mMenuList;
    /**
     * Created empty in the constructor; every registered listener is called on each click.
     */
    private List<onItemSelectedListener> mSelectedListenerList;

    public LeftGoodsMangeAdapter(Context mContext, List<StoreGoodsClassList> mMenuList) {
        this.mContext = mContext;
        this.mMenuList = mMenuList;
        mSelectedListenerList=new ArrayList<>();
    }
    /**
     * Set Tab Select Listener
     * @param selectedListener
     */
    public void addItemSelectedListener(onItemSelectedListener selectedListener){
        if(mSelectedListenerList!=null) {
            // No duplicate check: adding the same listener twice makes it fire twice per click.
            mSelectedListenerList.add(selectedListener);
        }
    }

    /**
     * remove Tab Select Listener
     * @param selectedListener
     */
    public void removeItemSelectedListener(onItemSelectedListener selectedListener){
        if(mSelectedListenerList!=null && !mSelectedListenerList.isEmpty()){
            // List.remove(Object) drops only the first equal entry, so a twice-added listener must
            // be removed twice.
            mSelectedListenerList.remove(selectedListener);
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_item, parent, false);
        LeftMenuViewHolder viewHolder = new LeftMenuViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String dishMenu=mMenuList.get(position).getStc_name();
        LeftMenuViewHolder viewHolder= (LeftMenuViewHolder) holder;
        viewHolder.menuName.setText(dishMenu);
        // The selected style and the plain style set the same three properties, so a recycled row
        // never keeps the look of its previous item.
        if(mMenuList.get(position).isSelectFlag()){
            viewHolder.menuLayout.setSelected(true);
            viewHolder.menuName.setTextColor(mContext.getResources().getColor(R.color.green_new));
            viewHolder.leftSelect.setVisibility(View.VISIBLE);
        }else{
            viewHolder.menuLayout.setSelected(false);
            viewHolder.menuName.setTextColor(mContext.getResources().getColor(R.color.common_dark));
            viewHolder.leftSelect.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }

    private class LeftMenuViewHolder extends RecyclerView.ViewHolder {
        TextView menuName;
        LinearLayout menuLayout;
        View leftSelect;

        public LeftMenuViewHolder(View itemView) {
            super(itemView);
            menuName= (TextView) itemView.findViewById(R.id.left_menu_textview);
            menuLayout= (LinearLayout) itemView.findViewById(R.id.left_menu_item);
            leftSelect=itemView.findViewById(R.id.selectLeft);
            menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Can be NO_POSITION (-1) during a pending layout; such a click is ignored.
                    int clickPosition = getAdapterPosition();
                    if (clickPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Marks the row at once; the full refresh below redraws it from the flags
                    // anyway.
                    menuLayout.setSelected(true);
                    //更新mMenuList中的选中位置，更新adapter.
                    setSelectedNum(clickPosition);
                    //重新设置按钮状态
                    notifyItemChanged(clickPosition);
                    //通知监听器
                    notifyItemSelected(clickPosition);
                }
            });
        }

    }
    public interface onItemSelectedListener {
        void onLeftItemSelected(int position,String classid);
    }

    /**
     * 点击左边的设置position状态，刷新当前项
     * @param selectedNum
     */
    public void setSelectedNum(int selectedNum){
        // Clears every flag before setting one, so at most one item is selected. Example: with 5
        // items and selectedNum 2 the flags become false, false, true, false, false. An index
        // outside 0..size-1 throws IndexOutOfBoundsException from List.get.
        for(int i=0;i<getItemCount();++i){
            mMenuList.get(i).setSelectFlag(false);
        }
        mMenuList.get(selectedNum).setSelectFlag(true);
        notifyDataSetChanged();
    }
    /**
     * Each listener gets the position and the item's stc_name. A negative position is clamped to 0
     * before the lookup, and the list is refreshed after each listener call.
     */
    private void notifyItemSelected(int position) {
        if(mSelectedListenerList!=null && !mSelectedListenerList.isEmpty()){
            for(onItemSelectedListener listener : mSelectedListenerList){
                if(position<0) position=0;
                listener.onLeftItemSelected(position,mMenuList.get(position).getStc_name());
                notifyDataSetChanged();
            }
        }
    }
}
