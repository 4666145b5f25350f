// Stand-in for PickPicture (com.mylhyl.pickpicture): reads the photos of the device's media store
// off the main thread and groups them by folder; the callback runs on the main thread (onStart,
// then onSuccess with the folders, or onError if the store cannot be read).
package com.mylhyl.pickpicture;

import android.app.Activity;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PickPictureHelper {

    private final List<PictureTotal> folders = new ArrayList<>();

    private PickPictureHelper() {
    }

    public static PickPictureHelper readPicture(final Activity activity, final PickPictureCallback callback) {
        final PickPictureHelper helper = new PickPictureHelper();
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final boolean ok = helper.read(activity);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (ok) {
                                    callback.onSuccess(new ArrayList<>(helper.folders));
                                } else {
                                    callback.onError();
                                }
                            }
                        });
                    }
                }, "pickpicture").start();
            }
        });
        return helper;
    }

    private boolean read(Activity activity) {
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return false;
        }
        Map<String, PictureTotal> byFolder = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                String folder = new File(path).getParent();
                PictureTotal total = byFolder.get(folder);
                if (total == null) {
                    total = new PictureTotal(folder);
                    byFolder.put(folder, total);
                }
                total.paths.add(path);
            }
        } finally {
            cursor.close();
        }
        folders.addAll(byFolder.values());
        return true;
    }

    /** The photo paths of the folder at that index. */
    public List<String> getChildPathList(int folderIndex) {
        return folders.get(folderIndex).paths;
    }
}
