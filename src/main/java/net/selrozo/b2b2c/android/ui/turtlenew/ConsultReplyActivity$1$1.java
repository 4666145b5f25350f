package net.selrozo.b2b2c.android.ui.turtlenew;

import android.content.DialogInterface;

class ConsultReplyActivity$1$1 implements DialogInterface.OnClickListener {
    final ConsultReplyActivity$1 outer;

    ConsultReplyActivity$1$1(final ConsultReplyActivity$1 outer) {
        this.outer = outer;
    }
    
    /**
     * Cancel takes no action, and the typed reply stays in the field.
     */
    public void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
