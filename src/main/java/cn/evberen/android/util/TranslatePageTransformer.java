/*
 * Rotates each page's rls view about its Y axis by 40 degrees per unit of position, pivoting on
 * the edge nearest the center page; e.g. position -0.5 gives -20 degrees around the right edge.
 */
package cn.evberen.android.util;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.xgkp.android.R;

/**
 * 3D动画 衔接到动画ViewPager上实现
 */
public class TranslatePageTransformer implements ViewPager.PageTransformer {


    @Override
    public void transformPage(View view, float position) {
        if (position < 1 && position > -1) {
            ViewGroup relativeLayout = (ViewGroup) view.findViewById(R.id.rls);
            relativeLayout.setPivotX(position < 0 ? relativeLayout.getWidth() : 0);
            relativeLayout.setPivotY(relativeLayout.getHeight() * 0.5f);
            relativeLayout.setRotationY(40 * position);

        }
    }
}
