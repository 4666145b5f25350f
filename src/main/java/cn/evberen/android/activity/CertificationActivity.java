/*
 * Lets a store submit four qualification images and shows the current review state. onCreate reads
 * a StoreSettingBean from the intent, and its qualification value picks the status banner and
 * preloads the stored images. Tapping an image opens ShowImageAllActivity with a position from -1
 * to -4, and the picked file comes back through EventBus into onEvent, which stores the path and
 * shows it. The submit button starts four threads that each compress and upload one image and
 * append a URL to uploadPath; when the list holds four entries a Handler message runs
 * postCertification on the main thread.
 */
package cn.evberen.android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.ImgEven;
import cn.evberen.android.bean.StoreSettingBean;
import cn.evberen.android.config.AppConfig;
import cn.evberen.android.util.CornersTransform;
import cn.evberen.android.util.ImageLoaderUtil;
import cn.evberen.android.util.PopupWindowHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syridor.cl.util.CLImageUtil;
import com.google.gson.JsonObject;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.squareup.okhttp.Request;
import com.xgkp.android.R;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;

/**
 * 资质认证
 */

public class CertificationActivity extends BaseActivity {

    @BindView(R.id.zhizhao_img)
    ImageView zhizhaoImg;
    @BindView(R.id.faren_img)
    ImageView farenImg;
    @BindView(R.id.mendian_img)
    ImageView mendianImg;
    @BindView(R.id.store_img)
    ImageView storeImg;
    /**
     * The four image paths match the picker positions: farenPath is -1, zhizhaoPath -2,
     * mendianPath -3 and storePath -4. They start as the stored values when the qualification flag
     * is non-zero, and onEvent replaces them with files the user picks.
     */
    private String zhizhaoPath;
    private String farenPath;
    private String mendianPath;
    private String storePath;
    private TextView mright;
    @BindView(R.id.btn_post)
    ImageView btnPost;
    @BindView(R.id.allView)
    LinearLayout allView;
    @BindView(R.id.shenheFlag)
    TextView shenheFlag;
    @BindView(R.id.shenheFlagText)
    TextView shenheFlagText;
    @BindView(R.id.renzheng_leimu)
    TextView renzhengLeimu;
    /**
     * Help popup built in initView from the renzheng_help layout; the title bar's right text opens
     * it and its own OK button dismisses it.
     */
    private PopupWindowHelper popupHelp;
    private View help;
    private View back;
    private TextView title;

    @BindView(R.id.shenheFlagLayout)
    LinearLayout shenheFlagLayout;
    /**
     * 上传文件的存储路径
     */
    private List<String> uploadPath = new ArrayList<String>();


    /**
     * Store settings passed in the intent under "mystore"; onCreate dereferences it straight away,
     * so the extra must be present.
     */
    private StoreSettingBean mystore;
    /**
     * Qualification state read from mystore: 0 hides the status layout, 1 shows success, 2 shows
     * under review and 3 shows rejected; any other value leaves the status layout as inflated.
     */
    private int flag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renzheng_layout);
        ButterKnife.bind(this);
        initBar(1);
        initView();
        initOnclick();
        // Registering here, before any picker can be opened, lets onEvent receive the ImgEven
        // results; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mystore = (StoreSettingBean) getIntent().getSerializableExtra("mystore");
        flag = mystore.getQualification();
        if (flag == 0) {
            shenheFlagLayout.setVisibility(View.GONE);
        } else if (flag == 1) {
            shenheFlagLayout.setVisibility(View.VISIBLE);
            shenheFlag.setTextColor(getResources().getColor(R.color.green_new));
            shenheFlagText.setTextColor(getResources().getColor(R.color.green_new));
            shenheFlag.setText("认证成功");
            shenheFlagText.setText("如果认证资料有修改,请重新提交认证");
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to the drawable's minimum size first; the same step repeats for the other two
            // states.
            Drawable drawable = getResources().getDrawable(R.mipmap.shenheok);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shenheFlag.setCompoundDrawables(drawable, null, null, null);
            // For states 1 to 3 the previously submitted images are loaded from the stored values
            // and given the common background color.
            ImageLoaderUtil.setImgNoCircle(farenImg, mystore.getIdCard());
            ImageLoaderUtil.setImgNoCircle(zhizhaoImg, mystore.getBusinessLicense());
            ImageLoaderUtil.setImgNoCircle(storeImg, mystore.getStoresInImg());
            ImageLoaderUtil.setImgNoCircle(mendianImg, mystore.getStoresImg());
            farenImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            mendianImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            storeImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            zhizhaoImg.setBackgroundColor(getResources().getColor(R.color.common_color));
        } else if (flag == 2) {
            shenheFlagLayout.setVisibility(View.VISIBLE);
            shenheFlag.setTextColor(getResources().getColor(R.color.common_gray));
            shenheFlagText.setTextColor(getResources().getColor(R.color.common_gray));
            shenheFlag.setText("商城审核中");
            shenheFlagText.setText("我们将在三个工作日内完成审核，请耐心等待");
            Drawable drawable = getResources().getDrawable(R.mipmap.daishenhe);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shenheFlag.setCompoundDrawables(drawable, null, null, null);
            ImageLoaderUtil.setImgNoCircle(farenImg, mystore.getIdCard());
            ImageLoaderUtil.setImgNoCircle(zhizhaoImg, mystore.getBusinessLicense());
            ImageLoaderUtil.setImgNoCircle(storeImg, mystore.getStoresInImg());
            ImageLoaderUtil.setImgNoCircle(mendianImg, mystore.getStoresImg());
            farenImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            mendianImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            storeImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            zhizhaoImg.setBackgroundColor(getResources().getColor(R.color.common_color));
        } else if (flag == 3) {
            shenheFlagLayout.setVisibility(View.VISIBLE);
            shenheFlag.setTextColor(getResources().getColor(R.color.common_gray));
            shenheFlagText.setTextColor(getResources().getColor(R.color.common_gray));
            shenheFlag.setText("审核不通过");
            shenheFlagText.setText("请重新上传符合资质认证要求的资料,感谢您的支持");
            Drawable drawable = getResources().getDrawable(R.mipmap.shenheno);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shenheFlag.setCompoundDrawables(drawable, null, null, null);
            ImageLoaderUtil.setImgNoCircle(farenImg, mystore.getIdCard());
            ImageLoaderUtil.setImgNoCircle(zhizhaoImg, mystore.getBusinessLicense());
            ImageLoaderUtil.setImgNoCircle(storeImg, mystore.getStoresInImg());
            ImageLoaderUtil.setImgNoCircle(mendianImg, mystore.getStoresImg());
            farenImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            mendianImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            storeImg.setBackgroundColor(getResources().getColor(R.color.common_color));
            zhizhaoImg.setBackgroundColor(getResources().getColor(R.color.common_color));
        }

        // Seeds the upload paths with the stored values so each slot has a path even if the user
        // picks no new image. With flag 0 the paths stay null until onEvent sets them.
        if (flag != 0) {
            farenPath = mystore.getIdCard();
            zhizhaoPath = mystore.getBusinessLicense();
            storePath = mystore.getStoresInImg();
            mendianPath = mystore.getStoresImg();
        }


    }

    /**
     * Finds the title-bar views by id rather than through ButterKnife and builds the help popup.
     * initOnclick uses back, mright and popupHelp set here, so it must run after this.
     */
    private void initView() {
        mright = (TextView) findViewById(R.id.mRightEdit);
        mright.setText("帮助");
        back = findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        title.setText("资质认证");
        help = LayoutInflater.from(this).inflate(R.layout.renzheng_help, null);
        popupHelp = new PopupWindowHelper(help);
        View btnokhelp = help.findViewById(R.id.btn_helpok);
        btnokhelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupHelp.dismiss();
            }
        });
    }

    /**
     * Wires the title bar and the four image views. Each image opens ShowImageAllActivity with a
     * negative pos that later comes back as ImgEven.getPosition and tells onEvent which slot to
     * fill.
     */
    private void initOnclick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupHelp.showAtLocation(allView, Gravity.CENTER, 0, 0);
            }
        });
        farenImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowImageAllActivity.class);
                intent.putExtra("pos", -1);
                startActivity(intent);
            }
        });
        zhizhaoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowImageAllActivity.class);
                intent.putExtra("pos", -2);
                startActivity(intent);
            }
        });
        mendianImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowImageAllActivity.class);
                intent.putExtra("pos", -3);
                startActivity(intent);
            }
        });
        storeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowImageAllActivity.class);
                intent.putExtra("pos", -4);
                startActivity(intent);
            }
        });

        // Shows a loading dialog and starts one thread per image so the blocking
        // compress-and-upload calls stay off the main thread. The dialog is dismissed only when
        // postCertification receives a "success" result.
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showLodingDialog(getActivity(), "正在上传");
                // i picks the slot: 0 faren, 1 zhizhao, 2 mendian, 3 store. finalI copies it so
                // each anonymous Runnable captures its own effectively final value.
                for (int i = 0; i < 4; i++) {
                    final int finalI = i;
                    if (i == 0) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                UploadImageQN(farenPath, finalI);
                            }
                        }).start();
                    } else if (i == 1) {

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                UploadImageQN(zhizhaoPath, finalI);
                            }
                        }).start();


                    } else if (i == 2) {

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                UploadImageQN(mendianPath, finalI);
                            }
                        }).start();


                    } else if (i == 3) {

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                UploadImageQN(storePath, finalI);
                            }
                        }).start();


                    }
                }
            }
        });
    }


    /**
     * Holds the request task built by postCertification; each submit replaces it with a new one.
     */
    private RequestTask<String> mRequestCartClears;

    /**
     * EventBus delivers picked images here through the onEvent method name. The position chooses
     * which path field and image view to update, and any value outside -1 to -4 is ignored. Glide
     * loads the local file, caches it on disk, rounds the corners and center-crops it into the
     * view.
     */
    public void onEvent(ImgEven path) {
        if (path.getPosition() == -1) {
            farenPath = path.getPath();
            Glide.with(getActivity()).load(new File(farenPath)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CornersTransform(getActivity())).centerCrop().into(farenImg);
        }
        if (path.getPosition() == -2) {
            zhizhaoPath = path.getPath();
            Glide.with(getActivity()).load(new File(zhizhaoPath)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CornersTransform(getActivity())).centerCrop().into(zhizhaoImg);
        }
        if (path.getPosition() == -3) {
            mendianPath = path.getPath();
            Glide.with(getActivity()).load(new File(mendianPath)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CornersTransform(getActivity())).centerCrop().into(mendianImg);
        }
        if (path.getPosition() == -4) {
            storePath = path.getPath();
            Glide.with(getActivity()).load(new File(storePath)).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CornersTransform(getActivity())).centerCrop().into(storeImg);
        }
    }

    /**
     * Runs the final submit on the thread that created this Handler, the main thread where the
     * activity's field initializers run. Upload threads send what 1 once uploadPath holds four
     * URLs; any other code is ignored.
     */
    Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    postCertification();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Builds the JSON body from uploadPath entries 0 to 3 and the store id from AppConfig. The
     * store id is parsed with Integer.parseInt, so a non-numeric id throws NumberFormatException
     * here. The RequestTask calls the API in doInBackground, and onRequestEnd shows a toast and
     * closes the loading dialog only when the data equals "success".
     */
    private void postCertification() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("businessLicense", uploadPath.get(1));
        jsonObject.addProperty("idCard", uploadPath.get(0));
        jsonObject.addProperty("storesImg", uploadPath.get(2));
        jsonObject.addProperty("storesInImg", uploadPath.get(3));
        jsonObject.addProperty("store_id", Integer.parseInt(AppConfig.getStoreId()));
        mRequestCartClears = new RequestTask<String>(getActivity()) {

            @Override
            public void onRequestEnd(AppPO<String> result) {
                if (result.getData().equals("success")) {
                    ShowToast("提交成功");
                    ToastUtil.dissMissDialog();
                }
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().CertificationMall(createRequestBuilder(), jsonObject);
            }
        };
        mRequestCartClears.setShowErrorDialog(true);
        mRequestCartClears.execute();
    }

    private String key = null;
    private Request.Builder builder = new Request.Builder();

    private Uri uri;

    /**
     * Public URL of the latest upload, built from the fixed host prefix plus the key the upload
     * returns. Each call resets it to null first.
     */
    private String uploadFrontUri;

    /**
     * 压缩并上传图片，四张都上传完成后提交认证
     */
    public void UploadImageQN(String path, final int uploadFlag) {
        uploadFrontUri = null;
        // A null path means the slot was never picked and had no stored value. The upload is then
        // skipped, uploadPath cannot reach four, and no submission happens.
        if (path != null) {
            String file = path.replace("file://", "");
            // Every thread asks for the compressed file with the same argument 1 and gets a file
            // of its own.
            File newFile = AppUtil.getCreateCompressImageFile(1);
            // The compressed copy written to newFile, not the picked original, is what gets
            // uploaded.
            CLImageUtil.compressImageFromFile(file, newFile.toString(), 720, 1280);
            uri = Uri.fromFile(newFile);
            try {
                // Blocking network call, which is why this runs on a worker thread. A null key
                // records no URL for this slot.
                key = ApiManager.getInstance().uploadImageQN(builder, uri.getPath());
                if (key != null) {
                    uploadFrontUri = "http://img-bucket.example/" + key;
                    uploadPath.add(uploadFrontUri);
                    DebugUtils.printLogD(uploadFlag + "上传完毕" + uploadFrontUri);
                    // Only the add that makes the list reach exactly four sends the submit
                    // message. With fewer successful uploads the handler is never messaged.
                    if (uploadPath.size() == 4) {
                        Message message = new Message();
                        message.what = 1;
                        myhandler.sendMessage(message);
                    }
                }
            } catch (IOException e) {
                // I/O and JSON failures are only printed. The slot adds nothing to uploadPath, so
                // the submit never fires and the loading dialog stays open.
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the register in onCreate, so no further ImgEven
        // events reach this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
