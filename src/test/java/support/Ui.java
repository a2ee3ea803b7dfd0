package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Drags a finger up the screen, from y 560 to 100 px, as a user scrolls a page on, and gives where
     * view's bottom then is on the screen. A frame is drawn first, which ends the pagers' scrolls to
     * their chosen tabs (ViewPager.computeScroll), so the finger lands on the shown page.
     */
    public static int dragUpAndGetBottom(Activity activity, View view) {
        View screen = drawFrame(activity);
        for (int y = 560; y >= 100; y -= 20) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 560 - y, y == 560 ? MotionEvent.ACTION_DOWN : y == 100 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 180, y, 0));
        }
        return top(view) + view.getHeight();
    }

    /** Draws one frame of the screen, which ends the pagers' scrolls to their chosen pages; gives the screen's view. */
    public static View drawFrame(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return screen;
    }

    /**
     * Waits for the page's first list to fill, lays it out at 1080 x 1920, taps the row at position and
     * gives the screen the tap started.
     */
    public static Intent tapRow(Activity page, int position) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            idle();
            list = find(page.getWindow().getDecorView(), RecyclerView.class);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(page).getNextStartedActivity();
    }

    /** Where view's top is on the screen. */
    public static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }
}
