/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birth date, phone,
 * verification status and courier type. setupContextView inflates the layout and binds the views,
 * then calls initView and setListeners. initView first calls refreshCourierState to reload the
 * cached profile and verification record from AppContext, then fills the fields from that profile.
 * onResume starts a profile load on every resume, and onDestroyView cancels the save, verify and
 * load tasks. submit checks the avatar, nickname and birth date in that order, then runs the save
 * task with progress and error dialogs.
 */
package com.drarilin.android.fragment.user;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.ViewStubCompat;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridor.common.util.DateUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.drarilin.android.R;
import com.drarilin.android.app.AppContext;
import com.drarilin.android.fragment.BaseFragment;
import com.drarilin.android.pojo.Gender;
import com.drarilin.android.pojo.UserProfilePO;
import com.drarilin.android.pojo.ValidateStatus;
import com.drarilin.android.pojo.VerifyPO;
import com.drarilin.android.pojo.VerifyType;
import com.drarilin.android.util.HttpTask;
import com.drarilin.android.util.AppUtil;

import java.util.Calendar;
import java.util.Date;

public class ModifyUserInfoFragment extends BaseFragment {

    public static final String TAG = "ModifyUserInfoFragment";

    @BindView(R.id.mImgIcon)
    SimpleDraweeView mImgIcon;
    @BindView(R.id.mETxtNickName)
    EditText mETxtNickName;
    @BindView(R.id.mTxtFemale)
    TextView mTxtFemale;
    @BindView(R.id.mTxtMan)
    TextView mTxtMan;
    @BindView(R.id.mTxtArg)
    TextView mTxtArg;
    @BindView(R.id.mTxtCheckPhone)
    TextView mTxtCheckPhone;
    @BindView(R.id.mTxtCheckUserProfile)
    TextView mTxtCheckUserProfile;
    @BindView(R.id.mLayerCheckIdCard)
    RelativeLayout mLayerCheckIdCard;
    @BindView(R.id.mTxtNickNameTip)
    TextView mTxtNickNameTip;
    @BindView(R.id.mTxtArgTip)
    TextView mTxtArgTip;
    @BindView(R.id.mTxtCourierType)
    TextView mTxtCourierType;
    @BindView(R.id.mLayerCourierType)
    RelativeLayout mLayerCourierType;
    @BindView(R.id.mTxtSave)
    TextView mTxtSave;

    com.bigkoo.pickerview.TimePickerView timePicker;

    UserProfilePO userProfile;
    VerifyPO verifyInfo;
    String avatarUrl;
    String avatarPath;

    /**
     * One-shot flag read and cleared by showAvatar; while set, the next avatar URI is evicted from
     * Fresco's memory cache before it is displayed.
     */
    boolean shouldPrefetchAvatar;

    @Override
    public void setupContextView(ViewGroup container, ViewStubCompat contextView, Bundle savedInstanceState) {
        contextView.setLayoutResource(R.layout.fm_modify_user_info);
        contextView.inflate();
        ButterKnife.bind(this, container);
        // initView must run before setListeners, because setListeners registers a listener on
        // timePicker, which is created in initView.
        initView();
        setListeners();
    }

    private void initView(){
        // Runs first because it assigns userProfile, which the null check further down depends on.
        refreshCourierState();
        setRightTxt(R.string.title_personal_center);
        setTitle(R.string.title_modify_profile);
        // Female is the default choice; a loaded profile overrides it below, and a profile with no
        // gender leaves both choices unselected.
        mTxtFemale.setSelected(true);

        //时间选择器，年、月、日
        Calendar nowtime=Calendar.getInstance();
        // These are static setters on WheelTime, so the range applies to pickers built after this
        // call; if the current year is Y, the wheels span Y-80 to Y.
        com.bigkoo.pickerview.view.WheelTime.setEND_YEAR(nowtime.get(Calendar.YEAR));
        com.bigkoo.pickerview.view.WheelTime.setSTART_YEAR(nowtime.get(Calendar.YEAR)-80);
        timePicker = new com.bigkoo.pickerview.TimePickerView(getCLBaseActivity(), com.bigkoo.pickerview.TimePickerView.Type.YEAR_MONTH_DAY);
        timePicker.setTime(nowtime.getTime());
        // The picker opens on today's date, and its wheels wrap around at their ends.
        timePicker.setCyclic(true);

        mTxtCheckPhone.setText(AppContext.getInstance().getAccountManager().getPhone());

        if(userProfile != null){
            showBackBtn();
            AppUtil.setDraweeView(mImgIcon, userProfile.getAvatar());

            if(userProfile.getGender() != null){
                if( Gender.male.equals(userProfile.getGender())){
                    mTxtMan.setSelected(true);
                    mTxtFemale.setSelected(false);
                }else{
                    mTxtMan.setSelected(false);
                    mTxtFemale.setSelected(true);
                }
            }else{
                mTxtMan.setSelected(false);
                mTxtFemale.setSelected(false);
            }

            mETxtNickName.setText(userProfile.getNickname());
            if(userProfile.getBirth() != null){
                // getBirth is read as epoch milliseconds; submit later treats this label being
                // non-empty as proof that a birth date was chosen.
                mTxtArg.setText(DateUtils.format(new Date(userProfile.getBirth()), "yyyy年M月d日"));
            }
        }else{
            // With no cached profile, an empty object is created so that submit can call
            // userProfile.getAvatar() without a null profile.
            userProfile = new UserProfilePO();
        }
    }

    private void setListeners(){

        mTxtSave.setOnClickListener(new SaveClickListener(this));

        mLayerCheckIdCard.setOnClickListener(new CheckIdCardClickListener(this));

        setRightTxtOnClick(new PersonalCenterClickListener(this));

        timePicker.setOnTimeSelectListener(new TimeSelectListener(this));

        mTxtArg.setOnClickListener(new BirthClickListener(this));

        mTxtMan.setOnClickListener(new MaleClickListener(this));

        mTxtFemale.setOnClickListener(new FemaleClickListener(this));

        mImgIcon.setOnClickListener(new AvatarClickListener(this));

        mLayerCourierType.setOnClickListener(new CourierTypeClickListener(this));

        // Activity results from the hosting activity are routed to this fragment through this
        // handler.
        getCLBaseActivity().setActivityResultListener(new ActivityResultHandler(this));

        mTxtCheckPhone.setOnClickListener(new CheckPhoneClickListener(this));
    }

    /**
     * Reloads userProfile and verifyInfo from AppContext and redraws the verification label and
     * courier row. The courier text is cleared and the hint is reset before branching, so no stale
     * value remains; with no verification record, the hint asking the user to verify first stays.
     * Pending and rejected statuses make the courier row unclickable, and approved and missing
     * statuses leave its clickability unchanged.
     */
    final void refreshCourierState(){
        userProfile = AppContext.getInstance().getUserProfile();
        verifyInfo  = AppContext.getInstance().getAccountManager().getVerifyPO();

        mTxtCourierType.setText(null);
        mTxtCourierType.setHint(R.string.tip_verify_user_first);

        if(verifyInfo != null){
            if(verifyInfo.getValidateStatus().equals(ValidateStatus.pending)){
                mLayerCourierType.setClickable(false);
                mTxtCheckUserProfile.setText(R.string.validate_status_pending);
                mTxtCheckUserProfile.setTextColor(getResources().getColor(R.color.app_red));
            }else if(verifyInfo.getValidateStatus().equals(ValidateStatus.rejected)){
                mTxtCheckUserProfile.setText(R.string.validate_status_rejected);
                mLayerCourierType.setClickable(false);
                mTxtCheckUserProfile.setTextColor(getResources().getColor(R.color.dark_gray2));
            }else if(verifyInfo.getValidateStatus().equals(ValidateStatus.approved)){
                mTxtCheckUserProfile.setText(R.string.validate_status_approved);
                mTxtCheckUserProfile.setTextColor(getResources().getColor(R.color.cl_common_txt));
                // Only person-type verification can lead to courier status; other types get the
                // hint that they cannot become a courier.
                if(verifyInfo.getAutonymType() == VerifyType.person){
                    // On the approved-person path a missing cached profile falls through to the
                    // delivery check.
                    if(userProfile != null && userProfile.getOrganization() != null){
                        mTxtCourierType.setText(userProfile.getOrganization().getName());
                    }else if(verifyInfo.isDelivery()){
                        mTxtCourierType.setText(getString(R.string.express_free_courier));
                    }else{
                        mTxtCourierType.setHint(R.string.tip_commit_deposit);
                        mTxtCourierType.setText(null);
                    }
                }else{
                    mTxtCourierType.setHint(R.string.tip_cannot_be_a_courier);
                    mTxtCourierType.setText(null);
                }
            }
        }
    }

    private void loadProfile(){
        // A new task replaces the field each time, so onDestroyView cancels only the most recent
        // load.
        loadProfileTask = new LoadProfileTask(this, getContext());

        loadProfileTask.execute();

    }

    private void loadVerifyInfo(){
        verifyTask = new LoadVerifyTask(this, getContext());

        verifyTask.execute();
    }

    /**
     * The tasks are kept in fields so that onDestroyView can cancel those still running.
     */
    private HttpTask<VerifyPO> verifyTask;
    private HttpTask<UserProfilePO> saveTask;
    private HttpTask<Void> uploadTask;
    private HttpTask<UserProfilePO> loadProfileTask;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(saveTask != null){
            saveTask.cancel();
        }

        if(verifyTask != null){
            verifyTask.cancel();
        }

        if(loadProfileTask != null){
            loadProfileTask.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadProfile();
    }

    com.afollestad.materialdialogs.MaterialDialog dialog;

    final void showAvatar(String avatar){
        // Evicting the cached bitmap forces Fresco to fetch the image again when the same URL now
        // points to a new picture.
        if(shouldPrefetchAvatar){
            shouldPrefetchAvatar = false;
            Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(avatar));
        }

        // A null avatar shows the default profile placeholder instead of loading a URI.
        if(avatar == null){
            mImgIcon.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_profile);
        }else{
            mImgIcon.setImageURI(Uri.parse(avatar));
        }
    }

    public void submit(){

        // The avatar check passes if a new local image path was chosen or the profile already has
        // an avatar. Every failed check shows a snackbar anchored on the nickname field and
        // returns before any request is made.
        if(avatarPath == null && userProfile.getAvatar() == null){
            AppUtil.showSnackBar(mETxtNickName, getString(R.string.tip_select_avatar));
            return;
        }

        if(mETxtNickName.getText().length() == 0){
            AppUtil.showSnackBar(mETxtNickName, getString(R.string.tip_fill_nick_name));
            return;
        }

        if(mTxtArg.getText().length() == 0){
            AppUtil.showSnackBar(mETxtNickName, getString(R.string.tip_select_birth));
            return;
        }

        // The task is held in saveTask so that onDestroyView can cancel it if the view goes away
        // during the save.
        saveTask = new SaveProfileTask(this, getCLBaseActivity());

        saveTask.setShowProgressDialog(true);
        saveTask.setShowErrorDialog(true);
        saveTask.execute();
    }
}
