/*
 * Builds the screen where a buyer rates an order: one rating row per purchased good, a store
 * description score, a store service score and, when the order has courier data, a courier score
 * with a text comment. onCreate reads the order passed in the intent, builds the header views and
 * the goods list, and wires the rating listeners; those listeners keep the chosen scores in fields
 * until submit. Photos picked from the album, the camera or the media picker are appended to the
 * image list of the good at index pos. Submit first uploads every image of every good on an
 * AsyncTask into mEvaluatePhoto, then insertEvaluate splits those URLs back per good, in the same
 * order, and sends everything in one request.
 */
package cn.evberen.android.module.buyerOrder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evberen.android.activity.BaseAppcomatActivity;
import cn.evberen.android.bean.BuyerOrderList;
import cn.evberen.android.bean.EvaluateGood;
import cn.evberen.android.bean.NewExtendOrderGoods;
import cn.evberen.android.util.EvaluateDialog;
import cn.evberen.android.util.GetTime;
import cn.evberen.android.util.JUtils;
import cn.evberen.android.util.StringUtil;
import cn.evberen.android.util.TakePhotoDialog;
import cn.evberen.android.view.RatingBar;

import com.bumptech.glide.Glide;
import com.syridor.cl.util.CLImageUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.pojo.AppPO;
import com.drarilin.android.pojo.CommentPO;
import com.drarilin.android.util.AppUtil;
import com.drarilin.android.util.RequestTask;
import com.squareup.okhttp.Request;
import com.xgkp.android.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * 评价订单
 */
public class NewEvaluateOrderActivity extends BaseAppcomatActivity {

    /**
     * Request code checked in onActivityResult for results returned by MediaPickerActivity.
     */
    private static final int REQUEST_MEDIA = 100;
    private MediaOptions.Builder builders;
    private MediaOptions options;
    private NewEvaluateOrderAdapter adapter;
    /**
     * Uploaded image URLs, one per image, in the order the goods and their image lists are walked;
     * insertEvaluate consumes them from the front.
     */
    private List<String> mEvaluatePhoto = new ArrayList<>();
    /**
     * Per-good payload rebuilt from scratch on each insertEvaluate call.
     */
    private List<EvaluateGood> mEvaluateGoods = new ArrayList<>();
    /**
     * Index into the order's goods list of the row whose photo button was tapped last; every photo
     * result is appended to that row's image list.
     */
    private int pos;

    @BindView(R.id.mTitleBack)
    ImageView mTitleBack;

    @BindView(R.id.mTitleName)
    TextView mTitleName;

    @BindView(R.id.mSubmit)
    TextView mSubmit;

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    private ImageView mStoreAvatar;
    private TextView mStoreName;
    private ImageView mCourierAvatar;

    private BuyerOrderList mData;
    private RequestTask<String> mRequestEvaluate;
    private RatingBar mCourierEvaluate;
    private RatingBar mStoreEvaluate;
    private RatingBar mStoreEvaluateStar;
    private TextView mStoreLevel;
    private TextView mCourierLevel;
    private TextInputLayout mCourierInputLayout;
    private LinearLayout mStartLinearLayout;

    private int shop_seval_desccredit = 0;//店铺描述评分
    private int shop_seval_servicecredit = 0;//店铺服务评分

    /**
     * Static, so its value is shared by every instance of this screen; the shown code only reads
     * it when building the submit request.
     */
    public static int geval_isanonymous = 0;//是否匿名


    private TextView mCourierName;
    private TextView mCourierTime;

    private LinearLayout mCourierInfo;
    private EditText mCourierText;

    private RequestTask<CommentPO> mRequestCommentInfo;

    private Request.Builder builder = new Request.Builder();

    private static final int TAKE_PIC = 1002;
    /**
     * Courier score, 0 until the courier rating bar reports a change; sent unchanged when the
     * courier section is hidden.
     */
    private int CourierStar = 0;

    private String avaterPath = null;

    /**
     * URL of the image currently being uploaded, reset at the start of each upload.
     */
    private String uploadFrontUri = null;

    private Uri uri;
    private String key = null;

    /**
     * Camera output file; captureImage replaces it with a freshly named file before each capture,
     * and the camera result branch reads its length to see whether the camera wrote anything.
     */
    private File mProfileImageFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    private String mTakePicPath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_evaluate_order);
        ButterKnife.bind(this);
        // mData must be set before initView and getCommentInfo, both of which read it;
        // initListener must run after initView because it uses the adapter and rating bars created
        // there.
        mData = (BuyerOrderList) getIntent().getSerializableExtra("list");
        initBar(GREEN_BAR);
        initView();
        initListener();

        // Any earlier courier comment is fetched only when the order has courier data, since the
        // request uses that record's id.
        if (mData.getExpressInfo() != null) {
            getCommentInfo();
        }

    }

    private void initView() {

        // Media picker options: uncropped, fixed aspect ratio, photos only, multiple selection.
        builders = new MediaOptions.Builder();
        options = builders.setIsCropped(false)
                .setFixAspectRatio(true)
                .selectPhoto()
                .canSelectMultiPhoto(true)
                .build();

        mTitleName.setText(R.string.evaluate);
        // The header layout is inflated separately and added to the list as a header view, so its
        // widgets are looked up on this view rather than bound by ButterKnife.
        View view = LayoutInflater.from(this).inflate(R.layout.item_evaluate_header, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mStoreAvatar = (ImageView) view.findViewById(R.id.mStoreAvatar);
        mCourierAvatar = (ImageView) view.findViewById(R.id.mCourierAvatar);
        mStoreName = (TextView) view.findViewById(R.id.mStoreName);
        mCourierLevel = (TextView) view.findViewById(R.id.mCourierLevel);
        mCourierTime = (TextView) view.findViewById(R.id.mCourierTime);
        mStoreLevel = (TextView) view.findViewById(R.id.mStoreLevel);
        mCourierName = (TextView) view.findViewById(R.id.mCourierName);
        mCourierEvaluate = (RatingBar) view.findViewById(R.id.mCourierEvaluate);
        mStoreEvaluate = (RatingBar) view.findViewById(R.id.mStoreEvaluate);
        mStoreEvaluateStar = (RatingBar) view.findViewById(R.id.mStoreEvaluateStar);
        mCourierInputLayout = (TextInputLayout) view.findViewById(R.id.mCourierInputLayout);
        mStartLinearLayout = (LinearLayout) view.findViewById(R.id.mStartLinearLayout);

        mCourierInfo = (LinearLayout) view.findViewById(R.id.mCourierInfo);
        mCourierText = (EditText) view.findViewById(R.id.mCourierText);

        // Without courier data the whole courier section is hidden, and the submit request later
        // sends empty courier id and user id.
        if (mData.getExpressInfo() == null) {
            mCourierInfo.setVisibility(View.GONE);
        } else {
            mCourierInfo.setVisibility(View.VISIBLE);

            mCourierName.setText(mData.getExpressInfo().getNickname());
            // The signing timestamp is turned into a string, formatted by GetTime, and suffixed
            // with text saying delivery happened around that time.
            mCourierTime.setText(GetTime.getStrTime(mData.getExpressInfo().getSignedAt() + "", 2) + "左右送达");
            Glide.with(this).load(mData.getExpressInfo().getAvatar()).placeholder(
                    getResources().getDrawable(R.mipmap.ic_default_profile)).into(mCourierAvatar);

        }


        // The adapter receives the order's own goods list, so image paths added to those objects
        // later show up after setData.
        adapter = new NewEvaluateOrderAdapter(this, mData.getExtend_order_goods());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addHeaderView(view);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.horizontal_corner).colorResId(R.color.dark_gray1).build());
        // Paging and pull-to-refresh are off because the list only ever shows this order's goods.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setAdapter(adapter);

        Glide.with(this).load(mData.getStore_avatar()).into(mStoreAvatar);
        mStoreName.setText(mData.getStore_name());
    }

    private void initListener() {


        // Tapping a good's photo slot records its position and then offers album or camera.
        adapter.setClick(new NewEvaluateOrderAdapter.EvaluatePhoto() {
            @Override
            public void click(int position) {
                pos = position;
                showPickDialog();
            }
        });


        mCourierEvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(View v, float ratingCount) {
                mCourierLevel.setVisibility(View.VISIBLE);
                mCourierInputLayout.setVisibility(View.VISIBLE);

                // The float rating is truncated, so 4.0 stores 4; only whole values 1 to 5 change
                // the label, any other value leaves the previous text in place.
                CourierStar = (int) ratingCount;
                // The fill drawable is reset to the good style on every change so that moving away
                // from one star undoes the bad style set in case 1.
                mCourierEvaluate.setStarFillDrawable(getResources().getDrawable(R.drawable.evaluate_good));
                // Example: a rating of 1 sets the teasing label and switches the fill to the bad
                // drawable; a rating of 3 keeps the good fill and shows the satisfaction label.
                switch ((int) ratingCount) {
                    case 1:
                        mCourierLevel.setText(R.string.teasing);
                        mCourierEvaluate.setStarFillDrawable(getResources().getDrawable(R.drawable.evaluate_bad));
                        break;
                    case 2:
                        mCourierLevel.setText(R.string.ordinary);
                        break;
                    case 3:
                        mCourierLevel.setText(R.string.satisfaction);
                        break;
                    case 4:
                        mCourierLevel.setText(R.string.great_ordinary);
                        break;
                    case 5:
                        mCourierLevel.setText(R.string.impeccably);
                        break;
                }
            }
        });


        // Same scheme as the courier bar, but it stores the store service score and also reveals
        // the row holding the store description bar.
        mStoreEvaluate.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(View v, float ratingCount) {
                mStoreLevel.setVisibility(View.VISIBLE);
                mStartLinearLayout.setVisibility(View.VISIBLE);

                shop_seval_servicecredit = (int) ratingCount;
                mStoreEvaluate.setStarFillDrawable(getResources().getDrawable(R.drawable.evaluate_good));
                switch ((int) ratingCount) {
                    case 1:
                        mStoreLevel.setText(R.string.teasing);
                        mStoreEvaluate.setStarFillDrawable(getResources().getDrawable(R.drawable.evaluate_bad));
                        break;
                    case 2:
                        mStoreLevel.setText(R.string.ordinary);
                        break;
                    case 3:
                        mStoreLevel.setText(R.string.satisfaction);
                        break;
                    case 4:
                        mStoreLevel.setText(R.string.great_ordinary);
                        break;
                    case 5:
                        mStoreLevel.setText(R.string.impeccably);
                        break;
                }
            }
        });

        // Description score only: no label or drawable changes.
        mStoreEvaluateStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(View v, float ratingCount) {
                shop_seval_desccredit = (int) ratingCount;
            }
        });
    }

    @OnClick({R.id.mTitleBack, R.id.mSubmit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.mTitleBack:
                // Leaving asks for confirmation because the entered ratings are not kept; the
                // right button has no listener and only dismisses the dialog.
                EvaluateDialog.Builder.newBuilder().setTitle("确定返回?").setMessage("返回后当前评价信息不会保留").setTxtLeft("确定返回", new EvaluateDialog.DialogOnClickListener() {
                    @Override
                    public void txtOnClick() {
                        JUtils.closeInputMethod(NewEvaluateOrderActivity.this);
                        finish();
                    }
                }).setTxtRight("再想想", null).createDialog(this).show();
                break;

            case R.id.mSubmit:
                // The loading dialog stays up through the uploads and the submit request and is
                // dismissed in onFinish of that request.
                ToastUtil.showLodingDialog(NewEvaluateOrderActivity.this, "请稍后");

                // Cleared so URLs from an earlier submit attempt do not shift the per-good split
                // in insertEvaluate.
                mEvaluatePhoto.clear();
                Async async = new Async();
                async.execute(mData.getExtend_order_goods());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard as the screen is torn down.
        JUtils.closeInputMethod(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Media picker result: at most the first three selected items are appended, matching the
        // three-photo limit shown in the picker dialog title.
        if (requestCode == NewEvaluateOrderActivity.REQUEST_MEDIA) {
            final List<MediaItem> mediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
            if (mediaSelectedList != null && mediaSelectedList.size() > 0) {
                for (int i = 0; i < mediaSelectedList.size(); i++) {
                    if (i < 3) {
                        DebugUtils.printLogD("路径：" +
                                mediaSelectedList.get(i).getPathOrigin(this) + "\n" +
                                mediaSelectedList.get(i).getUriOrigin().getPath());
                        mData.getExtend_order_goods().get(pos).getImgList().add(mediaSelectedList.get(i).getPathOrigin(this));
                    }
                }
            }
            adapter.setData(mData.getExtend_order_goods());
        }
        // Request code 10000 is the album pick started by pickImages; the content URI is converted
        // to a file path before it is stored.
        if (requestCode == 10000) {
            if (data != null && data.getData() != null) {
                avaterPath = StringUtil.getRealFilePath(this, data.getData());
                mData.getExtend_order_goods().get(pos).getImgList().add(avaterPath);
            }
        } else if (requestCode == 10001) {
            // Request code 10001 is the camera capture; a zero-length file means nothing was
            // written, so nothing is added.
            if (mProfileImageFile.length() != 0) {
                avaterPath = mProfileImageFile.getAbsolutePath();
                mData.getExtend_order_goods().get(pos).getImgList().add(avaterPath);
            }
        }
        // Refreshes the list for every result so newly added paths are displayed.
        adapter.setData(mData.getExtend_order_goods());
    }


    /**
     * Uploads run sequentially off the UI thread; onPostExecute runs on the UI thread, after every
     * upload call has returned, before the request is built.
     */
    private class Async extends AsyncTask<List<NewExtendOrderGoods>, Void, Void> {

        @Override
        protected Void doInBackground(List<NewExtendOrderGoods>... params) {
            // Outer loop walks goods in list order and the inner loop walks each good's images,
            // which fixes the URL order insertEvaluate later relies on.
            for (int i = 0; i < params[0].size(); i++) {
                for (int j = 0; j < params[0].get(i).getImgList().size(); j++) {
                    UploadImageQN(params[0].get(i).getImgList().get(j));
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            insertEvaluate();
        }
    }

    /**
     * Runs on the background thread; strips any file scheme prefix, compresses the source into a
     * new file from AppUtil, uploads that file and appends the resulting URL.
     */
    public void UploadImageQN(String path) {
        // Reset so a URL from the previous image is never reused for this one.
        uploadFrontUri = null;

        if (path != null) {
            String file = path.replace("file://", "");
            File newFile = AppUtil.getCreateCompressImageFile(1);

            CLImageUtil.compressImageFromFile(file, newFile.toString(), 720, 1280);
            uri = Uri.fromFile(newFile);

            try {
                // The upload returns a storage key; only a non-null key is turned into a URL by
                // prefixing the CDN base.
                key = ApiManager.getInstance().uploadImageQN(builder, uri.getPath());
                if (key != null) {
                    uploadFrontUri = "http://cdn.example/" + key;
                }
                // An entry is appended on success and in both catch blocks, so each image still
                // takes one position in mEvaluatePhoto.
                mEvaluatePhoto.add(uploadFrontUri);

            } catch (IOException e) {
                e.printStackTrace();
                mEvaluatePhoto.add(uploadFrontUri);
            } catch (JSONException e) {
                e.printStackTrace();
                mEvaluatePhoto.add(uploadFrontUri);
            }
        }
    }


    /**
     * Copies each good's text, score, spec, ids and existing image into an EvaluateGood, replaces
     * the image with its uploaded URLs when there are any, then sends the request.
     */
    public void insertEvaluate() {
        List<NewExtendOrderGoods> bean = mData.getExtend_order_goods();

        mEvaluateGoods.clear();

        for (int i = 0; i < mData.getExtend_order_goods().size(); i++) {
            EvaluateGood evaluateGood = new EvaluateGood();

            evaluateGood.setGeval_content(bean.get(i).getGeval_content());
            evaluateGood.setGeval_scores(bean.get(i).getGeval_scores());
            // A missing or empty spec is sent as an empty string.
            evaluateGood.setGeval_goods_spec_keyValue(TextUtils.isEmpty(bean.get(i).getGoods_spec()) ? "" : bean.get(i).getGoods_spec());
            evaluateGood.setGeval_ordergoodsid(bean.get(i).getRec_id());
            evaluateGood.setGeval_image(bean.get(i).getGeval_image());
            evaluateGood.setGeval_goodsid(bean.get(i).getGoods_id());

            String image = "";

            // With no uploaded URLs at all, each good keeps the image value it already had.
            if (mEvaluatePhoto.size() > 0) {

                // Each good takes as many URLs from the front as it has images. Example: good A
                // with two images and good B with one, and URLs u1,u2,u3; A takes u1,u2 and B
                // takes u3.
                for (int j = 0; j < mData.getExtend_order_goods().get(i).getImgList().size(); j++) {
                    image += mEvaluatePhoto.get(0) + ",";
                    mEvaluatePhoto.remove(0);
                }

                if (image.length() != 0) {

                    // Drops the trailing comma, so A's value becomes u1,u2; a good with no images
                    // keeps its original image.
                    image = image.substring(0, image.length() - 1);

                    evaluateGood.setGeval_image(image);

                }
            }

            mEvaluateGoods.add(evaluateGood);
        }


        mRequestEvaluate = new RequestTask<String>(this) {

            @Override
            public void onRequestEnd(AppPO<String> po) {
                // The shown success path shows a toast, returns result code 10000 to the caller
                // and closes the screen.
                ShowToast("提交成功");
                Intent dataIntent = new Intent();
                setResult(10000, dataIntent);
                finish();
            }

            @Override
            public AppPO<String> doInBackground(Object... params) throws Exception {
                String id = "";
                String userId = "";

                // Courier id and accepting user id are sent empty when the order has no courier
                // data.
                if (mData.getExpressInfo() != null) {
                    id = mData.getExpressInfo().getId();
                    userId = mData.getExpressInfo().getAcceptUserId();
                }


                // Store scores left untouched are sent as 0, and the courier text and star are
                // read from the header widgets even when that section is hidden.
                return ApiManager.getInstance().insertEvaluateGoods(
                        createRequestBuilder(),
                        mData.getBuyer_id(),//买家id
                        mData.getBuyer_name(),//买家姓名
                        geval_isanonymous,//是否匿名
                        mData.getOrder_id(),//订单id
                        shop_seval_desccredit, //店铺描述分
                        shop_seval_servicecredit,//店铺服务分
                        mEvaluateGoods,
                        id, userId, "expressCourier",
                        null, mCourierText.getText().toString(), CourierStar
                );
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                ToastUtil.dissMissDialog();
            }
        };

        // Request errors are reported by RequestTask in a dialog.
        mRequestEvaluate.setShowErrorDialog(true);
        mRequestEvaluate.execute();
    }


    /**
     * Loads the comment already stored for this courier record and fills the courier text and star
     * from it; a response with no data leaves the fields untouched.
     */
    public void getCommentInfo() {
        mRequestCommentInfo = new RequestTask<CommentPO>(this) {
            @Override
            public void onRequestEnd(AppPO<CommentPO> po) {
                if (po.getData() != null) {
                    mCourierText.setText(po.getData().getDescription());
                    mCourierEvaluate.setStar(po.getData().getScore());
                    mCourierEvaluate.performClick();
                }
            }

            @Override
            public AppPO<CommentPO> doInBackground(Object... params) throws Exception {
                return ApiManager.getInstance().getCommentInfo(
                        createRequestBuilder(), mData.getExpressInfo().getId()
                );
            }
        };
        mRequestCommentInfo.execute();
    }

    /**
     * Name is the literal IMG, an underscore, then year, month, day and seconds of the current
     * time, plus .png, stored under external storage.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddss");
        return dateFormat.format(date) + ".png";
    }


    //照相获取图片
    private void captureImage() {
        // A new file per capture, so the 10001 branch checks the file this capture was told to
        // write.
        mProfileImageFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
        Intent cameraintent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Asks the camera to write the full image to the file rather than return a thumbnail in
        // the result data.
        cameraintent.putExtra("output",
                Uri.fromFile(mProfileImageFile));
        cameraintent.putExtra("return-data", false);
        cameraintent.putExtra("outputFormat",
                Bitmap.CompressFormat.PNG.toString());
        cameraintent.putExtra("noFaceDetection", true);

        startActivityForResult(cameraintent, 10001);
    }

    //从相册获取图片
    private void pickImages() {
        // System picker limited to images; the result arrives as request code 10000.
        Intent getAlbum = new Intent(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, 10000);
    }


    /**
     * The dialog is closed before starting the album or camera activity, and both results are
     * handled in onActivityResult with the index stored in pos.
     */
    private void showPickDialog() {
        final TakePhotoDialog dialog = new TakePhotoDialog(this);
        dialog.setTitle("最多上传3张");
        dialog.setAlbum(new TakePhotoDialog.DialogOnClick() {

            @Override
            public void onClick() {
                dialog.dismiss();
                pickImages();
            }
        });
        dialog.setTakePhotoClick(new TakePhotoDialog.DialogOnClick() {

            @Override
            public void onClick() {
                dialog.dismiss();
                captureImage();
            }
        });


        dialog.show();
    }
}
