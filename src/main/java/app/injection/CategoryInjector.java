/*
 * Declares the one injection entry point for a CategoryFragment.
 */
package app.injection;

import com.android.theme.xiu.app.category.list.CategoryFragment;

public interface CategoryInjector
{
    void inject(CategoryFragment fragment);
}
