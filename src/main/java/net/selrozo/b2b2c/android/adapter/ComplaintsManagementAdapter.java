/*
 * Binds a list of complaint records into list rows. Each row shows the complaint id, the accuser,
 * the goods image and name, the subject, a formatted time and a state label. setInfos swaps the
 * backing list and triggers a redraw, and getCount reports zero until a list is set. Rows are
 * recycled through a ViewHolder kept in the view tag, so getView refills every field on each call.
 * A tap on a row's content view is passed by position to the ComplaintsManagementInterface given
 * to the constructor.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.xgkp.android.R;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.bean.ComplaintsManagementInfo;
import net.selrozo.b2b2c.android.common.AnimateFirstDisplayListener;
import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.utils.StringUtils;

public class ComplaintsManagementAdapter extends BaseAdapter {

    /**
     * Shared image loader; the options round goods images with a radius argument of 100, and the
     * listener animates an image the first time it is shown.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = SystemHelper.getRoundedBitmapDisplayImageOptions(100);
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    private ArrayList<ComplaintsManagementInfo> infos;
    private Context context;
    /**
     * Called on every content tap without a null check, so the constructor argument must not be
     * null.
     */
    ComplaintsManagementInterface complaintsManagementInterface ;

    public ComplaintsManagementAdapter(Context context , ComplaintsManagementInterface complaintsManagementInterface) {
        this.context = context;
        this.complaintsManagementInterface = complaintsManagementInterface;
    }

    public ArrayList<ComplaintsManagementInfo> getInfos() {
        return infos;
    }

    /**
     * Keeps the caller's list reference as is and redraws, so later changes to that list appear at
     * the next redraw.
     */
    public void setInfos(ArrayList<ComplaintsManagementInfo> infos) {
        this.infos = infos;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return infos == null ? 0 : infos.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is exposed; callers reach the data through getInfos and the
        // position passed to the callback.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read before the recycling branch, so position must be within the current list.
        ComplaintsManagementInfo info = infos.get(position);
        ViewHolder holder ;
        // Inflate and look up the child views only when no recycled row is offered; otherwise
        // reuse the holder stored in the tag.
        if(convertView==null){
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.management_complaints_item, null);
            holder.complain_id = (TextView) convertView.findViewById(R.id.complain_id);
            holder.accuser_name = (TextView) convertView.findViewById(R.id.accuser_name);
            holder.goods_image = (ImageView) convertView.findViewById(R.id.goods_image);
            holder.goods_name = (TextView) convertView.findViewById(R.id.goods_name);
            holder.complain_subject_content = (TextView) convertView.findViewById(R.id.complain_subject_content);
            holder.complain_datetime = (TextView) convertView.findViewById(R.id.complain_datetime);
            holder.complain_state = (TextView) convertView.findViewById(R.id.complain_state);
            holder.show_content = convertView.findViewById(R.id.show_content);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.complain_id.setText(info.getComplain_id());
        holder.accuser_name.setText(info.getAccuser_name());

        // Goods image and name both come from the nested goods entry, so that entry must be
        // present for every record.
        imageLoader.displayImage(info.getGoods_list().getGoods_image(), holder.goods_image, options, animateFirstListener);

        holder.goods_name.setText(info.getGoods_list().getGoods_name());
        holder.complain_subject_content.setText(info.getComplain_subject_content());
        // The raw time value is formatted by StringUtils.getStrTime before display.
        holder.complain_datetime.setText(StringUtils.getStrTime(info.getComplain_datetime()));



        // Default label. Codes 10, 20, 30 and 40 each override it, 99 sets the same default again,
        // and any other code keeps it. For example, code 30 matches only the third check, so the
        // third label is shown.
        String complain_state = "已完成" ;
       if(info.getComplain_state().equals("10")){
           complain_state = "新投诉" ;
       }
        if(info.getComplain_state().equals("20")){
            complain_state = "待申诉" ;
        }
        if(info.getComplain_state().equals("30")){
            complain_state = "对话中" ;
        }
        if(info.getComplain_state().equals("40")){
            complain_state = "待仲裁" ;
        }
        if(info.getComplain_state().equals("99")){
            complain_state = "已完成" ;
        }

        holder.complain_state.setText(complain_state);

        // A new listener is attached on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.show_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complaintsManagementInterface.showContentListener(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the child views of one inflated row, so findViewById runs once per row rather than on
     * every bind.
     */
    private class ViewHolder {
        private TextView complain_id, accuser_name,complain_subject_content, complain_datetime, complain_state, goods_name;
        private ImageView goods_image;
        private View show_content;
    }

    public interface ComplaintsManagementInterface{
        public void showContentListener(int posirion);
    }

}
