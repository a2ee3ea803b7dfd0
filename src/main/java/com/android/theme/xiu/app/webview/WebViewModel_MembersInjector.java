/*
 * Static setters that assign a Gson and an Application directly to a WebViewModel's
 * package-private fields, overwriting any earlier value.
 */
package com.android.theme.xiu.app.webview;

import android.app.Application;

import com.google.gson.Gson;


public final class WebViewModel_MembersInjector {

    public static void injectApplication(WebViewModel instance, Application application) {
        instance.application = application;
    }

    public static void injectGson(WebViewModel instance, Gson gson) {
        instance.gson = gson;
    }
}
