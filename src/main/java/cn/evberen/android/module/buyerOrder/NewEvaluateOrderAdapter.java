/*
 * Binds one review row per ordered item: a star rating with a text label, up to three attached
 * photos, a free-text review and an anonymity toggle. Edits are written straight back into the
 * item objects in mData, so the list itself holds the review being written. The rating listener,
 * the text watcher and the photo delete buttons each find their item by adapter position. Photo
 * picking is handed to the caller through the EvaluatePhoto callback. The anonymity choice goes
 * into a static field of NewEvaluateOrderActivity that every row shares.
 */
package cn.evberen.android.module.buyerOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evberen.android.bean.NewExtendOrderGoods;
import cn.evberen.android.view.RatingBar;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;

public class NewEvaluateOrderAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private List<NewExtendOrderGoods> mData = new ArrayList<>();
    /**
     * Receives the row position when the add-photo view is tapped; it must be set through setClick
     * before the first such tap, because the listener calls it directly.
     */
    private EvaluatePhoto click;
    /**
     * Position of the row whose review text last gained focus; the single shared text watcher
     * writes into this item, since TextWatcher callbacks don't say which view changed.
     */
    private int focusPosition;

    /**
     * One instance serves every row: the anonymity icon is looked up in the clicked view's parent,
     * so the same listener works on any row.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            View view = (View) v.getParent();
            ImageView imageView = (ImageView) view.findViewById(R.id.mNiming);
            switch (v.getId()) {
                case R.id.mImageView:
                    // The tag holds the adapter position, refreshed on every bind.
                    click.click((Integer) v.getTag());
                    break;
                case R.id.te:
                case R.id.mNiming:
                    //隐私保密
                    if (imageView.isSelected()) {
                        // The icon's selected state and the activity-wide flag move together, 1
                        // meaning anonymous and 0 not; the flag is not stored per row, so the last
                        // toggle in any row decides it.
                        imageView.setSelected(false);
                        NewEvaluateOrderActivity.geval_isanonymous = 0;
                    } else {
                        imageView.setSelected(true);
                        NewEvaluateOrderActivity.geval_isanonymous = 1;
                    }
                    break;
                default:

            }
        }
    };

    public void setClick(EvaluatePhoto click) {
        this.click = click;
    }

    public interface EvaluatePhoto {
        void click(int position);
    }


    public NewEvaluateOrderAdapter(Context mContext, List<NewExtendOrderGoods> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setData(List<NewExtendOrderGoods> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached once here rather than on each bind; they reach the row's item
        // through view tags that onBindViewHolder sets.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_order, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        RatingBar ratingBar = holder.getView(R.id.mGoodsEvaluate);
        ratingBar.setOnRatingChangeListener(evaluate);
        holder.setOnClickListener(R.id.mImageView, listener);
        holder.setOnClickListener(R.id.mNiming, listener);
        holder.getView(R.id.mCourierText).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The text field's tag is its bound position, so focusing a field points the
                    // watcher at that field's item.
                    focusPosition = (int) v.getTag();
                }
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // These tags must be set before the rating is restored below, because the rating listener
        // reads the position from the rating bar's tag.
        holder.setTag(R.id.mImageView, position);
        holder.setTag(R.id.mGoodsEvaluate, position);
        final NewExtendOrderGoods bean = mData.get(position);
        Glide.with(mContext)
                .load(bean.getGoods_image())
                .placeholder(R.drawable.color6)
                .into((ImageView) holder.getView(R.id.mItemGoodsAvatar));
        holder.setText(R.id.mGoodsName,bean.getGoods_name());
        // A recycled row shows this item's own stars and label, not those of the item it showed before.
        ((RatingBar) holder.getView(R.id.mGoodsEvaluate)).setStar(bean.getGeval_scores());
        holder.setText(R.id.mGoodsLevel, "");
        // Calling the listener directly writes the score back and fills the level label. For
        // example, a score of 3 shows the satisfaction string, while a score outside 1 to 5 leaves
        // the label empty from the line above.
        evaluate.onRatingChange(holder.getView(R.id.mGoodsEvaluate), bean.getGeval_scores());

        // Only the last row shows the r view.
        if (position==mData.size()-1){
            holder.setVisible(R.id.r,true);
        }else{
            holder.setVisible(R.id.r,false);
        }

        if (bean.getImgList().size() > 0) {
            holder.setVisible(R.id.mEvaluatePhoto, true);
            ((LinearLayout) holder.getView(R.id.mEvaluatePhoto)).removeAllViews();
            // The thumbnail strip is rebuilt on each bind after clearing views left by a recycled
            // row. The add button is hidden at three or more photos; two photos show "2 / 3" and
            // keep it.
            if (bean.getImgList().size() >= 3) {
                holder.setVisible(R.id.mImageView, false);
            } else {
                holder.setVisible(R.id.mImageView, true);
            }
            holder.setText(R.id.mPhotosNum, bean.getImgList().size() + " / 3");

            for (int i = 0; i < bean.getImgList().size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_goods_photo, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.mEvaluateGoods);
                ImageView delete = (ImageView) view.findViewById(R.id.mEvaluateDelete);
                // The tag is the photo's index in imgList, which matches its child index in the
                // strip because both are filled in the same order.
                delete.setTag(i);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int num = (int) v.getTag();
                        // Removes the photo from the item's own list, then updates the counter and
                        // the strip; notifyDataSetChanged rebinds every row so the delete tags
                        // match the new indices.
                        bean.getImgList().remove(num);
                        if (bean.getImgList().size() == 3) {
                            holder.setVisible(R.id.mImageView, false);
                        } else {
                            holder.setVisible(R.id.mImageView, true);
                        }
                        holder.setText(R.id.mPhotosNum, bean.getImgList().size() + " / 3");
                        ((LinearLayout) holder.getView(R.id.mEvaluatePhoto)).removeViewAt(num);
                        // With no photos left, the strip is hidden.
                        if (bean.getImgList().size()==0){
                            holder.setVisible(R.id.mEvaluatePhoto,false);
                        }
                        notifyDataSetChanged();
                    }
                });
                Glide.with(mContext)
                        .load(bean.getImgList().get(i))
                        .into(imageView);
                ((LinearLayout) holder.getView(R.id.mEvaluatePhoto)).addView(view);
            }
        } else {
            holder.setVisible(R.id.mEvaluatePhoto, false);
            holder.setVisible(R.id.mImageView, true);
        }
        // The watcher is detached while the stored text is set, so setText doesn't fire
        // afterTextChanged and copy this text into whichever item focusPosition points at; it is
        // attached again afterwards.
        holder.setTag(R.id.mCourierText,position);
        ((EditText) holder.getView(R.id.mCourierText)).removeTextChangedListener(watcher);
        holder.setText(R.id.mCourierText, bean.getGeval_content());
        ((EditText) holder.getView(R.id.mCourierText)).addTextChangedListener(watcher);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Stores the new score as an int in the item at the bar's tagged position and sets the
     * matching label in the parent row; for example, 4.0 stores 4 and shows great_ordinary.
     */
    RatingBar.OnRatingChangeListener evaluate = new RatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(View v, float ratingCount) {
            View view = (View) v.getParent();
            int position = (int) v.getTag();
            mData.get(position).setGeval_scores((int) ratingCount);
            TextView textView = (TextView) view.findViewById(R.id.mGoodsLevel);
            switch ((int) ratingCount) {
                case 1:
                    textView.setText(R.string.teasing);
                    break;
                case 2:
                    textView.setText(R.string.ordinary);
                    break;
                case 3:
                    textView.setText(R.string.satisfaction);
                    break;
                case 4:
                    textView.setText(R.string.great_ordinary);
                    break;
                case 5:
                    textView.setText(R.string.impeccably);
                    break;
            }
        }
    };

    /**
     * Only afterTextChanged does work: it saves the field's whole current text into the item at
     * focusPosition.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DebugUtils.d("商品评论","position："+focusPosition);
            mData.get(focusPosition).setGeval_content(s.toString());
        }
    };


}
