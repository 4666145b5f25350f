package net.selrozo.b2b2c.android.ui.turtlenew;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ComplaintsManagementInfo;

/**
 * Subclassed so Gson can read the generic List<ComplaintsManagementInfo> type at runtime.
 */
class ComplaintsManagementActivity$4$1 extends TypeToken<List<ComplaintsManagementInfo>> {
    final ComplaintsManagementActivity$4 outer;

    ComplaintsManagementActivity$4$1(final ComplaintsManagementActivity$4 outer) {
        this.outer = outer;
    }
}
