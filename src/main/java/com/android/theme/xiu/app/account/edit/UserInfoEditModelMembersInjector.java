/*
 * Writes the Gson and Application dependencies into UserInfoEditModel's package-private fields
 * after construction.
 */
package com.android.theme.xiu.app.account.edit;

import android.app.Application;

import com.google.gson.Gson;


public final class UserInfoEditModelMembersInjector {
  public static void injectGson(UserInfoEditModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserInfoEditModel instance, Application application) {
    instance.application = application;
  }
}
