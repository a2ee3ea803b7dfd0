package com.android.theme.xiu.app.inputskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.permission.PermissionGuideActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.galmevio.client.domain.enums.EnumListType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.util2.FileUtils2;
import app.util2.StoragePaths;
import prefs.PrefsUtil;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/**
 * Keyboard skins set with every permission granted (the phone permission too), from the
 * keyboard-skin list and from the home tab's card: each is recorded for the keyboard window and the
 * success page opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InputSkinSetActivityTest extends ServerTest {

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next
        Fresh.processState();
    }

    /** Every permission the guides ask for is granted on this phone (the phone permission too). */
    private static Application everyPermissionGranted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.android.theme.xiu.core.permission.InCallShowAccessibilityService");
        return app;
    }

    /** Takes the gate's free button if it is offered, and waits for the screen to hand over to the success page. */
    private static void pastTheGate(Activity page) throws InterruptedException {
        Ui.await("no unlock offer", () -> page.isFinishing() || (ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.fl_go_ad) != null));
        if (!page.isFinishing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.fl_go_ad).performClick();
        }
        Ui.await("the skin was not set", page::isFinishing);
        assertEquals(InputSkinSetSuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSkinFromTheListIsRecordedForTheKeyboard() throws Exception {
        Application app = everyPermissionGranted();
        // the keyboard-skin list as the main screen's entry opens it (column 65)
        Intent list = new Intent(app, WallpaperFunnyListActivity.class).putExtra("data_title", "键盘皮肤")
                .putExtra("data_type", EnumListType.键盘皮肤.getValue()).putExtra("data_columns_id", 65);
        Activity skins = Robolectric.buildActivity(WallpaperFunnyListActivity.class, list).setup().get();
        Ui.await("no keyboard skins listed", () -> {
            RecyclerView videos = skins.findViewById(R.id.rv_videos);
            return videos != null && videos.getChildCount() > 0;
        });
        // a skin's row is a card showing its cover, the search words fit their bar beside 设置, and no empty chip shows
        View row = ((RecyclerView) skins.findViewById(R.id.rv_videos)).getChildAt(1);
        assertTrue(row.getHeight() <= skins.getWindow().getDecorView().getHeight() && row.findViewById(2131231558).getWidth() * 2 > row.getWidth());
        Ui.await("no search words", () -> ((ViewGroup) skins.findViewById(R.id.flipper)).getChildCount() > 0);
        assertTrue(((ViewGroup) skins.findViewById(R.id.flipper)).getChildAt(0).getHeight() <= skins.findViewById(R.id.rl_title_search).getHeight());
        assertTrue(skins.findViewById(R.id.iv_settings).isShown() && !skins.findViewById(R.id.tv_course).isShown());
        // the list starts with the make-your-own entry; the stand-in's skin comes next
        ((RecyclerView) skins.findViewById(R.id.rv_videos)).getChildAt(1).performClick();
        Intent open = shadowOf(skins).getNextStartedActivity();
        assertEquals(InputSkinSetActivity.class.getName(), open.getComponent().getClassName());
        InputSkinSetActivity page = Robolectric.buildActivity(InputSkinSetActivity.class, open).setup().get();
        // the skin's picture fills the page, behind the keyboard picture
        assertEquals(page.getWindow().getDecorView().getHeight(), page.findViewById(R.id.iv_cover).getHeight());

        Ui.tap(page.findViewById(R.id.set_skin_bt));
        pastTheGate(page);

        String recorded = FileUtils2.readString(StoragePaths.getVideoDir(app) + File.separator + "current_input_method_path");
        // the stand-in's skin is a picture, which the app makes into a video in its own folder (no video
        // encoder runs under the test runner, so only its path is checked)
        assertTrue(recorded.startsWith(StoragePaths.getVideoDir(app) + File.separator) && recorded.endsWith(".mp4"));
        assertTrue(PrefsUtil.getBoolean("sp_enable_input_skin", false));
        assertFalse(PrefsUtil.getBoolean("sp_set_input_skin_diy", true));
    }

    /** The page the home tab's keyboard-skin card opens. */
    private static InputSkinDiyActivity homeCardSkin() throws Exception {
        Activity main = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        Ui.await("no keyboard skin on the home tab", () -> {
            RecyclerView skins = main.findViewById(R.id.rv_skin_input);
            return skins != null && skins.getChildCount() > 0;
        });
        ((RecyclerView) main.findViewById(R.id.rv_skin_input)).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InputSkinDiyActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(InputSkinDiyActivity.class, open).setup().get();
    }

    /** Taps 设置 and takes the gate's free button if it is offered, up to the storage request the set then makes. */
    private static void setAsksForStorage(Activity page) throws Exception {
        ShadowActivity.PermissionsRequest before = shadowOf(page).getLastRequestedPermission();
        shadowOf(page).clearNextStartedActivities();
        Ui.tap(page.findViewById(R.id.mTvSet));
        Ui.await("no unlock offer", () -> shadowOf(page).getLastRequestedPermission() != before || (ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.fl_go_ad) != null));
        if (shadowOf(page).getLastRequestedPermission() == before) {
            ShadowDialog.getLatestDialog().findViewById(R.id.fl_go_ad).performClick();
        }
        Ui.await("storage was not asked for", () -> shadowOf(page).getLastRequestedPermission() != before);
        assertTrue(Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /** Answers the page's permission request as the phone's permission dialog does, every permission allowed or none. */
    private static void answerPermissions(Activity page, boolean allowed) throws Exception {
        ShadowActivity.IntentForResult asked;
        do {
            asked = shadowOf(page).getNextStartedActivityForResult();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.intent.getAction()));
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        Ui.idle();
    }

    /** The home tab's keyboard-skin card opens the skin's own page, whose set records it as a made-up skin. */
    @Test
    public void aSkinFromTheHomeCardIsRecordedAsMadeUp() throws Exception {
        Application app = everyPermissionGranted();
        InputSkinDiyActivity page = homeCardSkin();
        // the keyboard picture lies across the skin, which fills the page
        View keyboard = page.findViewById(R.id.mIvInputMethod), skin = page.findViewById(R.id.mIvCover);
        assertTrue(skin.getHeight() == page.getWindow().getDecorView().getHeight() && keyboard.getWidth() == skin.getWidth() && keyboard.getHeight() * 4 > skin.getHeight());

        Ui.tap(page.findViewById(R.id.mTvSet));
        pastTheGate(page);
        String recorded = FileUtils2.readString(StoragePaths.getVideoDir(app) + File.separator + "current_input_method_path");
        assertTrue(recorded.startsWith(StoragePaths.getVideoDir(app) + File.separator));
        assertTrue(PrefsUtil.getBoolean("sp_set_input_skin_diy", false));
    }

    /**
     * Storage not yet granted, the home card skin's set asks for it: a denial sets nothing and opens
     * nothing; a grant on the next set goes on to the permission guide, and back from it the skin is set.
     */
    @Test
    public void aHomeCardSkinIsSetOnlyOnceStorageIsGranted() throws Exception {
        Application app = everyPermissionGranted();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InputSkinDiyActivity page = homeCardSkin();
        String recordedAt = StoragePaths.getVideoDir(app) + File.separator + "current_input_method_path";

        setAsksForStorage(page);
        answerPermissions(page, false);
        // denied: only the words asking for storage show
        assertEquals("请授予读写外部存储权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        assertFalse(page.isFinishing());
        assertFalse(new File(recordedAt).exists());

        setAsksForStorage(page);
        answerPermissions(page, true);
        // allowed: the permission guide opens for its result, and back from it the skin is set
        ShadowActivity.IntentForResult guide = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PermissionGuideActivity.class.getName(), guide.intent.getComponent().getClassName());
        shadowOf(page).clearNextStartedActivities();
        shadowOf(page).receiveResult(guide.intent, Activity.RESULT_OK, null);
        Ui.await("the skin was not set", page::isFinishing);
        assertEquals(InputSkinSetSuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(FileUtils2.readString(recordedAt).startsWith(StoragePaths.getVideoDir(app) + File.separator));
        assertTrue(PrefsUtil.getBoolean("sp_set_input_skin_diy", false));
    }
}
