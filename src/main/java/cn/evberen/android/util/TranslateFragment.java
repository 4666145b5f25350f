/*
 * Fragment page that shows one image loaded with Glide and opens a preview in GoodsDetailActivity
 * when tapped. onCreate reads the URL, page position and image list from the arguments,
 * onCreateView builds the view once and loads the image, and the click listener hands position and
 * URL to the host activity.
 */
package cn.evberen.android.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.activity.GoodsDetailActivity;
import cn.evberen.android.bean.GoodsData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xgkp.android.R;

import java.util.List;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import ninegrid.ImageInfo;

/**
 * 图片查看 fragment
 */

public class TranslateFragment extends Fragment {

    private String url;
    private ImageView image;
    private int position = 0;
    private View view;
    private List<ImageInfo> imageInfo;
    private GoodsData goodsData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the fragment is created; "image" and "position" are read
        // here.
        Bundle mBundle = getArguments();
        url = mBundle.getString("image");
        position = mBundle.getInt("position");
        imageInfo  = (List<ImageInfo>)mBundle.getSerializable("infolist");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in a field and returned again on later calls, so the layout is inflated
        // and the image loaded once per fragment instance.
        if (view == null) {
            view = View.inflate(getActivity(), R.layout.goodsdetail_inage_layout, null);
            image = (ImageView) view.findViewById(R.id.image_Main);
            // Loading with the application object ties the request to the app lifecycle rather
            // than to this fragment.
            Glide.with(MyShopApplication.getInstance())
                    .load(url)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .centerCrop().crossFade().into(image);

            image.setOnClickListener(onClickListener);
        }

        return view;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Fast repeated taps are ignored, and hosts other than GoodsDetailActivity get no
            // action.
            if (!ClickUtils.isFastDoubleClick()) {
                if (getActivity() instanceof GoodsDetailActivity) {
                    ((GoodsDetailActivity) getActivity()).goImagePreview(position,url);
                }
            }
        }
    };
}
