package com.android.theme.xiu.app.themewidget.logo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import support.Fresh;
import support.ServerTest;
import support.Ui;

/** The theme page's custom-icon entry pins a shortcut to a chosen app with the user's clipped picture. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DiyAppLogoActivityTest extends ServerTest {

    // a row's app and icon views, bound by number
    private static final int APP = 2131231427, ICON = 2131231472;

    @Before
    @After
    public void freshProcessState() throws Exception {
        // the statics that outlive a test, fresh for this one and the next
        Fresh.processState();
    }

    /** The view showing that word in the showing dialog, if there is one. */
    private static View word(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = word(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? word(dialog.getWindow().getDecorView(), text) : null;
    }

    private static boolean offered() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fl_go_ad) != null;
    }

    private static ArrayList<String> picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(file.getPath());
        return list;
    }

    @Test
    public void aChosenAppGetsAShortcutWithTheClippedPicture() throws Exception {
        Activity themes = Robolectric.buildActivity(ThemeHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeHomeActivity.class)).setup().get();
        Ui.tap(themes.findViewById(R.id.btn_diy_icon));
        Intent open = shadowOf(themes).getNextStartedActivity();
        assertEquals(DiyAppLogoActivity.class.getName(), open.getComponent().getClassName());
        DiyAppLogoActivity page = Robolectric.buildActivity(DiyAppLogoActivity.class, open).setup().get();
        RecyclerView rows = page.findViewById(R.id.rv_app);

        // the first row's app: the notice is accepted, then this app is picked from the installed ones
        rows.getChildAt(0).findViewById(APP).performClick();
        inDialog("同意并继续").performClick();
        Ui.await("no apps listed", () -> ShadowDialog.getLatestDialog().findViewById(2131232412) != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(2131232412)).getCount() > 0);
        ListView apps = ShadowDialog.getLatestDialog().findViewById(2131232412);
        shadowOf(apps).performItemClick(0);

        // its icon: a picture picked, then clipped square
        rows.getChildAt(0).findViewById(ICON).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_photo_list", picture(page, "picked.png")));
        ShadowActivity.IntentForResult clip = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1, clip.intent.getIntExtra("key_aspect_radio", 0));
        shadowOf(page).receiveResult(clip.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("key_widget_select_clip_list", picture(page, "clipped.png")));

        // save: past the gate the first time asks for the shortcut permission; with it granted, saving again pins
        ShortcutManager shortcuts = page.getSystemService(ShortcutManager.class);
        for (int save = 0; save < 2 && shortcuts.getPinnedShortcuts().isEmpty(); save++) {
            Ui.tap(page.findViewById(R.id.save_button));
            Ui.await("the save went nowhere", () -> offered() || inDialog("去设置") != null || !shortcuts.getPinnedShortcuts().isEmpty());
            if (offered()) {
                ShadowDialog.getLatestDialog().findViewById(R.id.fl_go_ad).performClick();
                Ui.await("the gate went nowhere", () -> inDialog("去设置") != null || !shortcuts.getPinnedShortcuts().isEmpty());
            }
            if (inDialog("去设置") != null) {
                inDialog("去设置").performClick();
            }
        }
        List<ShortcutInfo> pinned = shortcuts.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(page.getPackageName(), pinned.get(0).getIntent().getPackage());
    }
}
