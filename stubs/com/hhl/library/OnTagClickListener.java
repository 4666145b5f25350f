// Stand-in for FlowTagLayout's OnTagClickListener (com.hhl.library, modified copy), not served by any registry.
package com.hhl.library;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
