/*
 * Fills each evaluation row with several parts: avatar, up to three photos, user name, time, spec,
 * goods and logistics score icons with text and color, and the store reply. The adapter holds the
 * same list the activity fills. A single click listener is shared by the three photo views. Each
 * shown photo keeps its URL as a view tag. On a tap, the listener gathers every image of every
 * evaluation in list order and opens a preview at the tapped one.
 */
package cn.evberen.android.module.evaluate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evberen.android.bean.GoodsEvaluateBean;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.view.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.xgkp.android.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.ToastUtil;

import ninegrid.ImageInfo;
import ninegrid.preview.ImagePreviewActivity;

public class EvaluateListAdapter extends CommonAdapter<GoodsEvaluateBean> {
    private Context mContext;
    private List<GoodsEvaluateBean> adapterDatas;
    private int flag;
    /**
     * Only three photo slots exist per row; later images of an evaluation are not shown in the row
     * but are still included in the preview.
     */
    private int[] imgIds = {R.id.img_eva_1, R.id.img_eva_2, R.id.img_eva_3};

    public EvaluateListAdapter(Context context, List<GoodsEvaluateBean> datas, int flag) {
        super(context, R.layout.evaluate_item_layout, datas);
        mContext = context;
        adapterDatas = datas;
        this.flag = flag;
    }

    @Override
    protected void convert(ViewHolder holder, GoodsEvaluateBean evaInfo, int position) {
        View diverLine = holder.getView(R.id.item_diver);
        ViewGroup.LayoutParams params = diverLine.getLayoutParams();
        // Divider height: at position 1 it is 10 dp when flag is non-zero and 0 dp when flag is 0;
        // every other position gets 1 dp.
        if (position == 1) {
            if (flag != 0) {
                params.height = JUtils.dip2px(10);
            } else {
                params.height = JUtils.dip2px(0);
            }
        } else
            params.height = JUtils.dip2px(1);
        // The changed params are set back on the view so the new height is applied.
        diverLine.setLayoutParams(params);
        // 头像
        Glide.with(mContext).load(evaInfo.getMember_avatar()).transform(new GlideCircleTransform(mContext)).placeholder(R.drawable.circle_gray).into((ImageView) holder.getView(R.id.img_user));

        // A null or empty image list hides the whole photo row.
        if (evaInfo.getGeval_image_arr() != null && evaInfo.getGeval_image_arr().size() > 0) {
            // 显示图片
            holder.setVisible(R.id.ll_eval_images, true);
            // Example: with two images, slots 0 and 1 are loaded and shown, and slot 2 is hidden.
            for (int i = 0; i < 3; i++) {
                if (i >= evaInfo.getGeval_image_arr().size()) {
                    holder.setVisible(imgIds[i], false);
                } else {
                    Glide.with(mContext).load(evaInfo.getGeval_image_arr().get(i)).centerCrop().into((ImageView) holder.getView(imgIds[i]));
                    holder.setVisible(imgIds[i], true);
                    // The URL is stored under the key R.string.action_back so the listener can
                    // tell which image was tapped.
                    holder.setTag(imgIds[i], R.string.action_back, evaInfo.getGeval_image_arr().get(i));
                }
            }
        } else {
            holder.setVisible(R.id.ll_eval_images, false);
        }
        // All three slots get the listener, and hidden slots cannot be tapped.
        holder.setOnClickListener(R.id.img_eva_1, listener);
        holder.setOnClickListener(R.id.img_eva_2, listener);
        holder.setOnClickListener(R.id.img_eva_3, listener);
        // 用户名
        holder.setText(R.id.txt_user, evaInfo.getGeval_frommembername());
        // 时间
        holder.setText(R.id.txt_time, evaInfo.getGeval_addtime());
        // 规格
        if (TextUtils.isEmpty(evaInfo.getGeval_goods_spec_keyValue())) {
            holder.setVisible(R.id.txt_standards, false);
        } else {
            holder.setVisible(R.id.txt_standards, true);
            holder.setText(R.id.txt_standards, "规格：" + evaInfo.getGeval_goods_spec_keyValue());
        }
        // This raw score text is overwritten further down whenever the logistics score is
        // non-zero.
        holder.setText(R.id.txt_delivery_eva, "" + evaInfo.getLogistics_geval_scores());


        int iconId, textId;
        // color starts at 0 because the goods switch's default branch leaves it unassigned.
        int color = 0;
        // 商品评分
        switch (evaInfo.getGeval_scores()) {
            case 0:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_impeccably;
                color = R.color.evaluate_bg;
                break;
            case 1:
                iconId = R.drawable.evaluate_default;
                textId = R.string.eva_teasing;
                color = R.color.order_detail_sub;
                break;
            case 2:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_ordinary;
                color = R.color.evaluate_bg;
                break;
            case 3:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_satisfaction;
                color = R.color.evaluate_bg;
                break;
            case 4:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_great_ordinary;
                color = R.color.evaluate_bg;
                break;
            case 5:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_impeccably;
                color = R.color.evaluate_bg;
                break;
            default:
                iconId = 0;
                textId = 0;
                break;
        }
        Glide.with(mContext).load(iconId).into((ImageView) holder.getView(R.id.img_goods_eva));
        holder.setText(R.id.txt_goods_eva, mContext.getResources().getString(textId));
        holder.setTextColor(R.id.txt_goods_eva, mContext.getResources().getColor(color));

        // 物流评分
        switch ((int) evaInfo.getLogistics_geval_scores()) {
            case 1:
                iconId = R.drawable.evaluate_default;
                textId = R.string.eva_teasing;
                color = R.color.order_detail_sub;
                break;
            case 2:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_ordinary;
                color = R.color.evaluate_bg;
                break;
            case 3:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_satisfaction;
                color = R.color.evaluate_bg;
                break;
            case 4:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_great_ordinary;
                color = R.color.evaluate_bg;
                break;
            case 5:
                iconId = R.drawable.evaluate_good;
                textId = R.string.eva_impeccably;
                color = R.color.evaluate_bg;
                break;
            default:
                iconId = 0;
                textId = 0;
                color = 0;
                break;
        }
        // A zero logistics score hides its icon, text and the txt_2 view. Otherwise the icon, text
        // and color chosen above are applied.
        if (evaInfo.getLogistics_geval_scores() == 0) {
            holder.setVisible(R.id.img_delivery_eva, false);
            holder.setVisible(R.id.txt_delivery_eva, false);
            holder.setVisible(R.id.txt_2, false);
        } else {
            holder.setVisible(R.id.img_delivery_eva, true);
            holder.setVisible(R.id.txt_delivery_eva, true);
            holder.setVisible(R.id.txt_2, true);
            Glide.with(mContext).load(iconId).into((ImageView) holder.getView(R.id.img_delivery_eva));
            holder.setText(R.id.txt_delivery_eva, mContext.getResources().getString(textId));
            holder.setTextColor(R.id.txt_delivery_eva, mContext.getResources().getColor(color));
        }
        // 评价内容
        holder.setText(R.id.txt_evaluation_descript, evaInfo.getGeval_content());

        // 回复
        if (TextUtils.isEmpty(evaInfo.getGeval_explain())) {
            holder.setVisible(R.id.txt_stroe_reply, false);
        } else {
            holder.setVisible(R.id.txt_stroe_reply, true);
            holder.setText(R.id.txt_stroe_reply, "商家回复：" + evaInfo.getGeval_explain());
        }
    }


    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no loaded evaluations there is nothing to preview, so a toast is shown instead.
            if (adapterDatas == null || adapterDatas.size() == 0) {
                ToastUtil.showToast(mContext, "没有图片");
                return;
            }

            // Reads the URL that convert() tagged onto the tapped image view.
            String tapUrl = (String) v.getTag(R.string.action_back);
            // k counts images across all evaluations in order. tapPosition takes the k of the last
            // image whose URL equals the tapped one.
            int k = 0;
            int tapPosition = 0; // 图片位置

            List<ImageInfo> imgs = new ArrayList<>();
            for (int i = 0; i < adapterDatas.size(); i++) {
                if (adapterDatas.get(i).getGeval_image_arr() == null || adapterDatas.get(i).getGeval_image_arr().size() == 0) {
                    continue;
                }

                // Example: if the first evaluation has 2 images and the second has 3, tapping the
                // second one's second image gives tapPosition 3 in a list of 5.
                for (int j = 0; j < adapterDatas.get(i).getGeval_image_arr().size(); j++) {
                    String imgUrl = adapterDatas.get(i).getGeval_image_arr().get(j);
                    if (tapUrl.equals(imgUrl)) {
                        tapPosition = k;
                    }
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(imgUrl);
                    imgs.add(info);
                    k++;
                }
            }

            ImagePreviewActivity.comeHere(mContext, imgs, tapPosition, 1);
        }
    };

}
