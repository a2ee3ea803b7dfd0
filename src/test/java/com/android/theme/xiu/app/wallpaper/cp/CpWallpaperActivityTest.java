package com.android.theme.xiu.app.wallpaper.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeActivity;
import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomeActivity;
import com.android.theme.xiu.widget.RewardAdDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.util2.SpHelper;
import app.util2.StoragePaths;
import java.io.File;
import support.Fresh;
import support.Pictures;
import support.ServerTest;
import support.Ui;

/**
 * A lovers' wallpaper template from the list takes the user's photo (picked, then clipped);
 * for an unpaid user setting it stops at the reward gate, and once paid the composite becomes the
 * phone's wallpaper; a payment-QR template with the user's photo becomes the lock screen. The
 * picture set is the page's preview, the template with the user's photo in it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpWallpaperActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
        Fresh.adGate();
    }

    @After
    public void dropTheWallpaperDatabase() throws Exception {
        // the database singleton outlives a test; the next test opens its own (empty) file
        Fresh.databases(WallPaperDatabase.class);
    }

    @Test
    public void aTemplateWithTheUsersPhotoBecomesTheWallpaper() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(CpWallpaperHomeActivity.class).setup().get();
        Intent open = Ui.tapRow(home, 0);
        assertEquals(CpWallpaperActivity.class.getName(), open.getComponent().getClassName());

        CpWallpaperActivity page = Robolectric.buildActivity(CpWallpaperActivity.class, open).setup().get();
        idle();
        page.findViewById(2131233737).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_photo_list", Pictures.picked("picked.png", 40, 40, Color.BLUE)));
        ShadowActivity.IntentForResult clip = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(clip.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_clip_list", Pictures.picked("clipped.png", 40, 40, Color.BLUE)));
        idle();

        // unpaid, setting it stops at the gate's reward tip and sets nothing
        WallpaperManager manager = WallpaperManager.getInstance(GlobalApp.getInstance());
        page.findViewById(2131233769).performClick();
        for (int i = 0; i < 10; i++) idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardAdDialog);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // the test's own paid state lets it through
        ShadowDialog.getLatestDialog().dismiss();
        SpHelper.getInstance().putBoolean("is_vip", true);
        page.findViewById(2131233769).performClick();
        Bitmap wallpaper = null;
        for (int i = 0; i < 100 && wallpaper == null; i++) {
            idle();
            wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        }
        assertNotNull("no wallpaper was set", wallpaper);
        assertThePreviewHoldsThePhoto(page, "cp_temp.jpg");
    }

    @Test
    public void aPaymentQrTemplateWithTheUsersPhotoBecomesTheLockScreen() throws Exception {
        // a paid user (the test's own paid state), from the QR template list
        SpHelper.getInstance().putBoolean("is_vip", true);
        FragmentActivity home = Robolectric.buildActivity(QrWallpaperHomeActivity.class).setup().get();
        Intent open = Ui.tapRow(home, 0);
        assertEquals(QrWallpaperActivity.class.getName(), open.getComponent().getClassName());
        // the loaded list shows no retry or empty view
        assertFalse(home.findViewById(R.id.btnRetry).isShown() || home.findViewById(R.id.tv_empty).isShown());
        QrWallpaperActivity page = Robolectric.buildActivity(QrWallpaperActivity.class, open).setup().get();
        idle();
        page.findViewById(R.id.tv_select_image).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_photo_list", Pictures.picked("qr.png", 40, 40, Color.BLUE)));
        ShadowActivity.IntentForResult clip = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(clip.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_clip_list", Pictures.picked("qr_clip.png", 40, 40, Color.BLUE)));
        idle();

        page.findViewById(R.id.tv_set_lock).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(GlobalApp.getInstance());
        Bitmap lock = null;
        for (int i = 0; i < 100 && lock == null; i++) {
            idle();
            lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK);
        }
        assertNotNull("no lock screen was set", lock);
        assertThePreviewHoldsThePhoto(page, "qr_temp.jpg");
    }

    /** The preview the page captures (into capture) and sets has a size and holds the user's photo on the template. */
    private static void assertThePreviewHoldsThePhoto(Activity page, String capture) {
        assertTrue("the capture is empty", new File(StoragePaths.getImageDir(page), capture).length() > 0);
        Rect preview = new Rect(), photo = new Rect();
        assertTrue("the preview has no size", page.findViewById(R.id.rl_preview_layout).getGlobalVisibleRect(preview));
        assertTrue(((ViewGroup) page.findViewById(R.id.ll_group)).getChildAt(0).getGlobalVisibleRect(photo));
        assertTrue("the photo is outside the captured preview", preview.contains(photo));
    }
}
