package com.android.theme.xiu.app.minebzlist;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Field setters for injection. Gson and Application are cleared again in MyBzListModel.onDestroy.
 */
public final class MyBzListModel_MembersInjector {
  public static void injectGson(MyBzListModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MyBzListModel instance, Application application) {
    instance.application = application;
  }
}
