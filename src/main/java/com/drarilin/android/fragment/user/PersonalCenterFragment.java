/*
 * Shows a user profile: avatar, nickname with a gender icon beside it, a fixed courier-type label,
 * and the mobile number. It supplies its layout through setupLayoutId and fills the overridden
 * setupData and setupListener hooks. setupData reads the requested profile id from the arguments
 * and the logged-in profile from app preferences. If the two ids match it renders the stored
 * profile with fillData, and otherwise it calls requestUserProfileTask.
 */
package com.drarilin.android.fragment.user;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BufferKnifeTemplateFragment;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.Gender;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;

import io.techery.properratingbar.ProperRatingBar;

public class PersonalCenterFragment extends BufferKnifeTemplateFragment {
    public static final String KEY_USER_PROFILE_ID = "key_user_profile_id";

    @BindView(R.id.mImgIcon)
    SimpleDraweeView mImgIcon;
    @BindView(R.id.mTxtNickName)
    TextView mTxtNickName;
    @BindView(R.id.mTxTCourierType)
    TextView mTxTCourierType;
    @BindView(R.id.mTxtPhoneNum)
    TextView mTxtPhoneNum;
    @BindView(R.id.mLayerInfoDetail)
    RelativeLayout mLayerInfoDetail;
    @BindView(R.id.mRatingBar)
    ProperRatingBar mRatingBar;

    /**
     * Profile being displayed; taken from the logged-in profile stored in app preferences.
     */
    private UserProfilePO mUserProfilePO;
    private String mProfileId;


    private RequestTask<UserProfilePO> mRequestUserProfileTask;

    @Override
    public int setupLayoutId() {
        return R.layout.fm_personal_center;
    }

    @Override
    public void setupData() {
        showBackBtn();
        setTitle(R.string.title_personal_center);

        // Starts as an empty string so the equals call below never runs on null. Missing arguments
        // or a missing key both leave it "", which matches only if the logged-in id is also "".
        mProfileId = "";
        if (null != getArguments()) {
            mProfileId = getArguments().getString(KEY_USER_PROFILE_ID, "");
        }

        mUserProfilePO = ApiManager.getInstance().getAppPreferences().getLoginUserProfile();
        // Calling equals on mProfileId means a null id from the profile just gives false.
        // mUserProfilePO itself must not be null here.
        if (mProfileId.equals(mUserProfilePO.getId())) {
            fillData();
        } else {
            requestUserProfileTask();
        }
    }

    private void fillData() {
        AppUtil.setDraweeView(mImgIcon, mUserProfilePO.getAvatar());
        mTxtNickName.setText(mUserProfilePO.getNickname());
        Drawable drawableGender;
        // Any gender other than female, including null, gets the male icon.
        if (mUserProfilePO.getGender() == Gender.female) {
            drawableGender = getResources().getDrawable(R.mipmap.ic_gender_female);
        } else {
            drawableGender = getResources().getDrawable(R.mipmap.ic_gender_male);
        }
        // setCompoundDrawables draws with the bounds the drawable already has, so they are set to
        // its minimum size first.
        drawableGender.setBounds(0, 0, drawableGender.getMinimumWidth(), drawableGender.getMinimumHeight());
        mTxtNickName.setCompoundDrawables(null, null, drawableGender, null);
        // The courier-type text is a fixed string, not a value read from the profile.
        mTxTCourierType.setText(R.string.express_free_courier);
        mTxtPhoneNum.setText(mUserProfilePO.getMobile());
    }

    @Override
    public void setupListener() {
        mLayerInfoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mTxtPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        getHeaderRightTxt().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void requestUserProfileTask() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != mRequestUserProfileTask) {
            mRequestUserProfileTask.cancel();
        }
    }
}
