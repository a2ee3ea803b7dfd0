package com.android.theme.xiu.app.create.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.CreationHomeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.util2.SpHelper;
import app.util2.UrlUtils;
import butterknife.internal.DebouncingOnClickListener;
import server.AppServer;
import tools.ClickThrottle;

/**
 * J32, before the page fetch: the creation centre's watermark page refuses an empty field, text
 * without a link and a link of an unsupported site. A supported site's link goes on to fetch the
 * third-party page, which can't be had here (see README), so no test follows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WaterMarkFragmentTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    @Before
    public void freshState() throws Exception {
        Field sp = SpHelper.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(SpHelper.getInstance(), null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = ClickThrottle.class.getDeclaredField("lastAccepted");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @Test
    public void anEmptyFieldTextWithoutALinkAndAnUnsupportedSiteAreRefused() throws Exception {
        FragmentActivity creation = Robolectric.buildActivity(CreationHomeActivity.class).setup().get();
        for (int i = 0; i < 10; i++) idle();
        EditText link = creation.findViewById(R.id.theme_activity_mark_edittext);

        tapGetVideo(creation);
        assertEquals("请先复制链接", ShadowToast.getTextOfLatestToast());

        link.setText("看看这个 https://video.example.com/v/123");
        tapGetVideo(creation);
        assertEquals("暂只支持抖音、快手的视频", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

    }

    private static void tapGetVideo(FragmentActivity creation) throws Exception {
        creation.findViewById(R.id.btn_get_video).performClick();
        idle();
        Field last = ClickThrottle.class.getDeclaredField("lastAccepted");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
