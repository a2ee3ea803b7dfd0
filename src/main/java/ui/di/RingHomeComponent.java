/*
 * Component contract for injecting RingHomeFragment, built by chaining setModule with a
 * RingDetailView and setAppComponent before calling build().
 */
package ui.di;

import com.android.ring.mvp.ui.fragment.RingHomeFragment;

import contract.RingDetailView;
import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 铃声主界面
 * </pre>
 */
public interface RingHomeComponent {

    void inject (RingHomeFragment ringHomeFragment);

    interface Builder {

        Builder setModule(RingDetailView module);

        Builder setAppComponent(AppComponent appComponent);

        RingHomeComponent build();

    }

}
