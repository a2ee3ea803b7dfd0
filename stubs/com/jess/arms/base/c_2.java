// Stand-in for MVPArms (com.jess.arms, the app's own modified copy): the obfuscated name of
// BaseFragment_MembersInjector, called as a(fragment, presenter).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class c_2 {
    private c_2() {
    }

    public static <P extends IPresenter> void a(BaseFragment<P> instance, P mPresenter) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenter);
    }
}
