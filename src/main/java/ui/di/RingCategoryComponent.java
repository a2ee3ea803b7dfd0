/*
 * Contract for a component that injects RingCategoryFragment; its Builder takes a RingCategoryView
 * and an AppComponent through chained setters before build() returns the component.
 */
package ui.di;

import com.android.ring.mvp.ui.fragment.RingCategoryFragment;

import contract.RingCategoryView;
import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 铃声分类主界面
 * </pre>
 */
public interface RingCategoryComponent {

    void inject (RingCategoryFragment ringCategoryFragment);

    interface Builder {

        Builder setModule(RingCategoryView module);

        Builder setAppComponent(AppComponent appComponent);

        RingCategoryComponent build();

    }

}
