package app.permission2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

/**
 * The overlay request opens its settings page in the asking screen's own task, so the page's result
 * comes back to the screen under the request code when the user returns from it (a page started in a
 * new task answers "cancelled" at once).
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideHelperTest {

    /** A screen of the app's kind, holding a fragment. */
    public static class Screen extends BaseActivity {
        final Fragment fragment = new Fragment();

        @Override
        public void setupActivityComponent(@NonNull AppComponent appComponent) {
        }

        @Override
        public int initView(@Nullable Bundle savedInstanceState) {
            return 0;
        }

        @Override
        public void initData(@Nullable Bundle savedInstanceState) {
            getSupportFragmentManager().beginTransaction().add(fragment, "page").commitNow();
        }
    }

    /** What the screen started for a result: the page is asked for in the screen's own task. */
    private static Intent startedInOwnTask(Screen screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("package:" + screen.getPackageName(), started.intent.getData().toString());
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return started.intent;
    }

    @Test
    public void theOverlayPageOpensInTheScreensOwnTask() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        PermissionGuideHelper.requestOverlayPermissionFragment(screen.fragment, 5);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, startedInOwnTask(screen).getAction());

        PermissionGuideHelper.requestOverlayPermissionActivity(screen, 5);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, startedInOwnTask(screen).getAction());
    }

    @Test
    public void onASamsungTheAppsDetailsPageOpensInTheScreensOwnTask() {
        ShadowBuild.setManufacturer("samsung");
        assertTrue(PermissionGuideHelper.isSamsungDevice());
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();

        PermissionGuideHelper.requestOverlayPermissionFragment(screen.fragment, 5);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, startedInOwnTask(screen).getAction());

        PermissionGuideHelper.requestOverlayPermissionActivity(screen, 5);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, startedInOwnTask(screen).getAction());
    }
}
