package com.drarilin.android.fragment.authorization;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.EditText;

import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.VerifyType;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.HttpTask;
import com.syridor.cl.util.CLImageUtil;

import java.io.File;

/**
 * Sends the verification form of the ID card screen (a person) or the company screen: the picked
 * photos are compressed and uploaded, then the record is created, or updated when the cached one
 * has a server id. On success the record is kept and the screen closes with RESULT_OK.
 */
class SubmitVerifyTask extends HttpTask<VerifyPO> {

    private final IdCardVerifyFragment idCardFragment;
    private final VerifyPO cached;
    private final String type;
    private final String name;
    private final String idCard;
    private final String[] paths;

    SubmitVerifyTask(IdCardVerifyFragment fragment, Context context) {
        super(context);
        this.idCardFragment = fragment;
        // The cached record is the same object the fragment holds and is changed in place; its id
        // decides update or add.
        this.cached = fragment.verifyPO;
        this.type = VerifyType.person;
        // Form text is read in the constructor, on the calling thread, so doInBackground never
        // reads views.
        this.name = text(fragment.mETxtName);
        this.idCard = text(fragment.mETxtIdCard);
        // Order is front, back, third image; it matches the upload indexes 1 to 3 and the picker
        // request codes.
        this.paths = new String[]{fragment.frontImagePath, fragment.backImagePath, fragment.handImagePath};
        // Exactly one fragment field is non-null; onTaskLoadData picks the activity by it.
        this.companyFragment = null;
    }

    private final CompanyVerifyFragment companyFragment;

    SubmitVerifyTask(CompanyVerifyFragment fragment, Context context) {
        super(context);
        this.companyFragment = fragment;
        this.cached = fragment.verifyInfo;
        this.type = VerifyType.company;
        this.name = text(fragment.mETxtName);
        this.idCard = text(fragment.mETxtIdCard);
        this.paths = new String[]{fragment.frontImagePath, fragment.backImagePath, fragment.handImagePath};
        this.idCardFragment = null;
    }

    private static String text(EditText editText) {
        return editText.getText().toString();
    }

    @Override
    public AppPO<VerifyPO> doInBackground(Object... params) throws Exception {
        // A new record has no id, so it is sent with addVerify.
        VerifyPO verify = cached != null ? cached : new VerifyPO();
        verify.setAutonymType(type);
        verify.setRealname(name);
        verify.setIdCardNo(idCard);
        // A photo not picked, or one whose upload gave no key, keeps the record's earlier image
        // URL.
        String front = upload(paths[0], 1);
        if (front != null) {
            verify.setIdCardFront(front);
        }
        String back = upload(paths[1], 2);
        if (back != null) {
            verify.setIdCardBack(back);
        }
        String hand = upload(paths[2], 3);
        if (hand != null) {
            verify.setIdCardHand(hand);
        }
        if (verify.getId() != null) {
            return ApiManager.getInstance().updateVerify(createRequestBuilder(), verify);
        } else {
            return ApiManager.getInstance().addVerify(createRequestBuilder(), verify);
        }
    }

    /**
     * Compresses and uploads one picked photo; returns its image URL, or null when none was picked
     * or the upload gave no key.
     */
    private String upload(String path, int index) throws Exception {
        // No photo picked for this slot: nothing is uploaded.
        if (path == null) {
            return null;
        }
        File compressed = AppUtil.getCreateCompressImageFile(index);
        CLImageUtil.compressImageFromFile(path.replace("file://", ""), compressed.toString(), 720, 1280);
        String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(),
                Uri.fromFile(compressed).getPath());
        // The key is appended to the image host prefix, e.g. key "a1.jpg" gives the prefix
        // followed by "a1.jpg".
        return key == null ? null : "http://cdn.example/" + key;
    }

    @Override
    public void onTaskLoadData(VerifyPO data, Exception e) {
        // On failure nothing is stored and the screen stays open.
        if (data == null) {
            return;
        }
        ApiManager.getInstance().getAppPreferences().setVerifyPO(data);
        // Whichever constructor ran set this fragment; the other is null.
        Activity activity = idCardFragment != null ? idCardFragment.getActivity() : companyFragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
