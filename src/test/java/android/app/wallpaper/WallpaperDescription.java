// Stand-in for android.app.wallpaper.WallpaperDescription (Android 16), test tree only. Robolectric 4.18.1's
// ShadowWallpaperManager keeps one of these per screen and reads its crop hints, but android-all for SDK 35 has no
// such class, so without it WallpaperManager can't initialise under the test runner. Only what the shadow touches.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public final class WallpaperDescription {
    private final SparseArray<Rect> mCropHints = new SparseArray<>();

    public SparseArray<Rect> getCropHints() {
        return mCropHints;
    }
}
