package show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.WindowManager;

import com.android.theme.xiu.core.wechat.WeChatShowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A skin overlay that cannot play takes its own window down: dismiss stops it and removes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WeChatNotifierTest {

    static class Skin extends WeChatShowLayout {
        int stops;

        Skin(Context context) {
            super(context);
        }

        @Override
        public void stopPlayback() {
            stops++;
        }
    }

    @Test
    public void dismissStopsAndRemovesTheOverlayOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Skin skin = new Skin(activity);
        activity.getWindowManager().addView(skin, new WindowManager.LayoutParams());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(skin.isAttachedToWindow());

        WeChatNotifier.getInstance().dismiss();

        assertEquals(1, skin.stops);
        assertFalse(skin.isAttachedToWindow());
        // nothing is left to take down
        WeChatNotifier.getInstance().dismiss();
        assertEquals(1, skin.stops);
    }
}
