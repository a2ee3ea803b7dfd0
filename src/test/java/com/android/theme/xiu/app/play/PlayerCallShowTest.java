package com.android.theme.xiu.app.play;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.offMain;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.openPlayer;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.standInVideos;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.selectcontacts.SelectContactsActivity;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.model.entity.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ringtone.RingtoneFromVideoTest;
import app.util2.FileUtils2;
import app.util2.StoragePaths;
import app.util2.UrlUtils;
import server.AppServer;
import support.PhoneBook;
import support.ServerTest;
import support.StartedServices;

/**
 * From the player: set a video for all calls through the preview (which starts the call
 * listener's service), then another for two contacts chosen from its 指定联系人 (a row, a pointer file
 * to its own file and the video's sound as ringtone for each); the ringtone button makes the video's
 * sound the phone's ringtone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerCallShowTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
    }

    private static void tap(Activity player, int id) {
        ViewPager2 pages = player.findViewById(R.id.pv_players);
        RecyclerView list = (RecyclerView) pages.getChildAt(0);
        list.findViewHolderForAdapterPosition(pages.getCurrentItem()).itemView.findViewById(id).performClick();
    }

    /** Taps the player's 设来电秀 and opens the preview it asks for. */
    private static VideoSetActivity openPreview(Activity player) {
        shadowOf(player).clearNextStartedActivities();
        tap(player, 2131233757);
        Intent[] started = new Intent[1];
        passGate(() -> (started[0] = shadowOf(player).peekNextStartedActivity()) != null);
        assertEquals(VideoSetActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(VideoSetActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
    }

    private static void answer(Activity player, Activity from) {
        waitFor(from::isFinishing);
        Intent request = new Intent(RuntimeEnvironment.getApplication(), from.getClass());
        shadowOf(player).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void setForAllCallsThenForTwoChosenContacts() throws Exception {
        PhoneBook.ringtones.clear();
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(RingtoneFromVideoTest.MediaProvider.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
        Video video = standInVideos().get(0);
        Video theirs = standInVideos().get(1);
        Activity player = openPlayer(standInVideos());

        VideoSetActivity preview = openPreview(player);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        preview.findViewById(R.id.tvSkip).performClick();
        answer(player, preview);
        String file = FileUtils2.readString(new File(StoragePaths.getVideoDir(player), FileUtils2.CALL_SHOW_POINTER));
        assertTrue(new File(file).exists());
        // the set starts the service that listens for the next call
        assertNotNull(StartedServices.run(RuntimeEnvironment.getApplication(), MainService.class, null));

        // the contacts get the next video, as its player shows it
        player = openPlayer(standInVideos().subList(1, standInVideos().size()));
        preview = openPreview(player);
        preview.findViewById(R.id.tvContact).performClick();
        answer(player, preview);
        Intent pick = shadowOf(player).getNextStartedActivity();
        assertEquals(SelectContactsActivity.class.getName(), pick.getComponent().getClassName());
        SelectContactsActivity contacts = Robolectric.buildActivity(SelectContactsActivity.class, pick).setup().get();
        android.view.ViewGroup page = (android.view.ViewGroup) ((android.view.ViewGroup) contacts.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) page.getChildAt(0)).setItemChecked(0, true);
        ((ListView) page.getChildAt(0)).setItemChecked(1, true);
        page.getChildAt(1).performClick();
        answer(player, contacts);

        File alice = new File(StoragePaths.getVideoDir(player), "13912345678");
        File bob = new File(StoragePaths.getVideoDir(player), "13787654321");
        passGate(bob::exists);
        // their video plays from its own file, not the one set for all calls
        String their = FileUtils2.readString(alice);
        assertTrue(their, !their.equals(file) && new File(their).exists() && new File(file).exists());
        assertEquals(their, FileUtils2.readString(bob));
        // the rows are kept after the files: the three of them are waited for
        List<Video> rows = new ArrayList<>();
        waitFor(() -> {
            try {
                rows.clear();
                rows.addAll(offMain(() -> CallerShowDatabase.getInstance().videoDao().getAll()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return rows.size() == 3;
        });
        List<String> names = new ArrayList<>();
        for (Video row : rows) {
            boolean contact = "Alice".equals(row.getContactName()) || "Bob".equals(row.getContactName());
            assertEquals((contact ? theirs : video).getName(), row.getName());
            names.add(row.getContactName());
        }
        assertTrue(names.toString(), names.contains("Alice") && names.contains("Bob") && names.size() == 3);
        // each contact rings with the video's sound
        assertEquals(2, PhoneBook.ringtones.size());
        assertTrue(PhoneBook.ringtones.get(0).startsWith("21=content://media/external/audio/media/"));
    }

    @Test
    public void theRingtoneButtonMakesTheVideosSoundTheRingtone() throws Exception {
        Robolectric.setupContentProvider(RingtoneFromVideoTest.MediaProvider.class, MediaStore.AUTHORITY);
        Activity player = openPlayer(standInVideos());
        tap(player, 2131233723);
        passGate(() -> RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE) != null);

        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE);
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(), ringtone.toString().substring(0, ringtone.toString().lastIndexOf('/')));
    }
}
