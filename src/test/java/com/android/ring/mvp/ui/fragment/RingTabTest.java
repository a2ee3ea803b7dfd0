package com.android.ring.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.ring.entity.RingItem;
import com.android.ring.mvp.ui.activity.VrbtPlayerActivity;
import com.android.ring.mvp.ui.activity.RIngSearchResultActivity;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.splash.ViewAnimatorShadow;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galmevio.client.ui.activity.IcShowOrderActivity;
import com.galmevio.client.ui.activity.MiguVrbtOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.account.AppConfig2;
import app.order.UserStateSync;
import app.ringtone.RingtoneFromVideoTest;
import app.util2.SpHelper;
import ring2.RingHelper;
import util.DataCache;
import support.Fresh;
import support.ServerTest;

/**
 * The category tab's ring page lists the ring server's rings by column, a ring's "设为铃声"
 * stops at the order gate for an unpaid user and makes it the phone's ringtone once paid, and a ring
 * search lists the server's results. The video ring tab's 联通彩铃 page lists its videos, and after
 * a failed pull shows its retry words over the kept rows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ViewAnimatorShadow.class)
public class RingTabTest extends ServerTest {

    private static final String MAIN = "com.android.theme.xiu.app.main.MainActivity";

    @Before
    public void freshPreferences() throws Exception {
        Fresh.prefs();
        DataCache.getInstance().remove("data_index_list");
    }

    @Test
    public void theRingPageListsTheFirstColumnsRings() throws Exception {
        ListView list = ringList(openRingPage());
        // the ring server's first column, 热门铃声, holds 清晨鸟鸣 and 电子律动
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rings(list); i++) names.add(ring(list, i).getName());
        names.sort(null);
        assertEquals("[清晨鸟鸣, 电子律动]", names.toString());
        // the columns' browse logs reach the log host, one a column, each naming its own column
        for (int i = 0; i < 100 && post("/server/logs", "{\"path\":\"save_bell_operate_log\"}").getAsJsonArray("data").size() < 2; i++) idle();
        List<String> logs = new ArrayList<>();
        for (JsonElement log : post("/server/logs", "{\"path\":\"save_bell_operate_log\"}").getAsJsonArray("data")) {
            JsonObject body = log.getAsJsonObject().getAsJsonObject("body");
            logs.add(body.get("ev_path").getAsString() + " " + body.get("columns_id").getAsInt() + " " + body.get("columns_name").getAsString());
        }
        logs.sort(null);
        assertEquals("[ev.bell_columns 151 热门铃声, ev.bell_columns 152 轻音乐]", logs.toString());
    }

    @Test
    public void theVideoRingTabsUnicomPageListsItsVideosWithoutRetryWords() throws Exception {
        FragmentActivity main = openCategoryTab();
        View page = turnTo(turnTo(main.getWindow().getDecorView(), "视频彩铃"), "联通彩铃");
        RecyclerView[] shown = new RecyclerView[1];
        support.Ui.await("the 联通彩铃 page on screen lists nothing", () -> {
            // a frame ends the pagers' scrolls to their chosen pages, so the shown list is the one on screen
            support.Ui.drawFrame(main);
            for (RecyclerView list : views(page, RecyclerView.class, new ArrayList<>())) {
                if (list.getId() == R.id.rv_vrbt_list && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                        && list.getGlobalVisibleRect(new Rect())) shown[0] = list;
            }
            return shown[0] != null;
        });
        // its retry words (网络异常，点击重试 and 重新加载) stay in the hidden error panels
        for (int id : new int[]{R.id.iv_default, R.id.btn_operation}) {
            assertFalse(page.getResources().getResourceEntryName(id) + " shows over the list", page.findViewById(id).isShown());
        }

        // a pull while the stand-in is down shows 网络异常，点击重试 and keeps the rows, which still open the player
        RecyclerView list = shown[0];
        View retry = ((View) list.getParent().getParent()).findViewById(R.id.iv_default);
        int rows = list.getAdapter().getItemCount();
        whileServerDown(() -> {
            ((SmartRefreshLayout) list.getParent()).autoRefresh();
            for (int i = 0; i < 10 && !retry.isShown(); i++) support.Ui.idle();
        });
        assertTrue("no retry words after a failed pull", retry.isShown());
        assertEquals(rows, list.getAdapter().getItemCount());
        shadowOf(main).clearNextStartedActivities();
        support.Ui.tap(list.getChildAt(0));
        assertEquals(VrbtPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // with the stand-in back, a tap on the retry words lists the rows again
        boolean[] listed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listed[0] = true;
            }
        });
        support.Ui.tap(retry);
        support.Ui.await("a retry lists nothing", () -> listed[0] && !retry.isShown() && list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void aSetRingStopsAtTheGateUnpaidAndBecomesTheRingtonePaid() throws Exception {
        FragmentActivity main = openRingPage();
        ListView list = ringList(main);
        RingItem ring = ring(list, 0);
        shadowOf(GlobalApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone's storage and media store
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(RingtoneFromVideoTest.MediaProvider.class, MediaStore.AUTHORITY);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);

        // unpaid, the set stops at the gate: the order page opens and no ringtone is set
        setButton(list, 0).performClick();
        Intent order = null;
        for (int i = 0; i < 100 && order == null; i++) {
            idle();
            order = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the gate opened no order page", order);
        assertEquals(IcShowOrderActivity.class.getName(), order.getComponent().getClassName());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));

        // the test's own paid state lets the ring through
        SpHelper.getInstance().putBoolean("is_vip", true);
        setButton(list, 0).performClick();
        Uri tone = null;
        for (int i = 0; i < 100 && tone == null; i++) {
            idle();
            tone = RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE);
        }
        assertNotNull("no ringtone was set", tone);
        // the ringtone is the ring's downloaded file
        try (Cursor row = main.getContentResolver().query(tone, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(RingHelper.getLocalRingPath(ring), row.getString(0));
        }
        assertTrue(new File(RingHelper.getLocalRingPath(ring)).length() > 0);
    }

    @Test
    public void aSearchListsTheServersRingsForTheTypedWord() throws Exception {
        // as the ring search page opens it, with the word it was given
        Intent intent = new Intent(GlobalApp.getInstance(), RIngSearchResultActivity.class).putExtra("focus_name", "鸟鸣");
        RIngSearchResultActivity page = Robolectric.buildActivity(RIngSearchResultActivity.class, intent).setup().get();
        ListView results = page.findViewById(R.id.search_result_listview);
        for (int i = 0; i < 100 && rings(results) == 0; i++) idle();
        assertEquals(1, rings(results));
        assertEquals("清晨鸟鸣", ring(results, 0).getName());
        // the search box stands in the bar beside 搜索
        assertEquals(support.Ui.top(page.findViewById(R.id.clear_input_button)), support.Ui.top(page.findViewById(R.id.search_input_area)), 12);

        // a new word typed and searched replaces the list
        ((EditText) page.findViewById(R.id.search_input_area)).setText("钢琴");
        page.findViewById(R.id.clear_input_button).performClick();
        for (int i = 0; i < 100 && !"钢琴小品".equals(ring(results, 0).getName()); i++) idle();
        assertEquals(1, rings(results));
        assertEquals("钢琴小品", ring(results, 0).getName());
    }

    @Test
    public void theMiguOrderPageShowsThePriceRulesAndAgreement() throws Exception {
        // the start loads the ring server's texts; MiguVrbtManager opens the order page for the user's number
        new UserStateSync(GlobalApp.getInstance()).refreshAll();
        support.Ui.await("no order texts", () -> !AppConfig2.getInstance().getCustomConfig("migu_tripartite_order_info").isEmpty());
        Intent order = new Intent(GlobalApp.getInstance(), MiguVrbtOrderActivity.class).putExtra("mobile", "13800000000");
        MiguVrbtOrderActivity page = Robolectric.buildActivity(MiguVrbtOrderActivity.class, order).setup().get();
        for (int id : new int[]{R.id.id_service_fee, R.id.id_vrbt_rule, R.id.id_agreement}) {
            assertTrue(page.getResources().getResourceEntryName(id), ((TextView) page.findViewById(id)).getText().length() > 0);
        }
        // the page reads top down: the rules, then 确认订购
        assertTrue(support.Ui.top(page.findViewById(R.id.id_vrbt_rule)) < support.Ui.top(page.findViewById(R.id.id_verify)));
    }

    private static int rings(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static RingItem ring(ListView list, int i) {
        return (RingItem) list.getAdapter().getItem(list.getHeaderViewsCount() + i);
    }

    /** The main screen with its category tab's ring page shown, after the start's index load. */
    private static FragmentActivity openRingPage() throws Exception {
        FragmentActivity main = openCategoryTab();
        turnTo(main.getWindow().getDecorView(), "铃声");
        return main;
    }

    /** The main screen on its category tab, after the start's index load and config (which shows 视频彩铃). */
    private static FragmentActivity openCategoryTab() throws Exception {
        // the start screen loads the ring server's columns before the main screen opens
        new UserStateSync(GlobalApp.getInstance()).refreshAll();
        for (int i = 0; i < 100 && DataCache.getInstance().get("data_index_list") == null; i++) idle();
        FragmentActivity main = Robolectric.buildActivity(Class.forName(MAIN).asSubclass(FragmentActivity.class), new Intent())
                .setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(3);
        idle();
        return main;
    }

    /** Turns the pager under root that has a page of that title to it, as its tab is tapped; gives that pager. */
    private static View turnTo(View root, String title) throws Exception {
        for (ViewPager pager : views(root, ViewPager.class, new ArrayList<>())) {
            for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
                if (title.contentEquals(pager.getAdapter().getPageTitle(i))) {
                    pager.setCurrentItem(i);
                    idle();
                    return pager;
                }
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** The first ring column's list, once its rings arrived. */
    private static ListView ringList(FragmentActivity main) throws Exception {
        ListView list = null;
        for (int i = 0; i < 100 && (list == null || rings(list) == 0); i++) {
            idle();
            list = firstRingList(main.getSupportFragmentManager().getFragments());
        }
        assertNotNull("no ring column was shown", list);
        return list;
    }

    private static ListView firstRingList(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof RingFragment && f.getView() != null) {
                return views(f.getView(), ListView.class, new ArrayList<>()).get(0);
            }
            if (f.isAdded()) {
                ListView inner = firstRingList(f.getChildFragmentManager().getFragments());
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The "设为铃声" of a ring's row (the header rows of the list come first). */
    private static View setButton(ListView list, int ring) {
        int position = list.getHeaderViewsCount() + ring;
        View row = list.getAdapter().getView(position, null, list);
        LinearLayout inner = (LinearLayout) row;
        TextView set = (TextView) inner.getChildAt(2);
        assertEquals("设为铃声", set.getText().toString());
        return set;
    }

    private static <T> List<T> views(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
