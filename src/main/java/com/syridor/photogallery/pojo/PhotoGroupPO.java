/*
 * Mutable bean for one gallery group: a File, its list of PhotoPO items and an int type that
 * starts as TYPE_GROUP. Setters store values as given with no checks, so a group built with the
 * no-argument constructor has null file and list until they are set.
 */
package com.syridor.photogallery.pojo;

import java.io.File;
import java.util.List;

/**
 * PhotoGroupPO 图片分组实体类
 */

public class PhotoGroupPO {

    private static final String TAG = "PhotoGroupPO";

    public static final int TYPE_GROUP = 0;

    public static final int TYPE_TAKE_PIC = 1;

    private File filePath;
    /**
     * Null until setPhotoPOList runs; the getter hands back the same list object that was stored,
     * so callers share it.
     */
    private List<PhotoPO> photoPOList;
    //0:正常，1：拍照
    private int type = TYPE_GROUP;

    public PhotoGroupPO() {
    }

    public File getFilePath() {
        return filePath;
    }

    public void setFilePath(File filePath) {
        this.filePath = filePath;
    }

    public List<PhotoPO> getPhotoPOList() {
        return photoPOList;
    }

    public void setPhotoPOList(List<PhotoPO> photoPOList) {
        this.photoPOList = photoPOList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
