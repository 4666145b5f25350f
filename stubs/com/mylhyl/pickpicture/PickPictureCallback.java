// Stand-in for PickPicture (com.mylhyl.pickpicture): receives the device's photo folders.
package com.mylhyl.pickpicture;

import java.util.List;

public interface PickPictureCallback {

    void onStart();

    void onSuccess(List<PictureTotal> list);

    void onError();
}
