package com.android.theme.xiu.core.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import app.incall.InCallOverlay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J06: an incoming call puts the caller's call-show video over the screen; the end of the call takes it away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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

    @After
    public void tearDown() {
        InCallOverlay.getInstance().dismiss();
    }

    @Test
    public void incomingCallShowsTheVideoAndDismissRemovesIt() throws Exception {
        File video = new File(context.getFilesDir(), "show.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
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
}
