/*
 * Component contract that injects a RingFragment; the nested Builder collects a RingListView and
 * an AppComponent, then build() creates it.
 */
package ui.di;

import com.android.ring.mvp.ui.fragment.RingFragment;

import contract.RingListView;
import com.jess.arms.di.component.AppComponent;

public interface RingComponent {

    void inject (RingFragment ringFragment);

    interface Builder {

        Builder setModule(RingListView module);

        Builder setAppComponent(AppComponent appComponent);

        RingComponent build();

    }

}
