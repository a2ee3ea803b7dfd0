/*
 * Declares the single injection method for an AiDrawHomeFragment.
 */
package app.injection;

import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeFragment;

public interface AiDrawHomeComponent {
    void inject(AiDrawHomeFragment component);
}
