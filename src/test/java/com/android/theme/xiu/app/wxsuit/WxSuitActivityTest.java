package com.android.theme.xiu.app.wxsuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumShowType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;

import app.floating.FloatingPetWindow;
import app.util2.FileUtils2;
import app.util2.StoragePaths;
import prefs.PrefsUtil;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/** The home tab's WeChat suit sets its chat skin, sound and nickname, and its tutorial plays in a floating window. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WxSuitActivityTest extends ServerTest {

    // the success dialog's "去设置" and the tutorial's nickname row, bound by number
    private static final int GO_SET = 2131233748, NICKNAME_ROW = 2131232915;

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next
        Fresh.processState();
    }

    @Test
    public void theSuitSetsItsPartsAndItsTutorialFloats() throws Exception {
        // storage and the overlay are granted on this phone
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);

        Activity main = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        Ui.await("no WeChat suit on the home tab", () -> {
            RecyclerView suits = main.findViewById(R.id.rvWxSuit);
            return suits != null && suits.getChildCount() > 0;
        });
        ((RecyclerView) main.findViewById(R.id.rvWxSuit)).getChildAt(0).performClick();
        Activity suit = Robolectric.buildActivity(WxSuitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // the suit's parts stand side by side
        RecyclerView parts = suit.findViewById(R.id.rv_wx_suit);
        Ui.await("the suit shows one part at a time", () -> parts.getChildCount() >= 2 && parts.getChildAt(1).getRight() <= parts.getWidth());

        Ui.tap(suit.findViewById(R.id.tv_course));
        Ui.await("no unlock offer", () -> Ui.shownDialogWith(R.id.fl_go_ad) != null);
        Ui.shownDialogWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
        Ui.await("the suit was not set", () -> Ui.shownDialogWith(GO_SET) != null);

        // the chat skin is the suit's skin video, recorded in its pointer file; the sound and nickname are in place
        String skin = FileUtils2.getWeChatSkinPath(app);
        assertTrue(FileUtils2.isValidFile(skin));
        assertTrue(PrefsUtil.getBoolean("sp_enable_wechat_skin", false));
        assertTrue(FileUtils2.isValidFile(StoragePaths.getSoundDir(app) + File.separator + "sound.mp3"));
        assertTrue(PrefsUtil.getBoolean("sp_enable_wx_sound", false));
        assertEquals("\u00a0", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // 去设置 opens the tutorial, whose rows play in the floating window
        Ui.shownDialogWith(GO_SET).findViewById(GO_SET).performClick();
        Intent course = shadowOf(suit).getNextStartedActivity();
        assertEquals(WxSuitCourseActivity.class.getName(), course.getComponent().getClassName());
        Activity tutorial = Robolectric.buildActivity(WxSuitCourseActivity.class, course).setup().get();
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        Ui.tap(tutorial.findViewById(NICKNAME_ROW));
        assertFalse(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews().isEmpty());
        FloatingPetWindow.getInstance().dismiss();
    }

    /** A suit without a friend-circle set still sets what it has; its sound goes on. */
    @Test
    public void aSuitWithoutAFriendCircleSetStillSetsItsSound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);

        Activity main = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        Ui.await("no WeChat suit on the home tab", () -> {
            RecyclerView suits = main.findViewById(R.id.rvWxSuit);
            return suits != null && suits.getChildCount() > 0;
        });
        ((RecyclerView) main.findViewById(R.id.rvWxSuit)).getChildAt(0).performClick();
        // the home tab hands the screen this suit, its friend-circle set left out
        Intent opened = shadowOf(main).getNextStartedActivity();
        Video suit = (Video) opened.getSerializableExtra("data");
        suit.getChildList().removeIf(part -> part.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() || part.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue());
        Activity screen = Robolectric.buildActivity(WxSuitActivity.class, opened.putExtra("data", suit)).setup().get();

        Ui.tap(screen.findViewById(R.id.tv_course));
        Ui.await("no unlock offer", () -> Ui.shownDialogWith(R.id.fl_go_ad) != null);
        Ui.shownDialogWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
        Ui.await("the sound was not set", () -> FileUtils2.isValidFile(StoragePaths.getSoundDir(app) + File.separator + "sound.mp3"));
        assertTrue(PrefsUtil.getBoolean("sp_enable_wx_sound", false));
    }
}
