/*
 * Writes each injected dependency into the matching package-private field of UserInfoEditPresenter
 * after it is built.
 */
package com.android.theme.xiu.app.account.edit;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.http.imageloader.ImageLoader;

public final class UserInfoEditPresenterMembersInjector {
  /**
   * Each method sets a single field and does nothing else, so the order of the calls does not
   * matter.
   */
  public static void injectBaseHelper(UserInfoEditPresenter instance, AppManager baseHelper) {
    instance.baseHelper = baseHelper;
  }

  public static void injectApplication(UserInfoEditPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(UserInfoEditPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectDataHelper(UserInfoEditPresenter instance, ImageLoader dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
