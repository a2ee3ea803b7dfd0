package app.injection;

import com.android.theme.xiu.app.hotrank.home.HotRankHomeFragment;

/**
 * Injects dependencies into a HotRankHomeFragment passed in by the caller.
 */
public interface HotRankHomeInjector {
  void inject(HotRankHomeFragment hotRankHomeFragment);
}
