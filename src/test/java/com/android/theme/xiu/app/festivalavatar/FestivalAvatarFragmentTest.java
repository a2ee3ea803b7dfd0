package com.android.theme.xiu.app.festivalavatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.TemplateLayerInfo;
import com.galmevio.client.domain.enums.EnumListType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.net.URL;
import javax.imageio.ImageIO;

import app.util2.SpHelper;
import festivalavatar.ImageSaver;
import support.FakeProvider;
import support.Fresh;
import support.Pictures;
import support.ServerTest;

/**
 * A festival avatar template (the create dialog's 节日头像) takes the user's photo, picked and
 * clipped, under a frame that lets it show, and a paid user (the test's own paid state) saves the avatar to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FestivalAvatarFragmentTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
    }

    @Test
    public void anAvatarWithTheUsersPhotoIsSavedToTheGallery() throws Exception {
        SpHelper.getInstance().putBoolean("is_vip", true);
        shadowOf(GlobalApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as the create dialog's 节日头像 opens it (its entry's column, 95)
        Intent intent = new Intent(GlobalApp.getInstance(), WallpaperFunnyListActivity.class)
                .putExtra("data_title", "节日头像")
                .putExtra("data_columns_id", 95)
                .putExtra("data_type", EnumListType.节日头像.getValue())
                .putExtra("data_columns_name", "节日头像");
        FragmentActivity page = Robolectric.buildActivity(WallpaperFunnyListActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) idle();
        Fragment avatar = page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(avatar instanceof FestivalAvatarFragment);

        // each frame the page lays over the photo (layer 1 over layer 0) lets the photo's middle show through
        FestivalAvatarAdapter templates = (FestivalAvatarAdapter) ((RecyclerView) avatar.getView().findViewById(2131233053)).getAdapter();
        assertTrue(templates.getItemCount() > 0);
        for (int i = 0; i < templates.getItemCount(); i++) {
            TemplateLayerInfo photo = templates.getItem(i).getLayerList().get(0);
            TemplateLayerInfo frame = templates.getItem(i).getLayerList().get(1);
            BufferedImage img = ImageIO.read(new URL(frame.getImgUrl()));
            int x = (photo.getxCoord() + photo.getLength() / 2 - frame.getxCoord()) * img.getWidth() / frame.getLength();
            int y = (photo.getyCoord() + photo.getWidth() / 2 - frame.getyCoord()) * img.getHeight() / frame.getWidth();
            assertEquals(templates.getItem(i).getName(), 0, img.getRGB(x, y) >>> 24);
        }

        avatar.getView().findViewById(R.id.tv_select_local).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull("no photo picker opened", pick);
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_photo_list", Pictures.picked("avatar_pick.png", 40, 40, Color.GREEN)));
        ShadowActivity.IntentForResult clip = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(clip.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_clip_list", Pictures.picked("avatar_clip.png", 40, 40, Color.GREEN)));
        idle();

        avatar.getView().findViewById(R.id.tv_select_hd).performClick();
        for (int i = 0; i < 50 && !"图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()); i++) idle();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // what is saved (rl_img) is the frame, with no band beside it
        View saved = avatar.getView().findViewById(R.id.rl_img), frame = avatar.getView().findViewById(R.id.iv_cover);
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        ShadowContentResolver resolver = shadowOf(page.getContentResolver());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
    }

    /** A media store that takes no new picture, as a full or unmounted storage does. */
    public static class FullStorage extends FakeProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return null;
        }
    }

    @Test
    public void aSaveTheStorageRefusesSaysItFailed() {
        Robolectric.buildContentProvider(FullStorage.class).create(MediaStore.AUTHORITY);
        ImageSaver.saveBitmap(GlobalApp.getInstance(), Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), "avatar");
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
    }
}
