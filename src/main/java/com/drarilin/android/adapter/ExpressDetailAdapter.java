package com.drarilin.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.android.R;
import com.drarilin.android.pojo.ExpressGoodPO;
import com.drarilin.android.pojo.ExpressOrderStatus;
import com.drarilin.android.pojo.ExpressPO;
import com.drarilin.android.pojo.PayType;
import com.syridor.common.util.NumberUtils;

/**
 * Detail of one express order in two rows: what is sent and what it costs, then the actions its
 * state allows (void or confirm the amount before it is confirmed, pay once confirmed, cancel the
 * payment once paid). The actions go to the action handler.
 */
public class ExpressDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_ACTION = 1;

    private final Context context;
    private ExpressPO expressPO;
    private RecyclerView recyclerView;
    private ActionHandler actionHandler;

    public ExpressDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replacing the order redraws both rows.
     */
    public void setExpressPO(ExpressPO expressPO) {
        this.expressPO = expressPO;
        notifyDataSetChanged();
        // Without a bound list the order still changes, but the scroll position is left where it
        // was.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * The list showing this adapter, brought back to its top when another order is set.
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setActionHandler(ActionHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public int getItemCount() {
        // No order means no rows; otherwise there are always two, the info row at 0 and the action
        // row at 1.
        return expressPO == null ? 0 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_INFO : TYPE_ACTION;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code: info lines stack vertically, and action buttons sit side by
        // side.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(viewType == TYPE_INFO ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundResource(R.color.white);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(layout) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        // Rows are reused, so the texts or buttons of an earlier bind are removed before the row
        // is filled again.
        layout.removeAllViews();
        if (holder.getItemViewType() == TYPE_INFO) {
            StringBuilder goods = new StringBuilder();
            if (expressPO.getCommodityList() != null) {
                for (ExpressGoodPO good : expressPO.getCommodityList()) {
                    // Names are joined with "、" and none goes before the first, e.g. A、B、C; an
                    // empty or null list gives an empty line.
                    if (goods.length() > 0) {
                        goods.append("、");
                    }
                    goods.append(good.getName());
                }
            }
            addText(layout, goods.toString());
            // A null memo shows the empty_remark text instead.
            addText(layout, context.getString(R.string.remark_txt,
                    expressPO.getMemo() != null ? expressPO.getMemo() : context.getString(R.string.empty_remark)));
            addText(layout, context.getString(R.string.price, NumberUtils.format(expressPO.getTotalPrice(), "#.##")));
        } else {
            // A null state, or any state not matched below, leaves the action row empty.
            ExpressOrderStatus state = expressPO.getState();
            if (state == ExpressOrderStatus.confirmed) {
                addAction(layout, R.string.pay_weixin, new PayAction(PayType.wechat));
                addAction(layout, R.string.pay_alipay, new PayAction(PayType.alipay));
            } else if (state == ExpressOrderStatus.accepted) {
                addAction(layout, R.string.express_confirm_amount, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionHandler.onConfirmAmount();
                    }
                });
            } else if (state == ExpressOrderStatus.verify || state == ExpressOrderStatus.todo) {
                addAction(layout, R.string.express_void, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionHandler.onVoid();
                    }
                });
            } else if (state != null && state.ordinal() >= ExpressOrderStatus.paid.ordinal()
                    && state.ordinal() < ExpressOrderStatus.completed.ordinal()) {
                // Cancelling goes through onPay with the way the order was paid.
                addAction(layout, R.string.express_cancel_pay, new PayAction(expressPO.getPayWay()));
            }
        }
    }

    private void addText(LinearLayout layout, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(textView);
    }

    private void addAction(LinearLayout layout, int text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        // A width of 0 with weight 1 makes the buttons share the row equally.
        layout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * Pays (or, once paid, cancels the payment) the way given.
     */
    private class PayAction implements View.OnClickListener {

        private final String payType;

        PayAction(String payType) {
            this.payType = payType;
        }

        @Override
        public void onClick(View v) {
            // With no handler set, the tap does nothing.
            if (actionHandler != null) {
                actionHandler.onPay(payType);
            }
        }
    }

    public interface ActionHandler {

        void onConfirmAmount();

        void onVoid();

        /**
         * Pay a confirmed order, or cancel the payment of a paid one, this way.
         */
        void onPay(String payType);
    }
}
