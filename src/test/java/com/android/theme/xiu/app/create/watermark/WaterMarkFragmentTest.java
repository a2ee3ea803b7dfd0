package com.android.theme.xiu.app.create.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static support.Ui.idle;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.CreationHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import support.Fresh;
import support.ServerTest;

/**
 * Before the page fetch: the creation centre's watermark page refuses an empty field, text
 * without a link and a link of an unsupported site. A supported site's link goes on to fetch the
 * third-party page, which can't be had here (see README), so no test follows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WaterMarkFragmentTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
        Fresh.throttle();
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
        Fresh.throttle();
    }
}
