/*
 * Shows the device's pictures in a grid with a camera cell first, previews the tapped picture, and
 * hands it back when OK is pressed. getpath loads album paths through PickPictureHelper into
 * childList, which the grid adapter and the click handler share. Tapping the first cell opens
 * CamerasActivity, and tapping any other cell previews it and keeps its path in patha. On OK, a
 * flag of 0 posts the path and pos in an ImgEven on EventBus; any other flag compresses and
 * uploads the picture on a new thread and stores the resulting URL in shared preferences.
 */
package cn.evberen.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evberen.android.bean.ImgEven;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syridor.cl.util.CLImageUtil;
import com.drarilin.android.manager.ApiManager;
import com.drarilin.android.util.AppUtil;
import com.mylhyl.pickpicture.PickPictureCallback;
import com.mylhyl.pickpicture.PickPictureHelper;
import com.mylhyl.pickpicture.PictureTotal;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import com.xgkp.android.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.utils.DebugUtils;
import net.selrozo.b2b2c.android.utils.SpUtils;
import net.selrozo.b2b2c.android.utils.ToastUtil;

import org.json.JSONException;

public class ShowImageAllActivity extends BaseActivity {


    @BindView(R.id.btn_cancel)
    ImageView btnCancel;
    @BindView(com.xgkp.android.R.id.btn_ok)
    ImageView btnOk;
    @BindView(com.xgkp.android.R.id.gridview)
    GridView gridview;
    @BindView(com.xgkp.android.R.id.image_select)
    ImageView imageSelect;
    @BindView(com.xgkp.android.R.id.imagelayout)
    RelativeLayout imagelayout;
    private GridView mGridView;
    /**
     * pos is never changed here; it is passed on to CamerasActivity or inside ImgEven.
     */
    int pos;
    /**
     * Path of the picture in the preview and the one OK sends or uploads; null until pictures load
     * or one is tapped.
     */
    String patha = null;
    private MyGridViewAdapter adapter;
    Context context;
    /**
     * Index 0 holds the placeholder "0" for the camera cell; picture paths start at index 1.
     */
    List<String> childList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.xgkp.android.R.layout.activity_showallimage);
        ButterKnife.bind(this);
        context = ShowImageAllActivity.this;
        mGridView = (GridView) findViewById(com.xgkp.android.R.id.gridview);
        pos = getIntent().getIntExtra("pos", 0);
        // 0 returns the path through EventBus; any other value uploads it.
        flag = getIntent().getIntExtra("flag", 0);
        getpath();
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read before the position check, so a tap on the camera cell sets patha to the
                // placeholder, but that branch then finishes the screen.
                patha = childList.get(position);
                // The camera cell passes pos on to CamerasActivity and closes this screen.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), CamerasActivity.class);
                    intent.putExtra("pos", pos);
                    startActivity(intent);
                    finish();
                } else {
                    Glide.with(context)
                            .load(new File(patha))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(imageSelect);
                }
                DebugUtils.printLogD("点击" + position);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flag == 0) {
                    EventBus.getDefault().post(new ImgEven(patha, pos));
                    finish();
                } else {
                    ToastUtil.showToast(ShowImageAllActivity.this, "上传中,请稍后...");
                    // uploadImage is called directly and returns a key, so the upload runs off the
                    // main thread; the toast is shown first.
                    new Thread() {
                        @Override
                        public void run() {
                            UploadImageQN(patha);
                        }
                    }.start();
                }


            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    PickPictureHelper pickPictureHelper;
    ProgressDialog mProgressDialog;
    int flag = 0;

    private void getpath() {
        childList = new ArrayList<>();
        // The callback gets onStart, then onSuccess or onError; the progress dialog opened in
        // onStart is dismissed in both end paths.
        pickPictureHelper = PickPictureHelper.readPicture(this, new PickPictureCallback() {
            @Override
            public void onStart() {
                mProgressDialog = ProgressDialog.show(getActivity(), null, getString(com.xgkp.android.R.string.please_wait));
            }

            @Override
            public void onSuccess(List<PictureTotal> list) {
                // The list is rebuilt with the placeholder first so index 0 stays the camera cell.
                childList.clear();
                childList.add(0, "0");
                adapter = new MyGridViewAdapter();
                mGridView.setHorizontalSpacing(2);
                mGridView.setAdapter(adapter);
                // Each album's paths are appended in order; after each album patha and the preview
                // are set to index 1, the first picture, so OK sends it unless another is tapped.
                for (int j = 0; j < list.size(); j++) {

                    for (int m = 0; m < pickPictureHelper.getChildPathList(j).size(); m++) {
                        childList.add(pickPictureHelper.getChildPathList(j).get(m));
                        // For the tenth album (j is 9) the grid refresh and preview also run after
                        // each added path.
                        if (j == 9) {
                            adapter.notifyDataSetChanged();
                            patha = childList.get(1);
                            Glide.with(context)
                                    .load(new File(childList.get(1)))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .centerCrop()
                                    .into(imageSelect);
                        }
                    }
                    patha = childList.get(1);
                    Glide.with(context)
                            .load(new File(childList.get(1)))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(imageSelect);
                    adapter.notifyDataSetChanged();
                }
                // Dismissed after the loop, so it also goes when there is no album.
                mProgressDialog.dismiss();
            }

            @Override
            public void onError() {
                mProgressDialog.dismiss();
            }
        });
    }

    class MyGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the camera cell too, so n pictures give n + 1 cells.
            return childList.size();
        }

        @Override
        public Object getItem(int position) {
            // The click handler reads childList directly, so no item object is needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // New cells inflate the layout and cache the ImageView in a ViewHolder tag; recycled
            // cells reuse it.
            if (convertView == null) {
                convertView = View.inflate(context, com.xgkp.android.R.layout.gridview_item, null);
                vh = new ViewHolder();
                vh.imageView = (ImageView) convertView.findViewById(com.xgkp.android.R.id.photo);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            DebugUtils.printLogD("点击了" + patha);
            // The background is set in both branches because a recycled view may come from the
            // other kind of cell.
            if (position == 0) {
                // first cell is the camera entry
                Glide.with(getActivity())
                        .load(com.xgkp.android.R.mipmap.camera_white)
                        .fitCenter()
                        .into(vh.imageView);
                vh.imageView.setBackgroundColor(getResources().getColor(com.xgkp.android.R.color.green_new));
            } else {
                // DiskCacheStrategy.ALL keeps both the original and the cropped image in Glide's
                // disk cache.
                Glide.with(context)
                        .load(new File(childList.get(position)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(vh.imageView);
                vh.imageView.setBackgroundColor(getResources().getColor(com.xgkp.android.R.color.white));
            }
            return convertView;
        }


    }

    class ViewHolder {
        ImageView imageView;
        ImageView deleteimg;
    }

    private String uploadFrontUri = null;

    public void UploadImageQN(String paths) {
        // Reset so a URL from an earlier attempt is not left behind.
        uploadFrontUri = null;
        Request.Builder requestBuilderFront = new Request.Builder();
        // A null path does nothing and the screen stays open.
        if (paths != null) {
            paths = paths.replace("file://", "");
            String pathCompressImageFront = AppUtil.getCreateCompressImageFile(1).toString();
            // Writes a compressed copy, with the arguments 720 and 1280, to a new file; the copy
            // is what gets uploaded.
            CLImageUtil.compressImageFromFile(paths, pathCompressImageFront, 720, 1280);
            Uri imgUriFront = Uri.fromFile(new File(pathCompressImageFront));
            try {

                String key = ApiManager.getInstance().uploadImage(requestBuilderFront, imgUriFront.getPath());
                // With a null key nothing is stored and the screen stays open.
                if (key != null) {
                    uploadFrontUri = "http://images.example/" + key;
                    // The same URL, the fixed image host followed by the key, is stored under both
                    // "goodsImg" and "livelogo".
                    SpUtils.writeSp(getActivity(), "goodsImg", uploadFrontUri);
                    SpUtils.writeSp(getActivity(), "livelogo", uploadFrontUri);
                    DebugUtils.printLogD(uploadFrontUri);
                    finish();

                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
