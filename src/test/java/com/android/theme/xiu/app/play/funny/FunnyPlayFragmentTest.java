package com.android.theme.xiu.app.play.funny;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.chargeefect.ChargeEffectActivity;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.selectcontacts.SelectContactsActivity;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.android.theme.xiu.app.soundsuit.SoundSuitActivityTest;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.galmevio.client.domain.enums.EnumListType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.account.H5TabManager;
import app.util2.FileUtils2;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import util.DataCache;
import support.ServerTest;
import support.StartedServices;
import support.Ui;

/**
 * From the amuse player, once a call show has been set before: 设为来电秀 fetches the video and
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
        Activity player = openAfterASet(callShows, EnumShowType.来电秀);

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
        Activity player = openAfterASet(new ArrayList<>(), EnumShowType.来电秀);
        preview(player);
        assertFalse(player.isFinishing());
    }

    /** From the 充电特效 list: the gate's free button keeps the effect, which plays when the charger is plugged in. */
    @Test
    public void aChargeEffectSetPastTheFreeButtonPlaysOnCharging() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SoundSuitActivityTest.grantChargeAccess(app);
        Activity list = Robolectric.buildActivity(WallpaperFunnyListActivity.class, new Intent(app, WallpaperFunnyListActivity.class)
                .putExtra("data_type", EnumListType.充电特效.getValue()).putExtra("data_columns_id", 69)).setup().get();
        Intent[] open = {Ui.tapRow(list, 0)};
        // the list holds the stand-in's one charge effect, not the charge suit's tone
        assertEquals(1, Ui.find(list.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
        // the list hands the player its items from a worker thread
        waitFor(() -> open[0] != null || (open[0] = shadowOf(list).getNextStartedActivity()) != null);
        Activity player = (opened = Robolectric.buildActivity(PlayerActivity.class, open[0]).setup()).get();
        waitFor(() -> player.findViewById(R.id.tv_set_s_wallpaper) != null && player.findViewById(R.id.tv_set_s_wallpaper).isShown());
        // the effect fills the page, its set button over the page's foot
        assertTrue(player.findViewById(R.id.charge_cover_gif).getHeight() == 640 && Ui.top(player.findViewById(R.id.tv_set_s_wallpaper)) > 540);
        player.findViewById(R.id.tv_set_s_wallpaper).performClick();
        // the set ends by starting the keep-alive service
        passGate(() -> shadowOf(app).peekNextStartedService() != null);
        assertTrue(FileUtils2.isValidFile(FileUtils2.getChargeVideoPath(app)));
        ServiceController<MainService> service = StartedServices.run(app, MainService.class, null);
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent charging = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeEffectActivity.class.getName(), charging.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(ChargeEffectActivity.class, charging).setup().get().findViewById(R.id.gif_view).isShown());
        service.destroy();
    }

    /** An amuse wallpaper's 设为壁纸 goes on past the gate's free button to the live wallpaper picker. */
    @Test
    public void aWallpaperSetGoesOnPastTheFreeButton() throws Exception {
        Activity player = openAfterASet(new ArrayList<>(), EnumShowType.壁纸);
        player.findViewById(R.id.tv_set_s_wallpaper).performClick();
        Intent[] asked = new Intent[1];
        passGate(() -> (asked[0] = shadowOf(player).getNextStartedActivity()) != null);
        assertNotNull(asked[0].getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /** The amuse player on the stand-in's items of that show type (put in callShows), for a user who has set a call show before. */
    private static Activity openAfterASet(List<Video> callShows, EnumShowType type) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ShadowSettings.setCanDrawOverlays(true);
        SpHelper.getInstance().putBoolean("sp_has_set_video", true);
        for (Video item : ImmersionPlayFragmentTest.standInItems()) {
            if (item.getDetailShowType() == type.getValue()) {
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
