package com.android.theme.xiu.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.mine.MineFragment;
import com.android.theme.xiu.widget.RewardAdDialog;

import app.util2.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import support.Fresh;
import support.MainScreen;
import support.ServerTest;

/**
 * Taps reach the cases of their screens' click handlers now that each view binding looks its views
 * up under the ids the handler switches on: the Mine tab's rows, the main screen's drawer, the
 * chat-skin list's WeChat button and the widget editor's save button.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TapsReachTheirHandlersTest extends ServerTest {

    private static final String MAIN = "com.android.theme.xiu.app.main.MainActivity";

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.throttle();
        Fresh.clicks();
        // the widget editor's save passes the unlock gate
        Fresh.adGate();
    }

    @Test
    public void theMineTabsRowsAndTheMainScreensDrawerOpenTheirScreens() throws Exception {
        // as the splash stores the server's config: not the review build
        SpHelper.getInstance().putBoolean("key_verified", false);
        FragmentActivity main = Robolectric.buildActivity(Class.forName(MAIN).asSubclass(FragmentActivity.class), new Intent())
                .setup().get();
        MineFragment mine = MainScreen.mineTab(main);

        assertEquals("com.android.theme.xiu.app.feedback.FeedbackActivity", tap(main, mine.getView().findViewById(R.id.tv_feedback)));
        assertEquals("com.android.theme.xiu.app.question.FaqActivity", tap(main, mine.getView().findViewById(R.id.tv_common_issues)));

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        mine.getView().findViewById(R.id.iv_message).performClick();
        frames(main);
        assertTrue("the drawer did not open", drawer.isDrawerOpen(Gravity.END));
        assertEquals("com.android.theme.xiu.app.setting.SettingActivity", tap(main, main.findViewById(R.id.rl_setting)));
        frames(main);
        mine.getView().findViewById(R.id.iv_message).performClick();
        frames(main);
        assertTrue("the drawer did not open again", drawer.isDrawerOpen(Gravity.END));
        assertEquals("com.android.theme.xiu.app.about.AboutUsActivity", tap(main, main.findViewById(R.id.rl_about)));
    }

    @Test
    public void theSkinListsWeChatButtonPicksWeChat() throws Exception {
        Activity list = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity")
                .asSubclass(Activity.class), new Intent()).setup().get();
        idle();
        TextView weChat = list.findViewById(R.id.mTvWx);
        TextView qq = list.findViewById(R.id.mTvQq);
        int picked = list.getResources().getColor(R.color.colorThemeDefault);

        qq.performClick();
        idle();
        assertEquals(picked, qq.getCurrentTextColor());
        weChat.performClick();
        idle();
        assertEquals(picked, weChat.getCurrentTextColor());
        assertEquals(list.getResources().getColor(R.color.white), qq.getCurrentTextColor());
    }

    @Test
    public void theWidgetEditorsSaveAsksToUnlockTheWidget() throws Exception {
        String editor = "com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity";
        Activity edit = Robolectric.buildActivity(Class.forName(editor).asSubclass(Activity.class),
                EveryScreenOpensTest.intentFor(editor)).setup().get();
        idle();
        edit.findViewById(R.id.tv_save).performClick();
        idle();
        // the unlock gate stays in force: setting the widget first offers its reward video
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RewardAdDialog && dialog.isShowing());
    }

    /** Taps the view as a user would and names the screen it opens. */
    private static String tap(Activity activity, View view) throws Exception {
        assertTrue("the row is not on screen", view.isShown());
        view.performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        return next.getComponent().getClassName();
    }

    /** Draws the screen frame by frame, as the display does, so the drawer's slide runs. */
    private static void frames(Activity activity) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            activity.getWindow().getDecorView().draw(canvas);
            idle();
        }
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
