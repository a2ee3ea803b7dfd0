/*
 * Static setters that put an Application and a Gson into a UserInfoModel's fields, which
 * UserInfoModel.onDestroy later clears.
 */
package com.android.theme.xiu.app.account.userinfo;

import android.app.Application;

import com.google.gson.Gson;


public final class UserInfoModel_MembersInjector {
  public static void injectApplication(UserInfoModel instance, Application application) {
    instance.application = application;
  }

  public static void injectGson(UserInfoModel instance, Gson gson) {
    instance.gson = gson;
  }
}
