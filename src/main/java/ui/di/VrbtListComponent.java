package ui.di;

import com.android.ring.mvp.ui.fragment.VrbtListFragment;

import contract.VideoListView;

/**
 * <pre>
 *     desc   : 视频铃音列表界面
 * </pre>
 */
public interface VrbtListComponent {

    void inject (VrbtListFragment vrbtListFragment);

    /**
     * The VideoListView module and the app component must both be set before build() is called.
     */
    interface Builder {

        Builder setModule(VideoListView module);

        Builder setAppComponent(jf.a_2 appComponent);

        VrbtListComponent build();

    }

}
