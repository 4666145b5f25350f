/*
 * Shows search suggestions in a RecyclerView, drawing each string with the typed keyword
 * recoloured and reporting taps by position. The list passed to the constructor is kept and read
 * directly, so changes to it appear only after a notify call. setKeyword does not redraw, so rows
 * already on screen keep the old highlight until they are rebound. setClick must be called before
 * any row is tapped, because the listener calls it without a check.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.evberen.android.util.MyTextView;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MatchSearchAdapter extends RecyclerView.Adapter<ViewHolder> {

    private List<String> mData;
    private Context mContext;
    private String keyword;
    private Click click;

    public MatchSearchAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setClick(Click click) {
        this.click = click;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_search, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        return holder;
    }

    /**
     * MyTextView receives the whole suggestion, the current keyword and the common_gray0 colour to
     * apply to the keyword's text.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ((MyTextView) holder.getView(R.id.mMatchName)).setSpecifiedTextsColor(mData.get(position), keyword,
                mContext.getResources().getColor(R.color.common_gray0));
        holder.setOnClickListener(R.id.mMatchName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                click.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Callback that receives the adapter position of a tapped suggestion.
     */
    public interface Click {
        void click(int position);
    }

}
