/*
 * Shows a bottom sheet for sharing one promotion id to WeChat or WeChat Moments, with a close
 * button. The constructor stores the context and id and drops the title bar. onCreate inflates the
 * layout, binds the views with ButterKnife, then pins the window to the bottom at full display
 * width with its content height and an animation. onViewClicked shares the id to the chosen target
 * through AppUtil and then dismisses.
 */
package cn.evberen.android.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarilin.android.util.AppUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xgkp.android.R;

public class PromotionShareDialog extends Dialog {

    @BindView(R.id.share_wx)
    TextView shareWx;
    @BindView(R.id.share_wx_moments)
    TextView shareWxMoments;
    @BindView(R.id.close)
    Button close;

    private Context context;
    private String id;

    public PromotionShareDialog(@NonNull Context context, String promotion_id) {
        super(context, R.style.cartdialog);
        this.context = context;
        this.id = promotion_id;
        // Window features must be requested before content is set, and the constructor runs before
        // onCreate's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.promotion_share, null);
        setContentView(view);
        // Binding must follow setContentView so the annotated views and click handlers can be
        // found.
        ButterKnife.bind(this);

        WindowManager.LayoutParams window_params = getWindow().getAttributes();
        // 底部
        window_params.gravity = Gravity.BOTTOM;
        // 占满屏幕
        window_params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // 自适应
        window_params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // 设置动画
        getWindow().setWindowAnimations(R.style.cartdialog);

        getWindow().setAttributes(window_params);
        // Touching outside the sheet closes it without sharing.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.share_wx, R.id.share_wx_moments, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_wx:
                // The fixed strings "title" and "description" are passed as they are, with the
                // promotion id.
                AppUtil.sharePromotionCodeWX(context, "title", "description", id, SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.share_wx_moments:
                AppUtil.sharePromotionCodeWX(context, "title", "description", id, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
