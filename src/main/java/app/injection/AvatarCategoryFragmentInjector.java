/*
 * Contract for a component that injects an AvatarCategoryFragment's dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.category.avatar.AvatarCategoryFragment;

public interface AvatarCategoryFragmentInjector {
    void inject(AvatarCategoryFragment fragment);
}
