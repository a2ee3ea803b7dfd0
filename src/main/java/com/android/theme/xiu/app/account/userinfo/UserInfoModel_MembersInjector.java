package com.android.theme.xiu.app.account.userinfo;

import android.app.Application;

import com.google.gson.Gson;

import ri.MembersInjector;

public final class UserInfoModel_MembersInjector implements MembersInjector<UserInfoModel> {
  /**
   * Sets the field that onDestroy later clears.
   */
  public static void injectApplication(UserInfoModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(UserInfoModel instance, Gson gson) {
    instance.gson = gson;
  }
}
