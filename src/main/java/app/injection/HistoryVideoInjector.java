/*
 * Declares the one injection entry point for a HistoryVideoFragment.
 */
package app.injection;

import com.android.theme.xiu.app.history.HistoryVideoFragment;

public interface HistoryVideoInjector
{
    void inject(HistoryVideoFragment fragment);
}
