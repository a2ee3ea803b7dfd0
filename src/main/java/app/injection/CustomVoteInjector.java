package app.injection;

import com.android.theme.xiu.app.vote.custom.CustomVoteActivity;

/**
 * Injects dependencies into a CustomVoteActivity passed in by the caller.
 */
public interface CustomVoteInjector {
  void inject(CustomVoteActivity customVoteActivity);
}
