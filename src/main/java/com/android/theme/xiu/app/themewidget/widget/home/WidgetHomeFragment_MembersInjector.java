/*
 * Injects the presenter into a WidgetHomeFragment: each injectMembers call takes a fresh value
 * from the provider and hands it to the base fragment's injector. create is a static shortcut for
 * the constructor.
 */
package com.android.theme.xiu.app.themewidget.widget.home;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WidgetHomeFragment_MembersInjector implements MembersInjector<WidgetHomeFragment> {
    private final Provider<WidgetHomePresenter> mPresenterProvider;

    public WidgetHomeFragment_MembersInjector(Provider<WidgetHomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WidgetHomeFragment> create(Provider<WidgetHomePresenter> mPresenterProvider) {
        return new WidgetHomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WidgetHomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
