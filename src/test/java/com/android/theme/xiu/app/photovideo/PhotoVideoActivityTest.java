package com.android.theme.xiu.app.photovideo;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.find;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.media.MediaFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.history.HistoryVideoActivity;
import com.android.theme.xiu.app.localfile.LocalFileActivity;
import com.android.theme.xiu.app.localfile.photo.LocalPhotoFragment;
import com.android.theme.xiu.app.minebzlist.MyBzListActivity;
import com.android.theme.xiu.app.minebzlist.MyBzListFragment;
import com.android.theme.xiu.app.minebzlist.MyBzListPresenter;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.widget.ChangeTitleDialog;
import com.android.theme.xiu.widget.SuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.account.AppConfig2;
import app.ringtone.RingtoneFromVideoTest;
import app.util2.SpHelper;
import com.android.theme.xiu.app.play.CreatorAndClipTest.PhonePhotos;
import support.Db;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * A phone video opened on the photo-video page is kept in the drafts; opened again from my
 * works' drafts, it is published under a title: my works lists it, the stand-in holds the video the
 * page made, and the draft is gone. A photo of the local photos tab is kept the same way. Set as
 * the ringtone, the video's audio becomes the phone's ringtone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhotoVideoActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
        Fresh.databases(PhotoVideoDatabase.class);
    }

    @Test
    public void aPhoneVideoIsKeptAsADraftAndPublishedFromMyWorks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // signed in, as the login stores the user
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("mobile", "13812345678");
        File clip = new File(app.getFilesDir(), "cat.mp4");
        Activity page = phoneVideoPage(clip);
        // the video plays in the tappable player area, whose pause sign shows only once a tap has paused it
        assertEquals(page.findViewById(R.id.layout_container), page.findViewById(R.id.txlivePlayer).getParent());
        assertEquals(View.GONE, page.findViewById(R.id.iv_pause).getVisibility());
        page.findViewById(R.id.layout_publish).performClick();
        waitFor(() -> page.isFinishing() && drafts().size() == 1);
        assertEquals(1, drafts().size());
        assertEquals(clip.getPath(), drafts().get(0).getLocalUrl());

        // my works (the mine tab's 作品) leads with the drafts, which open the draft
        Activity draft = reopenDraft();

        draft.findViewById(R.id.tv_publish).performClick();
        Dialog title = ShadowDialog.getLatestDialog();
        assertTrue(title instanceof ChangeTitleDialog);
        ViewGroup form = title.findViewById(android.R.id.content);
        find(form, EditText.class).setText("海边的猫");
        ArrayList<View> sure = new ArrayList<>();
        form.findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        waitFor(() -> draft.isFinishing() && drafts().isEmpty());

        assertTrue(drafts().isEmpty());
        List<Video> listed = listed(myWorks());
        assertEquals(1, listed.size());
        Video published = listed.get(0);
        assertEquals("海边的猫", published.getName());
        // what the stand-in keeps is the video the page made from the clip
        try (InputStream kept = new URL(published.getVideoUrl()).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(published.getLocalUrl())), kept.readAllBytes());
        }
    }

    @Test
    public void aPhotoOfTheLocalPhotosTabIsKeptAsADraftThatItsListOpensAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("mobile", "13812345678");
        PhonePhotos.photo("1.jpg").getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/data/media/red.png"), PhonePhotos.photo("1.jpg").toPath());
        Files.copy(Paths.get("stubs/server/data/media/blue.png"), PhonePhotos.photo("2.jpg").toPath());
        Robolectric.buildContentProvider(PhonePhotos.class).create(MediaStore.AUTHORITY);

        // the local files as the amuse player's create entry opens them; two photos ticked on the photos tab
        Intent files = new Intent(app, LocalFileActivity.class).putExtra("data_ev_path", "ev.create.detail")
                .putExtra("data_columns_id", EnumTabType.创作.getCode()).putExtra("data_from", EnumTabType.创作.getCode());
        LocalFileActivity local = Robolectric.buildActivity(LocalFileActivity.class, files).setup().get();
        View photos = null;
        for (Fragment f : local.getSupportFragmentManager().getFragments()) {
            photos = f instanceof LocalPhotoFragment ? f.getView() : photos;
        }
        GridView grid = find(photos, GridView.class);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        photos.findViewById(R.id.btn_sure_static).performClick();
        Activity page = Robolectric.buildActivity(PhotoVideoActivity.class, shadowOf(local).getNextStartedActivity()).setup().get();
        // opening the page keeps nothing (the app writes its rows on a background thread)
        for (int i = 0; i < 10; i++) {
            Ui.idle();
        }
        assertTrue(drafts().isEmpty());

        page.findViewById(R.id.layout_publish).performClick();
        waitFor(() -> page.isFinishing() && drafts().size() == 1);
        String first = PhonePhotos.photo("1.jpg").getPath();
        assertEquals(first, drafts().get(0).getCover());

        // my works' drafts list it and open it again on the photo
        reopenDraft();
        assertEquals(first, AppConfig2.getInstance().getVideo().getCover());
    }

    /** The photo-video page as the local video list opens it for a clip of the phone's, with the video track the media framework reads out of it. */
    private static Activity phoneVideoPage(File clip) throws Exception {
        Files.copy(Paths.get("stubs/server/data/media/clip.mp4"), clip.toPath());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240), new byte[]{0, 0, 0, 1, 103, 66});

        // as the local video list opens it for the clip picked on the create page's local files
        Video picked = new Video();
        picked.setId(-11);
        picked.setVideoUrl(clip.getPath());
        picked.setVideoOverlayUrl(clip.getPath());
        picked.setSource(EnumTabType.本地视频.getCode());
        picked.setProductionType(1);
        AppConfig2.getInstance().setVideo(picked);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoVideoActivity.class)
                .putExtra("data_module", EnumTabType.本地视频.getCode())
                .putExtra("data_columns_id", EnumTabType.本地视频.getCode())
                .putExtra("data_from", EnumTabType.创作.getCode())
                .putExtra("data_ev_path", "ev.columns.detail")
                .putExtra("data_product_type", EnumProductionType.创作_本地视频.getValue());
        return Robolectric.buildActivity(PhotoVideoActivity.class, intent).setup().get();
    }

    @Test
    public void theCallShowsPermissionGuideReadsItsPageAboveItsButton() throws Exception {
        // storage granted, phone and contacts not: the guide is the call show's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = phoneVideoPage(new File(RuntimeEnvironment.getApplication().getFilesDir(), "cat.mp4"));
        page.findViewById(R.id.tv_set_video).performClick();
        Ui.idle();
        ArrayList<View> go = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(go, "去开启", View.FIND_VIEWS_WITH_TEXT);
        go.get(0).performClick();
        Ui.idle();
        // the phone page (its title) lies above 允许, not a row of empty views and 36 dp blocks under it; the contacts page follows
        Dialog guide = ShadowDialog.getLatestDialog();
        TextView title = guide.findViewById(2131233663);
        assertTrue(title.getText().toString(), title.getText().toString().startsWith("电话权限") && Ui.top(title) < Ui.top(guide.findViewById(2131231006)));
        assertEquals(2, ((ViewPager) guide.findViewById(2131234073)).getAdapter().getCount());
        // 允许 asks for the phone and contacts
        guide.findViewById(2131231006).performClick();
        Ui.idle();
        assertTrue(Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)));
    }

    @Test
    public void aPhoneVideoSetAsRingtoneBecomesThePhonesRingtone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's media store; the test's own paid state lets the set through its unlock
        Robolectric.setupContentProvider(RingtoneFromVideoTest.MediaProvider.class, MediaStore.AUTHORITY);
        SpHelper.getInstance().putBoolean("is_vip", true);
        Activity page = phoneVideoPage(new File(app.getFilesDir(), "cat.mp4"));
        BaseVideoFragment<?> video = null;
        for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            video = f instanceof BaseVideoFragment ? (BaseVideoFragment<?>) f : video;
        }

        // the page's set-ringtone action (FragmentView.onSetRingClick) on the video it shows
        video.onSetRingClick(AppConfig2.getInstance().getVideo());
        waitFor(() -> RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null
                && ShadowDialog.getLatestDialog() instanceof SuccessDialog);

        Uri tone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        assertNotNull("no ringtone was set", tone);
        // the ringtone is the audio taken out of the video, and the loading gives way to 铃声设置成功
        try (Cursor row = app.getContentResolver().query(tone, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(new File(row.getString(0)).length() > 0);
        }
        assertEquals("铃声设置成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(2131233608)).getText().toString());
        assertFalse(video.loadingDialog != null && video.loadingDialog.isShowing());
    }

    /** My works (the mine tab's 作品) lead with the drafts, counting the one; it opens again, offering publishing only. */
    private static Activity reopenDraft() {
        MyBzListActivity works = myWorks();
        RecyclerView worksList = works.findViewById(R.id.rv_videos);
        Activity draftList = Robolectric.buildActivity(HistoryVideoActivity.class, tapFirst(works, worksList)).setup().get();
        assertEquals("草稿箱 1个视频", find(worksList.findViewHolderForAdapterPosition(0).itemView, TextView.class).getText().toString());
        Activity draft = Robolectric.buildActivity(PhotoVideoActivity.class, tapFirst(draftList, draftList.findViewById(R.id.rv_videos)))
                .setup().get();
        assertEquals(View.GONE, draft.findViewById(R.id.layout_publish).getVisibility());
        return draft;
    }

    /** What the drafts table holds (Room refuses the main thread). */
    private static List<Video> drafts() {
        try {
            return Db.io(() -> PhotoVideoDatabase.getInstance().getVideoDao().getByCheckResult(0));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens my works as the mine tab does and waits for its list. */
    private static MyBzListActivity myWorks() {
        MyBzListActivity works = Robolectric.buildActivity(MyBzListActivity.class, new Intent().putExtra("data_type", "my_works"))
                .setup().get();
        RecyclerView list = works.findViewById(R.id.rv_videos);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return works;
    }

    private static List<Video> listed(MyBzListActivity works) throws Exception {
        for (Fragment f : works.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyBzListFragment) {
                Field presenter = f.getClass().getSuperclass().getDeclaredField("mPresenter");
                presenter.setAccessible(true);
                return ((MyBzListPresenter) presenter.get(f)).getVideoList();
            }
        }
        throw new AssertionError("my works has no list");
    }

    /** Taps a list's first item once it is there and returns the screen it opens. */
    private static Intent tapFirst(Activity page, RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
