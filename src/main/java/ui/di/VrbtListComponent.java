/*
 * Component contract for VrbtListFragment, implemented by DaggerVrbtListComponent; there the
 * Builder needs a VideoListView and an AppComponent before build() succeeds.
 */
package ui.di;

import com.android.ring.mvp.ui.fragment.VrbtListFragment;

import contract.VideoListView;
import com.jess.arms.di.component.AppComponent;

/**
 * <pre>
 *     desc   : 视频铃音列表界面
 * </pre>
 */
public interface VrbtListComponent {

    void inject (VrbtListFragment vrbtListFragment);

    interface Builder {

        Builder setModule(VideoListView module);

        Builder setAppComponent(AppComponent appComponent);

        VrbtListComponent build();

    }

}
