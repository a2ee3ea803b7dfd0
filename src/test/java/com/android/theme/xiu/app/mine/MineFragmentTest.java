package com.android.theme.xiu.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.util2.SpHelper;
import support.Fresh;
import support.MainScreen;
import support.ServerTest;

/** The mine tab of the main screen shows the signed-in user, and its rows open their screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineFragmentTest extends ServerTest {

    private static final String MAIN = "com.android.theme.xiu.app.main.MainActivity";

    @Before
    public void freshPreferences() throws Exception {
        Fresh.prefs();
        // ButterKnife's click guard is static and may still wait for the last test's looper
        Fresh.clicks();
    }

    @Test
    public void theMineTabShowsTheUsersShortenedNameAndOpensFeedback() throws Exception {
        SpHelper.getInstance().putString("user", "{\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("key_user_data", "{\"nick_name\":\"abcdefghij\"}");
        FragmentActivity main = Robolectric.buildActivity(Class.forName(MAIN).asSubclass(FragmentActivity.class), new Intent())
                .setup().get();
        idle();
        MineFragment mine = MainScreen.mineTab(main);
        View root = mine.getView();
        // a nickname longer than 7 characters is cut to 7 and "..."
        assertEquals("abcdefg...", ((TextView) root.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_logined).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_unlogin).getVisibility());

        root.findViewById(R.id.tv_feedback).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.android.theme.xiu.app.feedback.FeedbackActivity", next.getComponent().getClassName());
    }

    @Test
    public void theRowsOpenTheirScreens() throws Exception {
        SpHelper.getInstance().putString("user", "{\"mobile\":\"13812345678\"}");
        FragmentActivity main = Robolectric.buildActivity(Class.forName(MAIN).asSubclass(FragmentActivity.class), new Intent())
                .setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        MineFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        View root = mine.getView();

        assertEquals("com.android.theme.xiu.app.question.FaqActivity", tap(main, root, R.id.tv_common_issues).getComponent().getClassName());
        assertEquals("com.android.theme.xiu.app.customer.CustomerActivity", tap(main, root, R.id.tv_contact_us_QQ).getComponent().getClassName());
        assertEquals("com.android.theme.xiu.app.setting.FunctionSwitchActivity", tap(main, root, R.id.rl_function_switch).getComponent().getClassName());
        assertEquals("com.android.theme.xiu.app.setting.CurrentSettingActivity", tap(main, root, R.id.tv_current_setting).getComponent().getClassName());
        assertEquals("com.android.theme.xiu.app.history.HistoryVideoActivity", tap(main, root, R.id.rl_set_history).getComponent().getClassName());
        Intent favourites = tap(main, root, 2131232652);
        assertEquals("com.android.theme.xiu.app.minebzlist.MyBzListActivity", favourites.getComponent().getClassName());
        assertEquals("my_favorite", favourites.getStringExtra("data_type"));
    }

    @Test
    public void theShownEditEntryOpensTheUsersProfile() throws Exception {
        // the splash's config never stored show_user_info_edit_enter: the entry shows, as by default
        SpHelper.getInstance().putString("user", "{\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("key_user_data", "{\"nick_name\":\"abc\"}");
        FragmentActivity main = Robolectric.buildActivity(Class.forName(MAIN).asSubclass(FragmentActivity.class), new Intent())
                .setup().get();
        idle();
        View root = MainScreen.mineTab(main).getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_edit_user_info).getVisibility());
        assertEquals("com.android.theme.xiu.app.account.userinfo.UserInfoActivity",
                tap(main, root, R.id.tv_edit_user_info).getComponent().getClassName());
    }

    private static Intent tap(FragmentActivity main, View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("row " + id + " opened nothing", next);
        return next;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
