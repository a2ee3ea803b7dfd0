package com.android.theme.xiu.app.zenvonix;

import android.app.Application;

import com.google.gson.Gson;


/**
 * Sets the Gson and Application fields after construction. Until then both are null.
 */
public final class ZenvoNixActivityModel_MembersInjector {
  public static void injectGson(ZenvoNixActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ZenvoNixActivityModel instance, Application application) {
    instance.application = application;
  }
}
