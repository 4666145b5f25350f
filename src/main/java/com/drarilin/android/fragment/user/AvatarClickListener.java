package com.drarilin.android.fragment.user;

import android.content.Intent;
import android.view.View;

import com.syridor.photogallery.activity.PhotoGalleryActivity;

/**
 * The avatar picks and crops a photo from the gallery (request code 1).
 */
class AvatarClickListener implements View.OnClickListener {

    private final ModifyUserInfoFragment fragment;

    AvatarClickListener(ModifyUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PhotoGalleryActivity.class);
        // Limits the gallery to a single file.
        intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
        // Request code 1 is the code ActivityResultHandler treats as the avatar pick; the two must
        // match.
        fragment.getCLBaseActivity().startActivityForResult(intent, 1);
    }
}
