/*
 * Declares the one injection entry point for a CategoryHomeFragment.
 */
package app.injection;

import com.android.theme.xiu.app.category.home.CategoryHomeFragment;

public interface CategoryHomeInjector
{
    void inject(CategoryHomeFragment fragment);
}
