package com.drarilin.android.component;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.drarilin.android.R;

/**
 * Asks the user to confirm an action on an express order.
 */
public class ExpressDialog {

    private final Context context;

    public ExpressDialog(Context context) {
        this.context = context;
    }

    /**
     * OK runs onConfirm.
     */
    public void show(int message, final View.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.common_dialog_title)
                .setMessage(message)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // There is no clicked view to pass, so onConfirm always gets null; the
                        // dialog closes after the click.
                        onConfirm.onClick(null);
                    }
                })
                .show();
    }
}
