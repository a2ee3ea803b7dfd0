package com.android.theme.xiu.app.setskin.skinlistset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.android.theme.xiu.R;
import com.android.theme.xiu.core.keeplive.MainService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util2.FileUtils2;
import prefs.PrefsUtil;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/** A chat skin picked from the list is set for WeChat, then for QQ, and the keep-alive service restarted to show it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SkinListSetActivityTest extends ServerTest {

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next
        Fresh.processState();
    }

    private static boolean offered() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fl_go_ad) != null;
    }

    /** Picks the target app and confirms; the first time, the gate offers its free button. */
    private static void setFor(SkinListSetActivity page, int target, String what, BooleanSupplier done) throws Exception {
        Ui.tap(page.findViewById(target));
        Ui.tap(page.findViewById(R.id.mTvConfirm));
        Ui.await(what, () -> offered() || done.getAsBoolean());
        if (offered()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.fl_go_ad).performClick();
        }
        Ui.await(what, done);
    }

    @Test
    public void aSkinSetForWeChatThenQqIsStoredAndTheServiceRestarted() throws Exception {
        // the phone has granted what the skin needs: storage, the overlay and the app's accessibility service
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/com.android.theme.xiu.core.permission.InCallShowAccessibilityService");

        // opened as the main screen's skin entry opens it
        Intent open = new Intent(app, SkinListSetActivity.class).putExtra("data_columns_id", 1)
                .putExtra("data_second_columns_id", 1).putExtra("data_type", 1);
        SkinListSetActivity page = Robolectric.buildActivity(SkinListSetActivity.class, open).setup().get();
        Ui.await("no skins listed", () -> ((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.mRvSkin)).getChildCount() > 0);
        // several skins side by side in the row
        assertTrue(((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.mRvSkin)).getChildCount() > 1);
        // a skin's cover is card-sized, taller than a sixth of the page
        assertTrue(((androidx.recyclerview.widget.RecyclerView) page.findViewById(R.id.mRvSkin)).getChildAt(0)
                .findViewById(R.id.iv_category_icon).getHeight() * 6 > page.getWindow().getDecorView().getHeight());
        // the chosen skin (a picture or a video) lies over the chat picture, the two as large as the preview, a third of the page or more
        View chat = page.findViewById(R.id.mIvCover), skin = page.findViewById(page.findViewById(R.id.mIvImage).isShown() ? R.id.mIvImage : R.id.mTXCloudVideoView);
        assertTrue(Ui.top(skin) == Ui.top(chat) && skin.getHeight() == chat.getHeight() && chat.getHeight() * 3 > page.getWindow().getDecorView().getHeight());

        setFor(page, R.id.mTvWx, "the WeChat skin was not set", () -> FileUtils2.isValidFile(FileUtils2.getWeChatSkinPath(app)));
        assertTrue(PrefsUtil.getBoolean("sp_enable_wechat_skin", false));

        // the service is stopped and started again
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), started.getComponent().getClassName());

        // a while later the user sets the same skin for QQ
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        setFor(page, R.id.mTvQq, "the QQ skin was not set", () -> FileUtils2.isValidFile(FileUtils2.getQqSkinPath(app)));
        assertTrue(PrefsUtil.getBoolean("sp_enable_qq_skin", false));
        assertEquals(FileUtils2.getWeChatSkinPath(app), FileUtils2.getQqSkinPath(app));
    }
}
