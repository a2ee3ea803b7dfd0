/*
 * Declares one method that injects a CategoryListFragment's members.
 */
package app.injection;

import com.android.theme.xiu.app.special.list.CategoryListFragment;

public interface CategoryListFragmentInjector {
    void inject(CategoryListFragment fragment);
}
