package com.syridor.photogallery.pojo;

import android.net.Uri;
import java.io.File;

/**
 * A photo of the device's gallery.
 */
public class PhotoPO {

    private String id;
    private String filePath;

    public void setId(String id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The photo as a file Uri.
     */
    public Uri getUri() {
        // filePath must be set first, because new File(null) throws NullPointerException.
        return Uri.fromFile(new File(filePath));
    }
}
