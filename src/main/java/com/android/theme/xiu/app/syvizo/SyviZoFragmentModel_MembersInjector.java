package com.android.theme.xiu.app.syvizo;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Field injection for the model. Each method sets one field on an existing instance.
 */
public final class SyviZoFragmentModel_MembersInjector {

    public static void injectGson(SyviZoFragmentModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(SyviZoFragmentModel instance, Application application) {
        instance.application = application;
    }
}
