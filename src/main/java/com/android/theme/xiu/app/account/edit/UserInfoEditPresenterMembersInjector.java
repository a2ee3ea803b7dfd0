package com.android.theme.xiu.app.account.edit;

import android.app.Application;

import lf.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ri.b_2;

/**
 * Each method sets one presenter field, and the calls may run in any order. A field stays null
 * until its method runs.
 */
public final class UserInfoEditPresenterMembersInjector implements b_2<UserInfoEditPresenter> {
  public static void injectBaseHelper(UserInfoEditPresenter instance, d_2 baseHelper) {
    instance.baseHelper = baseHelper;
  }

  public static void injectApplication(UserInfoEditPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectErrorHandler(UserInfoEditPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectDataHelper(UserInfoEditPresenter instance, ff.b_2 dataHelper) {
    instance.dataHelper = dataHelper;
  }
}
