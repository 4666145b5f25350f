// Stand-in for PhotoDraweeView's OnViewTapListener (me.relex:photodraweeview, here under com.photodraweeview), not served by any registry.
package com.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
