// Stand-in for PickPicture (com.mylhyl.pickpicture): one photo folder of the device.
package com.mylhyl.pickpicture;

import java.util.ArrayList;
import java.util.List;

public class PictureTotal {

    final String folder;
    final List<String> paths = new ArrayList<>();

    PictureTotal(String folder) {
        this.folder = folder;
    }
}
