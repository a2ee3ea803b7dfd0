package com.android.theme.xiu.app.play;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.openPlayer;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.standInVideos;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.creatorinfo.CreatorInfoActivity;
import com.android.theme.xiu.app.play.mould.MouldActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import support.FakeProvider;
import support.ServerTest;

/**
 * The player's creator opens the creator's page with their other works; the mould preview lists the phone's photos and its
 * album title opens the album list; the skins' clip player plays a clip and closes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreatorAndClipTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
    }

    private static int works(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += works(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void theCreatorOpensTheirPageWithTheirWorks() throws Exception {
        List<Video> videos = standInVideos();
        Activity player = openPlayer(videos);
        ViewPager2 pages = player.findViewById(R.id.pv_players);
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(2131231512).performClick();
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(CreatorInfoActivity.class.getName(), open.getComponent().getClassName());

        Activity creator = Robolectric.buildActivity(CreatorInfoActivity.class, open).setup().get();
        assertEquals(videos.get(0).getCreator(), ((TextView) creator.findViewById(2131233477)).getText().toString());
        waitFor(() -> works(creator.getWindow().getDecorView()) > 0);
        assertTrue(works(creator.getWindow().getDecorView()) > 0);
    }

    /** The phone's media store with two camera photos (files in the app's cache folder) and no videos. */
    public static class PhonePhotos extends FakeProvider {
        public static File photo(String name) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/Camera/" + name);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 1; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && id <= 2; id++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = MediaStore.Images.Media._ID.equals(projection[i]) ? (Object) id
                            : MediaStore.Images.Media.DATA.equals(projection[i]) ? photo(id + ".jpg").getPath()
                            : MediaStore.Images.Media.BUCKET_DISPLAY_NAME.equals(projection[i]) ? "Camera" : (Object) 100;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
    }

    @Test
    public void theMouldPreviewListsThePhotosAndItsAlbumTitleOpensTheAlbums() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        for (String name : new String[]{"1.jpg", "2.jpg"}) {
            PhonePhotos.photo(name).getParentFile().mkdirs();
            Files.write(PhonePhotos.photo(name).toPath(), new byte[100]);
        }
        Robolectric.buildContentProvider(PhonePhotos.class).create(MediaStore.AUTHORITY);

        Activity mould = Robolectric.buildActivity(MouldActivity.class, new Intent(app, MouldActivity.class)).setup().get();
        GridView grid = mould.findViewById(R.id.gv_photo);
        waitFor(() -> grid.getAdapter().getCount() > 0);
        // the "all" album first: both photos
        assertEquals(2, grid.getAdapter().getCount());

        TextView album = mould.findViewById(2131233382);
        ListView albums = mould.findViewById(R.id.lv_album);
        album.performClick();
        // the album list shows "all" and the camera folder, and the title's arrow turns
        assertEquals(View.VISIBLE, albums.getVisibility());
        assertEquals(2, albums.getAdapter().getCount());
        waitFor(() -> album.getCompoundDrawables()[2].getLevel() == 10000);
        assertEquals(10000, album.getCompoundDrawables()[2].getLevel());

        // back closes the list, not the screen, and turns the arrow back
        mould.findViewById(2131231433).performClick();
        assertEquals(View.GONE, albums.getVisibility());
        assertFalse(mould.isFinishing());
        waitFor(() -> album.getCompoundDrawables()[2].getLevel() == 0);
        assertEquals(0, album.getCompoundDrawables()[2].getLevel());
    }

    @Test
    public void theClipPlayerPlaysItsFileAndCloses() {
        String clip = server() + "/media/clip.mp4";
        PlayerVideoActivity.launch(RuntimeEnvironment.getApplication(), clip);
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayerVideoActivity screen = Robolectric.buildActivity(PlayerVideoActivity.class, launched).setup().get();
        PlayerView view = screen.findViewById(2131232767);
        assertEquals(clip, view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(view.getPlayer().getPlayWhenReady());

        screen.findViewById(2131230978).performClick();
        assertTrue(screen.isFinishing());
    }
}
