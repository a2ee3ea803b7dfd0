/*
 * Declares one inject method that takes a RankActivity.
 */
package app.injection;

import com.android.theme.xiu.app.rank.RankActivity;

public interface RankActivityInjector {

  void inject(RankActivity activity);

}
