/*
 * Interface with one method, inject, taking a HotSearchFragment.
 */
package app.injection;

import com.android.theme.xiu.app.search.hotsearch.HotSearchFragment;

public interface HotSearchInjector2 {
  void inject(HotSearchFragment fragment);
}
