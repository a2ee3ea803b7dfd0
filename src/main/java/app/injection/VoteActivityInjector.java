/*
 * Declares the single inject entry point for VoteActivity.
 */
package app.injection;

import com.android.theme.xiu.app.vote.VoteActivity;

public interface VoteActivityInjector {
  void inject(VoteActivity voteActivity);
}
