/*
 * Shows the identity-card verification form, with text fields for the card number and name and
 * three image slots for the card's front, its back and a hand-held photo. Setup inflates the
 * layout into the stub, binds the views, fills the form from the account manager's cached
 * verification record, and then starts a background load that shows no dialogs. The image setters
 * keep each chosen path in a field and show the picture. submit checks those paths and the text
 * fields before it starts the upload task. Any task still running when the view is destroyed is
 * cancelled.
 */
package com.drarilin.android.fragment.authorization;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.ValidateUtils;

import me.drakeet.labelview.LabelView;

@Deprecated
public class IdCardVerifyFragment extends BaseFragment {
    public static final String TAG = "IdCardVerifyFragment";

    /**
     * Local paths of the chosen images. Each stays null until its setter gets a non-null path, and
     * submit treats null as not chosen.
     */
    String frontImagePath;
    String backImagePath;
    String handImagePath;

    /**
     * Cached verification record. Null means nothing has been submitted yet, which makes submit
     * require every image and both text fields.
     */
    VerifyPO verifyPO;

    @BindView(R.id.mETxtIdCard)
    EditText mETxtIdCard;
    @BindView(R.id.mETxtWeightKg)
    EditText mETxtName;
    @BindView(R.id.mImgIdCardBack)
    SimpleDraweeView mImgIdCardBack;
    @BindView(R.id.mImgIdCardFront)
    SimpleDraweeView mImgIdCardFront;
    @BindView(R.id.mImgIdCardHand)
    SimpleDraweeView mImgIdCardHand;
    @BindView(R.id.mTxtCommit)
    TextView mTxtCommit;
    @BindView(R.id.mTxtIdBackTip)
    TextView mTxtIdBackTip;
    @BindView(R.id.mTxtIdCardTip)
    TextView mTxtIdCardTip;
    @BindView(R.id.mTxtIdFrontTip)
    TextView mTxtIdFrontTip;
    @BindView(R.id.mTxtIdHandTip)
    TextView mTxtIdHandTip;
    @BindView(R.id.mTxtNameTip)
    TextView mTxtNameTip;
    @BindView(R.id.mTxtUserInfoTip)
    TextView mTxtUserInfoTip;
    @BindView(R.id.mLabelRejectReason)
    LabelView mLabelRejectReason;


    /**
     * The stub must be inflated before binding, because the layout's views exist only after
     * inflate. Listeners are attached last, so every bound field is set by the time they are
     * attached.
     */
    @Override
    public void setupContextView(ViewGroup fragment, ViewStubCompat container, Bundle savedInstanceState) {
        container.setLayoutResource(R.layout.fm_id_card_verify);
        container.inflate();
        ButterKnife.bind(this, fragment);
        initView();
        bindListeners();
    }

    /**
     * fillData runs before loadVerifyInfo, so the cached record is on screen without waiting for
     * the network load.
     */
    private void initView() {
        showBackBtn();
        setTitle(R.string.title_id_card);
        fillData();
        loadVerifyInfo();
    }

    private void bindListeners() {
        mImgIdCardFront.setOnClickListener(new FrontImageClickListener(this));
        mImgIdCardBack.setOnClickListener(new BackImageClickListener(this));
        mImgIdCardHand.setOnClickListener(new HandImageClickListener(this));
        getCLBaseActivity().setActivityResultListener(new ActivityResultListener(this));
        mTxtIdFrontTip.setOnClickListener(new FrontTipClickListener(this));
        mTxtIdBackTip.setOnClickListener(new BackTipClickListener(this));
        mTxtIdHandTip.setOnClickListener(new HandTipClickListener(this));
        mTxtCommit.setOnClickListener(new CommitClickListener(this));
    }

    /**
     * Kept so onDestroyView can cancel them. Each stays null until its method has run once.
     */
    private HttpTask<VerifyPO> submitTask;
    private HttpTask<VerifyPO> loadTask;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a task that is still running after its views are gone.
        if (submitTask != null) {
            submitTask.cancel();
        }
        if (loadTask != null) {
            loadTask.cancel();
        }
    }

    /**
     * Shows the reject reason only when the status is rejected and the memo is non-empty. For
     * example, a rejected record with an empty memo still shows the normal tip. With no cached
     * record the method does nothing, and the views keep their layout defaults.
     */
    final void fillData() {
        verifyPO = AppContext.getInstance().getAccountManager().getVerifyPO();
        if (verifyPO != null) {
            if (ValidateStatus.rejected.equals(verifyPO.getValidateStatus())
                    && verifyPO.getMemo() != null
                    && verifyPO.getMemo().length() > 0) {
                mTxtUserInfoTip.setVisibility(View.GONE);
                mLabelRejectReason.setVisibility(View.VISIBLE);
                mLabelRejectReason.setText(verifyPO.getMemo());
            } else {
                mTxtUserInfoTip.setVisibility(View.VISIBLE);
                mLabelRejectReason.setVisibility(View.GONE);
            }
            // The stored number and name go back into the fields, so the user can edit them and
            // resend.
            mETxtIdCard.setText(verifyPO.getIdCardNo());
            mETxtName.setText(verifyPO.getRealname());

            AppUtil.setDraweeView(mImgIdCardFront, verifyPO.getIdCardFront());
            AppUtil.setDraweeView(mImgIdCardBack, verifyPO.getIdCardBack());
            AppUtil.setDraweeView(mImgIdCardHand, verifyPO.getIdCardHand());
        }
    }

    /**
     * No progress or error dialog is shown, either while the load runs or if it fails.
     */
    private void loadVerifyInfo() {
        loadTask = new LoadVerifyInfoTask(this, getContext());
        loadTask.setShowProgressDialog(false);
        loadTask.setShowErrorDialog(false);
        loadTask.execute();
    }


    /**
     * Checks run in order, and the first one that fails shows a snackbar and returns, so a tap
     * shows at most one message.
     */
    final void submit() {
        // A first submission requires all three images and both text fields. With an existing
        // record these checks are skipped, and only the card-number check below applies.
        if (verifyPO == null) {
            //首次提交则判断是否选择了图片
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

        // Runs on every submission. For example, a resend with an existing record still stops here
        // if the number fails the check.
        if (!ValidateUtils.isValidIdCard(mETxtIdCard.getText().toString())) {
            AppUtil.showSnackBar(getRootView(), getString(R.string.tip_enter_valid_id_card));
            return;
        }

        // Shows both a progress dialog and an error dialog, unlike the silent load.
        submitTask = new SubmitVerifyTask(this, getCLBaseActivity());
        submitTask.setShowErrorDialog(true);
        submitTask.setShowProgressDialog(true);
        submitTask.execute();
    }


    /**
     * A null path only resets the placeholder and leaves frontImagePath as it was. A non-null path
     * is stored and parsed as a Uri for the image view.
     */
    final void setFrontImage(String path) {
        if (path == null) {
            mImgIdCardFront.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_id_card_add);
        } else {
            frontImagePath = path;
            mImgIdCardFront.setImageURI(Uri.parse(path));
        }
    }

    /**
     * Same rule as setFrontImage, applied to the back image and backImagePath.
     */
    final void setBackImage(String path) {
        if (path == null) {
            mImgIdCardBack.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_id_card_add);
        } else {
            backImagePath = path;
            mImgIdCardBack.setImageURI(Uri.parse(path));
        }

    }

    /**
     * Same rule as setFrontImage, applied to the hand-held image and handImagePath.
     */
    final void setHandImage(String path) {
        if (path == null) {
            mImgIdCardHand.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_id_card_add);
        } else {
            handImagePath = path;
            mImgIdCardHand.setImageURI(Uri.parse(path));
        }
    }

    /**
     * Binds the fields to the root view returned by the base class. setupContextView binds again
     * once the stub's layout exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, fragment);
        return fragment;
    }
}
