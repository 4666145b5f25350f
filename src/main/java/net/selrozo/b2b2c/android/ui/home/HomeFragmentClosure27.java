/*
 * Touch listener that acts as a tap detector. It records the x position on ACTION_DOWN, and on
 * ACTION_UP at exactly the same x it opens a screen chosen by type, with data as the payload.
 * keyword opens the goods list searching that word and titled with it. special opens
 * SubjectWebActivity on a page built from data as the special id. goods opens goods details for
 * that id. url opens SubjectWebActivity on data itself. Any other type opens nothing.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import net.selrozo.b2b2c.android.common.SystemHelper;
import net.selrozo.b2b2c.android.ui.type.GoodsDetailsActivity;
import net.selrozo.b2b2c.android.ui.type.GoodsListFragmentManager;

class HomeFragmentClosure27 implements View.OnTouchListener {
    private final HomeFragment homeFragment;
    private final String type;
    private final String data;

    HomeFragmentClosure27(HomeFragment homeFragment, String type, String data) {
        this.homeFragment = homeFragment;
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean ret;
        //如果没网络使不能点击下面内容
        if (-1 != SystemHelper.getNetworkType(homeFragment.getActivity())) {
            // The down position is stored on the fragment as downNub, where ACTION_UP later reads
            // it back.
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                homeFragment.downNub = event.getX();
            else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                //do nothing
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The test uses exact float equality, so any horizontal drift counts as a swipe
                // and opens nothing. For example, a down at 120.0 and an up at 121.5 does nothing.
                if (homeFragment.downNub == event.getX()) {
                    if (type.equals("keyword")) {
                        Intent intent = new Intent(homeFragment.getActivity(), GoodsListFragmentManager.class);
                        intent.putExtra("keyword", data);
                        intent.putExtra("gc_name", data);
                        homeFragment.startActivity(intent);
                    } else if (type.equals("special")) {
                        Intent intent = new Intent(homeFragment.getActivity(), SubjectWebActivity.class);
                        intent.putExtra("data", "http://shop.example/mobile/index.php?act=index&op=special&special_id=" + data + "&type=html");
                        homeFragment.startActivity(intent);
                    } else if (type.equals("goods")) {
                        Intent intent = new Intent(homeFragment.getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("goods_id", data);
                        homeFragment.startActivity(intent);
                    } else if (type.equals("url")) {
                        Intent intent = new Intent(homeFragment.getActivity(), SubjectWebActivity.class);
                        intent.putExtra("data", data);
                        homeFragment.startActivity(intent);
                    }
                }
            }
            // Whenever the network check passes, the whole gesture is consumed, so the view's own
            // click handling never runs.
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }
}
