/*
 * Declares the single inject call that gives an AiWaitingActivity its dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.aidraw.wait.AiWaitingActivity;

public interface AiWaitingActivityInjector {
    void inject(AiWaitingActivity fragment);
}
