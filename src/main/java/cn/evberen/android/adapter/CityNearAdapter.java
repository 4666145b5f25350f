/*
 * Lists place search results, showing each title with its province, city and district when a
 * district name is present. Tapping a row starts an asynchronous reverse geocode of that place
 * within 200 metres and finishes the hosting Activity at once. The result callback writes the
 * chosen location to shared preferences through SpSave and posts an EventBus event. Flag chooses
 * what is written: 0 stores the current city and coordinates and posts CityChangeEven, while any
 * other value stores the store address fields and posts SelectAddressEven. The context is cast to
 * Activity for finishing it and for closing the keyboard, so it must be one.
 */
package cn.evberen.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evberen.android.bean.CityChangeEven;
import cn.evberen.android.bean.SelectAddressEven;
import cn.evberen.android.util.JUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class CityNearAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<PoiItem> poiItems;
    /**
     * 0 selects the current-city branch in the geocode callback; any other value selects the
     * store-address branch.
     */
    private int Flag;
    private PoiSearch mSearch;



    public CityNearAdapter(Context mContext,List<PoiItem> poiItems,int Flag) {
        this.mContext=mContext;
        this.poiItems=poiItems;
        this.Flag=Flag;
        mLayoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return poiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates and tags a new row only when no recycled view is offered; otherwise it reuses
        // the tagged holder.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=mLayoutInflater.inflate(R.layout.city_item,null);
            holder.city_item=(TextView)convertView.findViewById(R.id.city_item);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // With an empty district name, only the title is shown, on one line.
        if(!TextUtils.isEmpty(poiItems.get(position).getAdName())){
            holder.city_item.setText(poiItems.get(position).getTitle()+"\n"+poiItems.get(position).getProvinceName()+poiItems.get(position).getCityName()+poiItems.get(position).getAdName());
        }else {
            holder.city_item.setText(poiItems.get(position).getTitle());
        }

        // The value saved as "mycity" is this text view's text, read when the geocode result
        // arrives rather than at tap time.
        final ViewHolder holder1 = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
                LatLonPoint latLonPoint=new LatLonPoint(poiItems.get(position).getLatLonPoint().getLatitude(),poiItems.get(position).getLatLonPoint().getLongitude());
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result,int rCode) {
                        // A missing result or address saves nothing and posts no event, even
                        // though the Activity has already been finished.
                        if(result==null||result.getRegeocodeAddress()==null){
                            return;
                        }
                        // Saves the displayed text, the place's own coordinates and the geocoded
                        // area code as the current city.
                        if(Flag==0){
                            SpSave("mycity", holder1.city_item.getText().toString());
                            SpSave("latitude", poiItems.get(position).getLatLonPoint().getLatitude()+"");
                            SpSave("longitude", poiItems.get(position).getLatLonPoint().getLongitude()+"");
                            SpSave("ADCODE", result.getRegeocodeAddress().getAdCode());
                            JUtils.closeInputMethod((Activity) mContext);
                            EventBus.getDefault().post(new CityChangeEven());
                        }else{
                            result.getRegeocodeAddress().getPois();
                            // The store branch keeps the city code, area code, town code, a
                            // combined address and the place's coordinates under separate keys.
                            SpSave("storecity", result.getRegeocodeAddress().getCityCode());
                            SpSave("storedistrict", result.getRegeocodeAddress().getAdCode());
                            // The address is built by joining the reverse-geocoded province, city
                            // and district with the place title, with no separator between them.
                            SpSave("storeAdname", result.getRegeocodeAddress().getProvince()+result.getRegeocodeAddress().getCity()+result.getRegeocodeAddress().getDistrict()+poiItems.get(position).getTitle());
                            SpSave("storetown", result.getRegeocodeAddress().getTowncode());
                            SpSave("storela", poiItems.get(position).getLatLonPoint().getLatitude()+"");
                            SpSave("storelong", poiItems.get(position).getLatLonPoint().getLongitude()+"");
                            // "ADCODE" is written in both branches, so it always holds the last
                            // selected place's area code.
                            SpSave("ADCODE", result.getRegeocodeAddress().getAdCode());
                            JUtils.closeInputMethod((Activity) mContext);
                            EventBus.getDefault().post(new SelectAddressEven());
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult results, int rCode) {
                    }
                });

                // Returns at once, and the listener above runs later, after the finish call that
                // follows.
                geocoderSearch.getFromLocationAsyn(query);

                ((Activity)mContext).finish();
            }
        });
        return convertView;
    }

    /**
     * Stores a string value under the key through SpUtils, using the adapter's context.
     */
    public void SpSave(String key, String name) {
        SpUtils.writeSp(mContext, key, name);
    }
    class ViewHolder{
        TextView city_item;
    }

}
