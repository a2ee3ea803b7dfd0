package com.android.theme.xiu.app.create.recommend.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import app.util2.SpHelper;
import app.util2.StoragePaths;
import support.Fresh;
import support.Pictures;
import support.ServerTest;
import support.Ui;

/**
 * A template from the creation list takes the user's photo into its image layer (picked, then
 * clipped) and, for a paid user (the test's own paid state), its composite is saved to the album and
 * set as the wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TemplateOperationActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
    }

    @After
    public void dropTheWallpaperDatabase() throws Exception {
        // the database singleton outlives a test; the next test opens its own (empty) file
        Fresh.databases(WallPaperDatabase.class);
    }

    @Test
    public void aTemplateWithTheUsersPhotoIsSavedAndSetAsTheWallpaper() throws Exception {
        SpHelper.getInstance().putBoolean("is_vip", true);
        // 简约相框: a background, one image layer and a text layer
        TemplateOperationActivity page = openEditor(new Intent().putExtra("data_title", "创意壁纸"), 0);
        // the caption layer lies on the canvas that is saved and set
        View canvas = page.findViewById(R.id.rl_group);
        ArrayList<View> caption = new ArrayList<>();
        canvas.findViewsWithText(caption, "今天也要开心", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the caption is off the saved canvas", caption.get(0).getBottom() <= canvas.getHeight());
        // the editor opens on the canvas alone; 改文案 shows the text list over it and 收起 hides it
        assertFalse("the panel's lists lie over the canvas at open", page.findViewById(R.id.rv_modify_text).isShown() || page.findViewById(R.id.rv_select_image).isShown());
        Ui.tap(page.findViewById(R.id.ll_modify_text));
        assertTrue("改文案 shows no text list", page.findViewById(R.id.rv_modify_text).isShown());
        Ui.tap(page.findViewById(R.id.ic_collapse));
        assertFalse("收起 leaves the text list shown", page.findViewById(R.id.rv_modify_text).isShown());
        idle();
        page.findViewById(R.id.ll_modify_image).performClick();
        ShadowActivity.IntentForResult pick = null;
        for (int i = 0; i < 50 && pick == null; i++) {
            idle();
            pick = shadowOf(page).getNextStartedActivityForResult();
        }
        assertNotNull("no photo picker opened", pick);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_photo_list", Pictures.picked("template_pick.png", 30, 90, Color.RED)));
        ShadowActivity.IntentForResult clip = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(clip.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_clip_list", Pictures.picked("template_clip.png", 40, 40, Color.RED)));
        idle();

        // save copies the composite into the album and says so
        shadowOf(GlobalApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.iv_save_album).performClick();
        File[] saved = null;
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof CommonImageDialog); i++) {
            idle();
            saved = new File(StoragePaths.getAlbumDir(page)).listFiles();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonImageDialog);
        // the dialog reads down: its picture, its title, then its buttons
        View done = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.top(done.findViewById(R.id.iv_image)) < Ui.top(done.findViewById(R.id.tv_title)) && Ui.top(done.findViewById(R.id.tv_title)) < Ui.top(done.findViewById(R.id.tv_sure)));
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("简约相框") && saved[0].length() > 0);
        ShadowDialog.getLatestDialog().dismiss();
        Fresh.clicks();

        page.findViewById(R.id.tv_set_wallpaper).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(GlobalApp.getInstance());
        Bitmap wallpaper = null;
        for (int i = 0; i < 100 && wallpaper == null; i++) {
            idle();
            wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        }
        assertNotNull("no wallpaper was set", wallpaper);
        assertTrue(new File(StoragePaths.getImageDir(page), "template_temp.jpg").length() > 0);
    }

    /**
     * 简约相框 puts its photo at y 220 and its caption at y 520 of the 375 x 812 design: on a phone of
     * another shape the caption stays 300 design units (1.2 photo heights) below the photo's top.
     */
    @Test
    public void theCaptionKeepsItsPlaceUnderThePhoto() throws Exception {
        TemplateOperationActivity page = openEditor(new Intent().putExtra("data_title", "创意壁纸"), 0);
        ViewGroup canvas = page.findViewById(R.id.rl_group);
        // the layers in the template's order: background, photo, caption
        View photo = canvas.getChildAt(1), caption = canvas.getChildAt(2);
        assertEquals("今天也要开心", ((TextView) caption).getText().toString());
        assertEquals(1.2 * photo.getHeight(), caption.getTop() - photo.getTop(), 2);
    }

    /** 双图拼贴, the home card 创作模板's second template, has two pictures: 换图片 shows both side by side in its strip. */
    @Test
    public void theStripShowsATemplatesPicturesSideBySide() throws Exception {
        TemplateOperationActivity page = openEditor(new Intent().putExtra("data_title", "创作模板").putExtra("data_columns_id", 91), 1);
        Ui.tap(page.findViewById(R.id.ll_modify_image));
        idle();
        RecyclerView strip = page.findViewById(R.id.rv_select_image);
        assertTrue("the second picture is off the strip", strip.getChildCount() == 2 && strip.getChildAt(1).getRight() <= strip.getWidth());
    }

    /** Opens the template list as WallpaperMakeActivity shows it for that intent, and the editor of the template at position. */
    private static TemplateOperationActivity openEditor(Intent intent, int position) throws Exception {
        FragmentActivity make = Robolectric.buildActivity(WallpaperMakeActivity.class, intent).setup().get();
        Intent open = Ui.tapRow(make, position);
        assertEquals(TemplateOperationActivity.class.getName(), open.getComponent().getClassName());

        TemplateOperationActivity page = Robolectric.buildActivity(TemplateOperationActivity.class, open).setup().get();
        for (int i = 0; i < 10; i++) idle();
        return page;
    }
}
