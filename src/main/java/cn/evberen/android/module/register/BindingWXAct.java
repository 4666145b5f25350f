/*
 * Profile screen where the user sets a nickname and an avatar and can link an external account.
 * The avatar comes from the album (request 10000), from the camera (request 10001, written to
 * mProfileImageFile) or from the stored auth user info, and its path or URL is kept in avaterPath.
 * onResume reads the stored auth object: it starts bindingWX once while the "IsBindingWx"
 * preference is non-empty, and it fills in the avatar and nickname while none has been chosen. The
 * bind button checks both fields and calls addProfile; success closes the screen and failures show
 * the po's message.
 */
package cn.evberen.android.module.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evberen.android.ListenerUtil.ClickUtils;
import cn.evberen.android.base.BaseAct;
import cn.evberen.android.base.BasePresenter;
import cn.evberen.android.bean.LoginInfo;
import cn.evberen.android.module.personalInfo.PersonalInfoAct;
import cn.evberen.android.util.StringUtil;
import cn.evberen.android.util.TakePhotoDialog;
import cn.evberen.android.view.XCRoundImageView;

import com.bumptech.glide.Glide;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.WeChatReqAuthPO;
import com.xgkp.android.R;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;

import net.selrozo.b2b2c.android.utils.SpUtils;

public class BindingWXAct extends BaseAct implements BindingView ,View.OnClickListener{
    @BindView(R.id.txtBindingWx)
    TextView txtBindingWx;
    @BindView(R.id.txtBindAccout)
    EditText txtBindAccout;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.imgUserIcon)
    XCRoundImageView imgUserIcon;

    private BindingPresenter bindingPresenter;
    /**
     * Holds either a URL taken from the stored auth info or a local file path, and addProfile
     * uploads only the latter. It stays null until a pick, a capture or onResume sets it, and the
     * bind button refuses to submit while it is empty.
     */
    private String avaterPath = null;

    public static void comeHere(Context mContext) {
        Intent intent = new Intent(mContext, BindingWXAct.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.binding_wx_layout;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Stores the presenter in the field as well as returning it, so onResume and the click
        // handlers can call it.
        return bindingPresenter = new BindingPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        initStatusBar(3);
        initTransparentToolBar("填写资料", "跳过", null);
        setLeftIcon(-1);

        // Prefills the nickname field with the caller's "phoneNumber" extra; onResume may replace
        // it with the stored nickname.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        txtBindAccout.setText(phoneNumber);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so auth data stored while this screen was in the background is
        // picked up here.
        WeChatReqAuthPO wxPo = ApiManager.getInstance().getAppPreferences().getWeChatReqAuthPO();
        if (wxPo != null){
            String openId = wxPo.getOpenid();
            String unionId = wxPo.getUnionid();
            if(!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(unionId)){
                // A non-empty flag means a link is pending. It is cleared before bindingWX starts,
                // so later resumes do not link again.
                if (!TextUtils.isEmpty(SpUtils.getSpString(mContext,"IsBindingWx"))){
                    SpUtils.writeSp(mContext, "IsBindingWx", "");
                    bindingPresenter.bindingWX(openId, unionId);
                }
                // Fills from the auth info only while no avatar is set, so a photo the user picked
                // or captured is not overwritten on resume; the nickname is replaced in the same
                // step.
                if (TextUtils.isEmpty(avaterPath)) {
                    Glide.with(mContext).load(wxPo.getWeChatUserInfoPO().getHeadimgurl()).centerCrop().into(imgUserIcon);
                    avaterPath = wxPo.getWeChatUserInfoPO().getHeadimgurl();
                    txtBindAccout.setText(wxPo.getWeChatUserInfoPO().getNickname());
                }
            }
        }
    }

    @OnClick({R.id.right_text, R.id.btnBinding, R.id.imgCamera, R.id.txtBindingWx})
    public void onViewClicked(View view) {
        // Ignores taps that ClickUtils reports as a fast double click.
        if (!ClickUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                // The right toolbar text, set in initView, closes the screen without saving the
                // profile.
                case R.id.right_text:
                    finish();
                    break;
                case R.id.btnBinding: {
                    String nickName = txtBindAccout.getText().toString();
                    if (TextUtils.isEmpty(nickName)) {
                        showErrorDialog("请输入别名");
                    } else {
                        // Checks the nickname first, then the avatar, and stops at the first one
                        // that is missing.
                        if (TextUtils.isEmpty(avaterPath)) {
                            showErrorDialog("请选择头像");
                        } else {
                            showLoading("正在努力上传信息");
                            bindingPresenter.addProfile(nickName, avaterPath);
                        }
                    }
                }
                    break;
                case R.id.imgCamera:
                    showPickDialog();
                    break;
                case R.id.txtBindingWx:
                    // Hands off to ApiManager.weChatLogin; nothing comes back through this
                    // handler.
                    ApiManager.weChatLogin(mContext);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void bindingWXResult(AppPO<Void> po) {
        dismissLoading();
        txtBindingWx.setText("已绑定");
        txtBindingWx.setEnabled(false);
    }

    @Override
    public void bindingPhoneResult(AppPO<Void> po) {

    }

    @Override
    public void addProfileResult(AppPO<Void> po) {
        dismissLoading();
        finish();
    }

    @Override
    public void loginSuccess(AppPO<LoginInfo> po) {

    }

    @Override
    public void onClick(View v) {
        // Opens PersonalInfoAct and finishes this screen whenever it acts as a click listener.
        Intent intent = new Intent(mContext, PersonalInfoAct.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void fail(AppPO t) {
        dismissLoading();
        // Shows the description from the po's message, whether it is a server reply or
        // AppPO.getErrorResult().
        showErrorDialog(t.getMessage().getDescript());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the album request from pickImages: the returned content URI is shown and
        // resolved to a file path through StringUtil.getRealFilePath. A missing intent or URI
        // leaves the current avatar.
        if (requestCode == 10000) {
            if (data != null && data.getData() != null){
                Glide.with(mContext).load(data.getData()).centerCrop().into(imgUserIcon);
                avaterPath = StringUtil.getRealFilePath(mContext, data.getData());
            }
        } else if (requestCode == 10001) {
            // 10001 is captureImage's request. File.length() is 0 for a file that does not exist,
            // so a capture that wrote nothing leaves the old avatar.
            if (mProfileImageFile.length() != 0){
                Glide.with(mContext).load(mProfileImageFile).centerCrop().into(imgUserIcon);
                avaterPath = mProfileImageFile.getAbsolutePath();
            }
        }
    }

    /**
     * Created when the activity is constructed and replaced on each captureImage call, so the
     * 10001 result reads the file from the latest capture.
     */
    private File mProfileImageFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern uses only the date and the seconds, giving IMG_ followed by yyyyMMdd, the
        // two-digit second and ".png".
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddss");
        return dateFormat.format(date) + ".png";
    }

    /**
     * 拍照
     */
    private void captureImage() {
        // Builds a new file name from the current time for each capture.
        mProfileImageFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());

        Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file URI instead of returning it, which is why
        // the 10001 result reads mProfileImageFile and not the intent data.
        cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mProfileImageFile));
        cameraintent.putExtra("return-data", false);
        cameraintent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        cameraintent.putExtra("noFaceDetection", true);
        startActivityForResult(cameraintent, 10001);
    }

    /**
     * 相册选择图片
     */
    private void pickImages() {
        // The chosen image comes back as a URI in the result intent under request 10000.
        Intent getAlbum = new Intent(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, 10000);
    }

    /**
     * 选择图片弹窗
     */
    private void showPickDialog() {
        // Each option dismisses the dialog before starting its picker.
        final TakePhotoDialog dialog = new TakePhotoDialog(mContext);
        dialog.setAlbum(new TakePhotoDialog.DialogOnClick() {
            @Override
            public void onClick() {
                dialog.dismiss();
                //相册选择图片
                pickImages();
            }
        });
        dialog.setTakePhotoClick(new TakePhotoDialog.DialogOnClick() {
            @Override
            public void onClick() {
                dialog.dismiss();
                //拍照
                captureImage();
            }
        });
        dialog.setTitle(null);
        dialog.show();
    }

}
