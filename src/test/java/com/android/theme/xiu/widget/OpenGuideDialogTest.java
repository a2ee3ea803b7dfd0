package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OpenGuideDialogTest {

    private final List<String> calls = new ArrayList<>();

    private OpenGuideDialog showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenGuideDialog dialog = new OpenGuideDialog(activity, new OpenGuideDialog.GuideDialogListener() {
            @Override
            public void onDisMiss() {
                calls.add("dismiss");
            }

            @Override
            public void onGoOpen() {
                calls.add("open");
            }
        });
        dialog.showGuide();
        return dialog;
    }

    @Test
    public void guideButtonAsksToOpenThePermissionAndCloses() {
        OpenGuideDialog dialog = showDialog();
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(com.bytedance.gromore_demo.R.id.tv_guide).performClick();
        assertEquals(List.of("open"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeAndTappingOutsideOnlyReportDismiss() {
        OpenGuideDialog dialog = showDialog();
        ShadowDialog.getLatestDialog().findViewById(com.beizi.ad.R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        OpenGuideDialog second = showDialog();
        ShadowDialog.getLatestDialog().findViewById(com.bytedance.gromore_demo.R.id.touch_outside).performClick();
        assertFalse(second.isShowing());
        assertEquals(List.of("dismiss", "dismiss"), calls);
    }
}
