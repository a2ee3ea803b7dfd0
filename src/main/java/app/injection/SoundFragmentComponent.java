/*
 * Declares one method that injects dependencies into a given SoundFragment.
 */
package app.injection;

import com.android.theme.xiu.app.sound.SoundFragment;

public interface SoundFragmentComponent {

    void inject(SoundFragment fragment);

}
