package report;

import com.android.theme.xiu.app.GlobalApp;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Counts a named user event (with a readable label) in the UMeng statistics. Before UMeng has
 * been initialised (that happens once the user has agreed to the privacy policy) nothing is sent.
 */
public final class EventReport {

    private EventReport() {
    }

    public static void onEvent(String eventId, String label) {
        try {
            if (!UMConfigure.isInit) {
                return;
            }
            MobclickAgent.onEvent(GlobalApp.getContext(), eventId, label);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
