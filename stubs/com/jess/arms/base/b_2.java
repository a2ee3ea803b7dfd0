// Stand-in for MVPArms (com.jess.arms, the app's own modified copy): the obfuscated name of
// BaseActivity_MembersInjector, called as a(activity, presenter).
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class b_2 {
    private b_2() {
    }

    public static <P extends IPresenter> void a(BaseActivity<P> instance, P mPresenter) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenter);
    }
}
