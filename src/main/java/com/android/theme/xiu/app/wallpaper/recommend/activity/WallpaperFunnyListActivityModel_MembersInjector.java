/*
 * Static helpers that write the package-private gson and application fields of a
 * WallpaperFunnyListActivityModel, which is why they share its package.
 */
package com.android.theme.xiu.app.wallpaper.recommend.activity;

import android.app.Application;

import com.google.gson.Gson;

public final class WallpaperFunnyListActivityModel_MembersInjector {

  public static void injectGson(WallpaperFunnyListActivityModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(WallpaperFunnyListActivityModel instance, Application application) {
    instance.application = application;
  }
}
