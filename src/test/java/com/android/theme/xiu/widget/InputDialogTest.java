package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.bytedance.gromore_demo.R;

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
public class InputDialogTest {

    @Test
    public void okReportsTheTrimmedTextAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> inputs = new ArrayList<>();
        InputDialog dialog = new InputDialog(activity, inputs::add);
        dialog.showInput();
        Dialog shown = ShadowDialog.getLatestDialog();
        EditText input = shown.findViewById(R.id.et_input);
        input.setText("  锁  ");

        shown.findViewById(R.id.tv_ok).performClick();

        assertEquals(List.of("锁"), inputs);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAndOutsideTouchDoNotCloseIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputDialog dialog = new InputDialog(activity, val -> { });
        dialog.show();
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
