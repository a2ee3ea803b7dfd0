package com.android.theme.xiu.app.account.edit;

import android.app.Application;

import com.google.gson.Gson;

import ri.b_2;

/**
 * Each method assigns one field directly. It must run before the model reads that field.
 */
public final class UserInfoEditModelMembersInjector implements b_2<UserInfoEditModel> {
  public static void injectGson(UserInfoEditModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(UserInfoEditModel instance, Application application) {
    instance.application = application;
  }
}
