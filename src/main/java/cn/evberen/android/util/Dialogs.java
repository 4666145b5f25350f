package cn.evberen.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.xgkp.android.R;
import com.zhy.autolayout.AutoLinearLayout;

public class Dialogs {
    public static final int WX = 0;
    public static final int WX2 = 1;
    public static final int WB = 2;
    public static final int QQ = 3;
    /**
     * Shared by every share dialog. It is called without a null check, so it must be set before an
     * icon is tapped, and the last value assigned applies to all.
     */
    public static OnClick onClick;

    public static void share(Context mContext, int num) {

        // Final copy so the anonymous Runnables and listeners below can use the context.
        final Context mContext1 = mContext;

        final AlertDialog shareDialog = new AlertDialog.Builder(mContext, R.style.DialogFS).create();
        // Shown first, then the window content is replaced with the custom layout.
        shareDialog.show();
        final Window window = shareDialog.getWindow();
        window.setContentView(R.layout.popwindow_pintuan_share);
        final AutoLinearLayout ll = (AutoLinearLayout) window.findViewById(R.id.ll);
        final AutoLinearLayout l1 = (AutoLinearLayout) window.findViewById(R.id.l1);
        final AutoLinearLayout l2 = (AutoLinearLayout) window.findViewById(R.id.l2);
        final AutoLinearLayout l3 = (AutoLinearLayout) window.findViewById(R.id.l3);
        final AutoLinearLayout l4 = (AutoLinearLayout) window.findViewById(R.id.l4);
        final AutoLinearLayout l5 = (AutoLinearLayout) window.findViewById(R.id.l5);
        final TextView text = (TextView) window.findViewById(R.id.num);
        ImageView itemShareWX = (ImageView) window.findViewById(R.id.wx);
        ImageView itemShareWX2 = (ImageView) window.findViewById(R.id.wx2);
        ImageView itemShareWB = (ImageView) window.findViewById(R.id.wb);
        ImageView itemShareQQ = (ImageView) window.findViewById(R.id.qq);

        // l1 and l5 animate at once, then l2 to l4 appear at 200, 400 and 600 ms for a staggered
        // entrance.
        l1.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_bottom_to_top));
        l5.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_top_to_bottom));

        // new Handler() binds to the calling thread's Looper, so share() must be called from the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                l2.setVisibility(View.VISIBLE);
                l2.setAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.slide_bottom_to_top));
            }
        }, 200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                l3.setVisibility(View.VISIBLE);
                l3.setAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.slide_bottom_to_top));
            }
        }, 400);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                l4.setVisibility(View.VISIBLE);
                l4.setAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.slide_bottom_to_top));
            }
        }, 600);
        // num is shown as plain text, e.g. 3 becomes "3".
        text.setText("" + num);

        itemShareWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type constant tells the caller which target was chosen. The dialog closes
                // after the callback returns.
                onClick.onClick(WX);
                shareDialog.dismiss();
            }
        });

        itemShareWX2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(WX2);
                shareDialog.dismiss();
            }
        });

        itemShareWB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(WB);
                shareDialog.dismiss();
            }
        });

        itemShareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onClick(QQ);
                shareDialog.dismiss();
            }
        });

        // Tapping the backdrop plays the exit in the same 200 ms steps. It dismisses at 900 ms,
        // leaving time after the last step at 600 ms.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l1.setAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.slide_out_from_top));
                l5.setAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.slide_out_from_bottom));
                l1.setVisibility(View.INVISIBLE);
                l5.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        l2.setVisibility(View.INVISIBLE);
                        l2.setAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.slide_out_from_top));
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        l3.setVisibility(View.INVISIBLE);
                        l3.setAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.slide_out_from_top));
                    }
                }, 400);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        l4.setVisibility(View.INVISIBLE);
                        l4.setAnimation(AnimationUtils.loadAnimation(mContext1, R.anim.slide_out_from_top));
                    }
                }, 600);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareDialog.dismiss();
                    }
                }, 900);

            }
        });
    }


    public interface OnClick {
        void onClick(int type);
    }
}
