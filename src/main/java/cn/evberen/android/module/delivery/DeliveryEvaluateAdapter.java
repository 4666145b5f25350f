/*
 * Binds each evaluation row: the row shows its description, or a fixed placeholder when the
 * description is empty or null, plus a label chosen by the row's score.
 */
package cn.evberen.android.module.delivery;

import android.content.Context;
import android.text.TextUtils;

import cn.evberen.android.bean.DelieveEvaluateData;

import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DeliveryEvaluateAdapter extends CommonAdapter<DelieveEvaluateData> {

    public DeliveryEvaluateAdapter(Context context, List<DelieveEvaluateData> list) {
        super(context, R.layout.delivery_evaluate_item, list);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, DelieveEvaluateData delieveEvaluateData, int position) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both get the
        // placeholder.
        holder.setText(R.id.evalute_text, TextUtils.isEmpty(delieveEvaluateData.description) ? "用户暂未做出印象评价" : delieveEvaluateData.description);
        // Scores 1 to 5 map to five labels that rise from complaint to flawless. Any other score
        // sets no label, so the row keeps whatever text its view already held.
        switch (delieveEvaluateData.score) {
            case 1:
                holder.setText(R.id.evalute_tip, "吐槽");
                break;
            case 2:
                holder.setText(R.id.evalute_tip, "一般");
                break;
            case 3:
                holder.setText(R.id.evalute_tip, "满意");
                break;
            case 4:
                holder.setText(R.id.evalute_tip, "非常满意");
                break;
            case 5:
                holder.setText(R.id.evalute_tip, "无可挑剔");
                break;
        }
    }
}
