/*
 * Positive-button handler for the confirmation dialog built in ComplaintsDetailsActivity$4; on
 * click it calls the activity's tijiao with the stored text.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.DialogInterface;

class ComplaintsDetailsActivity$4$2 implements DialogInterface.OnClickListener {
    final ComplaintsDetailsActivity$4 outer;
    /**
     * Set once when the dialog is built, so edits made while the dialog is open are not sent.
     */
    final String message;

    ComplaintsDetailsActivity$4$2(final ComplaintsDetailsActivity$4 outer, final String message) {
        this.outer = outer;
        this.message = message;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
        this.outer.activity.tijiao(this.message);
    }
}
