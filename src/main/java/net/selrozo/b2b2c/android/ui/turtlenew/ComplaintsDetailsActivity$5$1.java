/*
 * Negative-button handler for the dialog of ComplaintsDetailsActivity$5; its onClick does nothing,
 * so the dialog closes without calling release.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.DialogInterface;

class ComplaintsDetailsActivity$5$1 implements DialogInterface.OnClickListener {
    final ComplaintsDetailsActivity$5 outer;

    ComplaintsDetailsActivity$5$1(final ComplaintsDetailsActivity$5 outer) {
        this.outer = outer;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
