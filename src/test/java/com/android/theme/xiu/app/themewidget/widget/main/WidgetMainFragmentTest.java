package com.android.theme.xiu.app.themewidget.widget.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.config.WidgetConfigActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.mywidget.MyWidgetActivity;
import com.android.theme.xiu.app.themewidget.provider.BigWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;
import com.android.theme.xiu.app.themewidget.widget.videoclip.VideoClipActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.app.themewidget.widget.widgeteditview.qrwindow.QrEditActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util2.StoragePaths;
import support.Fresh;
import support.ServerTest;
import support.Ui;

/** The widget tab lists the server's widgets, adds one to the launcher past the gate, and leads to my widgets and a suit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WidgetMainFragmentTest extends ServerTest {

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next (and the widget database's rows)
        Fresh.processState();
        AppWidgetDatabase.getInstance().clearAllTables();
    }

    /** The list with that id on screen whose first row has that title (any first row for null). */
    private static RecyclerView shownList(View view, int id, String first) {
        if (view.getId() == id && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            TextView title = ((RecyclerView) view).getChildAt(0).findViewById(butterknife.R.id.title);
            if (first == null || title != null && first.contentEquals(title.getText())) {
                return (RecyclerView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i), id, first);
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
        Ui.await("the widget tab shows no widgets", () -> shownList(main.getWindow().getDecorView(), R.id.rvWidget, "日历时钟") != null);
        return main;
    }

    /** Past the gate's free button, the launcher is asked to pin the provider; it binds one widget. */
    private static void unlockAndAwaitPin(Activity screen, Class<?> provider) throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(screen);
        Ui.await("no unlock offer", () -> Ui.shownDialogWith(R.id.fl_go_ad) != null);
        Ui.shownDialogWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
        ComponentName name = new ComponentName(screen, provider);
        Ui.await("the widget was not pinned", () -> widgets.getAppWidgetIds(name).length == 1);
    }

    @Test
    public void theTabAddsAWidgetAndOpensMyWidgetsAndASuit() throws Exception {
        Activity main = widgetTab();
        RecyclerView list = shownList(main.getWindow().getDecorView(), R.id.rvWidget, "日历时钟");
        // the stand-in's first column (41): 日历时钟 4x2, then 小号日历 2x2
        assertEquals("小号日历", ((TextView) list.getChildAt(1).findViewById(butterknife.R.id.title)).getText().toString());
        // the function list, as tall as its row, shows its entries side by side
        RecyclerView functions = main.findViewById(R.id.rv_function);
        Ui.await("the function list shows one entry or is taller than its row", () -> functions.getChildCount() >= 2 && functions.getHeight() == functions.getChildAt(0).getHeight());
        // the search words stand in their bar
        View bar = ((View) functions.getParent()).findViewById(R.id.rl_search), words = bar.findViewById(R.id.tv_search);
        assertTrue(words != null && words.getHeight() > 0 && words.getHeight() <= bar.getHeight());

        // add: past the gate the launcher is asked to pin the small provider
        shadowOf(AppWidgetManager.getInstance(main)).setRequestPinAppWidgetSupported(true);
        row(list, "小号日历").performClick();
        unlockAndAwaitPin(main, SmallWidgetProvider.class);
        assertEquals("已安装到桌面", ShadowToast.getTextOfLatestToast());

        // a suit shows its preview cell-sized, and opens its detail
        View suitCell = row(list, "日历电量套装");
        assertTrue(suitCell.findViewById(2131231388).getWidth() > suitCell.getWidth() / 2);
        suitCell.performClick();
        Intent suit = shadowOf(main).getNextStartedActivity();
        assertEquals(WidgetSuitDetailActivity.class.getName(), suit.getComponent().getClassName());

        // my widgets lists the one just saved
        main.findViewById(R.id.iv_my_widget).performClick();
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWidgetActivity.class.getName(), mine.getComponent().getClassName());
        Activity myWidgets = Robolectric.buildActivity(MyWidgetActivity.class, mine).setup().get();
        Ui.await("my widgets lists nothing", () -> shownList(myWidgets.getWindow().getDecorView(), R.id.rv_widget, null) != null);
        RecyclerView saved = shownList(myWidgets.getWindow().getDecorView(), R.id.rv_widget, null);
        assertEquals(1, saved.getChildCount());
        assertEquals("小号日历#1", ((TextView) saved.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /**
     * Each widget the tab's columns list is added in its own size, or opens its screen (sticker, suit) or its editor,
     * whose save adds it; an added widget draws itself on the launcher.
     */
    @Test
    public void everyListedWidgetIsAddedOrOpened() throws Exception {
        Activity main = widgetTab();
        AppWidgetManager widgets = AppWidgetManager.getInstance(main);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        // the phone's battery reports its level (the battery widget shows it), and the QR pop-up widget's permissions are on
        main.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        // the providers by show type: 1 2x2, 2 4x2, 3 4x4, 4 2x1, 5 1x2
        Class<?>[] sizes = {null, SmallWidgetProvider.class, MiddleWidgetProvider.class, BigWidgetProvider.class,
                ExtraSmallWidget21Provider.class, ExtraSmallWidget12Provider.class};
        for (String[] column : new String[][]{{"时钟", "日历时钟"}, {"实用", "电量条"}}) {
            find(main.getWindow().getDecorView(), column[0]).performClick();
            Ui.await("the column shows no widgets", () -> shownList(main.getWindow().getDecorView(), R.id.rvWidget, column[1]) != null);
            RecyclerView list = shownList(main.getWindow().getDecorView(), R.id.rvWidget, column[1]);
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                WidgetListInfo widget = ((WidgetMainAdapter) list.getAdapter()).getItemObj(i);
                while (shadowOf(main).getNextStartedActivity() != null) {
                    // the screens the rows before opened
                }
                Class<?> size = widget.getShowType() < sizes.length ? sizes[widget.getShowType()] : null;
                int before = size == null ? 0 : widgets.getAppWidgetIds(new ComponentName(main, size)).length;
                BooleanSupplier added = () -> size != null && widgets.getAppWidgetIds(new ComponentName(main, size)).length == before + 1;
                row(list, widget.getName()).performClick();
                Ui.await(widget.getName() + " is neither added nor opened", () -> shadowOf(main).peekNextStartedActivity() != null
                        || added.getAsBoolean() || Ui.shownDialogWith(R.id.fl_go_ad) != null);
                Intent open = shadowOf(main).peekNextStartedActivity();
                ActivityController<WidgetEditActivity> editor = null;
                if (open != null && WidgetEditActivity.class.getName().equals(open.getComponent().getClassName())) {
                    editor = Robolectric.buildActivity(WidgetEditActivity.class, open).setup();
                    Ui.tap(editor.get().findViewById(R.id.tv_save));
                    Ui.await(widget.getName() + "'s editor adds nothing", () -> added.getAsBoolean() || Ui.shownDialogWith(R.id.fl_go_ad) != null);
                    ViewGroup page = (ViewGroup) Ui.find(editor.get().getWindow().getDecorView(), ScrollView.class).getChildAt(0);
                    for (int part = 0; part < page.getChildCount(); part++) {
                        assertTrue(widget.getName() + "'s preview is taller than the screen", page.getChildAt(part).getHeight() <= page.getRootView().getHeight());
                    }
                    assertPreviewOverItsBackground(editor.get(), widget.getName());
                } else if (open != null) {
                    continue;
                }
                if (Ui.shownDialogWith(R.id.fl_go_ad) != null) {
                    Ui.shownDialogWith(R.id.fl_go_ad).findViewById(R.id.fl_go_ad).performClick();
                }
                Ui.await(widget.getName() + " was not added in its size", added);
                // the launcher sends the new widget's provider its update: the widget draws in place of the add button
                ComponentName name = new ComponentName(main, size);
                int id = widgets.getAppWidgetIds(name)[before];
                ((AppWidgetProvider) size.getDeclaredConstructor().newInstance()).onReceive(main, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                        .setComponent(name).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
                Ui.await(widget.getName() + " draws nothing", () -> shadowOf(widgets).getViewFor(id) != null
                        && shadowOf(widgets).getViewFor(id).findViewById(R.id.btn_add_app_widget) == null);
                // on the launcher, its picture fills it, with no placeholder block its code never sets
                View placed = shadowOf(widgets).getViewFor(id);
                placed.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
                placed.layout(0, 0, 300, 150);
                assertEquals(widget.getName() + "'s picture is squeezed or a placeholder shows", 300 * 150, picture(placed));
                View photo = placed.findViewById(R.id.iv_bottom);
                assertTrue(widget.getName() + " shows no photo", widget.getType() != EnumSubWidgetType.黑胶照片.getCode() || photo instanceof ImageView && ((ImageView) photo).getDrawable() != null);
                if (editor != null) {
                    // the user leaves the editor
                    editor.pause().stop().destroy();
                }
            }
        }
    }

    /** The largest area a shown picture covers, or -1 where a shown picture is a placeholder, not one the code set. */
    private static int picture(View view) {
        int area = 0;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            area = ((ImageView) view).getDrawable() instanceof BitmapDrawable ? view.getWidth() * view.getHeight() : -1;
        }
        for (int i = 0; view instanceof ViewGroup && area >= 0 && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            int inner = child.getVisibility() == View.VISIBLE ? picture(child) : 0;
            area = inner < 0 ? -1 : Math.max(area, inner);
        }
        return area;
    }

    /** The editor's preview shows its pictures (texts drawn on a picture, photos) over its background, none in a row beside it. */
    private static void assertPreviewOverItsBackground(WidgetEditActivity editor, String name) {
        List<Rect> shown = new ArrayList<>();
        for (int frame : new int[]{R.id.parent_layout_small, R.id.parent_layout_middle, R.id.parent_layout_large}) {
            pictures(editor.findViewById(frame), shown);
        }
        Rect background = shown.stream().max(Comparator.comparingInt(r -> r.width() * r.height())).orElseThrow(() -> new AssertionError(name + "'s preview shows no picture"));
        assertTrue(name + "'s preview shows a picture beside its background", shown.stream().allMatch(background::contains));
    }

    /** Where on the screen each shown picture under view lies (an empty bitmap is none). */
    private static void pictures(View view, List<Rect> found) {
        if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() != null
                && !(((ImageView) view).getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap() == null)) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            found.add(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pictures(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The 自定义 column's editors (恋爱纪念日, 恋爱纪念日全背景, 计划表, 无交互计划表) show the text picture and photos over the background, 恋爱纪念日全背景 also with a photo picked through 替换图片. */
    @Test
    public void theCustomColumnsEditorsShowTheirPreviewOverItsBackground() throws Exception {
        Activity main = widgetTab();
        for (String title : new String[]{"恋爱纪念日", "恋爱纪念日全背景", "计划表", "无交互计划表"}) {
            WidgetEditActivity editor = editorOf(main, "自定义", "恋爱纪念日", title);
            if (title.equals("恋爱纪念日全背景")) {
                // 替换图片: the picked and clipped photo shows under the text picture
                ArrayList<String> photo = new ArrayList<>(List.of(StoragePaths.getWidgetPath(432) + File.separator + "bg_widget.png"));
                Ui.tap(editor.findViewById(R.id.rl_select_photo_one));
                shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_widget_select_photo_list", photo));
                shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_widget_select_clip_list", photo));
                assertTrue("the photo is not shown", ((ImageView) editor.findViewById(R.id.iv)).getDrawable() != null);
            }
            assertPreviewOverItsBackground(editor, title);
        }
    }

    /** A love-day widget saved with its date and title but no photos, opened again from my widgets, takes a photo picked for its first slot. */
    @Test
    public void aLoveDayWidgetSavedWithoutPhotosTakesAPickedPhoto() throws Exception {
        Intent fromList = editorOf(widgetTab(), "自定义", "恋爱纪念日", "恋爱纪念日").getIntent();
        AppWidgetInfo saved = (AppWidgetInfo) fromList.getSerializableExtra("key_widget_info");
        saved.setConfigInfo("{\"targetDate\":\"2030-1-1\",\"title\":\"一周年\"}");
        WidgetEditActivity editor = Robolectric.buildActivity(WidgetEditActivity.class, new Intent(fromList)
                .putExtra("key_widget_info", saved).putExtra("data_from", 3)).setup().get();
        // the picked photo (the editor crops it round in place, so a copy of the package's picture)
        File photo = new File(editor.getCacheDir(), "mine.png");
        Files.copy(new File(StoragePaths.getWidgetPath(431), "bg_widget.png").toPath(), photo.toPath());
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        Ui.tap(editor.findViewById(R.id.rl_select_photo_one));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_widget_select_photo_list", picked));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_widget_select_clip_list", picked));
        ImageView first = editor.findViewById(R.id.iv1);
        assertTrue("the picked photo is not shown", first.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() > 10);
    }

    /** A 拍立得 editor's photo strip drops the photo whose remove button is tapped, down to the add button alone. */
    @Test
    public void aPolaroidEditorsStripDropsARemovedPhoto() throws Exception {
        Intent fromList = editorOf(widgetTab(), "自定义", "恋爱纪念日", "恋爱纪念日").getIntent();
        // a 拍立得 on the love-day package: its picture, with a config that draws no layers
        AppWidgetInfo polaroid = (AppWidgetInfo) fromList.getSerializableExtra("key_widget_info");
        polaroid.setType(EnumSubWidgetType.拍立得.getCode());
        Files.writeString(new File(StoragePaths.getWidgetPath(431), "config.json").toPath(), "{}");
        WidgetEditActivity editor = Robolectric.buildActivity(WidgetEditActivity.class, new Intent(fromList)
                .putExtra("key_widget_info", polaroid)).setup().get();
        File photo = new File(editor.getCacheDir(), "mine.png");
        Files.copy(new File(StoragePaths.getWidgetPath(431), "bg_widget.png").toPath(), photo.toPath());
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        RecyclerView strip = editor.findViewById(R.id.rv_photo_preview);
        Ui.idle();
        Ui.tap(strip.getChildAt(0));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_widget_select_photo_list", picked));
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("key_widget_select_clip_list", picked));
        Ui.idle();
        assertEquals("the picked photo is not in the strip", 2, strip.getChildCount());

        Ui.tap(strip.getChildAt(1).findViewById(R.id.iv_delete));
        Ui.idle();
        assertEquals("the removed photo stays in the strip", 1, strip.getChildCount());
    }

    /** The sticker row opens the sticker page, which lists the server's stickers and adds the chosen one as a widget. */
    @Test
    public void aStickerIsAddedAsAWidget() throws Exception {
        Activity main = widgetTab();
        shadowOf(AppWidgetManager.getInstance(main)).setRequestPinAppWidgetSupported(true);
        row(shownList(main.getWindow().getDecorView(), R.id.rvWidget, "日历时钟"), "贴纸").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), open.getComponent().getClassName());
        Activity stickers = Robolectric.buildActivity(StickerActivity.class, open).setup().get();
        Ui.await("no stickers", () -> shownList(stickers.getWindow().getDecorView(), R.id.rv_widget, null) != null);
        // the chosen sticker shows as the middle widget would, wider than half the page
        assertTrue(stickers.findViewById(R.id.iv_container_middle).getWidth() * 2 > stickers.getWindow().getDecorView().getWidth());

        // 爱心 picked, a look at the small ones, and back: the middle widget is added with 爱心
        RecyclerView list = stickers.findViewById(R.id.rv_widget);
        RecyclerView.Adapter<?> middle = list.getAdapter();
        Ui.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Ui.tap(stickers.findViewById(R.id.tv_column1));
        Ui.await("no small stickers", () -> list.getAdapter() != middle && list.getChildCount() > 0);
        Ui.tap(stickers.findViewById(R.id.tv_column2));
        Ui.tap(stickers.findViewById(R.id.tv_add_widget_button));
        unlockAndAwaitPin(stickers, MiddleWidgetProvider.class);
        AppWidgetInfo saved = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(407).get(0);
        assertTrue(saved.getPreviewUrl(), saved.getPreviewUrl().endsWith("/red.png"));
    }

    /**
     * A widget placed from the launcher's own list shows the add button; it opens the
     * configure screen, which binds a widget the user saved before to the placed one.
     */
    @Test
    public void aPlacedWidgetIsConfiguredFromItsAddButton() throws Exception {
        Activity main = widgetTab();
        AppWidgetManager widgets = AppWidgetManager.getInstance(main);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        row(shownList(main.getWindow().getDecorView(), R.id.rvWidget, "日历时钟"), "小号日历").performClick();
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
        Ui.await("the configured widget shows nothing", () -> shadowOf(widgets).getViewFor(placed).findViewById(R.id.btn_add_app_widget) == null);
    }

    /** A countdown from the tab's second column opens the editor, whose save keeps the typed title and pins the widget. */
    @Test
    public void theEditorSavesATypedTitleAndPins() throws Exception {
        Activity main = widgetTab();
        shadowOf(AppWidgetManager.getInstance(main)).setRequestPinAppWidgetSupported(true);
        // the second column (42), 实用, starts with 电量条
        WidgetEditActivity editor = editorOf(main, "实用", "电量条", "生日倒计时");
        assertFalse("a countdown's editor shows the voice and video panels' empty chips", editor.findViewById(R.id.tv_voice_text).isShown() || editor.findViewById(R.id.iv_add).isShown());

        // 选择日期 opens the sheet of date wheels
        Ui.tap(editor.findViewById(R.id.rl_date));
        Ui.idle();
        View wheels = Ui.shownDialogWith(2131231154).findViewById(2131231154);
        assertTrue("the date sheet shows no wheels", wheels.isShown() && wheels.getHeight() > 100 && wheels.getHeight() < editor.getWindow().getDecorView().getHeight());
        Ui.shownDialogWith(2131231154).findViewById(2131233466).performClick();
        ((EditText) editor.findViewById(2131233508)).setText("考试");
        editor.findViewById(R.id.tv_save).performClick();
        unlockAndAwaitPin(editor, SmallWidgetProvider.class);
        AppWidgetInfo saved = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(411).get(0);
        assertTrue(saved.getConfigInfo(), saved.getConfigInfo().contains("\"title\":\"考试\""));
    }

    /** 完成 shows the widget over the desk; 电量条 from 推荐组件 opens an editor on its picture, with its 推荐主题 covers card-sized. */
    @Test
    public void theEditorShowsTheWidgetAndItsRecommendations() throws Exception {
        WidgetEditActivity countdown = editorOf(widgetTab(), "实用", "电量条", "生日倒计时");
        Ui.tap(countdown.findViewById(R.id.tv_done));
        Ui.idle();
        Dialog done = Ui.shownDialogWith(R.id.iv_widget_small_bg);
        View desk = done.findViewById(R.id.iv_bg), widget = done.findViewById(R.id.iv_widget_small_bg);
        assertTrue("完成 shows no widget over the desk picture", widget.getHeight() > 0 && widget.getBottom() <= desk.getBottom());
        done.dismiss();

        RecyclerView widgets = countdown.findViewById(R.id.rv_widget_recommand);
        Ui.await("推荐组件 lists nothing", () -> widgets.getChildCount() > 0);
        row(widgets, "电量条").performClick();
        Ui.await("电量条's editor did not open", () -> shadowOf(countdown).peekNextStartedActivity() != null);
        WidgetEditActivity battery = Robolectric.buildActivity(WidgetEditActivity.class, shadowOf(countdown).getNextStartedActivity()).setup().get();
        RecyclerView themes = battery.findViewById(R.id.rv_theme_recommend);
        Ui.await("推荐主题 lists nothing", () -> themes.getChildCount() > 0);
        // (px are dp on the tests' screen)
        assertTrue("电量条's picture is squeezed into 36 dp or taller than the screen", battery.findViewById(R.id.iv_text_bimap).getHeight() > 36
                && battery.findViewById(R.id.parent_layout_small).getHeight() < battery.getWindow().getDecorView().getHeight());
        assertTrue("推荐主题's covers are thumbnails", themes.getChildAt(0).findViewById(2131231713).getWidth() >= widgets.getChildAt(0).findViewById(2131231388).getWidth());
    }

    /** Opens the editor of the tab's widget with that title from the column whose first widget is given. */
    private static WidgetEditActivity editorOf(Activity main, String column, String first, String title) throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens started before this one (the process keeps one list of them)
        }
        if (column != null) {
            find(main.getWindow().getDecorView(), column).performClick();
        }
        Ui.await("the column shows no widgets", () -> shownList(main.getWindow().getDecorView(), R.id.rvWidget, first) != null);
        row(shownList(main.getWindow().getDecorView(), R.id.rvWidget, first), title).performClick();
        Ui.await("the editor did not open", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WidgetEditActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(WidgetEditActivity.class, open).setup().get();
    }

    /** The QR editor and the video clip screen hand their results back to the widget editor. */
    @Test
    public void theQrAndClipScreensReturnTheirResults() throws Exception {
        Activity main = widgetTab();
        // the QR pop-up widget's editor opens the QR editor on its package; back there keeps the package's code
        WidgetEditActivity qrWidget = editorOf(main, "实用", "电量条", "红包二维码");
        Ui.idle();
        assertTrue("the QR preview fills half the screen", qrWidget.findViewById(R.id.parent_layout_middle).getHeight() < qrWidget.getWindow().getDecorView().getHeight() / 2);
        qrWidget.findViewById(2131232955).performClick();
        ShadowActivity.IntentForResult toQr = shadowOf(qrWidget).getNextStartedActivityForResult();
        assertEquals(QrEditActivity.class.getName(), toQr.intent.getComponent().getClassName());
        QrEditActivity qr = Robolectric.buildActivity(QrEditActivity.class, toQr.intent).setup().get();
        qr.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        String code = shadowOf(qr).getResultIntent().getStringExtra(QrEditActivity.QRCODE_CHANGE_QR_PATH);
        assertEquals(StoragePaths.getWidgetPath(412) + File.separator + "qr_cover.png", code);

        // the video widget's editor (storage granted): a picked video goes to the clip screen, whose confirm returns it
        // with the chosen frame
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WidgetEditActivity videoWidget = editorOf(main, "时钟", "日历时钟", "视频播放");
        while (shadowOf(videoWidget).getNextStartedActivityForResult() != null) {
            // the screens started before this one (the process keeps one list of them)
        }
        videoWidget.findViewById(2131231423).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(videoWidget).getNextStartedActivityForResult();
        Video picked = new Video();
        picked.setVideoUrl(new File(videoWidget.getCacheDir(), "mine.mp4").getPath());
        shadowOf(videoWidget).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra(WidgetEditActivity.KEY_CLIP_VIDEO_PATH, picked));
        ShadowActivity.IntentForResult toClip = shadowOf(videoWidget).getNextStartedActivityForResult();
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, toClip.intent).setup().get();
        clip.findViewById(R.id.tvConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Video clipped = (Video) shadowOf(clip).getResultIntent().getSerializableExtra(WidgetEditActivity.KEY_CLIP_VIDEO_PATH);
        assertEquals(picked.getVideoUrl(), clipped.getVideoUrl());
        assertEquals(4, clipped.getBounds().length);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
