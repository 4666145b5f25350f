package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.EvaluationManagementInfo;

/**
 * The buyers' evaluations of the store's goods with the store's explanations: 解释 answers the
 * evaluation, 解释追评 (shown when the buyer added to it) the addition; both go to the host
 * through EvaluationInterface with the row's position.
 */
public class EvaluationAdapter extends BaseAdapter {

    private final Context context;
    private final EvaluationInterface evaluationInterface;
    private ArrayList<EvaluationManagementInfo> infos;

    public EvaluationAdapter(Context context, EvaluationInterface evaluationInterface) {
        this.context = context;
        this.evaluationInterface = evaluationInterface;
    }

    public void setInfos(ArrayList<EvaluationManagementInfo> infos) {
        this.infos = infos;
        // Redraws at once. A null list shows as empty.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_merchant_evaluation, null);
        }
        EvaluationManagementInfo info = infos.get(position);
        ((TextView) convertView.findViewById(R.id.geval_goods)).setText(info.getGeval_goodsname());
        ((TextView) convertView.findViewById(R.id.geval_member)).setText(info.getGeval_frommembername() + "  " + info.getGeval_scores() + "分");
        ((TextView) convertView.findViewById(R.id.geval_text)).setText("评价: " + info.getGeval_content());
        // Visibility is reset on each bind, since a recycled row keeps the state of the evaluation
        // it showed last.
        text(convertView, R.id.geval_explain_text, "解释: ", info.getGeval_explain());
        text(convertView, R.id.geval_again_text, "追评: ", info.getGeval_content_again());
        text(convertView, R.id.geval_explain_again_text, "追评解释: ", info.getGeval_explain_again());
        convertView.findViewById(R.id.geval_do_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final per bind and the listener is replaced on every bind, so a
                // recycled row reports its current position.
                evaluationInterface.explainListener(position);
            }
        });
        View again = convertView.findViewById(R.id.geval_do_explain_again);
        // With no addition to the evaluation, there is no 解释追评 button.
        again.setVisibility(TextUtils.isEmpty(info.getGeval_content_again()) ? View.GONE : View.VISIBLE);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluationInterface.explainAgainListener(position);
            }
        });
        return convertView;
    }

    /**
     * Hides the line when the value is null or empty. The text is still set, so a hidden line may
     * read the label followed by "null".
     */
    private static void text(View row, int id, String label, String value) {
        TextView view = (TextView) row.findViewById(id);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(label + value);
    }

    public interface EvaluationInterface {
        void explainListener(int pos);

        void explainAgainListener(int pos);
    }
}
