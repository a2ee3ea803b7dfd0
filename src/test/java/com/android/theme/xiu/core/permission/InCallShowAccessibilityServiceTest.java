package com.android.theme.xiu.core.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityWindowInfo;

import app.inputview.InputWindow;
import app.util2.FileUtils2;
import app.util2.StoragePaths;

import com.android.theme.xiu.core.inputmethod.InputShowContentView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prefs.PrefsUtil;

/** The keyboard skin plays behind the keyboard while the keyboard is up. */
@RunWith(RobolectricTestRunner.class)
public class InCallShowAccessibilityServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<View> windows() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews());
    }

    @After
    public void tearDown() {
        InputWindow.getInstance().dismiss();
    }

    @Test
    public void theKeyboardSkinShowsWhileTheKeyboardIsUp() throws Exception {
        // what InputSkinSetActivity and InputSkinSetSuccessActivity store
        File skin = new File(StoragePaths.getVideoDir(context), "input.mp4");
        try (FileOutputStream out = new FileOutputStream(skin)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        FileUtils2.writeString(new File(StoragePaths.getVideoDir(context), "current_input_method_path"), skin.getPath());
        PrefsUtil.putBoolean("sp_enable_input_skin", true);
        PrefsUtil.putInt("sp_navigation_bar_height", 40);
        InCallShowAccessibilityService service = Robolectric.setupService(InCallShowAccessibilityService.class);

        AccessibilityWindowInfo keyboard = AccessibilityWindowInfo.obtain();
        shadowOf(keyboard).setType(AccessibilityWindowInfo.TYPE_INPUT_METHOD);
        shadowOf(keyboard).setBoundsInScreen(new Rect(0, 1500, 1080, 2300));
        shadowOf(service).setWindows(Collections.singletonList(keyboard));
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOWS_CHANGED));
        List<View> shown = windows();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof InputShowContentView);
        assertEquals(840, ((WindowManager.LayoutParams) shown.get(0).getLayoutParams()).height);

        shadowOf(service).setWindows(Collections.emptyList());
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOWS_CHANGED));
        assertTrue(windows().isEmpty());
    }
}
