/*
 * Static setters that place a Gson and an Application into a LocalVideoModel's package-private
 * fields from outside the class.
 */
package com.android.theme.xiu.app.localfile.video;

import android.app.Application;

import com.google.gson.Gson;

public final class LocalVideoModelMembersInjector {
  public static void injectGson(LocalVideoModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(LocalVideoModel instance, Application application) {
    instance.application = application;
  }
}
