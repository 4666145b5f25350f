/*
 * Binds a list of goods evaluations into rows showing the member name, the text, the time, a
 * circular avatar, a thumb-up count, an optional shop reply and a grid of images split from a
 * comma-separated string. Tapping the count calls insertZan, which sends a like request in a
 * background RequestTask. On a "success" reply it hands the count plus one and the row position to
 * the Listener, so the owner updates its data. The adapter never changes the count itself, and any
 * other reply shows an "already liked" toast.
 */
package cn.evberen.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evberen.android.ListenerUtil.Listener;
import cn.evberen.android.bean.GoodsEvaluateBean;
import cn.evberen.android.util.ImageLoaderUtil;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.RequestTask;
import com.xgkp.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class CommonAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Owned by the caller; every bind and click indexes into it by position, so changes to it must
     * be followed by a refresh.
     */
    private List<GoodsEvaluateBean> listtest;
    /**
     * The image list of the row bound last. Each bind with images creates a new list, so every
     * row's image grid adapter keeps its own images.
     */
    private List<String> imgList = new ArrayList<String>();
    private Listener listener;
    /**
     * Holds only the latest like request; each tap replaces it.
     */
    private RequestTask<String> mfocus;

    public CommonAdapter(Context mContext, List<GoodsEvaluateBean> listtest, Listener listener) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.listtest = listtest;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return listtest.size();
    }

    @Override
    public Object getItem(int position) {
        return listtest.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.common_list_item, null);
            holder.complainText = (TextView) convertView.findViewById(R.id.complainText);
            holder.names = (TextView) convertView.findViewById(R.id.name);
            holder.head = (ImageView) convertView.findViewById(R.id.head_img);
            holder.time = (TextView) convertView.findViewById(com.xgkp.android.R.id.time);
            holder.common_zan = (TextView) convertView.findViewById(R.id.common_zannums);
            holder.commonhuifu = (TextView) convertView.findViewById(R.id.huifuText);
            holder.imggrid = (GridView) convertView.findViewById(R.id.imggrid);
            holder.line = convertView.findViewById(R.id.lineText);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.names.setText(listtest.get(position).getGeval_frommembername());
        holder.complainText.setText(listtest.get(position).getGeval_explain());
        holder.time.setText(listtest.get(position).getGeval_addtime());
        // Both branches set visibility, so a recycled row that last showed a reply is reset when
        // the next item has none.
        if (TextUtils.isEmpty(listtest.get(position).getGeval_content_again())) {
            holder.commonhuifu.setVisibility(View.GONE);
            holder.line.setVisibility(View.GONE);
        } else {
            holder.commonhuifu.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.VISIBLE);
            holder.commonhuifu.setText("店家回复:" + listtest.get(position).getGeval_content_again());
        }

        ImageLoaderUtil.setImgCircle(holder.head, listtest.get(position).getMember_avatar());

        holder.common_zan.setText("" + listtest.get(position).getThumbUp());
        holder.common_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count and evaluation id are read from the list when the tap happens, not
                // when the row was bound.
                insertZan(listtest.get(position).getThumbUp(), listtest.get(position).getGeval_id(), position);
            }
        });
        // When the image string is empty, the grid's adapter is cleared so a recycled view shows
        // no images.
        if (!TextUtils.isEmpty(listtest.get(position).getGeval_image())) {
            imgList = new ArrayList<String>();
            // StringTokenizer skips empty pieces, so "a.jpg,,b.jpg" gives two images and a string
            // of only commas gives none.
            StringTokenizer st = new StringTokenizer(listtest.get(position).getGeval_image(), ",");    //文字串分割
            while (st.hasMoreTokens())                      //是否得到分割字串

                imgList.add(st.nextToken());                  //得到分割字串
            DebugUtils.printLogD("图片" + imgList.size());
            // A fresh EvalueImgAdapter is set on every bind with images, so scrolling rebuilds the
            // grid each time.
            holder.imggrid.setAdapter(new EvalueImgAdapter(mContext, imgList));
        } else {
            holder.imggrid.setAdapter(null);
        }
        return convertView;
    }
    public void SpSave(String key, String name) {
        SpUtils.writeSp(mContext, key, name);
    }

    /**
     * thup is the current like count and grid is the evaluation id; position is passed back so the
     * listener can find the row.
     */
    private void insertZan(final int thup, final int grid, final int position) {

        mfocus = new RequestTask<String>(mContext) {
            @Override
            public void onRequestEnd(AppPO<String> po) {
                DebugUtils.printLogD(po.getData() + po.getError());
                // Only the exact data string "success" counts as a like; any other data, including
                // null, takes the toast branch.
                if ("success".equals(po.getData())) {
                    listener.refreshZandata(thup + 1, position);
                } else {
                    ToastUtil.showToast(mContext, "您已经赞过了");
                }

            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                // The user id is the stored "JPUSH_KEY" string parsed as an int.
                return ApiManager.getInstance().zanEvalue(createRequestBuilder(), thup, grid, Integer.parseInt("" + SpUtils.getSpString(mContext, "JPUSH_KEY")));
            }
        };
        mfocus.execute();
    }

    protected class ViewHolder {
        ImageView head;
        TextView common_zan;
        TextView names;
        TextView complainText;
        TextView time;
        TextView commonhuifu;
        GridView imggrid;
        View line;

    }
}
