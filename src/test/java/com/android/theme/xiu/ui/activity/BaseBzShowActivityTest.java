package com.android.theme.xiu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A screen reads its extras before it loads, and hears the home key only while it exists. */
@RunWith(RobolectricTestRunner.class)
public class BaseBzShowActivityTest {

    public static class Screen extends BaseBzShowActivity {
        Bundle parms;
        String titleAtLoad;
        int homePresses;

        @Override
        public void initParms(@NonNull Bundle parms) {
            this.parms = parms;
        }

        @Override
        public int initView(@Nullable Bundle savedInstanceState) {
            return 0;
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            titleAtLoad = parms.getString("data_title");
        }

        @Override
        protected boolean isImmersionBarEnabled() {
            return false;
        }

        @Override
        public void onHomeKeyPressed() {
            super.onHomeKeyPressed();
            homePresses++;
        }
    }

    private static void send(String reason) {
        Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void extrasArriveBeforeLoadingAndOnlyTheHomeKeyCounts() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Screen.class).putExtra("data_title", "壁纸");
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class, start).setup();
        Screen screen = controller.get();
        assertEquals("壁纸", screen.titleAtLoad);

        send("recentapps");
        assertEquals(0, screen.homePresses);
        send("homekey");
        assertEquals(1, screen.homePresses);

        controller.pause().stop().destroy();
        send("homekey");
        assertEquals(1, screen.homePresses);
    }

    @Test
    public void aScreenStartedWithoutExtrasGetsAnEmptyBundle() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        assertNotNull(screen.parms);
        assertEquals(null, screen.titleAtLoad);
    }
}
