/*
 * Declares one method that injects a SelectVideoFragment's members.
 */
package app.injection;

import com.android.theme.xiu.app.localfile.videoselect.SelectVideoFragment;

public interface SelectVideoFragmentInjector {
    void inject(SelectVideoFragment selectVideoFragment);
}
