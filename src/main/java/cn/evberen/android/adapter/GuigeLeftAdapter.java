/*
 * Lists GuigeBean entries as rows of a left-hand column, each showing its sp_name, or an add
 * placeholder when the name is empty. Two per-row flags drive the look: isCheck picks the
 * highlight colours and isChecks decides whether a delete control shows. Confirming a delete sends
 * a background request through ApiManager and, only when the returned data equals "success", calls
 * the GuigeLeftListener with flag -1 and the row position. The adapter never edits the list
 * itself; removing the row is left to the listener.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.GuigeLeftListener;
import cn.evberen.android.bean.GuigeBean;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

public class GuigeLeftAdapter extends BaseAdapter{
    private Context mContext;
    private List<GuigeBean> list;
    private LayoutInflater mLayoutInflater;
    private RequestTask<String> mRequestGoods;
    private GuigeLeftListener GuigeLeftListener;

    /**
     * The listener given here is the only path by which a finished delete is reported back.
     */
    public GuigeLeftAdapter(Context mContext,List<GuigeBean> list,GuigeLeftListener GuigeLeftListener) {
        this.mContext = mContext;
        this.list=list;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.GuigeLeftListener=GuigeLeftListener;
    }
    public GuigeLeftAdapter(Context mContext) {
        this.mContext = mContext;
        this.list=list;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            holder= new ViewHolder();
            convertView=mLayoutInflater. inflate(R.layout.lefttext, null);
            holder.name =(TextView) convertView.findViewById(R.id.leftte);
            holder.addguifirst=convertView.findViewById(R.id.addguige_first);
            holder.delets=convertView.findViewById(R.id.deletefirst);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either shows the add placeholder
        // and hides the label.
        if (TextUtils.isEmpty(list.get(position).getSp_name())){
            holder.addguifirst.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
        }else {
            holder.name.setText(list.get(position).getSp_name());
            holder.name.setVisibility(View.VISIBLE);
            holder.addguifirst.setVisibility(View.GONE);
        }
        // Both flags are read again on every bind, and each branch sets visibility explicitly, so
        // a recycled row never keeps the previous row's state.
        if (list.get(position).isChecks()){
            holder.delets.setVisibility(View.VISIBLE);
        }else{
            holder.delets.setVisibility(View.GONE);
        }
        // Text and background colours are always set as a pair, so a row leaving the selected
        // state also drops its white background.
        if (list.get(position).isCheck()){
            holder.name.setTextColor(mContext.getResources().getColor(R.color.green_new));
            holder.name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.name.setTextColor(mContext.getResources().getColor(R.color.common_gray));
            holder.name.setBackgroundColor(mContext.getResources().getColor(R.color.common_color));
        }
        holder.delets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm label is the only entry in the array of other buttons, and the
                // callback acts only when which is 0.
                new AlertView("提示", "确定删除【" + list.get(position).getSp_name() + "】吗?", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int which) {
                        if (which==0){
                            // The entry's sp_id is sent as the id to delete, and -1 is the flag
                            // the listener receives for a left-column delete.
                            delete(list.get(position).getSp_id(),-1,position);
                        }
                    }
                }).show();
            }
        });
        return convertView;
    }
    class ViewHolder {
        TextView name;
        TextView price;
        View addguifirst,delets;
    }
    //删除第一栏规格
    private void delete(int sp_value_id,int flag,int posi) {
        // Each delete builds a new task and stores it in mRequestGoods, replacing the reference to
        // any earlier one.
        mRequestGoods = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                // Only data exactly equal to "success" reaches the listener; any other result is
                // dropped without a message.
                if (po.getData().equals("success")){
                    GuigeLeftAdapter.this.GuigeLeftListener.alertRightdata(flag,posi);
                }
            }
            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // The id is turned into a string by appending it to an empty string.
                return ApiManager.getInstance().deleteGuigeFirst(createRequestBuilder(), sp_value_id + "");
            }
        };
        // Offline, no request is built or sent and only a toast is shown.
        if (NetworkUtils.isConnected(mContext)) {
            mRequestGoods.execute();
        } else
            ToastUtil.showToast(mContext, "网络异常");
    }
}
