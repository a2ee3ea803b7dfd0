package com.android.ring.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static support.Ui.idle;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.galmevio.client.domain.entity.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.account.AppConfig2;
import app.util2.DeviceInfo;
import app.util2.SpHelper;
import server.AppServer;
import util.DataCache;
import support.Fresh;
import support.ServerTest;

/**
 * A video ring opened from the VRBT list is ordered from its player as the players order
 * theirs (VrbtOrderFlow): for a signed-in user the ring server's first step answers that the
 * operator's video ring service is unavailable, and the page says so; nothing is paid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VrbtPlayerActivityTest extends ServerTest {

    @Before
    public void freshPreferences() throws Exception {
        Fresh.prefs();
    }

    @Test
    public void aVideoRingOrderReachesTheRingServersAnswer() throws Exception {
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\",\"operator_type\":1}");
        // as the VRBT list opens the player: the list in the DataCache, the tapped one by index
        List<VideoItem> videos = new ArrayList<>();
        videos.add(item("1001", "山间晨雾"));
        videos.add(item("1002", "海边日落"));
        DataCache.getInstance().put("data_vrbt_list", videos);
        Intent intent = new Intent(GlobalApp.getInstance(), VrbtPlayerActivity.class).putExtra("data_index", 1);
        VrbtPlayerActivity player = Robolectric.buildActivity(VrbtPlayerActivity.class, intent).setup().get();
        assertEquals("海边日落", player.getTitle().toString());

        setButton(player.getWindow().getDecorView()).performClick();
        String unavailable = player.getString(R.string.ic_vrbt_tipMessage20);
        for (int i = 0; i < 100 && !unavailable.equals(ShadowToast.getTextOfLatestToast()); i++) idle();

        assertEquals(unavailable, ShadowToast.getTextOfLatestToast());
        assertEquals(1002, AppConfig2.getInstance().getVideo().getId());
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        assertFalse(DeviceInfo.isVip());
    }

    private static VideoItem item(String id, String name) {
        return JSON.parseObject("{\"vrbt_id\":\"" + id + "\",\"name\":\"" + name + "\",\"httpUrl\":\""
                + AppServer.baseUrl() + "/media/clip.mp4\"}", VideoItem.class, Feature.SupportNonPublicField);
    }

    private static View setButton(View v) {
        if (v instanceof TextView && "设为视频彩铃".contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = setButton(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
