package app.injection;

import com.android.theme.xiu.app.hotrank.list.HotRankListFragment;

/**
 * Injects dependencies into a HotRankListFragment passed in by the caller.
 */
public interface HotRankListInjector {
  void inject(HotRankListFragment hotRankListFragment);
}
