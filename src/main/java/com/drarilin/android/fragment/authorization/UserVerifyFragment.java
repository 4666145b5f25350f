/*
 * Shows and submits an identity check made of a real name, an ID number and three ID-card photos
 * (front, back and one held in hand). On setup it fills the form from the verification record
 * cached in app preferences, then fetches the server copy in the background and refills when that
 * request ends. Each photo view opens a one-picture gallery with request code 1, 2 or 3, and the
 * result listener registered on the host activity routes the returned URI to the matching path
 * field and preview. Submitting checks the inputs of a first submission and shows an agreement
 * dialog. Only after the protocol-state request ends does the upload task run: it compresses and
 * uploads each picked photo, then adds or updates the record and finishes the activity.
 */
package com.drarilin.android.fragment.authorization;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.util.AgreementDialog;

import com.syridor.cl.util.CLImageUtil;
import com.syridor.photogallery.activity.PhotoGalleryActivity;
import com.syridor.template.activity.CLActivityResultListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BufferKnifeTemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;

import java.io.File;

import me.drakeet.labelview.LabelView;

public class UserVerifyFragment extends BufferKnifeTemplateFragment {

    public static final String TAG = "UserVerifyFragment";

    public static final String KEY_TYPE = "key_type";

    public static final String TYPE_USER = "TYPE_USER";

    public static final String TYPE_WEI_SHANG = "TYPE_WEI_SHANG";
    /**
     * The view fields below are filled by the generated binding class when the layout is bound,
     * and set back to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.mTxtUserInfoTip)
    TextView mTxtUserInfoTip;
    @BindView(R.id.mLabelRejectReason)
    LabelView mLabelRejectReason;
    @BindView(R.id.mTxtNameTip)
    TextView mTxtNameTip;
    @BindView(R.id.mETxtWeightKg)
    EditText mETxtName;
    @BindView(R.id.mTxtIdCardTip)
    TextView mTxtIdCardTip;
    @BindView(R.id.mETxtIdCard)
    EditText mETxtIdCard;
    @BindView(R.id.mTxtIdFrontTip)
    TextView mTxtIdFrontTip;
    @BindView(R.id.mImgIdCardFrontExample)
    ImageView mImgIdCardFrontExample;
    @BindView(R.id.mTxtTipIdCardFront)
    TextView mTxtTipIdCardFront;
    @BindView(R.id.mImgIdCardFront)
    SimpleDraweeView mImgIdCardFront;
    @BindView(R.id.mTxtIdBackTip)
    TextView mTxtIdBackTip;
    @BindView(R.id.mImgIdCardBackExample)
    ImageView mImgIdCardBackExample;
    @BindView(R.id.mTxtTipIdCardBack)
    TextView mTxtTipIdCardBack;
    @BindView(R.id.mImgIdCardBack)
    SimpleDraweeView mImgIdCardBack;
    @BindView(R.id.mTxtIdHandTip)
    TextView mTxtIdHandTip;
    @BindView(R.id.mImgIdCardHandExample)
    ImageView mImgIdCardHandExample;
    @BindView(R.id.mTxtTipIdCardHand)
    TextView mTxtTipIdCardHand;
    @BindView(R.id.mImgIdCardHand)
    SimpleDraweeView mImgIdCardHand;
    @BindView(R.id.mTxtCommit)
    TextView mTxtCommit;
    @BindView(R.id.btnback)
    TextView btnback;
    @BindView(R.id.mShenhe)
    TextView mShenhe;

    /**
     * Kept in fields so onDestroyView can cancel them; the upload task is built on each submit but
     * executed only from the protocol task's end callback.
     */
    private RequestTask<VerifyPO> mRequestUploadIdCardTask;
    private RequestTask<VerifyPO> mRequestIdCardTask;
    private RequestTask<Void> mRequestProtocol;

    private AgreementDialog mAgreementDialog = null;
    /**
     * Picked images as URI strings from the gallery result, null until the user chooses one; a
     * non-null value marks that photo for compression and upload on submit.
     */
    private String frontIdcardPath;
    private String backIdcardPath;
    private String frontIdcardHandPath;

    private String mCurrentType;

    /**
     * Record read from preferences by fillData; null means nothing was submitted before, which
     * makes requestUploadIdCard check every input and later build a fresh VerifyPO.
     */
    private VerifyPO mLocalVerifyPO;

    @Override
    public int setupLayoutId() {
        return R.layout.fm_verify_user;
    }

    @Override
    public void setupData() {
        // fillData runs first so cached values appear at once; the background fetch then calls
        // fillData again, which re-reads preferences rather than using the returned result.
        hideToolBar();
        fillData();
        requestIdCardInfoTask();
    }

    private void fillData() {
        mLocalVerifyPO = ApiManager.getInstance().getAppPreferences().getVerifyPO();

        if (mLocalVerifyPO != null) {
            // Taken as a whole this test holds whenever the status is rejected, memo or not; then
            // the reject memo and the commit button are shown, while any other status hides commit
            // (INVISIBLE keeps its space) and shows a status label instead.
            if ((ValidateStatus.rejected.equals(mLocalVerifyPO.getValidateStatus())
                    && mLocalVerifyPO.getMemo() != null
                    && mLocalVerifyPO.getMemo().length() > 0)
                    || ValidateStatus.rejected
                    .equals(mLocalVerifyPO.getValidateStatus())) {
                mTxtUserInfoTip.setVisibility(View.GONE);
                mLabelRejectReason.setVisibility(View.VISIBLE);
                mLabelRejectReason.setText(mLocalVerifyPO.getMemo());
                mTxtCommit.setVisibility(View.VISIBLE);
                mShenhe.setVisibility(View.GONE);
            } else {
                mTxtUserInfoTip.setVisibility(View.VISIBLE);
                mLabelRejectReason.setVisibility(View.GONE);
                mTxtCommit.setVisibility(View.INVISIBLE);
                mShenhe.setVisibility(View.VISIBLE);
                // Only the exact string approved gets the approved text; any other status outside
                // rejected, null included, gets the under-review text.
                if ("approved".equals(mLocalVerifyPO.getValidateStatus())) {
                    mShenhe.setText("审核通过");
                } else {
                    mShenhe.setText("审核中");
                }

            }

            mETxtIdCard.setText(mLocalVerifyPO.getIdCardNo());
            mETxtName.setText(mLocalVerifyPO.getRealname());
            // A non-null status means photos were sent before, so the previews replace the
            // tap-to-pick tips; a null status shows the tips and hides the previews.
            if (mLocalVerifyPO.getValidateStatus() != null) {
                mImgIdCardFront.setVisibility(View.VISIBLE);
                mImgIdCardBack.setVisibility(View.VISIBLE);
                mImgIdCardHand.setVisibility(View.VISIBLE);
                mTxtTipIdCardFront.setVisibility(View.GONE);
                mTxtTipIdCardBack.setVisibility(View.GONE);
                mTxtTipIdCardHand.setVisibility(View.GONE);
            } else {
                mImgIdCardFront.setVisibility(View.GONE);
                mImgIdCardBack.setVisibility(View.GONE);
                mImgIdCardHand.setVisibility(View.GONE);
                mTxtTipIdCardFront.setVisibility(View.VISIBLE);
                mTxtTipIdCardBack.setVisibility(View.VISIBLE);
                mTxtTipIdCardHand.setVisibility(View.VISIBLE);
            }

            // The stored photo addresses are loaded into the previews even when the branch above
            // has hidden them.
            AppUtil.setDraweeView(mImgIdCardFront, mLocalVerifyPO.getIdCardFront());
            AppUtil.setDraweeView(mImgIdCardBack, mLocalVerifyPO.getIdCardBack());
            AppUtil.setDraweeView(mImgIdCardHand, mLocalVerifyPO.getIdCardHand());


        } else {
            // With no cached record only the reject label is changed; every other view keeps its
            // layout state.
            mLabelRejectReason.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupListener() {

        // Each tip forwards its tap to the matching preview, so one gallery launch serves both;
        // performClick runs the listener even while the preview is GONE.
        mTxtTipIdCardFront.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mImgIdCardFront.performClick();
            }
        });

        mTxtTipIdCardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgIdCardBack.performClick();
            }
        });

        mTxtTipIdCardHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImgIdCardHand.performClick();
            }
        });

        mImgIdCardFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request code (1 front, 2 back, 3 hand) is what the result listener uses to
                // pick the slot; starting through the host activity sends the result to the
                // listener set below rather than to this fragment.
                Intent intent = new Intent(UserVerifyFragment.this.getActivity(), PhotoGalleryActivity.class);
                intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
                intent.putExtra(PhotoGalleryActivity.REQUEST_TYPE, PhotoGalleryActivity.REQUEST_TYPE_CHOOSE_PIC);
                getCLBaseActivity().startActivityForResult(intent, 1);
            }
        });

        mImgIdCardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserVerifyFragment.this.getActivity(), PhotoGalleryActivity.class);
                intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
                intent.putExtra(PhotoGalleryActivity.REQUEST_TYPE, PhotoGalleryActivity.REQUEST_TYPE_CHOOSE_PIC);
                getCLBaseActivity().startActivityForResult(intent, 2);
            }
        });

        mImgIdCardHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserVerifyFragment.this.getActivity(), PhotoGalleryActivity.class);
                intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
                intent.putExtra(PhotoGalleryActivity.REQUEST_TYPE, PhotoGalleryActivity.REQUEST_TYPE_CHOOSE_PIC);
                getCLBaseActivity().startActivityForResult(intent, 3);
            }
        });

        // Results that are not RESULT_OK, that carry no data URI, or that have any other request
        // code leave every path and preview unchanged.
        getCLBaseActivity().setActivityResultListener(new CLActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        Log.v(TAG, "uri>>" + uri.toString());
                        if (requestCode == 1) {
                            showIdCardFront(uri.toString());
                        } else if (requestCode == 2) {
                            showIdCardBack(uri.toString());
                        } else if (requestCode == 3) {
                            showIdCardHeader(uri.toString());
                        }
                    }
                }
            }
        });
        mTxtCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUploadIdCard();
            }
        });
    }

    /**
     * The fetch shows no progress or error dialog; its end callback ignores the result and simply
     * reruns fillData.
     */
    private void requestIdCardInfoTask() {
        mRequestIdCardTask = new RequestTask<VerifyPO>(getContext()) {
            @Override
            public void onRequestEnd(AppPO<VerifyPO> result) {
                fillData();
            }

            @Override
            public AppPO<VerifyPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().obtainIdCard(createRequestBuilder());
            }
        };
        mRequestIdCardTask.setShowProgressDialog(false);
        mRequestIdCardTask.setShowErrorDialog(false);
        mRequestIdCardTask.execute();
    }

    private void requestUploadIdCard() {
        // Inputs are checked only for a first submission; an existing record can be resent with
        // fewer photos, because a slot with no new path keeps its stored address.
        boolean newVerify = mLocalVerifyPO == null;
        if (newVerify) {// 创建新审核，需要判断

            if (frontIdcardPath == null) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_select_back_image_of_id_card));
                return;
            }

            if (backIdcardPath == null) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_select_back_image_of_id_card));
                return;
            }

            if (frontIdcardHandPath == null) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_select_hand_with_front_image_of_id_card));
                return;
            }
            // length() counts characters, so a field holding only spaces passes.
            if (mETxtIdCard.length() == 0) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_fill_id_card_number));
                return;
            }

            if (mETxtName.length() == 0) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_fill_real_name));
                return;
            }
        }


        // Built here but not executed; updateProtocolState's end callback runs it once the user
        // confirms the agreement dialog.
        mRequestUploadIdCardTask = new RequestTask<VerifyPO>(getCLBaseActivity()) {

            @Override
            protected void onFinish() {
                super.onFinish();
                if (mAgreementDialog != null) {
                    if (mAgreementDialog.isShowing()) {
                        mAgreementDialog.dismiss();
                    }
                }
            }

            @Override
            public void onRequestEnd(AppPO<VerifyPO> result) {
                // Marks success for whoever started the host activity, then closes it.
                getCLBaseActivity().setResult(AppCompatActivity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public AppPO<VerifyPO> doInBackground(Object... params) throws Exception {

                // Reusing the cached record sends back its id and any photo address not replaced
                // below; the name and ID number are always taken from the form, even when empty
                // for an existing record.
                VerifyPO temp = mLocalVerifyPO != null ? mLocalVerifyPO : new VerifyPO();
                temp.setRealname(mETxtName.getText().toString());
                temp.setIdCardNo(mETxtIdCard.getText().toString());
                if (frontIdcardPath != null) {
                    // Removing the file scheme turns the URI string into a filesystem path for the
                    // compressor.
                    String uploadPath = frontIdcardPath.replace("file://", "");
                    // Each slot compresses into its own file (index 1, 2 or 3), passing 720 and
                    // 1280 as the size arguments, and the compressed copy is what gets uploaded.
                    File compressUploadFile = AppUtil
                            .getCreateCompressImageFile(1);
                    CLImageUtil.compressImageFromFile(uploadPath,
                            compressUploadFile.toString(), 720, 1280);
                    Uri uri = Uri.fromFile(compressUploadFile);

                    String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(),
                            uri.getPath());
                    // A null key leaves the record's previous address for this slot as it was;
                    // otherwise the key is appended to a fixed base address.
                    if (key != null) {
                        String uploadFrontUri = "http://cdn.example/" + key;
                        temp.setIdCardFront(uploadFrontUri);
                    }

                }

                if (backIdcardPath != null) {
                    String uploadPath = backIdcardPath.replace("file://", "");
                    File compressUploadFile = AppUtil
                            .getCreateCompressImageFile(2);
                    CLImageUtil.compressImageFromFile(uploadPath,
                            compressUploadFile.toString(), 720, 1280);
                    Uri uri = Uri.fromFile(compressUploadFile);
                    String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(),
                            uri.getPath());

                    if (key != null) {
                        String uploadBackUri = "http://cdn.example/" + key;
                        temp.setIdCardBack(uploadBackUri);
                    }
                }


                if (frontIdcardHandPath != null) {
                    String uploadPath = frontIdcardHandPath.replace("file://", "");
                    File compressUploadFile = AppUtil
                            .getCreateCompressImageFile(3);
                    CLImageUtil.compressImageFromFile(uploadPath,
                            compressUploadFile.toString(), 720, 1280);
                    Uri uri = Uri.fromFile(compressUploadFile);
                    String key = ApiManager.getInstance().uploadImage(createEmptyRequestBuilder(),
                            uri.getPath());
                    if (key != null) {
                        String uploadFrontHandUri = "http://cdn.example/" + key;
                        temp.setIdCardHand(uploadFrontHandUri);
                    }
                }
                // A record with an id is updated; one without is added.
                if (temp.getId() != null) {
                    return ApiManager.getInstance().updateVerify(createRequestBuilder(), temp);
                } else {
                    return ApiManager.getInstance().addVerify(createRequestBuilder(), temp);
                }


            }
        };

        mRequestUploadIdCardTask.setShowErrorDialog(true);
        mRequestUploadIdCardTask.setShowProgressDialog(true);
        // A new dialog is made on each submit; confirming it starts the protocol request, which in
        // turn starts the upload.
        mAgreementDialog = new AgreementDialog(getActivity());
        mAgreementDialog.submit(
                new AgreementDialog.OnClick() {
                    @Override
                    public void onClick() {
                        updateProtocolState();
                    }
                }
        );

        if (!mAgreementDialog.isShowing()) {
            mAgreementDialog.show();
        }

    }


    /**
     * 更新协议状态，成功后提交审核
     */
    public void updateProtocolState() {
        // Because the upload is started only here, the protocol state is always sent before any
        // photo is uploaded.
        mRequestProtocol = new RequestTask<Void>(getCLBaseActivity()) {
            @Override
            public void onRequestEnd(AppPO<Void> result) {
                mRequestUploadIdCardTask.execute();
            }

            @Override
            public AppPO<Void> doInBackground(Object... params) throws Exception {

                return ApiManager.getInstance()
                        .updateProtocolState(createRequestBuilder());
            }
        };
        // Errors are shown in a dialog, while the progress dialog keeps the task's default
        // setting.
        mRequestProtocol.setShowErrorDialog(true);
        mRequestProtocol.execute();
    }

    private void showIdCardFront(String imagePath) {
        // A null path brings the tip back and keeps the previous path; a non-null one becomes both
        // the preview and the path uploaded on submit.
        mImgIdCardFront.setVisibility(imagePath == null ? View.GONE : View.VISIBLE);
        mTxtTipIdCardFront.setVisibility(imagePath == null ? View.VISIBLE : View.GONE);
        if (imagePath != null) {
            frontIdcardPath = imagePath;
            mImgIdCardFront.setImageURI(Uri.parse(imagePath));

        }
    }

    private void showIdCardBack(String imagePath) {
        // Same rule as showIdCardFront, for the back photo.
        mImgIdCardBack.setVisibility(imagePath == null ? View.GONE : View.VISIBLE);
        mTxtTipIdCardBack.setVisibility(imagePath == null ? View.VISIBLE : View.GONE);
        if (imagePath != null) {
            backIdcardPath = imagePath;
            mImgIdCardBack.setImageURI(Uri.parse(imagePath));
        }
    }

    private void showIdCardHeader(String imagePath) {
        // Same rule as showIdCardFront, for the photo held in hand.
        mImgIdCardHand.setVisibility(imagePath == null ? View.GONE : View.VISIBLE);
        mTxtTipIdCardHand.setVisibility(imagePath == null ? View.VISIBLE : View.GONE);
        if (imagePath != null) {
            frontIdcardHandPath = imagePath;
            mImgIdCardHand.setImageURI(Uri.parse(imagePath));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequestUploadIdCardTask != null) {
            mRequestUploadIdCardTask.cancel();
        }
        if (mRequestIdCardTask != null) {
            mRequestIdCardTask.cancel();
        }
    }

    @OnClick(R.id.btnback)
    public void onViewClicked() {
        getActivity().finish();
    }
}
