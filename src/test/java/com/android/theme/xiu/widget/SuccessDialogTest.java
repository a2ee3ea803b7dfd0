package com.android.theme.xiu.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.callback.DialogView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SuccessDialogTest {

    private final List<String> calls = new ArrayList<>();
    private final DialogView listener = new DialogView() {
        @Override
        public void setEnabled(Boolean enabled) {
        }

        @Override
        public void setCount(int count) {
        }

        @Override
        public void dismiss() {
            calls.add("dismiss");
        }
    };

    @Test
    public void showsTheMessageAndClosesItselfAfterTwoSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SuccessDialog dialog = new SuccessDialog(activity, "设置成功", listener);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("设置成功", ((TextView) dialog.findViewById(2131233608)).getText().toString());

        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismiss"), calls);
    }

    @Test
    public void isNotShownOverAFinishingActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.finish();
        SuccessDialog dialog = new SuccessDialog(activity, null, listener);
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
