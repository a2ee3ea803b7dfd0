package com.android.theme.xiu.app.themewidget.theme.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.provider.BigWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import app.util2.FileUtils2;
import app.util2.StoragePaths;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/** A theme picked on the theme page: its wallpapers and icons, then its widgets on each of the five providers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThemeDetailActivityTest extends ServerTest {

    // ids the widget views set by number: the calendar's year, the battery picture (its level drawn in), the answer
    private static final int YEAR = 2131233489, BATTERY = 2131231440, ANSWER = 2131234004;
    private static final int OFFERED = com.bytedance.gromore_demo.R.id.rv_content;

    /** The launcher's widgets, as the screen that pins them reaches them. */
    private AppWidgetManager widgets;

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next (and the widget database's rows)
        Fresh.processState();
        AppWidgetDatabase.getInstance().clearAllTables();
    }

    /** Opens the first theme of the theme page and taps 使用主题: past the unlock gate its package is set and the guide opens. */
    private static Activity useFirstTheme() throws Exception {
        Activity page = Robolectric.buildActivity(ThemeHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeHomeActivity.class)).setup().get();
        Ui.await("no themes arrived", () -> {
            RecyclerView list = page.findViewById(R.id.rv_theme);
            return list != null && list.getChildCount() > 0;
        });
        ((RecyclerView) page.findViewById(R.id.rv_theme)).getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ThemeDetailActivity.class, next).setup().get();
        detail.findViewById(R.id.tv_use_theme).performClick();
        Ui.await("the guide to icons and widgets never opened", () -> Ui.shownDialogWith(R.id.tv_add_widget) != null);
        // the gate's no-ad path has set the theme while its offer is still up: the user closes the offer
        Dialog offer = Ui.shownDialogWith(R.id.fl_go_ad);
        if (offer != null) {
            offer.findViewById(R.id.iv_close).performClick();
        }
        return detail;
    }

    @Test
    public void usingAThemeSetsItsWallpapersThenItsIcons() throws Exception {
        Activity detail = useFirstTheme();
        // the banner's page shows the theme's picture page-sized, not as a strip
        ImageView picture = detail.findViewById(R.id.iv_image);
        assertEquals(((android.view.View) picture.getParent()).getHeight(), picture.getHeight());
        WallpaperManager wallpapers = WallpaperManager.getInstance(detail);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        String theme = StoragePaths.getThemePath(503) + File.separator;
        assertEquals(theme + "lock_screen.png", FileUtils2.readString(
                StoragePaths.getVideoDir(detail) + File.separator + "current_image_lock_screen_path"));

        // icons: the first tap is the shortcut permission guide's turn (granted here, so it opens nothing); the next pins
        // the theme's icons
        Dialog guide = Ui.shownDialogWith(R.id.tv_add_widget);
        ShortcutManager shortcuts = detail.getSystemService(ShortcutManager.class);
        for (int tap = 0; tap < 2 && shortcuts.getPinnedShortcuts().isEmpty(); tap++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            guide.findViewById(R.id.tv_add_shortcut).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(shortcuts.getPinnedShortcuts().isEmpty());
    }

    /** Taps a row's add button; once the launcher has bound the new widget, Android sends its provider the update. */
    private int place(RecyclerView offered, int row, AppWidgetProvider provider, int shownId) throws Exception {
        ComponentName name = new ComponentName(offered.getContext(), provider.getClass());
        offered.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        offered.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvAdd).performClick();
        Ui.await("not pinned: " + name.getShortClassName(), () -> widgets.getAppWidgetIds(name).length == 1);
        int id = widgets.getAppWidgetIds(name)[0];
        provider.onReceive(offered.getContext(), new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(name).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        Ui.await("nothing shown on " + name.getShortClassName(),
                () -> shadowOf(widgets).getViewFor(id) != null && shadowOf(widgets).getViewFor(id).findViewById(shownId) != null);
        return id;
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) shadowOf(widgets).getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    /** Each of the five providers, placed from the theme's widget list, shows its widget (WidgetReceiverTest has the tick and the tap). */
    @Test
    public void theThemesWidgetsArePlacedOnEachProvider() throws Exception {
        Activity detail = useFirstTheme();
        // the phone's launcher pins widgets, and its battery reports its level
        shadowOf(AppWidgetManager.getInstance(detail)).setRequestPinAppWidgetSupported(true);
        detail.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        Ui.shownDialogWith(R.id.tv_add_widget).findViewById(R.id.tv_add_widget).performClick();
        Ui.await("no widget list", () -> Ui.shownDialogWith(OFFERED) != null
                && ((RecyclerView) Ui.shownDialogWith(OFFERED).findViewById(OFFERED)).getChildCount() > 0);
        RecyclerView offered = Ui.shownDialogWith(OFFERED).findViewById(OFFERED);
        widgets = AppWidgetManager.getInstance(offered.getContext());

        // the stand-in's theme offers 日历时钟 (4x2), 小号日历 (2x2), 电量条 (1x2), 答案之书 (4x4), 时间变换 (2x1)
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, text(place(offered, 0, new MiddleWidgetProvider(), YEAR), YEAR));
        assertEquals(year, text(place(offered, 1, new SmallWidgetProvider(), YEAR), YEAR));
        int battery = place(offered, 2, new ExtraSmallWidget12Provider(), BATTERY);
        assertNotNull(((ImageView) shadowOf(widgets).getViewFor(battery).findViewById(BATTERY)).getDrawable());
        assertEquals("答案之书", text(place(offered, 3, new BigWidgetProvider(), ANSWER), ANSWER));
        int clock = place(offered, 4, new ExtraSmallWidget21Provider(), R.id.iv_indicator);
        assertNotNull(((ImageView) shadowOf(widgets).getViewFor(clock).findViewById(R.id.iv_indicator)).getDrawable());
    }
}
