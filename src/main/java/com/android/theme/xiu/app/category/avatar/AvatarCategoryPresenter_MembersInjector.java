/*
 * Sets the presenter's package-visible error handler field, which is how the presenter gets one
 * after construction.
 */
package com.android.theme.xiu.app.category.avatar;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;


public final class AvatarCategoryPresenter_MembersInjector {
  public static void injectErrorHandler(AvatarCategoryPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
