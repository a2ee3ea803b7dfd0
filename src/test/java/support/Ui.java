package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the screen tests do with the main looper and the view tree.
 */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper 100 ms on, and gives the app's background threads 20 ms. */
    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    /** Idles until the condition holds (the network and unzip threads answer), for up to 10 s of real time. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Taps a view the way a user does, with ButterKnife's static click guard opened and the main looper idled first. */
    public static void tap(View view) throws Exception {
        Fresh.clicks();
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps a view with ButterKnife's static click guard opened first, leaving the main looper as it is. */
    public static void tapWithoutIdling(View view) throws Exception {
        Fresh.clicks();
        view.performClick();
    }

    /** The shown dialog, still showing, that holds a view with that id, or null. */
    public static Dialog shownDialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The first view of type in v's tree, v itself included, or null. */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
