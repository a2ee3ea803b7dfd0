/*
 * Declares the single injection method for an AiStyleHomeFragment.
 */
package app.injection;

import com.android.theme.xiu.app.aidraw.style.AiStyleHomeFragment;

public interface AiStyleHomeComponent {
    void inject(AiStyleHomeFragment component);
}
