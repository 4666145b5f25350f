/*
 * Negative-button handler for the dialog of ComplaintsDetailsActivity$6; its onClick does nothing,
 * so the dialog closes without calling submit_zhongcai.
 */
package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.DialogInterface;

class ComplaintsDetailsActivity$6$1 implements DialogInterface.OnClickListener {
    final ComplaintsDetailsActivity$6 outer;

    ComplaintsDetailsActivity$6$1(final ComplaintsDetailsActivity$6 outer) {
        this.outer = outer;
    }
    
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
