package com.android.theme.xiu.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.InflateException;

import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import support.ServerTest;
import util.DataCache;

/**
 * Every screen the manifest declares opens, with the extras its caller in the app passes, and its
 * layout holds what the screen's code looks up: no inflate error, no missing bound view, no view
 * of another type than the code casts it to, no missing fragment container. Faults that are not
 * the layout's (a screen's data or services) are printed, not failed here.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EveryScreenOpensTest extends ServerTest {

    @Test
    public void everyDeclaredScreenOpensWithoutALayoutFault() throws Exception {
        // Frames come from the looper's clock: an endlessly repeating view animation (the call
        // buttons' shake on the VIP success page) would otherwise keep the frame loop running.
        ShadowChoreographer.setPaused(true);
        List<String> faults = new ArrayList<>();
        for (String name : declaredActivities()) {
            // needs libpag's native library, which can't be loaded under Robolectric (README)
            if (name.endsWith(".DynamicTemplateOperationActivity")) continue;
            try {
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intentFor(name)).setup();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            } catch (Throwable t) {
                if (layoutFault(t)) {
                    faults.add(name + ": " + t);
                } else {
                    System.out.println("not a layout fault: " + name + ": " + t);
                }
            }
        }
        assertEquals(Collections.emptyList(), faults);
    }

    static List<String> declaredActivities() throws Exception {
        String manifest = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("<activity[^>]*?android:name=\"([^\"]+)\"").matcher(manifest);
        List<String> names = new ArrayList<>();
        while (m.find()) names.add(m.group(1));
        return names;
    }

    private static boolean layoutFault(Throwable t) {
        for (Throwable c = t; c != null; c = c.getCause()) {
            String message = String.valueOf(c.getMessage());
            if (c instanceof InflateException || c instanceof Resources.NotFoundException
                    || message.startsWith("Required view") || message.startsWith("No view found for id")
                    || c instanceof ClassCastException && message.matches(".*class android(x)?\\.\\S+ cannot be cast.*")) {
                return true;
            }
        }
        return false;
    }

    /** The extras each screen's caller in the app puts on its intent. */
    static Intent intentFor(String name) throws Exception {
        Intent intent = new Intent();
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "GestureLockSetActivity":
            case "HotTopicActivity":
            case "InputSkinDiyActivity":
            case "InputSkinSetActivity":
            case "SkinSetActivity":
            case "RankActivity":
                intent.putExtra("data", video(0));
                break;
            case "WxSuitActivity":
                intent.putExtra("data", suit(1026));
                break;
            case "PlayerActivity":
                DataCache.getInstance().put("data_video_list", new ArrayList<>(Collections.singletonList(video(0))));
                intent.putExtra("data_video_id", video(0).getId());
                intent.putExtra("data_page_index", 1);
                intent.putExtra("data_has_more", false);
                break;
            case "AiWaitingActivity":
                intent.putExtra("data", "1");
                intent.putExtra("data_from", 0);
                break;
            case "InCallWakeActivity":
                intent.putExtra("data_number", "13800000000");
                intent.putExtra("data_call_type", 2);
                intent.putExtra("data_content", "未接电话");
                break;
            case "TelecomOrderActivity":
            case "WebViewCommonActivity":
                intent.putExtra("title", "彩铃");
                intent.putExtra("url", server() + "/");
                break;
            case "CategorySelectActivity": // the home tab has cached the live-wallpaper categories (query_wp_columns_list, type 2)
                ArrayList<Category> categories = new ArrayList<>();
                for (JsonElement c : json("columns.json").getAsJsonObject().getAsJsonArray("wp")) {
                    if (c.getAsJsonObject().get("_wpType").getAsInt() == 2) categories.add(new Gson().fromJson(c, Category.class));
                }
                DataCache.getInstance().put("data_category_list", categories);
                break;
            case "SelectContentListActivity": // the column of the user's category, 0 while none is kept
                intent.putExtra("item_id", "0");
                break;
            case "SkinListSet2Activity":
                ArrayList<Video> videos = new ArrayList<>();
                videos.add(video(0));
                intent.putExtra("key_search_result_result_code", videos);
                intent.putExtra("data_columns_id", 1);
                intent.putExtra("data_second_columns_id", 1);
                intent.putExtra("data_type", 1);
                break;
            case "StickerActivity":
                WidgetListInfo sticker = widget(0);
                intent.putExtra("key_widget_id", sticker.getId());
                intent.putExtra("key_widget_info", WidgetUtil.copyFields(sticker));
                break;
            case "WidgetEditActivity":
                intent.putExtra("key_widget_info", WidgetUtil.copyFields(widget(0)));
                intent.putExtra("data_from", 4);
                break;
            case "WidgetSuitDetailActivity":
                intent.putExtra("data", widget(0));
                break;
            case "ThemeDetailActivity":
                intent.putExtra("data", new Gson().fromJson(data("subjects.json").get(0), ThemeInfo.class));
                break;
            case "MyBzListActivity":
                intent.putExtra("data_type", "my_works");
                break;
            case "AccountManagerActivity":
                intent.putExtra("data_title", "账号管理");
                break;
            default:
        }
        return intent;
    }

    /** The n-th video of the server stand-in's list, as the app's lists hand it on. */
    static Video video(int n) throws Exception {
        return new Gson().fromJson(data("videos.json").get(n), Video.class);
    }

    /** The suit video with that id, with its parts (childList), as the server stand-in answers for it. */
    static Video suit(int id) throws Exception {
        return new Gson().fromJson(post("/client/video/by_id", "{\"videoId\":" + id + "}").get("data"), Video.class);
    }

    /** The n-th widget of the server stand-in's list. */
    static WidgetListInfo widget(int n) throws Exception {
        return new Gson().fromJson(data("widgets.json").get(n), WidgetListInfo.class);
    }

    private static JsonArray data(String file) throws Exception {
        return json(file).getAsJsonArray();
    }

    private static JsonElement json(String file) throws Exception {
        String json = new String(Files.readAllBytes(new File("stubs/server/data/" + file).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(json.replace("{base}", server()));
    }
}
