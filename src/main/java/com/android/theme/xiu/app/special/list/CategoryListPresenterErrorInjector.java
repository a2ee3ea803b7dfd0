package com.android.theme.xiu.app.special.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

/**
 * This must run before loadVideos, because ErrorSubscriber is given the errorHandler value at
 * subscribe time.
 */
public final class CategoryListPresenterErrorInjector implements b_2<CategoryListPresenter> {

  public static void injectErrorHandler(final CategoryListPresenter instance,
      final RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
