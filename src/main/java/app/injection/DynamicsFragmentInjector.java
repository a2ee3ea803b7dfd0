/*
 * Contract for a component that injects a DynamicsFragment's dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.category.categorylist.DynamicsFragment;

public interface DynamicsFragmentInjector {
    void inject(DynamicsFragment fragment);
}
