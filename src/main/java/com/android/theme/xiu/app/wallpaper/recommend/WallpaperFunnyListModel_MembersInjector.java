/*
 * Static setters that dependency injection uses to assign Gson and the Application into the
 * model's package-visible fields.
 */
package com.android.theme.xiu.app.wallpaper.recommend;

import android.app.Application;

import com.google.gson.Gson;

public final class WallpaperFunnyListModel_MembersInjector {

    public static void injectGson(WallpaperFunnyListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(WallpaperFunnyListModel instance, Application application) {
        instance.application = application;
    }
}
