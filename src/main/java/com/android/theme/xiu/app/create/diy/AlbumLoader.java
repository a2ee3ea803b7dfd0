/*
 * Builds the album list for a media picker by reading images and videos from the MediaStore on a
 * background thread and grouping them into folders. loadAlbums hands the work to ThreadUtils, and
 * queryAlbums runs both queries. It drops files that fail FileUtils2.isValidFile or match
 * isExcludedPath, and skips images for which BitmapUtils.isGif returns true. Each kept item goes
 * both into one combined album and into an album keyed by its bucket ID. The finished list, with
 * the combined album first, reaches the caller through AlbumsListener on the background thread.
 */
package com.android.theme.xiu.app.create.diy;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.YYMediaItem;
import com.android.theme.xiu.model.entity.YYPhotoAlbum;

import app.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util2.FileUtils2;
import app.util2.ThreadUtils;

public class AlbumLoader {


    /**
     * Receives the finished album list at most once per loadAlbums call, on the worker thread, so
     * implementations must switch to the main thread before touching views.
     */
    public interface AlbumsListener {
        void onAlbumsLoaded(List<YYPhotoAlbum> albums);
    }

    /**
     * Returns at once. The list is created here, filled by queryAlbums on a background thread,
     * then passed to the listener.
     */
    public static void loadAlbums(final Context context, AlbumsListener listener) {
        final List<YYPhotoAlbum> albums = new ArrayList<>();

        ThreadUtils.runInBackground(() -> queryAlbums(context, albums, listener));
    }

    /**
     * queryAlbums reads these columns by index: _ID at 0, DATA at 2, BUCKET_ID at 4 and
     * BUCKET_DISPLAY_NAME at 5. Reordering this array means updating those indices.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MINI_THUMB_MAGIC,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE
    };

    /**
     * Same layout as IMAGE_PROJECTION but without ORIENTATION, so the bucket columns move down to
     * indices 3 and 4.
     */
    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_ID,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.MIME_TYPE
    };


    /**
     * Plain case-sensitive substring test over the whole path, so a path such as
     * /sdcard/offspring/a.jpg also matches "ring/".
     */
    private static boolean isExcludedPath(String value) {
        return value.contains("theme_xiu/") || value.contains("ring/") || value.contains("tab_joke");
    }

    /**
     * 查询相册列表
     */
    private static void queryAlbums(Context context, List<YYPhotoAlbum> albums, AlbumsListener listener) {
        // With a null context nothing is queried and the listener is never called.
        if (context != null) {

            List<YYMediaItem> items = new ArrayList<>();
            // Only rows with SIZE above 10 bytes are returned, newest DATE_MODIFIED first, and
            // that order decides which item becomes each album's cover. Either cursor may be null
            // and is then skipped.
            Cursor photos = MediaStore.Images.Media.query(context.getContentResolver(),
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, MediaStore.MediaColumns.SIZE + ">?", new String[]{String.valueOf(10)},
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            Cursor videos = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    VIDEO_PROJECTION, MediaStore.MediaColumns.SIZE + ">?", new String[]{String.valueOf(10)},
                    MediaStore.Video.Media.DATE_MODIFIED + " desc");
            // Combined album holding every kept image and video. setTotal marks it apart from the
            // per-folder albums.
            YYPhotoAlbum totalAlbum = new YYPhotoAlbum();
            totalAlbum.setName(context.getString(R.string.album_list_all));
            totalAlbum.setTotal(true);

            // Keyed by BUCKET_ID. Insertion order lists folders in the order their first item is
            // met: image folders by newest image, then folders reached only through videos.
            Map<String, YYPhotoAlbum> folders = new LinkedHashMap<String, YYPhotoAlbum>();
            try {

                if (photos != null) {
                    while (photos.moveToNext()) {
                        String id = photos.getString(0);//MediaStore.Images.Media._ID,
                        String path = photos.getString(2);//MediaStore.Images.Media.DATA,
                        String bucket = photos.getString(4);//MediaStore.Images.Media.BUCKET_ID,
                        String bName = photos.getString(5);//MediaStore.Images.Media.BUCKET_DISPLAY_NAME,

                        if (FileUtils2.isValidFile(path) && !isExcludedPath(path)) {
                            if (!BitmapUtils.isGif(path)) {
                                // The second argument is 0 for images and 1 for videos, which is
                                // the only difference between the two item kinds built here.
                                YYMediaItem item = new YYMediaItem(Integer.valueOf(id), 0L, path);
                                items.add(item);
                                totalAlbum.addPhotoItem(item);
                                // Rows arrive newest first, so the combined cover is the newest
                                // kept image, or the newest kept video when no image qualifies.
                                if (TextUtils.isEmpty(totalAlbum.getImageFilePath())) {
                                    totalAlbum.setImageFilePath(item.getMediaPath());
                                }
                                // The first item seen in a bucket creates its album, with that
                                // item's path as cover and its parent directory as path; later
                                // images and videos with the same bucket ID join it. Example:
                                // image A in bucket X, image B in bucket Y, then video C in X
                                // gives X = [A, C] and Y = [B].
                                YYPhotoAlbum album = folders.get(bucket);
                                if (album == null) {
                                    album = new YYPhotoAlbum(bName, path);
                                    album.setPath(new File(path).getParent());
                                    folders.put(bucket, album);
                                }
                                album.addPhotoItem(item);
                            }
                        }
                    }
                }

                if (videos != null) {
                    while (videos.moveToNext()) {
                        String id = videos.getString(0);//MediaStore.Video.Media._ID,
                        String path = videos.getString(2);//MediaStore.Video.Media.DATA,
                        // These indices differ from the image loop because VIDEO_PROJECTION has no
                        // ORIENTATION column.
                        String bucket = videos.getString(3);//MediaStore.Video.Media.BUCKET_ID,
                        String bName = videos.getString(4);//MediaStore.Video.Media.BUCKET_DISPLAY_NAME,

                        if (FileUtils2.isValidFile(path) && !isExcludedPath(path)) {
                            YYMediaItem item = new YYMediaItem(Integer.valueOf(id), 1L, path);
                            items.add(item);
                            totalAlbum.addPhotoItem(item);
                            if (TextUtils.isEmpty(totalAlbum.getImageFilePath())) {
                                totalAlbum.setImageFilePath(item.getMediaPath());
                            }
                            YYPhotoAlbum album = folders.get(bucket);
                            if (album == null) {
                                album = new YYPhotoAlbum(bName, path);
                                album.setPath(new File(path).getParent());
                                folders.put(bucket, album);
                            }
                            album.addPhotoItem(item);
                        }
                    }
                }


            } finally {
                // Closing in finally releases both cursors even when reading a row throws.
                if (photos != null) {
                    photos.close();
                }

                if (videos != null) {
                    videos.close();
                }
            }

            // The combined album spans many folders, so it carries no directory path.
            totalAlbum.setPath(null);
            // The combined album always sits at index 0, followed by the folders in map order;
            // DiyFragment.showAlbumList checks index 0 to see whether any media was found. For the
            // example above the result is [all: A, B, C], X, Y.
            albums.add(totalAlbum);
            albums.addAll(folders.values());
            // Runs on the background thread, so the listener has to post to the UI thread itself.
            listener.onAlbumsLoaded(albums);


        }
    }
}
