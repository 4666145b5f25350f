/*
 * Runs a guide screen: an image pager with a circle indicator, plus a skip label that counts down.
 * A Timer fires every second after a one-second delay. Each tick is posted to the UI thread to
 * lower recLen and relabel the skip text, and once recLen reaches 1 it stops the timer and opens
 * MainFragmentActivity. Tapping the label opens it at once, and onCreate stores "FirstStartAPP" as
 * "0" through SpUtils.
 */
package cn.evberen.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.MainFragmentActivity;
import cn.evberen.android.adapter.PicAdapter;

import com.hejunlin.superindicatorlibray.CircleIndicator;
import com.hejunlin.superindicatorlibray.LoopViewPager;
import com.xgkp.android.R;

import java.util.Timer;
import java.util.TimerTask;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class GuideMallActivity extends Activity {
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.viewpager)
    LoopViewPager viewpager;
    @BindView(R.id.tiaoguo)
    TextView tiaoguo;
    Timer timer = new Timer();
    /**
     * Each tick decrements before showing, so the label reads 15s down to 1s and navigation
     * happens on the fifteenth tick, about 15 seconds in.
     */
    private int recLen = 16;
    TimerTask task = new TimerTask() {

        @Override
        public void run() {
            // Timer tasks run on a background thread, so the view update and navigation go through
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    tiaoguo.setText("跳过 (" + recLen + "s)");
                    if (recLen <= 1) {
                        timer.cancel();
                        Intent intent = new Intent(GuideMallActivity.this, MainFragmentActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guidelayout);
        ButterKnife.bind(this);
        // These locals shadow the bound fields but look up the same ids, so they reach the same
        // views.
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        viewpager.setAdapter(new PicAdapter(this));
        indicator.setViewPager(viewpager);
        tiaoguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GuideMallActivity.this, MainFragmentActivity.class);
                startActivity(intent);
                timer.cancel();
                finish();
            }
        });

        timer.schedule(task, 1000, 1000);
        SpUtils.writeSp(GuideMallActivity.this, "FirstStartAPP", "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks if the screen is left some other way; calling cancel on an already cancelled
        // Timer has no effect.
        timer.cancel();
    }

}
