package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.xgkp.android.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.InformationInfo;

/**
 * The buyers' questions (consults) to the store: goods, buyer, question and the store's reply;
 * 回复 and 删除 go to the host through InformationInterface with the row's position.
 */
public class InformationAdapter extends BaseAdapter {

    private final Context context;
    private final InformationInterface informationInterface;
    private ArrayList<InformationInfo> infos;

    public InformationAdapter(Context context, InformationInterface informationInterface) {
        this.context = context;
        this.informationInterface = informationInterface;
    }

    public void setInfos(ArrayList<InformationInfo> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list before the first setInfos counts as empty.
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
            convertView = View.inflate(context, R.layout.item_merchant_consult, null);
        }
        InformationInfo info = infos.get(position);
        ((TextView) convertView.findViewById(R.id.consult_goods)).setText(info.getGoods_name());
        ((TextView) convertView.findViewById(R.id.consult_member)).setText("咨询人: " + info.getMember_name());
        ((TextView) convertView.findViewById(R.id.consult_text)).setText("咨询: " + info.getConsult_content());
        ((TextView) convertView.findViewById(R.id.consult_answer)).setText(TextUtils.isEmpty(info.getConsult_reply())
                ? "未回复" : "回复: " + info.getConsult_reply());
        // Listeners are set on every bind with the final position, so a recycled row never reports
        // the row it showed before.
        convertView.findViewById(R.id.consult_do_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                informationInterface.consultListener(position);
            }
        });
        convertView.findViewById(R.id.consult_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reports the position; removing the item from the list is up to the host.
                informationInterface.deleteListener(position);
            }
        });
        return convertView;
    }

    public interface InformationInterface {
        void deleteListener(int position);

        void consultListener(int position);
    }
}
