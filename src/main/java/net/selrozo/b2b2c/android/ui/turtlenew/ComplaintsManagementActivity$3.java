package net.selrozo.b2b2c.android.ui.turtlenew;

import android.view.View;

class ComplaintsManagementActivity$3 implements View.OnClickListener {
    final ComplaintsManagementActivity activity;

    ComplaintsManagementActivity$3(final ComplaintsManagementActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Back button closes the list screen.
     */
    public void onClick(final View view) {
        this.activity.finish();
    }
}
