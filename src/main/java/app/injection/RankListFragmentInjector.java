/*
 * Declares one inject method that takes a RankListFragment.
 */
package app.injection;

import com.android.theme.xiu.app.rank.list.RankListFragment;

public interface RankListFragmentInjector {

  void inject(RankListFragment fragment);

}
