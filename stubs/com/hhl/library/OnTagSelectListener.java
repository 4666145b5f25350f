// Stand-in for FlowTagLayout's OnTagSelectListener (com.hhl.library, modified copy: it also gets the tapped position), not served by any registry.
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList, int position);
}
