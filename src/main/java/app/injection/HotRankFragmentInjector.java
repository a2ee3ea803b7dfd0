/*
 * Declares one method that injects a HotRankFragment's members.
 */
package app.injection;

import com.android.theme.xiu.app.hotrank.HotRankFragment;

public interface HotRankFragmentInjector {
    void inject(HotRankFragment hotRankFragment);
}
