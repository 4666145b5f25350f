/*
 * A ViewPager page transformer that turns a page's recyclerView around its vertical axis while the
 * page is partly on screen.
 */
package cn.evberen.android.util;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.xgkp.android.R;

public class FragmentTranslate implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if(position < 1 && position > -1){

            ViewGroup rl = (ViewGroup) view.findViewById(R.id.recyclerView);

            // A page to the left pivots on its right edge. For example, position -0.5 gives a
            // rotation of 35 * -0.5 = -17.5 degrees.
            rl.setPivotX(position < 0 ? rl.getWidth() : 0);
            rl.setPivotY(rl.getHeight() * 0.5f);
            rl.setRotationY(35f * position);
        }
    }
}
