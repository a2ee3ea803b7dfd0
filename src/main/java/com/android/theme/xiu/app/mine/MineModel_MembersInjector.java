/*
 * Static setters that write a Gson and an Application into a MineModel's package-private fields;
 * they only take effect if called after construction, since the constructor leaves both fields
 * unset.
 */
package com.android.theme.xiu.app.mine;

import android.app.Application;

import com.google.gson.Gson;

public final class MineModel_MembersInjector {

  public static void injectGson(MineModel instance, Gson gson) {
    instance.gson = gson;
  }
  
  public static void injectApplication(MineModel instance, Application application) {
    instance.application = application;
  }
}
