package net.selrozo.b2b2c.android.ui.turtlenew;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.drarilin.android.util.AppUtil;
import com.syridor.cl.util.CLImageUtil;
import com.syridor.photogallery.activity.PhotoGalleryActivity;
import com.xgkp.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import net.selrozo.b2b2c.android.http.RemoteDataHandler;
import net.selrozo.b2b2c.android.http.ResponseData;
import net.selrozo.b2b2c.android.utils.BitmapUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情图片 of the publish screen: each picked picture is uploaded to the store's album (like the
 * cover); 完成 hands the uploaded pictures' URLs back as "detail" (Fabu_sp_Activity's request 2).
 */
public class activity_fabu_goods_details extends Activity {

    /**
     * This is the adapter's backing list. URLs are added in the order the uploads answer, and are
     * returned as they are.
     */
    private final ArrayList<String> detail = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fabu_goods_details);
        GridView gridView = (GridView) findViewById(R.id.mFabuGridView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, detail);
        gridView.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.Imgcamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity_fabu_goods_details.this, PhotoGalleryActivity.class);
                // One picture per pick; more pictures need more picks.
                intent.putExtra(PhotoGalleryActivity.REQUEST_MULTI_FILE_SIZE, 1);
                intent.putExtra(PhotoGalleryActivity.REQUEST_TYPE, PhotoGalleryActivity.REQUEST_TYPE_CHOOSE_PIC);
                startActivityForResult(intent, 1);
            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The list is returned as it stands, even if empty. Uploads still running are not
                // in it.
                data.putStringArrayListExtra("detail", detail);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without a Uri does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File imageFile = AppUtil.getCreateCompressImageFile(1);
            // The picked file is reduced to fit 720×1080 into the file that is uploaded.
            CLImageUtil.compressImageFromFile(data.getData().getPath(), imageFile.toString(), 720, 1080);
            upload(imageFile.getPath());
        }
    }

    private void upload(String path) {
        ToastUtil.showLodingDialog(this, "请稍后...");
        HashMap<String, String> params = new HashMap<>();
        params.put("key", SpUtils.getSpString(this, "store_merchants_key"));
        // "name" tells the server which file part to read; it must equal the key used in files
        // below.
        params.put("name", "FILES");
        HashMap<String, Bitmap> files = new HashMap<>();
        // The picture is read again at most 800 pixels on each side before the JPEG compression in
        // send.
        files.put("FILES", BitmapUtils.revitionImageSize(path, 800));
        RemoteDataHandler.asyncBitmapPostString("https://shop.example/mobile/index.php?act=seller_album&op=image_upload", params, files,
                new RemoteDataHandler.Callback() {
                    @Override
                    public void dataLoaded(ResponseData data) {
                        ToastUtil.dissMissDialog();
                        try {
                            // Only a 200 answer with image_info.url adds a picture. Any other code
                            // or a missing field falls through to the failure toast.
                            if (data.getCode() == 200) {
                                detail.add(new JSONObject(data.getJson()).getJSONObject("image_info").getString("url"));
                                adapter.notifyDataSetChanged();
                                // Return skips the failure toast.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ToastUtil.showToast(activity_fabu_goods_details.this, "上传图片失败，请稍后重试");
                    }
                });
    }
}
