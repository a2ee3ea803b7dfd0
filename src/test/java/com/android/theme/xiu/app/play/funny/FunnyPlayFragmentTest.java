package com.android.theme.xiu.app.play.funny;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.selectcontacts.SelectContactsActivity;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.account.H5TabManager;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import util.DataCache;
import support.ServerTest;

/**
 * J06 from the amuse player, once a call show has been set before: 设为来电秀 fetches the video and
 * opens the preview on it; the preview's 指定联系人 starts the choice of contacts.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FunnyPlayFragmentTest extends ServerTest {

    private boolean configWasIn;

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
        // The page fetches the server's config when none is in yet, and its answers land on their own
        // time: the ring config's enable_webpay turns the gate to the order page, so a tap that came
        // after it opened IcShowOrderActivity instead of the preview. As after the start's fetch (the
        // home screen fetches it), the config counts as in, and the gate sees this test's preferences.
        configWasIn = H5TabManager.getInstance().isEnabled();
        H5TabManager.getInstance().setEnabled(true);
    }

    /** The player a test opened: closed at its end, so no answer that lands later lays its pages out in the next test. */
    private static ActivityController<PlayerActivity> opened;

    @After
    public void configAsBefore() {
        H5TabManager.getInstance().setEnabled(configWasIn);
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
    }

    private static Activity preview(Activity player) {
        shadowOf(player).clearNextStartedActivities();
        player.findViewById(R.id.tv_set_s_wallpaper).performClick();
        Intent[] started = new Intent[1];
        passGate(() -> (started[0] = shadowOf(player).getNextStartedActivity()) != null);
        assertEquals(VideoSetActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(VideoSetActivity.class, started[0]).setup().get();
    }

    @Test
    public void aLaterSetPreviewsTheFetchedVideoAndItsContactChoiceStarts() throws Exception {
        List<Video> callShows = new ArrayList<>();
        Activity player = openAfterASet(callShows);

        Activity preview = preview(player);
        // the preview plays and sets the file fetched for it
        Video shown = callShows.get(0);
        assertTrue(new File(StoragePaths.getVideoDir(player), Md5Util.md5(shown.getVideoOverlayUrl()) + ".mp4").isFile());
        preview.findViewById(R.id.tvContact).performClick();
        shadowOf(player).receiveResult(new Intent(player, VideoSetActivity.class), Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        Intent[] pick = new Intent[1];
        waitFor(() -> (pick[0] = shadowOf(player).getNextStartedActivity()) != null);
        assertEquals(SelectContactsActivity.class.getName(), pick[0].getComponent().getClassName());
    }

    /** Once the unlock offer was seen (it shows once), a gated tap goes on to the preview; the page stays. */
    @Test
    public void aTapAfterTheOfferWasSeenStillOpensThePreview() throws Exception {
        SpHelper.getInstance().putBoolean("sp_has_shown_reward_dialog", true);
        Activity player = openAfterASet(new ArrayList<>());
        preview(player);
        assertFalse(player.isFinishing());
    }

    /** The amuse player on its call shows (put in callShows), for a user who has set a call show before. */
    private static Activity openAfterASet(List<Video> callShows) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ShadowSettings.setCanDrawOverlays(true);
        SpHelper.getInstance().putBoolean("sp_has_set_video", true);
        for (Video item : ImmersionPlayFragmentTest.standInItems()) {
            if (item.getDetailShowType() == EnumShowType.来电秀.getValue()) {
                callShows.add(item);
            }
        }
        // as the home feed's amuse column opens its item
        DataCache.getInstance().put("data_video_list", callShows);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("data_video_id", callShows.get(0).getId()).putExtra("data_is_amuse", true)
                .putExtra("data_pcolumns_id", EnumTabType.趣味.getValue()).putExtra("data_module", EnumTabType.趣味.getValue())
                .putExtra("data_page_index", 2).putExtra("data_has_more", false);
        opened = Robolectric.buildActivity(PlayerActivity.class, open).setup();
        Activity player = opened.get();
        waitFor(() -> player.findViewById(R.id.tv_set_s_wallpaper) != null && player.findViewById(R.id.tv_set_s_wallpaper).isShown());
        return player;
    }
}
