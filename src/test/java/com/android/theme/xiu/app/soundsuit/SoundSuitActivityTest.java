package com.android.theme.xiu.app.soundsuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.chargeefect.ChargeEffectActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.widget.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.util2.FileUtils2;
import app.util2.StoragePaths;
import support.Fresh;
import support.ServerTest;
import support.StartedServices;
import support.Ui;

/**
 * A charge animation and a charge sound chosen in the charge suit are kept, and the keep-alive
 * service opens the animation's screen when the power is connected.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SoundSuitActivityTest extends ServerTest {

    // a sound row's layout (SoundAdapter.SoundViewHolder.rootLayout), bound by number
    private static final int SOUND_ROW = 2131231098;

    private ServiceController<MainService> service;

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next
        Fresh.processState();
    }

    @After
    public void stopService() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Taps a view the way a user does (Ui.tap), with the app's tap throttle cleared first too. */
    private static void tap(View view) throws Exception {
        Fresh.throttle();
        Ui.tap(view);
    }

    /** Storage, the overlay and notification access, which a charge set asks for. */
    public static void grantChargeAccess(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.android.theme.xiu.core.daemon.notify.NotifyMonitorService");
    }

    /** Taps a list button of the suit and gives the sheet it opens, once its list is filled. */
    private static Dialog sheetOf(View button, String none) throws Exception {
        tap(button);
        Ui.await(none, () -> Ui.shownDialogWith(R.id.recycle_view) != null
                && ((RecyclerView) Ui.shownDialogWith(R.id.recycle_view).findViewById(R.id.recycle_view)).getChildCount() > 0);
        return Ui.shownDialogWith(R.id.recycle_view);
    }

    @Test
    public void aChosenChargeAnimationPlaysOnPowerConnected() throws Exception {
        // the phone grants what the charge screen needs: storage, the overlay, notification and accessibility access
        Application app = RuntimeEnvironment.getApplication();
        grantChargeAccess(app);
        grantAccessibility(app);

        // opened as the home tab's charge-suit card opens it
        SoundSuitActivity page = Robolectric.buildActivity(SoundSuitActivity.class, new Intent(app, SoundSuitActivity.class)).setup().get();
        // the charge animations: the button bound as btn_sound asks for list type 2 (the charge effects), shown in the
        // cover-GIF sheet
        Dialog animations = sheetOf(page.findViewById(R.id.btn_sound), "no charge animations");
        // the sheet is its heading, buttons and list, which lies on the screen (not under copied player blocks)
        assertTrue(Ui.top(animations.findViewById(R.id.recycle_view)) < page.getWindow().getDecorView().getHeight());
        ((RecyclerView) animations.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        animations.findViewById(R.id.iv_close).performClick();
        // the chosen animation fills the suit's page (not a 120 dp band in a copied column of views)
        Ui.idle();
        assertEquals(page.findViewById(android.R.id.content).getHeight(), page.findViewById(R.id.cover_charge_real).getHeight());
        // and the button bound as btn_charge asks for list type 1, the charge prompt sounds: a tapped row is chosen
        Dialog sounds = sheetOf(page.findViewById(R.id.btn_charge), "no charge sounds");
        ((RecyclerView) sounds.findViewById(R.id.recycle_view)).getChildAt(0).findViewById(SOUND_ROW).performClick();
        sounds.findViewById(R.id.iv_close).performClick();
        // the wallpaper sheet's cells show their covers on the screen (not under copied 36 dp blocks); the first, 不设壁纸, closes it
        RecyclerView walls = (RecyclerView) sheetOf(page.findViewById(R.id.btn_video), "no wallpapers").findViewById(R.id.recycle_view);
        assertTrue(Ui.top(walls.getChildAt(1).findViewById(R.id.iv_video_cover)) < page.getWindow().getDecorView().getHeight());
        walls.getChildAt(0).performClick();

        tap(page.findViewById(R.id.btn_purchase_wechat_single));
        Ui.await("the set went nowhere", () -> Ui.shownDialogWith(R.id.fl_go_ad) != null
                || FileUtils2.isValidFile(FileUtils2.getChargeVideoPath(app)));
        if (Ui.shownDialogWith(R.id.fl_go_ad) != null) {
            Ui.shownDialogWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
        }
        Ui.await("the animation was not kept", () -> FileUtils2.isValidFile(FileUtils2.getChargeVideoPath(app)));
        Ui.await("the charge sound was not kept", () -> FileUtils2.isValidFile(StoragePaths.getChargeSoundPath(app)));

        // the keep-alive service, started by the set, hears the power connected
        service = StartedServices.run(app, MainService.class, service);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the set opened
        }
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent charging = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeEffectActivity.class.getName(), charging.getComponent().getClassName());
        ChargeEffectActivity screen = Robolectric.buildActivity(ChargeEffectActivity.class, charging).setup().get();
        assertTrue(screen.findViewById(R.id.gif_view).isShown());
        View gif = screen.findViewById(R.id.gif_view), whole = screen.findViewById(android.R.id.content);
        assertEquals("the animation does not fill the page", whole.getWidth() + "x" + whole.getHeight(), gif.getWidth() + "x" + gif.getHeight());
    }

    @Test
    public void aLiveWallpaperThatCannotBeFetchedEndsTheSetWithItsFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantChargeAccess(app);
        grantAccessibility(app);
        SoundSuitActivity page = Robolectric.buildActivity(SoundSuitActivity.class, new Intent(app, SoundSuitActivity.class)).setup().get();
        // the suit's live wallpaper (the sheet's cell after 不设壁纸) is chosen
        RecyclerView walls = (RecyclerView) sheetOf(page.findViewById(R.id.btn_video), "no wallpapers").findViewById(R.id.recycle_view);
        walls.getChildAt(1).performClick();
        // the phone is offline when the set starts, so the wallpaper can't be fetched
        whileServerDown(() -> {
            tap(page.findViewById(R.id.btn_purchase_wechat_single));
            // the set ends: its loading dialog goes and 设置失败 shows
            Ui.await("the set kept loading", () -> "设置失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(loading());
        });
    }

    /** The phone has the app's accessibility service on. */
    private static void grantAccessibility(Application app) {
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.android.theme.xiu.core.permission.InCallShowAccessibilityService");
    }

    /** Whether a loading dialog shows. */
    private static boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theFirstChargeSoundTappedShowsAsChosen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantChargeAccess(app);
        SoundSuitActivity page = Robolectric.buildActivity(SoundSuitActivity.class, new Intent(app, SoundSuitActivity.class)).setup().get();
        RecyclerView sounds = sheetOf(page.findViewById(R.id.btn_charge), "no charge sounds").findViewById(R.id.recycle_view);
        sounds.getChildAt(0).findViewById(SOUND_ROW).performClick();
        Ui.idle();
        // the sheet draws its chosen sound's tags (SoundViewHolder.tagsView) in the chosen colour
        TextView tags = sounds.findViewHolderForAdapterPosition(0).itemView.findViewById(2131233625);
        assertEquals(page.getResources().getColor(2131034337), tags.getCurrentTextColor());
    }
}
