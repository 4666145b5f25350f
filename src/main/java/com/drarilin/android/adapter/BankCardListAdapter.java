/*
 * Lists withdrawal targets: a WeChat row first, then one row per saved card, then a row for adding
 * a new card. All rows share one layout whose three sections are shown or hidden by position.
 * Clicking a row opens TakeBalanceInputBankCardFragment with a bundle that tells which kind of row
 * it was.
 */
package com.drarilin.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.view.BandCardEditText;

import com.syridor.template.activity.CLBaseActivity;
import com.drarilin.android.R;
import com.drarilin.android.fragment.user.TakeBalanceInputBankCardFragment;
import com.drarilin.android.pojo.CardPO;

import java.util.List;

/**
 * Description: 银行卡列表
 */

public class BankCardListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<CardPO> mCardPOList;

    public BankCardListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the card list and redraws everything; with a null list the WeChat and new-card rows
     * still show.
     */
    public void setData(List<CardPO> cardPOList){
        mCardPOList = cardPOList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.cell_bank_card, parent, false);
        RecyclerView.ViewHolder viewHolder = new BankCardViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BankCardViewHolder cell = (BankCardViewHolder) holder;

        // The last row is checked first; since the count is at least 2, position 0 is never the
        // last row. With 3 cards the count is 5: position 0 is WeChat, positions 1 to 3 show cards
        // 0 to 2, and position 4 is the new-card row.
        if (position == getItemCount() - 1) {
            cell.mLayerNewBankCard.setVisibility(View.VISIBLE);
            cell.mLayerBankCard.setVisibility(View.GONE);
            cell.mLayerWeiXin.setVisibility(View.GONE);
        } else if (position == 0) {
            //微信
            cell.mLayerWeiXin.setVisibility(View.VISIBLE);
            // Every branch sets all three sections, because a recycled holder may still carry
            // another row kind's visibility.
            cell.mLayerNewBankCard.setVisibility(View.GONE);
            cell.mLayerBankCard.setVisibility(View.GONE);

        } else {
            // Card rows are offset by one to account for the WeChat row in front.
            CardPO cardPO = mCardPOList.get(position - 1);
            cell.mTxtBankCardNum.setText(cardPO.getNum());

            cell.mLayerNewBankCard.setVisibility(View.GONE);
            cell.mLayerWeiXin.setVisibility(View.GONE);
            cell.mLayerBankCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Two extra rows, WeChat and new card, surround the cards.
        return mCardPOList != null ? mCardPOList.size() + 2 : 2;
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {

        // 视图变量
        @BindView(R.id.mLayerBankCard)
        LinearLayout mLayerBankCard;
        @BindView(R.id.mLayerNewBankCard)
        LinearLayout mLayerNewBankCard;

        @BindView(R.id.mTxtBankCardNum)
        BandCardEditText mTxtBankCardNum;
        @BindView(R.id.mLayerWeiXin)
        LinearLayout mLayerWeiXin;


        BankCardViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // 注册事件
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();

                    // The position is read at click time, because the holder may have moved since
                    // it was created.
                    if (getAdapterPosition() == 0) {
                        bundle.putString("key_type", "type_wechat");
                        CLBaseActivity.getBaseActivity(mContext).startCommonFragmentActivity(TakeBalanceInputBankCardFragment.class, bundle, false, 0);
                    } else {
                        // The visible card section tells a card row apart from the new-card row;
                        // the new-card row opens the fragment with an empty bundle.
                        if (mLayerBankCard.getVisibility() == View.VISIBLE) {
                            CardPO cardPO = mCardPOList.get(getAdapterPosition() - 1);
                            bundle.putSerializable("key_card", cardPO);
                        }

                        CLBaseActivity.getBaseActivity(mContext).startCommonFragmentActivity(TakeBalanceInputBankCardFragment.class, bundle, false, 0);
                    }
                }
            });
        }
    }
}
