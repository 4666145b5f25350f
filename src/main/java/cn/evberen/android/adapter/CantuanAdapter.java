/*
 * Turns a JSON object string into a list of key/value rows and marks one row as selected using a
 * Boolean list supplied by the caller. jsonToMaps fills mapTypes with the parsed object and list
 * with its keys in the map's iteration order, and getView shows each key with its value. Tapping a
 * row rewrites the shared isselect list so that only that row is true, then posts a
 * CantuanSizeBean through EventBus carrying the position, the key and the value text. The adapter
 * itself never refreshes after a tap.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.CantuanSizeBean;

import com.alibaba.fastjson.JSON;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.utils.DebugUtils;

public class CantuanAdapter extends BaseAdapter {

    private Context mContext;
    private Map mapTypes = new HashMap();
    private ArrayList<Object> list = new ArrayList<Object>();
    /**
     * Fixed at construction from isselect's length, and used as the number of flags rebuilt on
     * every tap.
     */
    private int sizes=0;
    ArrayList<Boolean> isselect=new ArrayList<Boolean>();
    /**
     * isselect is kept by reference, so the caller sees the flags change on a tap, and it must
     * have at least one entry per JSON key or getView fails.
     */
    public CantuanAdapter(Context mContext, String s, ArrayList<Boolean> isselect) {
        super();
        this.mContext = mContext;
        this.isselect=isselect;
        sizes=isselect.size();
        // 获取json字符串类型
        jsonToMaps(s);

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so findViewById runs only when a row
        // is first inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.size_item, null);

            holder.size = (TextView) convertView.findViewById(R.id.size_items);
            holder.key = (TextView) convertView.findViewById(R.id.keys);
            // mainview and size are looked up by the same id, so the tap target is the value text
            // itself.
            holder.mainview =  convertView.findViewById(R.id.size_items);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.key.setText(list.get(position)+"");
        // A key that maps to a JSON null value shows as empty.
        holder.size.setText(mapTypes.get(list.get(position)) == null ? "" : mapTypes.get(list.get(position)).toString());


        if (isselect.get(position)){
            holder.size.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.yuanjiao_green));
            holder.size.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.size.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.yuanjiao_white));
            holder.size.setTextColor(mContext.getResources().getColor(R.color.green_new));
        }

        final ViewHolder holder1=holder;
        holder.mainview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DebugUtils.printLogD(holder1.size.getText().toString());
                // After clear, each add appends at index i. For example, with sizes 3 and position
                // 1 the flags become false, true, false.
                isselect.clear();
                for (int i=0;i<sizes;i++){

                    if (i==position){
                        isselect.add(i,true);
                    }else{
                        isselect.add(i,false);
                    }

                }
                // The event takes key and value from the row's text views, so a null value is sent
                // as an empty string.
                EventBus.getDefault().post(new CantuanSizeBean(position,holder1.key.getText().toString(),holder1.size.getText().toString()));
            }
        });

        return convertView;
    }

    public void jsonToMaps(String jsonObject) {
        list.clear();
        mapTypes.clear();

        // mapTypes is replaced by the parsed object, so the earlier clear only affects the old
        // map.
        mapTypes = JSON.parseObject(jsonObject);

        for (Object obj : mapTypes.keySet()) {
            System.out.println("dapter里面key为：" + obj + "值为：" + mapTypes.get(obj));
            list.add(obj);
        }
    }


    class ViewHolder {
        TextView size;
        TextView key;
        View mainview;
    }

}
