package com.android.theme.xiu.app.search.importvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import com.android.theme.xiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;

import server.AppServer;
import support.Fresh;
import support.ServerTest;

/**
 * The import page sends the user to the video app and, back on the page, checks the copied
 * text: no link, a link of a site it does not take, a link it takes (which starts the extraction).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImportVideoActivityTest extends ServerTest {

    @Before
    public void resetProcessState() throws Exception {
        // ButterKnife's click guard is static and may still wait for the last test's looper
        Fresh.clicks();
    }

    @Test
    public void theCopiedTextIsCheckedWhenTheUserComesBack() {
        // opened as the more-functions grid and the create panel open it
        ActivityController<ImportVideoActivity> page = Robolectric.buildActivity(ImportVideoActivity.class).setup();
        page.get().findViewById(R.id.ll_douyin).performClick();
        assertEquals(page.get().getString(R.string.no_douyin), ShadowToast.getTextOfLatestToast());

        assertEquals("未找到分享链接", comeBackWith(page, "看看这个视频"));
        assertEquals("暂只支持抖音、快手的视频", comeBackWith(page, "看看 https://video.example/v/7 这个"));

        // a link the rule takes for Douyin's (its domain in the text), served by the stand-in
        comeBackWith(page, "抖音分享 " + AppServer.baseUrl() + "/share/1001?from=v.douyin.com");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("com.android.theme.xiu.widget.LoadingDialog", loading.getClass().getName());
        assertTrue(loading.isShowing());
    }

    @Test
    public void anUnreachableLinkTakesTheLoadingDownAndSaysSo() throws Exception {
        ActivityController<ImportVideoActivity> page = Robolectric.buildActivity(ImportVideoActivity.class).setup();
        page.get().findViewById(R.id.ll_douyin).performClick();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // the phone is offline: the link's redirect can't be followed
        comeBackWith(page, "抖音分享 http://127.0.0.1:" + closedPort + "/share/1001?from=v.douyin.com");
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("LoadingDialog"); i++) idle();

        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("com.android.theme.xiu.widget.CommonImageDialog", error.getClass().getName());
        assertTrue(error.isShowing());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d != error) assertFalse("a dialog stayed up: " + d, d.isShowing());
        }
    }

    /** Copies text, leaves the page and comes back, then lets the page's delayed check run. */
    private static String comeBackWith(ActivityController<? extends Activity> page, String text) {
        ClipboardManager clipboard = (ClipboardManager) page.get().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return ShadowToast.getTextOfLatestToast();
    }
}
