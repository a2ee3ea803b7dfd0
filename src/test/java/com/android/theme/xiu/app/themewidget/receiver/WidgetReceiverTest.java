package com.android.theme.xiu.app.themewidget.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.StoragePaths;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.widget.view.ClockInView;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumWidgetType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import prefs.PrefsUtil;

/** Placed widgets hear the clock and their own taps through the receiver the app registers at start. */
@RunWith(RobolectricTestRunner.class)
public class WidgetReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);

    private static void png(File file, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A widget's unpacked folder holding its 156 px picture bg_widget.png and, where given, its config.json. */
    private static File templateFolder(int id, String config) throws Exception {
        File folder = new File(StoragePaths.getWidgetPath(id));
        folder.mkdirs();
        png(new File(folder, "bg_widget.png"), 156);
        if (config != null) {
            Files.write(new File(folder, "config.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        return folder;
    }

    /** The widget's unpacked files and its template as the widget screens keep them; then the launcher places it. */
    private int place(EnumSubWidgetType type, File folder) throws Exception {
        return place(type, folder, null);
    }

    private int place(EnumSubWidgetType type, File folder, String config) throws Exception {
        AppWidgetInfo template = new AppWidgetInfo();
        template.setConfigInfo(config);
        template.setId(Integer.parseInt(folder.getName()));
        template.setType(type.getCode());
        template.setShowType(EnumWidgetType.小号.getCode());
        template.setExtraInfo1("widget-" + folder.getName());
        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(template);
        PrefsUtil.putString("key_my_widget_id", template.getExtraInfo1());
        int widgetId = shadowOf(manager).createWidget(SmallWidgetProvider.class, R.layout.widget_small_2x2);
        // the provider draws it on the app's worker thread
        View placeholder = shadowOf(manager).getViewFor(widgetId);
        for (int i = 0; i < 250 && shadowOf(manager).getViewFor(widgetId) == placeholder; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return widgetId;
    }

    @Before
    public void noWidgetsPlacedYet() {
        // the widget database outlives the test's files in this process
        AppWidgetDatabase.getInstance().clearAllTables();
    }

    private View widget(int widgetId, int viewId) {
        return shadowOf(manager).getViewFor(widgetId).findViewById(viewId);
    }

    /** Lays the placed widget out at the size the launcher gives it. */
    private void layOut(int widgetId, int width, int height) {
        View placed = shadowOf(manager).getViewFor(widgetId);
        placed.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        placed.layout(0, 0, width, height);
    }

    private Bitmap indicator(int widgetId) {
        return ((BitmapDrawable) ((ImageView) widget(widgetId, R.id.iv_indicator)).getDrawable()).getBitmap();
    }

    @Test
    public void aPlacedTimeWidgetRedrawsOnTheClockTick() throws Exception {
        File folder = templateFolder(41, "{}");
        for (int i = 1; i <= 5; i++) {
            png(new File(folder, i + ".png"), 10);
        }
        int widgetId = place(EnumSubWidgetType.时间变换, folder);
        assertEquals(10, indicator(widgetId).getWidth());

        // the pictures for the times of day change; the next minute's tick draws the one for now
        for (int i = 1; i <= 5; i++) {
            png(new File(folder, i + ".png"), 20);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, indicator(widgetId).getWidth());
    }

    @Test
    public void tappingTheAnswersBookShowsAnAnswer() throws Exception {
        File folder = templateFolder(42, null);
        Files.write(new File(folder, "answers.txt").toPath(), "Go for it\n".getBytes(StandardCharsets.UTF_8));
        int widgetId = place(EnumSubWidgetType.答案之书, folder);
        assertEquals("答案之书", ((TextView) widget(widgetId, 2131234004)).getText().toString());

        widget(widgetId, 2131232945).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Go for it", ((TextView) widget(widgetId, 2131234004)).getText().toString());
    }

    @Test
    public void tappingTheClockInWidgetCountsOverItsPicture() throws Exception {
        File folder = templateFolder(43, "{\"targetNum\":5,\"textSize\":30,\"textColor\":\"#FFFFFF\"}");
        int widgetId = place(EnumSubWidgetType.打卡, folder);
        widget(widgetId, R.id.iv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PrefsUtil.getInt(ClockInView.KEY_CURRENT_CLOCK_IN_NUM + widgetId));

        // the count is drawn on a layer as large as the widget, over its picture
        layOut(widgetId, 156, 156);
        assertEquals(156, widget(widgetId, R.id.tv_center).getWidth());
    }

    /** A placed apple watch, hot search and wooden fish each show their picture over all of the widget. */
    @Test
    public void placedWidgetsShowTheirPictureOverAllOfIt() throws Exception {
        File watch = new File(StoragePaths.getWidgetPath(44));
        watch.mkdirs();
        png(new File(watch, "bg_watch.png"), 156);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        int widgetId = place(EnumSubWidgetType.苹果手表, watch);
        layOut(widgetId, 312, 156);
        assertEquals(312, widget(widgetId, 2131231386).getWidth());

        widgetId = place(EnumSubWidgetType.微博热搜, templateFolder(56, "{}"));
        layOut(widgetId, 156, 156);
        assertEquals(156, widget(widgetId, R.id.img_content).getWidth());

        File fish = new File(StoragePaths.getWidgetPath(46));
        fish.mkdirs();
        widgetId = place(EnumSubWidgetType.木鱼, fish);
        layOut(widgetId, 156, 156);
        // the fish is set with setImageResource, which a launcher applies to a picture view only
        assertEquals(156, ((ImageView) widget(widgetId, 2131231384)).getWidth());
    }

    /** A placed battery widget whose package has no config.json still shows its picture. */
    @Test
    public void aPlacedBatteryWidgetWithoutAConfigShowsItsPicture() throws Exception {
        int widgetId = place(EnumSubWidgetType.巴斯电量, templateFolder(47, null));
        assertEquals(156, ((BitmapDrawable) ((ImageView) widget(widgetId, R.id.iv_bg)).getDrawable()).getBitmap().getWidth());
    }

    /** A placed anniversary widget whose package has no config.json still shows its picture. */
    @Test
    public void aPlacedAnniversaryWidgetWithoutAConfigShowsItsPicture() throws Exception {
        int widgetId = place(EnumSubWidgetType.恋爱纪念日全背景, templateFolder(57, null));
        assertTrue("the widget was never drawn", widget(widgetId, R.id.iv_bg) instanceof ImageView
                && ((ImageView) widget(widgetId, R.id.iv_bg)).getDrawable() instanceof BitmapDrawable);
    }

    /** A placed video widget whose picked clip gave no frames is still drawn and answers a tap. */
    @Test
    public void aPlacedVideoWidgetWithNoPickedFramesAnswersATap() throws Exception {
        int widgetId = place(EnumSubWidgetType.视频播放, templateFolder(48, null), "{\"isChanged\":true,\"paths\":[]}");
        View tapArea = widget(widgetId, R.id.layout_view);
        assertTrue("the widget was never drawn", tapArea != null && tapArea.hasOnClickListeners());
    }

    /** Tapping the alarm widget stops its sound; it keeps its picture, also when the launcher draws it anew. */
    @Test
    public void tappingTheAlarmWidgetKeepsItsPicture() throws Exception {
        int widgetId = place(EnumSubWidgetType.闹钟组件, templateFolder(49, "{}"));
        widget(widgetId, R.id.iv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(manager).reconstructWidgetViewAsIfPhoneWasRotated(widgetId);
        assertTrue("the picture is gone", ((ImageView) widget(widgetId, R.id.iv_bg)).getDrawable() instanceof BitmapDrawable);
        assertEquals(156, ((BitmapDrawable) ((ImageView) widget(widgetId, R.id.iv_bg)).getDrawable()).getBitmap().getWidth());
    }

    /** A placed see-through widget shows the pictures its config.json places, over its own picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPlacedTransparentWidgetShowsItsConfigsPictures() throws Exception {
        File folder = templateFolder(50, "{\"mImageConfigs\":[{\"name\":\"dot.png\",\"x\":0,\"y\":0}]}");
        png(new File(folder, "bg_widget_two.png"), 156);
        Bitmap dot = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        dot.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "dot.png"))) {
            dot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int widgetId = place(EnumSubWidgetType.透明背景, folder);
        assertEquals(Color.RED, indicator(widgetId).getPixel(10, 10));
    }

    @Test
    public void aPlacedSlideAlbumShowsTwoPhotosSideBySide() throws Exception {
        File folder = new File(StoragePaths.getWidgetPath(45));
        folder.mkdirs();
        png(new File(folder, "a.png"), 20);
        png(new File(folder, "b.png"), 30);
        int widgetId = place(EnumSubWidgetType.滚动相册, folder, "{\"photosPath\":[\"" + folder + "/a.png\",\"" + folder + "/b.png\"]}");
        layOut(widgetId, 156, 156);
        // two strips side by side, the first photo on the left, the next one on the right
        ImageView left = (ImageView) widget(widgetId, R.id.iv_canvas5_1), right = (ImageView) widget(widgetId, R.id.iv_canvas3);
        assertEquals("20 30", ((BitmapDrawable) left.getDrawable()).getBitmap().getWidth() + " " + ((BitmapDrawable) right.getDrawable()).getBitmap().getWidth());
        assertTrue("a photo is squeezed into less than half the widget", left.getWidth() >= 70 && right.getWidth() >= 70 && left.getHeight() == 156);
    }
}
