package collector;

import android.app.Activity;

import callback.ResultCallback;
import util.Logger;

/**
 * Finds the user's mobile number for the order flow. The number comes from an operator's
 * one-key-login service, which this build does not include, so every request answers "no number"
 * (what 37 with an empty number) and the flow falls back to the login page.
 */
public class InstalledAppCollector {

    /** Answer code: no number could be gathered; the caller closes its loading dialog. */
    public static final int NO_NUMBER = 37;

    private static final InstalledAppCollector instance = new InstalledAppCollector();

    public static InstalledAppCollector getInstance() {
        return instance;
    }

    private InstalledAppCollector() {
    }

    /** The callback gets {code, message, mobile}. */
    public void collect(Activity activity, ResultCallback<Integer, String> callback) {
        Logger.debug("order", "collect -> no one-key-login service, activity: " + activity);
        if (callback != null) {
            callback.onCallBack(NO_NUMBER, new String[]{"", "", ""});
        }
    }
}
