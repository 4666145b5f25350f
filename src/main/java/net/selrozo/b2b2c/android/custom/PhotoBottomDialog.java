package net.selrozo.b2b2c.android.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.android.util.AppUtil;

import net.selrozo.b2b2c.android.common.MyShopApplication;

/**
 * Bottom sheet for picking a picture for one of the screen's picture slots (getId() names the
 * slot): take a photo (request 0x06; the photo's path is kept as the application's image path)
 * or choose one from the gallery (request 0x6c, the picture's Uri in the result's data).
 */
public class PhotoBottomDialog extends Dialog {

    /** Request code of the camera, as the host's onActivityResult reads it. */
    private static final int FLAG_CHOOSE_PHONE = 0x06;
    /** Request code of the gallery, as the host's onActivityResult reads it. */
    private static final int SELELCT_FILE_TO_UPLOAD_ITEM = 0x6c;

    private final Activity activity;
    private final String id;

    public PhotoBottomDialog(Activity activity, String id) {
        super(activity);
        this.activity = activity;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        layout.addView(row("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the sheet is gone when the camera returns.
                dismiss();
                // Kept in the application so it outlives this dialog. A second photo taken before
                // the result is read overwrites it. The application must be a MyShopApplication.
                String path = AppUtil.getPhotoFromCamera(activity, FLAG_CHOOSE_PHONE, AppUtil.getTakePicFileInFolder());
                ((MyShopApplication) activity.getApplicationContext()).setImgPath(path);
            }
        }));
        layout.addView(row("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The result goes to the activity's onActivityResult, not to this dialog.
                activity.startActivityForResult(intent, SELELCT_FILE_TO_UPLOAD_ITEM);
            }
        }));
        layout.addView(row("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and docked at the bottom; this is set after setContentView.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView row(String text, View.OnClickListener listener) {
        TextView row = new TextView(getContext());
        // 14dp; at density 3 that is 42 px.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        row.setOnClickListener(listener);
        return row;
    }
}
