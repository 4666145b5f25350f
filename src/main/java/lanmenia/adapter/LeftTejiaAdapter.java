package lanmenia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The store's goods classes on the left of the special-price screen; the selected one is marked
 * in the shared map (position -> selected), and a tap tells the listeners.
 */
public class LeftTejiaAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * This map is shared with the caller; it is keyed by row position, and setSelectedNum writes
     * to it.
     */
    private Map<Integer, Boolean> menuMap;
    private List<String> mMenuList;
    private List<onItemSelectedListener> mSelectedListenerList = new ArrayList<>();

    public LeftTejiaAdapter(Context mContext, Map<Integer, Boolean> menuMap, List<String> mMenuList) {
        this.mContext = mContext;
        this.menuMap = menuMap;
        this.mMenuList = mMenuList;
    }

    public void addItemSelectedListener(onItemSelectedListener selectedListener) {
        mSelectedListenerList.add(selectedListener);
    }

    public void removeItemSelectedListener(onItemSelectedListener selectedListener) {
        mSelectedListenerList.remove(selectedListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeftMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeftMenuViewHolder viewHolder = (LeftMenuViewHolder) holder;
        viewHolder.menuName.setText(mMenuList.get(position));
        // A position with no entry counts as not selected.
        boolean selected = Boolean.TRUE.equals(menuMap.get(position));
        viewHolder.menuLayout.setSelected(selected);
        viewHolder.menuName.setTextColor(mContext.getResources().getColor(selected ? R.color.green_new : R.color.common_dark));
        viewHolder.leftSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }

    private class LeftMenuViewHolder extends RecyclerView.ViewHolder {
        TextView menuName;
        LinearLayout menuLayout;
        View leftSelect;

        LeftMenuViewHolder(View itemView) {
            super(itemView);
            menuName = (TextView) itemView.findViewById(R.id.left_menu_textview);
            menuLayout = (LinearLayout) itemView.findViewById(R.id.left_menu_item);
            leftSelect = itemView.findViewById(R.id.selectLeft);
            menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row that is being removed reports NO_POSITION (-1), which is then taken as
                    // the first class.
                    int position = Math.max(0, getAdapterPosition());
                    // Iterates over a copy, so a listener can remove itself while it is being
                    // told.
                    for (onItemSelectedListener listener : new ArrayList<>(mSelectedListenerList)) {
                        listener.onLeftItemSelected(position, mMenuList.get(position));
                    }
                }
            });
        }
    }

    public interface onItemSelectedListener {
        void onLeftItemSelected(int position, String menu);
    }

    /** Marks the class at the position as the selected one. */
    public void setSelectedNum(int selectedNum) {
        for (int i = 0; i < mMenuList.size(); i++) {
            // Every position is rewritten, so exactly one is true; an out-of-range number leaves
            // none selected.
            menuMap.put(i, i == selectedNum);
        }
        // The whole list is rebound, since the previously selected row is not tracked.
        notifyDataSetChanged();
    }
}
