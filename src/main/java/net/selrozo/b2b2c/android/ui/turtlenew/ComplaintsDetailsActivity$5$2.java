/*
 * Positive-button handler for the dialog of ComplaintsDetailsActivity$5; on click it calls the
 * activity's release with the stored text.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.DialogInterface;

class ComplaintsDetailsActivity$5$2 implements DialogInterface.OnClickListener {
    final ComplaintsDetailsActivity$5 outer;
    /**
     * Already trimmed and checked as non-empty by the caller.
     */
    final String content;

    ComplaintsDetailsActivity$5$2(final ComplaintsDetailsActivity$5 outer, final String content) {
        this.outer = outer;
        this.content = content;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.outer.activity.release(this.content);
    }
}
