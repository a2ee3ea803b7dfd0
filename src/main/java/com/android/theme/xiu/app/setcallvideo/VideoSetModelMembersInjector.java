/*
 * Static setters that fill VideoSetModel's package-private gson and application fields, which the
 * model's own constructor never sets.
 */
package com.android.theme.xiu.app.setcallvideo;

import android.app.Application;

import com.google.gson.Gson;


public final class VideoSetModelMembersInjector {

  public static void injectGson(VideoSetModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(VideoSetModel instance, Application application) {
    instance.application = application;
  }
}
