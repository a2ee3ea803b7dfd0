package support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.android.theme.xiu.app.GlobalApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Pictures on the phone that a test hands to a screen as the user's pick, and what a screen shows
 * (with the test's graphics mode NATIVE, so pictures hold real pixels).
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

    /** The view as the screen draws it, over a white page. */
    public static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many of the picture's pixels are of that colour. */
    public static int count(Bitmap picture, int color) {
        int n = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }
}
