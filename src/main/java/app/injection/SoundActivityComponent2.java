/*
 * Declares one method that injects dependencies into a given SoundActivity.
 */
package app.injection;

import com.android.theme.xiu.app.sound.SoundActivity;

public interface SoundActivityComponent2 {
  void inject(SoundActivity activity);
}
