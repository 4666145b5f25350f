/*
 * Shows and edits the signed-in user's profile: on each resume, unless an image pick is under way,
 * the presenter fetches the profile and getPersonl fills in the name, masked phone, avatar,
 * password, WeChat and verification rows. The nickname dialog calls presenter.alertData, a camera
 * or album result calls presenter.alertAvert, and both report back through save. WeChat binding
 * starts from a dialog, and onResume finishes it when stored auth data and a nonempty IsBindingWx
 * preference are present. Unbinding runs in RemoveBindAct and comes back through onActivityResult.
 * The data field holds the last loaded profile and gates most row taps.
 */
package cn.evberen.android.module.personalInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.PersonalProfileBean;
import cn.evberen.android.module.password.SetPasswordAct;
import cn.evberen.android.module.password.UpdatePasswordAct;
import cn.evberen.android.util.EvaluateDialog;
import cn.evberen.android.util.Mydialog;
import cn.evberen.android.util.StringUtil;
import cn.evberen.android.util.TakePhotoDialog;
import cn.evberen.android.view.XCRoundImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.VerifyType;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.xgkp.android.R;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class PersonalInfoAct extends BaseAct implements PersonlInfoView {

    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.imgUserIcon)
    XCRoundImageView imgUserIcon;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.certified_courier)
    TextView certifiedCourier;
    @BindView(R.id.realname_auth)
    TextView realnameAuth;
    @BindView(R.id.alertPwd)
    TextView alertPwd;
    @BindView(R.id.bindWx)
    TextView bindWx;
    @BindView(R.id.btnback)
    TextView btnback;
    @BindView(R.id.relativeLayout2)
    RelativeLayout relativeLayout2;
    /**
     * Assigned only in getPresenter; the click handlers, onActivityResult and onResume call it
     * directly.
     */
    private PersonalPresenter presenter;
    private MaterialDialog mTipDialog;
    /**
     * Stays null until the first successful getPersonl; the nickname dialog's OK handler, which
     * reads profile, will throw if used before then.
     */
    private PersonalProfileBean data;
    /**
     * Last known nickname, sent with each avatar upload so the profile update keeps the current
     * name; set from the loaded profile and again after a nickname save.
     */
    private String nickname;

    @Override
    protected int getLayout() {
        return R.layout.personal_infoact;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Created lazily once, so repeated calls return the same presenter and reach the same
        // pending requests.
        if (presenter == null) {
            presenter = new PersonalPresenter(mContext, this);
        }
        return presenter;
    }

    /**
     * Gets a timestamped name when the activity is constructed; captureImage replaces it before
     * each capture, and the CAM_REQUEST result reads whichever file it points to at that moment.
     */
    private File mProfileImageFile = new File(Environment.getExternalStorageDirectory(),
            getPhotoFileName());
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and hooks up the @OnClick handler, so none of those
        // views can be used before this call.
        ButterKnife.bind(this);
        // The nickname dialog is built once here and reused; initDialog wires up its buttons and
        // text field.
        popView = new Mydialog(mContext, 1);
        initDialog();
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        textTitle.setText("个人资料");
        // The loading dialog is dismissed again by the presenter's profile callback, by getPersonl
        // or by fail.
        ToastUtil.showLodingDialog(mContext, "加载中...");
    }

    @Override
    public void fail(AppPO t) {
        ToastUtil.dissMissDialog();
        showErrorDialog(t.getMessage().getDescript());
    }

    private View popOk;
    private View popCancel;
    private Mydialog popView;
    private EditText fenleiname;

    /**
     * Looks up the dialog's cancel, OK and text views, so it must run after popView has been
     * created.
     */
    private void initDialog() {
        popView.setContentView(R.layout.alert_nickname);
        popCancel = popView.findViewById(R.id.dimissDialog);
        popOk = popView.findViewById(R.id.ok);
        fenleiname = (EditText) popView.findViewById(R.id.fenleiname);
        popCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                popView.dismiss();

            }
        });

        popOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field keeps the dialog open with a prompt; otherwise the new name is
                // saved together with the currently stored avatar, so only the name changes.
                if (TextUtils.isEmpty(fenleiname.getText())) {
                    ToastUtil.showToast(mContext, "请输入昵称");
                } else {
                    presenter.alertData(fenleiname.getText().toString(), data.profile.getAvatar());
                }
            }
        });
    }

    private AlertView alertDialog;

    /**
     * Confirms unbinding; the confirm button opens RemoveBindAct for a result, which is handled
     * under REQUEST_PERSONAL_CODE2 in onActivityResult.
     */
    private void showResultDialog() {
        EvaluateDialog.Builder.newBuilder()
                .setTitle("解绑微信")
                .setMessage("确定解除与微信账号的绑定？")
                .setTxtLeft("暂不解绑", null)
                .setTxtRight("解除绑定", new EvaluateDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        RemoveBindAct.comeHere(PersonalInfoAct.this, REQUEST_PERSONAL_CODE2);
                    }
                })
                .createDialog(mContext)
                .show();
    }

    /**
     * Confirms binding; the confirm button shows a loading indicator and starts the WeChat login.
     * The bind request itself is sent later from onResume, once the auth data has been stored.
     */
    private void showBingDialog() {
        EvaluateDialog.Builder.newBuilder()
                .setTitle("绑定微信")
                .setMessage("确定打开微信绑定微信账号？")
                .setTxtLeft("暂不绑定", null)
                .setTxtRight("马上绑定", new EvaluateDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        ToastUtil.showLodingDialog(mContext, "正在绑定...");
                        ApiManager.weChatLogin(mContext);
                    }
                })
                .createDialog(mContext)
                .show();
    }

    @Override
    public void getPersonl(AppPO<PersonalProfileBean> po) {
        // A null result, or one without data, leaves every row unchanged, but the loading dialog
        // is still dismissed at the end.
        if (po != null && po.getData() != null) {
            data = po.getData();
            nickname = data.profile.getNickname();
            // An empty nickname shows a placeholder. An 11-character one goes through the same
            // mask as the mobile number, so 13812345678 becomes 138****5678, while 11 non-digit
            // characters stay as they are because the pattern does not match.
            name.setText(TextUtils.isEmpty(po.getData().profile.getNickname()) ? "暂无昵称" :
                    po.getData().profile.getNickname().length() == 11 ? po.getData().profile.getNickname().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") :
                            po.getData().profile.getNickname());
            // Keeps the first three and last four digits of an eleven-digit run, so 13912345678
            // shows as 139****5678; a string with no eleven consecutive digits is shown unchanged.
            phone.setText(po.getData().profile.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            // An empty avatar becomes a null model, so Glide falls back to the user_icon error
            // image; loading through the application context does not tie the request to this
            // activity.
            Glide.with(MyShopApplication.getInstance()).load(TextUtils.isEmpty(po.getData().profile.getAvatar()) ? null : po.getData().profile.getAvatar())
                    .crossFade()
                    .error(R.mipmap.user_icon)
                    .centerCrop()
                    .into(imgUserIcon);

            // passwordFlag also decides which password screen the alertPwd row opens.
            if (data.passwordFlag) {
                alertPwd.setText("修改密码");
            } else {
                alertPwd.setText("设置密码");
            }

            if (data.wechatFlag) {
                bindWx.setText("已绑定");
            } else {
                bindWx.setText("未绑定");
            }

            // Only the pending, rejected and approved statuses change the row; any other status
            // leaves the verification text as it was.
            if (data.autonym != null) {
                if (data.autonym.getValidateStatus().equals("pending")) {
                    realnameAuth.setText(R.string.validate_status_pending);
                    realnameAuth.setTextColor(getResources().getColor(R.color.app_red));
                } else if (data.autonym.getValidateStatus().equals("rejected")) {
                    realnameAuth.setText(R.string.validate_status_rejected);
                    realnameAuth.setTextColor(getResources().getColor(R.color.dark_gray2));
                } else if (data.autonym.getValidateStatus().equals("approved")) {
                    realnameAuth.setText(R.string.validate_status_approved);
                    realnameAuth.setTextColor(getResources().getColor(R.color.cl_common_txt));

                    // The courier row changes only for approved users. A person who is a courier
                    // gets the free-courier label, and a person who is not gets a deposit hint
                    // with the text cleared so the hint shows. The formal type changes the row
                    // only when it is a courier.
                    if (data.autonym.getAutonymType().equals(VerifyType.person)) {
                        if (data.autonym.isDelivery()) {
                            certifiedCourier.setText(getString(R.string.express_free_courier));
                        } else {
                            certifiedCourier.setHint(R.string.tip_commit_deposit);
                            certifiedCourier.setText(null);
                        }
                    }
                    if (data.autonym.getAutonymType().equals(VerifyType.formal)) {
                        if (data.autonym.isDelivery()) {
                            certifiedCourier.setText(getString(R.string.express_formal_courier));
                        }
                    }
                }

            }


        }
        ToastUtil.dissMissDialog();
    }

    @Override
    public void save(AppPO<Void> po, String avaterPath) {
        ToastUtil.showToast(this, "保存成功");
        if (avaterPath != null) {
            ApiManager.getInstance().getLocalUserProfilePO().setAvatar(avaterPath);
        }

        // The name is taken from the dialog only while the dialog is showing, which is the case
        // when its OK button started the save. It is then displayed, kept for later avatar uploads
        // and written to the cached profile.
        if (popView.isShowing()) {
            name.setText(fenleiname.getText().toString());
            nickname = fenleiname.getText().toString();
            ApiManager.getInstance().getLocalUserProfilePO().setNickname(fenleiname.getText().toString());
            popView.dismiss();
        }
    }

    @Override
    public void bindSuccesss(AppPO<Void> po) {
        ToastUtil.dissMissDialog();
        bindWx.setText("已绑定");
        data.wechatFlag = true;
    }

    @OnClick({R.id.relativeLayout2, R.id.imgCamera, R.id.btnback, R.id.certified_courier, R.id.realname_auth, R.id.alertPwd, R.id.bindWx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout2:
                // Prefills the dialog with the name as displayed, which may be the masked form or
                // the no-nickname placeholder.
                fenleiname.setText(name.getText().toString());
                popView.show();
                break;
            case R.id.imgCamera:
                showPickDialog();
                break;
            case R.id.alertPwd:
                //判断是否设置过密码，跳到不同页面
                if (data == null) break;
                if (data.passwordFlag) {
                    UpdatePasswordAct.comeHere(this);
                } else {
                    SetPasswordAct.comeHere(this);
                }
                break;
            case R.id.bindWx:
                if (data == null) break;
                // Rapid repeat taps are dropped. Clearing isChangeImg makes the return from WeChat
                // reload the profile in onResume.
                if (!ClickUtils.isFastDoubleClick()) {
                    isChangeImg = false;
                    //判断是否绑定过微信，弹出不同对话框
                    if (data.wechatFlag) {
                        showResultDialog();
                    } else {
                        showBingDialog();
                    }
                }
                break;
            case R.id.realname_auth:
                // Verification opens for anyone not yet approved, including while the profile has
                // not loaded; approved users stay on this screen.
                if (!(data != null && data.autonym != null && data.autonym.getValidateStatus().equals("approved"))) {
                    setIntent(UserVerifyAct.class);
                }
                break;
            case R.id.certified_courier:
                // The deposit screen needs approved person or formal verification; every other
                // case, including a profile that has not loaded, shows a tip dialog instead.
                if (data != null && data.autonym != null && data.autonym.getValidateStatus().equals("approved") &&
                        (data.autonym.getAutonymType().equals(VerifyType.person) || data.autonym.getAutonymType().equals(VerifyType.formal))) {
                    setIntent(CourierDepositAct.class);
                } else {
                    mTipDialog = new MaterialDialog.Builder(mContext)
                            .title(R.string.common_dialog_title)
                            .cancelable(true)
                            .content(getString(R.string.tip_cannot_be_a_courier))
                            .positiveText(R.string.common_ok)
                            .build();
                    mTipDialog.show();
                }
                break;
            case R.id.btnback:
                finish();
                break;
        }
    }

    /**
     * Request codes for onActivityResult: album pick, camera capture and unbinding. They only need
     * to differ from one another.
     */
    private static final int REQUEST_PHOTO = 10000;
    private static final int CAM_REQUEST = 10001;
    private static final int REQUEST_PERSONAL_CODE2 = 10002;
    /**
     * Local file path of the last chosen image; this is what alertAvert uploads.
     */
    private String avaterPath = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album result: the picked image URI is shown at once and resolved to a file path for
        // upload. A missing intent or URI, as after a cancel, does nothing.
        if (requestCode == REQUEST_PHOTO) {
            if (data != null && data.getData() != null) {
                Glide.with(mContext).load(data.getData())
                        .centerCrop()
                        .into(imgUserIcon);
                avaterPath = StringUtil.getRealFilePath(mContext, data.getData());

                presenter.alertAvert(nickname, avaterPath);
            }

        } else if (requestCode == CAM_REQUEST) {
            // The camera writes to mProfileImageFile instead of returning data, so a length of 0
            // is taken to mean no photo was taken. File.length also returns 0 for a file that does
            // not exist.
            if (mProfileImageFile.length() != 0) {
                Glide.with(mContext).load(mProfileImageFile)
                        .centerCrop()
                        .into(imgUserIcon);
                avaterPath = mProfileImageFile.getAbsolutePath();
                presenter.alertAvert(nickname, avaterPath);
            }


        } else if (requestCode == REQUEST_PERSONAL_CODE2) {
            //解绑成功后更新显示
            if (resultCode == Activity.RESULT_OK) {
                bindWx.setText("未绑定");
                // Keeps data in step with the screen, so the next tap on the row offers binding
                // again.
                this.data.wechatFlag = false;
                ToastUtil.showToast(mContext,"微信已经解除绑定");
            }
        }
    }

    /**
     * 照片名称
     *
     * @return String
     */
    private String getPhotoFileName() {
        // The pattern has only year, month, day and second fields, so the name is IMG_ followed by
        // eight date digits, two second digits and .png.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddss");
        return dateFormat.format(date) + ".png";
    }


    private void captureImage() {
        // A fresh file for each capture; onActivityResult checks this same path for CAM_REQUEST.
        mProfileImageFile = new File(Environment.getExternalStorageDirectory(),
                getPhotoFileName());
        Intent cameraintent = new Intent(
                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera app saves the full image to this file instead of returning
        // it in the result intent.
        cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(mProfileImageFile));
        cameraintent.putExtra("return-data", false);
        cameraintent.putExtra("outputFormat",
                Bitmap.CompressFormat.PNG.toString());
        cameraintent.putExtra("noFaceDetection", true);
        startActivityForResult(cameraintent, CAM_REQUEST);
    }

    private void pickImages() {
        // The result arrives under REQUEST_PHOTO, with the chosen image's URI in the intent data.
        Intent getAlbum = new Intent(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, REQUEST_PHOTO);
    }

    private TakePhotoDialog dialog;

    private void showPickDialog() {
        // The dialog is built only once; its listeners are set again on every show and replace the
        // earlier ones.
        if (dialog == null) {
            dialog = new TakePhotoDialog(mContext);
            dialog.setTitle(null);
        }

        dialog.setAlbum(new TakePhotoDialog.DialogOnClick() {
            @Override
            public void onClick() {
                // Set before leaving, so the onResume that follows the picker skips the profile
                // reload and the avatar load into imgUserIcon that comes with it.
                isChangeImg = true;
                dialog.dismiss();
                pickImages();
            }
        });
        dialog.setTakePhotoClick(new TakePhotoDialog.DialogOnClick() {
            @Override
            public void onClick() {
                isChangeImg = true;
                dialog.dismiss();
                captureImage();
            }
        });

        dialog.show();
    }

    /**
     * True only between choosing an image source and the next onResume.
     */
    private boolean isChangeImg = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared on every resume, so it suppresses at most one reload.
        if (!isChangeImg && null != presenter) presenter.getpersonalData();
        isChangeImg = false;

        //判断如果用户回到个人资料页面,并检查是否存在微信个人信息,有的话还原开始绑定微信,
        WeChatReqAuthPO wxPo = ApiManager.getInstance().getAppPreferences().getWeChatReqAuthPO();
        if (wxPo != null) {
            String openId = wxPo.getOpenid();
            String unionId = wxPo.getUnionid();
            if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(unionId)) {
                // The IsBindingWx marker is cleared before binding, so the bind request goes out
                // once even if onResume runs again. An empty openid or unionid skips binding and
                // leaves the marker set.
                if (!TextUtils.isEmpty(SpUtils.getSpString(mContext, "IsBindingWx"))) {
                    SpUtils.writeSp(mContext, "IsBindingWx", "");
                    presenter.bindingWX(openId, unionId);
                }
            }
        }
    }
}
