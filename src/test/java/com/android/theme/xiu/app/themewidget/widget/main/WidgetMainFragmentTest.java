package com.android.theme.xiu.app.themewidget.widget.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.config.WidgetConfigActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.mywidget.MyWidgetActivity;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.AdConfigClient;
import ad.reward.RewardAdManager;
import ads.AdConfigManager;
import app.util2.SpHelper;
import support.Fresh;
import support.ServerTest;

/** J19: the widget tab lists the server's widgets, adds one to the launcher past the gate, and leads to my widgets and a suit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WidgetMainFragmentTest extends ServerTest {

    @Before
    @After
    public void freshProcessState() throws Exception {
        // what outlives a test in this process (left fresh for the next test too): the event bus with the screens of
        // earlier tests, the unlock offer's countdown on RxJava's real-time scheduler, the widget database, the
        // preferences SpHelper holds, the last accepted tap, the reward-ad manager and the ad-config client bound to
        // an earlier test's server
        AppWidgetDatabase.getInstance().clearAllTables();
        Fresh.prefs();
        Fresh.throttle();
        Field ads = RewardAdManager.class.getDeclaredField("INSTANCE");
        ads.setAccessible(true);
        Constructor<RewardAdManager> newAds = RewardAdManager.class.getDeclaredConstructor();
        newAds.setAccessible(true);
        ads.set(null, newAds.newInstance());
        Field adConfig = AdConfigClient.class.getDeclaredField("api");
        adConfig.setAccessible(true);
        adConfig.set(null, null);
        AdConfigManager.getInstance().setConfig(null);
        Fresh.clicks();
        Fresh.eventBus();
        Schedulers.shutdown();
        Schedulers.start();
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The list with that id on screen, once it has rows. */
    private static RecyclerView shownList(View view, int id) {
        if (view.getId() == id && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row with that title, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(butterknife.R.id.title);
            if (name != null && title.contentEquals(name.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static Activity widgetTab() throws Exception {
        Activity main = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.main.MainActivity").asSubclass(Activity.class)).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab_bar)).getTabAt(2).select();
        // the first page holds the stand-in's first column (41), which starts with 日历时钟
        await("the widget tab shows no widgets", () -> {
            RecyclerView list = shownList(main.getWindow().getDecorView(), R.id.rvWidget);
            return list != null && "日历时钟".contentEquals(((TextView) list.getChildAt(0).findViewById(butterknife.R.id.title)).getText());
        });
        return main;
    }

    private static Dialog showingWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Past the gate's free button, the launcher is asked to pin the provider; it binds one widget. */
    private static void unlockAndAwaitPin(Activity screen, Class<?> provider) throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(screen);
        await("no unlock offer", () -> showingWith(R.id.fl_go_ad) != null);
        showingWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
        ComponentName name = new ComponentName(screen, provider);
        await("the widget was not pinned", () -> widgets.getAppWidgetIds(name).length == 1);
    }

    @Test
    public void theTabAddsAWidgetAndOpensMyWidgetsAndASuit() throws Exception {
        Activity main = widgetTab();
        RecyclerView list = shownList(main.getWindow().getDecorView(), R.id.rvWidget);
        // the stand-in's first column (41): 日历时钟 4x2, then 小号日历 2x2
        assertEquals("小号日历", ((TextView) list.getChildAt(1).findViewById(butterknife.R.id.title)).getText().toString());

        // add: past the gate the launcher is asked to pin the small provider
        shadowOf(AppWidgetManager.getInstance(main)).setRequestPinAppWidgetSupported(true);
        row(list, "小号日历").performClick();
        unlockAndAwaitPin(main, SmallWidgetProvider.class);
        assertEquals("已安装到桌面", ShadowToast.getTextOfLatestToast());

        // a suit opens its detail
        row(list, "日历电量套装").performClick();
        Intent suit = shadowOf(main).getNextStartedActivity();
        assertEquals(WidgetSuitDetailActivity.class.getName(), suit.getComponent().getClassName());

        // my widgets lists the one just saved
        main.findViewById(R.id.iv_my_widget).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWidgetActivity.class.getName(), mine.getComponent().getClassName());
        Activity myWidgets = Robolectric.buildActivity(MyWidgetActivity.class, mine).setup().get();
        await("my widgets lists nothing", () -> shownList(myWidgets.getWindow().getDecorView(), R.id.rv_widget) != null);
        RecyclerView saved = shownList(myWidgets.getWindow().getDecorView(), R.id.rv_widget);
        assertEquals(1, saved.getChildCount());
        assertEquals("小号日历#1", ((TextView) saved.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** J22: the sticker row opens the sticker page, which lists the server's stickers and adds the chosen one as a widget. */
    @Test
    public void aStickerIsAddedAsAWidget() throws Exception {
        Activity main = widgetTab();
        shadowOf(AppWidgetManager.getInstance(main)).setRequestPinAppWidgetSupported(true);
        row(shownList(main.getWindow().getDecorView(), R.id.rvWidget), "贴纸").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), open.getComponent().getClassName());
        Activity stickers = Robolectric.buildActivity(StickerActivity.class, open).setup().get();
        await("no stickers", () -> shownList(stickers.getWindow().getDecorView(), R.id.rv_widget) != null);

        stickers.findViewById(R.id.tv_add_widget_button).performClick();
        unlockAndAwaitPin(stickers, MiddleWidgetProvider.class);
    }

    /**
     * J18: a widget placed from the launcher's own list shows the add button; it opens the
     * configure screen, which binds a widget the user saved before to the placed one.
     */
    @Test
    public void aPlacedWidgetIsConfiguredFromItsAddButton() throws Exception {
        Activity main = widgetTab();
        AppWidgetManager widgets = AppWidgetManager.getInstance(main);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        row(shownList(main.getWindow().getDecorView(), R.id.rvWidget), "小号日历").performClick();
        unlockAndAwaitPin(main, SmallWidgetProvider.class);
        int pinned = widgets.getAppWidgetIds(new ComponentName(main, SmallWidgetProvider.class))[0];
        new SmallWidgetProvider().onReceive(main, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(new ComponentName(main, SmallWidgetProvider.class)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{pinned}));

        // the user places another small widget from the launcher: it shows the add button
        int placed = shadowOf(widgets).createWidget(SmallWidgetProvider.class, R.layout.widget_small_2x2);
        shadowOf(widgets).getViewFor(placed).findViewById(R.id.btn_add_app_widget).performClick();
        Intent configure = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WidgetConfigActivity.class.getName(), configure.getComponent().getClassName());
        WidgetConfigActivity screen = Robolectric.buildActivity(WidgetConfigActivity.class, configure).setup().get();
        RecyclerView saved = screen.findViewById(R.id.rv_widget);
        shadowOf(Looper.getMainLooper()).idle();
        saved.getChildAt(0).findViewById(R.id.tv_add_to_desk).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(placed, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertEquals("小号日历#1", AppWidgetDatabase.getInstance().getWidgetDao().selectByWidgetId(placed).getName());
        await("the configured widget shows nothing", () -> shadowOf(widgets).getViewFor(placed).findViewById(R.id.btn_add_app_widget) == null);
    }
}
