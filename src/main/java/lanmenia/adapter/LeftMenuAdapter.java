/*
 * Left-hand section menu that highlights one row, tracked as the index CurrentPosition. Each bind
 * stores the row position as the layout's tag. A click reads the tag, makes that row current and
 * redraws all rows. It then passes the section's firstGoodsPosition, not the row index, to the
 * single listener. selectedChanged takes a row index and moves the highlight without calling the
 * listener.
 */
package lanmenia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.List;

import lanmenia.model.LeftMenuInfo;

public class LeftMenuAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<LeftMenuInfo> mMenuList;
    /**
     * A single listener, null until set; when null, a click only moves the highlight.
     */
    private onItemSelectedListener mSelectedListenerList;
    /**
     * Java's default of 0 means the first row is highlighted until something changes it.
     */
    private int CurrentPosition;

    public LeftMenuAdapter(Context mContext, List<LeftMenuInfo> mMenuList) {
        this.mContext = mContext;
        this.mMenuList = mMenuList;
    }

    public void setmSelectedListenerList(onItemSelectedListener mSelectedListenerList) {
        this.mSelectedListenerList = mSelectedListenerList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_item, parent, false);
        LeftMenuViewHolder viewHolder = new LeftMenuViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeftMenuViewHolder viewHolder= (LeftMenuViewHolder) holder;
        LeftMenuInfo leftInfo=mMenuList.get(position);
        viewHolder.menuName.setText(leftInfo.sectionName);
        // This icon is cleared for other sections, so a recycled row does not keep it after
        // rebinding to another section.
        if(leftInfo.sectionName.equals("热销")){
            Drawable img_off= mContext.getResources().getDrawable(R.drawable.hot_icon);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            viewHolder.menuName.setCompoundDrawables(img_off, null, null, null);
        }else{
            viewHolder.menuName.setCompoundDrawables(null, null, null, null);
        }
        viewHolder.menuLayout.setTag(position);
        // Both branches set selection, text colour, background and the marker, so a recycled row
        // never mixes the two looks.
        if(CurrentPosition==position){
            viewHolder.menuLayout.setSelected(true);
            viewHolder.menuName.setTextColor(mContext.getResources().getColor(R.color.green_new));
            viewHolder.menuLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.leftSelect.setVisibility(View.VISIBLE);
        }else{
            viewHolder.menuLayout.setSelected(false);
            viewHolder.menuLayout.setBackgroundColor(mContext.getResources().getColor(R.color.common_bg));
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
                    // Reads back the position stored as the tag at bind time.
                    int position= (int) view.getTag();
                    CurrentPosition = position;
                    notifyDataSetChanged();
                    // The listener receives the section's firstGoodsPosition. Example: tapping row
                    // 2 whose section's firstGoodsPosition is 14 highlights row 2 and calls
                    // onLeftItemSelected(14).
                    LeftMenuInfo leftInfo=mMenuList.get(position);
                    if(mSelectedListenerList!=null){
                        mSelectedListenerList.onLeftItemSelected(leftInfo.firstGoodsPosition);
                    }
                }
            });
        }

    }
    public interface onItemSelectedListener {
        void onLeftItemSelected(int position);
    }
    /**
     * Expects a row index, not a goods position, and redraws all rows without calling the
     * listener.
     */
    public void selectedChanged(int selectedPosition){
        CurrentPosition=selectedPosition;
        notifyDataSetChanged();
    }
}
