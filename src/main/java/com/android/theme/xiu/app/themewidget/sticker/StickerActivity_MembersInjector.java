/*
 * Hands a presenter from its provider to StickerActivity by delegating to the framework's
 * BaseActivity injector, which owns the mPresenter field. A new get() is made on each
 * injectMembers call, and this must run before the activity uses its presenter.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerActivity_MembersInjector implements MembersInjector<StickerActivity> {
  private final Provider<StickerActivityPresenter> mPresenterProvider;

  public StickerActivity_MembersInjector(Provider<StickerActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickerActivity> create(
      Provider<StickerActivityPresenter> mPresenterProvider) {
    return new StickerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickerActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
