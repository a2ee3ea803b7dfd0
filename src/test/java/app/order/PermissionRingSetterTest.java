package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ListView;

import com.android.ring.entity.RingItem;
import com.elbelix.xiu.R;
import com.galmevio.client.ui.activity.RingListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.ringtone.RingtoneFromVideoTest;
import app.util2.StoragePaths;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * A ring handed to the setter on a ring list, while writing system settings is not yet allowed: the
 * re-tip dialog's repair opens the write-settings page, and once it is allowed there the list's screen
 * sets the ring, downloaded, as the phone's ringtone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PermissionRingSetterTest extends ServerTest {

    @Before
    @After
    public void freshState() throws Exception {
        Fresh.processState();
        // the singleton keeps the last caller's screen and ring
        ReflectionHelpers.setStaticField(PermissionRingSetter.class, "instance", null);
    }

    /** Whether this app may write system settings (the switch on the write-settings page). */
    private static void writeSettingsAllowed(Application app, boolean allowed) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), app.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void aRingIsSetAsTheRingtoneOnceWritingSettingsIsAllowed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(RingtoneFromVideoTest.MediaProvider.class, MediaStore.AUTHORITY);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        writeSettingsAllowed(app, false);

        // the ring list a ring banner opens, with the ring server's 热门铃声
        Intent open = new Intent(app, RingListActivity.class).putExtra("item_id", "151").putExtra("header_name", "热门铃声");
        RingListActivity page = Robolectric.buildActivity(RingListActivity.class, open).setup().get();
        ListView list = page.findViewById(R.id.ring_list);
        Ui.await("no rings listed", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        RingItem ring = (RingItem) list.getAdapter().getItem(list.getHeaderViewsCount());

        PermissionRingSetter.getInstance().prepareRing(page, ring, null);
        PermissionRingSetter.getInstance().setRing();
        Ui.idle();
        // not allowed yet: the re-tip dialog, whose repair opens the write-settings page for its result
        assertNotNull("no re-tip dialog", Ui.shownDialogWith(R.id.btn_permision_repair));
        shadowOf(page).clearNextStartedActivities();
        Ui.tap(Ui.shownDialogWith(R.id.btn_permision_repair).findViewById(R.id.btn_permision_repair));
        Ui.idle();
        ShadowActivity.IntentForResult settings = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals(996, settings.requestCode);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_RINGTONE));

        // allowed there, back on the list the ring becomes the ringtone
        writeSettingsAllowed(app, true);
        shadowOf(page).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Uri[] tone = new Uri[1];
        Ui.await("no ringtone was set", () -> (tone[0] = RingtoneManager.getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_RINGTONE)) != null);
        String file = StoragePaths.getAudioDir(app) + File.separator + ring.getName() + "-" + ring.getAuthor() + "-" + ring.getId() + ".mp3";
        try (Cursor row = page.getContentResolver().query(tone[0], new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(file, row.getString(0));
        }
        assertTrue(new File(file).length() > 0);
        assertFalse(page.isFinishing());
    }

    @Test
    public void aRingWhoseDownloadFailsIsReportedAsNotSet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        writeSettingsAllowed(app, true);
        Intent open = new Intent(app, RingListActivity.class).putExtra("item_id", "151").putExtra("header_name", "热门铃声");
        RingListActivity page = Robolectric.buildActivity(RingListActivity.class, open).setup().get();
        ListView list = page.findViewById(R.id.ring_list);
        Ui.await("no rings listed", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        RingItem ring = (RingItem) list.getAdapter().getItem(list.getHeaderViewsCount());

        // the ring's MP3 cannot be fetched (the phone is offline): the listener hears the set failed
        Boolean[] set = new Boolean[1];
        PermissionRingSetter.getInstance().prepareRing(page, ring, null);
        whileServerDown(() -> {
            PermissionRingSetter.getInstance().setRingWithCallback((info, path, success) -> set[0] = success);
            Ui.await("the failed download was not reported", () -> set[0] != null);
        });
        assertFalse(set[0]);
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_RINGTONE));
    }
}
