/*
 * Keeps one foreground and one background telecom Call in public static fields, which callers
 * assign directly, and switches which of them is held and which is active.
 */
package app.incall;

import android.os.Build;
import android.telecom.Call;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CallSwapper {
    public static Call foregroundCall;
    public static Call backgroundCall;

    /**
     * Runs only when a foreground call is set: it clears that call and, if a background call
     * exists, promotes and unholds it; otherwise both fields end up null.
     */
    public static void promoteBackground() {
        if (foregroundCall != null) {
            foregroundCall = null;
            if (backgroundCall != null) {
                foregroundCall = backgroundCall;
                backgroundCall = null;
                foregroundCall.unhold();
            }
        }
    }

    public static void swapCalls() {
        if (foregroundCall != null && backgroundCall != null) {
            foregroundCall.hold();
            backgroundCall.unhold();
            Call temp = foregroundCall;
            foregroundCall = backgroundCall;
            backgroundCall = temp;
        }
    }
}
