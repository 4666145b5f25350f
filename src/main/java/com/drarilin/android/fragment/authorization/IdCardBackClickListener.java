package com.drarilin.android.fragment.authorization;

import android.content.Intent;
import android.view.View;

import com.syridor.photogallery.activity.PhotoGalleryActivity;

/**
 * 身份证背面: picks one photo from the gallery; the result comes back with request code 2.
 */
class IdCardBackClickListener implements View.OnClickListener {

    private final CompanyVerifyFragment fragment;

    IdCardBackClickListener(CompanyVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), PhotoGalleryActivity.class);
        // A size of 1 lets the gallery return a single photo.
        intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
        intent.putExtra(PhotoGalleryActivity.REQUEST_TYPE, PhotoGalleryActivity.REQUEST_TYPE_CHOOSE_PIC);
        // Started from the base activity; code 2 is read as the back photo by
        // VerifyActivityResultListener.
        fragment.getCLBaseActivity().startActivityForResult(intent, 2);
    }
}
