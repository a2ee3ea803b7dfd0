/*
 * Assigns RankModel's package-private Gson and Application fields, one static method per field.
 */
package com.android.theme.xiu.app.rank;

import android.app.Application;

import com.google.gson.Gson;


public final class RankModelInjector {
  public static void injectGson(RankModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(RankModel instance, Application application) {
    instance.application = application;
  }
}
