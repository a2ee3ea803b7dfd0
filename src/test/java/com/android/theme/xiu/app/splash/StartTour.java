package com.android.theme.xiu.app.splash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import support.ServerTest;

/**
 * The README's start command: runs the app from its launcher as a user would, against the app
 * server stand-in (stubs/server): the first-run consent is accepted with its agree button, the
 * onboarding pages the server's config asks for are closed, and on the main screen each tab is
 * visited. What each screen shows, its visible texts and a PNG, is written under target/tour/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = ViewAnimatorShadow.class)
public class StartTour extends ServerTest {

    private static final String MAIN = "com.android.theme.xiu.app.main.MainActivity";

    private final File out = new File("target/tour");
    private int shot;

    @Test
    public void tour() throws Exception {
        out.mkdirs();
        Activity splash = Robolectric.buildActivity(Class.forName("com.android.theme.xiu.app.splash.BzSplashActivity").asSubclass(Activity.class)).setup().get();
        settle(10);
        write("splash-consent", splash);

        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.btn_cancel).performClick();
        }
        Activity current = splash;
        for (int page = 0; page < 4; page++) {
            Intent next = waitForNext(current);
            if (next == null) {
                write("stuck-" + current.getClass().getSimpleName(), current);
                return;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            settle(30);
            write(current.getClass().getSimpleName(), current);
            if (MAIN.equals(current.getClass().getName())) {
                visitTabs(current);
                return;
            }
            // an onboarding page: the user skips it with its close button
            View close = current.findViewById(R.id.ivClose);
            if (close != null) {
                close.performClick();
            } else {
                current.finish();
            }
        }
    }

    private void visitTabs(Activity main) throws IOException {
        TabLayout bar = main.findViewById(R.id.main_tab_bar);
        if (bar == null) {
            return;
        }
        for (int i = 0; i < bar.getTabCount(); i++) {
            TabLayout.Tab tab = bar.getTabAt(i);
            tab.select();
            settle(30);
            write("tab" + i + "-" + tab.getText(), main);
        }
    }

    /** Lets the main looper run (100 ms of clock per step, in step with real time) while the network threads answer. */
    private static void settle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static Intent waitForNext(Activity activity) {
        for (int i = 0; i < 300; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            settle(1);
        }
        return null;
    }

    private void write(String name, Activity activity) throws IOException {
        String file = String.format("%02d-%s", ++shot, name);
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogView = null;
        if (dialog != null && dialog.isShowing()) {
            texts.append("[dialog]\n");
            dialogView = dialog.getWindow().getDecorView();
            collect(dialogView, texts);
        }
        Files.write(new File(out, file + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialogView != null && dialogView.getWidth() > 0) {
            // the dialog's window over a dimmed screen, centred as the system would place it
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            canvas.translate((w - dialogView.getWidth()) / 2f, (h - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
