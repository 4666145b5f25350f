package net.selrozo.b2b2c.android.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toasts and its one shared progress dialog.
 */
public class ToastUtil {

    /**
     * One dialog for the whole app. It keeps the Context it was made with until it is dismissed.
     */
    private static ProgressDialog sProgressDialog;

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showSystemToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * The result of a finished action, shown in the middle of the screen.
     */
    public static void showResultToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A centred toast with an icon above the text (collect / uncollect); icon 0 shows the text only.
     */
    public static void showShoucangToast(Context context, String msg, int iconRes) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Black at 0xCC of 0xFF opacity, about 80%.
        layout.setBackgroundColor(0xCC000000);
        // 16dp in pixels, e.g. 32 at density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            layout.addView(icon);
        }
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(msg);
        layout.addView(text);
        // A custom view needs new Toast plus setView, because makeText gives only the plain text
        // layout.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Tells the user, at the top of the screen, that the login has run out.
     */
    public static void showLoginTopToast(Context context) {
        Toast toast = Toast.makeText(context, "登录已失效，请重新登录", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    /**
     * Shows the shared progress dialog with the message; a second call while one shows only
     * changes its text.
     */
    public static void showLodingDialog(Context context, String msg) {
        // An open dialog keeps its first Context; only its text changes.
        if (sProgressDialog != null && sProgressDialog.isShowing()) {
            sProgressDialog.setMessage(msg);
            return;
        }
        sProgressDialog = new ProgressDialog(context);
        sProgressDialog.setMessage(msg);
        // Touching outside does not close it; dissMissDialog does.
        sProgressDialog.setCanceledOnTouchOutside(false);
        sProgressDialog.show();
    }

    /**
     * The progress dialog without dimming the screen behind it.
     */
    public static void showLodingDialogTransparent(Context context, String msg) {
        showLodingDialog(context, msg);
        // This also clears the dim of a dialog that was already showing, since the call above
        // reuses it.
        sProgressDialog.getWindow().setDimAmount(0f);
    }

    public static void dissMissDialog() {
        if (sProgressDialog != null) {
            if (sProgressDialog.isShowing()) {
                sProgressDialog.dismiss();
            }
            // Cleared even when the dialog is not showing, so the next show makes a fresh dialog
            // with the new Context.
            sProgressDialog = null;
        }
    }

    public static void dismissLodingDialog() {
        dissMissDialog();
    }
}
