package support;

import android.graphics.Bitmap;

import com.android.theme.xiu.app.GlobalApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Pictures on the phone that a test hands to a screen as the user's pick.
 */
public final class Pictures {

    private Pictures() {
    }

    /** A PNG of one colour in the app's cache, as the one-path list the photo pickers return. */
    public static ArrayList<String> picked(String name, int width, int height, int color) throws Exception {
        File file = new File(GlobalApp.getInstance().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(file.getAbsolutePath());
        return list;
    }
}
