/*
 * Collects bank account details in a form, checks that four text fields are filled, and posts them
 * with the login key to the step-three endpoint through RemoteDataHandler, with
 * BankInfoSubmitCallback receiving the reply. Tapping the licence button opens the gallery;
 * onActivityResult writes a compressed copy of the picked image and shows the picked URI on the
 * button through showLicenceImage. checkAndUploadImage and uploadLicenceImage form a separate path
 * that size-checks a file and posts a 640 by 640 bitmap to the album upload endpoint, answered by
 * LicenceImageUploadCallback. The application field is set in getLayout and read by
 * submitBankInfo, so getLayout must run before any submission.
 */
package com.drarilin.android.fragment.express;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.syridor.cl.util.CLImageUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.drarilin.android.R;
import com.drarilin.android.fragment.BaseContentFragment;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.pojo.BankPO;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import net.selrozo.b2b2c.android.common.FileUtils;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.T;
import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.utils.BitmapUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

public class BankFragment extends BaseContentFragment {

    public static final String TAG = "BankFragment";
    private MyShopApplication application;

    @BindView(R.id.mAccountName)
    EditText mAccountName;
    @BindView(R.id.mAccountNumber)
    EditText mAccountNumber;
    @BindView(R.id.mBankName)
    EditText mBankName;
    @BindView(R.id.mBankCode)
    EditText mBankCode;
    @BindView(R.id.mBankPlace)
    EditText mBankPlace;
    @BindView(R.id.mBankLicenceElectronic1)
    ImageButton mBankLicenceElectronic1;
    @BindView(R.id.mCheckBoxAgree)
    CheckBox mCheckBoxAgree;
    @BindView(R.id.mLayerNext)
    TextView mLayerNext;

    private BankPO bankPO;
    private String imagePath;
    /**
     * Set when a gallery pick arrives and cleared by showLicenceImage, so the Fresco cache
     * eviction happens once per pick.
     */
    private boolean imagePicked;
    /**
     * Starts true; validateAndNext opens the settlement form only when it reads this as false.
     */
    private boolean canProceed = true;

    @Override
    public int getLayout() {
        // Assigned here as a side effect, which submitBankInfo relies on; the cast holds only
        // while the app's Application class is a MyShopApplication.
        application = (MyShopApplication) getActivity().getApplicationContext();
        return R.layout.fm_bank_info;
    }

    @Override
    public void initView() {
        showBackBtn();
        setTitle(R.string.title_bank);
    }

    @Override
    public void bindListeners() {

        mLayerNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndNext();
            }
        });

        mBankLicenceElectronic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images collection opens a gallery chooser, and
                // request code 1 is the value onActivityResult matches.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Checks account name, account number, bank name and bank place in that order and toasts only
     * the first empty one; for example, with the name filled and the number blank, only the
     * account-number toast shows and nothing is sent. The bank code field is not among the
     * required ones here.
     */
    final void validateAndNext() {
        if (TextUtils.isEmpty(this.mAccountName.getText().toString())) {
            Toast.makeText(getContext(), "银行开户名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.mAccountNumber.getText().toString())) {
            Toast.makeText(getContext(), "公司银行账号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.mBankName.getText().toString())) {
            Toast.makeText(getContext(), "开户银行支行不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.mBankPlace.getText().toString())) {
            Toast.makeText(getContext(), "开户银行地不能为空", Toast.LENGTH_SHORT).show();
        } else {
            submitBankInfo();
            // submitBankInfo only starts an asynchronous post, so this reads canProceed right
            // after the request is queued, not after the server replies.
            if (!canProceed) {
                getCLBaseActivity().startCommonFragmentActivity(
                        BankSettlementFragment.class,
                        new Bundle(),
                        false
                );
            }
        }
    }


    /**
     * When offline, nothing is sent and the network-unavailable toast is shown. Online, the map
     * carries the login key and the field text, with bank_code and the licence entry sent as empty
     * strings and is_settlement_account as the string true.
     */
    private void submitBankInfo() {
        if (NetworkUtils.isConnected(getActivity())) {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", application.getLoginKey());
            params.put("bank_account_name", this.mAccountName.getText().toString());
            params.put("bank_account_number", this.mAccountNumber.getText().toString());
            params.put("bank_name", this.mBankName.getText().toString());
            params.put("bank_code", "");
            params.put("bank_address", this.mBankPlace.getText().toString());
            params.put("bank_licence_electronic1", "");
            params.put("is_settlement_account", "true");

            RemoteDataHandler.asyncLoginPostDataString(
                    "https://mall.example/mobile/index.php?act=member_index&op=step3",
                    params,
                    this.application,
                    new BankInfoSubmitCallback(this));

        } else {
            ToastUtil.showToast(getActivity(), getString(R.string.network_inavaible));

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result for request code 1 that carries a data URI; cancelled
        // picks and other request codes are ignored.
        if (resultCode == getActivity().RESULT_OK &&
                (requestCode == 1)
                && data != null
                && data.getData() != null) {
            Uri uri = data.getData();
            String path = uri.getPath().replace("file://", "");
            File file = AppUtil.getCreateCompressImageFile(1);
            // The compressed copy goes to a new file from AppUtil, bounded at 720 by 1080; the
            // form shows the picked URI, not this copy.
            CLImageUtil.compressImageFromFile(path, file.toString(), 720, 1080);
            Uri target = Uri.fromFile(file);

            Log.v("", "uri>>" + uri.toString());

            String uriString = uri.toString();
            // Marks a fresh pick so showLicenceImage evicts this URI from the Fresco memory cache
            // before displaying it.
            imagePicked = true;
            FileUtils.getPath(getCLBaseActivity(), target);

            showLicenceImage(uriString);
        }
    }

    // 图片小于5M时才上传，否则提示文件过大
    public void checkAndUploadImage(String imagePath) {
        File imageFile = new File(imagePath); // 图片的文件路径

        long imageSize = imageFile.length();
        // 5 MB here is 1024 * 1024 * 5 = 5,242,880 bytes, so a file of exactly 5,242,880 bytes
        // fails this strict check and gets the too-large toast. File.length returns 0 for a
        // missing file, so such a path passes.
        if (imageSize < 1024 * 1024 * 5) {
            try {
                uploadLicenceImage(imageFile, imagePath);
            } catch (IOException e) {
                T.showShort(getCLBaseActivity(), "图片文件过大");
            }
        } else {
            T.showShort(getCLBaseActivity(), "图片文件过大");
        }
    }


    /**
     * A null path leaves the button's image as it is.
     */
    private void showLicenceImage(String imagePath) {
        if (imagePicked) {
            imagePicked = false;
            Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(imagePath));
        }

        if (imagePath != null) {
            mBankLicenceElectronic1.setImageURI(Uri.parse(imagePath));
        }
    }


    /**
     * Uses store_merchants_key from shared preferences rather than the login key, and sends the
     * image under the part name FILES.
     */
    public void uploadLicenceImage(File imageFile, String ImagePath) throws IOException {
        ToastUtil.showLodingDialog(getCLBaseActivity(), "请稍后...");

        HashMap<String, String> params = new HashMap<>();
        params.put("key", SpUtils.getSpString(getCLBaseActivity(), "store_merchants_key"));
        params.put("name", "FILES");

        HashMap<String, Bitmap> files = new HashMap<>();
        // Whatever revitionImageSize returns for 800 is then scaled to exactly 640 by 640 with
        // filtering, so a non-square image is stretched to a square.
        files.put("FILES", Bitmap.createScaledBitmap(BitmapUtils.revitionImageSize(imageFile.getPath(), 800), 640, 640, true));

        RemoteDataHandler.asyncBitmapPostString(
                "https://mall.example/mobile/index.php?act=seller_album&op=image_upload",
                params,
                files,
                new LicenceImageUploadCallback(this));
    }
}
