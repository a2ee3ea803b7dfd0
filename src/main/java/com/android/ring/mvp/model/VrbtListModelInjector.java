package com.android.ring.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

/**
 * Sets the members of a VrbtListModel that are injected after construction.
 */
public final class VrbtListModelInjector {

    private VrbtListModelInjector() {
    }

    public static void injectGson(VrbtListModel instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectApplication(VrbtListModel instance, Application application) {
        instance.application = application;
    }
}
