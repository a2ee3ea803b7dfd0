package com.android.theme.xiu.app.localfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import support.FakeProvider;

/**
 * Picking a local video (the DIY wallpaper and skin screens open this picker for a result): it
 * lists the phone's videos, leaving out ringtone folders and empty clips.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoSelectActivityTest {

    /** The phone's media store with three videos. */
    public static class PhoneVideos extends FakeProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            add(cursor, projection, 11, "/sdcard/DCIM/Camera/cat.mp4", 15000);
            add(cursor, projection, 12, "/sdcard/Ringtones/ring/tone.mp4", 9000);
            add(cursor, projection, 13, "/sdcard/DCIM/Camera/broken.mp4", 0);
            return cursor;
        }

        private static void add(MatrixCursor cursor, String[] projection, int id, String path, int duration) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                if (MediaStore.Video.Media._ID.equals(column)) {
                    row[i] = id;
                } else if (MediaStore.Video.Media.DATA.equals(column)) {
                    row[i] = path;
                } else if (MediaStore.Video.Media.DURATION.equals(column)) {
                    row[i] = duration;
                } else if (MediaStore.Video.Media.DISPLAY_NAME.equals(column)) {
                    row[i] = path.substring(path.lastIndexOf('/') + 1);
                } else {
                    row[i] = 720;
                }
            }
            cursor.addRow(row);
        }
    }

    @Test
    public void listsThePhonesVideosLeavingOutRingtonesAndEmptyClips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.buildContentProvider(PhoneVideos.class).create(MediaStore.AUTHORITY);

        // Started as the DIY wallpaper screen starts it.
        Activity picker = Robolectric.buildActivity(LocalVideoSelectActivity.class, new Intent(app, LocalVideoSelectActivity.class))
                .create().start().postCreate(null).resume().visible().get();
        GridView grid = picker.findViewById(R.id.gv_video);
        // The media store is read off the main thread.
        for (int i = 0; i < 100 && (grid.getAdapter() == null || grid.getAdapter().getCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        // Only the camera clip is offered: ringtone folders and clips without length are left out.
        assertEquals(1, grid.getAdapter().getCount());
        Video offered = (Video) grid.getAdapter().getItem(0);
        assertEquals("/sdcard/DCIM/Camera/cat.mp4", offered.getVideoUrl());
        assertEquals(-11, offered.getId());
        assertEquals(15, offered.getDuration());
        assertFalse(picker.isFinishing());
        // the cells, each a third of the screen's width, stand three a row
        assertEquals(3, grid.getNumColumns());
        // its square cell (VideoAdapter2) shows the whole thumbnail and name
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.video_thumb, R.id.video_name}) {
            View shown = grid.getChildAt(0).findViewById(id);
            Rect seen = new Rect();
            boolean whole = shown.isShown() && shown.getGlobalVisibleRect(seen) && seen.height() == shown.getHeight();
            assertTrue(picker.getResources().getResourceEntryName(id) + " shows " + seen + " of " + shown.getHeight() + " px", whole);
        }
    }
}
