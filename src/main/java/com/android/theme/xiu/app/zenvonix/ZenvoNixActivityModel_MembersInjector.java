package com.android.theme.xiu.app.zenvonix;

import android.app.Application;

import com.google.gson.Gson;

import ri.b_2;

/**
 * Sets the Gson and Application fields after construction. Until then both are null.
 */
public final class ZenvoNixActivityModel_MembersInjector implements b_2<ZenvoNixActivityModel> {
  public static void injectGson(ZenvoNixActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(ZenvoNixActivityModel instance, Application application) {
    instance.application = application;
  }
}
