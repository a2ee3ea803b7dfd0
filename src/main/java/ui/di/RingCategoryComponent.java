package ui.di;

import com.android.ring.mvp.ui.fragment.RingCategoryFragment;

import contract.RingCategoryView;

/**
 * <pre>
 *     desc   : 铃声分类主界面
 * </pre>
 */
public interface RingCategoryComponent {

    void inject (RingCategoryFragment ringCategoryFragment);

    /**
     * The RingCategoryView module and the app component are set here before build() is called.
     */
    interface Builder {

        Builder setModule(RingCategoryView module);

        Builder setAppComponent(jf.a_2 appComponent);

        RingCategoryComponent build();

    }

}
