package com.syridor.photogallery;

import static com.xgkp.android.StandInServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.xgkp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * The photo gallery (PhotoGetActivity; nothing in the live app opens it: from its manifest entry,
 * asked to pick one picture): the device's pictures by folder (a file too small to be a picture
 * left out) after the take-a-photo cell; a folder opened; a picture picked is the screen's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoGetActivityTest {

    @Rule
    public TemporaryFolder disk = new TemporaryFolder();

    /** The system's picture store: the test's pictures, newest first. */
    public static class Pictures extends ContentProvider {
        static final MatrixCursor ROWS = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.ImageColumns._ID});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return ROWS;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theUserOpensAFolderAndPicksAPicture() throws Exception {
        File camera = disk.newFolder("Camera");
        File beach = picture(camera, "beach.jpg", 4096);
        picture(camera, "hill.jpg", 2048);
        picture(camera, "broken.jpg", 10);
        Pictures.ROWS.addRow(new Object[]{beach.getPath(), "beach.jpg", 300, "3"});
        Pictures.ROWS.addRow(new Object[]{new File(camera, "hill.jpg").getPath(), "hill.jpg", 200, "2"});
        Pictures.ROWS.addRow(new Object[]{new File(camera, "broken.jpg").getPath(), "broken.jpg", 100, "1"});
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent ask = new Intent(RuntimeEnvironment.getApplication(), PhotoGetActivity.class)
                .putExtra(PhotoGetActivity.REQUEST_TYPE, PhotoGetActivity.REQUEST_TYPE_CHOOSE_PIC);
        PhotoGetActivity gallery = Robolectric.buildActivity(PhotoGetActivity.class, ask).setup().get();
        RecyclerView grid = gallery.findViewById(R.id.pc_page_photo_gallery_mRecyclerView);
        Toolbar header = gallery.findViewById(R.id.mToolbar);
        assertEquals("图库", String.valueOf(header.getTitle()));
        await(() -> grid.getAdapter().getItemCount() == 2);
        View folder = cell(grid, 1);
        assertEquals("Camera", text(folder, "Camera"));
        assertEquals("2张", text(folder, "2张"));

        folder.performClick();
        assertEquals("Camera", String.valueOf(header.getTitle()));
        assertEquals(2, grid.getAdapter().getItemCount());
        // back goes to the folders first
        gallery.onBackPressed();
        assertEquals("图库", String.valueOf(header.getTitle()));
        assertTrue(!gallery.isFinishing());

        cell(grid, 1).performClick();
        cell(grid, 0).performClick();
        assertTrue(gallery.isFinishing());
        ShadowActivity shadow = shadowOf(gallery);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(Uri.fromFile(beach), shadow.getResultIntent().getData());
    }

    /** The picture store of the crop case: its own rows, as the scan uses a cursor up. */
    public static class CropPictures extends Pictures {
        static final MatrixCursor ROWS = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.ImageColumns._ID});

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return ROWS;
        }
    }

    @Test
    public void theCroppedPictureComesBackAfterTheScreenWasRecreated() throws Exception {
        File beach = picture(disk.newFolder("Beach"), "beach.jpg", 4096);
        CropPictures.ROWS.addRow(new Object[]{beach.getPath(), "beach.jpg", 300, "3"});
        Robolectric.setupContentProvider(CropPictures.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // asked without a type: pick, then crop
        ActivityController<PhotoGetActivity> screen = Robolectric.buildActivity(PhotoGetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoGetActivity.class)).setup();
        RecyclerView grid = screen.get().findViewById(R.id.pc_page_photo_gallery_mRecyclerView);
        await(() -> grid.getAdapter().getItemCount() == 2);
        cell(grid, 1).performClick();
        cell(grid, 0).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(screen.get()).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // the system recreates the screen while the cropper runs; the cropper writes its picture
        screen.recreate();
        Files.write(new File(output.getPath()).toPath(), new byte[4096]);
        screen.get().onActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.get().isFinishing());
        assertEquals(output, shadowOf(screen.get()).getResultIntent().getData());
    }

    private static File picture(File folder, String name, int size) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** The grid's cell at the position, as the grid binds it. */
    private static View cell(RecyclerView grid, int position) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return text;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                String found = text(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
