package com.android.theme.xiu.app.themewidget.widget.home;

import com.jess.arms.base.c_2;

import ri.b_2;
import ti.a_2;

/**
 * Hands the presenter from its provider to the fragment each time members are injected.
 */
public final class WidgetHomeFragment_MembersInjector implements b_2<WidgetHomeFragment> {
    private final a_2<WidgetHomePresenter> mPresenterProvider;

    public WidgetHomeFragment_MembersInjector(a_2<WidgetHomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static b_2<WidgetHomeFragment> create(a_2<WidgetHomePresenter> mPresenterProvider) {
        return new WidgetHomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WidgetHomeFragment instance) {
        c_2.a(instance, mPresenterProvider.get());
    }
}
