package app.injection;

import com.android.theme.xiu.app.vote.misatra.MisaTraActivity;

/**
 * Injects dependencies into a MisaTraActivity passed in by the caller.
 */
public interface MisaTraInjector {
  void inject(MisaTraActivity misaTraActivity);
}
