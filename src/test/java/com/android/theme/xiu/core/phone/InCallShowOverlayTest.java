package com.android.theme.xiu.core.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import app.incall.InCallOverlay;
import app.util2.FileUtils2;
import app.util2.StoragePaths;

import com.android.theme.xiu.core.keeplive.MainService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** An incoming call puts the caller's call-show video over the screen; the end of the call takes it away. */
@RunWith(RobolectricTestRunner.class)
public class InCallShowOverlayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<InCallShowLayout> overlays() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        List<InCallShowLayout> found = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view instanceof InCallShowLayout) {
                found.add((InCallShowLayout) view);
            }
        }
        return found;
    }

    private File video(String name) throws Exception {
        File video = new File(StoragePaths.getVideoDir(context), name);
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        return video;
    }

    @After
    public void tearDown() {
        InCallOverlay.getInstance().dismiss();
    }

    @Test
    public void incomingCallShowsTheVideoAndDismissRemovesIt() throws Exception {
        File video = video("show.mp4");
        assertTrue(InCallOverlay.getInstance().init(context));
        InCallOverlay.getInstance().show("13800000000", video.getAbsolutePath());
        // A second show while the first is up adds nothing.
        InCallOverlay.getInstance().show("13800000000", video.getAbsolutePath());

        List<InCallShowLayout> shown = overlays();
        assertEquals(1, shown.size());
        assertEquals("13800000000", shown.get(0).nameView.getText().toString());
        assertEquals(video.getAbsolutePath(), shadowOf(shown.get(0).videoView).getVideoPath());

        InCallOverlay.getInstance().dismiss();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void missingVideoStillShowsTheCallerWithoutPlaying() {
        assertTrue(InCallOverlay.getInstance().init(context));
        InCallOverlay.getInstance().show("10086", new File(context.getFilesDir(), "none.mp4").getAbsolutePath());
        List<InCallShowLayout> shown = overlays();
        assertEquals(1, shown.size());
        assertEquals("10086", shown.get(0).nameView.getText().toString());
        assertNull(shadowOf(shown.get(0).videoView).getVideoPath());
    }

    /** A show that failed before its view was made (here: init never ran) leaves the next call's show free. */
    @Test
    public void aShowThatFailedBeforeItsViewDoesNotBlockTheNextCall() throws Exception {
        File video = video("show.mp4");
        InCallOverlay overlay = InCallOverlay.getInstance();
        // as at a process start: no context, window or view yet
        for (String name : new String[]{"context", "windowManager", "layoutParams", "contentView"}) {
            Field field = InCallOverlay.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(overlay, null);
        }
        overlay.show("10086", video.getAbsolutePath());
        assertTrue(overlays().isEmpty());

        assertTrue(overlay.init(context));
        overlay.show("10086", video.getAbsolutePath());
        assertEquals(1, overlays().size());
        assertEquals("10086", overlays().get(0).nameView.getText().toString());
    }

    /**
     * The player, once a call show is set, starts MainService; a call that rings while it runs
     * shows the video set for the caller's number, else the one set for all calls, else nothing.
     */
    @Test
    public void aRingingCallShowsTheCallersVideoWhileTheServiceRuns() throws Exception {
        File all = video("all.mp4");
        File own = video("own.mp4");
        // the pointer files the call-show screens write: one for all calls, one per chosen number
        FileUtils2.writeString(new File(StoragePaths.getVideoDir(context), FileUtils2.CALL_SHOW_POINTER), all.getPath());
        FileUtils2.writeString(new File(StoragePaths.getVideoDir(context), "13800000001"), own.getPath());
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        MainService.enableAndStart();
        Robolectric.buildService(MainService.class, shadowOf((Application) context).getNextStartedService()).create().startCommand(0, 1);
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "138 0000 0001");
        assertEquals(1, overlays().size());
        assertEquals(own.getPath(), shadowOf(overlays().get(0).videoView).getVideoPath());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(overlays().isEmpty());

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        assertEquals(all.getPath(), shadowOf(overlays().get(0).videoView).getVideoPath());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(all.delete());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "10010");
        assertTrue(overlays().isEmpty());
    }
}
