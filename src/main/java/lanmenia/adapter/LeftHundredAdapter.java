/*
 * Left-hand section menu that keeps its selection as one row index, CurrentPosition, rather than
 * as flags on the items. Each bind stores the row's position as the tag of its layout and
 * highlights the row whose position equals CurrentPosition. A click reads that tag back, makes it
 * the current position, redraws every row and passes the row index to the single listener.
 * selectedChanged and setCurrentPosition let the owner move the highlight without a click.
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

public class LeftHundredAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<LeftMenuInfo> mMenuList;
    /**
     * One listener only, despite the name; it is null until set, and clicks then just move the
     * highlight.
     */
    private onItemSelectedListener mSelectedListenerList;
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int CurrentPosition = 0;

    public LeftHundredAdapter(Context mContext, List<LeftMenuInfo> mMenuList) {
        this.mContext = mContext;
        this.mMenuList = mMenuList;
    }

    public void setmSelectedListenerList(onItemSelectedListener mSelectedListenerList) {
        this.mSelectedListenerList = mSelectedListenerList;
    }

    public int getCurrentPosition() {
        return CurrentPosition;
    }

    /**
     * Only stores the index and does not redraw; unlike selectedChanged, the caller must refresh
     * the adapter to see the change.
     */
    public void setCurrentPosition(int currentPosition) {
        CurrentPosition = currentPosition;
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
        // The icon is set only for this name and cleared otherwise, so a recycled holder does not
        // keep it on another row.
        if(leftInfo.sectionName.equals("热销")){
            Drawable img_off= mContext.getResources().getDrawable(R.drawable.hot_icon);
            img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
            viewHolder.menuName.setCompoundDrawables(img_off, null, null, null);
        }else{
            viewHolder.menuName.setCompoundDrawables(null, null, null, null);
        }
        // The click handler reads this tag to learn which row was tapped, so it must be set on
        // every bind.
        viewHolder.menuLayout.setTag(position);
        // Both branches set the same four properties, so recycled rows fully switch between the
        // highlighted and plain looks.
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
                    // The tag holds the position from the last bind, unboxed from Integer here.
                    int position= (int) view.getTag();
                    CurrentPosition = position;
                    // A full refresh is needed because the old highlighted row must be redrawn
                    // plain as well as the new one highlighted.
                    notifyDataSetChanged();
                    if(mSelectedListenerList!=null){
                        mSelectedListenerList.onLeftItemSelected(position);
                    }
                }
            });
        }

    }
    public interface onItemSelectedListener {
        void onLeftItemSelected(int position);
    }
    /**
     * Moves the highlight and redraws all rows without calling the listener, so an owner can sync
     * the menu without a callback loop.
     */
    public void selectedChanged(int selectedPosition){
        CurrentPosition=selectedPosition;
        notifyDataSetChanged();
    }
}
