/*
 * Runs the company verification form. initView fills it from the verification info cached in the
 * account manager and then starts a LoadVerifyTask. setListeners wires the picture slots, the
 * commit button and the host activity's result callback to helper listener objects that each hold
 * this fragment. The set*Image methods record picked paths, which submit checks before starting a
 * SubmitVerifyTask. verifyInfo, the three image paths and the two task fields are the state shared
 * by these steps, and onDestroyView cancels any task still held.
 */
package com.drarilin.android.fragment.authorization;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.ValidateUtils;

import me.drakeet.labelview.LabelView;

public class CompanyVerifyFragment extends BaseContentFragment {

    public static final String TAG = "CompanyVerifyFragment";
    /**
     * Local path of the picked front-of-card picture; null until setFrontImage gets a non-null
     * path, and setFrontImage never resets it to null.
     */
    String frontImagePath;//身份证正面
    String backImagePath;
    //手持身份证正面
    String handImagePath;
    /**
     * Snapshot from the account manager taken in showVerifyInfo; when it is non-null, submit skips
     * its required-field checks.
     */
    VerifyPO verifyInfo;
    private HttpTask<VerifyPO> submitTask, loadTask;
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
    @BindView(R.id.mTxtBusinessLicenceTip)
    TextView mTxtBusinessLicenceTip;
    @BindView(R.id.mImgBusinessLicenceExample)
    ImageView mImgBusinessLicenceExample;
    @BindView(R.id.mTxtBusinessLicence)
    TextView mTxtBusinessLicence;
    @BindView(R.id.mImgBusinessLicence)
    SimpleDraweeView mImgBusinessLicence;
    @BindView(R.id.mTxtCommit)
    TextView mTxtCommit;

    @Override
    public int getLayoutId() {
        return R.layout.fm_verify_company;
    }

    @Override
    public void initView() {
        setTitle(R.string.title_company_verify);
        showBackBtn();
        // Cached info is shown first, so the form is filled before the load task is started.
        showVerifyInfo();
        fetchVerifyInfo();
    }

    final void showVerifyInfo() {
        this.verifyInfo = AppContext.getInstance().getAccountManager().getVerifyPO();
        // With no cached info nothing is changed here, and the layout's default visibilities stay.
        if (this.verifyInfo != null) {
            // The reject reason replaces the tip only when the status is rejected and a non-empty
            // memo exists. Every other case, including rejected with an empty memo, shows the tip
            // and hides commit with INVISIBLE, which keeps its space.
            if (ValidateStatus.rejected.equals(verifyInfo.getValidateStatus())
                    && verifyInfo.getMemo() != null && verifyInfo.getMemo().length() > 0) {
                mTxtUserInfoTip.setVisibility(View.GONE);
                mLabelRejectReason.setVisibility(View.VISIBLE);
                mLabelRejectReason.setText(verifyInfo.getMemo());
            } else {
                mTxtUserInfoTip.setVisibility(View.VISIBLE);
                mLabelRejectReason.setVisibility(View.GONE);
                mTxtCommit.setVisibility(View.INVISIBLE);
            }
            mETxtIdCard.setText(verifyInfo.getIdCardNo());
            mETxtName.setText(verifyInfo.getRealname());
            if (verifyInfo.getValidateStatus() != null) {//已有认证状态,显示已上传的图片
                mImgIdCardFront.setVisibility(View.VISIBLE);
                mImgIdCardBack.setVisibility(View.VISIBLE);
                mImgBusinessLicence.setVisibility(View.VISIBLE);
                mTxtTipIdCardFront.setVisibility(View.GONE);
                mTxtTipIdCardBack.setVisibility(View.GONE);
                mTxtBusinessLicence.setVisibility(View.GONE);
            } else {
                mImgIdCardFront.setVisibility(View.GONE);
                mImgIdCardBack.setVisibility(View.GONE);
                mImgBusinessLicence.setVisibility(View.GONE);
                mTxtTipIdCardFront.setVisibility(View.VISIBLE);
                mTxtTipIdCardBack.setVisibility(View.VISIBLE);
                mTxtBusinessLicence.setVisibility(View.VISIBLE);
            }
            // These three calls run whatever the status, even while the image views are hidden;
            // the third slot gets the getIdCardHand value.
            AppUtil.setDraweeView(mImgIdCardFront, verifyInfo.getIdCardFront());
            AppUtil.setDraweeView(mImgIdCardBack, verifyInfo.getIdCardBack());
            AppUtil.setDraweeView(mImgBusinessLicence, verifyInfo.getIdCardHand());
        }
    }

    @Override
    public void setListeners() {
        mTxtTipIdCardFront.setOnClickListener(new IdCardFrontTipClickListener(this));
        mTxtTipIdCardBack.setOnClickListener(new IdCardBackTipClickListener(this));
        mTxtBusinessLicence.setOnClickListener(new BusinessLicenceTipClickListener(this));
        mImgIdCardFront.setOnClickListener(new IdCardFrontClickListener(this));
        mImgIdCardBack.setOnClickListener(new IdCardBackClickListener(this));
        mImgBusinessLicence.setOnClickListener(new BusinessLicenceClickListener(this));

        // The host activity's result callback is set to a VerifyActivityResultListener bound to
        // this fragment.
        getCLBaseActivity().setActivityResultListener(new VerifyActivityResultListener(this));
        mTxtCommit.setOnClickListener(new CommitClickListener(this));
    }

    private void fetchVerifyInfo() {
        loadTask = new LoadVerifyTask(this, getContext());
        // Runs without progress or error dialogs, unlike submit, which turns both on.
        loadTask.setShowProgressDialog(false);
        loadTask.setShowErrorDialog(false);
        loadTask.execute();
    }

    final void submit() {
        // The required-field checks run only when no cached info exists. They go in the order
        // front, back and hand picture, then id number, then name, and the first failure shows a
        // snackbar and stops.
        if (verifyInfo == null) {
            if (frontImagePath == null) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_select_back_image_of_id_card));
                return;
            }
            if (backImagePath == null) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_select_back_image_of_id_card));
                return;
            }
            if (handImagePath == null) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_select_hand_with_front_image_of_id_card));
                return;
            }
            if (mETxtIdCard.length() == 0) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_fill_id_card_number));
                return;
            }
            if (mETxtName.length() == 0) {
                AppUtil.showSnackBar(getRootView(), getString(R.string.tip_fill_real_name));
                return;
            }
        }

        // The id-number check runs whether or not cached info exists.
        if (!ValidateUtils.isValidIdCard(mETxtIdCard.getText().toString())) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_enter_valid_id_card));
            return;
        }

        // A new task replaces the field on each submit, so onDestroyView cancels only the latest
        // one.
        submitTask = new SubmitVerifyTask(this, getCLBaseActivity());
        submitTask.setShowErrorDialog(true);
        submitTask.setShowProgressDialog(true);
        submitTask.execute();
    }

    /**
     * A null path shows the tip and hides the image but keeps any earlier frontImagePath, so
     * submit still sees it.
     */
    final void setFrontImage(String path) {
        mImgIdCardFront.setVisibility(path == null ? View.GONE : View.VISIBLE);
        mTxtTipIdCardFront.setVisibility(path == null ? View.VISIBLE : View.GONE);
        if (path != null) {
            frontImagePath = path;
            mImgIdCardFront.setImageURI(Uri.parse(path));
        }
    }

    final void setBackImage(String path) {
        mImgIdCardBack.setVisibility(path == null ? View.GONE : View.VISIBLE);
        mTxtTipIdCardBack.setVisibility(path == null ? View.VISIBLE : View.GONE);
        if (path != null) {
            backImagePath = path;
            mImgIdCardBack.setImageURI(Uri.parse(path));
        }
    }

    /**
     * Writes the third picture into the business-licence views and into handImagePath, with the
     * same null rule as setFrontImage.
     */
    final void setHandImage(String path) {
        mImgBusinessLicence.setVisibility(path == null ? View.GONE : View.VISIBLE);
        mTxtBusinessLicence.setVisibility(path == null ? View.VISIBLE : View.GONE);
        if (path != null) {
            handImagePath = path;
            mImgBusinessLicence.setImageURI(Uri.parse(path));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either task is null if it was never started; each non-null one is cancelled when the
        // view goes away.
        if (submitTask != null)
            submitTask.cancel();
        if (loadTask != null)
            loadTask.cancel();
    }

}
